/*
 * Shows the user agreement layout, opened from the login screen's agreement link; the toolbar back
 * image just closes it.
 */
package com.bridarex.studentread.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;

public class UserAgreement extends BaseActivity {



    private ImageView toolabr_finish_img_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);

        // finish returns to whichever screen started this one, since no other navigation is set up
        // here.
        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
