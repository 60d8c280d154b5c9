/*
 * Fragment that shows recommended books in a vertical list. initData builds the adapter and layout
 * manager, reads the stored student phone and asks Study_ReadBooksPresenter for the books, with
 * this fragment as the view. onSuccess puts the book list in the adapter and only then attaches
 * the adapter to the RecyclerView.
 */
package com.bridarex.studentread.view.tablayout;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;
import com.bridarex.studentread.model.bean.Study_ReadBooksBean;
import com.bridarex.studentread.presenter.Study_ReadBooksPresenter;
import com.bridarex.studentread.view.adapter.Homepage_Tab_RecomBooksAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;

public class Homepage_Tab_RecomBooks extends BaseFragment implements View.OnClickListener, IShowView<Study_ReadBooksBean> {
    private RecyclerView homepage_tab_readbooks_rev_id;
    private Homepage_Tab_RecomBooksAdapter homepage_tab_recomBooksAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.homepage_tab_recombooks;
    }

    @Override
    protected void initData() {
        homepage_tab_recomBooksAdapter = new Homepage_Tab_RecomBooksAdapter(getActivity());
        homepage_tab_readbooks_rev_id.setLayoutManager(new LinearLayoutManager(getActivity()));
        String student_phone = getActivity().getSharedPreferences("test", getActivity().MODE_PRIVATE).getString("student_phone", "");
        Study_ReadBooksPresenter study_readBooksPresenter = new Study_ReadBooksPresenter();
        // An empty phone is sent as "" when none is saved.
        study_readBooksPresenter.getData("" + student_phone);
        study_readBooksPresenter.setView(this);
    }

    @Override
    protected void initView(View view) {
        homepage_tab_readbooks_rev_id = view.findViewById(R.id.homepage_tab_readbooks_rev_id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onFailed(String er) {

    }

    @Override
    public void onSuccess(Study_ReadBooksBean study_readBooksBean) {
        // Only status 200 fills the list; any other status, like onFailed, leaves the RecyclerView
        // without an adapter.
        if (study_readBooksBean.getStatus() == 200) {
            homepage_tab_recomBooksAdapter.setList(study_readBooksBean.getData().getBook());
            homepage_tab_readbooks_rev_id.setAdapter(homepage_tab_recomBooksAdapter);
        }
    }
}
