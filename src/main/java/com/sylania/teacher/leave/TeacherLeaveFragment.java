/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.teacher.leave;

import com.sylania.app.BaseFragment;

public class TeacherLeaveFragment extends BaseFragment {
}
