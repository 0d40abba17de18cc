/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.student.periods;

import com.sylania.app.BaseFragment;

public class StudentLectureFragment extends BaseFragment {
}
