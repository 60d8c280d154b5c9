/*
 * Lists the books of a student's assigned work and opens the detail screen for a tapped book.
 * student_phone and now_time come from the intent and go to TeacherBooksWorkPresenter, which
 * reports back through onSuccess or onFailed. onSuccess keeps the book list and hands the same
 * list to the adapter. A request is sent from onCreate and from every onStart, so the list is
 * loaded again whenever the screen comes back into view.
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
import com.bridarex.studentread.model.bean.TeacherBooksWorkBean;
import com.bridarex.studentread.presenter.TeacherBooksWorkPresenter;
import com.bridarex.studentread.view.adapter.BooksDetailsListAdapter;
import com.bridarex.studentread.view.adapter.TeacherBooksWorkAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;

import java.util.List;

public class TeacherBooksWork extends BaseActivity implements  IShowView<TeacherBooksWorkBean>{

    private String student_phone;
    private String now_time;
    private RecyclerView teacher_books_work_rev_id;
    private ImageView toolabr_finish_img_id;
    private TeacherBooksWorkAdapter teacherbooksWorkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_books_work);

        Intent intent = getIntent();
        student_phone = intent.getStringExtra("student_phone");
        now_time = intent.getStringExtra("now_time");

        teacher_books_work_rev_id = findViewById(R.id.teacher_books_work_rev_id);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);

        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Called directly here, so onCreate sends this request and its own below, and the system's
        // onStart after onCreate sends another.
        onStart();

        teacherbooksWorkAdapter = new TeacherBooksWorkAdapter(this);
        teacher_books_work_rev_id.setLayoutManager(new LinearLayoutManager(this));

        TeacherBooksWorkPresenter teacherBooksWorkPresenter = new TeacherBooksWorkPresenter();
        // Appending an empty string turns a missing extra into the text null rather than a null
        // argument.
        teacherBooksWorkPresenter.getData(student_phone +"",now_time +"");
        teacherBooksWorkPresenter.setView(this);

        teacherbooksWorkAdapter.setOnItemClickListener(new BooksDetailsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Items exist only after onSuccess, which fills book and the adapter from the same
                // response, so postion indexes book.
                int book_id = book.get(postion).getBook_id();
                Intent intent = new Intent(TeacherBooksWork.this,TeacherBooksWorkSon.class);
                intent.putExtra("books_id",book_id);
                intent.putExtra("now_time",now_time);
                TeacherBooksWork.this.startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });



    }

    private List<TeacherBooksWorkBean.DataBean.BookBean> book;

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every return to this screen, for example back from TeacherBooksWorkSon, so the
        // list is fetched fresh.
        TeacherBooksWorkPresenter teacherBooksWorkPresenter = new TeacherBooksWorkPresenter();
        teacherBooksWorkPresenter.getData(student_phone +"",now_time +"");
        teacherBooksWorkPresenter.setView(this);
    }

    @Override
    public void onSuccess(TeacherBooksWorkBean teacherBooksWorkBean) {
        // Any status other than 200 shows the server's message instead and leaves the list as it
        // was.
        if(teacherBooksWorkBean.getStatus() == 200){
            book = teacherBooksWorkBean.getData().getBook();
            teacherbooksWorkAdapter.setList(teacherBooksWorkBean.getData().getBook());
            // The adapter is attached only here, so the list stays empty until the first
            // successful response.
            teacher_books_work_rev_id.setAdapter(teacherbooksWorkAdapter);
        }else{

            Toast.makeText(TeacherBooksWork.this, teacherBooksWorkBean.getMsg() + "", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Failed requests change nothing on screen.
     */
    @Override
    public void onFailed(String error) {

    }
}
