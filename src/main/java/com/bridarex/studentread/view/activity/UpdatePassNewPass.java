/*
 * Final step of the password change: two entries are read, checked to be at least six characters
 * and equal, and sent with the phone number from the intent to UpdatePassNewPassPresenter. A
 * status-200 reply in onTwoSuccess restarts the task at UserLoginStu; any other status shows the
 * server's message.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.UpdatePassNewPassBean;
import com.bridarex.studentread.presenter.UpdatePassNewPassPresenter;
import com.bridarex.studentread.view.interfaces.ITwoView;

public class UpdatePassNewPass extends BaseActivity implements View.OnClickListener, ITwoView<UpdatePassNewPassBean> {



    private ImageView toolabr_finish_img_id;
    private EditText new_pass_phone_id;
    private EditText new_pass_code_id;
    private Button new_pass_next_id;
    private String student_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_pass_new_pass);

        student_phone = getIntent().getStringExtra("student_phone");

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        new_pass_phone_id = findViewById(R.id.new_pass_phone_id);
        new_pass_code_id = findViewById(R.id.new_pass_code_id);
        new_pass_next_id = findViewById(R.id.new_pass_next_id);

        toolabr_finish_img_id.setOnClickListener(this);

        new_pass_next_id.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.new_pass_next_id:

                // As these reads use them, new_pass_phone_id holds the new password and
                // new_pass_code_id its confirmation.
                String pass = new_pass_phone_id.getText().toString().trim();
                String confirm = new_pass_code_id.getText().toString().trim();

                // Each entry is measured after trimming, so "  12345 " counts as five characters
                // and is rejected; the same message is shown for either entry.
                if (!(pass.length()>=6)){
                    Toast.makeText(this,"密码不能低于6位",Toast.LENGTH_SHORT).show();
                }else {
                    if (!(confirm.length()>=6)){
                        Toast.makeText(this,"密码不能低于6位",Toast.LENGTH_SHORT).show();
                    }else {
                        // Both lengths must pass before equality is checked, so a short matching
                        // pair gets the length message, not the mismatch one.
                        if (pass.equals(confirm)){
                            UpdatePassNewPassPresenter updatePassNewPassPresenter = new UpdatePassNewPassPresenter();
                            // The password is sent twice, as entry and confirmation, both already
                            // known to be equal.
                            updatePassNewPassPresenter.getData(student_phone+"",pass+"",confirm+"");
                            updatePassNewPassPresenter.setView(UpdatePassNewPass.this);
                        }else {
                            Toast.makeText(this,"两次密码不一致",Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onTwoSuccess(UpdatePassNewPassBean data) {
        if(data.getStatus()==200){
            Intent intent = new Intent(this,UserLoginStu.class);
            intent.putExtra("EXIT_TAG","SINGLETASK");
            // NEW_TASK with CLEAR_TASK empties the current task before the login screen starts, so
            // Back cannot return to these password screens; "EXIT_TAG" is passed for the login
            // screen to read.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else {
            Toast.makeText(this,""+data.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String error) {

    }
}
