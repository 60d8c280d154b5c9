/*
 * Fragment showing a pull-to-refresh, load-more list of idioms the student has read. Refresh,
 * load-more and onResume each create an IdiomReadPresenter and send the phone and the row count in
 * page. onSuccess stores the rows in chengyu and posts message 1 to the handler, which calls
 * setadapter; isRefresh, set before each request, decides whether the rows replace the list or are
 * appended. onFailed stops the spinner and shows the error.
 */
package com.bridarex.studentread.view.tablayout;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;
import com.bridarex.studentread.model.bean.IdiomReadBean;
import com.bridarex.studentread.presenter.IdiomReadPresenter;
import com.bridarex.studentread.view.adapter.IdiomReadAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class Idiom_Tab_Read extends BaseFragment implements IShowView<IdiomReadBean> {

    private XRecyclerView idiom_tab_read_rev_id;
    private IdiomReadAdapter idiomReadAdapter;
    private String student_phone;
    /**
     * page is the number of rows requested, not a page index. It starts at 20, and each load-more
     * asks for 20 more: 20, 40, 60. After a failed request it is the number of rows shown.
     */
    private int page = 20;
    private List<IdiomReadBean.DataBean.ChengyuBean> chengyu;
    /**
     * Set by whichever request ran last and read in setadapter and onFailed to choose replace or
     * append and which spinner to stop.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.idiom_tab_read;
    }

    @Override
    protected void initData() {

        idiomReadAdapter = new IdiomReadAdapter(getActivity());
        idiom_tab_read_rev_id.setAdapter(idiomReadAdapter);
        idiom_tab_read_rev_id.setLayoutManager(new LinearLayoutManager(getActivity()));
        student_phone = getActivity().getSharedPreferences("test", getActivity().MODE_PRIVATE).getString("student_phone", "");
        // Both handlers set isRefresh and page before the request, so the reply is handled in the
        // matching mode.
        idiom_tab_read_rev_id.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 20;
                IdiomReadPresenter idiomReadPresenter = new IdiomReadPresenter();
                idiomReadPresenter.getData(student_phone + "", page + "");
                idiomReadPresenter.setView(Idiom_Tab_Read.this);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // For example, a second load-more moves page from 40 to 60.
                page += 20;
                IdiomReadPresenter idiomReadPresenter = new IdiomReadPresenter();
                idiomReadPresenter.getData(student_phone + "", page + "");
                idiomReadPresenter.setView(Idiom_Tab_Read.this);
            }
        });
    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that built the fragment, so
     * setadapter runs there instead of on the presenter's callback thread.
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
            // Refresh drops the old adapter and its rows and shows the new rows in a fresh one.
            idiomReadAdapter = new IdiomReadAdapter(getActivity());
            idiom_tab_read_rev_id.setAdapter(idiomReadAdapter);
            idiomReadAdapter.refresh(chengyu);
            idiom_tab_read_rev_id.refreshComplete();

        } else {
            if (idiomReadAdapter != null) {
                // Load-more adds the new rows after the ones already shown.
                idiomReadAdapter.loadMore(chengyu);
                idiom_tab_read_rev_id.loadMoreComplete();
            }
        }
        if (idiomReadAdapter == null) {

        }
    }

    @Override
    protected void initView(View view) {
        idiom_tab_read_rev_id = view.findViewById(R.id.idiom_tab_read_rev_id);
    }

    @Override
    public void onFailed(String er) {
        // The list keeps its rows; page goes back to their count, so the next load-more asks for
        // the rows after them.
        page = idiomReadAdapter.getItemCount();
        if (isRefresh) {
            idiom_tab_read_rev_id.refreshComplete();
        } else {
            idiom_tab_read_rev_id.loadMoreComplete();
        }
        // "" + er turns a null message into the text "null" instead of failing.
        Toast.makeText(idiom_tab_read_rev_id.getContext(), "" + er, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(IdiomReadBean idiomReadBean) {
        // Only status 200 reaches setadapter; other statuses neither change the list nor stop the
        // spinner.
        if (idiomReadBean.getStatus() == 200) {
            // Kept in a field because setadapter reads it later, when the handler message arrives.
            chengyu = idiomReadBean.getData().getChengyu();
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs initData to have created the adapter. Every resume clears the list and asks for 20
        // rows, which replace it as a refresh does.
        isRefresh = true;
        page = 20;
        idiomReadAdapter.getList().clear();
        idiomReadAdapter.notifyDataSetChanged();
        IdiomReadPresenter idiomReadPresenter = new IdiomReadPresenter();
        idiomReadPresenter.getData(student_phone + "", "20");
        idiomReadPresenter.setView(this);
    }
}
