/*
 * Body of the send_message request, sent as JSON with the keys fromUserId, toUserId and msg.
 */
package com.sylania.server;

public class SendMessageParams {
  private int fromUserId;
  private int toUserId;
  private String msg;

  public void setFromUserId(int fromUserId) {
    this.fromUserId = fromUserId;
  }

  public void setToUserId(int toUserId) {
    this.toUserId = toUserId;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }
}
