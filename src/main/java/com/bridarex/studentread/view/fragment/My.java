/*
 * Shows the student's profile page: name, id, money total, grade and class, plus rows that open
 * the profile-related screens. initView reads the stored phone number and asks
 * MyMessageGetPresenter for the profile, and onResume and onHiddenChanged(false) ask again.
 * onSuccess copies the first student's fields into this fragment and into the text views. onClick
 * reads those fields to fill the extras for the edit and mooncake screens, while every other row
 * opens its activity with no extras.
 */
package com.bridarex.studentread.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;
import com.bridarex.studentread.model.bean.MyMessageGetBean;
import com.bridarex.studentread.presenter.MyMessageGetPresenter;
import com.bridarex.studentread.view.activity.My_Booksrack;
import com.bridarex.studentread.view.activity.My_Class;
import com.bridarex.studentread.view.activity.My_Edit;
import com.bridarex.studentread.view.activity.My_Help;
import com.bridarex.studentread.view.activity.My_Member;
import com.bridarex.studentread.view.activity.My_Mooncake;
import com.bridarex.studentread.view.activity.My_Set;
import com.bridarex.studentread.view.activity.My_Study;
import com.bridarex.studentread.view.interfaces.IShowView;

import java.util.List;

public class My extends BaseFragment implements View.OnClickListener, IShowView<MyMessageGetBean> {

    private RelativeLayout my_sdudyreport_rela_id;
    private RelativeLayout my_cake_rela_id;
    private RelativeLayout my_booksrake_rela_id;
    private RelativeLayout my_class_rela_id;
    private RelativeLayout my_help_rela_id;
    private RelativeLayout my_set_rela_id;
    private TextView my_member_id;
    private ImageView my_edit_img_id;
    private TextView my_fragment_moneytext_id;
    private TextView my_id_text_id;
    private TextView my_fragment_grade_id;
    private TextView my_fragment_class_id;
    private String student_phone;
    private TextView my_name_id;
    /**
     * These profile fields stay null, and money stays 0, until the first successful reply. onClick
     * reads them as they are at tap time.
     */
    private String grade_name;
    private String class_name;
    private String xuexiao;
    private int money;
    private String student_name;
    private String gender;
    private String user_name;

