/*
 * The home_notices answer: a list of notices whose title, description and notice_date
 * HomeNoticesAdapter puts on each page, as Gson reads them.
 */
package com.sylania.server;

import java.util.List;

public class HomeNoticesResponse extends CommonResponse {
  private List<DataBean> data;

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean {
    private String title;
    private String description;
    private String notice_date;

    public String getTitle() {
      return title;
    }

    public String getDescription() {
      return description;
    }

    public String getNotice_date() {
      return notice_date;
    }
  }
}
