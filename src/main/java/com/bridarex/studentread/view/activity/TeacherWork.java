/*
 * Shows, for one student whose phone is read from the "test" preferences, how many book, holiday,
 * poem and idiom tasks were set for a chosen day and how many are still unfinished. A
 * ZWCalendarView picks the day, and its select callback builds a date label, asks a new
 * TeacherWorkPresenter for that student and date, then hides the calendar. The response arrives in
 * onSuccess, which stores the four assigned counts, fills the four task rows, switches each row's
 * views on or off and colours the overall status button. onClick reads the stored counts to either
 * toast or open the matching detail screen with the label's date. onRestart repeats the last
 * request when the user returns.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.TeacherWorkBean;
import com.bridarex.studentread.model.date.ZWCalendarView;
import com.bridarex.studentread.presenter.TeacherWorkPresenter;
import com.bridarex.studentread.view.interfaces.IShowView;

import java.util.HashMap;

/**
 * Implements IShowView<TeacherWorkBean> so a presenter can hand its result to onSuccess or its
 * error text to onFailed. As View.OnClickListener it serves the toolbar image and the four task
 * rows.
 */
public class TeacherWork extends BaseActivity implements View.OnClickListener, IShowView<TeacherWorkBean> {

    /**
     * Day picker; changge shows and hides it together with homework_history_line_id, and every
     * select hides it again.
     */
    private ZWCalendarView calendarView;
    /**
     * Header above the calendar, written by the change callback with the month the calendar is
     * showing.
     */
    private TextView show;
    /**
     * Date of the last request exactly as sent to the presenter; onRestart reuses it. It stays
     * null until select has run once.
     */
    private String teacher_work_datetext;

    //日历的收放状态，0为收起
    public int tag = 0;

    //  内容布局
    //标题布局
    private ImageView toolabr_finish_img_id;
    /**
     * teacher_work_datetext_id is the date label whose text onClick sends as "now_time".
     * teacher_work_finish_id is the overall status button coloured at the end of onSuccess.
     */
    private TextView teacher_work_datetext_id, teacher_work_finish_id;
    private ImageView teacher_work_close_id;
    //随日历一起收放的布局
    private LinearLayout homework_history_line_id;

    //点击后收放日历的布局
    private RelativeLayout teacher_work_rela2_id;
    private String time;

    //4个作业不同任务布局
    private RelativeLayout teacher_work_bookdaterela_id, teacher_work_booksrela_id, teacher_work_poemsrela_id, teacher_work_idiomsrela_id;

    //任务未布置的提示文字
    private TextView teacher_work_zuoye_id, teacher_work_zuoye_id2, teacher_work_zuoye_id3, teacher_work_zuoye_id4;
    //任务完成时间以及时间布局
    private TextView teacher_work_books_time_id, teacher_work_holiday_time_id, teacher_work_poem_time_id, teacher_work_idiom_time_id;
    /**
     * Rows holding each task's finish time; visible only when that task's assigned count is above
     * zero.
     */
    private LinearLayout teacher_work_book_jieshi_line_id, teacher_work_holiday_jieshi_line_id, teacher_work_poem_jieshi_line_id, teacher_work_idiom_jieshi_line_id;
    //完成情况的几个布局
    private TextView teacher_work_book_text_yes_id, teacher_work_holiday_text_yes_id, teacher_work_poem_text_yes_id, teacher_work_idiom_text_yes_id;
    //未完成的布局以及对应文字
    private TextView teacher_work_book_count_no_id, teacher_work_holiday_count_no_id, teacher_work_poem_count_no_id, teacher_work_idiom_count_no_id;
    /**
     * Rows holding the unfinished count; visible only when work is assigned and the unfinished
     * count is above zero.
     */
    private LinearLayout teacher_work_book_line_no_id, teacher_work_holiday_line_no_id, teacher_work_poem_line_no_id, teacher_work_idiom_line_no_id;
    //布置的个数以及对应的布局
    private TextView teacher_work_books_sum_id, teacher_work_holiday_sum_id, teacher_work_poem_sum_id, teacher_work_idiom_sum_id;
    /**
     * Rows holding the assigned count; visible only when that count is above zero.
     */
    private LinearLayout teacher_work_books_sum_line_id, teacher_work_holiday_sum_line_id, teacher_work_poem_sum_line_id, teacher_work_idiom_sum_line_id;
    /**
     * Phone read from preferences, an empty string when none was stored. It goes with every
     * request and to the book and holiday detail screens.
     */
    private String student_phone;

