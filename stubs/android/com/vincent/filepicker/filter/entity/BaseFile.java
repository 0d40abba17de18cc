/*
 * Stand-in for the file picker library (com.vincent.filepicker), which no registry here serves: a
 * picked file, known by its path.
 */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseFile implements Parcelable {

  private final String path;

  protected BaseFile(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(path);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
