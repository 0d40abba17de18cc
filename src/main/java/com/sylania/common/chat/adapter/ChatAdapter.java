/*
 * Keeps chat messages in the order they are added and binds each one to a row. The row's gravity
 * and the text background depend on whether the message's tag equals "outgoing_msg"; any other
 * tag, including null, counts as incoming. addItem appends a batch and refreshes every row, while
 * addSingleItem appends one message and notifies only its position.
 */
package com.sylania.common.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylania.R;
import com.sylania.server.GetChatListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A row for each message: outgoing ones (tag "outgoing_msg") on the right, incoming ones on the
 * left, each in its own colour.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageHolder> {

  private final Context context;
  private final List<GetChatListResponse.DataBean> items = new ArrayList<>();

  public ChatAdapter(Context context) {
    this.context = context;
  }

  public void addItem(List<GetChatListResponse.DataBean> messages) {
    items.addAll(messages);
    notifyDataSetChanged();
  }

  public void addSingleItem(GetChatListResponse.DataBean message) {
    items.add(message);
    // The new message is always last, so its position is size - 1; the fourth message, for
    // example, goes in at position 3.
    notifyItemInserted(items.size() - 1);
  }

  @Override
  public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false));
  }

  @Override
  public void onBindViewHolder(MessageHolder holder, int position) {
    GetChatListResponse.DataBean message = items.get(position);
    // equals is called on the literal, so a null tag gives false instead of throwing.
    boolean outgoing = "outgoing_msg".equals(message.getTag());
    ((LinearLayout) holder.itemView).setGravity(outgoing ? Gravity.END : Gravity.START);
    // Each message gets one of two fixed colours, so a recycled row never keeps the previous
    // message's colour.
    holder.txtMsg.setBackgroundColor(outgoing ? Color.parseColor("#C8E6C9") : Color.parseColor("#E0E0E0"));
    holder.txtMsg.setText(message.getMsg_text());
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static class MessageHolder extends RecyclerView.ViewHolder {
    final TextView txtMsg;

    MessageHolder(View itemView) {
      super(itemView);
      txtMsg = itemView.findViewById(R.id.txt_msg);
    }
  }
}
