/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.student.attendance;

import com.sylania.app.BaseFragment;

public class StudentAttendanceFragment extends BaseFragment {
}
