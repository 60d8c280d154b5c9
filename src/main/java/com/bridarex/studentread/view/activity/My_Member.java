/*
 * Displays the member screen layout and adds no behaviour beyond inflating it.
 */
package com.bridarex.studentread.view.activity;

import android.os.Bundle;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;

public class My_Member extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__member);
    }
}
