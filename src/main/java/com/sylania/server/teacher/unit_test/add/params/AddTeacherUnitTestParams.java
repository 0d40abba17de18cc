/*
 * Collects the add-unit-test form for the add_unit_test request. Most setters store their values
 * as given. The four band marks arrive as text and marks converts them: an empty field becomes 0,
 * and anything else must parse as an int. docPath is the only field that can be read back.
 */
package com.sylania.server.teacher.unit_test.add.params;

public class AddTeacherUnitTestParams {
  private int teacherId;
  private int stdId;
  private int classId;
  private int subjectId;
  private String testDate;
  private String unitTitle;
  private String description;
  private String start_time;
  private String end_time;
  private int totalMarks;
  private int passMarks;
  private int excellentMarks;
  private int goodMarks;
  private int averageMarks;
  private int poorMarks;
  /**
   * Path of the attached document; EditTeacherUnitTestParams records whether it is a file on this
   * device.
   */
  private String docPath;

  public void setTeacherId(int teacherId) {
    this.teacherId = teacherId;
  }

  public void setStdId(int stdId) {
    this.stdId = stdId;
  }

  public void setClassId(int classId) {
    this.classId = classId;
  }

  public void setSubjectId(int subjectId) {
    this.subjectId = subjectId;
  }

  public void setTestDate(String testDate) {
    this.testDate = testDate;
  }

  public void setUnitTitle(String unitTitle) {
    this.unitTitle = unitTitle;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setStart_time(String start_time) {
    this.start_time = start_time;
  }

  public void setEnd_time(String end_time) {
    this.end_time = end_time;
  }

  public void setTotalMarks(int totalMarks) {
    this.totalMarks = totalMarks;
  }

  public void setPassMarks(int passMarks) {
    this.passMarks = passMarks;
  }

  /** The excellent, good, average and poor marks are optional: an empty field is sent as 0. */
  public void setExcellentMarks(String excellentMarks) {
    this.excellentMarks = marks(excellentMarks);
  }

  public void setGoodMarks(String goodMarks) {
    this.goodMarks = marks(goodMarks);
  }

  public void setAverageMarks(String averageMarks) {
    this.averageMarks = marks(averageMarks);
  }

  public void setPoorMarks(String poorMarks) {
    this.poorMarks = marks(poorMarks);
  }

  /**
   * Example: "" gives 0 and "35" gives 35, but " 35" or "abc" throws NumberFormatException and a
   * null text throws NullPointerException.
   */
  private static int marks(String text) {
    return text.isEmpty() ? 0 : Integer.parseInt(text);
  }

  public String getDocPath() {
    return docPath;
  }

  public void setDocPath(String docPath) {
    this.docPath = docPath;
  }
}
