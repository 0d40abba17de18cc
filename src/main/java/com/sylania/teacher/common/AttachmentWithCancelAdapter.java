/*
 * Lists attachments in a RecyclerView, each row showing a name and a cancel control. addItem
 * appends an item and animates the new last row, and a click on cancel removes that row's item.
 * getFilePath and isLocalFile read only the first item, so removing it promotes the next
 * attachment.
 */
package com.sylania.teacher.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylania.R;
import com.sylania.server.AddAttachmentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Attachments with a cancel control that removes them.
 */
public class AttachmentWithCancelAdapter extends RecyclerView.Adapter<AttachmentWithCancelAdapter.AttachmentHolder> {

  private final Context context;
  private final List<AddAttachmentModel> items = new ArrayList<>();

  public AttachmentWithCancelAdapter(Context context) {
    this.context = context;
  }

  public void addItem(AddAttachmentModel model) {
    items.add(model);
    // Example: with two items, the third lands at index 2 and only that row is inserted.
    notifyItemInserted(items.size() - 1);
  }

  /** The first attachment's path, or null when the list is empty. */
  public String getFilePath() {
    return items.isEmpty() ? null : items.get(0).getPath();
  }

  /** Whether the first attachment is a file on this device. */
  public boolean isLocalFile() {
    return !items.isEmpty() && items.get(0).isLocalFile();
  }

  @Override
  public AttachmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new AttachmentHolder(LayoutInflater.from(context).inflate(R.layout.item_attachment, parent, false));
  }

  @Override
  public void onBindViewHolder(final AttachmentHolder holder, int position) {
    holder.txtName.setText(items.get(position).getName());
    holder.imgCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Looked up at click time rather than taken from position. After an earlier row is
        // removed, the rows below shift without rebinding, so the bound position would name the
        // wrong item. NO_POSITION means the row is already gone.
        int at = holder.getAdapterPosition();
        if (at != RecyclerView.NO_POSITION) {
          items.remove(at);
          notifyItemRemoved(at);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static class AttachmentHolder extends RecyclerView.ViewHolder {
    final TextView txtName;
    final View imgCancel;

    AttachmentHolder(View itemView) {
      super(itemView);
      txtName = itemView.findViewById(R.id.txt_name);
      imgCancel = itemView.findViewById(R.id.img_cancel);
    }
  }
}