    /**
     * The preferences, the extra and every view are read before the select listener is set,
     * because that listener uses student_phone, time and the looked-up views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_work);

        // The "test" file is private to the app. A missing student_phone key yields an empty
        // string, which is still sent as the phone.
        SharedPreferences preferences = getSharedPreferences("test", MODE_PRIVATE);
        student_phone = preferences.getString("student_phone", "");

        Intent intent = getIntent();
        // Null when the caller passed no "time" extra. select() uses the extra in place of the day
        // the calendar reports when it is set up, then clears it so later picks use their date.
        time = intent.getStringExtra("time");

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        teacher_work_datetext_id = findViewById(R.id.teacher_work_datetext_id);
        teacher_work_close_id = findViewById(R.id.teacher_work_close_id);
        teacher_work_finish_id = findViewById(R.id.teacher_work_finish_id);

        homework_history_line_id = findViewById(R.id.homework_history_line_id);

        teacher_work_rela2_id = findViewById(R.id.teacher_work_rela2_id);

        teacher_work_booksrela_id = findViewById(R.id.teacher_work_booksrela_id);
        teacher_work_bookdaterela_id = findViewById(R.id.teacher_work_bookdaterela_id);
        teacher_work_poemsrela_id = findViewById(R.id.teacher_work_poemsrela_id);
        teacher_work_idiomsrela_id = findViewById(R.id.teacher_work_idiomsrela_id);

        //任务未布置的提示文字
        teacher_work_zuoye_id = findViewById(R.id.teacher_work_zuoye_id);
        teacher_work_zuoye_id2 = findViewById(R.id.teacher_work_zuoye_id2);
        teacher_work_zuoye_id3 = findViewById(R.id.teacher_work_zuoye_id3);
        teacher_work_zuoye_id4 = findViewById(R.id.teacher_work_zuoye_id4);
        //任务完成的时间
        teacher_work_books_time_id = findViewById(R.id.teacher_work_books_time_id);
        teacher_work_holiday_time_id = findViewById(R.id.teacher_work_holiday_time_id);
        teacher_work_poem_time_id = findViewById(R.id.teacher_work_poem_time_id);
        teacher_work_idiom_time_id = findViewById(R.id.teacher_work_idiom_time_id);

        //完成时间及其布局
        teacher_work_book_jieshi_line_id = findViewById(R.id.teacher_work_book_jieshi_line_id);
        teacher_work_holiday_jieshi_line_id = findViewById(R.id.teacher_work_holiday_jieshi_line_id);
        teacher_work_poem_jieshi_line_id = findViewById(R.id.teacher_work_poem_jieshi_line_id);
        teacher_work_idiom_jieshi_line_id = findViewById(R.id.teacher_work_idiom_jieshi_line_id);

        //完成情况的几个布局
        teacher_work_book_text_yes_id = findViewById(R.id.teacher_work_book_text_yes_id);
        teacher_work_holiday_text_yes_id = findViewById(R.id.teacher_work_holiday_text_yes_id);
        teacher_work_poem_text_yes_id = findViewById(R.id.teacher_work_poem_text_yes_id);
        teacher_work_idiom_text_yes_id = findViewById(R.id.teacher_work_idiom_text_yes_id);
        //未完成的布局以及对应文字
        teacher_work_book_count_no_id = findViewById(R.id.teacher_work_book_count_no_id);
        teacher_work_holiday_count_no_id = findViewById(R.id.teacher_work_holiday_count_no_id);
        teacher_work_poem_count_no_id = findViewById(R.id.teacher_work_poem_count_no_id);
        teacher_work_idiom_count_no_id = findViewById(R.id.teacher_work_idiom_count_no_id);
        teacher_work_book_line_no_id = findViewById(R.id.teacher_work_book_line_no_id);
        teacher_work_holiday_line_no_id = findViewById(R.id.teacher_work_holiday_line_no_id);
        teacher_work_poem_line_no_id = findViewById(R.id.teacher_work_poem_line_no_id);
        teacher_work_idiom_line_no_id = findViewById(R.id.teacher_work_idiom_line_no_id);
        //布置的个数以及对应的布局
        teacher_work_books_sum_id = findViewById(R.id.teacher_work_books_sum_id);
        teacher_work_holiday_sum_id = findViewById(R.id.teacher_work_holiday_sum_id);
        teacher_work_poem_sum_id = findViewById(R.id.teacher_work_poem_sum_id);
        teacher_work_idiom_sum_id = findViewById(R.id.teacher_work_idiom_sum_id);
        teacher_work_books_sum_line_id = findViewById(R.id.teacher_work_books_sum_line_id);
        teacher_work_holiday_sum_line_id = findViewById(R.id.teacher_work_holiday_sum_line_id);
        teacher_work_poem_sum_line_id = findViewById(R.id.teacher_work_poem_sum_line_id);
        teacher_work_idiom_sum_line_id = findViewById(R.id.teacher_work_idiom_sum_line_id);

        //对控件设置监听
        toolabr_finish_img_id.setOnClickListener(this);

        teacher_work_booksrela_id.setOnClickListener(this);
        teacher_work_bookdaterela_id.setOnClickListener(this);
        teacher_work_poemsrela_id.setOnClickListener(this);
        teacher_work_idiomsrela_id.setOnClickListener(this);
        // This listener does not last: the end of onCreate gives this row a new one, so its taps
        // reach changge, not onClick.
        teacher_work_rela2_id.setOnClickListener(this);

        calendarView = findViewById(R.id.calendarView);
        show = findViewById(R.id.tv_calendar_show);
        calendarView.setSelectListener(new ZWCalendarView.SelectListener() {
            @Override
            public void change(int y, int m) {
                // %s prints the ints without zero padding, so a month of 7 shows as "7 月".
                show.setText(String.format("%s 年 %s 月", y, m));
            }

            @Override
            public void select(int y, int m, int d, int w) {
                // No zero padding here either: a month of 3 and a day of 7 give a label ending in
                // "-3-7", and this exact text is what the presenter receives.
                teacher_work_datetext_id.setText(String.format("%s-%s-%s", y, m, d));

                // Read back from the label, trimmed, so the stored date matches what is shown.
                teacher_work_datetext = teacher_work_datetext_id.getText().toString().trim();

                // When an extra "time" was passed in, the first select (the calendar reporting today)
                // requests that time instead, and onRestart requests it too until a day is picked.
                if (time == null) {
                    // Each pick builds a fresh presenter. The phone and date are joined to "" so
                    // they are passed as strings.
                    TeacherWorkPresenter presenter = new TeacherWorkPresenter();
                    presenter.getData("" + student_phone, "" + teacher_work_datetext);
                    presenter.setView(TeacherWork.this);
                } else {
                    // Sends the passed time in place of the reported day. This branch runs at most
                    // once per activity instance, since time is set only in onCreate and is
                    // cleared below.
                    TeacherWorkPresenter presenter = new TeacherWorkPresenter();
                    presenter.getData("" + student_phone, "" + time);
                    presenter.setView(TeacherWork.this);

                    // The label is overwritten after the request, so the "now_time" extra sent
                    // from onClick carries the passed time, not today's date.
                    teacher_work_datetext_id.setText(time);
                    teacher_work_datetext = time;
                    time = null;
                }


                // After any pick, the calendar and its companion layout are hidden. tag is left
                // unchanged.
                homework_history_line_id.setVisibility(View.INVISIBLE);
                calendarView.setVisibility(View.INVISIBLE);
            }
        });
        // Only moves the displayed month; no request is made until a day is selected.
        findViewById(R.id.calendar_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.showPreviousMonth();
            }
        });
        findViewById(R.id.calendar_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.showNextMonth();
            }
        });

        // Fixed day-to-flag entries handed to the calendar through setSignRecords. The keys are
        // zero-padded yyyy-MM-dd text, unlike the date label built in select.
        HashMap<String, Boolean> map = new HashMap<>();
        map.put("2017-07-12", true);
        map.put("2017-07-23", true);
        map.put("2017-07-24", false);
        map.put("2017-07-25", true);
        map.put("2017-08-12", false);
        map.put("2017-08-13", true);
        map.put("2017-08-14", true);
        map.put("2017-08-15", false);
        map.put("2017-08-18", false);
        map.put("2017-08-31", true);
        map.put("2017-09-05", true);
        map.put("2017-09-07", false);
        map.put("2017-09-08", false);
        map.put("2017-09-09", true);
        map.put("2017-10-09", true);
        calendarView.setSignRecords(map);

        // A view keeps a single click listener, so this replaces the one set on the row earlier in
        // onCreate, and the row now toggles the calendar.
        teacher_work_rela2_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changge();
            }
        });

    }

    /**
     * Runs on return from a detail screen so the counts reflect work done there. It uses the date
     * of the last request (the "time" extra when one was passed).
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // A new presenter is created for the repeat request, as in select.
        TeacherWorkPresenter presenter = new TeacherWorkPresenter();
        presenter.getData("" + student_phone, "" + teacher_work_datetext);
        presenter.setView(TeacherWork.this);
    }

    //    设置日历的收放
    private void changge() {
        // Each call flips tag between 0 and 1 and sets both views to match, so two taps restore
        // the starting state. INVISIBLE keeps their space in the layout.
        if (tag == 0) {
//            说明是收起状态，可以进行扩展
            homework_history_line_id.setVisibility(View.VISIBLE);
            calendarView.setVisibility(View.VISIBLE);
            tag = 1;
        } else {
//            说明是展开状态，随即进行合并状态
            homework_history_line_id.setVisibility(View.INVISIBLE);
            calendarView.setVisibility(View.INVISIBLE);
            tag = 0;
        }
    }


    /**
     * Assigned counts from the last successful response. They start at 0, so until data arrives
     * every task row only shows the "今天没有作业哦" toast.
     */
    private int t_book_num;
    private int t_holiday_num;
    private int t_tangshi_num;
    private int t_chengyu_num;

