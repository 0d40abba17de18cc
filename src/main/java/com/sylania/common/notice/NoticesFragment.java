/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.common.notice;

import com.sylania.app.BaseFragment;

public class NoticesFragment extends BaseFragment {
}
