/*
 * Stand-in for the file picker library (com.vincent.filepicker): picks documents whose extension
 * is among the "Suffix" extra, given back as "ResultPickFILE".
 */
package com.vincent.filepicker.activity;

import android.os.Parcelable;

import com.vincent.filepicker.filter.entity.NormalFile;

public class NormalFilePickActivity extends FilePickActivity {

  @Override
  String[] suffixes() {
    String[] suffixes = getIntent().getStringArrayExtra("Suffix");
    return suffixes != null ? suffixes : new String[0];
  }

  @Override
  String resultKey() {
    return "ResultPickFILE";
  }

  @Override
  Parcelable toEntity(String path) {
    return new NormalFile(path);
  }
}
