/*
 * Drives the chat screen end to end under Robolectric against the test server. Setup opens the
 * discussion list in the main activity and clicks its first user. It then builds ChatActivity from
 * the intent that click started and waits until the one seeded message is listed. Helpers send
 * text through the screen's own field and button, append a reply straight into the server's stored
 * messages, and read which side a row is aligned to. The screen only picks up a reply when the
 * tests advance the main looper by five seconds, so each reply is followed by that idle.
 */
package com.sylania.common.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylania.AppTest;
import com.sylania.MainActivity;
import com.sylania.R;
import com.sylania.admin.chat.AdminChatMainFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends AppTest {

  /**
   * Kept so tests can drive the lifecycle directly (pause, stop, restart, resume) after setup has
   * brought the activity to resumed.
   */
  private ActivityController<ChatActivity> controller;
  private ChatActivity chat;
  private RecyclerView messages;
  /**
   * The intent the list click started; messageSentBeforeTheFirstLoadIsShown reuses it to build a
   * second chat screen for the same user.
   */
  private Intent open;

  /** The admin opens Discussion and picks the teacher Ravi Kumar. */
  @Before
  public void openChatWithTeacher() throws Exception {
    signIn(1, 0, 0);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.openFragment(new AdminChatMainFragment(), "Discussion");
    idle();
    final ListView users = (ListView) ((ViewGroup) main.findViewById(R.id.container)).getChildAt(0);
    // The user list fills asynchronously, so this polls until all three entries are there before
    // reading or clicking one.
    waitFor(() -> users.getAdapter().getCount() == 3);
    assertEquals("Ravi Kumar (T)", users.getAdapter().getItem(0));
    users.performItemClick(null, 0, 0);
    open = shadowOf(main).getNextStartedActivity();
    // The default of 0 makes the assertion fail when the "object" extra is missing, rather than
    // passing by accident.
    assertEquals(2, open.getIntExtra("object", 0));
    controller = Robolectric.buildActivity(ChatActivity.class, open).setup();
    chat = controller.get();
    messages = chat.findViewById(R.id.recyclerview);
    // The adapter may still be unset when setup returns, so both the null check and the count of
    // one seeded message are needed.
    waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
  }

  /**
   * Idling after the click lets the send handler run before the caller checks the list or the
   * field.
   */
  private void send(String text) throws Exception {
    ((EditText) chat.findViewById(R.id.et_send_msg)).setText(text);
    chat.findViewById(R.id.img_send).performClick();
    idle();
  }

  /** The teacher answers: a copy of their seeded message with the next id. */
  private void reply(String text) {
    // The deep copy keeps the seeded message's sender fields, so the row shows as received. The id
    // is size + 1: with three stored messages the reply gets id 4.
    JsonArray stored = server.data().getAsJsonArray("messages");
    JsonObject message = stored.get(0).getAsJsonObject().deepCopy();
    message.addProperty("msg_id", stored.size() + 1);
    message.addProperty("msg_text", text);
    stored.add(message);
  }

  private boolean onRight(int position) {
    // The row must already be laid out, because findViewHolderForAdapterPosition gives no holder
    // for rows off screen or not yet bound.
    int gravity = ((LinearLayout) messages.findViewHolderForAdapterPosition(position).itemView).getGravity();
    // Masks with END so a gravity that also carries vertical bits still counts as right-aligned.
    return (gravity & Gravity.END) == Gravity.END;
  }

  @Test
  public void sentMessagesAndRepliesShowOnTheirSides() throws Exception {
    assertEquals("Ravi Kumar", chat.getSupportActionBar().getTitle().toString());
    assertFalse(onRight(0));
    send("Staff meeting at 3");
    waitFor(() -> messages.getAdapter().getItemCount() == 2);
    // The input is cleared once the send has gone through.
    assertEquals("", ((EditText) chat.findViewById(R.id.et_send_msg)).getText().toString());
    send("Room 12");
    waitFor(() -> messages.getAdapter().getItemCount() == 3);
    JsonArray stored = server.data().getAsJsonArray("messages");
    // Index 2 follows the seeded message and the first send, so the second send's text must be
    // there.
    assertEquals("Room 12", stored.get(2).getAsJsonObject().get("msg_text").getAsString());
    reply("I will be there");
    // Advances the main looper clock five seconds so the screen's next refresh runs and fetches
    // the reply.
    shadowOf(chat.getMainLooper()).idleFor(Duration.ofSeconds(5));
    waitFor(() -> messages.getAdapter().getItemCount() == 4);
    assertTrue(onRight(2));
    assertFalse(onRight(3));
    assertEquals("I will be there", ((TextView) messages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.txt_msg)).getText().toString());
    controller.pause().stop();
  }

  @Test
  public void pollingStartsAgainWhenTheUserComesBack() throws Exception {
    // The reply is added while the activity is stopped. The count only reaches 2 after restart
    // plus a five-second idle, which shows the refresh was started again on resume.
    controller.pause().stop();
    reply("Still there?");
    controller.restart().resume();
    shadowOf(chat.getMainLooper()).idleFor(Duration.ofSeconds(5));
    waitFor(() -> messages.getAdapter().getItemCount() == 2);
  }

  /** The send's answer is queued before the first load of a new chat screen has even started. */
  @Test
  public void messageSentBeforeTheFirstLoadIsShown() throws Exception {
    // Only create runs, so the first load that later lifecycle steps trigger has not begun when
    // the send is made.
    ActivityController<ChatActivity> early = Robolectric.buildActivity(ChatActivity.class, open).create();
    ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
    // Records the main queue's size so the loop below can tell when the send's response has been
    // posted back to the main thread.
    int queued = queue.internalGetSize();
    ((EditText) early.get().findViewById(R.id.et_send_msg)).setText("Hello");
    early.get().findViewById(R.id.img_send).performClick();
    long deadline = System.currentTimeMillis() + 10000;
    // Waits up to ten seconds of real time, because the response arrives from the network off the
    // main thread.
    while (queue.internalGetSize() == queued && System.currentTimeMillis() < deadline) {
      Thread.sleep(10);
    }
    early.start().resume().visible();
    final RecyclerView list = (RecyclerView) early.get().findViewById(R.id.recyclerview);
    // Two rows means the seeded message plus the early send: the first load did not drop it.
    waitFor(() -> list.getAdapter().getItemCount() == 2);
    assertEquals("", ((EditText) early.get().findViewById(R.id.et_send_msg)).getText().toString());
  }

  @Test
  public void emptyMessageIsRefused() throws Exception {
    send("");
    assertEquals("Write something", toast());
    // The store still holds only the seeded message, so nothing was sent.
    assertEquals(1, server.data().getAsJsonArray("messages").size());
  }
}
