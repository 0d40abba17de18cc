/*
 * Body of the home_notices request. The field names are its JSON keys, and Gson omits any field
 * left null.
 */
package com.sylania.server;

public class HomeNoticesParams {
  private String userID;
  private String userType;
  private String dateTime;

  public void setUserID(String userID) {
    this.userID = userID;
  }

  public void setUserType(String userType) {
    this.userType = userType;
  }

  public void setDateTime(String dateTime) {
    this.dateTime = dateTime;
  }
}
