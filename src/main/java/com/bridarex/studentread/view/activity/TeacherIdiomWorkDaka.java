/*
 * Shows the details of one entry and lets the student mark it through a second request. onCreate
 * reads homework_id, chengyu_id and student_phone from the Intent and asks IdiomDetailsPresenter
 * for the details once. onSuccess fills the text views and picks the button image from stu_status.
 * Tapping the button sends student_phone and homework_id through TeacherIdiomWorkDakaPresenter,
 * whose reply arrives in onTwoSuccess. The activity implements both IShowView and ITwoView so the
 * two presenters report to separate callbacks on the same screen.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.IdiomDetailsBean;
import com.bridarex.studentread.model.bean.TeacherIdiomWorkDakaBean;
import com.bridarex.studentread.presenter.IdiomDetailsPresenter;
import com.bridarex.studentread.presenter.TeacherIdiomWorkDakaPresenter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.ITwoView;

public class TeacherIdiomWorkDaka extends BaseActivity implements View.OnClickListener, IShowView<IdiomDetailsBean> , ITwoView<TeacherIdiomWorkDakaBean> {


    private int homework_id;
    private int chengyu_id;
    private String student_phone;
    private ImageView toolabr_finish_img_id;
    private TextView teacher_idiom_work_daka_pinyin_id;
    private TextView teacher_idiom_work_daka_ciyu_id;
    private TextView teacher_idiom_work_daka_jieshi_id;
    private TextView teacher_idiom_work_daka_lizi_id;
    private TextView teacher_idiom_work_daka_jinyi_id;
    private TextView teacher_idiom_work_daka_fanyi_id;
    private RadioButton teacher_idiom_work_daka_daka_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_idiom_work_daka);

        //获取homewotkid
        Intent intent = getIntent();
        // Both ids default to 0 when the launching Intent lacks them; student_phone is then null
        // and is sent as "null".
        homework_id = intent.getIntExtra("homework_id", 0);
        chengyu_id = intent.getIntExtra("chengyu_id", 0);
        student_phone = intent.getStringExtra("student_phone");
        //h获取id
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        teacher_idiom_work_daka_pinyin_id = findViewById(R.id.teacher_idiom_work_daka_pinyin_id);
        teacher_idiom_work_daka_ciyu_id = findViewById(R.id.teacher_idiom_work_daka_ciyu_id);
        teacher_idiom_work_daka_jieshi_id = findViewById(R.id.teacher_idiom_work_daka_jieshi_id);
        teacher_idiom_work_daka_lizi_id = findViewById(R.id.teacher_idiom_work_daka_lizi_id);
        teacher_idiom_work_daka_jinyi_id = findViewById(R.id.teacher_idiom_work_daka_jinyi_id);
        teacher_idiom_work_daka_fanyi_id = findViewById(R.id.teacher_idiom_work_daka_fanyi_id);
        teacher_idiom_work_daka_daka_id = findViewById(R.id.teacher_idiom_work_daka_daka_id);

        //设置点击
        toolabr_finish_img_id.setOnClickListener(this);
        teacher_idiom_work_daka_daka_id.setOnClickListener(this);
        //调用成语详情接口
        IdiomDetailsPresenter presenter = new IdiomDetailsPresenter();
        // Unlike on the list screens, this request runs only in onCreate, so the details are not
        // fetched again when the screen resumes.
        presenter.getData(student_phone+"",chengyu_id +"");
        presenter.setView(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the back image and the button; clicks on any other view fall
        // through the switch with no effect.
        switch (v.getId()){
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.teacher_idiom_work_daka_daka_id:
                //调用打卡接口
                TeacherIdiomWorkDakaPresenter presenter = new TeacherIdiomWorkDakaPresenter();
                presenter.getData(student_phone+"",homework_id+"");
                presenter.setView(this);
                break;
        }
    }

    //数据的显示
    @Override
    public void onSuccess(IdiomDetailsBean idiomDetailsBean) {
        if(idiomDetailsBean.getStatus() == 200){
            //获取成语详情接口
            IdiomDetailsBean.DataBean data = idiomDetailsBean.getData();

            //获取数据
            teacher_idiom_work_daka_pinyin_id.setText(""+data.getPronounce());
            teacher_idiom_work_daka_ciyu_id.setText(""+data.getName());
            // The leading spaces indent the body texts; the pronunciation and name lines get none.
            teacher_idiom_work_daka_jieshi_id.setText("     "+data.getContent());
            teacher_idiom_work_daka_lizi_id.setText("      "+data.getExample());
            teacher_idiom_work_daka_jinyi_id.setText("      "+data.getThesaurus());
            teacher_idiom_work_daka_fanyi_id.setText("      "+data.getAntonym());

            // A value of 0 shows yuebingyes and 1 shows yuebingno; any other value keeps the
            // button's layout background.
            int stu_status = data.getStu_status();
            if(stu_status == 0){
                teacher_idiom_work_daka_daka_id.setBackgroundResource(R.mipmap.yuebingyes);
            }else if(stu_status == 1){
                teacher_idiom_work_daka_daka_id.setBackgroundResource(R.mipmap.yuebingno);
            }
        }else {
            Toast.makeText(this, ""+ idiomDetailsBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String string) {

    }

    @Override
    public void onTwoSuccess(TeacherIdiomWorkDakaBean teacherIdiomWorkDakaBean) {
        if(teacherIdiomWorkDakaBean.getStatus() == 200){
            TeacherIdiomWorkDakaBean.DataBean data = teacherIdiomWorkDakaBean.getData();
            int stu_status = data.getStu_status();
            // On status 200 the button switches to yuebingyes, the image shown for stu_status 0 in
            // onSuccess, whatever stu_status the reply carries.
            teacher_idiom_work_daka_daka_id.setBackgroundResource(R.mipmap.yuebingyes);
        }else {
            Toast.makeText(this, ""+ teacherIdiomWorkDakaBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String string) {

    }
}
