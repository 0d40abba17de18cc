/*
 * Declares a screen that adds no members to BaseFragment.
 */
package com.sylania.admin.dashboard.student;

import com.sylania.app.BaseFragment;

public class AdminStudentDashboardFragment extends BaseFragment {
}
