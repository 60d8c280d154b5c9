/*
 * First step of changing the login password: the phone number from the launching intent is shown,
 * a verification code is requested for it, and the typed code is checked before UpdatePassNewPass
 * opens. A code is requested only when the shown number matches the "student_phone" stored in the
 * "test" preferences. The get-code label doubles as state: while it reads "获取验证码" a request may be
 * sent, and while the handler's 60-second countdown runs, clicks only toast the wait. Replies
 * arrive in onSuccess for the code request and onTwoSuccess for the check.
 */
package com.bridarex.studentread.view.activity;

import android.annotation.SuppressLint;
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
import com.bridarex.studentread.model.bean.UpdatePassCodeBean;
import com.bridarex.studentread.model.bean.UpdatePassGetCodeBean;
import com.bridarex.studentread.presenter.UpdatePassCodePresenter;
import com.bridarex.studentread.presenter.UpdatePassGetCodePresenter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.ITwoView;

//修改登录密码
public class UpdatePass extends BaseActivity implements View.OnClickListener, IShowView<UpdatePassGetCodeBean>, ITwoView<UpdatePassCodeBean> {



    private ImageView toolabr_finish_img_id;
    private TextView update_pass_phone_id;
    private EditText update_pass_code_id;
    private TextView update_pass_getcode_id;
    private Button update_pass_next_id;
    /**
     * Number from the launching intent; it is the one shown, sent for a code and forwarded to the
     * next screen.
     */
    private String student_phone;
    /**
     * Number saved in preferences, used only to confirm the shown number before a code is sent.
     */
    private String student_phones;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_pass);

        student_phone = getIntent().getStringExtra("student_phone");


        SharedPreferences test = getSharedPreferences("test", MODE_PRIVATE);
        student_phones = test.getString("student_phone","");


        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        update_pass_phone_id = findViewById(R.id.update_pass_phone_id);
        update_pass_code_id = findViewById(R.id.update_pass_code_id);
        update_pass_getcode_id = findViewById(R.id.update_pass_getcode_id);
        update_pass_next_id = findViewById(R.id.update_pass_next_id);

        // Limits the code field to a numeric keyboard; its length is not checked before
        // submitting.
        update_pass_code_id.setInputType(InputType.TYPE_CLASS_NUMBER);

        toolabr_finish_img_id.setOnClickListener(this);
        update_pass_getcode_id.setOnClickListener(this);
        update_pass_next_id.setOnClickListener(this);
        
        // If the extra was missing, the view gets null and shows nothing, so the empty-number
        // checks later stop both requests.
        update_pass_phone_id.setText(student_phone);

    }

    int countdown = 60;
    /**
     * Created on the activity's main thread, so its messages run there and can set the label
     * directly. One tick runs per second after a successful code request; starting from 60 the
     * label shows 59s down to 1s, and the tick after that resets countdown to 60 and restores the
     * idle label, about 60 seconds in all.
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
                update_pass_getcode_id.setTextColor(Color.YELLOW);
                update_pass_getcode_id.setText("获取验证码");
                return;
            }
            update_pass_getcode_id.setTextColor(Color.GRAY);
            update_pass_getcode_id.setText("重新获取" + countdown + "s");
            // Each tick schedules the next one. A second accepted request, sent before the first
            // reply changed the label, restarts the chain in onSuccess instead of adding one.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.toolabr_finish_img_id:
                finish();
                break;

            case R.id.update_pass_getcode_id:
                // Comparing the label text is how idle is told from counting down, so the label
                // must be set back to exactly this text for requests to work again.
                if (update_pass_getcode_id.getText().toString().trim().equals("获取验证码")) {
                    String phone = update_pass_phone_id.getText().toString().trim();
                    if (phone.length() == 0) {
                        Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (phone.length() != 11) {
                        Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The trimmed shown number must equal the stored one exactly; any other
                        // number gets a toast and no request.
                        if (!phone.equals(student_phones+"")){
                            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            UpdatePassGetCodePresenter updatePassGetCodePresenter = new UpdatePassGetCodePresenter();
                            updatePassGetCodePresenter.getData(student_phone+"");
                            updatePassGetCodePresenter.setView(UpdatePass.this);
                        }
                    }
                }else {
                    // Reached while the countdown runs; countdown holds the seconds the label is
                    // still showing.
                    Toast.makeText(this, "请" + countdown+"秒后重新获取", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.update_pass_next_id:

                String phone = update_pass_phone_id.getText().toString().trim();
                String code = update_pass_code_id.getText().toString().trim();

                if (phone.length()==0){
                    Toast.makeText(this,"手机号不能为空", Toast.LENGTH_SHORT).show();
                }else if (code.length()==0){
                    Toast.makeText(this,"验证码不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    UpdatePassCodePresenter updatePassCodePresenter = new UpdatePassCodePresenter();
                    // Sends the shown number and the typed code; only emptiness is checked here,
                    // and the reply status decides whether the code is accepted.
                    updatePassCodePresenter.getData(phone+"",code+"");
                    updatePassCodePresenter.setView(UpdatePass.this);
                }

                break;
        }
    }

    @Override
    public void onSuccess(UpdatePassGetCodeBean data) {
        if(data.getStatus()==200){
            // countdown is not reset here, so after the pending tick is cleared the new chain
            // continues from countdown's current value.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);
        }else {
            Toast.makeText(this,""+data.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onTwoSuccess(UpdatePassCodeBean data) {
        if(data.getStatus()==200){
            Intent intent = new Intent(this,UpdatePassNewPass.class);
            // Forwards the intent's number, not the text view's, as "student_phone" to the
            // new-password screen.
            intent.putExtra("student_phone",student_phone+"");
            startActivity(intent);
        }else {
            Toast.makeText(this,""+data.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String error) {

    }
}
