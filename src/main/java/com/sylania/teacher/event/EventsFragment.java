/*
 * Adds nothing to BaseFragment: no fields, methods or overrides of its own.
 */
package com.sylania.teacher.event;

import com.sylania.app.BaseFragment;

public class EventsFragment extends BaseFragment {
}
