/*
 * Shows the items of one holiday homework book for a student and opens TeacherHolidayWorkDaka when
 * an item is tapped. onCreate reads book_id, homework_id and student_phone from the launching
 * Intent, then sets up the back button and the list click. onResume asks
 * TeacherHolidayWorkSonPresenter for data each time the screen resumes. onTwoSuccess stores the
 * returned book list and hands it to the adapter. The click handler reads that stored list by
 * adapter position, so it relies on onTwoSuccess having filled it from the same response the
 * adapter shows.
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
import com.bridarex.studentread.model.bean.TeacherHolidayWorkSonBean;
import com.bridarex.studentread.presenter.TeacherHolidayWorkSonPresenter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.adapter.TeacherHolidayWorkAdapterSon;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.util.List;

public class TeacherHolidayWorkSon  extends BaseActivity implements ITwoView<TeacherHolidayWorkSonBean> {


    private TeacherHolidayWorkAdapterSon teacherHolidayWorkAdapterSon;
    private RecyclerView teacher_holiday_work_son_rev_id;
    /**
     * Read from the "book_id" extra, where getIntExtra yields 0 if the extra is absent, and sent
     * to the presenter as text.
     */
    private int books_id;
    private String student_phone;
    /**
     * Rows of the last successful response, indexed by adapter position in the click handler;
     * stays null until onTwoSuccess sees status 200.
     */
    private List<TeacherHolidayWorkSonBean.DataBean.BookBean> book;
    private int homework_id;
    private ImageView toolabr_finish_img_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_holiday_work_son);
        Intent intent = getIntent();
        books_id = intent.getIntExtra("book_id", 0);
        homework_id = intent.getIntExtra("homework_id", 0);
        student_phone = intent.getStringExtra("student_phone");
        teacher_holiday_work_son_rev_id = findViewById(R.id.teacher_holiday_work_son_rev_id);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //适配器
        teacherHolidayWorkAdapterSon = new TeacherHolidayWorkAdapterSon(this);
        //布局管理器
        teacher_holiday_work_son_rev_id.setLayoutManager(new LinearLayoutManager(this));
        //点击事件
        teacherHolidayWorkAdapterSon.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each value comes from the row at the tapped position and is forwarded unchanged
                // as an extra, together with this screen's homework_id and student_phone.
                int book_id = book.get(position).getBook_id();
                int directory_id = book.get(position).getDirectory_id();
                String book_desc = book.get(position).getBook_desc();
                int start_page = book.get(position).getStart_page();
                int end_page = book.get(position).getEnd_page();
                Intent intent = new Intent(TeacherHolidayWorkSon.this,TeacherHolidayWorkDaka.class);
                intent.putExtra("book_id",book_id);
                intent.putExtra("homework_id",homework_id);
                intent.putExtra("directory_id",directory_id);
                intent.putExtra("student_phone",student_phone);
                intent.putExtra("book_desc",book_desc);
                intent.putExtra("start_page",start_page);
                intent.putExtra("end_page",end_page);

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
        // A new presenter is made on every resume, so the list is fetched again when the user
        // comes back from TeacherHolidayWorkDaka. String concatenation turns the int id into text
        // (12 becomes "12") and a missing phone extra into "null".
        TeacherHolidayWorkSonPresenter presenter = new TeacherHolidayWorkSonPresenter();
        presenter.getData(""+student_phone,""+books_id);
        presenter.setView(this);
    }

    @Override
    public void onTwoSuccess(TeacherHolidayWorkSonBean holidayWorkSonBean) {
        // Only status 200 updates the list; any other status keeps the current rows and shows the
        // server message, where a null message prints as "null".
        if(holidayWorkSonBean.getStatus() == 200){
            book = holidayWorkSonBean.getData().getBook();
            teacherHolidayWorkAdapterSon.setLists(holidayWorkSonBean.getData().getBook());
            // The adapter is attached only once data exists, so the RecyclerView stays empty until
            // the first successful response.
            teacher_holiday_work_son_rev_id.setAdapter(teacherHolidayWorkAdapterSon);
        }else {
            Toast.makeText(this, ""+ holidayWorkSonBean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onTwoFailed(String string) {

    }
}
