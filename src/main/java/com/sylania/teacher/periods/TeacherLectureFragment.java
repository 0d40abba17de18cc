/*
 * An empty subclass; everything it does comes from BaseFragment.
 */
package com.sylania.teacher.periods;

import com.sylania.app.BaseFragment;

public class TeacherLectureFragment extends BaseFragment {
}
