/*
 * Shows the student's current school and teacher, fetched by phone number through
 * MyClassPresenter, and labels the action button by whether the student already has a teacher. The
 * button always opens MyClassInvitationCode, whatever its label says.
 */
package com.bridarex.studentread.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.MyClassBean;
import com.bridarex.studentread.presenter.MyClassPresenter;
import com.bridarex.studentread.view.interfaces.IShowView;

/**
 * 我的班级
 */
public class My_Class extends BaseActivity implements View.OnClickListener, IShowView<MyClassBean> {

    private ImageView toolabr_finish_img_id;
    private TextView my_class_school_id;
    private TextView my_class_teacher_id;
    private Button my_class_button_id;
    private String student_phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__class);

        SharedPreferences sharedPreferences = getSharedPreferences("test", Context.MODE_PRIVATE);
        student_phone = sharedPreferences.getString("student_phone", "");

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        my_class_school_id = findViewById(R.id.my_class_school_id);
        my_class_teacher_id = findViewById(R.id.my_class_teacher_id);
        my_class_button_id = findViewById(R.id.my_class_button_id);
        toolabr_finish_img_id.setOnClickListener(this);
        my_class_button_id.setOnClickListener(this);

        // The reply arrives through onSuccess, which fills the school and teacher fields.
        MyClassPresenter myClassPresenter = new MyClassPresenter();
        myClassPresenter.getData(student_phone + "");
        myClassPresenter.setView(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;

            case R.id.my_class_button_id:
                startActivity(new Intent(My_Class.this, MyClassInvitationCode.class));
                break;
        }
    }

    @Override
    public void onSuccess(MyClassBean myClassBean) {
        if (myClassBean.getStatus() == 200) {
            // Only the first student entry is read, and get(0) requires at least one entry in the
            // list.
            String school = myClassBean.getData().getStudent().get(0).getSchool();
            String prompt = myClassBean.getData().getStudent().get(0).getPrompt();
            Object teacher_name = myClassBean.getData().getStudent().get(0).getTeacher_name();
            my_class_school_id.setText(school);
            // A null teacher name means no class yet: the teacher line shows the server's prompt
            // text and the button reads 加入班级 (join class). Otherwise the teacher name is shown and
            // the button reads 更换班级 (change class).
            if (teacher_name == null) {
                my_class_teacher_id.setText(prompt);
                my_class_button_id.setText("加入班级");
            } else {
                my_class_teacher_id.setText(teacher_name + "");
                my_class_button_id.setText("更换班级");
            }
        } else {
            // On a non-200 status the fields are left as they are and the server message is shown.
            Toast.makeText(this, "" + myClassBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed request shows nothing.
     */
    @Override
    public void onFailed(String s) {

    }
}
