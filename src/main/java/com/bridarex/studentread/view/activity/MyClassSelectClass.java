/*
 * Lets the student pick a new class under a teacher chosen on the calling screen, then passes the
 * choice to the verification-code step. onCreate reads the stored phone number and the teacher
 * extras and fills the header. Tapping the class row builds a popup list and asks a presenter for
 * that teacher's classes; the reply arrives in onTwoSuccess and fills the list, and tapping an
 * item stores the grade and class names and closes the popup. The next button forwards teacher_id,
 * grade_name and class_name to MyClassSelectClassGetCode.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.UpdateClassSelectClassBean;
import com.bridarex.studentread.presenter.UpdateClassSelectClassPresenter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.adapter.UpdateClassSelectClassAdapter;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.util.List;

/**
 * 更换班级
 */
public class MyClassSelectClass extends BaseActivity implements View.OnClickListener, ITwoView<UpdateClassSelectClassBean> {

    private ImageView toolabr_finish_img_id;
    private TextView select_class_school_id;
    private TextView select_class_teacher_id;
    private RelativeLayout select_class_rela_id;
    private TextView select_class_text_id;
    private Button select_class_next_id;

    /**
     * These are set once in onCreate from the launching intent. getStringExtra yields null when an
     * extra is absent, and the later "" + concatenation turns that null into the text "null".
     */
    private String teacher_id;
    private String teacher_name;
    private String school_name;
    /**
     * Read from the shared "test" preferences with an empty-string default, so it is never null
     * here.
     */
    private String student_phone;

    private PopupWindow popupWindowClass;
    private RecyclerView update_class_popup_rev_id;
    private UpdateClassSelectClassAdapter updateClassSelectClassAdapter;
    /**
     * Holds the class list from the last successful response. onItemClick indexes it by adapter
     * position, so onTwoSuccess must have filled it before an item can be picked.
     */
    private List<UpdateClassSelectClassBean.DataBean.ClassBean> classX;
    /**
     * Both stay null until an item is picked. The next button forwards them only after the row
     * text has changed from its placeholder.
     */
    private String class_name;
    private String grade_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class_select_class);

        SharedPreferences sharedPreferences = getSharedPreferences("test", Context.MODE_PRIVATE);
        student_phone = sharedPreferences.getString("student_phone", "");

        Intent intent = getIntent();
        teacher_id = intent.getStringExtra("teacher_id");
        teacher_name = intent.getStringExtra("teacher_name");
        school_name = intent.getStringExtra("school_name");

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        select_class_school_id = findViewById(R.id.select_class_school_id);
        select_class_teacher_id = findViewById(R.id.select_class_teacher_id);
        select_class_text_id = findViewById(R.id.select_class_text_id);
        select_class_rela_id = findViewById(R.id.select_class_rela_id);
        select_class_next_id = findViewById(R.id.select_class_next_id);
        toolabr_finish_img_id.setOnClickListener(this);
        select_class_rela_id.setOnClickListener(this);
        select_class_next_id.setOnClickListener(this);

        select_class_school_id.setText(school_name);
        select_class_teacher_id.setText(teacher_name);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;

            case R.id.select_class_rela_id:
                // Each tap on the row builds a fresh adapter, presenter and popup, so the class
                // list is fetched again every time the popup opens.
                updateClassSelectClassAdapter = new UpdateClassSelectClassAdapter(this);
                UpdateClassSelectClassPresenter updateClassSelectClassPresenter = new UpdateClassSelectClassPresenter();
                // The student phone and teacher id go to the presenter, and the reply comes back
                // through onTwoSuccess on this activity.
                updateClassSelectClassPresenter.getData(student_phone + "", teacher_id + "");
                updateClassSelectClassPresenter.setView(this);
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.update_class_popup_item, null);
                update_class_popup_rev_id = linearLayout.findViewById(R.id.update_class_popup_rev_id);
                update_class_popup_rev_id.setLayoutManager(new LinearLayoutManager(this));
                popupWindowClass = new PopupWindow(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindowClass.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindowClass.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Making the popup focusable and outside-touchable, with a background drawable,
                // lets a touch outside it or the back key dismiss it.
                popupWindowClass.setFocusable(true);
                popupWindowClass.setOutsideTouchable(true);
                popupWindowClass.setBackgroundDrawable(new BitmapDrawable());
                // On API 24 exactly, the popup is placed by hand at the row's screen position
                // shifted down by the row's height. For example, a row at (0, 300) that is 120 px
                // tall puts the popup at (0, 420). Every other API level uses showAsDropDown under
                // the row.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                    popupWindowClass.showAsDropDown(select_class_rela_id);
                } else {
                    int[] location = new int[2];
                    select_class_rela_id.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    popupWindowClass.showAtLocation(select_class_rela_id, Gravity.NO_GRAVITY, x, y + select_class_rela_id.getHeight());
                }
                // The listener type comes from IdiomHotSearchAdapter's interface. Only single
                // clicks act; long clicks do nothing.
                updateClassSelectClassAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        class_name = classX.get(postion).getClass_name();
                        grade_name = classX.get(postion).getGrade_name();
                        // Grade and class are joined without a separator, so grade G and class C
                        // show as "GC".
                        select_class_text_id.setText(grade_name + class_name);
                        popupWindowClass.dismiss();
                    }

                    @Override
                    public void onItemLongClick(View view, int postion) {

                    }
                });
                break;
            case R.id.select_class_next_id:
                // The row shows the placeholder 选择班级 until onItemClick replaces it, so this check
                // stops the user moving on without a chosen class.
                if (select_class_text_id.getText().toString().trim().equals("选择班级")) {
                    Toast.makeText(this, "请选择班级", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, MyClassSelectClassGetCode.class);
                    // The "" + prefix turns a null field into the string "null" rather than a null
                    // extra.
                    intent.putExtra("teacher_id", "" + teacher_id);
                    intent.putExtra("grade_name", "" + grade_name);
                    intent.putExtra("class_name", "" + class_name);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onTwoSuccess(UpdateClassSelectClassBean updateClassSelectClassBean) {
        // Only status 200 fills the list. Any other status shows the server message and leaves the
        // popup's RecyclerView without an adapter.
        if (updateClassSelectClassBean.getStatus() == 200) {
            classX = updateClassSelectClassBean.getData().getClassX();
            updateClassSelectClassAdapter.setList(updateClassSelectClassBean.getData().getClassX());
            // The adapter is attached only after its list is set, so rows first appear once data
            // exists.
            update_class_popup_rev_id.setAdapter(updateClassSelectClassAdapter);
        } else {
            Toast.makeText(this, "" + updateClassSelectClassBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed request shows no message, and the popup stays open with an empty list.
     */
    @Override
    public void onTwoFailed(String s) {

    }
}
