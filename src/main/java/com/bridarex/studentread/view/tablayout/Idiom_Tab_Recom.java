package com.bridarex.studentread.view.tablayout;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;
import com.bridarex.studentread.model.bean.IdiomRecomBean;
import com.bridarex.studentread.presenter.IdiomRecomPresenter;
import com.bridarex.studentread.view.adapter.IdiomRecomAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Fragment showing a pull-to-refresh, load-more list of recommended idioms. Refresh, load-more and
 * onResume each create an IdiomRecomPresenter and send the phone and the start row num. onSuccess
 * stores the rows in chengyu and posts message 1 to the handler, which calls setadapter; isRefresh
 * decides whether the rows replace the list in a new adapter or are appended to it. onFailed moves
 * num back and shows the error.
 */
public class Idiom_Tab_Recom extends BaseFragment implements IShowView<IdiomRecomBean> {

    private XRecyclerView idiom_tab_recom_rev_id;
    private IdiomRecomAdapter idiomRecomAdapter;
    /**
     * num starts at 1. Each load-more adds 20 (1, 21, 41), and a refresh resets it to 1. After a
     * failed request the next load-more starts at the row after the last one shown.
     */
    private int num = 1;
    private String student_phone;
    private List<IdiomRecomBean.DataBean.ChengyuBean> chengyu;
    private boolean isRefresh = true;
    /**
     * Set only by onResume; the refresh and load-more handlers use their own local presenters.
     */
    private IdiomRecomPresenter idiomRecomPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.idiom_tab_recom;
    }

    @Override
    protected void initData() {
        // The adapter is not attached here; the first refresh result attaches a new one in
        // setadapter.
        idiomRecomAdapter = new IdiomRecomAdapter(getActivity());
        idiom_tab_recom_rev_id.setLayoutManager(new LinearLayoutManager(getActivity()));
        student_phone = getActivity().getSharedPreferences("test", getActivity().MODE_PRIVATE).getString("student_phone", "");
        idiom_tab_recom_rev_id.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // A refresh starts again from row 1.
                num = 1;
                IdiomRecomPresenter idiomRecomPresenter = new IdiomRecomPresenter();
                idiomRecomPresenter.getData(student_phone + "", num + "");
                idiomRecomPresenter.setView(Idiom_Tab_Recom.this);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // For example, the first load-more asks from row 21, the next from row 41.
                num += 20;
                IdiomRecomPresenter idiomRecomPresenter = new IdiomRecomPresenter();
                idiomRecomPresenter.getData(student_phone + "", num + "");
                idiomRecomPresenter.setView(Idiom_Tab_Recom.this);
            }
        });
    }

    /**
     * Bound to the Looper of the thread that built the fragment, so setadapter runs there and not
     * in the presenter's callback.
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
            // Refresh replaces the list by attaching a new adapter that holds only the new rows.
            idiomRecomAdapter = new IdiomRecomAdapter(getActivity());
            idiom_tab_recom_rev_id.setAdapter(idiomRecomAdapter);
            idiomRecomAdapter.refresh(chengyu);
            idiom_tab_recom_rev_id.refreshComplete();

        } else {
            if (idiomRecomAdapter != null) {
                // Load-more appends to the current adapter.
                idiomRecomAdapter.loadMore(chengyu);
                idiom_tab_recom_rev_id.loadMoreComplete();
            }
        }
        if (idiomRecomAdapter == null) {

        }
    }

    @Override
    protected void initView(View view) {
        idiom_tab_recom_rev_id = view.findViewById(R.id.idiom_tab_recom_rev_id);
    }

    @Override
    public void onFailed(String er) {
        // The list keeps its rows; num goes back so that the next load-more (num + 20) starts at
        // the row after them.
        num = idiomRecomAdapter.getItemCount() + 1 - 20;
        if (isRefresh) {
            idiom_tab_recom_rev_id.refreshComplete();
        } else {
            idiom_tab_recom_rev_id.loadMoreComplete();
        }
        // "" + er shows "null" when the message is null.
        Toast.makeText(idiom_tab_recom_rev_id.getContext(), "" + er, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(IdiomRecomBean idiomRecomBean) {
        // Other statuses leave the list and the spinner as they are.
        if (idiomRecomBean.getStatus() == 200) {
            chengyu = idiomRecomBean.getData().getChengyu();
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume asks again for the first rows, which replace the list as a refresh does. The
        // presenter is kept in a field.
        isRefresh = true;
        num = 1;
        idiomRecomPresenter = new IdiomRecomPresenter();
        idiomRecomPresenter.getData(student_phone + "", num + "");
        idiomRecomPresenter.setView(this);
    }
}
