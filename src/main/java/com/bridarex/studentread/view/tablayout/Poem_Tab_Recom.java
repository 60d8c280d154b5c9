/*
 * A fragment that shows a pull-to-refresh, load-more list of entries from PoemRecomBean. Each
 * request builds a new PoemRecomPresenter with the stored phone and a start value, then registers
 * this fragment as its view. A status-200 result is kept in tangshi and posted to the handler,
 * whose setadapter either rebuilds the adapter or appends to it, depending on isRefresh. A failure
 * moves num back to match the rows shown and stops the spinner. initView must run before initData,
 * which uses the list view that initView finds.
 */
package com.bridarex.studentread.view.tablayout;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;
import com.bridarex.studentread.model.bean.PoemRecomBean;
import com.bridarex.studentread.presenter.PoemRecomPresenter;
import com.bridarex.studentread.view.adapter.PoemRecomAdapter;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class Poem_Tab_Recom extends BaseFragment implements IThreeView<PoemRecomBean> {
    private XRecyclerView poem_tab_recom_rev_id;
    private PoemRecomAdapter poemRecomAdapter;
    /**
     * Sent as the second request argument. It starts at 1, is reset to 1 on refresh and grows by
     * 20 on each load-more: 1, 21, 41. After a failed request the next load-more starts at the row
     * after the last one shown.
     */
    private int num = 1;
    /**
     * Tells setadapter whether a result rebuilds the list or is appended. onRefresh, onLoadMore
     * and onResume each set it before sending.
     */
    private boolean isRefresh = true;
    private String student_phone;
    /**
     * Passes the latest result from onThreeSuccess to setadapter through the handler.
     */
    private List<PoemRecomBean.DataBean.TangshiBean> tangshi;
    /**
     * With no Looper given, the handler runs setadapter on the thread that created this fragment,
     * not on the thread that delivered the result.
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

    /**
     * A refresh builds and sets a new adapter, so the old adapter's rows are not kept. A load-more
     * hands the result to the existing adapter.
     */
    private void setadapter() {
        if (isRefresh) {
            poemRecomAdapter = new PoemRecomAdapter(getActivity());
            poem_tab_recom_rev_id.setAdapter(poemRecomAdapter);
            poemRecomAdapter.refresh(tangshi);
            poem_tab_recom_rev_id.refreshComplete();

        } else {
            if (poemRecomAdapter != null) {
                poemRecomAdapter.loadMore(tangshi);
                poem_tab_recom_rev_id.loadMoreComplete();
            }
        }
        if(poemRecomAdapter == null){
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.poem_tab_recom;
    }

    @Override
    protected void initData() {
        // onThreeFailed reads this adapter's item count, so an adapter must exist before the first
        // failure.
        poemRecomAdapter = new PoemRecomAdapter(getActivity());
        poem_tab_recom_rev_id.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Falls back to an empty string when the "test" preferences hold no phone.
        student_phone = getActivity().getSharedPreferences("test", Activity.MODE_PRIVATE).getString("student_phone", "");

        poem_tab_recom_rev_id.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                num = 1;
                PoemRecomPresenter presenter = new PoemRecomPresenter();
                presenter.getData(student_phone + "", num + "");
                presenter.setView(Poem_Tab_Recom.this);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // For example, with 20 rows shown num goes from 1 to 21, the row after them.
                num = num + 20;
                PoemRecomPresenter presenter = new PoemRecomPresenter();
                presenter.getData(student_phone + "", num + "");
                presenter.setView(Poem_Tab_Recom.this);
            }
        });
    }

    @Override
    protected void initView(View view) {
        poem_tab_recom_rev_id = view.findViewById(R.id.poem_tab_recom_rev_id);
    }

    @Override
    public void onThreeSuccess(PoemRecomBean recomBean) {
        // Any other status leaves the list, num and the spinner untouched.
        if (recomBean.getStatus() == 200) {
            tangshi = recomBean.getData().getTangshi();
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);

        }

    }

    @Override
    public void onThreeFailed(String arg) {
        // The list keeps its rows; num goes back so that the next load-more (num + 20) starts at
        // the row after them.
        num = poemRecomAdapter.getItemCount() + 1 - 20;
        if (isRefresh) {
            poem_tab_recom_rev_id.refreshComplete();
        } else {
            poem_tab_recom_rev_id.loadMoreComplete();
        }
        // The "" + prefix shows a null message as "null" instead of failing.
        Toast.makeText(poem_tab_recom_rev_id.getContext(), "" + arg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume asks again for the first rows, which replace the list as a refresh does.
        isRefresh = true;
        // Unlike a load-more, this does not clear the list first, so the old rows stay visible
        // until the new adapter replaces them.
        num = 1;
        PoemRecomPresenter presenter = new PoemRecomPresenter();
        presenter.getData(student_phone + "", num + "");
        presenter.setView(this);
    }
}
