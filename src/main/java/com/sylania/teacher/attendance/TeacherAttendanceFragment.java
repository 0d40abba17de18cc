/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.teacher.attendance;

import com.sylania.app.BaseFragment;

public class TeacherAttendanceFragment extends BaseFragment {
}
