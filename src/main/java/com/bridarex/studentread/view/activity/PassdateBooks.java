/*
 * Lists the student's books from earlier semesters in an XRecyclerView with pull-to-refresh and
 * load-more. Each request sends the stored phone number and num as the count; a refresh resets num
 * to 10, and a load-more raises it by 10. A status-200 reply stores the list in book and posts
 * message 1 to the handler. There setadapter() uses isRefresh to either attach a new adapter
 * filled with the list or append the list to the current adapter. onFailed ends whichever loading
 * indicator is running and shows the error text.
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
import com.bridarex.studentread.model.bean.Study_FindOldSemesterBooksBean;
import com.bridarex.studentread.presenter.Study_OldSemesterBooksPresenter;
import com.bridarex.studentread.view.adapter.Study_OldsemesterBooksAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class PassdateBooks extends BaseActivity implements IShowView<Study_FindOldSemesterBooksBean> {

    private ImageView toolabr_finish_img_id;
    private XRecyclerView passdate_books_rev_id;
    private String student_phone;
    private Study_OldsemesterBooksAdapter study_oldsemesterBooksAdapter;
    /**
     * Count sent with each request: 10 on start and on refresh, then 20, 30 and so on as each
     * load-more adds 10; after a failed request, the number of rows shown.
     */
    private int num=10;
    /**
     * Set by the latest refresh or load-more and read when the reply arrives, to choose between
     * replacing and appending. It starts true, so the reply to onCreate's request builds a new
     * adapter.
     */
    private boolean isRefresh = true;
    /**
     * The latest reply's list, handed from onSuccess to setadapter() through the handler.
     */
    private List<Study_FindOldSemesterBooksBean.DataBean.BookBean> book;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passdate_books);

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        passdate_books_rev_id = findViewById(R.id.passdate_books_rev_id);

        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置XRecyclerViews
        study_oldsemesterBooksAdapter = new Study_OldsemesterBooksAdapter(this);
        passdate_books_rev_id.setLayoutManager(new LinearLayoutManager(this));

        SharedPreferences test = getSharedPreferences("test", MODE_PRIVATE);
        student_phone = test.getString("student_phone", "");
        Study_OldSemesterBooksPresenter oldSemesterBooksPresenter = new Study_OldSemesterBooksPresenter();
        // The first request sends 10 as a literal, the same as num's starting value.
        oldSemesterBooksPresenter.getData(""+student_phone,"10");
        oldSemesterBooksPresenter.setView(this);
//上拉刷新加载
        passdate_books_rev_id.setLoadingListener(new XRecyclerView.LoadingListener(){
            @Override
            public void onRefresh() {
                isRefresh = true;
                num = 10;
                //加载数据
                Study_OldSemesterBooksPresenter oldSemesterBooksPresenter = new Study_OldSemesterBooksPresenter();
                oldSemesterBooksPresenter.getData(""+student_phone,""+num);
                oldSemesterBooksPresenter.setView(PassdateBooks.this);
            }

            @Override
            public void onLoadMore() {
                //加载数据
                isRefresh = false;
                num = num+10;

                Study_OldSemesterBooksPresenter oldSemesterBooksPresenter = new Study_OldSemesterBooksPresenter();
                oldSemesterBooksPresenter.getData(""+student_phone,""+num);
                oldSemesterBooksPresenter.setView(PassdateBooks.this);
            }
        });

    }
    private void setadapter() {
        if (isRefresh){
            // A new adapter on every refresh means no rows from an earlier adapter stay on screen.
            study_oldsemesterBooksAdapter = new Study_OldsemesterBooksAdapter(PassdateBooks.this);
            passdate_books_rev_id.setAdapter(study_oldsemesterBooksAdapter);
            study_oldsemesterBooksAdapter.refresh(book);
            passdate_books_rev_id.refreshComplete();
        }else {
            if (study_oldsemesterBooksAdapter == null){
                return;
            }
            study_oldsemesterBooksAdapter.loadMore(book);
            passdate_books_rev_id.loadMoreComplete();
        }
        if (study_oldsemesterBooksAdapter == null){
            return;
        }
    }
    /**
     * Created during construction on the main thread with no Looper argument, so handleMessage
     * runs on that thread's looper. onSuccess posts here, which keeps adapter and view updates on
     * the main thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1){
                //回主线程,显示数据
                setadapter();
            }
        }
    };
    @Override
    public void onSuccess(Study_FindOldSemesterBooksBean model) {
        if (model.getStatus()==200){
          book = model.getData().getBook();

            //显示数据
            Message message = Message.obtain();
            // 1 is the only code handleMessage acts on.
            message.what=1;
            handler.sendMessage(message);
        }else {
            Toast.makeText(this,""+model.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String str) {
        // The list keeps its rows; num goes back to their count, so the next load-more asks for
        // the books after them.
        num = study_oldsemesterBooksAdapter.getItemCount();
        if (isRefresh) {
            passdate_books_rev_id.refreshComplete();
        } else {
            passdate_books_rev_id.loadMoreComplete();
        }
        Toast.makeText(this, ""+str, Toast.LENGTH_SHORT).show();
    }
}
