/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.student.home_assesment;

import com.sylania.app.BaseFragment;

public class StudentHomeAssignmentFragment extends BaseFragment {
}
