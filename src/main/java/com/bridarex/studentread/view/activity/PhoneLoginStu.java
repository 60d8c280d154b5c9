/*
 * Phone-number login screen: the user enters a phone number, requests a verification code, then
 * submits a 6-digit code with the user-agreement box ticked. Click handling checks the input and
 * passes it to presenter objects. This activity is handed to each presenter as its view, and each
 * request type has its own success callback. A Handler-driven countdown rewrites the code button's
 * label every second, and that label text decides whether a new code may be requested. After a
 * successful login the phone number is saved, device details are sent, and the screen switches to
 * ShowsActivity.
 */
package com.bridarex.studentread.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.GetUserMenegerBean;
import com.bridarex.studentread.model.bean.LoginPhoneGetcodeBean;
import com.bridarex.studentread.model.bean.LoginPhoneSuccessBean;
import com.bridarex.studentread.model.utils.SurePhone;
import com.bridarex.studentread.presenter.GetUserMenegerPresenter;
import com.bridarex.studentread.presenter.LoginPhoneGetCodePresenter;
import com.bridarex.studentread.presenter.LoginPhoneSuccessPresenter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;

public class PhoneLoginStu extends BaseActivity implements View.OnClickListener ,IShowView<LoginPhoneGetcodeBean>,ITwoView<LoginPhoneSuccessBean>,IThreeView<GetUserMenegerBean>{
    private EditText phone_login_edituser_id;
    private EditText phone_login_editcode_id;
    private TextView phone_login_code_id;
    private Button phone_login_button_id;
    private TextView phone_login_text_id;
    private CheckBox checkbox_id;
    private TextView userxieyi_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        initView();
    }

    /**
     * Listeners go on the four clickable views only; the checkbox is not listened to and is read
     * when login is pressed.
     */
    private void initView() {
        phone_login_edituser_id = findViewById(R.id.phone_login_edituser_id);

        phone_login_editcode_id = findViewById(R.id.phone_login_editcode_id);
        phone_login_code_id = findViewById(R.id.phone_login_code_id);
        phone_login_button_id = findViewById(R.id.phone_login_button_id);
        phone_login_text_id = findViewById(R.id.phone_login_text_id);
        checkbox_id = findViewById(R.id.checkbox_id);
        userxieyi_id = findViewById(R.id.userxieyi_id);
        phone_login_code_id.setOnClickListener(this);
        phone_login_button_id.setOnClickListener(this);
        phone_login_text_id.setOnClickListener(this);
        userxieyi_id.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.phone_login_button_id:
                // Checks run in a fixed order: agreement ticked, then phone number valid, then
                // code length, and the first failure shows its toast.
                if (checkbox_id.isChecked()){
                    String user = phone_login_edituser_id.getText().toString().trim();
                    String code = phone_login_editcode_id.getText().toString().trim();
                    if (SurePhone.isValid(user)){
                        // Only the length is checked, so any six characters after trimming are
                        // sent as the code.
                        if (code.length()==6){
                            LoginPhoneSuccessPresenter loginPhoneSuccessPresenter = new LoginPhoneSuccessPresenter();
                            loginPhoneSuccessPresenter.getData(""+user, ""+code);
                            // Registers this activity so the login reply arrives in onTwoSuccess.
                            loginPhoneSuccessPresenter.setView(this);

                        }else {
                            Toast.makeText(PhoneLoginStu.this, "请输入6位验证码", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(PhoneLoginStu.this, "手机号不合法", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(PhoneLoginStu.this, "请勾选用户协议", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.phone_login_code_id:
                String s = phone_login_code_id.getText().toString().trim();
                // The label doubles as the resend gate: it reads "获取验证码" only before the first
                // request or after the countdown reaches zero, so any other text means a countdown
                // is running.
                if (s.equals("获取验证码")){
                    String user =phone_login_edituser_id.getText().toString().trim();
                    if (SurePhone.isValid(user)){
                        LoginPhoneGetCodePresenter getCodePresenter = new LoginPhoneGetCodePresenter();
                        getCodePresenter.getData(""+user);
                        // Registers this activity so the code-request reply arrives in onSuccess.
                        getCodePresenter.setView(this);
                    }else {
                        Toast.makeText(PhoneLoginStu.this, "手机号不合法", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(PhoneLoginStu.this, "请"+countdown+"秒后重新获取", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.phone_login_text_id:
                Intent intent = new Intent(PhoneLoginStu.this, UserLoginStu.class);
                PhoneLoginStu.this.startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from the username
                // login screen does not return here.
                finish();
                break;
            case R.id.userxieyi_id:
                Intent intent1 = new Intent(PhoneLoginStu.this, UserAgreement.class);
                PhoneLoginStu.this.startActivity(intent1);
                break;
        }
    }
    /**
     * Shared between the Handler, which decrements it, onSuccess, which resets it, and the resend
     * toast, which shows it.
     */
    int countdown =60;
    /**
     * Each message lowers countdown by one and reschedules itself one second later until it
     * reaches zero. Starting from 60, the first tick shows "重新获取59s"; on the sixtieth tick
     * countdown goes from 1 to 0, the label turns yellow and reads "获取验证码" again, and no further
     * message is sent.
     */
    Handler handler=new Handler(){
        @Override
        @SuppressLint("ResourceType")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            if (countdown<=0){
                phone_login_code_id.setTextColor(Color.YELLOW);
                phone_login_code_id.setText("获取验证码");
            }else{
                phone_login_code_id.setTextColor(Color.GRAY);
                phone_login_code_id.setText("重新获取"+countdown+"s");
                handler.sendEmptyMessageDelayed(0,1000);
            }
        }
    };
    @Override
    public void onSuccess(LoginPhoneGetcodeBean loginPhoneGetcodeBean) {
        if (loginPhoneGetcodeBean.getStatus()==200){
            // restart the resend countdown for each new code
            countdown = 60;
            // Clearing pending messages first stops an earlier chain from running alongside the
            // new one, which would decrement twice per second.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0,1000);
        }else {
            // A non-200 status leaves the label unchanged, so the user can request again right
            // away.
            Toast.makeText(this, ""+loginPhoneGetcodeBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String exception) {

    }

    @Override
    public void onTwoSuccess(LoginPhoneSuccessBean loginPhoneSuccessBean) {
        if (loginPhoneSuccessBean.getStatus()==200){
            String user = phone_login_edituser_id.getText().toString().trim();
            // commit() writes synchronously before the next screen starts, so the stored
            // "student_phone" is already saved when ShowsActivity opens.
            SharedPreferences test = getSharedPreferences("test", MODE_PRIVATE);
            SharedPreferences.Editor edit = test.edit();
            edit.putString("student_phone",""+user);
            edit.commit();
            GetUserMenegerPresenter getUserMenegerPresenter = new GetUserMenegerPresenter();
            // Sends the phone number, device model, an "Android" plus OS release string and the
            // fixed app version "1.0.0".
            getUserMenegerPresenter.getData(""+user, ""+Build.MODEL, "Android"+Build.VERSION.RELEASE,"1.0.0");
            getUserMenegerPresenter.setView(this);

            // Navigation does not wait for the device-info reply; onThreeSuccess may run after
            // this activity has finished.
            Intent intent=new Intent(PhoneLoginStu.this, ShowsActivity.class);
            PhoneLoginStu.this.startActivity(intent);
            finish();
        }else {
            Toast.makeText(this, ""+loginPhoneSuccessBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String exception) {

    }

    @Override
    public void onThreeSuccess(GetUserMenegerBean getUserMenegerBean) {
        // A status of 200 produces no feedback; only other statuses show the server message.
        if (getUserMenegerBean.getStatus()!=200){
            Toast.makeText(this, ""+getUserMenegerBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onThreeFailed(String exception) {

    }
}
