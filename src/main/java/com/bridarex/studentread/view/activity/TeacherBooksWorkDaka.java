/*
 * Records the pages a student has read for one homework item and shows earlier records. The intent
 * gives the student phone, homework_id, a section text and the assigned start and end pages;
 * TeacherBooksWorkHistoryPresenter then loads the history, and onSuccess fills the list and sets
 * the next start page. A tap on the check-in button validates the typed end page against that
 * start and the assigned end before TeacherBooksWorkDakaPresenter sends it, and a successful send
 * calls onRestart to reload the history. Once the recorded end equals the assigned end, the input
 * row and button are hidden and the second layout is shown.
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
import com.bridarex.studentread.model.bean.TeacherBooksWorkDakaBean;
import com.bridarex.studentread.model.bean.TeacherBooksWorkHistoryBean;
import com.bridarex.studentread.presenter.TeacherBooksWorkDakaPresenter;
import com.bridarex.studentread.presenter.TeacherBooksWorkHistoryPresenter;
import com.bridarex.studentread.view.adapter.TeacherBookWorkHistoryAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.util.List;

public class TeacherBooksWorkDaka extends BaseActivity implements View.OnClickListener, IShowView<TeacherBooksWorkHistoryBean>,ITwoView<TeacherBooksWorkDakaBean> {

    private String student_phone;
    private int homework_id;
    /**
     * Assigned page range from the intent; 0 when an extra is missing.
     */
    private int start_page;
    private int end_page;
    private String book_desc;
    private List<TeacherBooksWorkHistoryBean.DataBean.TeacherBean> teacher;
    private ImageView toolabr_finish_img_id;
    private TextView teacher_books_work_daka_zhangjie_id;
    private TextView teacher_books_work_daka_start_id;
    private TextView teacher_books_work_daka_end_id;
    /**
     * A TextView, not an input: onSuccess writes the next start page here and onClick reads it
     * back.
     */
    private TextView teacher_books_work_daka_editstart_id;
    private EditText teacher_books_work_daka_editend_id;
    private TextView teacher_books_work_daka_daka_id;
    private RecyclerView teacher_books_work_daka_history_rev_id;
    private TeacherBookWorkHistoryAdapter teacherBookWorkHistoryAdapter;
    private RelativeLayout teacher_books_work_daka_rela_id;
    private RelativeLayout teacher_books_work_daka_rela_id2;
    /**
     * End page of the first record in the last history that had records; it is not reset when a
     * later history comes back empty.
     */
    private int s_end_page;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_books_work_daka);

        Intent intent = getIntent();
        student_phone = intent.getStringExtra("student_phone");
        homework_id = intent.getIntExtra("homework_id",0);
        book_desc = intent.getStringExtra("book_desc");
        start_page = intent.getIntExtra("start_page",0);
        end_page = intent.getIntExtra("end_page",0);

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        teacher_books_work_daka_zhangjie_id = findViewById(R.id.teacher_books_work_daka_zhangjie_id);
        teacher_books_work_daka_start_id = findViewById(R.id.teacher_books_work_daka_start_id);
        teacher_books_work_daka_end_id = findViewById(R.id.teacher_books_work_daka_end_id);
        teacher_books_work_daka_editstart_id = findViewById(R.id.teacher_books_work_daka_editstart_id);
        teacher_books_work_daka_editend_id = findViewById(R.id.teacher_books_work_daka_editend_id);
        teacher_books_work_daka_daka_id = findViewById(R.id.teacher_books_work_daka_daka_id);
        teacher_books_work_daka_history_rev_id = findViewById(R.id.teacher_books_work_daka_history_rev_id);
        teacher_books_work_daka_rela_id = findViewById(R.id.teacher_books_work_daka_rela_id);
        teacher_books_work_daka_rela_id2 = findViewById(R.id.teacher_books_work_daka_rela_id2);

        teacher_books_work_daka_zhangjie_id.setText(book_desc);
        teacher_books_work_daka_start_id.setText(start_page +"");
        // end_page is shown as text and read back from this view as the upper limit in onClick and
        // onSuccess.
        teacher_books_work_daka_end_id.setText(end_page +"");

        toolabr_finish_img_id.setOnClickListener(this);
        teacher_books_work_daka_daka_id.setOnClickListener(this);

        teacherBookWorkHistoryAdapter = new TeacherBookWorkHistoryAdapter(this);
        teacher_books_work_daka_history_rev_id.setLayoutManager(new LinearLayoutManager(this));

        TeacherBooksWorkHistoryPresenter teacherBooksWorkHistoryPresenter = new TeacherBooksWorkHistoryPresenter();
        teacherBooksWorkHistoryPresenter.getData(student_phone+"",homework_id+"");
        teacherBooksWorkHistoryPresenter.setView(this);

    }

    /**
     * These are fields; a value that fails to parse refuses the page instead of reaching the
     * checks below.
     */
    private int inputStartPage;
    private int endPageLimit;
    private int inputEndPage;

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.teacher_books_work_daka_daka_id:

                String start = teacher_books_work_daka_editstart_id.getText().toString().trim();
                String end = teacher_books_work_daka_end_id.getText().toString().trim();
                String edend = teacher_books_work_daka_editend_id.getText().toString().trim();

                // All three are parsed in one try. A field that is not a number (the start before
                // the history has come, or a page too large for an int) refuses the page; an empty
                // one is left to the empty check below.
                try {
                    inputStartPage = Integer.parseInt(start);
                    endPageLimit = Integer.parseInt(end);
                    inputEndPage = Integer.parseInt(edend);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // An empty end page is not reported here; execution goes on to the empty check
                    // below.
                    if (edend.length() != 0) {
                        Toast.makeText(TeacherBooksWorkDaka.this, "您输入的页码有误", Toast.LENGTH_SHORT).show();
                        // This break leaves the switch, so nothing is sent.
                        break;
                    }
                }

                // Example with start 11 and limit 30: an entry of 9 is below the start and 31 is
                // above the limit, so both are refused; 20 passes, the box is cleared and pages 11
                // to 20 are sent; 30 equals the limit and hides the input instead.
                if(edend.length() == 0){
                    Toast.makeText(TeacherBooksWorkDaka.this, "页码不能为空", Toast.LENGTH_SHORT).show();
                }else if(inputEndPage<inputStartPage){
                    Toast.makeText(TeacherBooksWorkDaka.this, "您输入的页码有误", Toast.LENGTH_SHORT).show();

                }else if(inputEndPage>endPageLimit){
                    Toast.makeText(TeacherBooksWorkDaka.this, "您输入的页码有误", Toast.LENGTH_SHORT).show();

                }else{

                    // Compared as the shown text and the typed text; equal text means the last
                    // page is reached, so the input is hidden before the reload confirms it.
                    if(end.equals(edend)){
                        teacher_books_work_daka_rela_id.setVisibility(View.INVISIBLE);
                        teacher_books_work_daka_rela_id2.setVisibility(View.VISIBLE);
                        teacher_books_work_daka_daka_id.setVisibility(View.INVISIBLE);
                    }else{
                        teacher_books_work_daka_editend_id.setText("");
                    }

                    TeacherBooksWorkDakaPresenter teacherBooksWorkDakaPresenter = new TeacherBooksWorkDakaPresenter();
                    // The start page is sent as the displayed text, and the end as typed.
                    teacherBooksWorkDakaPresenter.getData( student_phone +"",homework_id+"",start +"",edend +"");
                    teacherBooksWorkDakaPresenter.setView(this);
                }

                break;


        }
    }

    /**
     * Also called directly from onTwoSuccess; each call fetches the history again, which
     * recomputes the start page.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        TeacherBooksWorkHistoryPresenter teacherBooksWorkHistoryPresenter = new TeacherBooksWorkHistoryPresenter();
        teacherBooksWorkHistoryPresenter.getData(student_phone+"",homework_id+"");
        teacherBooksWorkHistoryPresenter.setView(this);

    }

    @Override
    public void onSuccess(TeacherBooksWorkHistoryBean teacherBooksWorkHistoryBean) {
        if(teacherBooksWorkHistoryBean.getStatus() == 200){

            teacher = teacherBooksWorkHistoryBean.getData().getTeacher();
            teacherBookWorkHistoryAdapter.setList(teacherBooksWorkHistoryBean.getData().getStudent());
            teacher_books_work_daka_history_rev_id.setAdapter(teacherBookWorkHistoryAdapter);

            // No records means the next reading starts at the assigned start page.
            if(teacherBooksWorkHistoryBean.getData().getStudent().size() == 0){

                teacher_books_work_daka_editstart_id.setText(start_page +"");

            }else{
                // Example: a first record ending at 20 makes the next start 21; an end page of 0
                // is treated like no record.
                s_end_page = teacherBooksWorkHistoryBean.getData().getStudent().get(0).getS_end_page();
                if(s_end_page == 0){
                    teacher_books_work_daka_editstart_id.setText(start_page +"");
                }else{
                    teacher_books_work_daka_editstart_id.setText((s_end_page+1) +"");
                }

            }
            // This local shadows the field and parses the displayed end; unboxing makes the
            // comparison below numeric.
            Integer end_page = Integer.valueOf(teacher_books_work_daka_end_id.getText().toString().trim());
            // When the assigned end has been reached, the same hiding as in onClick is applied on
            // each load, so the screen opens in the finished state.
            if(s_end_page == end_page){
                teacher_books_work_daka_rela_id.setVisibility(View.INVISIBLE);
                teacher_books_work_daka_rela_id2.setVisibility(View.VISIBLE);
                teacher_books_work_daka_daka_id.setVisibility(View.INVISIBLE);

            }
        }else{

            // Appending an empty string shows the text null when the server sends no message.
            Toast.makeText(TeacherBooksWorkDaka.this, teacherBooksWorkHistoryBean.getMsg() + "", Toast.LENGTH_SHORT).show();

        }
    }
    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onTwoSuccess(TeacherBooksWorkDakaBean teacherBooksWorkDakaBean) {
        if(teacherBooksWorkDakaBean.getStatus() == 200){

            // Reloads the history so the new record and the next start page appear.
            onRestart();
        }else{
            Toast.makeText(TeacherBooksWorkDaka.this, teacherBooksWorkDakaBean.getMsg() + "", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Failed check-ins leave the screen unchanged.
     */
    @Override
    public void onTwoFailed(String error) {

    }


}