    @Override
    protected int getLayoutId() {
        return R.layout.myfragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        my_member_id = view.findViewById(R.id.my_member_id);
        my_edit_img_id = view.findViewById(R.id.my_edit_img_id);
        my_sdudyreport_rela_id = view.findViewById(R.id.my_sdudyreport_rela_id);
        my_cake_rela_id = view.findViewById(R.id.my_cake_rela_id);
        my_booksrake_rela_id = view.findViewById(R.id.my_booksrake_rela_id);
        my_class_rela_id = view.findViewById(R.id.my_class_rela_id);
        my_help_rela_id = view.findViewById(R.id.my_help_rela_id);
        my_set_rela_id = view.findViewById(R.id.my_set_rela_id);

        my_name_id = view.findViewById(R.id.my_name_id);
        my_id_text_id = view.findViewById(R.id.my_id_text_id);
        my_fragment_moneytext_id = view.findViewById(R.id.my_fragment_moneytext_id);  //总和
        my_fragment_grade_id = view.findViewById(R.id.my_fragment_grade_id);
        my_fragment_class_id = view.findViewById(R.id.my_fragment_class_id);

        my_member_id.setOnClickListener(this);
        my_edit_img_id.setOnClickListener(this);
        my_sdudyreport_rela_id.setOnClickListener(this);
        my_cake_rela_id.setOnClickListener(this);
        my_booksrake_rela_id.setOnClickListener(this);
        my_class_rela_id.setOnClickListener(this);
        my_help_rela_id.setOnClickListener(this);
        my_set_rela_id.setOnClickListener(this);

        // The phone number is read only here. Later refreshes reuse this value, and an empty
        // default is sent as "".
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("test", Context.MODE_PRIVATE);
        student_phone = sharedPreferences.getString("student_phone", "");  // 获取登录的手机号
        MyMessageGetPresenter myMessageGetPresenter = new MyMessageGetPresenter();
        myMessageGetPresenter.getData(student_phone + "");
        myMessageGetPresenter.setView(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each handled id opens one activity. A click from any other view matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.my_edit_img_id:  //编辑资料
                intent = new Intent(getActivity(), My_Edit.class);
                // Falls back to user_name when there is no student name. If both are null, the
                // extra becomes the text "null" through + "".
                if (student_name == null) {
                    intent.putExtra("student_name", user_name + "");
                } else {
                    intent.putExtra("student_name", student_name + "");
                }
                // Sends "无" when no gender is known.
                if (gender == null) {
                    intent.putExtra("gender", "无");
                } else {
                    intent.putExtra("gender", gender + "");
                }
                startActivity(intent);
                break;
            case R.id.my_sdudyreport_rela_id:  //学习报告
                intent = new Intent(getActivity(), My_Study.class);
                startActivity(intent);
                break;
            case R.id.my_cake_rela_id:  //月饼
                intent = new Intent(getActivity(), My_Mooncake.class);
                // Passed as an int extra. It is 0 if no profile reply has arrived yet.
                intent.putExtra("moneycount", money);
                startActivity(intent);
                break;
            case R.id.my_booksrake_rela_id:  //我的书架
                intent = new Intent(getActivity(), My_Booksrack.class);
                startActivity(intent);
                break;
            case R.id.my_class_rela_id:    //我的班级
                intent = new Intent(getActivity(), My_Class.class);
                startActivity(intent);
                break;
            case R.id.my_help_rela_id:  //帮助与反馈
                intent = new Intent(getActivity(), My_Help.class);
                startActivity(intent);
                break;
            case R.id.my_set_rela_id:  //设置中心
                intent = new Intent(getActivity(), My_Set.class);
                startActivity(intent);
                break;
            case R.id.my_member_id:  //会员
                intent = new Intent(getActivity(), My_Member.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(MyMessageGetBean myMessageGetBean) {
        // A non-200 reply is ignored, so the texts and fields keep their earlier values.
        if (myMessageGetBean.getStatus() == 200) {
            // Only the first student entry is used. get(0) on an empty list throws
            // IndexOutOfBoundsException.
            List<MyMessageGetBean.DataBean.StudentBean> student = myMessageGetBean.getData().getStudent();
            student.get(0).getStudent_id();
            student_name = student.get(0).getStudent_name();
            gender = student.get(0).getGender();
            grade_name = student.get(0).getGrade_name();
            class_name = student.get(0).getClass_name();
            xuexiao = student.get(0).getXuexiao();
            money = student.get(0).getMoney();
            user_name = student.get(0).getUser_name();

            student_name = myMessageGetBean.getData().getStudent().get(0).getStudent_name();
            user_name = myMessageGetBean.getData().getStudent().get(0).getUser_name();

            //处理空指针
            if (student_name == null) {
                my_name_id.setText(user_name + "");
            } else {
                my_name_id.setText(student_name + "");
            }

            // The id text shows the student id, the total text the money.
            my_id_text_id.setText(student.get(0).getStudent_id() + "");
            // money is an int turned into text, so 35 shows as "35".
            my_fragment_moneytext_id.setText(money + "");

            // Both values are needed. For example, with a grade but a null class, neither view is
            // updated, and both keep their earlier text.
            if (grade_name != null && class_name != null) {
                my_fragment_grade_id.setText(grade_name + "");
                my_fragment_class_id.setText(class_name + "");
            }
        }
    }

    @Override
    public void onFailed(String s) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // 不在最前端界面显示
        } else {
            // 重新显示到最前端
            MyMessageGetPresenter myMessageGetPresenter = new MyMessageGetPresenter();
            myMessageGetPresenter.getData(student_phone + "");
            myMessageGetPresenter.setView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyMessageGetPresenter myMessageGetPresenter = new MyMessageGetPresenter();
        myMessageGetPresenter.getData(student_phone + "");
        myMessageGetPresenter.setView(this);
    }
}
