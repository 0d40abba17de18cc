/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.student.unit_test;

import com.sylania.app.BaseFragment;

public class StudentUnitTestFragment extends BaseFragment {
}
