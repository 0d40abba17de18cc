package com.sylania.server;

/**
 * What every answer of the server holds: status 1 when done, otherwise the refusal's message.
 */
public class CommonResponse {
  private int status;
  private String message;

  public int getStatus() {
    return status;
  }

  public String getMessage() {
    return message;
  }
}
