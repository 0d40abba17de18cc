/*
 * Feeds ChoiceDialog the subjects of one standard, from the same class_subject request ClassDialog
 * makes: load passes the subject list to onLoaded, and idOf gives each subject's subject_id. A
 * failed request only shows a toast.
 */
package com.sylania.common.dialog.subject;

import android.content.Context;

import com.sylania.common.dialog.ChoiceDialog;
import com.sylania.server.ApiClient;
import com.sylania.server.GetClassNSubjectResponse;
import com.sylania.server.ToastCallback;

/**
 * Picks one of the subjects of the given standard.
 */
public class SubjectDialog extends ChoiceDialog<GetClassNSubjectResponse.DataBean.SubjectDataBean> {

  /**
   * Sent as std_id when load runs, and 0 unless setStandardId came first.
   */
  private int standardId;

  public SubjectDialog(Context context) {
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
        onLoaded(response.getData().getSubject_data());
      }
    });
  }

  @Override
  protected int idOf(GetClassNSubjectResponse.DataBean.SubjectDataBean item) {
    return item.getSubject_id();
  }
}
