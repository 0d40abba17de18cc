/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.parent.grievance;

import com.sylania.app.BaseFragment;

public class ParentGrievanceFragment extends BaseFragment {
}
