/*
 * Shows the fragmentb layout as a page; the initData and initView hooks are left empty, so it
 * loads no data and wires no views.
 */
package com.bridarex.studentread.view.viewpage;

import android.view.View;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;

public class FragmentB extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentb;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {

    }
}
