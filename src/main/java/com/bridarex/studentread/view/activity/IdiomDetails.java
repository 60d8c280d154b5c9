/*
 * Shows one idiom's details for the idiom id passed in the launching Intent, and lets the student
 * send a daka request for that idiom. onCreate reads the id and the stored student phone, then
 * asks IdiomDetailsPresenter for the record; the result arrives in onSuccess, which fills the six
 * text views. A click on the daka image sends the same phone and id through
 * IdiomFreeDakaPresenter, and onSevenSuccess changes that image's background. The id and phone
 * fields are the state both requests share, so onCreate must set them before onClick can use them.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.IdiomDetailsBean;
import com.bridarex.studentread.model.bean.IdiomFreeDakaBean;
import com.bridarex.studentread.presenter.IdiomDetailsPresenter;
import com.bridarex.studentread.presenter.IdiomFreeDakaPresenter;
import com.bridarex.studentread.view.interfaces.ISevenView;
import com.bridarex.studentread.view.interfaces.IShowView;

//成语详情页面
public class IdiomDetails extends BaseActivity implements View.OnClickListener, IShowView<IdiomDetailsBean>, ISevenView<IdiomFreeDakaBean> {

    private ImageView toolabr_finish_img_id;
    private TextView idiom_details_pinyin_id;
    private TextView idiom_details_ciyu_id;
    private TextView idiom_details_jieshi_id;
    private TextView idiom_details_lizi_id;
    private TextView idiom_details_jinyi_id;
    private TextView idiom_details_fanyi_id;
    private ImageView idiom_details_daka_id;
    /**
     * Idiom id taken from the Intent extra "chengyu_id". It is 0 when the extra is absent, and
     * that 0 is still sent to both presenters as "0".
     */
    private int chengyu_id;
    /**
     * Phone read from SharedPreferences "test". It is an empty string when nothing was stored, and
     * it is sent as it is.
     */
    private String student_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_details);
        Intent intent = getIntent();
        chengyu_id = intent.getIntExtra("chengyu_id",0);

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        idiom_details_pinyin_id = findViewById(R.id.idiom_details_pinyin_id);
        idiom_details_ciyu_id = findViewById(R.id.idiom_details_ciyu_id);
        idiom_details_jieshi_id = findViewById(R.id.idiom_details_jieshi_id);
        idiom_details_lizi_id = findViewById(R.id.idiom_details_lizi_id);
        idiom_details_jinyi_id = findViewById(R.id.idiom_details_jinyi_id);
        idiom_details_fanyi_id = findViewById(R.id.idiom_details_fanyi_id);
        idiom_details_daka_id = findViewById(R.id.idiom_details_daka_id);

        toolabr_finish_img_id.setOnClickListener(this);
        idiom_details_daka_id.setOnClickListener(this);


        SharedPreferences sharedPreferences = getSharedPreferences("test",MODE_PRIVATE);
        student_phone = sharedPreferences.getString("student_phone", "");

        IdiomDetailsPresenter idiomDetailsPresenter = new IdiomDetailsPresenter();
        // String concatenation turns the int id into its decimal text, so id 15 is sent as "15".
        idiomDetailsPresenter.getData(""+student_phone,""+chengyu_id);
        // The view is attached right after the request is issued, and the response is delivered to
        // onSuccess or onFailed.
        idiomDetailsPresenter.setView(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.idiom_details_daka_id:

                IdiomFreeDakaPresenter idiomFreeDakaPresenter = new IdiomFreeDakaPresenter();
                idiomFreeDakaPresenter.getData(""+student_phone,""+chengyu_id);
                // Each click creates a new presenter and sends a new request; the response is
                // delivered to onSevenSuccess or onSevenFailed.
                idiomFreeDakaPresenter.setView(this);
                break;
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            default: break;
        }
    }

    @Override
    public void onSuccess(IdiomDetailsBean idiomDetailsBean) {

        int status = idiomDetailsBean.getStatus();
        // Only status 200 fills the page. Any other status shows the server's msg in a toast and
        // leaves the views as the layout defines them.
        if(status==200){
            IdiomDetailsBean.DataBean data = idiomDetailsBean.getData();
            int stu_status = data.getStu_status();
            // When stu_status is 0, the daka image gets the same background that onSevenSuccess
            // sets after a successful daka request, so the page opens already showing that state.
            if(stu_status==0){
                idiom_details_daka_id.setBackgroundResource(R.mipmap.yuebingyes);
            }
            // Prefixing "" means a null field is shown as the text "null" instead of throwing.
            idiom_details_pinyin_id.setText(""+data.getPronounce());
            idiom_details_ciyu_id.setText(""+data.getName());
            // The leading spaces indent the first line of each longer text block.
            idiom_details_jieshi_id.setText("     "+data.getContent());
            idiom_details_lizi_id.setText("      "+data.getExample());
            idiom_details_jinyi_id.setText("      "+data.getThesaurus());
            idiom_details_fanyi_id.setText("      "+data.getAntonym());
        }else {
            Toast.makeText(this, ""+idiomDetailsBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onSevenSuccess(IdiomFreeDakaBean idiomFreeDakaBean) {

        int status = idiomFreeDakaBean.getStatus();
        if(status==200){
            idiom_details_daka_id.setBackgroundResource(R.mipmap.yuebingyes);
        }else {
            Toast.makeText(this, ""+idiomFreeDakaBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSevenFailed(String error) {

    }
}
