/*
 * The chat_list answer: a data list of messages, each with its text and a tag. Gson fills them
 * from the JSON keys msg_text and tag, so renaming a field breaks the mapping.
 */
package com.sylania.server;

import java.util.List;

public class GetChatListResponse extends CommonResponse {
  private List<DataBean> data;

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean {
    private String msg_text;
    private String tag;

    public String getMsg_text() {
      return msg_text;
    }

    public void setMsg_text(String msg_text) {
      this.msg_text = msg_text;
    }

    public String getTag() {
      return tag;
    }

    public void setTag(String tag) {
      this.tag = tag;
    }
  }
}
