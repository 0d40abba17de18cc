/*
 * Stand-in for the file picker library (com.vincent.filepicker), which no registry here serves:
 * lists the files on the device's storage whose extension is among the wanted ones; each tap picks
 * one, and at "MaxNumber" picks the list goes back to the caller.
 */
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

abstract class FilePickActivity extends Activity {

  private final List<File> files = new ArrayList<>();
  private final ArrayList<Parcelable> picked = new ArrayList<>();

  /** The extensions listed, lower case. */
  abstract String[] suffixes();

  /** The extra the picks go back under. */
  abstract String resultKey();

  abstract Parcelable toEntity(String path);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final int maxNumber = getIntent().getIntExtra("MaxNumber", 1);
    collect(Environment.getExternalStorageDirectory(), Arrays.asList(suffixes()));
    List<String> names = new ArrayList<>();
    for (File file : files) {
      names.add(file.getName());
    }
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        picked.add(toEntity(files.get(position).getAbsolutePath()));
        if (picked.size() >= maxNumber) {
          setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(resultKey(), picked));
          finish();
        }
      }
    });
    setContentView(list);
  }

  private void collect(File dir, List<String> wanted) {
    File[] children = dir.listFiles();
    if (children == null) {
      return;
    }
    for (File child : children) {
      String name = child.getName().toLowerCase(Locale.US);
      if (child.isDirectory()) {
        collect(child, wanted);
      } else if (wanted.contains(name.substring(name.lastIndexOf('.') + 1))) {
        files.add(child);
      }
    }
  }
}
