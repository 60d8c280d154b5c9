/*
 * Shows the student's phone number, read from the "test" preferences file, and handles taps on
 * four views. The toolbar image closes the screen. The phone row and the change-password row open
 * UpdatePhone and UpdatePass, each with the phone number as the "student_phone" extra. The exit
 * button starts LoginStu in a new task. The number is read once in onCreate and kept in a field
 * that each click handler reuses, so a number changed on another screen appears here only when
 * this activity is created again.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;

public class My_Set extends BaseActivity implements View.OnClickListener {

    private ImageView toolabr_finish_img_id;
    private RelativeLayout my_set_phone_id;
    private RelativeLayout my_set_changepass_id;
    private Button my_set_exitbutton_id;
    private TextView my_set_phone;
    private String student_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__set);
        // 取数据
        SharedPreferences test = getSharedPreferences("test", MODE_PRIVATE);
        // With no stored phone number this falls back to an empty string, so the text view is
        // blank and both extras carry an empty value.
        student_phone = test.getString("student_phone", "");

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        my_set_phone_id = findViewById(R.id.my_set_phone_id);
        my_set_phone = findViewById(R.id.my_set_phone);
        my_set_changepass_id = findViewById(R.id.my_set_changepass_id);
        my_set_exitbutton_id = findViewById(R.id.my_set_exitbutton_id);

        // All four listeners are this activity, so every tap reaches onClick below, which picks
        // the action by view id.
        toolabr_finish_img_id.setOnClickListener(this);
        my_set_phone_id.setOnClickListener(this);
        my_set_changepass_id.setOnClickListener(this);
        my_set_exitbutton_id.setOnClickListener(this);
        my_set_phone.setText(student_phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.my_set_phone_id:
                Intent intent = new Intent(My_Set.this, UpdatePhone.class);
                // 给跳转的页面传递手机号
                intent.putExtra("student_phone",student_phone);
                startActivity(intent);
                break;
            case R.id.my_set_changepass_id:
                Intent intent1 = new Intent(My_Set.this, UpdatePass.class);
                // 给跳转的页面传递手机号
                intent1.putExtra("student_phone",student_phone);
                startActivity(intent1);
                break;
            case R.id.my_set_exitbutton_id:
                Intent intent2 = new Intent(My_Set.this, LoginStu.class);
                // The EXIT_TAG extra labels this launch; what the value means is up to LoginStu.
                intent2.putExtra("EXIT_TAG", "SINGLETASK");
                // 清空任务栈后打开登录页
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK );
                // Combining FLAG_ACTIVITY_CLEAR_TASK with FLAG_ACTIVITY_NEW_TASK makes Android
                // finish every activity in the task, this one included, before LoginStu starts, so
                // Back cannot return here and no finish() call is needed.
                startActivity(intent2);
                break;
        }
    }
}
