/*
 * Lets a student edit the name and gender shown on their profile and send them to the server.
 * onCreate fills the two fields from the launching intent and reads the stored phone number. One
 * click handler serves the back icon, the submit button, the gender field and the three options of
 * a gender popup that it builds on demand. Submitting passes phone, name and gender to an update
 * presenter; on status 200 the result opens ShowsActivity, and otherwise the server message is
 * shown.
 */
package com.bridarex.studentread.view.activity;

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
import com.bridarex.studentread.model.bean.MyMessageUpdateBean;
import com.bridarex.studentread.presenter.MyMessageUpdatePresenter;
import com.bridarex.studentread.view.interfaces.ITwoView;

public class My_Edit extends BaseActivity implements View.OnClickListener,ITwoView<MyMessageUpdateBean> {

    private ImageView toolabr_finish_img_id;
    private Button my_edit_sure_id;
    private TextView my_edit_name_id;
    private TextView my_edit_sex_id;
    private TextView my_edit_popup_wu_id;
    private TextView my_edit_popup_nan_id;
    private TextView my_edit_popup_nv_id;
    private RelativeLayout update_teacher_message_relay;//性别布局
    /**
     * Rebuilt on every tap of the gender field; the option handlers dismiss whichever instance was
     * created last.
     */
    private PopupWindow popupWindowSex;
    private String student_name;
    private String gender;
    /**
     * Read from the "test" preferences, defaulting to an empty string, and sent unchanged with
     * each update.
     */
    private String student_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__edit);

        // getStringExtra returns null for a missing extra, so a field can start empty.
        student_name = getIntent().getStringExtra("student_name");
        gender = getIntent().getStringExtra("gender");

        SharedPreferences shared = getSharedPreferences("test", MODE_PRIVATE);
        student_phone = shared.getString("student_phone", "");

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        my_edit_sure_id = findViewById(R.id.my_edit_sure_id);
        my_edit_name_id = findViewById(R.id.my_edit_name_id);
        my_edit_sex_id = findViewById(R.id.my_edit_sex_id);
        update_teacher_message_relay = findViewById(R.id.update_teacher_message_relay);


        toolabr_finish_img_id.setOnClickListener(this);
        my_edit_sex_id.setOnClickListener(this);
        my_edit_sure_id.setOnClickListener(this);

        my_edit_name_id.setText(student_name);
        my_edit_sex_id.setText(gender);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.my_edit_sure_id:
                // The current field text is sent, so a gender picked in the popup replaces the one
                // that came with the intent.
                String name = my_edit_name_id.getText().toString().trim();
                String sex = my_edit_sex_id.getText().toString().trim();

                MyMessageUpdatePresenter myMessageUpdatePresenter = new MyMessageUpdatePresenter();
                myMessageUpdatePresenter.getData("" + student_phone, "" + name, "" + sex);
                myMessageUpdatePresenter.setView(this);

                break;
            case R.id.my_edit_sex_id:

                // The menu is inflated again on every tap, and its three options are routed back
                // into this same handler.
                LinearLayout popup_layout2 = (LinearLayout) getLayoutInflater().inflate(R.layout.my_edit_popup_item, null);//menu layout

                my_edit_popup_wu_id = popup_layout2.findViewById(R.id.my_edit_popup_wu_id);
                my_edit_popup_nan_id = popup_layout2.findViewById(R.id.my_edit_popup_nan_id);
                my_edit_popup_nv_id = popup_layout2.findViewById(R.id.my_edit_popup_nv_id);

                my_edit_popup_wu_id.setOnClickListener(this);
                my_edit_popup_nan_id.setOnClickListener(this);
                my_edit_popup_nv_id.setOnClickListener(this);


                //定义popupWindow
                popupWindowSex = new PopupWindow(popup_layout2, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // These calls override the sizes given to the constructor, so the popup wraps its
                // content in both directions.
                popupWindowSex.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindowSex.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focusable plus outside-touchable, with a background drawable set, lets a tap
                // outside the popup close it.
                popupWindowSex.setFocusable(true);
                popupWindowSex.setOutsideTouchable(true);
                popupWindowSex.setBackgroundDrawable(new BitmapDrawable());

                // On API 24 exactly, the popup is placed by hand: the anchor's screen position
                // plus its height puts its top-left corner at the anchor's bottom-left. Other
                // levels use showAsDropDown under the same layout.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N){
                    int[] location = new int[2];
                    update_teacher_message_relay.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    popupWindowSex.showAtLocation(update_teacher_message_relay, Gravity.NO_GRAVITY, x,y+update_teacher_message_relay.getHeight());
                }else {
                    popupWindowSex.showAsDropDown(update_teacher_message_relay);
                }
                break;
            // Each option writes its label into the gender field, which the submit button sends
            // later, and then closes the popup.
            case R.id.my_edit_popup_wu_id:
                my_edit_sex_id.setText("无");
                popupWindowSex.dismiss();
                break;

            case R.id.my_edit_popup_nan_id:
                my_edit_sex_id.setText("男");
                popupWindowSex.dismiss();
                break;

            case R.id.my_edit_popup_nv_id:
                my_edit_sex_id.setText("女");
                popupWindowSex.dismiss();
                break;



        }

    }

    @Override
    public void onTwoSuccess(MyMessageUpdateBean myMessageUpdateBean) {
        // Only status 200 counts as success. The next activity starts without this one finishing,
        // so Back returns here.
        if (myMessageUpdateBean.getStatus()==200){
            startActivity(new Intent(My_Edit.this,ShowsActivity.class));
        }else{
            // The "" + prefix turns a null message into the text "null".
            Toast.makeText(this, "" + myMessageUpdateBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String error) {

    }
}
