/*
 * Lists the entries of a student's homework for the date passed in as now_time and opens
 * TeacherIdiomWorkDaka when an entry is tapped. The phone number comes from the "test"
 * SharedPreferences rather than the Intent, and it is passed on to the detail screen. onResume
 * fetches through TeacherIdiomWorkPresenter each time the screen returns to the foreground.
 * onSuccess keeps the returned chengyu list so the click handler can look up the homework id and
 * idiom id by position.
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
import com.bridarex.studentread.model.bean.TeacherIdiomWorkBean;
import com.bridarex.studentread.presenter.TeacherIdiomWorkPresenter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.adapter.TeacherIdiomWorkAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;

import java.util.List;

public class TeacherIdiomWork extends BaseActivity implements IShowView<TeacherIdiomWorkBean> {


    private RecyclerView teacher_idiom_work_rev_id;
    private String now_time;
    private String student_phone;
    private TeacherIdiomWorkAdapter teacherIdiomWorkAdapter;
    private List<TeacherIdiomWorkBean.DataBean.ChengyuBean> chengyu;
    private ImageView toolabr_finish_img_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_idiom_work);

        //获取时间
        Intent intent = getIntent();
        // getStringExtra gives null when the caller did not set "now_time"; onResume then sends
        // the text "null" because of the string concatenation.
        now_time = intent.getStringExtra("now_time");

        //获取recycleview
        teacher_idiom_work_rev_id = findViewById(R.id.teacher_idiom_work_rev_id);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        //手机号
        SharedPreferences preferences = getSharedPreferences("test", MODE_PRIVATE);
        // Defaults to an empty string when no phone was saved, so the request gets "" rather than
        // "null".
        student_phone = preferences.getString("student_phone", "");
        //finish
        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //适配器
        teacherIdiomWorkAdapter = new TeacherIdiomWorkAdapter(this);
        //布局管理器
        teacher_idiom_work_rev_id.setLayoutManager(new LinearLayoutManager(this));
        //点击
        teacherIdiomWorkAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Each entry carries its own homework id, so different rows can open different
                // homework; the row's idiom id is sent under the key "chengyu_id".
                int homework_id1 = chengyu.get(position).getHomework_id();
                int chengyu_id = chengyu.get(position).getIdiom_id();
                Intent intent = new Intent(TeacherIdiomWork.this, TeacherIdiomWorkDaka.class);
                intent.putExtra("student_phone",student_phone+"");
                intent.putExtra("homework_id",homework_id1);
                intent.putExtra("chengyu_id",chengyu_id);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        TeacherIdiomWorkPresenter presenter = new TeacherIdiomWorkPresenter();
        // Runs on each resume, so returning from the detail screen reloads the list.
        presenter.getData(student_phone+"",now_time+"");
        presenter.setView(this);
    }

    @Override
    public void onSuccess(TeacherIdiomWorkBean idiomWorkBean) {
        // A non-200 status leaves the shown list and the stored rows unchanged and shows the
        // server message as a toast.
        if(idiomWorkBean.getStatus() == 200){
            //数据
            chengyu = idiomWorkBean.getData().getChengyu();
            teacherIdiomWorkAdapter.setList(idiomWorkBean.getData().getChengyu());
            teacher_idiom_work_rev_id.setAdapter(teacherIdiomWorkAdapter);
        }else {
            Toast.makeText(this, ""+ idiomWorkBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String string) {

    }
}