    @Override
    public void onClick(View v) {
        // A task row opens its detail screen only when its stored assigned count is not zero.
        // "now_time" is taken from the label text, which select sets to the passed time when one
        // was given.
        switch (v.getId()) {
            case R.id.toolabr_finish_img_id://关闭页面
                finish();
                break;

            case R.id.teacher_work_booksrela_id://点击书籍布置有效的时候
                if (t_book_num == 0) {
                    Toast.makeText(TeacherWork.this, "今天没有作业哦", Toast.LENGTH_SHORT).show();
                } else {
                    String now_time = teacher_work_datetext_id.getText().toString().trim();
                    Intent intent = new Intent(TeacherWork.this, TeacherBooksWork.class);
                    // The book and holiday screens also receive student_phone; the poem and idiom
                    // screens below get only the date.
                    intent.putExtra("now_time", "" + now_time);
                    intent.putExtra("student_phone", "" + student_phone);
                    startActivity(intent);
                }
                break;

            // This row is gated on t_holiday_num and opens TeacherHolidayWork.
            case R.id.teacher_work_bookdaterela_id://点击假期布置有效的时候
                if (t_holiday_num == 0) {
                    Toast.makeText(TeacherWork.this, "今天没有作业哦", Toast.LENGTH_SHORT).show();
                } else {
                    String now_time = teacher_work_datetext_id.getText().toString().trim();
                    Intent intent = new Intent(TeacherWork.this, TeacherHolidayWork.class);
                    intent.putExtra("now_time", "" + now_time);
                    intent.putExtra("student_phone", "" + student_phone);
                    startActivity(intent);
                }
                break;

            case R.id.teacher_work_poemsrela_id://点击唐诗布置有效的时候
                if (t_tangshi_num == 0) {
                    Toast.makeText(TeacherWork.this, "今天没有作业哦", Toast.LENGTH_SHORT).show();
                } else {
                    String now_time = teacher_work_datetext_id.getText().toString().trim();
                    Intent intent = new Intent(TeacherWork.this, TeacherPoemWork.class);
                    intent.putExtra("now_time", "" + now_time);
                    startActivity(intent);
                }
                break;

            case R.id.teacher_work_idiomsrela_id://点击成语布置有效的时候
                if (t_chengyu_num == 0) {
                    Toast.makeText(TeacherWork.this, "今天没有作业哦", Toast.LENGTH_SHORT).show();
                } else {
                    String now_time = teacher_work_datetext_id.getText().toString().trim();
                    Intent intent = new Intent(TeacherWork.this, TeacherIdiomWork.class);
                    intent.putExtra("now_time", "" + now_time);
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    public void onSuccess(TeacherWorkBean teacherWorkBean) {
        // Only status 200 updates the screen. Any other status toasts the response message and
        // leaves the views and stored counts as they were.
        int status = teacherWorkBean.getStatus();
        if (status == 200) {

            TeacherWorkBean.DataBean data = teacherWorkBean.getData();
            // Stored in fields because onClick gates on them later; the s_ counts below are used
            // only within this call.
            this.t_book_num = data.getT_book_num();
            this.t_holiday_num = data.getT_holiday_num();
            this.t_tangshi_num = data.getT_tangshi_num();
            this.t_chengyu_num = data.getT_chengyu_num();
            int s_book_num = data.getS_book_num();
            int s_holiday_num = data.getS_holiday_num();
            int s_tangshi_num = data.getS_tangshi_num();
            int s_chengyu_num = data.getS_chengyu_num();
            String book_over_time = data.getBook_over_time();
            String holiday_over_time = data.getHoliday_over_time();
            String tangshi_over_time = data.getTangshi_over_time();
            String chengyu_over_time = data.getChengyu_over_time();

            // Counts are joined to "" so setText receives a string. Passed as an int, TextView
            // would read the value as a resource id.
            teacher_work_books_sum_id.setText("" + t_book_num);
            teacher_work_books_time_id.setText("" + book_over_time);
            teacher_work_book_count_no_id.setText("" + s_book_num);

            teacher_work_holiday_sum_id.setText("" + t_holiday_num);
            teacher_work_holiday_time_id.setText(holiday_over_time);
            teacher_work_holiday_count_no_id.setText("" + s_holiday_num);

            teacher_work_poem_sum_id.setText("" + t_tangshi_num);
            teacher_work_poem_time_id.setText(tangshi_over_time);
            teacher_work_poem_count_no_id.setText("" + s_tangshi_num);

            teacher_work_idiom_sum_id.setText("" + t_chengyu_num);
            teacher_work_idiom_time_id.setText(chengyu_over_time);
            teacher_work_idiom_count_no_id.setText("" + s_chengyu_num);


            // Book row rules. Zero assigned shows only the not-set hint. Above zero shows the sum,
            // the finish time and the unfinished row, then swaps the unfinished row for the done
            // text when s_book_num is 0. Example: t_book_num 2 and s_book_num 1 show sum 2, the
            // finish time and unfinished 1, with the done text hidden. A negative count matches
            // neither branch and leaves the row unchanged.
            if (t_book_num == 0) {
//                    今日作业书籍布置为0，
                teacher_work_zuoye_id.setVisibility(View.VISIBLE);
                teacher_work_book_jieshi_line_id.setVisibility(View.INVISIBLE);
                teacher_work_books_sum_line_id.setVisibility(View.INVISIBLE);
                teacher_work_book_line_no_id.setVisibility(View.INVISIBLE);
                teacher_work_book_text_yes_id.setVisibility(View.INVISIBLE);
            } else if (t_book_num > 0) {
//                    今日作业书籍布置大于0
                teacher_work_zuoye_id.setVisibility(View.INVISIBLE);
                teacher_work_book_text_yes_id.setVisibility(View.INVISIBLE);
                teacher_work_book_jieshi_line_id.setVisibility(View.VISIBLE);
                teacher_work_books_sum_line_id.setVisibility(View.VISIBLE);
                teacher_work_book_line_no_id.setVisibility(View.VISIBLE);

                if (s_book_num == 0) {
//                        今日作业书籍未完成为0
                    teacher_work_book_text_yes_id.setVisibility(View.VISIBLE);
                    teacher_work_book_line_no_id.setVisibility(View.INVISIBLE);
                } else if (s_book_num > 0) {
//                        今日作业书籍未完成大于0
                    teacher_work_book_text_yes_id.setVisibility(View.INVISIBLE);
                    teacher_work_book_line_no_id.setVisibility(View.VISIBLE);
                }

            }

            // Same rules as the book row, for the holiday counts and teacher_work_zuoye_id2.
            if (t_holiday_num == 0) {
//                    今日作业假期布置为0，
                teacher_work_zuoye_id2.setVisibility(View.VISIBLE);
                teacher_work_holiday_jieshi_line_id.setVisibility(View.INVISIBLE);
                teacher_work_holiday_sum_line_id.setVisibility(View.INVISIBLE);
                teacher_work_holiday_line_no_id.setVisibility(View.INVISIBLE);
                teacher_work_holiday_text_yes_id.setVisibility(View.INVISIBLE);
            } else if (t_holiday_num > 0) {
//                    今日作业假期布置大于0
                teacher_work_zuoye_id2.setVisibility(View.INVISIBLE);
                teacher_work_holiday_text_yes_id.setVisibility(View.INVISIBLE);
                teacher_work_holiday_jieshi_line_id.setVisibility(View.VISIBLE);
                teacher_work_holiday_sum_line_id.setVisibility(View.VISIBLE);
                teacher_work_holiday_line_no_id.setVisibility(View.VISIBLE);

                if (s_holiday_num == 0) {
//                        今日作业假期未完成为0
                    teacher_work_holiday_text_yes_id.setVisibility(View.VISIBLE);
                    teacher_work_holiday_line_no_id.setVisibility(View.INVISIBLE);
                } else if (s_holiday_num > 0) {
//                        今日作业假期未完成大于0
                    teacher_work_holiday_text_yes_id.setVisibility(View.INVISIBLE);
                    teacher_work_holiday_line_no_id.setVisibility(View.VISIBLE);
                }
            }

            // Same rules as the book row, for the poem counts and teacher_work_zuoye_id3.
            if (t_tangshi_num == 0) {
//                    今日作业唐诗布置为0，
                teacher_work_zuoye_id3.setVisibility(View.VISIBLE);
                teacher_work_poem_jieshi_line_id.setVisibility(View.INVISIBLE);
                teacher_work_poem_sum_line_id.setVisibility(View.INVISIBLE);
                teacher_work_poem_line_no_id.setVisibility(View.INVISIBLE);
                teacher_work_poem_text_yes_id.setVisibility(View.INVISIBLE);
            } else if (t_tangshi_num > 0) {
//                    今日作业唐诗布置大于0
                teacher_work_zuoye_id3.setVisibility(View.INVISIBLE);
                teacher_work_poem_text_yes_id.setVisibility(View.INVISIBLE);
                teacher_work_poem_jieshi_line_id.setVisibility(View.VISIBLE);
                teacher_work_poem_sum_line_id.setVisibility(View.VISIBLE);
                teacher_work_poem_line_no_id.setVisibility(View.VISIBLE);

                if (s_tangshi_num == 0) {
//                        今日作业唐诗未完成为0
                    teacher_work_poem_text_yes_id.setVisibility(View.VISIBLE);
                    teacher_work_poem_line_no_id.setVisibility(View.INVISIBLE);
                } else if (s_tangshi_num > 0) {
//                        今日作业唐诗未完成大于0
                    teacher_work_poem_text_yes_id.setVisibility(View.INVISIBLE);
                    teacher_work_poem_line_no_id.setVisibility(View.VISIBLE);
                }
            }

            // Same rules as the book row, for the idiom counts and teacher_work_zuoye_id4.
            if (t_chengyu_num == 0) {
//                    今日作业成语布置为0，
                teacher_work_zuoye_id4.setVisibility(View.VISIBLE);
                teacher_work_idiom_jieshi_line_id.setVisibility(View.INVISIBLE);
                teacher_work_idiom_sum_line_id.setVisibility(View.INVISIBLE);
                teacher_work_idiom_line_no_id.setVisibility(View.INVISIBLE);
                teacher_work_idiom_text_yes_id.setVisibility(View.INVISIBLE);
            } else if (t_chengyu_num > 0) {
//                    今日作业成语布置大于0
                teacher_work_zuoye_id4.setVisibility(View.INVISIBLE);
                teacher_work_idiom_text_yes_id.setVisibility(View.INVISIBLE);
                teacher_work_idiom_jieshi_line_id.setVisibility(View.VISIBLE);
                teacher_work_idiom_sum_line_id.setVisibility(View.VISIBLE);
                teacher_work_idiom_line_no_id.setVisibility(View.VISIBLE);

                if (s_chengyu_num == 0) {
//                        今日作业成语未完成为0
                    teacher_work_idiom_text_yes_id.setVisibility(View.VISIBLE);
                    teacher_work_idiom_line_no_id.setVisibility(View.INVISIBLE);
                } else if (s_chengyu_num > 0) {
//                        今日作业成语未完成大于0
                    teacher_work_idiom_text_yes_id.setVisibility(View.INVISIBLE);
                    teacher_work_idiom_line_no_id.setVisibility(View.VISIBLE);
                }
            }

//                    设置整体的完成状态
            if (t_book_num == 0 && t_holiday_num == 0 && t_tangshi_num == 0 && t_chengyu_num == 0) {
                teacher_work_finish_id.setBackgroundResource(R.drawable.buttongray);
                teacher_work_finish_id.setText("未布置");
            } else {
                if (s_book_num == 0 && s_holiday_num == 0 && s_tangshi_num == 0 && s_chengyu_num == 0) {
                    teacher_work_finish_id.setBackgroundResource(R.drawable.buttongreen);
                    teacher_work_finish_id.setText("已完成");
                } else {
                    teacher_work_finish_id.setBackgroundResource(R.drawable.buttonread);
                    teacher_work_finish_id.setText("未完成");
                }
            }
        } else {
            // getMsg is joined to "", so a null message shows as the text "null".
            Toast.makeText(TeacherWork.this, "" + teacherWorkBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Leaves the screen as it was: the counts and visibility from the last successful response
     * stay, and no message is shown.
     */
    @Override
    public void onFailed(String e) {

    }
}
