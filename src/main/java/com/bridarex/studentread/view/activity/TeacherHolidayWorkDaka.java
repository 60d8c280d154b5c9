/*
 * Records reading progress, as page ranges, for one chapter whose page range, book, chapter and
 * homework ids come from the launching intent. onCreate loads the check-in history. onSuccess
 * fills the history list and puts the next start page in the start field, or switches to the
 * finished state once the chapter's last page is reached. A tap on the check-in button checks the
 * typed end page against that start and the chapter's last page, then sends the range. A
 * successful send in onTwoSuccess calls onRestart, which loads the history again.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.TeacherBooksWorkHistoryBean;
import com.bridarex.studentread.model.bean.TeacherHolidayWorkDakaBean;
import com.bridarex.studentread.model.bean.TeacherHolidayWorkHistoryBean;
import com.bridarex.studentread.presenter.TeacherHolidayWorkDakaPresenter;
import com.bridarex.studentread.presenter.TeacherHolidayWorkHistoryPresenter;
import com.bridarex.studentread.view.adapter.TeacherBookWorkHistoryAdapter;
import com.bridarex.studentread.view.adapter.TeacherHolidayWorkHistoryAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.util.List;

public class TeacherHolidayWorkDaka extends BaseActivity implements View.OnClickListener, IShowView<TeacherHolidayWorkHistoryBean>, ITwoView<TeacherHolidayWorkDakaBean> {

    private ImageView toolabr_finish_img_id;
    private TextView teacher_holiday_work_daka_zhangjie_id;
    private TextView teacher_holiday_work_daka_start_id;
    private TextView teacher_holiday_work_daka_end_id;
    private TextView teacher_holiday_work_daka_editstart_id;
    private EditText teacher_holiday_work_daka_editend_id;
    private TextView teacher_holiday_work_daka_daka_id;
    private RecyclerView teacher_holiday_work_daka_history_rev_id;
    private String book_desc;
    private String student_phone;
    private TeacherBookWorkHistoryAdapter teacherBookWorkHistoryAdapter;
    private List<TeacherBooksWorkHistoryBean.DataBean.TeacherBean> teacher;
    private int book_id;
    private int directory_id;
    /**
     * Chapter page range from the intent; the end is shown as text, and that text is parsed back
     * as the upper bound for the typed end page and for the finished check.
     */
    private int start_page;
    private int end_page;
    private int homework_id;
    private TeacherHolidayWorkHistoryAdapter teacherHolidayWorkHistoryAdapter;
    /**
     * Parsed page numbers from the latest tap; they are compared only after all three fields have
     * parsed on that tap.
     */
    private int edit_start_page;
    private int edit_end_page;
    private int total_end_page;
    private RelativeLayout teacher_holiday_work_daka_rela_id;
    private RelativeLayout teacher_holiday_work_daka_rela_id2;
    /**
     * End page of the first history record, 0 until a non-empty history arrives; an empty history
     * later leaves it at its previous value.
     */
    private int end_page1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_holiday_work_daka);
        Intent intent = getIntent();
        book_desc = intent.getStringExtra("book_desc");
        student_phone = intent.getStringExtra("student_phone");
        book_id = intent.getIntExtra("book_id", 0);
        directory_id = intent.getIntExtra("directory_id", 0);
        start_page = intent.getIntExtra("start_page", 0);
        end_page = intent.getIntExtra("end_page", 0);
        // Ids default to 0 when the extra is absent and are sent as text in the history and
        // check-in requests.
        homework_id = intent.getIntExtra("homework_id", 0);

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        teacher_holiday_work_daka_zhangjie_id = findViewById(R.id.teacher_holiday_work_daka_zhangjie_id);
        teacher_holiday_work_daka_start_id = findViewById(R.id.teacher_holiday_work_daka_start_id);
        teacher_holiday_work_daka_end_id = findViewById(R.id.teacher_holiday_work_daka_end_id);
        teacher_holiday_work_daka_editstart_id = findViewById(R.id.teacher_holiday_work_daka_editstart_id);
        teacher_holiday_work_daka_editend_id = findViewById(R.id.teacher_holiday_work_daka_editend_id);
        teacher_holiday_work_daka_daka_id = findViewById(R.id.teacher_holiday_work_daka_daka_id);
        teacher_holiday_work_daka_history_rev_id = findViewById(R.id.teacher_holiday_work_daka_history_rev_id);
        teacher_holiday_work_daka_rela_id = findViewById(R.id.teacher_holiday_work_daka_rela_id);
        teacher_holiday_work_daka_rela_id2 = findViewById(R.id.teacher_holiday_work_daka_rela_id2);


        teacher_holiday_work_daka_zhangjie_id.setText(book_desc);
        teacher_holiday_work_daka_start_id.setText("" + start_page);
        teacher_holiday_work_daka_end_id.setText("" + end_page);


        toolabr_finish_img_id.setOnClickListener(this);
        teacher_holiday_work_daka_daka_id.setOnClickListener(this);


        teacherHolidayWorkHistoryAdapter = new TeacherHolidayWorkHistoryAdapter(this);
        teacher_holiday_work_daka_history_rev_id.setLayoutManager(new LinearLayoutManager(this));


        // Initial history load; the start field stays empty until onSuccess fills it.
        TeacherHolidayWorkHistoryPresenter presenter = new TeacherHolidayWorkHistoryPresenter();
        presenter.getData("" + student_phone, "" + book_id, "" + directory_id);
        presenter.setView(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.teacher_holiday_work_daka_daka_id:
                //获取开始页码和结束页码
                String editstart = teacher_holiday_work_daka_editstart_id.getText().toString().trim();
                // The variable total_end holds the text of the chapter's last page, which serves as
                // the upper bound below.
                String total_end = teacher_holiday_work_daka_end_id.getText().toString().trim();
                String end = teacher_holiday_work_daka_editend_id.getText().toString().trim();
                // A field that is not a number (the start before the history has come, or an end
                // too large for an int) refuses the page. The empty check below handles a blank end.
                try {
                    edit_start_page = Integer.parseInt(editstart);
                    total_end_page = Integer.parseInt(total_end);
                    edit_end_page = Integer.parseInt(end);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    if (end.length() != 0) {
                        Toast.makeText(this, "您输入的页码有误", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                // Reached only when all three fields parsed or the end field is blank, so the
                // comparisons below use values from this tap.
                if (end.length() == 0) {
                    Toast.makeText(this, "页码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Example with start field 9 and chapter end 20: an end of 8 or 21 is refused,
                    // while 15 is accepted.
                    if (edit_end_page < edit_start_page) {
                        Toast.makeText(this, "您输入的页码有误", Toast.LENGTH_SHORT).show();
                    } else if (edit_end_page > total_end_page) {
                        Toast.makeText(this, "您输入的页码有误", Toast.LENGTH_SHORT).show();
                    } else {

                        // Reaching the last page switches to the finished state right away, before
                        // the server answers; otherwise the end field is cleared for the next
                        // entry. In both cases the typed start and end text are sent.
                        if (total_end.equals(end)) {
                            teacher_holiday_work_daka_rela_id.setVisibility(View.INVISIBLE);
                            teacher_holiday_work_daka_rela_id2.setVisibility(View.VISIBLE);
                            teacher_holiday_work_daka_daka_id.setVisibility(View.INVISIBLE);
                        }else {
                            teacher_holiday_work_daka_editend_id.setText("");
                        }

                        TeacherHolidayWorkDakaPresenter presenter = new TeacherHolidayWorkDakaPresenter();
                        presenter.getData("" + student_phone, "" + homework_id, "" + directory_id, "" + editstart, "" + end);
                        presenter.setView(this);
                    }
                }


                break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();

        TeacherHolidayWorkHistoryPresenter presenter = new TeacherHolidayWorkHistoryPresenter();
        presenter.getData("" + student_phone, "" + book_id, "" + directory_id);
        presenter.setView(this);
    }

    @Override
    public void onSuccess(TeacherHolidayWorkHistoryBean teacherHolidayWorkHistoryBean) {
        if (teacherHolidayWorkHistoryBean.getStatus() == 200) {
            teacherHolidayWorkHistoryAdapter.setList(teacherHolidayWorkHistoryBean.getData().getDoCard());
            teacher_holiday_work_daka_history_rev_id.setAdapter(teacherHolidayWorkHistoryAdapter);

            // The next start is the page after the first record's end, or the chapter's start when
            // there are no records or that end is 0. Example: start_page 1 and a first record
            // ending at 8 put 9 in the start field.
            if (teacherHolidayWorkHistoryBean.getData().getDoCard().size()==0){
                teacher_holiday_work_daka_editstart_id.setText(""+start_page);
            }else {
                end_page1 = teacherHolidayWorkHistoryBean.getData().getDoCard().get(0).getEnd_page();
                if (end_page1 == 0) {
                    teacher_holiday_work_daka_editstart_id.setText("" + start_page);
                } else {
                    teacher_holiday_work_daka_editstart_id.setText("" + (end_page1 + 1));
                }
            }

            // all pages read: hide the input and show the finished state
            String end = teacher_holiday_work_daka_end_id.getText().toString().trim();
            // The end text was set from end_page in onCreate, so it parses. When the first
            // record's end equals it, the input rows and button are hidden just as onClick does on
            // the last page.
            Integer end_1 = Integer.valueOf(end);
           if (end_page1 == end_1){
              teacher_holiday_work_daka_rela_id.setVisibility(View.INVISIBLE);
              teacher_holiday_work_daka_rela_id2.setVisibility(View.VISIBLE);
              teacher_holiday_work_daka_daka_id.setVisibility(View.INVISIBLE);
           }

        } else {
            Toast.makeText(this, "" + teacherHolidayWorkHistoryBean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailed(String s) {

    }

    @Override
    public void onTwoSuccess(TeacherHolidayWorkDakaBean teacherHolidayWorkDakaBean) {
        if (teacherHolidayWorkDakaBean.getStatus() == 200) {
            // Success reloads the history, which refreshes the list and recomputes the start
            // field.
            onRestart();
        } else {
            Toast.makeText(this, "" + teacherHolidayWorkDakaBean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onTwoFailed(String s) {

    }
}
