/*
 * Declares a screen that adds no members to BaseFragment.
 */
package com.sylania.admin.fee;

import com.sylania.app.BaseFragment;

public class AdminFeeFragment extends BaseFragment {
}
