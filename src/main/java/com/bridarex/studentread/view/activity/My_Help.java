/*
 * Shows a static help screen whose only wired control is the toolbar back icon.
 */
package com.bridarex.studentread.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;

public class My_Help extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__help);

        ImageView toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);

        // The icon only finishes the activity, returning to whatever screen launched it.
        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
