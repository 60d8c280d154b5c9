/*
 * Lets a student enter a class invitation code and, when the server returns a class for it, opens
 * MyClassSelectClass with the teacher and school details. onClick trims the code, stores it in
 * my_class_code_edit, and sends it with the stored phone through UpdateClassPresenter.
 * onTwoSuccess then reads that same field when it builds the next Intent.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.UpdateClassBean;
import com.bridarex.studentread.presenter.UpdateClassPresenter;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.util.List;

public class MyClassInvitationCode extends BaseActivity implements View.OnClickListener, ITwoView<UpdateClassBean> {

    private ImageView toolabr_finish_img_id;
    private Button my_class_code_button_id;
    private EditText my_class_code_edit_id;
    /**
     * The last submitted code, trimmed. onClick sets it before sending the request, and
     * onTwoSuccess reads it for the teacher_id extra.
     */
    private String my_class_code_edit;
    private String student_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class_invitation_code);

        SharedPreferences sharedPreferences = getSharedPreferences("test",MODE_PRIVATE);
        student_phone = sharedPreferences.getString("student_phone", "");

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        my_class_code_button_id = findViewById(R.id.my_class_code_button_id);
        my_class_code_edit_id = findViewById(R.id.my_class_code_edit_id);
        // The input type brings up the numeric keyboard for the code.
        my_class_code_edit_id.setInputType(InputType.TYPE_CLASS_NUMBER);

        //设置点击事件
        toolabr_finish_img_id.setOnClickListener(this);
        my_class_code_button_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.my_class_code_button_id:
                // Trimming makes a code of only spaces count as empty: "  " becomes length 0, so
                // the empty-code toast is shown.
                my_class_code_edit = my_class_code_edit_id.getText().toString().trim();
                int length = my_class_code_edit.length();
                if(length==0){
                    Toast.makeText(this, "邀请码不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    UpdateClassPresenter presenter = new UpdateClassPresenter();
                    presenter.getData(""+student_phone,""+my_class_code_edit);
                    presenter.setView(MyClassInvitationCode.this);
                }
                break;
        }
    }

    @Override
    public void onTwoSuccess(UpdateClassBean updateClassBean) {
        int status = updateClassBean.getStatus();
        if (status==200){

            UpdateClassBean.DataBean data = updateClassBean.getData();
            List<UpdateClassBean.DataBean.ClassBean> classBean1 = data.getClassX();
            int size = classBean1.size();
            // Status 200 with an empty class list shows msg in a toast instead of navigating.
            if (size==0){
                Toast.makeText(this, ""+updateClassBean.getMsg(), Toast.LENGTH_SHORT).show();
            }else {
                Intent intent = new Intent(MyClassInvitationCode.this, MyClassSelectClass.class);
                // The entered code itself is passed on as teacher_id.
                intent.putExtra("teacher_id",""+my_class_code_edit);
                // Only the first class in the list supplies the teacher name and school.
                intent.putExtra("teacher_name",classBean1.get(0).getTeacher_name());
                intent.putExtra("school_name",classBean1.get(0).getSchool());
                startActivity(intent);
            }
        }else {
            Toast.makeText(this, ""+updateClassBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String error) {

    }
}
