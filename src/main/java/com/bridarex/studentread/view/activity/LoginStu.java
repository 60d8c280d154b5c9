/*
 * First login screen. Two buttons lead to phone-number login or user-number login, and this screen
 * closes itself after either choice.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;

/**
 * 登录页面的第一个界面
 */
public class LoginStu extends BaseActivity implements View.OnClickListener{

    private Button login_button_user_id;
    private Button login_button_phone_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        login_button_user_id = findViewById(R.id.login_button_user_id);
        login_button_phone_id = findViewById(R.id.login_button_phone_id);

        //设置点击事件
        login_button_user_id.setOnClickListener(this);
        login_button_phone_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //手机号登录，跳转到手机号登录
            case R.id.login_button_phone_id:
                Intent intent = new Intent(LoginStu.this, PhoneLoginStu.class);
                startActivity(intent);
                // finish removes this screen from the back stack, so pressing Back on the next
                // login page does not return here; the user-number branch does the same.
                finish();
                break;

            //用户号登录，跳转到用户号登录
            case R.id.login_button_user_id:
                Intent intent1 = new Intent(LoginStu.this, UserLoginStu.class);
                startActivity(intent1);
                finish();
                break;
            default: break;
        }
    }
}
