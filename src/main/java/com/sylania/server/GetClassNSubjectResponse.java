/*
 * The class_subject answer for one standard: a data object holding a class list and a subject
 * list. Gson reads them from keys that match the field names. ClassDialog and SubjectDialog each
 * use one of the two lists.
 */
package com.sylania.server;

import java.util.List;

public class GetClassNSubjectResponse extends CommonResponse {
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public static class DataBean {
    private List<ClassDataBean> class_data;
    private List<SubjectDataBean> subject_data;

    public List<ClassDataBean> getClass_data() {
      return class_data;
    }

    public List<SubjectDataBean> getSubject_data() {
      return subject_data;
    }

    public static class ClassDataBean {
      private int class_id;
      private String class_name;

      public int getClass_id() {
        return class_id;
      }

      public void setClass_id(int class_id) {
        this.class_id = class_id;
      }

      public String getClass_name() {
        return class_name;
      }

      /**
       * Returns the name, so anything that shows the item through toString displays it. It is null
       * if the JSON had no class_name.
       */
      @Override
      public String toString() {
        return class_name;
      }
    }

    public static class SubjectDataBean {
      private int subject_id;
      private String subject_name;

      public int getSubject_id() {
        return subject_id;
      }

      public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
      }

      public String getSubject_name() {
        return subject_name;
      }

      @Override
      public String toString() {
        return subject_name;
      }
    }
  }
}
