/*
 * Adds nothing to BaseFragment; all its behaviour is inherited from there.
 */
package com.sylania.teacher.parent_contact;

import com.sylania.app.BaseFragment;

public class ParentContactFragment extends BaseFragment {
}
