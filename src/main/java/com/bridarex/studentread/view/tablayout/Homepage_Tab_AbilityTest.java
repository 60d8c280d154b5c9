/*
 * Fragment that only gives BaseFragment its layout resource; its data and view setup hooks do
 * nothing.
 */
package com.bridarex.studentread.view.tablayout;

import android.view.View;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;

public class Homepage_Tab_AbilityTest extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.homepage_tab_abilitytest;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

    }
}
