/*
 * Declares a screen that adds no members to BaseFragment.
 */
package com.sylania.admin.dashboard.employee;

import com.sylania.app.BaseFragment;

public class AdminEmployeeDashboardFragment extends BaseFragment {
}
