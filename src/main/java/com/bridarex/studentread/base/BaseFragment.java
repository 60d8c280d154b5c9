/*
 * Lays out fragments in three fixed steps: onCreateView inflates the layout from getLayoutId
 * without attaching it to the container, passes the new view to initView, then runs initData.
 * Because of this order, initData can use any views set up in initView.
 */
package com.bridarex.studentread.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 碎片基类：先加载布局，再 initView，最后 initData
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();
}
