/*
 * Feeds ChoiceDialog every standard the server lists: load fetches the standards with no filter
 * and passes standard_data to onLoaded, and idOf names each one by its std_id. A refusal or a lost
 * connection shows a toast, and onLoaded is not called.
 */
package com.sylania.common.dialog.standard;

import android.content.Context;

import com.sylania.common.dialog.ChoiceDialog;
import com.sylania.server.ApiClient;
import com.sylania.server.GetStandardResponse;
import com.sylania.server.ToastCallback;

/**
 * Picks one of the school's standards.
 */
public class StandardDialog extends ChoiceDialog<GetStandardResponse.DataBean.StandardDataBean> {

  public StandardDialog(Context context) {
    super(context);
  }

  @Override
  protected void load() {
    ApiClient.get().getStandards().enqueue(new ToastCallback<GetStandardResponse>() {
      @Override
      protected void onSuccess(GetStandardResponse response) {
        onLoaded(response.getData().getStandard_data());
      }
    });
  }

  @Override
  protected int idOf(GetStandardResponse.DataBean.StandardDataBean item) {
    return item.getStd_id();
  }
}
