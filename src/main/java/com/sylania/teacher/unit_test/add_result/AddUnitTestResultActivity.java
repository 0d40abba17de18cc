package com.sylania.teacher.unit_test.add_result;

import com.sylania.app.BaseActivity;

/**
 * Entering a unit test's results; it gets the test's id as the int extra "object".
 */
public class AddUnitTestResultActivity extends BaseActivity {
}
