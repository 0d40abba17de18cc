package com.sylania.server.teacher.unit_test.edit.params;

import com.sylania.server.teacher.unit_test.add.params.AddTeacherUnitTestParams;

/**
 * The add form's fields, plus the test to change and whether docPath is a file on this device
 * (sent along) or the document already stored on the server.
 */
public class EditTeacherUnitTestParams extends AddTeacherUnitTestParams {
  private int unitTestId;
  private boolean isLocalFile;

  public void setUnitTestId(int unitTestId) {
    this.unitTestId = unitTestId;
  }

  public boolean isLocalFile() {
    return isLocalFile;
  }

  public void setIsLocalFile(boolean isLocalFile) {
    this.isLocalFile = isLocalFile;
  }
}
