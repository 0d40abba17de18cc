/*
 * Stand-in for the image cropper library's activity (no registry here serves the library): it
 * writes the image at the source Uri to a file of its own and returns that file's Uri, or the
 * error under CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
    File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
    try {
      InputStream in = getContentResolver().openInputStream(source);
      OutputStream os = new FileOutputStream(out);
      try {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
          os.write(buffer, 0, n);
        }
      } finally {
        in.close();
        os.close();
      }
      setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_URI, Uri.fromFile(out)));
    } catch (Exception e) {
      setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
    }
    finish();
  }
}
