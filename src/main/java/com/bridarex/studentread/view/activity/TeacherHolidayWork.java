/*
 * Lists the holiday assignments for the student phone and date passed in the launching intent,
 * fetching them again from the presenter each time the screen resumes. Tapping a row opens
 * TeacherHolidayWorkSon for that book, passing on the book_id, the homework_id and the same
 * student phone. The list field and the adapter are filled together in onSuccess, and the adapter
 * is attached only there, so the click handler always indexes a loaded list.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.TeacherHolidayWorkBean;
import com.bridarex.studentread.presenter.TeacherHolidayWorkPresenter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.adapter.TeacherHolidayWorkAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;

import java.util.List;

public class TeacherHolidayWork extends BaseActivity implements IShowView<TeacherHolidayWorkBean> {

    private ImageView toolabr_finish_img_id;
    private RecyclerView teacher_holiday_work_rev_id;
    private TeacherHolidayWorkAdapter teacherHolidayWorkAdapter;
    private String student_phone;
    private String now_time;
    /**
     * Entries of the last successful response, null until the first one; positions from item
     * clicks index into this list.
     */
    private List<TeacherHolidayWorkBean.DataBean.BookBean> book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_holiday_work);

        Intent intent = getIntent();
        student_phone = intent.getStringExtra("student_phone");
        now_time = intent.getStringExtra("now_time");

        teacher_holiday_work_rev_id = findViewById(R.id.teacher_holiday_work_rev_id);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        teacherHolidayWorkAdapter = new TeacherHolidayWorkAdapter(this);
        teacher_holiday_work_rev_id.setLayoutManager(new LinearLayoutManager(this));


        teacherHolidayWorkAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int book_id = book.get(position).getBook_id();
                int homework_id = book.get(position).getHomework_id();

                // The phone is passed through unchanged so the child screen queries for the same
                // student.
                Intent intent = new Intent(TeacherHolidayWork.this,TeacherHolidayWorkSon.class);
                intent.putExtra("student_phone", student_phone);
                intent.putExtra("book_id", book_id);
                intent.putExtra("homework_id", homework_id);
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume so the list reflects changes made on the child screens; a
        // missing intent extra is sent as the text "null" by the string concatenation.
        TeacherHolidayWorkPresenter presenter = new TeacherHolidayWorkPresenter();
        presenter.getData(""+student_phone,""+now_time);
        presenter.setView(this);
    }

    @Override
    public void onSuccess(TeacherHolidayWorkBean teacherHolidayWorkBean) {
        // Only status 200 replaces the list; any other status keeps what is shown and displays the
        // server message.
        if (teacherHolidayWorkBean.getStatus() == 200) {
            book = teacherHolidayWorkBean.getData().getBook();
            teacherHolidayWorkAdapter.setList(teacherHolidayWorkBean.getData().getBook());
            teacher_holiday_work_rev_id.setAdapter(teacherHolidayWorkAdapter);
        } else {
            Toast.makeText(this, "" + teacherHolidayWorkBean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailed(String s) {

    }
}
