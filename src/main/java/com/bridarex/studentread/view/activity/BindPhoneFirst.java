/*
 * Shows the first step of phone binding and, when the button is tapped, opens BindingPhoneSure
 * with the student id it received.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;

/**
 * 绑定手机号第一步
 */

public class BindPhoneFirst extends BaseActivity {


    private Button binding_phone_button_id;
    private String student_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_first);

        /*
        这个页面需要的参数
        学生ID
         */
        Intent intent = getIntent();
        // Read under the key "Student_id" but forwarded under "student_id", the key
        // BindingPhoneSure reads; a missing extra gives null here.
        student_id = intent.getStringExtra("Student_id");

        binding_phone_button_id = findViewById(R.id.binding_phone_button_id);
        binding_phone_button_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到第二个页面  输入手机号 和获取验证码
                Intent intent = new Intent(BindPhoneFirst.this, BindingPhoneSure.class);
                // Concatenating with "" turns a null id into the text "null" rather than passing
                // null.
                intent.putExtra("student_id",""+student_id);
                startActivity(intent);
            }
        });
    }
}
