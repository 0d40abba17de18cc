/*
 * Stand-in for the file picker library (com.vincent.filepicker): picks images, given back as
 * "ResultPickImage".
 */
package com.vincent.filepicker.activity;

import android.os.Parcelable;

import com.vincent.filepicker.filter.entity.ImageFile;

public class ImagePickActivity extends FilePickActivity {

  @Override
  String[] suffixes() {
    return new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp"};
  }

  @Override
  String resultKey() {
    return "ResultPickImage";
  }

  @Override
  Parcelable toEntity(String path) {
    return new ImageFile(path);
  }
}
