/*
 * Fragment showing a pull-to-refresh, load-more grid of recommended books, three per row. initData
 * sends the first request with num 15 and sets refresh and load-more handlers that each create a
 * presenter and send the phone and num. onSuccess stores the books and posts message 1 to the
 * handler, which calls setadapter; isRefresh decides whether they replace the grid in a new
 * adapter or are appended. onFailed moves num back to the count shown and shows the error.
 */
package com.bridarex.studentread.view.tablayout;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;
import com.bridarex.studentread.model.bean.Study_RecomBooksBean;
import com.bridarex.studentread.presenter.Study_RecomBooksPresenterPresenter;
import com.bridarex.studentread.view.adapter.Study_RecomBooksAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class Operation_Tab_RecomBooks extends BaseFragment implements IShowView<Study_RecomBooksBean> {
    private XRecyclerView operation_tab_recombooks_rev_id;
    private Study_RecomBooksAdapter study_recomBooksAdapter;
    /**
     * num is the number of books requested. It starts at 15, each load-more adds 15 (15, 30, 45),
     * and a refresh resets it to 15. After a failed request it is the number of books shown.
     */
    private int num = 15;

    private List<Study_RecomBooksBean.DataBean.BookBean> book;
    /**
     * Starts true, so the first result from initData replaces the grid as a refresh does.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.operation_tab_recombooks;
    }

    @Override
    protected void initData() {
        study_recomBooksAdapter = new Study_RecomBooksAdapter(getActivity());
        operation_tab_recombooks_rev_id.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Local, and captured by the listener below, which sends the same phone for every request.
        String student_phone = getActivity().getSharedPreferences("test", getActivity().MODE_PRIVATE).getString("student_phone", "");
        Study_RecomBooksPresenterPresenter study_recomBooksPresenter = new Study_RecomBooksPresenterPresenter();
        // First load, sent before the listener is set; num is still 15 here.
        study_recomBooksPresenter.getData(student_phone + "", num + "");
        study_recomBooksPresenter.setView(this);
        operation_tab_recombooks_rev_id.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                num = 15;
                Study_RecomBooksPresenterPresenter study_recomBooksPresenter = new Study_RecomBooksPresenterPresenter();
                study_recomBooksPresenter.getData(student_phone + "", num + "");
                study_recomBooksPresenter.setView(Operation_Tab_RecomBooks.this);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // For example, 15 becomes 30, then 45.
                num += 15;
                Study_RecomBooksPresenterPresenter study_recomBooksPresenter = new Study_RecomBooksPresenterPresenter();
                study_recomBooksPresenter.getData(student_phone + "", num + "");
                study_recomBooksPresenter.setView(Operation_Tab_RecomBooks.this);


            }
        });
    }

    /**
     * Bound to the Looper of the thread that built the fragment, so setadapter runs there rather
     * than in the presenter's callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setadapter();
            }
        }
    };

    private void setadapter() {
        if (isRefresh) {
            // Refresh shows only the new books, in a fresh adapter.
            study_recomBooksAdapter = new Study_RecomBooksAdapter(getActivity());
            operation_tab_recombooks_rev_id.setAdapter(study_recomBooksAdapter);
            study_recomBooksAdapter.refresh(book);
            operation_tab_recombooks_rev_id.refreshComplete();

        } else {
            if (study_recomBooksAdapter != null) {
                // Load-more appends the new books to the current adapter.
                study_recomBooksAdapter.loadMore(book);
                operation_tab_recombooks_rev_id.loadMoreComplete();
            }
        }
        if (study_recomBooksAdapter == null) {

        }
    }

    @Override
    protected void initView(View view) {
        operation_tab_recombooks_rev_id = view.findViewById(R.id.operation_tab_recombooks_rev_id);
    }

    @Override
    public void onFailed(String er) {
        // The list keeps its rows; num goes back to their count, so the next load-more asks for
        // the books after them.
        num = study_recomBooksAdapter.getItemCount();
        if (isRefresh) {
            operation_tab_recombooks_rev_id.refreshComplete();
        } else {
            operation_tab_recombooks_rev_id.loadMoreComplete();
        }
        // "" + er shows "null" when the message is null.
        Toast.makeText(operation_tab_recombooks_rev_id.getContext(), "" + er, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Study_RecomBooksBean study_recomBooksBean) {
        // Only status 200 reaches setadapter; other statuses leave the grid and the spinner as
        // they are.
        if (study_recomBooksBean.getStatus() == 200) {
            book = study_recomBooksBean.getData().getBook();
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }
}
