/*
 * Loads the tests through appManager.getTUMInstance() with the teacher id held by SylaNiaApp,
 * passing this fragment as the list callback, and hands the rows to a private RecyclerView
 * adapter. The ViewAnimator switches between a list child and an error child; both failure kinds
 * write their text into txtError on that error child. A local broadcast receiver is registered
 * when the view is built and removed in onDestroyView. It starts the same load that runs on first
 * display.
 */
package com.sylania.teacher.unit_test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.sylania.R;
import com.sylania.app.BaseFragment;
import com.sylania.app.SylaNiaApp;
import com.sylania.server.teacher.unit_test.list.GetTeacherUnitTestListResponse;
import com.sylania.teacher.manager.AppManager;
import com.sylania.teacher.manager.unit_test.callbacks.TeacherUnitTestCallbacks;
import com.sylania.teacher.unit_test.add.AddUnitTestActivity;
import com.sylania.teacher.unit_test.details.TeacherUnitTestDetailsActivity;
import com.sylania.teacher.unit_test.edit.EditUnitTestActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in teacher's unit tests. A row opens the details, its edit control the edit screen,
 * and the add control the add screen; the list reloads when add or edit broadcast
 * "update_list_brodacast".
 */
public class TeacherUnitTestFragment extends BaseFragment implements TeacherUnitTestCallbacks.TeacherUnitTestListCallbacks {

  private final AppManager appManager = new AppManager();
  private ViewAnimator viewAnimator;
  private TextView txtError;
  private final UnitTestAdapter adapter = new UnitTestAdapter();

  /**
   * Reloads the whole list on each broadcast; the intent is not read, so any extras the sender
   * adds are ignored.
   */
  private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      loadList();
    }
  };

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_teacher_unit_test, container, false);
    viewAnimator = view.findViewById(R.id.viewAnimator);
    txtError = view.findViewById(R.id.txt_error);
    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
    view.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getActivity(), AddUnitTestActivity.class));
      }
    });
    // Paired with the unregister in onDestroyView, so each created view registers once and a
    // broadcast reloads only while this view exists.
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, new IntentFilter("update_list_brodacast"));
    // First load; after this only the broadcast reloads the list.
    loadList();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
  }

  private void loadList() {
    appManager.getTUMInstance().getTeacherUnitTestList(SylaNiaApp.getInstance().getTeacherID(), this);
  }

  @Override
  public void onUnitTestListLoaded(GetTeacherUnitTestListResponse response) {
    // setItems copies the rows into the adapter's own list, so later changes to the response list
    // don't reach it; a null data list clears the rows.
    adapter.setItems(response.getData());
    // Child 1 holds the list; an empty answer falls to child 2, the error child, without changing
    // the text already in txtError.
    viewAnimator.setDisplayedChild(adapter.getItemCount() > 0 ? 1 : 2);
  }

  @Override
  public void onUnitTestListLoadFailedWithServerError(String message) {
    viewAnimator.setDisplayedChild(2);
    txtError.setText(message);
  }

  @Override
  public void onUnitTestListLoadFailedWithDeviceError(int message) {
    // The int is a string resource id; resolving it here lets both failure kinds share one display
    // path.
    onUnitTestListLoadFailedWithServerError(getString(message));
  }

  private class UnitTestAdapter extends RecyclerView.Adapter<UnitTestAdapter.UnitTestHolder> {

    /**
     * Owned by the adapter; setItems replaces its contents in place and keeps the same list
     * object.
     */
    private final List<GetTeacherUnitTestListResponse.DataBean> items = new ArrayList<>();

    void setItems(List<GetTeacherUnitTestListResponse.DataBean> tests) {
      items.clear();
      if (tests != null) {
        items.addAll(tests);
      }
      // A full refresh, since the new rows are not compared against the old ones.
      notifyDataSetChanged();
    }

    @Override
    public UnitTestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new UnitTestHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_unit_test, parent, false));
    }

    @Override
    public void onBindViewHolder(UnitTestHolder holder, int position) {
      final GetTeacherUnitTestListResponse.DataBean test = items.get(position);
      holder.txtTitle.setText(test.getUnit_title());
      // Joins four fields with single spaces, e.g. standard 5th, class 5-A, subject Maths and date
      // 20-12-2026 give "5th 5-A Maths 20-12-2026"; a null value shows as the text null.
      holder.txtInfo.setText(test.getStandard_name() + " " + test.getClass_name() + " " + test.getSubject_name() + " " + test.getTest_date());
      // Listeners are set on every bind, replacing those from the row this holder showed before,
      // so a recycled holder opens its current test.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The details and edit screens both receive the row itself under the extra "object".
          startActivity(new Intent(getActivity(), TeacherUnitTestDetailsActivity.class).putExtra("object", test));
        }
      });
      holder.btnEdit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          startActivity(new Intent(getActivity(), EditUnitTestActivity.class).putExtra("object", test));
        }
      });
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    class UnitTestHolder extends RecyclerView.ViewHolder {
      final TextView txtTitle;
      final TextView txtInfo;
      final View btnEdit;

      UnitTestHolder(View itemView) {
        super(itemView);
        txtTitle = itemView.findViewById(R.id.txt_title);
        txtInfo = itemView.findViewById(R.id.txt_info);
        btnEdit = itemView.findViewById(R.id.btn_edit);
      }
    }
  }
}
