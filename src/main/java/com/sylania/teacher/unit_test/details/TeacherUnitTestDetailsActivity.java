/*
 * Shows the details of one unit test passed in as a parcelable under the "object" extra, and lets
 * the teacher go on to enter results for it. onCreate binds the views, then Init sets up the
 * toolbar and copies the parcel's fields into the text views through setValues, which also keeps
 * the test's id. The floating add button passes only that id on to AddUnitTestResultActivity.
 */
package com.sylania.teacher.unit_test.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylania.R;
import com.sylania.app.BaseActivity;
import com.sylania.server.teacher.unit_test.list.GetTeacherUnitTestListResponse;
import com.sylania.teacher.unit_test.add_result.AddUnitTestResultActivity;
import com.sylania.utils.CenterTitleToolbar;

public class TeacherUnitTestDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CenterTitleToolbar toolbar;
    @BindView(R.id.txt_class)
    TextView txtClass;
    @BindView(R.id.txt_standard)
    TextView txtStandard;
    @BindView(R.id.txt_subject)
    TextView txtSubject;
    @BindView(R.id.txt_test_date)
    TextView txtTestDate;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_total_marks)
    TextView txtTotalMarks;
    @BindView(R.id.txt_pass_marks)
    TextView txtPassMarks;
    @BindView(R.id.txt_good_marks)
    TextView txtGoodMarks;
    @BindView(R.id.txt_avg_marks)
    TextView txtAvgMarks;
    @BindView(R.id.txt_excellent_marks)
    TextView txtExcellentMarks;
    @BindView(R.id.txt_poor_marks)
    TextView txtPoorMarks;
    /**
     * Set only in setValues; if the intent carried no parcel it keeps its default of 0, and the
     * add button then passes 0 on.
     */
    private int unitTestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_unit_test_details);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; before this every @BindView field is null.
        ButterKnife.bind(this);

        Init();
    }

    private void Init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.unit_test_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both the extras bundle and the parcel are checked, so opening the screen without data
        // leaves the layout's default texts instead of failing.
        if (getIntent().getExtras() != null) {
            GetTeacherUnitTestListResponse.DataBean obj = getIntent().getParcelableExtra("object");
            if (obj != null)
                setValues(obj);
        }
    }

    private void setValues(GetTeacherUnitTestListResponse.DataBean object) {
        unitTestId = object.getUnit_test_id();
        txtClass.setText(object.getClass_name());
        txtStandard.setText(object.getStandard_name());
        txtSubject.setText(object.getSubject_name());
        txtTitle.setText(object.getUnit_title());
        txtDesc.setText(object.getDescription());
        txtTestDate.setText(object.getTest_date());
        // The marks go through String.valueOf because TextView's setText(int) overload reads its
        // argument as a string resource id, not as a number to show.
        txtTotalMarks.setText(String.valueOf(object.getTotal_marks()));
        txtPassMarks.setText(String.valueOf(object.getPass_marks()));
        txtGoodMarks.setText(String.valueOf(object.getGood_marks()));
        txtAvgMarks.setText(String.valueOf(object.getAverage_marks()));
        txtExcellentMarks.setText(String.valueOf(object.getExcellent_mark()));
        txtPoorMarks.setText(String.valueOf(object.getPoor_marks()));
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up is handled as a back press rather than by navigating to a parent activity.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @OnClick({R.id.fab_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_add:
                // The next screen gets the bare int id under the same "object" key that carries
                // the whole parcel here, so it has to read it as an int extra.
                startActivity(new Intent(this, AddUnitTestResultActivity.class).putExtra("object", unitTestId));
                overridePendingTransition(R.anim.enter, R.anim.leave);
                break;
        }
    }
}
