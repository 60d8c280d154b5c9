/*
 * Binds a phone number to the student id passed in the intent, using two requests: one asks for a
 * verification code, the other submits the phone, code and id. The code label is both the
 * countdown display and its state. While the label shows the default text, a tap may request a
 * code. After a successful send, the handler counts down once per second until the default text
 * returns. A successful bind opens BindName and saves the phone under "student_phone" in the
 * "test" preferences for later screens.
 */
package com.bridarex.studentread.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.BindPhoneGetCodeBean;
import com.bridarex.studentread.model.bean.BindPhoneSuccessBean;
import com.bridarex.studentread.model.utils.SurePhone;
import com.bridarex.studentread.presenter.BindPhoneFirstGetCodePresenter;
import com.bridarex.studentread.presenter.BindPhoneSuccessPresenter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.ITwoView;

/**
 * 输入手机号获取验证码页
 */

public class BindingPhoneSure extends BaseActivity implements IShowView<BindPhoneGetCodeBean>, ITwoView<BindPhoneSuccessBean> {


    private EditText binding_phone_phone_id, binding_phone_pass_id;
    private TextView binding_phone_getcode_id;
    private Button binding_phone_sure_id;
    private ImageView toolbar_img_finish;
    private String student_id;

    /**
     * Seconds left before another code may be requested; onSuccess resets it to 60, and the toast
     * shows it when the label is tapped early.
     */
    int countdown = 60;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        @SuppressLint("ResourceType")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            if (countdown <= 0) {
                binding_phone_getcode_id.setTextColor(Color.rgb(255, 193, 7));
                // This must match exactly the string compared in the code-label click handler, or
                // taps after the countdown would still only show the wait toast.
                binding_phone_getcode_id.setText("获取验证码");
            } else {
                binding_phone_getcode_id.setTextColor(Color.GRAY);
                binding_phone_getcode_id.setText("重新获取" + countdown + "s");
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone_sure);

        Intent intent = getIntent();
        student_id = intent.getStringExtra("student_id");


        binding_phone_phone_id = findViewById(R.id.binding_phone_phone_id);
        binding_phone_pass_id = findViewById(R.id.binding_phone_pass_id);
        binding_phone_getcode_id = findViewById(R.id.binding_phone_getcode_id);
        binding_phone_sure_id = findViewById(R.id.binding_phone_sure_id);

        toolbar_img_finish = findViewById(R.id.toolbar_img_finish);

        //退出按钮的点击事件
        toolbar_img_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //绑定验证码的点击事件
        binding_phone_getcode_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断用户点的是不是默认值
                if (binding_phone_getcode_id.getText().toString().trim().equals("获取验证码")) {
                    // 向后台发送请求
                    // 需要参数的值  1.学生id（student_id）、2.学生电话
                    String phone = binding_phone_phone_id.getText().toString().trim();
                    boolean valid = SurePhone.isValid(phone);
                    if (valid) {
                        BindPhoneFirstGetCodePresenter codePresenter = new BindPhoneFirstGetCodePresenter();
                        // The id is sent as text, so a missing intent extra arrives as "null".
                        codePresenter.getData("" + student_id, phone);
                        codePresenter.setView(BindingPhoneSure.this);
                    } else {
                        Toast.makeText(BindingPhoneSure.this, "手机号不合法", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //倒计时中
                    Toast.makeText(BindingPhoneSure.this, "请" + countdown + "秒后重新获取", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //确定键的点击事件
        binding_phone_sure_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bindphone = binding_phone_phone_id.getText().toString().trim();
                //验证码
                String passcode = binding_phone_pass_id.getText().toString().trim();

                boolean valid = SurePhone.isValid(bindphone);
                if (valid) {

                    // Only a minimum length is enforced: "12345" is rejected, while six or more
                    // characters of any kind are sent.
                    if (passcode.length() >= 6) {
                        BindPhoneSuccessPresenter successPresenter = new BindPhoneSuccessPresenter();
                        successPresenter.getData("" + student_id, "" + bindphone, "" + passcode);
                        successPresenter.setView(BindingPhoneSure.this);
                    } else {
                        Toast.makeText(BindingPhoneSure.this, "验证码不能低于6位", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(BindingPhoneSure.this, "手机号不合法", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public void onSuccess(BindPhoneGetCodeBean bindPhoneGetCodeBean) {
        if (bindPhoneGetCodeBean.getStatus() == 200) {
            //验证码发送成功，开始倒计时
            countdown = 60;
            // Clearing pending ticks first keeps a single countdown chain. Two chains would each
            // decrement countdown, making it fall two seconds per second.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            String msg = bindPhoneGetCodeBean.getMsg();
            Toast.makeText(BindingPhoneSure.this, "" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String errorMsg) {

    }

    @Override
    public void onTwoSuccess(BindPhoneSuccessBean bindPhoneSuccessBean) {
        if (bindPhoneSuccessBean.getStatus() == 200) {

            // The phone is read from the field when the reply arrives, so it is whatever the field
            // holds now, not necessarily the number that was sent.
            String phone = binding_phone_phone_id.getText().toString().trim();

            Intent intent = new Intent(BindingPhoneSure.this, BindName.class);
            startActivity(intent);

            //存入数据
            SharedPreferences test = getSharedPreferences("test", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = test.edit();
            // BindName and BooksDakaList read this key as the student's phone; commit writes
            // synchronously before returning.
            editor.putString("student_phone", phone);
            editor.commit();


        } else {
            String msg = bindPhoneSuccessBean.getMsg();
            Toast.makeText(BindingPhoneSure.this, "" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String errorMsg) {

    }
}
