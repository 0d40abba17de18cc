/*
 * Declares a screen that adds no members to BaseFragment.
 */
package com.sylania.change_password;

import com.sylania.app.BaseFragment;

public class ChangePasswordFragment extends BaseFragment {
}
