/*
 * Parent of MainActivity; it adds no members to AppCompatActivity.
 */
package com.sylania.app;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
