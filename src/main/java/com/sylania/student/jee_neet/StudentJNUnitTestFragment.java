/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.student.jee_neet;

import com.sylania.app.BaseFragment;

public class StudentJNUnitTestFragment extends BaseFragment {
}
