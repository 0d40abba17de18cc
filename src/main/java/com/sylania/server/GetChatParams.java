/*
 * Body of the chat_list request. Gson sends the field names as keys, with unset ints sent as 0.
 */
package com.sylania.server;

public class GetChatParams {
  private int fromUserId;
  private int toUserId;
  private String type;

  public void setFromUserId(int fromUserId) {
    this.fromUserId = fromUserId;
  }

  public void setToUserId(int toUserId) {
    this.toUserId = toUserId;
  }

  public void setType(String type) {
    this.type = type;
  }
}
