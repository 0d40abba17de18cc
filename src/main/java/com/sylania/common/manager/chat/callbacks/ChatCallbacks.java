/*
 * Receivers for ChatManager's results. Each request has one success method and two failure
 * methods: the device error carries a string resource id and the server error carries readable
 * text.
 */
package com.sylania.common.manager.chat.callbacks;

import com.sylania.server.CommonResponse;
import com.sylania.server.GetChatListResponse;

public interface ChatCallbacks {

  interface ChatListCallbacks {
    void onChatListLoaded(GetChatListResponse response);

    void onChatListLoadFailedWithDeviceError(int message);

    void onChatListLoadFailedWithServerError(String message);
  }

  interface SendMessageCallbacks {
    void onMessageSent(CommonResponse response);

    void onMessageSentFailedWithDeviceError(int message);

    void onMessageSentFailedWithServerError(String message);
  }
}
