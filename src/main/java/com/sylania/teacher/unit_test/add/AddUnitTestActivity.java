/*
 * Lets a teacher build and submit a new unit test. The teacher picks a standard, then a class,
 * then a subject through dialogs, and enters a title, description, date, start and end times,
 * marks and an optional attachment. The submit handler checks the inputs in a fixed order and
 * shows a toast for the first one that fails; only when all pass does addUnitTest pack the values
 * into a params object for the unit-test manager, reached through a lazily created AppManager. The
 * activity registers itself with that manager and with the file manager, so the add result comes
 * back through onSuccess and the attachment source choice through onCameraSelected or
 * onGallerySelected. Picked documents, images and cropped photos arrive in onActivityResult, which
 * shows the newest one in the attachment list; its path is sent with the test.
 */
package com.sylania.teacher.unit_test.add;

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
import com.sylania.server.teacher.unit_test.add.AddTeacherUnitTestResponse;
import com.sylania.server.teacher.unit_test.add.params.AddTeacherUnitTestParams;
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

public class AddUnitTestActivity extends BaseActivity implements TeacherUnitTestCallbacks.TeacherAddUnitTestCallbacks,FileUtilsCallbacks {

    /**
     * Created on first use by getAMInstance; every manager call in this activity goes through that
     * getter rather than reading the field directly.
     */
    private AppManager amInstance;

    /**
     * ButterKnife fills this and the other bound views in onCreate; they stay null until bind
     * runs, so Init must come after it.
     */
    @BindView(R.id.toolbar)
    CenterTitleToolbar toolbar;

