/*
 * Runs the first step of a password reset: it requests a verification code for a phone number and
 * then checks that code. Clicking the code label starts an UpdatePassGetCodePresenter. A status
 * 200 reply in onSuccess starts a countdown driven by handler, which rewrites the label each
 * second. Clicking Next starts an UpdatePassCodePresenter with the phone and code. A status 200
 * reply in onTwoSuccess opens UpdatePassNewPass with that phone.
 */
package com.bridarex.studentread.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.bridarex.studentread.model.bean.UpdatePassCodeBean;
import com.bridarex.studentread.model.bean.UpdatePassGetCodeBean;
import com.bridarex.studentread.presenter.UpdatePassCodePresenter;
import com.bridarex.studentread.presenter.UpdatePassGetCodePresenter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.ITwoView;

/**
 * IShowView carries the code-request result and ITwoView the code-check result, so one activity
 * takes both responses through differently named callbacks.
 */
public class ForgetPass extends BaseActivity implements View.OnClickListener ,IShowView<UpdatePassGetCodeBean>,ITwoView<UpdatePassCodeBean> {

    private ImageView toolabr_finish_img_id;
    private EditText update_pass_phone_id;
    private EditText update_pass_code_id;
    private TextView update_pass_getcode_id;
    private Button update_pass_next_id;
    /**
     * student_phones is the number a code was requested for. student_phone is the number typed
     * when Next was pressed, and only it is passed on.
     */
    private String student_phones;
    private String student_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        update_pass_phone_id = findViewById(R.id.update_pass_phone_id);
        update_pass_code_id = findViewById(R.id.update_pass_code_id);
        update_pass_getcode_id = findViewById(R.id.update_pass_getcode_id);
        update_pass_next_id = findViewById(R.id.update_pass_next_id);
        toolabr_finish_img_id.setOnClickListener(this);
        update_pass_getcode_id.setOnClickListener(this);
        update_pass_next_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.update_pass_getcode_id:
                // The label doubles as state. Only "获取验证码" means no countdown is running.
                // Otherwise the toast reports the seconds left from countdown.
                if (update_pass_getcode_id.getText().toString().trim().equals("获取验证码")){
                    student_phones = update_pass_phone_id.getText().toString().trim();
                    if (student_phones.length()==0){
                        Toast.makeText(ForgetPass.this,"手机号不能为空",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    UpdatePassGetCodePresenter updatePassGetCodePresenter = new UpdatePassGetCodePresenter( );
                    updatePassGetCodePresenter.getData(""+student_phones);
                    updatePassGetCodePresenter.setView(this);
                }else{
                    Toast.makeText(ForgetPass.this,"请"+countdown+"秒后重新获取",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.update_pass_next_id:
                // Only emptiness is checked. The phone and code go to the presenter trimmed, as
                // typed.
                student_phone = update_pass_phone_id.getText().toString().trim();
                String trim = update_pass_code_id.getText().toString().trim();
                if (student_phone.length()==0){
                    Toast.makeText(ForgetPass.this,"手机号不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (trim.length()==0){
                    Toast.makeText(ForgetPass.this,"验证码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                UpdatePassCodePresenter updatePassCodePresenter = new UpdatePassCodePresenter();
                updatePassCodePresenter.getData(""+student_phone,""+trim);
                updatePassCodePresenter.setView(this);
                break;
        }
    }

    @Override
    public void onSuccess(UpdatePassGetCodeBean updatePassGetCodeBean) {
        if (updatePassGetCodeBean.getStatus()==200){
            // removeMessages drops any pending tick. The label still reads "获取验证码" until the first
            // tick, so a second success in that second restarts the countdown instead of running
            // two tick chains.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0,1000);
        }else{
            Toast.makeText(ForgetPass.this,""+updatePassGetCodeBean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed code request shows nothing.
     */
    @Override
    public void onFailed(String falied) {

    }

    @Override
    public void onTwoSuccess(UpdatePassCodeBean updatePassCodeBean) {
        if (updatePassCodeBean.getStatus()==200){
            Intent intent = new Intent(ForgetPass.this,UpdatePassNewPass.class);
            intent.putExtra("student_phone",""+student_phone);
            // No finish() call follows, so going back from UpdatePassNewPass returns to this
            // screen.
            startActivity(intent);
        }else{
            Toast.makeText(ForgetPass.this,""+updatePassCodeBean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed code check shows nothing.
     */
    @Override
    public void onTwoFailed(String falied) {

    }

    /**
     * Seconds left. The first tick after a successful request shows 59; the 60th tick reaches 0,
     * resets countdown to 60 and restores the request label, about 60 seconds later.
     */
    int countdown = 60;
    Handler  handler = new Handler(){
        @SuppressLint("ResourceType")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            if (countdown<=0){
                //倒计时结束, 为下次获取重置
                countdown = 60;
                update_pass_getcode_id.setTextColor(Color.YELLOW);
                update_pass_getcode_id.setText("获取验证码");
            }else{
                update_pass_getcode_id.setTextColor(Color.GRAY);
                update_pass_getcode_id.setText("重新获取"+countdown+"s");
                // The next tick is scheduled only while time is left, so the chain stops by itself
                // at 0.
                handler.sendEmptyMessageDelayed(0,1000);
            }
        }
    };
}
