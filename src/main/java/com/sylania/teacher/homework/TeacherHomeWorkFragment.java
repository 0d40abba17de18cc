/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.teacher.homework;

import com.sylania.app.BaseFragment;

public class TeacherHomeWorkFragment extends BaseFragment {
}
