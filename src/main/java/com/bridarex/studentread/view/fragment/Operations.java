/*
 * Shows two tabbed book lists, recommended and already read, in a pager linked to a TabLayout,
 * plus a search field that opens BooksSearch. initView finds the views and links the tabs to the
 * pager. initData then builds the page and title lists and sets the adapter, so it needs initView
 * to have run first.
 */
package com.bridarex.studentread.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;
import com.bridarex.studentread.view.activity.BooksSearch;
import com.bridarex.studentread.view.tablayout.Operation_Tab_ReadBooks;
import com.bridarex.studentread.view.tablayout.Operation_Tab_RecomBooks;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class Operations extends BaseFragment implements View.OnClickListener {

    private TabLayout operation_tablayout_id;
    private ViewPager operation_page_id;
    private List<Fragment> list = new ArrayList<>();
    private List<String> mtitle = new ArrayList<>();
    private TextView operation_search_edit_id;   //模糊查询

    @Override
    protected int getLayoutId() {
        return R.layout.operationfragment;
    }

    @Override
    protected void initData() {
        // initData runs again each time the view is made again: the pages are listed anew, once.
        list.clear();
        mtitle.clear();
        list.add(new Operation_Tab_RecomBooks());
        list.add(new Operation_Tab_ReadBooks());

        mtitle.add("推荐书籍");
        mtitle.add("已阅书籍");

        // getCount follows list while titles come from mtitle, so both lists must hold the same
        // number of entries in the same order.
        operation_page_id.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mtitle.get(position);
            }
        });


    }

    @Override
    protected void initView(View view) {
        operation_tablayout_id = view.findViewById(R.id.operation_tablayout_id);
        operation_page_id = view.findViewById(R.id.operation_page_id);
        operation_search_edit_id = view.findViewById(R.id.operation_search_edit_id);

        // Linking before initData sets the adapter still yields tabs, because the TabLayout
        // follows the pager's adapter once it is set.
        operation_tablayout_id.setupWithViewPager(operation_page_id);
        operation_search_edit_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the search field is registered with this listener, so it is the only case.
        switch (v.getId()) {
            case R.id.operation_search_edit_id:  //跳转到搜索 模糊查询
                Intent intent = new Intent(getActivity(), BooksSearch.class);
                getActivity().startActivity(intent);
                break;
        }
    }
}
