/*
 * The teacher_unit_tests answer: a list of unit tests, each with its ids, marks, names, schedule
 * and document path. Gson reads these from keys that match the field names. Each DataBean is also
 * Parcelable, so a whole test can be put in a Bundle or an Intent. For that round trip to work,
 * the Parcel constructor and writeToParcel must keep one field order.
 */
package com.sylania.server.teacher.unit_test.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylania.server.CommonResponse;

import java.util.List;

public class GetTeacherUnitTestListResponse extends CommonResponse {
  private List<DataBean> data;

  public List<DataBean> getData() {
    return data;
  }

  /**
   * The field names are the JSON keys. excellent_mark lacks the s the other marks carry, and
   * renaming it to match them would stop Gson filling it.
   */
  public static class DataBean implements Parcelable {
    private int unit_test_id;
    private int std_id;
    private int class_id;
    private int subject_id;
    private int total_marks;
    private int pass_marks;
    private int good_marks;
    private int average_marks;
    private int excellent_mark;
    private int poor_marks;
    private String standard_name;
    private String class_name;
    private String subject_name;
    private String unit_title;
    private String description;
    private String test_date;
    private String start_time;
    private String end_time;
    private String docs_path;

    /**
     * Android finds this static field by name to rebuild DataBean objects from a Parcel; newArray
     * serves typed arrays.
     */
    public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
      @Override
      public DataBean createFromParcel(Parcel in) {
        return new DataBean(in);
      }

      @Override
      public DataBean[] newArray(int size) {
        return new DataBean[size];
      }
    };

    /**
     * Reads in exactly the order writeToParcel writes: ten ints, then nine strings. Example:
     * swapping good_marks and average_marks in only one of the two methods silently swaps their
     * values after a round trip.
     */
    protected DataBean(Parcel in) {
      unit_test_id = in.readInt();
      std_id = in.readInt();
      class_id = in.readInt();
      subject_id = in.readInt();
      total_marks = in.readInt();
      pass_marks = in.readInt();
      good_marks = in.readInt();
      average_marks = in.readInt();
      excellent_mark = in.readInt();
      poor_marks = in.readInt();
      // A null string survives the trip, because writeString records null and readString returns
      // it.
      standard_name = in.readString();
      class_name = in.readString();
      subject_name = in.readString();
      unit_title = in.readString();
      description = in.readString();
      test_date = in.readString();
      start_time = in.readString();
      end_time = in.readString();
      docs_path = in.readString();
    }

    /**
     * A field added to DataBean must be written here and read in the constructor at the same
     * position, or every later field is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(unit_test_id);
      dest.writeInt(std_id);
      dest.writeInt(class_id);
      dest.writeInt(subject_id);
      dest.writeInt(total_marks);
      dest.writeInt(pass_marks);
      dest.writeInt(good_marks);
      dest.writeInt(average_marks);
      dest.writeInt(excellent_mark);
      dest.writeInt(poor_marks);
      dest.writeString(standard_name);
      dest.writeString(class_name);
      dest.writeString(subject_name);
      dest.writeString(unit_title);
      dest.writeString(description);
      dest.writeString(test_date);
      dest.writeString(start_time);
      dest.writeString(end_time);
      dest.writeString(docs_path);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
      return 0;
    }

    public int getUnit_test_id() {
      return unit_test_id;
    }

    public int getStd_id() {
      return std_id;
    }

    public int getClass_id() {
      return class_id;
    }

    public int getSubject_id() {
      return subject_id;
    }

    public int getTotal_marks() {
      return total_marks;
    }

    public int getPass_marks() {
      return pass_marks;
    }

    public int getGood_marks() {
      return good_marks;
    }

    public int getAverage_marks() {
      return average_marks;
    }

    public int getExcellent_mark() {
      return excellent_mark;
    }

    public int getPoor_marks() {
      return poor_marks;
    }

    public String getStandard_name() {
      return standard_name;
    }

    public String getClass_name() {
      return class_name;
    }

    public String getSubject_name() {
      return subject_name;
    }

    public String getUnit_title() {
      return unit_title;
    }

    public String getDescription() {
      return description;
    }

    public String getTest_date() {
      return test_date;
    }

    public String getStart_time() {
      return start_time;
    }

    public String getEnd_time() {
      return end_time;
    }

    public String getDocs_path() {
      return docs_path;
    }
  }
}
