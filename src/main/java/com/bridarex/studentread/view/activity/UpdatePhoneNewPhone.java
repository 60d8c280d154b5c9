/*
 * Lets the user replace the account phone number in two network steps. The get-code label sends
 * the old number (from the "student_phone" intent extra) and the typed new number through
 * UpdatePhoneNewPhonePresenter. The next button sends both numbers plus the typed code through
 * UpdatePhoneNewPhoneCodePresenter. Replies arrive in onTwoSuccess and onThreeSuccess, since this
 * activity is handed to each presenter as its view. A 200 code reply starts a 60-second countdown
 * on the Handler that blocks new requests, and a 200 verify reply writes the new number into the
 * "test" preferences the login screen also uses, then opens UpdatePhoneSuccess.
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

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.UpdatePhoneNewPhoneBean;
import com.bridarex.studentread.model.bean.UpdatePhoneNewPhoneCodeBean;
import com.bridarex.studentread.model.utils.SurePhone;
import com.bridarex.studentread.presenter.UpdatePhoneNewPhoneCodePresenter;
import com.bridarex.studentread.presenter.UpdatePhoneNewPhonePresenter;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;

public class UpdatePhoneNewPhone extends BaseActivity implements View.OnClickListener, ITwoView<UpdatePhoneNewPhoneBean>, IThreeView<UpdatePhoneNewPhoneCodeBean> {


    private ImageView toolabr_finish_img_id;
    private EditText new_phone_phone_id;
    private EditText new_phone_code_id;
    private TextView new_phone_getcode_id;
    private Button new_phone_next_id;
    /**
     * Old number from the launching intent; it is null if the extra is absent, and then the "" +
     * concatenation below sends the text "null".
     */
    private String student_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone_new_phone);
        student_phone = getIntent().getStringExtra("student_phone");
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        new_phone_phone_id = findViewById(R.id.new_phone_phone_id);
        new_phone_code_id = findViewById(R.id.new_phone_code_id);
        new_phone_getcode_id = findViewById(R.id.new_phone_getcode_id);
        new_phone_next_id = findViewById(R.id.new_phone_next_id);

        new_phone_phone_id.setInputType(InputType.TYPE_CLASS_NUMBER);
        new_phone_code_id.setInputType(InputType.TYPE_CLASS_NUMBER);

        toolabr_finish_img_id.setOnClickListener(this);
        new_phone_getcode_id.setOnClickListener(this);
        new_phone_next_id.setOnClickListener(this);


    }

    /**
     * Seconds left before another code may be requested; the Handler counts it down and onClick
     * shows it in the wait toast.
     */
    int countdown = 60;
    /**
     * Ticks once per second on the thread that created it (the UI thread, as this is an activity
     * field initializer) by re-posting message 0 to itself with a 1000 ms delay, and stops posting
     * once countdown reaches 0.
     */
    Handler handler = new Handler() {
        @SuppressLint("ResourceType")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Decrement comes before the check: starting from 60, the first tick shows 59s and the
            // sixtieth tick reaches 0 and restores the idle label, about 60 seconds after the
            // send.
            countdown--;
            if (countdown <= 0) {
                //到0了，设置显示文本样式
                new_phone_getcode_id.setTextColor(Color.YELLOW);
                // Putting back this exact text reopens requests, because onClick compares the
                // label against it.
                new_phone_getcode_id.setText("获取验证码");
            } else {
                //否则刷新当前计数
                new_phone_getcode_id.setTextColor(Color.GRAY);
                new_phone_getcode_id.setText("重新获取" + countdown + "s");
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.new_phone_getcode_id:
                // The label text doubles as the countdown state: any text other than the idle
                // label means a countdown is still running.
                String GetCode = new_phone_getcode_id.getText().toString().trim();

                if (GetCode.equals("获取验证码")) {

                    String new_phone = new_phone_phone_id.getText().toString().trim();
                    // Only numbers SurePhone accepts reach the server; anything else gets a toast
                    // and no request.
                    if (SurePhone.isValid(new_phone)) {
                        UpdatePhoneNewPhonePresenter presenter = new UpdatePhoneNewPhonePresenter();
                        presenter.getData("" + student_phone, "" + new_phone);
                        presenter.setView(this);
                    } else {
                        Toast.makeText(UpdatePhoneNewPhone.this, "手机号不合法", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    // Shows the remaining seconds, for example 42 after 18 ticks.
                    Toast.makeText(UpdatePhoneNewPhone.this, "请" + countdown + "秒后重新获取", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.new_phone_next_id:
                String new_phone = new_phone_phone_id.getText().toString().trim();
                String code_phone = new_phone_code_id.getText().toString().trim();

                // Only emptiness is checked here; the new number is not run through SurePhone
                // again, and whether the code matches is left to the server.
                if (new_phone.length() == 0) {
                    Toast.makeText(UpdatePhoneNewPhone.this, "手机号不能为空吗", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (code_phone.length() == 0) {
                    Toast.makeText(UpdatePhoneNewPhone.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                UpdatePhoneNewPhoneCodePresenter presenter = new UpdatePhoneNewPhoneCodePresenter();
                presenter.getData("" + student_phone, "" + new_phone, "" + code_phone);
                presenter.setView(this);


                break;


        }
    }


    @Override
    public void onTwoSuccess(UpdatePhoneNewPhoneBean updatePhoneNewPhoneBean) {
        if (updatePhoneNewPhoneBean.getStatus() == 200) {
            Toast.makeText(UpdatePhoneNewPhone.this, "" + updatePhoneNewPhoneBean.getMsg(), Toast.LENGTH_SHORT).show();
            // Resetting to 60 and clearing any pending tick first keeps a second success from
            // leaving two message chains running, which would count down twice as fast.
            countdown = 60;
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);

        } else {
            Toast.makeText(UpdatePhoneNewPhone.this, "" + updatePhoneNewPhoneBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onThreeSuccess(UpdatePhoneNewPhoneCodeBean data) {
        if (data.getStatus() == 200) {
            // Written under the same "test" file and "student_phone" key the login screen writes,
            // so later screens see the new number; commit writes synchronously.
            getSharedPreferences("test", MODE_PRIVATE).edit().putString("student_phone", new_phone_phone_id.getText().toString().trim()).commit();
            // This activity is not finished, so going back from the success screen returns here.
            startActivity(new Intent(this, UpdatePhoneSuccess.class));
        } else {
            Toast.makeText(UpdatePhoneNewPhone.this, "" + data.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failures show nothing and leave the countdown untouched, so the get-code label stays as it
     * was.
     */
    @Override
    public void onTwoFailed(String error) {

    }

    @Override
    public void onThreeFailed(String error) {

    }


}
