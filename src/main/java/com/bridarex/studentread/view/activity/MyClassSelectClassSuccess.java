/*
 * Last step of changing class: as soon as the screen is created, it sends the phone, teacher id,
 * grade, class and verification code from the previous step to UpdateClassSuccessPresenter. A
 * rejected or failed request is reported as a toast. The button only opens ShowsActivity and does
 * not wait for or depend on the result.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.UpdateClassSuccessBean;
import com.bridarex.studentread.presenter.UpdateClassSuccessPresenter;
import com.bridarex.studentread.view.interfaces.IShowView;

/**
 * 更换班级成功
 */
public class MyClassSelectClassSuccess extends BaseActivity implements IShowView<UpdateClassSuccessBean> {

    private TextView update_phone_success_text;

    private String student_phone;
    private String teacher_id;
    private String grade_name;
    private String class_name;
    private String captcha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class_select_class_success);

        Intent intent = getIntent();
        // All five values come from the intent. A missing extra is null and reaches the presenter
        // as the text "null" through the "" + concatenation below.
        student_phone = intent.getStringExtra("student_phone");
        teacher_id = intent.getStringExtra("teacher_id");
        grade_name = intent.getStringExtra("grade_name");
        class_name = intent.getStringExtra("class_name");
        captcha = intent.getStringExtra("captcha");

        Button select_class_success_button = findViewById(R.id.select_class_success_button);
        update_phone_success_text = findViewById(R.id.update_phone_success_text);

        UpdateClassSuccessPresenter updateClassSuccessPresenter = new UpdateClassSuccessPresenter();
        // The request is made in onCreate, so each recreation of the activity, for example on
        // rotation, sends it again.
        updateClassSuccessPresenter.getData(student_phone + "", teacher_id + "", grade_name + "", class_name + "", captcha + "");
        updateClassSuccessPresenter.setView(this);

        select_class_success_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyClassSelectClassSuccess.this, ShowsActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onSuccess(UpdateClassSuccessBean updateClassSuccessBean) {
        // Only a non-200 status is surfaced, as a toast with the server message (a failed request
        // too, in onFailed); a 200 shows nothing extra.
        if (updateClassSuccessBean.getStatus() != 200) {
            Toast.makeText(this, ""+updateClassSuccessBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String s) {
        // The failure text from the presenter is shown as is; a null string displays as "null".
        Toast.makeText(this, "" + s, Toast.LENGTH_SHORT).show();
    }
}
