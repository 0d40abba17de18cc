/*
 * Stand-in for the file picker library (com.vincent.filepicker): a picked document.
 */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;

/**
 * A picked document holding only its path, the one value its parcel carries.
 */
public class NormalFile extends BaseFile {

  public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
    @Override
    public NormalFile createFromParcel(Parcel in) {
      return new NormalFile(in.readString());
    }

    @Override
    public NormalFile[] newArray(int size) {
      return new NormalFile[size];
    }
  };

  public NormalFile(String path) {
    super(path);
  }
}
