/*
 * The standards answer: data holds standard_data, a list of standards with std_id and std_name.
 * Gson reads them from keys of those names, and StandardDialog passes the list on.
 */
package com.sylania.server;

import java.util.List;

public class GetStandardResponse extends CommonResponse {
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public static class DataBean {
    private List<StandardDataBean> standard_data;

    public List<StandardDataBean> getStandard_data() {
      return standard_data;
    }

    public static class StandardDataBean {
      private int std_id;
      private String std_name;

      public int getStd_id() {
        return std_id;
      }

      public void setStd_id(int std_id) {
        this.std_id = std_id;
      }

      public String getStd_name() {
        return std_name;
      }

      /**
       * The text shown wherever the item is rendered through toString.
       */
      @Override
      public String toString() {
        return std_name;
      }
    }
  }
}
