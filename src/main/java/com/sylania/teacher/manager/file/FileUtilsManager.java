package com.sylania.teacher.manager.file;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.sylania.R;
import com.sylania.teacher.manager.file.callbacks.FileUtilsCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where an attachment comes from: a document, an image or a camera photo. Permissions are asked
 * as the screens' onRequestPermissionsResult expect: request 1 for the camera with read and write
 * storage, request 2 for read and write storage.
 */
public class FileUtilsManager {

  private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
  private static final String[] CAMERA_AND_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private FileUtilsCallbacks callbacks;

  public void setFileUtilsCallbacks(FileUtilsCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  /**
   * Asks for the source: position 0 documents, 1 images, 2 the camera.
   */
  public void selectPhoto(final Activity activity) {
    new AlertDialog.Builder(activity)
        .setTitle(R.string.attach)
        .setItems(R.array.attachment_sources, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (which == 2) {
              if (isGranted(activity, CAMERA_AND_STORAGE)) {
                cameraIntent();
              } else {
                ActivityCompat.requestPermissions(activity, CAMERA_AND_STORAGE, 1);
              }
            } else if (isGranted(activity, STORAGE)) {
              callbacks.onGallerySelected(which);
            } else {
              ActivityCompat.requestPermissions(activity, STORAGE, 2);
            }
          }
        })
        .show();
  }

  public void cameraIntent() {
    callbacks.onCameraSelected();
  }

  /**
   * Stores the bitmap in the app's cache and gives its Uri.
   */
  public Uri getImageUri(Context context, Bitmap bitmap) throws IOException {
    File file = new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
    FileOutputStream out = new FileOutputStream(file);
    try {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    } finally {
      out.close();
    }
    return Uri.fromFile(file);
  }

  private static boolean isGranted(Context context, String[] permissions) {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }
}
