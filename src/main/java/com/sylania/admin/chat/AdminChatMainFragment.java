/*
 * Lists the users the admin can chat with in a ListView built in code, one row of "name (type)"
 * per user. loadUsers asks the server for the contacts of the stored user id. A tap on a row
 * starts ChatActivity with that user's id, type and name as extras. The users list and the adapter
 * rows are kept in the same order, so a tapped position indexes users directly.
 */
package com.sylania.admin.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylania.app.BaseFragment;
import com.sylania.app.SylaNiaApp;
import com.sylania.common.chat.ChatActivity;
import com.sylania.server.ApiClient;
import com.sylania.server.GetChatUsersResponse;
import com.sylania.server.ToastCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The users the admin can talk to; a tap opens the chat with one.
 */
public class AdminChatMainFragment extends BaseFragment {

  /**
   * Row i of the adapter shows users.get(i); both are refilled together in loadUsers.
   */
  private final List<GetChatUsersResponse.DataBean> users = new ArrayList<>();
  private ArrayAdapter<String> adapter;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ListView listView = new ListView(getActivity());
    adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GetChatUsersResponse.DataBean user = users.get(position);
        startActivity(new Intent(getActivity(), ChatActivity.class)
            .putExtra("object", user.getUser_id())
            .putExtra("user_type", user.getType())
            .putExtra("user_name", user.getName()));
      }
    });
    loadUsers();
    return listView;
  }

  private void loadUsers() {
    // Both lists are cleared before refilling, so a repeated load replaces the rows instead of
    // adding to them. If no user id is stored, getUserID sends 0.
    ApiClient.get().getChatUsers(SylaNiaApp.getInstance().getUserID()).enqueue(new ToastCallback<GetChatUsersResponse>() {
      @Override
      protected void onSuccess(GetChatUsersResponse response) {
        users.clear();
        users.addAll(response.getData());
        adapter.clear();
        for (GetChatUsersResponse.DataBean user : users) {
          // A user named N of type "teacher" shows as "N (teacher)".
          adapter.add(user.getName() + " (" + user.getType() + ")");
        }
      }
    });
  }
}
