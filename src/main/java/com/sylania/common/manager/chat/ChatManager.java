/*
 * Runs the two chat requests and reports each outcome to the caller's ChatCallbacks. Both methods
 * enqueue the call through ApiClient, so they return at once and the callback fires later on the
 * main thread. ApiCallback decides the branch, treating only a body with status 1 as success.
 */
package com.sylania.common.manager.chat;

import com.sylania.common.manager.chat.callbacks.ChatCallbacks;
import com.sylania.server.ApiCallback;
import com.sylania.server.ApiClient;
import com.sylania.server.CommonResponse;
import com.sylania.server.GetChatListResponse;
import com.sylania.server.GetChatParams;
import com.sylania.server.SendMessageParams;

public class ChatManager {

  public void getChatList(GetChatParams params, final ChatCallbacks.ChatListCallbacks callbacks) {
    ApiClient.get().getChatList(params).enqueue(new ApiCallback<GetChatListResponse>() {
      @Override
      protected void onSuccess(GetChatListResponse response) {
        callbacks.onChatListLoaded(response);
      }

      // Gets the server's message, or the HTTP reason phrase when the response had no body.
      @Override
      protected void onServerError(String message) {
        callbacks.onChatListLoadFailedWithServerError(message);
      }

      // The int is a string resource id; a lost connection passes R.string.no_connection.
      @Override
      protected void onDeviceError(int message) {
        callbacks.onChatListLoadFailedWithDeviceError(message);
      }
    });
  }

  public void sendMessage(SendMessageParams params, final ChatCallbacks.SendMessageCallbacks callbacks) {
    ApiClient.get().sendMessage(params).enqueue(new ApiCallback<CommonResponse>() {
      @Override
      protected void onSuccess(CommonResponse response) {
        callbacks.onMessageSent(response);
      }

      @Override
      protected void onServerError(String message) {
        callbacks.onMessageSentFailedWithServerError(message);
      }

      @Override
      protected void onDeviceError(int message) {
        callbacks.onMessageSentFailedWithDeviceError(message);
      }
    });
  }
}
