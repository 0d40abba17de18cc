/*
 * The edit_unit_test answer: a status, a message and a data string.
 */
package com.sylania.server.teacher.unit_test.edit;

import com.sylania.server.CommonResponse;

public class EditTeacherUnitTestResponse extends CommonResponse {
  private String data;

  public String getData() {
    return data;
  }
}
