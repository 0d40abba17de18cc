/*
 * The chat_users answer: a list of users, each with the user_id, name and type Gson reads from the
 * matching JSON keys.
 */
package com.sylania.server;

import java.util.List;

public class GetChatUsersResponse extends CommonResponse {
  private List<DataBean> data;

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean {
    private int user_id;
    private String name;
    private String type;

    public int getUser_id() {
      return user_id;
    }

    public String getName() {
      return name;
    }

    public String getType() {
      return type;
    }
  }
}
