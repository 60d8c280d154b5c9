/*
 * Second step of changing class: it shows the stored phone number, requests a verification code
 * for it and runs a 60-second resend countdown. It then forwards the typed code, together with the
 * teacher, grade and class from the previous screen, to MyClassSelectClassSuccess. The countdown
 * state is held in secondsLeft and the handler. onSuccess starts the countdown once the server
 * accepts the code request, and onClick reads the label the handler writes to decide whether
 * another request is allowed.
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
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.UpdateClassGetCodeBean;
import com.bridarex.studentread.presenter.UpdateClassGetCodePresenter;
import com.bridarex.studentread.view.interfaces.IShowView;

/**
 * 更换班级获取验证码
 */
public class MyClassSelectClassGetCode extends BaseActivity implements View.OnClickListener, IShowView<UpdateClassGetCodeBean> {

    private ImageView toolabr_finish_img_id;
    private TextView select_class_getcode_text2_id;
    private EditText select_class_getcode_code_id;
    private TextView select_class_getcode_getcode_id;
    private Button select_class_getcode_nextbutton_id;

    private String student_phone;
    private String grade_name;
    private String class_name;
    private String teacher_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class_select_class_get_code);

        SharedPreferences sharedPreferences = getSharedPreferences("test", Context.MODE_PRIVATE);
        student_phone = sharedPreferences.getString("student_phone", "");

        Intent intent = getIntent();
        teacher_id = intent.getStringExtra("teacher_id");
        grade_name = intent.getStringExtra("grade_name");
        class_name = intent.getStringExtra("class_name");

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        select_class_getcode_text2_id = findViewById(R.id.select_class_getcode_text2_id);
        select_class_getcode_code_id = findViewById(R.id.select_class_getcode_code_id);
        select_class_getcode_getcode_id = findViewById(R.id.select_class_getcode_getcode_id);
        select_class_getcode_nextbutton_id = findViewById(R.id.select_class_getcode_nextbutton_id);
        // Brings up a numeric keyboard for the code field; the length of what is typed is not
        // checked.
        select_class_getcode_code_id.setInputType(InputType.TYPE_CLASS_NUMBER);
        toolabr_finish_img_id.setOnClickListener(this);
        select_class_getcode_getcode_id.setOnClickListener(this);
        select_class_getcode_nextbutton_id.setOnClickListener(this);

        select_class_getcode_text2_id.setText(student_phone + "");
    }


    /**
     * 倒计时
     */
    int secondsLeft = 60;
    /**
     * Each message with what 0 is one tick: it decrements secondsLeft, and while the count is
     * above zero it shows 重新获取Ns in gray and posts the next tick one second later. From 60 the
     * label runs from 59s down to 1s. The tick that reaches 0 restores the amber 获取验证码 label and
     * posts nothing more, so the loop ends after about 60 seconds.
     */
    Handler handler = new Handler() {
        @SuppressLint("ResourceType")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            secondsLeft--;
            if (secondsLeft <= 0) {
                select_class_getcode_getcode_id.setTextColor(Color.rgb(255, 193, 7));
                select_class_getcode_getcode_id.setText("获取验证码");
            } else {
                select_class_getcode_getcode_id.setTextColor(Color.GRAY);
                select_class_getcode_getcode_id.setText("重新获取" + secondsLeft + "s");
                // 间隔1秒再发延迟消息
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;

            case R.id.select_class_getcode_getcode_id:
                // The label text acts as the gate: a request is sent only when it reads 获取验证码,
                // which the handler restores at zero. During the countdown, the toast reports
                // secondsLeft instead.
                if (select_class_getcode_getcode_id.getText().toString().trim().equals("获取验证码")) {
                    UpdateClassGetCodePresenter updateClassGetCodePresenter = new UpdateClassGetCodePresenter();
                    updateClassGetCodePresenter.getData(student_phone + "");
                    updateClassGetCodePresenter.setView(this);
                } else {
                    Toast.makeText(this, "请" + secondsLeft + "秒后重新获取", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.select_class_getcode_nextbutton_id:
                // Only an empty code is refused here. The code is not verified on this screen; it
                // is passed on and sent with the change request from MyClassSelectClassSuccess.
                if (select_class_getcode_code_id.getText().toString().trim().length() == 0) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    String captcha = select_class_getcode_code_id.getText().toString().trim();
                    Intent intent = new Intent(this, MyClassSelectClassSuccess.class);
                    intent.putExtra("student_phone", "" + student_phone);
                    intent.putExtra("teacher_id", "" + teacher_id);
                    intent.putExtra("grade_name", "" + grade_name);
                    intent.putExtra("class_name", "" + class_name);
                    intent.putExtra("captcha", "" + captcha);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onSuccess(UpdateClassGetCodeBean updateClassGetCodeBean) {
        if (updateClassGetCodeBean.getStatus() == 200) {
            // Resetting to 60 and removing any pending tick before posting a new one keeps a
            // single countdown running. A second successful request therefore restarts the count
            // rather than making it tick twice per second.
            secondsLeft = 60;
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            // A non-200 status shows the server message and starts no countdown, so the label
            // still reads 获取验证码 and allows another request.
            Toast.makeText(this, "" + updateClassGetCodeBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed request shows nothing and leaves the label unchanged.
     */
    @Override
    public void onFailed(String s) {

    }
}
