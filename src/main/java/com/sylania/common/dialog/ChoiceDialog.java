/*
 * Shows a list of items fetched by a subclass. show only calls load, and the subclass then passes
 * the items to onLoaded, which builds and shows the AlertDialog. The title, button texts, checked
 * id and listener are read in onLoaded, so they must be set before the items arrive. The item
 * whose idOf matches the checked id starts selected. Taps update the selection, and the two
 * buttons call the listener without a null check, so a listener must be set.
 */
package com.sylania.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.List;

/**
 * A dialog that loads its items from the server and shows them as a single-choice list, with the
 * item of the checked id checked. The chosen item stays readable after the dialog closes.
 */
public abstract class ChoiceDialog<T> {

  public interface OnBtnClickListener {
    void onPositiveBtnClick();

    void onNegativeBtnClick();
  }

  private final Context context;
  private String titleTxt;
  private String positiveBtnTxt;
  private String negativeBtnTxt;
  /**
   * Null means no item starts checked; it is boxed so that "unset" differs from any real id.
   */
  private Integer checkedId;
  private OnBtnClickListener onBtnClickListener;
  private List<T> items;
  /**
   * -1 means nothing is chosen, and getSelectedItem then returns null. The value is kept after the
   * dialog closes, so callers can read it from the button callbacks.
   */
  private int selected = -1;
  private AlertDialog dialog;

  protected ChoiceDialog(Context context) {
    this.context = context;
  }

  public void setTitleTxt(String titleTxt) {
    this.titleTxt = titleTxt;
  }

  public void setPositiveBtnTxt(String positiveBtnTxt) {
    this.positiveBtnTxt = positiveBtnTxt;
  }

  public void setNegativeBtnTxt(String negativeBtnTxt) {
    this.negativeBtnTxt = negativeBtnTxt;
  }

  public void setCheckedItem(int id) {
    checkedId = id;
  }

  public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
    this.onBtnClickListener = onBtnClickListener;
  }

  /** Starts the load; the dialog shows once the items arrive. */
  public void show() {
    load();
  }

  public void dismiss() {
    // Before onLoaded runs there is no dialog, so an early dismiss does nothing.
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /** The chosen item, or null when none is chosen. */
  public T getSelectedItem() {
    return selected >= 0 ? items.get(selected) : null;
  }

  protected abstract void load();

  protected abstract int idOf(T item);

  protected void onLoaded(List<T> loaded) {
    items = loaded;
    String[] names = new String[items.size()];
    for (int i = 0; i < names.length; i++) {
      // Labels come from String.valueOf, so they are each item's toString, or "null" for a null
      // item.
      names[i] = String.valueOf(items.get(i));
      // If several items have the checked id, the last one wins: with ids 3, 5, 5 and checked id
      // 5, selected becomes 2.
      if (checkedId != null && idOf(items.get(i)) == checkedId) {
        selected = i;
      }
    }
    dialog = new AlertDialog.Builder(context)
        .setTitle(titleTxt)
        .setSingleChoiceItems(names, selected, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface d, int which) {
            // A tap only records the index. Nothing reaches the listener until a button is
            // pressed.
            selected = which;
          }
        })
        .setPositiveButton(positiveBtnTxt, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface d, int which) {
            onBtnClickListener.onPositiveBtnClick();
          }
        })
        .setNegativeButton(negativeBtnTxt, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface d, int which) {
            onBtnClickListener.onNegativeBtnClick();
          }
        })
        .show();
  }
}
