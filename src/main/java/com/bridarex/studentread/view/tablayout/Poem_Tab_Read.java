/*
 * A fragment that shows a pull-to-refresh, load-more list of entries from PoemReadBean. Each
 * request builds a new PoemReadPresenter with the stored phone and a row count, then registers
 * this fragment as its view. A status-200 result is stored in tangshi and a message is posted to
 * the handler, whose setadapter either rebuilds the adapter (when isRefresh is true) or appends to
 * it. A failure resets num from the rows shown and stops the spinner. initView must run before
 * initData, which uses the list view that initView finds.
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
import com.bridarex.studentread.model.bean.PoemReadBean;
import com.bridarex.studentread.presenter.PoemReadPresenter;
import com.bridarex.studentread.view.adapter.PoemReadAdapter;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class Poem_Tab_Read extends BaseFragment implements IThreeView<PoemReadBean> {
    private XRecyclerView poem_tab_read_rev_id;
    private PoemReadAdapter poemReadAdapter;
    /**
     * Count sent as the second request argument. It starts at 10 and grows by 10 on each
     * load-more: 10, 20, 30. After a failed request it is the number of rows shown.
     */
    private int num = 10;
    /**
     * Chooses in setadapter whether a result rebuilds the list or is appended. Each request path
     * sets it just before sending.
     */
    private boolean isRefresh = true;
    private String student_phone;
    /**
     * Holds the latest result from onThreeSuccess until the handler passes it to setadapter.
     */
    private List<PoemReadBean.DataBean.TangshiBean> tangshi;
    /**
     * Because the handler is built with no Looper, it uses the looper of the thread that creates
     * the fragment. setadapter therefore runs there, not on the thread that delivered the result.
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
     * On refresh a new adapter is created, set on the list and filled, so rows from an old adapter
     * are not kept. On load-more the result goes to the existing adapter's loadMore, and the null
     * check skips it if no adapter exists.
     */
    private void setadapter() {
        if (isRefresh) {
            poemReadAdapter = new PoemReadAdapter(getActivity());
            poem_tab_read_rev_id.setAdapter(poemReadAdapter);
            poemReadAdapter.refresh(tangshi);
            poem_tab_read_rev_id.refreshComplete();

        } else {
            if (poemReadAdapter != null) {
                poemReadAdapter.loadMore(tangshi);
                poem_tab_read_rev_id.loadMoreComplete();
            }
        }
        if(poemReadAdapter == null){
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.poem_tab_read;
    }

    @Override
    protected void initData() {
        // onResume and onThreeFailed call into the adapter directly, so one must exist before any
        // result arrives.
        poemReadAdapter = new PoemReadAdapter(getActivity());
        poem_tab_read_rev_id.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Reads from the "test" preferences file and falls back to an empty string when no phone
        // is stored.
        student_phone = getActivity().getSharedPreferences("test", Activity.MODE_PRIVATE).getString("student_phone", "");

        //下拉刷新，上拉加载设置
        poem_tab_read_rev_id.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                num = 10;
                PoemReadPresenter presenter = new PoemReadPresenter();
                presenter.getData(student_phone + "", num + "");
                presenter.setView(Poem_Tab_Read.this);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                num = num + 10;
                PoemReadPresenter presenter = new PoemReadPresenter();
                presenter.getData(student_phone + "", num + "");
                presenter.setView(Poem_Tab_Read.this);
            }
        });
    }

    @Override
    protected void initView(View view) {
        poem_tab_read_rev_id = view.findViewById(R.id.poem_tab_read_rev_id);
    }

    @Override
    public void onThreeSuccess(PoemReadBean poemReadBean) {
        // Any other status changes nothing: the list, num and the loading spinner stay as they
        // were.
        if (poemReadBean.getStatus() == 200) {
            tangshi = poemReadBean.getData().getTangshi();
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onThreeFailed(String arg) {
        // The list keeps its rows; num goes back to their count, so the next load-more asks for
        // the poems after them.
        num = poemReadAdapter.getItemCount();
        // Stops whichever spinner matches the request that failed.
        if (isRefresh) {
            poem_tab_read_rev_id.refreshComplete();
        } else {
            poem_tab_read_rev_id.loadMoreComplete();
        }
        // The "" + prefix turns a null message into the text "null" instead of failing.
        Toast.makeText(poem_tab_read_rev_id.getContext(), "" + arg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume always asks for the first 10, which replace the list as a refresh does.
        isRefresh = true;
        num = 10;
        // The rows vanish at once, so the list stays empty until the new result arrives and
        // setadapter builds a fresh adapter.
        poemReadAdapter.getList().clear();
        poemReadAdapter.notifyDataSetChanged();
        PoemReadPresenter presenter = new PoemReadPresenter();
        presenter.getData(student_phone + "", "10");
        presenter.setView(this);
    }
}
