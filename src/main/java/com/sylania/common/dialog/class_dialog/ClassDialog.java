/*
 * Feeds ChoiceDialog the classes of one standard: load requests the class_subject answer for
 * standardId and passes its class list to onLoaded, while idOf gives each class's class_id. A
 * failed request only shows a toast and never reaches onLoaded.
 */
package com.sylania.common.dialog.class_dialog;

import android.content.Context;

import com.sylania.common.dialog.ChoiceDialog;
import com.sylania.server.ApiClient;
import com.sylania.server.GetClassNSubjectResponse;
import com.sylania.server.ToastCallback;

/**
 * Picks one of the classes of the given standard.
 */
public class ClassDialog extends ChoiceDialog<GetClassNSubjectResponse.DataBean.ClassDataBean> {

  /**
   * Read each time load runs, and 0 until setStandardId is called.
   */
  private int standardId;

  public ClassDialog(Context context) {
    super(context);
  }

  public void setStandardId(int standardId) {
    this.standardId = standardId;
  }

  @Override
  protected void load() {
    ApiClient.get().getClassNSubject(standardId).enqueue(new ToastCallback<GetClassNSubjectResponse>() {
      @Override
      protected void onSuccess(GetClassNSubjectResponse response) {
        onLoaded(response.getData().getClass_data());
      }
    });
  }

  @Override
  protected int idOf(GetClassNSubjectResponse.DataBean.ClassDataBean item) {
    return item.getClass_id();
  }
}
