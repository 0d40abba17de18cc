/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.teacher.home_assignment;

import com.sylania.app.BaseFragment;

public class TeacherHomeAssignmentFragment extends BaseFragment {
}
