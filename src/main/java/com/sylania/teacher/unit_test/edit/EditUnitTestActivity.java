/*
 * Shows an existing unit test in a form, lets a teacher change it, and sends the edited values to
 * the server. The test to edit arrives as a parcelable "object" extra; Init fills the form from it
 * through setValues and keeps standard, class and subject as beans that the picker dialogs
 * replace. Start and end times come from hour, minute and second picker dialogs that share their
 * last values through default shared preferences. An attachment comes from the camera (through a
 * crop step) or from a file or image picker, and each result replaces the one attachment shown.
 * Submit checks the form in order, editUnitTest builds the params for the unit test manager, and
 * its success callback broadcasts a list refresh and closes the screen.
 */
package com.sylania.teacher.unit_test.edit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylania.R;
import com.sylania.app.BaseActivity;
import com.sylania.app.SylaNiaApp;
import com.sylania.common.dialog.class_dialog.ClassDialog;
import com.sylania.common.dialog.standard.StandardDialog;
import com.sylania.common.dialog.subject.SubjectDialog;
import com.sylania.server.AddAttachmentModel;
import com.sylania.server.GetClassNSubjectResponse;
import com.sylania.server.GetStandardResponse;
import com.sylania.server.teacher.unit_test.edit.EditTeacherUnitTestResponse;
import com.sylania.server.teacher.unit_test.edit.params.EditTeacherUnitTestParams;
import com.sylania.server.teacher.unit_test.list.GetTeacherUnitTestListResponse;
import com.sylania.teacher.common.AttachmentWithCancelAdapter;
import com.sylania.teacher.manager.AppManager;
import com.sylania.teacher.manager.file.callbacks.FileUtilsCallbacks;
import com.sylania.teacher.manager.unit_test.callbacks.TeacherUnitTestCallbacks;
import com.sylania.utils.CenterTitleToolbar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Init registers this activity as the callback target of both the file manager and the unit test
 * manager, so their results come back through onSuccess, onCameraSelected and onGallerySelected.
 */
public class EditUnitTestActivity extends BaseActivity implements TeacherUnitTestCallbacks.TeacherEditUnitTestCallbacks,FileUtilsCallbacks {

