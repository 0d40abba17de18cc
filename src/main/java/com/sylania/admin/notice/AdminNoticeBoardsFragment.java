/*
 * Declares a screen that adds no members to BaseFragment.
 */
package com.sylania.admin.notice;

import com.sylania.app.BaseFragment;

public class AdminNoticeBoardsFragment extends BaseFragment {
}
