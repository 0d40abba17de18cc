/*
 * Shows a conversation with one other user and lets the signed-in user send messages to them.
 * setHeaderInfo reads the other user's id, type and name from the launching intent. It then starts
 * a loop on the main-thread handler that calls loadChatList at once and then every 5 seconds, and
 * each reply swaps in a fresh ChatAdapter and shows either the list or the empty/error child of
 * the view animator. sendMessage keeps the text in sentMsg so that onMessageSent can append it to
 * the current adapter and clear it from the field. onStop cancels the loop and onRestart starts it
 * again.
 */
package com.sylania.common.chat;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylania.R;
import com.sylania.app.BaseActivity;
import com.sylania.app.SylaNiaApp;
import com.sylania.common.chat.adapter.ChatAdapter;
import com.sylania.common.manager.chat.callbacks.ChatCallbacks;
import com.sylania.server.CommonResponse;
import com.sylania.server.GetChatListResponse;
import com.sylania.server.GetChatParams;
import com.sylania.server.SendMessageParams;
import com.sylania.teacher.manager.AppManager;
import com.sylania.utils.CenterTitleToolbar;

public class ChatActivity extends BaseActivity implements ChatCallbacks.ChatListCallbacks,ChatCallbacks.SendMessageCallbacks {

  @BindView(R.id.toolbar)
  CenterTitleToolbar toolbar;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.et_send_msg)
  EditText etSendMsg;
  @BindView(R.id.img_send)
  ImageView imgSend;
  @BindView(R.id.txt_error)
  TextView txtError;
  @BindView(R.id.viewAnimator)
  ViewAnimator viewAnimator;
  @BindView(R.id.chat_box)
  RelativeLayout chatBox;
  ChatAdapter adapter;
  /**
   * Id of the other user, read from the "object" extra. It stays 0 when the intent has no extras,
   * and getIntExtra also gives 0 when only that key is missing.
   */
  private int toUserId;
  /**
   * Sent as the chat-list type on each load. It is null when the intent carries no "user_type"
   * extra, and it is not sent with outgoing messages.
   */
  private String userType;
  private AppManager appManager;
  /** The text of the last message sent, shown once the server has taken it. */
  private String sentMsg;


  /**
   * Creates the manager on first use and reuses it for every later list load and send.
   */
  private AppManager getAMInstance() {
    if (appManager == null) {
      appManager = new AppManager();
    }
    return appManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat);
    ButterKnife.bind(this);
    setHeaderInfo();
  }

  private void setHeaderInfo() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    if ((getIntent().getExtras() != null)) {
      toUserId = getIntent().getIntExtra("object", 0);
      userType = getIntent().getStringExtra("user_type");
      String userName = getIntent().getStringExtra("user_name");
      getSupportActionBar().setTitle(userName);
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerview.setLayoutManager(layoutManager);
    recyclerview.setItemAnimator(null);
    // An empty list until the first load, so a message sent before it has a list to go into.
    adapter = new ChatAdapter(this);
    recyclerview.setAdapter(adapter);
    // A delay of 0 posts the first load to the end of the main queue, so it runs after onCreate
    // returns rather than inside it.
    handler.postDelayed(runnable, 0);
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return super.onSupportNavigateUp();
  }

  private Handler handler = new Handler();
  // Reloads the chat list every 5 seconds.
  Runnable runnable = new Runnable() {

    @Override

    public void run() {

      loadChatList();

      // The runnable reposts itself, so loads keep starting until onStop calls removeCallbacks.
      handler.postDelayed(this, 5000);
    }
  };

  private void loadChatList() {
    GetChatParams params = new GetChatParams();
    params.setToUserId(toUserId);
    params.setType(userType);
    params.setFromUserId(SylaNiaApp.getInstance().getUserID());
    getAMInstance().getChatInstance().getChatList(params, this);
  }

  @Override
  public void onChatListLoaded(GetChatListResponse response) {
    // A new adapter is built on every reload, so the list shows only the server data, and an item
    // added locally by onMessageSent is replaced by whatever the server returns.
    adapter = new ChatAdapter(this);
    recyclerview.setAdapter(adapter);
    // Child 1 holds the list and child 2 is the empty/error view. A null or empty data list shows
    // child 2 and leaves txtError as it was.
    if ((response.getData() != null) && (response.getData().size() > 0)) {
      adapter.addItem(response.getData());
      scrollToBottom();
      viewAnimator.setDisplayedChild(1);
    } else {
      viewAnimator.setDisplayedChild(2);
    }

  }

  @Override
  public void onChatListLoadFailedWithDeviceError(int message) {
    // On a failed load the list is cleared as well, so older messages do not stay on screen beside
    // the error.
    adapter = new ChatAdapter(this);
    recyclerview.setAdapter(adapter);
    viewAnimator.setDisplayedChild(2);
    txtError.setText(getString(message));
  }

  @Override
  public void onChatListLoadFailedWithServerError(String message) {
    adapter = new ChatAdapter(this);
    recyclerview.setAdapter(adapter);
    viewAnimator.setDisplayedChild(2);
    txtError.setText(message);
  }

  @OnClick(R.id.img_send)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_send:
        // Only a zero-length field is refused; text made only of spaces is sent.
        if (etSendMsg.getText().toString().isEmpty()) {
          Toast.makeText(this, getString(R.string.write_something), Toast.LENGTH_SHORT).show();
        } else {
          sendMessage();
        }
        break;
    }
  }

  private void sendMessage() {
    SendMessageParams params = new SendMessageParams();
    params.setToUserId(toUserId);
    // Kept in a field because the reply callback gets only a CommonResponse, not the text that was
    // sent.
    sentMsg = etSendMsg.getText().toString();
    params.setMsg(sentMsg);
    params.setFromUserId(SylaNiaApp.getInstance().getUserID());
    getAMInstance().getChatInstance().sendMessage(params, this);
  }

  @Override
  public void onMessageSent(CommonResponse response) {
    // Any status other than 1 leaves the field and the list unchanged and tells the user nothing.
    if (response.getStatus() == 1) {
      GetChatListResponse.DataBean bean = new GetChatListResponse.DataBean();
      // The sent text is shown, and only that text is taken out of the field: what was typed
      // after it while the request was in flight stays.
      bean.setMsg_text(sentMsg);
      bean.setTag("outgoing_msg");
      adapter.addSingleItem(bean);
      scrollToBottom();
      // Example: with "hi" sent and the field now "hi there", characters 0 to 2 are deleted and "
      // there" stays. If the start of the field was edited, nothing is removed.
      if (etSendMsg.getText().toString().startsWith(sentMsg)) {
        etSendMsg.getText().delete(0, sentMsg.length());
      }
    }
  }

  @Override
  public void onMessageSentFailedWithDeviceError(int message) {
    Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show();

  }

  @Override
  public void onMessageSentFailedWithServerError(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.slide_in_top,
            R.anim.slide_out_top);
  }

  /**
   * Callers use this only once the adapter has at least one item, so the position is never -1.
   */
  private void scrollToBottom() {
    recyclerview.scrollToPosition(adapter.getItemCount() - 1);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Starts the poll loop again that onStop stopped.
    handler.postDelayed(runnable, 0);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Removing the runnable here means no load starts while the activity is not visible.
    if (handler != null) {
      handler.removeCallbacks(runnable);
    }

  }
}
