/*
 * Shows a student's reading figures for a date range, plus a bar chart of book counts per
 * category. onCreate fills the range with the current week through benzhou(), then sends two
 * requests keyed by the phone number from the "test" preferences: one for the range's figures and
 * one for the category counts. The figures come back through onSuccess, and the counts through
 * onTwoSuccess, which appends them to datacount and adds a CustomBarChart to the layout. Tapping
 * either date opens a picker dialog, and three radio buttons pick the week, the month or a fixed
 * range. Each choice rewrites the two date views, sets the day count and sends a new figures
 * request built from the text in those views.
 */
package com.bridarex.studentread.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.MyReadLikeBean;
import com.bridarex.studentread.model.bean.MyStudyDataBean;
import com.bridarex.studentread.model.date.ZWCalendarView;
import com.bridarex.studentread.model.tu.CustomBarChart;
import com.bridarex.studentread.presenter.MyReadLikePresenter;
import com.bridarex.studentread.presenter.MyStudyLikePresenter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * IShowView receives the MyStudyDataBean figures and ITwoView the MyReadLikeBean category counts,
 * so one activity is the view for both presenters.
 */
public class My_Study extends BaseActivity implements View.OnClickListener, IShowView<MyStudyDataBean>, ITwoView<MyReadLikeBean> {

    private ImageView toolabr_finish_img_id;
    private TextView my_study_starttime_id;
    private TextView my_study_endtime_id;
    /**
     * Holds the day count as text; the dialogs set it through updateDayCount(), and the radio
     * buttons write it directly.
     */
    private TextView my_study_day_id;
    /**
     * In onClick these three buttons select, in order, the current week, the current month and a
     * fixed range.
     */
    private RadioButton my_study_zhou_id;
    private RadioButton my_study_zhou_id2;
    private RadioButton my_study_zhou_id3;
    private TextView my_study_daka_id2;
    private TextView my_study_readcount_id2;
    private TextView my_study_daticount_id2;
    private TextView my_study_datitime_id2;
    private ZWCalendarView calendarView;
    /**
     * Container for the bar charts built in onTwoSuccess.
     */
    private LinearLayout customBarChart1;

