/*
 * Declares a screen that adds no members to BaseFragment.
 */
package com.sylania.admin.gallery;

import com.sylania.app.BaseFragment;

public class AdminGalleryListFragment extends BaseFragment {
}