    @BindView(R.id.txt_subject)
    TextView txtSubject;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.txt_test_date)
    TextView txtTestDate;
    @BindView(R.id.et_total_marks)
    EditText etTotalMarks;
    @BindView(R.id.et_pass_marks)
    EditText etPassMarks;
    @BindView(R.id.recyclerView_attachmet)
    RecyclerView recyclerViewAttachmet;

    @BindView(R.id.et_excellent_marks)
    EditText etExcellentMarks;
    @BindView(R.id.et_good_marks)
    EditText etGoodMarks;
    @BindView(R.id.et_avg_marks)
    EditText etAvgMarks;
    @BindView(R.id.et_poor_marks)
    EditText etPoorMarks;

    @BindView(R.id.txt_class)
    TextView txtClass;


    @BindView(R.id.txt_starttime)
    TextView txtstarttime;
    @BindView(R.id.txt_endtime)
    TextView txtendtime;

    @BindView(R.id.txt_standard)
    TextView txtStandard;

    /**
     * Stays null until the first attachment is picked, and then addUnitTest sends a null document
     * path. Each pick builds a new adapter with a single item and installs it, so the list shows
     * only the latest file.
     */
    private AttachmentWithCancelAdapter attachmentWithCancelAdapter;
    /**
     * The three selections form a chain: a class can be chosen only once a standard is set, and a
     * subject only once a class is set. Choosing a new standard clears the other two. All three
     * must be non-null before submit reaches addUnitTest.
     */
    private GetStandardResponse.DataBean.StandardDataBean standardBean;
    private GetClassNSubjectResponse.DataBean.ClassDataBean classBean;
    private GetClassNSubjectResponse.DataBean.SubjectDataBean subjecBean;

    /**
     * Start-time dialog pickers, reassigned each time that dialog opens; submit reads their values
     * to compare against the end time.
     */
    NumberPicker numberPickerHour;
    NumberPicker numberPickerMinutes;
    NumberPicker numberPickerSeconds;

    /**
     * End-time dialog pickers, filled the same way when the end dialog opens, and read by submit
     * for the same comparison.
     */
    NumberPicker numberPickerEndHour;
    NumberPicker numberPickerEndMinutes;
    NumberPicker numberPickerEndSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_unit_test);
        ButterKnife.bind(this);
        // Init runs after bind because it uses the bound toolbar, attachment list and date label.
        Init();

        // The default preferences hold the last confirmed time under the keys "Hours", "Minutes"
        // and "Seconds". Both time dialogs read and write these same keys, so each dialog opens on
        // whichever time was confirmed last in either one. For example, after confirming a start
        // of 10:30:0, the end dialog also opens at 10:30:0.
        final SharedPreferences  sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        txtstarttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh layout and set of pickers is inflated on every tap, so cancelling leaves
                // both the label and the stored time unchanged.
                View layout = View.inflate(AddUnitTestActivity.this, R.layout.time_dialog, null);
                numberPickerHour = layout.findViewById(R.id.numpicker_hours);
                // Only the maxima are set, capping hours at 23 and minutes and seconds at 59; the
                // minimum stays at the NumberPicker default of zero.
                numberPickerHour.setMaxValue(23);
                numberPickerHour.setValue(sharedPreferences.getInt("Hours",0));

                numberPickerMinutes = layout.findViewById(R.id.numpicker_minutes);
                numberPickerMinutes.setMaxValue(59);
                numberPickerMinutes.setValue(sharedPreferences.getInt("Minutes",0));

                numberPickerSeconds = layout.findViewById(R.id.numpicker_seconds);
                numberPickerSeconds.setMaxValue(59);
                numberPickerSeconds.setValue(sharedPreferences.getInt("Seconds",0));

                Button cancelBtn = layout.findViewById(R.id.cancel);
                Button okBtn = layout.findViewById(R.id.ok);

                AlertDialog.Builder alert = new AlertDialog.Builder(AddUnitTestActivity.this);

                alert.setView(layout);

                final AlertDialog alertDialog = alert.create();

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The parts are joined without zero padding, so hour 9, minute 5 and
                        // second 0 show as "9:5:0". This exact text is what addUnitTest sends as
                        // the start time.
                        txtstarttime.setText(numberPickerHour.getValue() + ":" + numberPickerMinutes.getValue() + ":" + numberPickerSeconds.getValue());

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("Hours", numberPickerHour.getValue());
                        editor.putInt("Minutes", numberPickerMinutes.getValue());
                        editor.putInt("Seconds", numberPickerSeconds.getValue());
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the next dialog opened already sees these values.
                        editor.apply();

                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        // Mirrors the start-time dialog but fills the End pickers and the end label, and
        // overwrites the same shared preference keys.
        txtendtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View layout = View.inflate(AddUnitTestActivity.this, R.layout.time_dialog, null);
                numberPickerEndHour = layout.findViewById(R.id.numpicker_hours);
                numberPickerEndHour.setMaxValue(23);
                numberPickerEndHour.setValue(sharedPreferences.getInt("Hours",0));

                numberPickerEndMinutes = layout.findViewById(R.id.numpicker_minutes);
                numberPickerEndMinutes.setMaxValue(59);
                numberPickerEndMinutes.setValue(sharedPreferences.getInt("Minutes",0));

                numberPickerEndSeconds = layout.findViewById(R.id.numpicker_seconds);
                numberPickerEndSeconds.setMaxValue(59);
                numberPickerEndSeconds.setValue(sharedPreferences.getInt("Seconds",0));

                Button cancelBtn = layout.findViewById(R.id.cancel);
                Button okBtn = layout.findViewById(R.id.ok);

                AlertDialog.Builder alert = new AlertDialog.Builder(AddUnitTestActivity.this);

                alert.setView(layout);

                final AlertDialog alertDialog = alert.create();

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Same unpadded "h:m:s" form as the start time; this label text becomes
                        // the end time in the params.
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

    /**
     * Sets up the toolbar with an up arrow and the attachment list, registers this activity as the
     * listener on both managers, and fills the test date with today.
     */
    private void Init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.add_unit_test));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Nested scrolling is turned off so the list scrolls along with the surrounding form
        // rather than on its own.
        recyclerViewAttachmet.setNestedScrollingEnabled(false);
        recyclerViewAttachmet.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAttachmet.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Registers this activity with the file manager, so its source picker calls
        // onCameraSelected or onGallerySelected here.
        getAMInstance().getFUMInstance().setFileUtilsCallbacks(this);

        // Registers this activity with the unit-test manager, so a successful add is delivered to
        // onSuccess.
        getAMInstance().getTUMInstance().setTeacherAddUnitTestCallbacks(this);

        // Uses the same "d-M-yyyy" pattern as getDateDialog, with day and month unpadded, so the
        // default date and a picked date reach the params in one format.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy");
        txtTestDate.setText(dateFormat.format(new Date()));


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar up arrow behave like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    /**
     * One handler for six views, routed by view id. ButterKnife wires these clicks during bind.
     */
    @OnClick({R.id.btn_submit, R.id.img_attachment, R.id.txt_standard, R.id.txt_class, R.id.txt_subject, R.id.txt_test_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The checks run top to bottom, and only the first failing one shows its toast.
                // Everything must pass before addUnitTest is called, so that method can assume
                // non-null selections and numeric marks.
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
                } else if(txtstarttime.getText().toString().isEmpty()){
                    Toast.makeText(this, getString(R.string.please_select_start__time), Toast.LENGTH_SHORT).show();
                } else if(txtendtime.getText().toString().isEmpty()){
                    Toast.makeText(this, getString(R.string.please_select_end_time), Toast.LENGTH_SHORT).show();
                } else if(numberPickerHour.getValue() * 3600 + numberPickerMinutes.getValue() * 60 + numberPickerSeconds.getValue()
                        > numberPickerEndHour.getValue() * 3600 + numberPickerEndMinutes.getValue() * 60 + numberPickerEndSeconds.getValue()){
                    Toast.makeText(this, "End Time Less then Start Time", Toast.LENGTH_SHORT).show();
                }
                else if (Integer.parseInt(etPassMarks.getText().toString()) > Integer.parseInt(etTotalMarks.getText().toString())) {
                    Toast.makeText(this, getString(R.string.pass_marks_cannot_be_grater),Toast.LENGTH_SHORT).show();
                } else {
                    addUnitTest();
                }
                break;
            case R.id.img_attachment:
                // Asks the file manager to offer a source. The choice comes back through
                // onCameraSelected or onGallerySelected.
                getAMInstance().getFUMInstance().selectPhoto(this);
                break;
            case R.id.txt_class:
                // Classes are chosen per standard, so the class dialog is blocked until a standard
                // is set; subjects below are likewise blocked until a class is set.
                if (standardBean == null) {
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else {
                    getClassDialog();
                }
                break;
            case R.id.txt_standard:
                getStandardDialog();
                break;
            case R.id.txt_subject:
                if (classBean == null) {
                    Toast.makeText(this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else {
                    getSubjectDialog();
                }
                break;
            case R.id.txt_test_date:
                getDateDialog(txtTestDate);
                break;
        }
    }

    /**
     * Opens a date picker on today and writes the chosen date into the given label, unless the
     * date is earlier than today.
     */
    private void getDateDialog(final TextView textView) {
        final Calendar newCalendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // Calendar.getInstance keeps the current time of day, and set changes only
                        // year, month and day, so newDate still carries the current time.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        try {
                            // Formatting both dates as "d-M-yyyy" and parsing them back drops the
                            // time of day. As a result, picking today compares equal to cDate and
                            // is accepted, and only strictly earlier days fail.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy");
                            String date = dateFormat.format(newDate.getTime());
                            String currentDate = dateFormat.format(new Date());
                            Date cDate = dateFormat.parse(currentDate);
                            Date sDate = dateFormat.parse(date);
                            // Past dates are rejected
                            if (sDate.before(cDate)) {
                                Toast.makeText(AddUnitTestActivity.this, getString(R.string.select_diffrent_date), Toast.LENGTH_SHORT).show();
                            } else {
                                textView.setText(date);
                            }
                        }
                        catch (Exception e){
                            // A parse failure is only logged, so the label keeps its previous
                            // date.
                            e.printStackTrace();
                        }

                    }
                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Shows the standard list with the current standard pre-checked by its id. Confirming a choice
     * updates the label and resets the dependent selections.
     */
    private void getStandardDialog() {
        final StandardDialog standardDialog = new StandardDialog(this);
        standardDialog.setTitleTxt(getString(R.string.standard));
        standardDialog.setPositiveBtnTxt(getString(R.string.select));
        standardDialog.setNegativeBtnTxt(getString(R.string.cancel));
        if (standardBean != null) {
            standardDialog.setCheckedItem(standardBean.getStd_id());
        }
        standardDialog.setOnBtnClickListener(new StandardDialog.OnBtnClickListener() {
            @Override
            public void onPositiveBtnClick() {
                standardDialog.dismiss();
                standardBean = standardDialog.getSelectedItem();
                if (standardBean != null) {
                    txtStandard.setText(standardBean.getStd_name());
                    // Picking a standard resets the class and subject, and their labels to their
                    // placeholder text.
                    classBean = null;
                    subjecBean = null;
                    txtClass.setText(getString(R.string.class_id));
                    txtSubject.setText(getString(R.string.subject));
                }
            }

            @Override
            public void onNegativeBtnClick() {
                standardDialog.dismiss();
            }
        });
        standardDialog.show();
    }

    /**
     * Shows the class list for the chosen standard, with the current class pre-checked. Confirming
     * updates classBean and its label.
     */
    private void getClassDialog() {
        final ClassDialog classDialog = new ClassDialog(this);
        classDialog.setTitleTxt(getString(R.string.class_id));
        classDialog.setPositiveBtnTxt(getString(R.string.select));
        classDialog.setNegativeBtnTxt(getString(R.string.cancel));
        if (classBean != null) {
            classDialog.setCheckedItem(classBean.getClass_id());
        }
        if (standardBean != null) {
            // Passes the standard id so the dialog can limit its classes to that standard.
            classDialog.setStandardId(standardBean.getStd_id());
        }
        classDialog.setOnBtnClickListener(new ClassDialog.OnBtnClickListener() {
            @Override
            public void onPositiveBtnClick() {
                classDialog.dismiss();
                classBean = classDialog.getSelectedItem();
                if (classBean != null) {
                    txtClass.setText(classBean.getClass_name());
                }
            }

            @Override
            public void onNegativeBtnClick() {
                classDialog.dismiss();
            }
        });
        classDialog.show();
    }

    /**
     * Shows the subject list with the current subject pre-checked. Confirming updates subjecBean
     * and its label.
     */
    private void getSubjectDialog() {
        final SubjectDialog subjectDialog = new SubjectDialog(this);
        subjectDialog.setTitleTxt(getString(R.string.subject));
        subjectDialog.setPositiveBtnTxt(getString(R.string.select));
        subjectDialog.setNegativeBtnTxt(getString(R.string.cancel));
        if (subjecBean != null) {
            subjectDialog.setCheckedItem(subjecBean.getSubject_id());
        }
        if (standardBean != null) {
            // The subject dialog is given the standard id, not the class id.
            subjectDialog.setStandardId(standardBean.getStd_id());
        }
        subjectDialog.setOnBtnClickListener(new SubjectDialog.OnBtnClickListener() {
            @Override
            public void onPositiveBtnClick() {
                subjectDialog.dismiss();
                subjecBean = subjectDialog.getSelectedItem();
                if (subjecBean != null) {
                    txtSubject.setText(subjecBean.getSubject_name());
                }
            }

            @Override
            public void onNegativeBtnClick() {
                subjectDialog.dismiss();
            }
        });
        subjectDialog.show();
    }

    /**
     * Called only after every submit check has passed, so the three selections are non-null and
     * both mark fields parse as integers. Total and pass marks go as numbers, while the four grade
     * thresholds go as raw strings, which may be empty. The dates and times are sent as the label
     * text.
     */
    private void addUnitTest() {
        AddTeacherUnitTestParams addTeacherUnitTestParams = new AddTeacherUnitTestParams();
        addTeacherUnitTestParams.setTeacherId(SylaNiaApp.getInstance().getTeacherID());
        addTeacherUnitTestParams.setStdId(standardBean.getStd_id());
        addTeacherUnitTestParams.setClassId(classBean.getClass_id());
        addTeacherUnitTestParams.setSubjectId(subjecBean.getSubject_id());
        addTeacherUnitTestParams.setTestDate(txtTestDate.getText().toString());
        addTeacherUnitTestParams.setUnitTitle(etTitle.getText().toString());
        addTeacherUnitTestParams.setDescription(etDesc.getText().toString());
        addTeacherUnitTestParams.setStart_time(txtstarttime.getText().toString());
        addTeacherUnitTestParams.setEnd_time(txtendtime.getText().toString());
        addTeacherUnitTestParams.setTotalMarks(Integer.parseInt(etTotalMarks.getText().toString()));
        addTeacherUnitTestParams.setPassMarks(Integer.parseInt(etPassMarks.getText().toString()));
        addTeacherUnitTestParams.setExcellentMarks(etExcellentMarks.getText().toString());
        addTeacherUnitTestParams.setGoodMarks(etGoodMarks.getText().toString());
        addTeacherUnitTestParams.setAverageMarks(etAvgMarks.getText().toString());
        addTeacherUnitTestParams.setPoorMarks(etPoorMarks.getText().toString());
        // When nothing has been attached, the adapter is still null and the document path sent is
        // null.
        addTeacherUnitTestParams.setDocPath(attachmentWithCancelAdapter != null ? attachmentWithCancelAdapter.getFilePath() : null);
        // The outcome of this request is reported back through onSuccess, which this activity
        // registered for in Init.
        getAMInstance().getTUMInstance().addTeacherUnitTest(addTeacherUnitTestParams);
    }

    @Override
    public void onSuccess(AddTeacherUnitTestResponse addTeacherUnitTestResponse) {
        // The toast shows the text returned in the response data.
        Toast.makeText(this, addTeacherUnitTestResponse.getData(), Toast.LENGTH_SHORT).show();
        // Sends a local broadcast with this action so any screen listening for it can refresh its
        // list. The action string must match the receivers' filter exactly.
        Intent intent = new Intent("update_list_brodacast");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Closes the form only on success, returning to the previous screen.
        finish();
    }

    @Override
    public void onCameraSelected() {
        // Request code 3 must match the camera case in onActivityResult.
        final int CAMERA_CAPTURE = 3;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, CAMERA_CAPTURE);
    }

    @Override
    public void onGallerySelected(int pos) {

        // Position 0 opens the document picker, limited to one file with the listed spreadsheet,
        // document, slide and PDF suffixes, under request code 6. Any other position opens the
        // image picker for one image under code 7.
        if (pos == 0) {
            int REQUEST_CODE = 6;
            Intent intent = new Intent(this, NormalFilePickActivity.class);
            intent.putExtra("MaxNumber", 1);
            intent.putExtra("Suffix", new String[]{"xlsx", "xls", "doc", "docx", "ppt", "pptx", "pdf"});
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            int REQUEST_CODE = 7;
            Intent intent = new Intent(this, ImagePickActivity.class);
            intent.putExtra("MaxNumber", 1);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Routes each result by request code: 3 is the camera, 6 a document, 7 an image, and the
        // crop code is the cropper's result for a camera photo.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    Bitmap thumbnail = null;
                    Uri tempUri = null;
                    try {
                        // The camera returns a thumbnail bitmap in the "data" extra. The file
                        // manager turns it into a Uri, which is handed to the cropper; the cropped
                        // result comes back under the crop request code handled below. Any
                        // exception along the way is logged and the user sees a photo-not-attached
                        // toast.
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            thumbnail = (Bitmap) extras.get("data");
                        }

                        tempUri = getAMInstance().getFUMInstance().getImageUri(this, thumbnail);
                        CropImage.activity(tempUri)
                                .start(this);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, getString(R.string.photo_not_attached), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 7:
                if (resultCode == RESULT_OK) {
                    // The image picker returns its picks under "ResultPickImage". An empty or
                    // missing list returns at once, which also skips the super call at the end of
                    // this method.
                    ArrayList<ImageFile> imgList = data.getParcelableArrayListExtra("ResultPickImage");
                    if (imgList == null || imgList.size() == 0) {
                        return;
                    }
                    // Only the first pick is used, which matches the MaxNumber of 1 set when the
                    // picker was launched.
                    String src = imgList.get(0).getPath();
                    Log.e("src", "" + src);
                    if (src != null) {
                        final File finalFile = new File(src);
                        attachmentWithCancelAdapter = new AttachmentWithCancelAdapter(this);
                        recyclerViewAttachmet.setAdapter(attachmentWithCancelAdapter);
                        attachmentWithCancelAdapter.addItem(new AddAttachmentModel(finalFile.getName(), finalFile.getAbsolutePath(), true));

                    }
                }
                break;
            case 6:
                if (resultCode == RESULT_OK) {
                    // The document picker returns its picks under "ResultPickFILE". As with
                    // images, only the first entry is used, and an empty list returns early.
                    ArrayList<NormalFile> imgList = data.getParcelableArrayListExtra("ResultPickFILE");
                    if (imgList == null || imgList.size() == 0) {
                        return;
                    }
                    String src = imgList.get(0).getPath();
                    Log.e("src", "" + src);
                    if (src != null) {
                        final File finalFile = new File(src);
                        attachmentWithCancelAdapter = new AttachmentWithCancelAdapter(this);
                        recyclerViewAttachmet.setAdapter(attachmentWithCancelAdapter);
                        attachmentWithCancelAdapter.addItem(new AddAttachmentModel(finalFile.getName(), finalFile.getAbsolutePath(), true));

                    }
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The crop result is read before checking the result code, because the error case
                // also needs it.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    Log.e("resultUri", "" + resultUri.getPath());
                    // The cropped image's Uri path is used directly as a local file path for the
                    // attachment entry.
                    final File finalFile = new File(resultUri.getPath());
                    attachmentWithCancelAdapter = new AttachmentWithCancelAdapter(this);
                    recyclerViewAttachmet.setAdapter(attachmentWithCancelAdapter);
                    attachmentWithCancelAdapter.addItem(new AddAttachmentModel(finalFile.getName(), finalFile.getAbsolutePath(), true));

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // A crop error is only logged; no attachment is added.
                    result.getError().printStackTrace();
                }
                break;
        }


        // Passes every result on to the base class after the cases above have handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1 expects three results and request 2 expects two.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.permission_granted), Toast.LENGTH_LONG).show();
                getAMInstance().getFUMInstance().cameraIntent();

            } else {
                Toast.makeText(this, getString(R.string.please_allow_permission), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 2) {
            // Request 2 only shows a toast on success and starts nothing further.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.permission_granted), Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(this, getString(R.string.please_allow_permission), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Creates the AppManager on first use and returns the same one afterwards, so the listeners
     * registered in Init and later manager calls all use one instance.
     */
    private AppManager getAMInstance() {
        if (amInstance == null) {
            amInstance = new AppManager();
        }
        return amInstance;
    }

}
