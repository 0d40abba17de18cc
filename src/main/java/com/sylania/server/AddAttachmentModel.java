package com.sylania.server;

/**
 * An attachment shown in a list: its name, its path, and whether it is a file on this device
 * (true) or a document already stored on the server (false).
 */
public class AddAttachmentModel {
  private final String name;
  private final String path;
  private final boolean localFile;

  public AddAttachmentModel(String name, String path, boolean localFile) {
    this.name = name;
    this.path = path;
    this.localFile = localFile;
  }

  public String getName() {
    return name;
  }

  public String getPath() {
    return path;
  }

  public boolean isLocalFile() {
    return localFile;
  }
}
