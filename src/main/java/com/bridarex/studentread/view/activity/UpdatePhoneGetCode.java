/*
 * Second step of changing the phone number: a verification code is requested for the number passed
 * in as "student_phone", and the typed code is checked before UpdatePhoneNewPhone opens. The
 * get-code label works as state: while it reads "获取验证码" a request may go out, and after a
 * status-200 reply in onTwoSuccess the handler counts down from 60 once a second, blocking further
 * requests until it restores that text. The code-check reply arrives in onThreeSuccess.
 */
package com.bridarex.studentread.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.bridarex.studentread.model.bean.UpdatePhoneCodeBean;
import com.bridarex.studentread.model.bean.UpdatePhoneGetCodeBean;
import com.bridarex.studentread.presenter.UpdatePhoneCodePresenter;
import com.bridarex.studentread.presenter.UpdatePhoneGetCodePresenter;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.util.List;

public class UpdatePhoneGetCode extends BaseActivity implements View.OnClickListener, ITwoView<UpdatePhoneGetCodeBean>, IThreeView<UpdatePhoneCodeBean> {



    private ImageView toolabr_finish_img_id;
    private TextView update_phone_text2_id;
    private EditText update_phone_phone_code_id;
    private TextView update_phone_phone_getcode_id;
    private Button update_phone_nextbutton_id;
    private String student_phone;
    private List<UpdatePhoneGetCodeBean.DataBean.CaptchaBean> captcha;
    /**
     * Last code read from the input field; it is set on every next-button click before its length
     * is checked.
     */
    private String update_phone_phone_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_update_phone_get_code);

        student_phone = getIntent().getStringExtra("student_phone");
        
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        update_phone_text2_id = findViewById(R.id.update_phone_text2_id);
        update_phone_phone_code_id = findViewById(R.id.update_phone_phone_code_id);
        update_phone_phone_getcode_id = findViewById(R.id.update_phone_phone_getcode_id);
        update_phone_nextbutton_id = findViewById(R.id.update_phone_nextbutton_id);
        
        // Numeric keyboard only; the exact length is checked on submit.
        update_phone_phone_code_id.setInputType(InputType.TYPE_CLASS_NUMBER);
        
        toolabr_finish_img_id.setOnClickListener(this);
        update_phone_phone_getcode_id.setOnClickListener(this);
        update_phone_nextbutton_id.setOnClickListener(this);
        
        update_phone_text2_id.setText(student_phone);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.update_phone_phone_getcode_id:
                // No number check is made before asking for a code; the intent's number is sent as
                // it came.
                if (update_phone_phone_getcode_id.getText().toString().trim().equals("获取验证码")) {
                    UpdatePhoneGetCodePresenter updatePhoneGetCodePresenter = new UpdatePhoneGetCodePresenter();
                    updatePhoneGetCodePresenter.getData(student_phone);
                    updatePhoneGetCodePresenter.setView(UpdatePhoneGetCode.this);
                }else {
                    // Reached while the countdown runs; countdown holds the seconds the label is
                    // still showing.
                    Toast.makeText(this, "请" + countdown+"秒后重新获取", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.update_phone_nextbutton_id:
                update_phone_phone_code = update_phone_phone_code_id.getText().toString().trim();

                if (update_phone_phone_code.length()==0){
                    Toast.makeText(this,"验证码不能为空",Toast.LENGTH_SHORT).show();
                }else if (update_phone_phone_code.length()==6){
                    UpdatePhoneCodePresenter updatePhoneCodePresenter = new UpdatePhoneCodePresenter();
                    // Only the length is checked here; the reply status decides whether the code
                    // matches.
                    updatePhoneCodePresenter.getData(student_phone+"",update_phone_phone_code+"");
                    updatePhoneCodePresenter.setView(UpdatePhoneGetCode.this);
                }else {
                    Toast.makeText(this,"验证码不正确",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Seconds left before another code can be requested, shown in the wait toast and on the label;
     * set back to 60 when a countdown ends.
     */
    int countdown = 60;
    /**
     * Runs on the main thread that created the activity, so it can set the label directly. Each
     * tick lowers countdown and reposts itself a second later; starting from 60 the label shows
     * 59s through 1s, then the next tick restores the idle text and color and stops posting.
     */
    Handler handler = new Handler() {
        @SuppressLint("ResourceType")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            countdown--;
            if (countdown <= 0) {
                // ready for the next request
                countdown = 60;
                update_phone_phone_getcode_id.setTextColor(Color.rgb(255, 193, 7));
                update_phone_phone_getcode_id.setText("获取验证码");
                return;
            }
            update_phone_phone_getcode_id.setTextColor(Color.GRAY);
            update_phone_phone_getcode_id.setText("重新获取" + countdown + "s");
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };


    @Override
    public void onTwoSuccess(UpdatePhoneGetCodeBean data) {
        if(data.getStatus()==200){
            // Clearing pending ticks first keeps a single chain even if two requests were
            // accepted; countdown is not reset, so the chain continues from its current value.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);
        }else {
            Toast.makeText(this,""+data.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String error) {

    }

    @Override
    public void onThreeSuccess(UpdatePhoneCodeBean data) {
        if(data.getStatus()==200){
            Intent intent = new Intent(this,UpdatePhoneNewPhone.class);
            // The same intent number is forwarded to UpdatePhoneNewPhone, not anything typed on
            // this screen.
            intent.putExtra("student_phone",student_phone);
            startActivity(intent);
        }else {
            // Any status other than 200 shows the server message and stays on this screen.
            Toast.makeText(this,""+data.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onThreeFailed(String error) {

    }
}
