/*
 * Lists the books for the phone stored in preferences, in a list that supports pull-to-refresh and
 * load-more. onCreate and each refresh or load-more gesture start a new Study_ClassBooksPresenter
 * with the phone and the current num. The result returns through onSuccess or onFailed. onSuccess
 * keeps the book list in a field and posts a message, so that setadapter runs on the handler's
 * thread. There, isRefresh decides whether to rebuild the adapter or append to it.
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
import com.bridarex.studentread.model.bean.Study_FindClassBooksBean;
import com.bridarex.studentread.presenter.Study_ClassBooksPresenter;
import com.bridarex.studentread.view.adapter.Study_ClassBooksAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class ClassBooks extends BaseActivity implements IShowView<Study_FindClassBooksBean>{

    private ImageView toolabr_finish_img_id;
    private XRecyclerView class_books_rev_id;
    private Study_ClassBooksAdapter study_classBooksAdapter;
    /**
     * Read once in onCreate from the "test" preferences and reused for every request.
     */
    private String student_phone;
    /**
     * Each request asks for the books up to num. Load-more moves the window by 10 (10, 20, 30…),
     * and refresh goes back to 10; a failed request sets it to the rows shown. isRefresh tells
     * setadapter whether to replace or append.
     */
    private int num=10;
    private boolean isRefresh = true;
    /**
     * The last list handed over by onSuccess for setadapter to read. Each successful response
     * overwrites it.
     */
    private List<Study_FindClassBooksBean.DataBean.BookBean> book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_books);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        class_books_rev_id = findViewById(R.id.class_books_rev_id);
        //点击关闭
        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This first adapter is replaced by a new one on the first successful load, because
        // isRefresh starts true.
        study_classBooksAdapter = new Study_ClassBooksAdapter(ClassBooks.this);
        class_books_rev_id.setLayoutManager(new LinearLayoutManager(ClassBooks.this));
        SharedPreferences test = getSharedPreferences("test", MODE_PRIVATE);
         student_phone = test.getString("student_phone", "");
         Study_ClassBooksPresenter study_classBooksPresenter = new Study_ClassBooksPresenter();
         study_classBooksPresenter.getData(""+student_phone,""+num);
         study_classBooksPresenter.setView(this);

        class_books_rev_id.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // isRefresh is set before the request so that setadapter and onFailed know which
                // list state to finish.
                isRefresh = true;
                num=10;
                Study_ClassBooksPresenter study_classBooksPresenter = new Study_ClassBooksPresenter();
                study_classBooksPresenter.getData(""+student_phone,""+num);
                study_classBooksPresenter.setView(ClassBooks.this);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // num goes 10, 20, 30 with each load-more. If 25 rows are shown after a failure,
                // the next load-more asks for 35.
                num=num+10;
                Study_ClassBooksPresenter study_classBooksPresenter = new Study_ClassBooksPresenter();
                study_classBooksPresenter.getData(""+student_phone,""+num);
                study_classBooksPresenter.setView(ClassBooks.this);
            }
        });
    }

    @Override
    public void onSuccess(Study_FindClassBooksBean study_findClassBooksBean) {
        if (study_findClassBooksBean.getStatus()==200){
            book = study_findClassBooksBean.getData().getBook();
            // Message.obtain takes a pooled Message. what=1 is the only code handleMessage acts
            // on.
            Message message2 = Message.obtain();
            message2.what=1;
            handler.sendMessage(message2);
        }else{
            Toast.makeText(ClassBooks.this,""+study_findClassBooksBean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String falied) {
        // The list keeps its rows; num goes back to their count, so the next load-more asks for
        // the books after them.
        num = study_classBooksAdapter.getItemCount();
        // Only the indicator for the running gesture is stopped; otherwise the refresh header or
        // loading footer would keep showing.
        if (isRefresh) {
            class_books_rev_id.refreshComplete();
        } else {
            class_books_rev_id.loadMoreComplete();
        }
        Toast.makeText(ClassBooks.this, ""+falied, Toast.LENGTH_SHORT).show();
    }
    /**
     * A Handler built without a Looper binds to the thread that creates it, here the activity's
     * thread, so setadapter changes views on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                setadapter();
            }
        }
    };

    private void setadapter() {
        if (isRefresh) {
            // A refresh builds a new adapter, so old rows are dropped rather than mixed with the
            // new list, then ends the refresh header.
            study_classBooksAdapter = new Study_ClassBooksAdapter(ClassBooks.this);
            class_books_rev_id.setAdapter(study_classBooksAdapter);
            study_classBooksAdapter.refresh(book);
            class_books_rev_id.refreshComplete();
        } else {
            // Load-more appends the new list to the current adapter and ends the loading footer.
            if (study_classBooksAdapter != null) {
                study_classBooksAdapter.loadMore(book);
                class_books_rev_id.loadMoreComplete();
            }
        }
        if (study_classBooksAdapter ==null){
        }
    }


}
