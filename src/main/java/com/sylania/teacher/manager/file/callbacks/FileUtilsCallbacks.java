package com.sylania.teacher.manager.file.callbacks;

public interface FileUtilsCallbacks {

  void onCameraSelected();

  /**
   * @param pos 0 for documents, another position for images
   */
  void onGallerySelected(int pos);
}