    @BindView(R.id.recyclerView_attachmet)
    RecyclerView recyclerViewAttachmet;
    @BindView(R.id.toolbar)
    CenterTitleToolbar toolbar;
    @BindView(R.id.txt_standard)
    TextView txtStandard;
    @BindView(R.id.txt_class)
    TextView txtClass;
    @BindView(R.id.txt_subject)
    TextView txtSubject;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.txt_test_date)
    TextView txtTestDate;

    @BindView(R.id.txt_starttime)
    TextView txtstarttime;
    @BindView(R.id.txt_endtime)
    TextView txtendtime;
    @BindView(R.id.et_total_marks)
    EditText etTotalMarks;
    @BindView(R.id.et_pass_marks)
    EditText etPassMarks;

    @BindView(R.id.et_excellent_marks)
    EditText etExcellentMarks;

    @BindView(R.id.et_good_marks)
    EditText etGoodMarks;

    @BindView(R.id.et_avg_marks)
    EditText etAvgMarks;

    @BindView(R.id.et_poor_marks)
    EditText etPoorMarks;

    /**
     * Created lazily by getAMInstance; all manager access goes through that method so the same
     * instance, and the callbacks registered on it in Init, are reused.
     */
    private AppManager amInstance;
    /**
     * Null until an attachment is shown. The shown code creates a fresh adapter for each
     * attachment and adds a single item to it, so a new pick replaces the previous one, including
     * one loaded from the server.
     */
    private AttachmentWithCancelAdapter attachmentWithCancelAdapter;
    /**
     * Null means no standard has been chosen. After setValues it carries only the id, which is all
     * that editUnitTest and the dialogs' checked item read from it.
     */
    private GetStandardResponse.DataBean.StandardDataBean standardBean;
    /**
     * Same rule as the standard: null blocks the subject picker and submit. After setValues it
     * carries only the class id.
     */
    private GetClassNSubjectResponse.DataBean.ClassDataBean classBean;
    /**
     * Null blocks submit; after setValues it carries only the subject id.
     */
    private GetClassNSubjectResponse.DataBean.SubjectDataBean subjecBean;


    /**
     * These are fields so that btn_submit can compare the chosen times. They stay null until the
     * matching time dialog has been opened in this activity instance, so times that only came from
     * setValues are never compared.
     */
    NumberPicker numberPickerHour,numberPickerEndHour;
    NumberPicker numberPickerMinutes,numberPickerEndMinutes;
    NumberPicker numberPickerSeconds,numberPickerEndSeconds;


    /**
     * Lazy creation keeps one manager per activity instance, so callbacks set in Init stay
     * attached to the manager later calls use.
     */
    private AppManager getAMInstance() {
        if (amInstance == null)
            amInstance = new AppManager();
        return amInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_unit_test);
        // Binding has to come before Init, which configures the bound toolbar, list and text
        // views.
        ButterKnife.bind(this);
        Init();

        // The app-wide default preferences are shared by both time dialogs below and persist
        // across launches, so the pickers reopen at the last confirmed time.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Start  Time
        txtstarttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new layout and new pickers are inflated on each click, replacing the picker
                // fields, so submit compares against the most recently opened dialog.
                View layout = View.inflate(EditUnitTestActivity.this, R.layout.time_dialog,null);
                numberPickerHour = layout.findViewById(R.id.numpicker_hours);
                numberPickerHour.setMaxValue(23);
                // Preset to the last time saved under "Hours", "Minutes" and "Seconds", or 0 when
                // nothing has been saved yet.
                numberPickerHour.setValue(sharedPreferences.getInt("Hours", 0));
                numberPickerMinutes = layout.findViewById(R.id.numpicker_minutes);
                numberPickerMinutes.setMaxValue(59);
                numberPickerMinutes.setValue(sharedPreferences.getInt("Minutes", 0));
                numberPickerSeconds = layout.findViewById(R.id.numpicker_seconds);
                numberPickerSeconds.setMaxValue(59);
                numberPickerSeconds.setValue(sharedPreferences.getInt("Seconds", 0));


                Button cancel = layout.findViewById(R.id.cancel);
                Button ok = layout.findViewById(R.id.ok);
                AlertDialog.Builder builder = new AlertDialog.Builder(EditUnitTestActivity.this);
                builder.setView(layout);
                final AlertDialog alertDialog = builder.create();


                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Values are joined without zero padding, so 9 hours, 5 minutes and 0
                        // seconds show as "9:5:0"; this text is what editUnitTest sends as the
                        // start time.
                        txtstarttime.setText(numberPickerHour.getValue() + ":" + numberPickerMinutes.getValue() + ":" + numberPickerSeconds.getValue());
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // These are the same keys the end-time dialog reads, so whichever dialog
                        // was confirmed last sets the starting values of both.
                        editor.putInt("Hours", numberPickerHour.getValue());
                        editor.putInt("Minutes", numberPickerMinutes.getValue());
                        editor.putInt("Seconds", numberPickerSeconds.getValue());
                        // apply writes the preferences asynchronously; the in-memory values are
                        // visible to the next dialog at once.
                        editor.apply();

                        alertDialog.dismiss();

                    }
                });
                alertDialog.show();
            }
        });

        // endTime
        txtendtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View layout = View.inflate(EditUnitTestActivity.this, R.layout.time_dialog,null);

                // These are separate picker fields from the start dialog, so submit can compare
                // the start time against the end time.
                numberPickerEndHour = layout.findViewById(R.id.numpicker_hours);
                numberPickerEndHour.setMaxValue(23);
                // Reads the same keys as the start dialog, so after confirming a start time the
                // end dialog opens at that start time.
                numberPickerEndHour.setValue(sharedPreferences.getInt("Hours", 0));
                numberPickerEndMinutes = layout.findViewById(R.id.numpicker_minutes);
                numberPickerEndMinutes.setMaxValue(59);
                numberPickerEndMinutes.setValue(sharedPreferences.getInt("Minutes", 0));
                numberPickerEndSeconds = layout.findViewById(R.id.numpicker_seconds);
                numberPickerEndSeconds.setMaxValue(59);
                numberPickerEndSeconds.setValue(sharedPreferences.getInt("Seconds", 0));

                Button cancel = layout.findViewById(R.id.cancel);
                Button ok = layout.findViewById(R.id.ok);
                AlertDialog.Builder builder = new AlertDialog.Builder(EditUnitTestActivity.this);
                builder.setView(layout);
                final AlertDialog alertDialog = builder.create();

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same unpadded H:M:S text as the start time; confirming here also
                        // overwrites the shared preference keys the start dialog reads.
                        txtendtime.setText(numberPickerEndHour.getValue() + ":" + numberPickerEndMinutes.getValue() + ":" + numberPickerEndSeconds.getValue());
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("Hours", numberPickerEndHour.getValue());
                        editor.putInt("Minutes", numberPickerEndMinutes.getValue());
                        editor.putInt("Seconds", numberPickerEndSeconds.getValue());
                        editor.apply();

                        alertDialog.dismiss();

                    }
                });
                alertDialog.show();
            }
        });
    }

    private void Init() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.edit_unit_test));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        recyclerViewAttachmet.setNestedScrollingEnabled(false);
        recyclerViewAttachmet.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAttachmet.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // Both registrations happen before any click can trigger a picker or a submit, so results
        // always have a receiver.
        getAMInstance().getFUMInstance().setFileUtilsCallbacks(this);
        getAMInstance().getTUMInstance().setTeacherEditUnitTestCallbacks(this);

        // Today's date in day-month-year form without leading zeros is the default; setValues
        // overwrites it when a test was passed in.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy");
        txtTestDate.setText(dateFormat.format(new Date()));

        // The "object" extra is read here to fill the form and again in editUnitTest to get the
        // test id and stored document path.
        if (getIntent().getExtras() != null) {

            GetTeacherUnitTestListResponse.DataBean bean = getIntent().getParcelableExtra("object");
            if (bean != null) {
                setValues(bean);
            }
        }
    }

    /**
     * Copies the test's display values into the form and rebuilds the standard, class and subject
     * beans with only their ids, so submit can pass its checks without the user reopening any
     * picker.
     */
    private void setValues(GetTeacherUnitTestListResponse.DataBean bean) {

        txtClass.setText(bean.getClass_name());
        txtStandard.setText(bean.getStandard_name());
        txtSubject.setText(bean.getSubject_name());
        etTitle.setText(bean.getUnit_title());
        etDesc.setText(bean.getDescription());
        txtTestDate.setText(bean.getTest_date());

        txtstarttime.setText(bean.getStart_time());
        txtendtime.setText(bean.getEnd_time());
        etTotalMarks.setText(String.valueOf(bean.getTotal_marks()));
        etPassMarks.setText(String.valueOf(bean.getPass_marks()));

        etGoodMarks.setText(String.valueOf(bean.getGood_marks()));
        etAvgMarks.setText(String.valueOf(bean.getAverage_marks()));
        etExcellentMarks.setText(String.valueOf(bean.getExcellent_mark()));
        etPoorMarks.setText(String.valueOf(bean.getPoor_marks()));


        // The names shown come from the test's own name fields, while these beans hold just the
        // ids that the picker dialogs use as their checked item.
        standardBean = new GetStandardResponse.DataBean.StandardDataBean();
        standardBean.setStd_id(bean.getStd_id());
        classBean = new GetClassNSubjectResponse.DataBean.ClassDataBean();
        classBean.setClass_id(bean.getClass_id());
        subjecBean = new GetClassNSubjectResponse.DataBean.SubjectDataBean();
        subjecBean.setSubject_id(bean.getSubject_id());

        // An attachment row is created only when the test has a stored document path; otherwise
        // the adapter stays null and editUnitTest sends an empty path.
        if (bean.getDocs_path() != null && !bean.getDocs_path().isEmpty()) {
            attachmentWithCancelAdapter = new AttachmentWithCancelAdapter(EditUnitTestActivity.this);
            recyclerViewAttachmet.setAdapter(attachmentWithCancelAdapter);
            // The display name is the text after the last "/", e.g. "docs/plan.pdf" gives
            // "plan.pdf"; with no "/" lastIndexOf gives -1, so the whole path is used. False here
            // and true for picked files is what editUnitTest later reads back through isLocalFile.
            attachmentWithCancelAdapter.addItem(new AddAttachmentModel(bean.getDocs_path().substring(bean.getDocs_path().lastIndexOf("/")+1), bean.getDocs_path(), false));
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Navigating up behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * One handler serves all tappable views; the class picker needs a standard and the subject
     * picker needs a class, matching the order submit checks them in.
     */
    @OnClick({R.id.txt_standard, R.id.txt_class, R.id.txt_subject, R.id.txt_test_date, R.id.btn_submit, R.id.img_attachment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_attachment:
                getAMInstance().getFUMInstance().selectPhoto(this);
                break;
            case R.id.txt_standard:
                getStandardDialog();
                break;
            case R.id.txt_class:
                // After setValues standardBean is already set, so the class picker opens directly
                // when editing.
                if (standardBean == null) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else {
                    getClassDialog();
                }
                break;
            case R.id.txt_subject:
                // Only the class is checked here, though the subject dialog is given the standard
                // id, not the class id.
                if (classBean == null) {
                    Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else {
                    getSubjectDialog();
                }
                break;
            case R.id.txt_test_date:
                getDateDialog(txtTestDate);
                break;
            case R.id.btn_submit:

                // Checks run top to bottom; the first that fails shows its toast and nothing is
                // sent. The pass/total comparison runs only after both fields are known to be
                // non-empty. The excellent, good, average and poor fields are not checked here; an
                // empty one is sent as 0.
                if (standardBean == null) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (classBean == null) {
                    Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else if (subjecBean == null) {
                    Toast.makeText(this, getString(R.string.please_select_subject), Toast.LENGTH_SHORT).show();
                } else if (etTitle.getText().toString().isEmpty()) {
                    Toast.makeText(this, getString(R.string.please_enter_title), Toast.LENGTH_SHORT).show();
               } else if (etDesc.getText().toString().isEmpty()) {
                    Toast.makeText(this, getString(R.string.please_enter_desc), Toast.LENGTH_SHORT).show();
                } else if (etTotalMarks.getText().toString().isEmpty()) {
                    Toast.makeText(this, getString(R.string.please_enter_total_marks), Toast.LENGTH_SHORT).show();
                } else if (etPassMarks.getText().toString().isEmpty()) {
                    Toast.makeText(this, getString(R.string.please_enter_pass_marks), Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(etPassMarks.getText().toString()) > Integer.parseInt(etTotalMarks.getText().toString())) {
                    Toast.makeText(this, getString(R.string.pass_marks_cannot_be_grater), Toast.LENGTH_SHORT).show();
                } else if (txtstarttime.getText().toString().isEmpty()) {
                    Toast.makeText(this, getString(R.string.please_select_start__time), Toast.LENGTH_SHORT).show();
                } else if (txtendtime.getText().toString().isEmpty()) {
                    Toast.makeText(this, getString(R.string.please_select_end_time), Toast.LENGTH_SHORT).show();
                } else if (numberPickerHour != null && numberPickerEndHour != null
                        && numberPickerHour.getValue() * 3600 + numberPickerMinutes.getValue() * 60 + numberPickerSeconds.getValue()
                        > numberPickerEndHour.getValue() * 3600 + numberPickerEndMinutes.getValue() * 60 + numberPickerEndSeconds.getValue()) {
                    // Compares seconds since midnight: 10:30:00 gives 37800 and 9:45:10 gives
                    // 35110, so that pair is rejected; equal times pass.
                    Toast.makeText(this, getString(R.string.Endtime_less_then_the_Starttime), Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when every check above passed, so editUnitTest can read the
                    // beans and parse the two mark fields.
                    editUnitTest();
                }
                break;
        }
    }

    /**
     * Opens a date picker starting at today and writes the chosen date into the given view only if
     * it is not earlier than today.
     */
    private void getDateDialog(final TextView textView) {
        Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);

                try{
                    SimpleDateFormat dateFormate = new SimpleDateFormat("d-M-yyyy");
                    String date = dateFormate.format(newDate.getTime());
                    // Formatting and parsing both dates back drops the time of day, so the
                    // comparison is by calendar day and today itself is accepted.
                    String currentDate = dateFormate.format(new Date());
                    Date cDate = dateFormate.parse(currentDate);
                    Date sDate = dateFormate.parse(date);

                   // before is false for the same day, so only a strictly earlier day shows the
                   // toast and leaves the text as it was.
                   if(sDate.before(cDate)){
                       Toast.makeText(EditUnitTestActivity.this, getString(R.string.select_diffrent_date), Toast.LENGTH_SHORT).show();
                   }else{
                       textView.setText(date);
                   }
                } catch (Exception e) {
                    // A parse failure is only printed; the text view keeps its previous date.
                    e.printStackTrace();
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Picking a standard resets the class and subject, and their labels to their placeholder text.
     */
    private void getStandardDialog() {
        StandardDialog dialog = new StandardDialog(this);
        dialog.setTitleTxt(getString(R.string.standard));
        dialog.setPositiveBtnTxt(getString(R.string.select));
        dialog.setNegativeBtnTxt(getString(R.string.cancel));
        if (standardBean != null)
            dialog.setCheckedItem(standardBean.getStd_id());
        dialog.setOnBtnClickListener(new StandardDialog.OnBtnClickListener() {
            @Override
            public void onPositiveBtnClick() {
                dialog.dismiss();
                // The selection is stored even when null; a null selection leaves the labels as
                // they were and the class picker will again ask for a standard.
                standardBean = dialog.getSelectedItem();
                if (standardBean != null) {
                    txtStandard.setText(standardBean.getStd_name());
                    classBean = null;
                    subjecBean = null;
                    txtClass.setText(getString(R.string.class_id));
                    txtSubject.setText(getString(R.string.subject));
                }
            }

            @Override
            public void onNegativeBtnClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the class picker filtered by the chosen standard and preselects the current class;
     * choosing one keeps the subject as it is.
     */
    private void getClassDialog() {
        ClassDialog dialog = new ClassDialog(this);
        dialog.setTitleTxt(getString(R.string.class_id));
        dialog.setPositiveBtnTxt(getString(R.string.select));
        dialog.setNegativeBtnTxt(getString(R.string.cancel));
        if (classBean != null)
            dialog.setCheckedItem(classBean.getClass_id());
       // From onViewClicked the standard is always set here, so the dialog always receives a
       // standard id on that path.
       if (standardBean != null)
            dialog.setStandardId(standardBean.getStd_id());
        dialog.setOnBtnClickListener(new ClassDialog.OnBtnClickListener() {
            @Override
            public void onPositiveBtnClick() {
                dialog.dismiss();
                classBean = dialog.getSelectedItem();
                if (classBean != null) {
                    txtClass.setText(classBean.getClass_name());
                }
            }

            @Override
            public void onNegativeBtnClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the subject picker filtered by the chosen standard and preselects the current subject.
     */
    private void getSubjectDialog() {
        SubjectDialog dialog = new SubjectDialog(this);
        dialog.setTitleTxt(getString(R.string.subject));
        dialog.setPositiveBtnTxt(getString(R.string.select));
        dialog.setNegativeBtnTxt(getString(R.string.cancel));
        if (subjecBean != null)
            dialog.setCheckedItem(subjecBean.getSubject_id());
        if (standardBean != null)
            dialog.setStandardId(standardBean.getStd_id());
        dialog.setOnBtnClickListener(new SubjectDialog.OnBtnClickListener() {
            @Override
            public void onPositiveBtnClick() {
                dialog.dismiss();
                // A null selection clears the subject while leaving its label, which makes submit
                // ask for a subject again.
                subjecBean = dialog.getSelectedItem();
                if (subjecBean != null) {
                    txtSubject.setText(subjecBean.getSubject_name());
                }
            }

            @Override
            public void onNegativeBtnClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the edit request from the form and the passed-in test, then hands it to the unit test
     * manager; the reply arrives asynchronously in onSuccess.
     */
    private void editUnitTest() {

        EditTeacherUnitTestParams params = new EditTeacherUnitTestParams();
        // The unit test id comes only from the passed-in test; without that extra no id is set on
        // the params.
        if (getIntent().getExtras() != null) {
            GetTeacherUnitTestListResponse.DataBean bean = getIntent().getParcelableExtra("object");
            if (bean != null) {
                params.setUnitTestId(bean.getUnit_test_id());
            }
        }
        // Standard, class and subject are non-null here because submit checked them before
        // calling.
        params.setTeacherId(SylaNiaApp.getInstance().getTeacherID());
        params.setStdId(standardBean.getStd_id());
        params.setClassId(classBean.getClass_id());
        params.setSubjectId(subjecBean.getSubject_id());
        params.setTestDate(txtTestDate.getText().toString());
        params.setUnitTitle(etTitle.getText().toString());
        params.setDescription(etDesc.getText().toString());

        params.setStart_time( txtstarttime.getText().toString());
        params.setEnd_time( txtendtime.getText().toString());

        // Total and pass marks were checked non-empty and compared before this call; the other
        // four mark fields are passed as raw text without parsing.
        params.setTotalMarks(Integer.parseInt(etTotalMarks.getText().toString()));
        params.setPassMarks(Integer.parseInt(etPassMarks.getText().toString()));
        params.setExcellentMarks(etExcellentMarks.getText().toString());
        params.setGoodMarks(etGoodMarks.getText().toString());
        params.setAverageMarks(etAvgMarks.getText().toString());
        params.setPoorMarks(etPoorMarks.getText().toString());

        // A local pick sends its file path with the local flag set; a row that came from setValues
        // sends the stored server path again with the flag cleared.
        if (attachmentWithCancelAdapter != null && attachmentWithCancelAdapter.getItemCount() > 0) {
            if (attachmentWithCancelAdapter.isLocalFile()){
                params.setDocPath(attachmentWithCancelAdapter.getFilePath());
                params.setIsLocalFile(true);
            } else {
                // Keep the document already stored on the server
                if (getIntent().getExtras() != null) {
                    GetTeacherUnitTestListResponse.DataBean bean = getIntent().getParcelableExtra("object");
                    if (bean != null) {
                        params.setDocPath(bean.getDocs_path());
                        params.setIsLocalFile(false);
                    }
                }
            }
        }else {
            // With no attachment row, an empty path and a cleared flag are sent.
            params.setDocPath("");
            params.setIsLocalFile(false);
        }

        getAMInstance().getTUMInstance().editTeacherUnitTest(params);
    }

    @Override
    public void onSuccess(EditTeacherUnitTestResponse editTeacherUnitTestResponse) {
        Toast.makeText(this, editTeacherUnitTestResponse.getData(), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent("update_list_brodacast");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Override
    public void onCameraSelected() {
        // Request code 3 routes the camera result to the thumbnail branch of onActivityResult.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, 3);
    }

    @Override
    public void onGallerySelected(int whichSelected) {
        // 0 opens the document picker (request 6) limited to office and PDF suffixes; any other
        // value opens the image picker (request 7). Both allow one file.
        if (whichSelected == 0){
            Intent intent = new Intent(this, NormalFilePickActivity.class);
            intent.putExtra("MaxNumber", 1);
            intent.putExtra("Suffix", new String[] {"xlsx", "xls", "doc", "docx", "ppt", "pptx", "pdf"});
            startActivityForResult(intent, 6);
        } else {
            Intent intent = new Intent(this, ImagePickActivity.class);
            intent.putExtra("MaxNumber", 1);
            startActivityForResult(intent, 7);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 3, 6 and 7 match the intents started above; the crop request code comes
        // from the cropping library.
        Bitmap thumbnail = null;
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    try {
                        // Without an output location, the camera app returns only a small bitmap
                        // under "data", which is what gets cropped.
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            thumbnail = (Bitmap) extras.get("data");
                        }
                        // The bitmap is turned into a Uri so the crop activity can load it; its
                        // result returns under the crop request code below.
                        Uri tempUri = getAMInstance().getFUMInstance().getImageUri(this, thumbnail);
                        CropImage.activity(tempUri).start(this);
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(this, getString(R.string.photo_not_attached), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 6:
                if (resultCode == RESULT_OK) {
                    ArrayList<NormalFile> list = data.getParcelableArrayListExtra("ResultPickFILE");
                    if(list != null && list.size() != 0) {
                        String filePath = list.get(0).getPath();
                        Log.e("src","" + filePath);
                        if (filePath != null) {
                            File file = new File(filePath);
                            // A new adapter replaces any earlier attachment, and the true flag
                            // marks it as local so editUnitTest uploads it.
                            attachmentWithCancelAdapter = new AttachmentWithCancelAdapter(EditUnitTestActivity.this);
                            recyclerViewAttachmet.setAdapter(attachmentWithCancelAdapter);
                            attachmentWithCancelAdapter.addItem(new AddAttachmentModel(file.getName(), file.getAbsolutePath(), true));
                        }
                    } else {
                        // An empty pick returns without calling super.onActivityResult.
                        return;
                    }
                }
                break;
            case 7:
                if (resultCode == RESULT_OK) {
                    ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                    if(list != null && list.size() != 0) {
                        String filePath = list.get(0).getPath();
                        Log.e("src","" + filePath);
                        if (filePath != null) {
                            File imageFile = new File(filePath);
                            attachmentWithCancelAdapter = new AttachmentWithCancelAdapter(EditUnitTestActivity.this);
                            recyclerViewAttachmet.setAdapter(attachmentWithCancelAdapter);
                            attachmentWithCancelAdapter.addItem(new AddAttachmentModel(imageFile.getName(), imageFile.getAbsolutePath(), true));
                        }
                    } else {
                        return;
                    }
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The crop result is read before the result code is checked, so it is available
                // for both the success and the error branch.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    Log.e("resultUri", "" + resultUri.getPath());
                    // The cropped image's file path becomes the local attachment, replacing any
                    // earlier one.
                    File imageFile = new File(resultUri.getPath());
                    attachmentWithCancelAdapter = new AttachmentWithCancelAdapter(EditUnitTestActivity.this);
                    recyclerViewAttachmet.setAdapter(attachmentWithCancelAdapter);
                    attachmentWithCancelAdapter.addItem(new AddAttachmentModel(imageFile.getName(), imageFile.getAbsolutePath(), true));
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // A crop error is only printed; the existing attachment stays.
                    result.getError().printStackTrace();
                }
                break;
        }
        // Other request codes and unsuccessful results fall through to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Request 1 proceeds only when the first three requested permissions were all
                // granted, and then starts the camera through the file manager.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.permission_granted), Toast.LENGTH_LONG).show();
                    getAMInstance().getFUMInstance().cameraIntent();
                } else {
                    Toast.makeText(this, getString(R.string.please_allow_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                // Request 2 needs its first two permissions granted but only shows a toast; no
                // picker is started here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.permission_granted), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, getString(R.string.please_allow_permission), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

}
