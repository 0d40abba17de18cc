/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.student.homework;

import com.sylania.app.BaseFragment;

public class StudentHomeWorkFragment extends BaseFragment {
}
