/*
 * Stand-in for the file picker library (com.vincent.filepicker): a picked image.
 */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;

/**
 * Holds only a path, which is all its parcel writes and reads back.
 */
public class ImageFile extends BaseFile {

  public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
    @Override
    public ImageFile createFromParcel(Parcel in) {
      return new ImageFile(in.readString());
    }

    @Override
    public ImageFile[] newArray(int size) {
      return new ImageFile[size];
    }
  };

  public ImageFile(String path) {
    super(path);
  }
}
