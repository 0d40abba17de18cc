/*
 * The add_unit_test answer: a status, a message and a data string.
 */
package com.sylania.server.teacher.unit_test.add;

import com.sylania.server.CommonResponse;

public class AddTeacherUnitTestResponse extends CommonResponse {
  private String data;

  public String getData() {
    return data;
  }
}