    private String student_phone;
    /**
     * Category counts from onTwoSuccess; values are only ever appended, and this list is the
     * chart's only series.
     */
    private List<Integer> datacount = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__study);
        // 取数据
        SharedPreferences test = getSharedPreferences("test", MODE_PRIVATE);
        // Falls back to an empty string, which is then sent as the phone number in both requests.
        student_phone = test.getString("student_phone", "");

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        my_study_starttime_id = findViewById(R.id.my_study_starttime_id);
        my_study_endtime_id = findViewById(R.id.my_study_endtime_id);
        my_study_day_id = findViewById(R.id.my_study_day_id);
        my_study_zhou_id = findViewById(R.id.my_study_zhou_id);
        my_study_zhou_id2 = findViewById(R.id.my_study_zhou_id2);
        my_study_zhou_id3 = findViewById(R.id.my_study_zhou_id3);
        my_study_daka_id2 = findViewById(R.id.my_study_daka_id2);
        my_study_readcount_id2 = findViewById(R.id.my_study_readcount_id2);
        my_study_daticount_id2 = findViewById(R.id.my_study_daticount_id2);
        my_study_datitime_id2 = findViewById(R.id.my_study_datitime_id2);
        calendarView = findViewById(R.id.calendarView);
        customBarChart1 = findViewById(R.id.customBarChart1);

        toolabr_finish_img_id.setOnClickListener(this);
        my_study_starttime_id.setOnClickListener(this);
        my_study_endtime_id.setOnClickListener(this);
        my_study_zhou_id.setOnClickListener(this);
        my_study_zhou_id2.setOnClickListener(this);
        my_study_zhou_id3.setOnClickListener(this);

        // benzhou() must run before the two reads below, because the first request's range is
        // taken from the text it writes.
        benzhou();
        my_study_starttime = my_study_starttime_id.getText().toString().trim();
        my_study_endtime = my_study_endtime_id.getText().toString().trim();

        //网络请求
        MyStudyLikePresenter myStudyLikePresenter = new MyStudyLikePresenter();
        // Both dates go out as yyyy-MM-dd strings, the form benzhou() writes.
        myStudyLikePresenter.getData(""+student_phone,""+my_study_starttime,""+my_study_endtime);
        myStudyLikePresenter.setView(this);

        MyReadLikePresenter myReadLikePresenter = new MyReadLikePresenter();
        // This request carries only the phone number, so the chart does not follow the chosen date
        // range.
        myReadLikePresenter.getData(""+student_phone);
        myReadLikePresenter.setView(this);
    }

    /**
     * These hold the first request's range only; every later request reads the text views
     * directly.
     */
    private String my_study_starttime, my_study_endtime;
    /**
     * Parses both date views as yyyy-MM-dd and shows getGapCount's whole-day difference. A start
     * on the 1st and an end on the 8th of the same month shows 7, not counting the start day.
     */
    public void updateDayCount(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 =null;
        try {
            String start = my_study_starttime_id.getText().toString().trim();
            String end = my_study_endtime_id.getText().toString().trim();
            date1 = sdf.parse(start + "");
            date2 = sdf.parse(end + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int gapCount = getGapCount(date1,date2);
        my_study_day_id.setText(""+gapCount);

    }
    /**
     * Moves both dates to midnight in the default time zone, then divides the millisecond
     * difference by 1000*60*60*24 = 86,400,000, which fits in an int. The subtraction is long, so
     * the division is done in long arithmetic before the cast. Time of day is dropped: 23:00 on
     * the 1st to 01:00 on the 3rd gives 2. An end before the start gives a negative result.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }
    //本周日历
    public void benzhou(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        //本周周日日期
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        c.getTime();
        my_study_starttime_id.setText(""+sdf.format(c.getTime()));

        //本周最后一天日期
        c.set(Calendar.DAY_OF_WEEK, c.getActualMaximum(Calendar.DAY_OF_WEEK));
        // For the Gregorian calendar getActualMaximum(DAY_OF_WEEK) is 7, which is
        // Calendar.SATURDAY, so the end date is that week's Saturday.
        my_study_endtime_id.setText(sdf.format(c.getTime()));

    }
    //本月日历方法
    private static int maxDate;
    /**
     * Writes the first and last day of the current month into the two date views. It then calls
     * getCurrentMonthLastDay() only to refresh maxDate, which the month button shows as the day
     * count.
     */
    public void benyue(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        //本月第一天
        c.set(Calendar.DATE,1);
        c.getTime();
        my_study_starttime_id.setText(""+sdf.format(c.getTime()));
        //本月最后一天
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        my_study_endtime_id.setText(sdf.format(c.getTime()));
        getCurrentMonthLastDay();
    }
    /**
     * From the 1st, roll(DATE, -1) wraps within the month instead of moving into the previous one,
     * so it lands on the month's last day: 28, 29, 30 or 31. The result is also stored in the
     * static maxDate, shared by all instances.
     */
    public static int getCurrentMonthLastDay(){
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        maxDate = a.get(Calendar.DATE);
        return maxDate;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.my_study_starttime_id:
                AlertDialog.Builder builder = new AlertDialog.Builder(My_Study.this);
                LinearLayout datelayout = (LinearLayout) getLayoutInflater().inflate(R.layout.date_dialog, null);
                final DatePicker datePicker = datelayout.findViewById(R.id.date_picker);
                // Turns off the picker's calendar view, leaving only its spinners.
                datePicker.setCalendarViewShown(false);
                builder.setView(datelayout);
                builder.setTitle("\u8bbe\u7f6e\u65e5\u671f\u4fe1\u606f");
                builder.setPositiveButton("\u786e  \u5b9a", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface p1, int p2) {
                        StringBuffer date = new StringBuffer();
                        // DatePicker months are 0-based, hence +1; %02d pads, so month index 2 and
                        // day 5 give "-03-05", the yyyy-MM-dd form updateDayCount() parses.
                        date.append(String.format("%d-%02d-%02d",
                                datePicker.getYear(), datePicker.getMonth() + 1,
                                datePicker.getDayOfMonth()));
                        my_study_starttime_id.setText(date);
                        String start = my_study_starttime_id.getText().toString().trim();
                        String end = my_study_endtime_id.getText().toString().trim();
                        // updateDayCount() only rewrites the day count, so reading start and end
                        // before or after it gives the same values.
                        updateDayCount();
                        //重新请求
                        MyStudyLikePresenter myStudyLikePresenter = new MyStudyLikePresenter();
                        // The range comes from the text views, so it pairs the new start date with
                        // whatever end date is already shown.
                        myStudyLikePresenter.getData(""+student_phone,""+start,""+end);
                        myStudyLikePresenter.setView(My_Study.this);
                        p1.cancel();
                    }
                });
                builder.setNegativeButton("\u53d6  \u6d88", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface p1, int p2) {
                        p1.cancel();
                    }
                });
                builder.create().show();

                break;
            case R.id.my_study_endtime_id:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(My_Study.this);
                LinearLayout datelayout2 = (LinearLayout) getLayoutInflater().inflate(R.layout.date_dialog, null);
                final DatePicker datePicker2 = datelayout2.findViewById(R.id.date_picker);
                datePicker2.setCalendarViewShown(false);
                builder2.setView(datelayout2);
                builder2.setTitle("\u8bbe\u7f6e\u65e5\u671f\u4fe1\u606f");
                builder2.setPositiveButton("\u786e  \u5b9a", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface p1, int p2) {
                        StringBuffer date = new StringBuffer();
                        date.append(String.format("%d-%02d-%02d",
                                datePicker2.getYear(), datePicker2.getMonth() + 1,
                                datePicker2.getDayOfMonth()));
                        // Same steps as the start-date dialog, but writes the end view.
                        my_study_endtime_id.setText(date);
                        updateDayCount();
                        String start = my_study_starttime_id.getText().toString().trim();
                        String end = my_study_endtime_id.getText().toString().trim();
                        //重新请求
                        MyStudyLikePresenter myStudyLikePresenter = new MyStudyLikePresenter();
                        myStudyLikePresenter.getData(""+student_phone,""+start,""+end);
                        myStudyLikePresenter.setView(My_Study.this);
                        p1.cancel();
                    }
                });
                builder2.setNegativeButton("\u53d6  \u6d88", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface p1, int p2) {
                        p1.cancel();
                    }
                });
                builder2.create().show();

                break;
            case R.id.my_study_zhou_id:
                // The day count is written as 7, counting both the Sunday and the Saturday;
                // getGapCount on the same two dates would give 6.
                benzhou();
                my_study_day_id.setText("7");
                //接口
                String start = my_study_starttime_id.getText().toString().trim();
                String end = my_study_endtime_id.getText().toString().trim();
                MyStudyLikePresenter myStudyLikePresenter = new MyStudyLikePresenter();
                myStudyLikePresenter.getData(""+student_phone,""+start,""+end);
                myStudyLikePresenter.setView(My_Study.this);

                break;
            case R.id.my_study_zhou_id2:
                benyue();
                // maxDate is current here because benyue() has just called
                // getCurrentMonthLastDay(). It counts both ends, so a 30-day month shows 30 where
                // getGapCount would give 29.
                my_study_day_id.setText(""+maxDate);
                //接口
                String start2 = my_study_starttime_id.getText().toString().trim();
                String end2 = my_study_endtime_id.getText().toString().trim();
                MyStudyLikePresenter myStudyLikePresenter2 = new MyStudyLikePresenter();
                myStudyLikePresenter2.getData(""+student_phone,""+start2,""+end2);
                myStudyLikePresenter2.setView(My_Study.this);
                break;
            case R.id.my_study_zhou_id3:
                // Unlike the other two buttons, both dates and the day count here are fixed
                // literals, so they do not follow the current date.
                my_study_starttime_id.setText("2019-09-01");
                my_study_endtime_id.setText("2020-01-14");
                my_study_day_id.setText("136");

                //接口
                String start3 = my_study_starttime_id.getText().toString().trim();
                String end3 = my_study_endtime_id.getText().toString().trim();
                MyStudyLikePresenter myStudyLikePresenter3 = new MyStudyLikePresenter();
                myStudyLikePresenter3.getData(""+student_phone,""+start3,""+end3);
                myStudyLikePresenter3.setView(My_Study.this);
                break;
        }
    }

    /**
     * Status 200 fills the four figure views, each count followed by a fixed suffix; any other
     * status shows the server's message in a toast.
     */
    @Override
    public void onSuccess(MyStudyDataBean model) {
        if (model.getStatus()==200){
            MyStudyDataBean.DataBean data = model.getData();
            int homework_docard_num = data.getHomework_docard_num();
            int read_book_num = data.getRead_book_num();
            int questions_num = data.getQuestions_num();
            String answer_time = data.getAnswer_time();
            //赋值
            my_study_daka_id2.setText(homework_docard_num+"\u6b21");
            my_study_readcount_id2.setText(read_book_num+"\u672c");
            my_study_daticount_id2.setText(questions_num+"\u9898");
            // The answer time arrives as a string and is shown as received; string concatenation
            // shows a null value as "null".
            my_study_datitime_id2.setText(""+answer_time);
        }else {
            Toast.makeText(this,""+model.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String str) {

    }

    @Override
    public void onTwoSuccess(MyReadLikeBean model) {
        if (model.getStatus()==200){
            MyReadLikeBean.DataBean data = model.getData();
            data.getBook_type();
            List<Integer> book_num = data.getBook_num();
            // Appending rather than replacing means datacount holds every count received since the
            // activity was created.
            for (int i = 0; i < book_num.size(); i++) {
                datacount.add(book_num.get(i));

            }
            //赋值
            String[] x = new String[]{"","\u7ae5\u8bdd\u6545\u4e8b","\u4e16\u754c\u540d\u8457","\u56fd\u5b66\u7ecf\u5178","\u4eba\u6587\u827a\u672f","\u5386\u53f2\u6587\u5316","\u79d1\u666e\u767e\u79d1","\u6587\u5b66\u540d\u8457","\u79d1\u5e7b\u5192\u9669","\u5b66\u4e60\u6210\u957f"};
            // y labels the value axis from 0 to 10; x above has ten category labels, the first one
            // empty.
            String[] y = new String[]{"0","1","2","3","4","5","6","7","8","9","10"};
            List<List<Integer>> data1 = new ArrayList<>();
            data1.add(datacount);

            // These are color resource ids from R.color, not resolved ARGB values.
            List<Integer> colors = new ArrayList<Integer>();
            colors.add(R.color.color12);
            colors.add(R.color.color12);
            colors.add(R.color.colorGray);
            CustomBarChart customBarChart = new CustomBarChart(this,x, y, data1, colors);
            // Each call adds another chart view to the container without removing earlier ones.
            customBarChart1.addView(customBarChart);
        }else {
            Toast.makeText(this,""+model.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String str) {

    }
}
