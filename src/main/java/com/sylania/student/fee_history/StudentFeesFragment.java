/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.student.fee_history;

import com.sylania.app.BaseFragment;

public class StudentFeesFragment extends BaseFragment {
}
