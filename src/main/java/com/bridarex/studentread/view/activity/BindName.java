/*
 * Collects a student's name and a sex choice and sends them, together with the phone number saved
 * in the "test" preferences, to BindNamePresenter. Sex is chosen from a popup that onClick builds
 * on each tap of the sex label. The popup's three options route back into the same onClick, which
 * writes the chosen label text and dismisses the popup. The confirm button reads both labels and
 * starts the request. onThreeSuccess then opens MyClassInvitationCode on status 200 or shows the
 * server message.
 */
package com.bridarex.studentread.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.BindNameBean;
import com.bridarex.studentread.presenter.BindNamePresenter;
import com.bridarex.studentread.view.interfaces.IThreeView;

/**
 * 添加姓名及性别
 */

public class BindName extends BaseActivity implements View.OnClickListener, IThreeView<BindNameBean> {


    private ImageView toolabr_finish_img_id;
    private TextView my_edit_name_id, my_edit_sex_id;
    private Button my_edit_sure_id;
    /**
     * Recreated on every tap of the sex label, so it always refers to the most recently shown
     * popup; the option cases dismiss through it.
     */
    private PopupWindow popupWindowSex;

    private TextView my_edit_popup_wu_id, my_edit_popup_nan_id, my_edit_popup_nv_id;
    private RelativeLayout update_teacher_message_relay;

    /**
     * Phone number that BindingPhoneSure stores after a successful bind; an empty string when the
     * key has never been written.
     */
    private String student_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_name);
        SharedPreferences test = getSharedPreferences("test", Context.MODE_PRIVATE);
        student_phone = test.getString("student_phone", "");
        //得到控件id
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        my_edit_name_id = findViewById(R.id.my_edit_name_id);
        my_edit_sex_id = findViewById(R.id.my_edit_sex_id);
        my_edit_sure_id = findViewById(R.id.my_edit_sure_id);
        update_teacher_message_relay = findViewById(R.id.update_teacher_message_relay);

        toolabr_finish_img_id.setOnClickListener(this);
        my_edit_sex_id.setOnClickListener(this);
        my_edit_sure_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolabr_finish_img_id:
                //finish
                finish();
                break;
            case R.id.my_edit_sex_id:
                //Sex
                LinearLayout linearLayout1 = (LinearLayout) getLayoutInflater().inflate(R.layout.my_edit_popup_item, null);
                my_edit_popup_wu_id = linearLayout1.findViewById(R.id.my_edit_popup_wu_id);
                my_edit_popup_nan_id = linearLayout1.findViewById(R.id.my_edit_popup_nan_id);
                my_edit_popup_nv_id = linearLayout1.findViewById(R.id.my_edit_popup_nv_id);
                my_edit_popup_wu_id.setOnClickListener(this);
                my_edit_popup_nan_id.setOnClickListener(this);
                my_edit_popup_nv_id.setOnClickListener(this);

                popupWindowSex = new PopupWindow(linearLayout1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                //设置宽高
                popupWindowSex.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindowSex.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置获取焦点
                popupWindowSex.setFocusable(true);
                //点击其他地方使其消失
                popupWindowSex.setOutsideTouchable(true);
                //使用背景 默认
                popupWindowSex.setBackgroundDrawable(new BitmapDrawable());

                // Only on API 24 exactly is the position computed by hand, at the layout's
                // on-screen left edge and just below it: a layout at (0, 300) with height 120 puts
                // the popup at (0, 420). Every other version anchors it with showAsDropDown.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    int[] loction = new int[2];
                    update_teacher_message_relay.getLocationOnScreen(loction);
                    int x = loction[0];
                    int y = loction[1];
                    popupWindowSex.showAtLocation(update_teacher_message_relay, Gravity.NO_GRAVITY, x, y + update_teacher_message_relay.getHeight());
                } else {
                    popupWindowSex.showAsDropDown(update_teacher_message_relay);
                }
                break;
            // The three option cases can fire only after the sex case has created popupWindowSex,
            // because their views exist only inside that popup.
            case R.id.my_edit_popup_wu_id:
                //popupwindow-无
                my_edit_sex_id.setText("无");
                popupWindowSex.dismiss();
                break;
            case R.id.my_edit_popup_nan_id:
                //popupwindow-男
                my_edit_sex_id.setText("男");
                popupWindowSex.dismiss();
                break;
            case R.id.my_edit_popup_nv_id:
                //popupwindow-女
                my_edit_sex_id.setText("女");
                popupWindowSex.dismiss();
                break;
            case R.id.my_edit_sure_id:
                //确定按钮
                /*
                本页面需要传递的参数：
                学生手机号，学生姓名，学生性别
                 */
                String name = my_edit_name_id.getText().toString().trim();
                String sex = my_edit_sex_id.getText().toString().trim();

                BindNamePresenter bindNamePresenter = new BindNamePresenter();
                bindNamePresenter.getData("" + student_phone, "" + name, "" + sex);
                bindNamePresenter.setView(BindName.this);

                break;
        }
    }

    @Override
    public void onThreeSuccess(BindNameBean bindNameBean) {
        // This activity is not finished on success, so back returns to the form. Any other status
        // shows the server message, which prints as "null" when it is absent.
        if (bindNameBean.getStatus() == 200) {
            Intent intent = new Intent(BindName.this, MyClassInvitationCode.class);
            startActivity(intent);
        } else {
            String msg = bindNameBean.getMsg();
            Toast.makeText(BindName.this, "" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onThreeFailed(String errorMsg) {

    }
}
