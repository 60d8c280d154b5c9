/*
 * Shows the phone-binding success screen, whose button opens BindName so the student can add a
 * name and sex.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;

/**
 *     成功绑定手机号
 */

public class BindPhoneSuccess extends BaseActivity {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_success);



        //添加姓名按钮：
        Button update_phone_success_button = findViewById(R.id.update_phone_success_button);
        update_phone_success_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed; BindName reads the phone number from the "test"
                // preferences instead.
                Intent intent = new Intent(BindPhoneSuccess.this, BindName.class);
                startActivity(intent);
            }
        });
    }
}
