/*
 * Shows the student's school books in an XRecyclerView with pull-to-refresh and load-more. Each
 * request asks for the first num books, and num grows by ten per load-more. A successful reply
 * stores the list in book and posts a message, so handler runs setadapter. setadapter rebuilds the
 * adapter for a refresh or appends for a load-more, and isRefresh tells which kind of request is
 * pending.
 */
package com.bridarex.studentread.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.Study_FindSchoolBooksBean;
import com.bridarex.studentread.presenter.Study_SchoolBooksPresenter;
import com.bridarex.studentread.view.adapter.Study_SchoolBooksAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class SchoolBooks extends BaseActivity implements IShowView<Study_FindSchoolBooksBean> {


    private ImageView toolabr_finish_img_id;
    private XRecyclerView school_books_rev_id;
    /**
     * Total number of items requested, not a page index. It is 10 at start and after a refresh,
     * then 20, 30 and so on after each load-more, and the number of rows shown after a failed
     * request.
     */
    private int num = 10;
    /**
     * Read once from the "student_phone" preference and sent with every request; it is empty when
     * the key is missing.
     */
    private String student_phone;

    /**
     * Starts as true, so the first reply is handled like a refresh and builds the attached
     * adapter.
     */
    private boolean isRefresh = true;
    private Study_SchoolBooksAdapter study_schoolBooksAdapter;
    private List<Study_FindSchoolBooksBean.DataBean.BookBean> book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_books);

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        school_books_rev_id = findViewById(R.id.school_books_rev_id);

        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Not attached to the list yet; setadapter replaces it with a new, attached adapter on
        // each successful refresh.
        study_schoolBooksAdapter = new Study_SchoolBooksAdapter(this);
        school_books_rev_id.setLayoutManager(new LinearLayoutManager(this));

        SharedPreferences sp = getSharedPreferences("test",MODE_PRIVATE); //创建或读取一个sp，第二个参数表示权限
        student_phone = sp.getString("student_phone",""); //返回我保存的key为student_phone的值，若没有返回“”空字符串

        Study_SchoolBooksPresenter study_schoolBooksPresenter = new Study_SchoolBooksPresenter();
        // The first request asks for 10, the starting value of num.
        study_schoolBooksPresenter.getData(""+student_phone,"10");
        study_schoolBooksPresenter.setView(this);

        school_books_rev_id.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets num, so after two load-mores (num 30) a refresh asks for 10 again.
                isRefresh = true;
                num = 10;
                Study_SchoolBooksPresenter study_schoolBooksPresenter = new Study_SchoolBooksPresenter();
                study_schoolBooksPresenter.getData(""+student_phone,""+num);
                study_schoolBooksPresenter.setView(SchoolBooks.this);
            }

            @Override
            public void onLoadMore() {
                // Adds ten before sending, so the counts go 10, 20, 30 as the string "20", "30",
                // and so on.
                isRefresh = false;
                num+=10;
                Study_SchoolBooksPresenter study_schoolBooksPresenter = new Study_SchoolBooksPresenter();
                study_schoolBooksPresenter.getData(""+student_phone,""+num);
                study_schoolBooksPresenter.setView(SchoolBooks.this);
            }
        });
    }

    @Override
    public void onSuccess(Study_FindSchoolBooksBean study_findSchoolBooksBean) {
        if (study_findSchoolBooksBean.getStatus()==200){
            // Held in a field because setadapter reads it later from handleMessage.
            book = study_findSchoolBooksBean.getData().getBook();
            // The list update runs in the handler, on the thread that created it, which is the
            // activity's main thread.
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }else {
            Toast.makeText(this, ""+study_findSchoolBooksBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String error) {
        // The list keeps its rows; num goes back to their count, so the next load-more asks for
        // the books after them.
        num = study_schoolBooksAdapter.getItemCount();
        if (isRefresh) {
            school_books_rev_id.refreshComplete();
        } else {
            school_books_rev_id.loadMoreComplete();
        }
        Toast.makeText(this, ""+error, Toast.LENGTH_SHORT).show();
    }
    /**
     * A refresh builds and attaches a new adapter, fills it with book and ends the refresh
     * spinner. A load-more hands book to the existing adapter and ends the load spinner.
     */
    private void setadapter() {
        if (isRefresh) {
            study_schoolBooksAdapter = new Study_SchoolBooksAdapter(this);
            school_books_rev_id.setAdapter(study_schoolBooksAdapter);
            study_schoolBooksAdapter.refresh(book);
            school_books_rev_id.refreshComplete();
        } else {
            if (study_schoolBooksAdapter != null) {
                // Passes the latest reply, the next slice up to num, to loadMore.
                study_schoolBooksAdapter.loadMore(book);
                school_books_rev_id.loadMoreComplete();
            }
        }
        if (study_schoolBooksAdapter == null) {
        }
    }

    /**
     * Created with the activity, so it is bound to the main looper. It acts only on what == 1,
     * which onSuccess sends.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    setadapter();
                    break;
            }
        }
    };
}
