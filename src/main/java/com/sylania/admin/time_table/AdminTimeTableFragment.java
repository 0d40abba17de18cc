/*
 * Declares a screen that adds no members to BaseFragment.
 */
package com.sylania.admin.time_table;

import com.sylania.app.BaseFragment;

public class AdminTimeTableFragment extends BaseFragment {
}
