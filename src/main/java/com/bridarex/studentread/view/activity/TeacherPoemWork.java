/*
 * Lists the entries of a student's homework for the date given as now_time and opens
 * TeacherPoemWorkDaka when an entry is tapped. The phone number is read from the "test"
 * SharedPreferences, and TeacherPoemWorkPresenter is asked for data on every resume. onSuccess
 * keeps the returned tangshi list, which the click handler indexes by adapter position to pick the
 * entry's tangshi_id and homework_id.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.TeacherPoemWorkBean;
import com.bridarex.studentread.presenter.TeacherPoemWorkPresenter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.adapter.TeacherPoemWorkAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;

import java.util.List;

public class TeacherPoemWork extends BaseActivity implements IShowView<TeacherPoemWorkBean> {


    private RecyclerView teacher_poem_work_rev_id;
    private String now_time;
    private String student_phone;
    private TeacherPoemWorkAdapter teacherPoemWorkAdapter;
    private List<TeacherPoemWorkBean.DataBean.TangshiBean> tangshi;
    private ImageView toolabr_finish_img_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_poem_work);
        //获取时间
        Intent intent = getIntent();
        // Null when the extra is missing; onResume then sends the text "null".
        now_time = intent.getStringExtra("now_time");


        //获取recycleview
        teacher_poem_work_rev_id = findViewById(R.id.teacher_poem_work_rev_id);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        //手机号
        SharedPreferences preferences = getSharedPreferences("test", MODE_PRIVATE);
        // Empty string when nothing was stored under "student_phone".
        student_phone = preferences.getString("student_phone", "");

        //finish
        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //适配器
        teacherPoemWorkAdapter = new TeacherPoemWorkAdapter(this);
        //布局管理器
        teacher_poem_work_rev_id.setLayoutManager(new LinearLayoutManager(this));

        //点击事件
        teacherPoemWorkAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only these two ids are forwarded; the detail screen receives no phone number
                // from here.
                int tangshi_id = tangshi.get(position).getTangshi_id();
                int homework_id = tangshi.get(position).getHomework_id();
                Intent intent1 = new Intent(TeacherPoemWork.this, TeacherPoemWorkDaka.class);
                intent1.putExtra("tangshi_id",tangshi_id);
                intent1.putExtra("homework_id",homework_id);
                startActivity(intent1);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreated on each resume so the list reloads after returning from the detail screen.
        TeacherPoemWorkPresenter presenter = new TeacherPoemWorkPresenter();
        presenter.getData(student_phone+"",now_time+"");
        presenter.setView(this);
    }

    @Override
    public void onSuccess(TeacherPoemWorkBean teacherPoemWorkBean) {
        // Other statuses keep whatever rows are already shown and display the server message.
        if(teacherPoemWorkBean.getStatus() == 200){
            //数据
            tangshi = teacherPoemWorkBean.getData().getTangshi();
            teacherPoemWorkAdapter.setList(teacherPoemWorkBean.getData().getTangshi());
            teacher_poem_work_rev_id.setAdapter(teacherPoemWorkAdapter);
        }else {
            Toast.makeText(this, ""+ teacherPoemWorkBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String string) {

    }
}
