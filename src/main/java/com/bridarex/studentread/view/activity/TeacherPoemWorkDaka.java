/*
 * Shows one poem for a homework task and lets the user switch its content tabs, play its audio and
 * send a daka request. onCreate reads the poem and homework ids from the intent and the phone
 * number from shared preferences, then asks a presenter for the poem text. Each tab click creates
 * a fresh adapter and presenter, and the matching success callback fills that adapter and attaches
 * it to the single RecyclerView that all tabs share. The poem text response also sets author_id,
 * which the author tab sends, and creates the MediaPlayer that the read-aloud button toggles and
 * onDestroy releases.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.PoemfanyiBean;
import com.bridarex.studentread.model.bean.PoemshangxiBean;
import com.bridarex.studentread.model.bean.PoemzhengwenBean;
import com.bridarex.studentread.model.bean.PoemzhushiBean;
import com.bridarex.studentread.model.bean.PoemzuozheBean;
import com.bridarex.studentread.model.bean.TeacherPoemWorkDakaBean;
import com.bridarex.studentread.presenter.PoemfanyiPresenter;
import com.bridarex.studentread.presenter.PoemshangxiPresenter;
import com.bridarex.studentread.presenter.PoemzhengwenPresenter;
import com.bridarex.studentread.presenter.PoemzhushiPresenter;
import com.bridarex.studentread.presenter.PoemzuozhePresenter;
import com.bridarex.studentread.presenter.TeacherPoemWorkDakaPresenter;
import com.bridarex.studentread.view.adapter.PoemDetailsfanyiAdapter;
import com.bridarex.studentread.view.adapter.PoemDetailsjieshiAdapter;
import com.bridarex.studentread.view.adapter.PoemDetailsshangxiAdapter;
import com.bridarex.studentread.view.adapter.PoemDetailszhengwenAdapter;
import com.bridarex.studentread.view.adapter.PoemDetailszuozheAdapter;
import com.bridarex.studentread.view.interfaces.IFiveView;
import com.bridarex.studentread.view.interfaces.IFourView;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.ISixView;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;

/**
 * Acts as the view for six presenters, one per implemented interface; each success callback
 * answers one request started in onCreate or onClick, and a status of 200 decides between updating
 * the screen and showing the server message as a toast.
 */
public class TeacherPoemWorkDaka extends BaseActivity implements View.OnClickListener, IShowView<PoemzhengwenBean>,
        ITwoView<PoemzhushiBean>, IThreeView<PoemfanyiBean>, IFourView<PoemshangxiBean>, IFiveView<PoemzuozheBean>, ISixView<TeacherPoemWorkDakaBean> {

    private ImageView toolabr_finish_img_id,teacher_poem_work_daka_langdu_id;
    private TextView teacher_poem_work_daka_title_id,teacher_poem_work_daka_namepinyin_id,teacher_poem_work_daka_name_id,
            teacher_poem_work_daka_tangpinyin_id,teacher_poem_work_daka_tang_id,teacher_poem_work_daka_autherpinyin_id
            ,teacher_poem_work_daka_auther_id;
    private RadioButton teacher_poem_work_daka_zhengwen_id,teacher_poem_work_daka_jieshi_id,teacher_poem_work_daka_fanyi_id,
            teacher_poem_work_daka_shangxi_id,teacher_poem_work_daka_zuozhe_id,teacher_poem_work_daka_daka_id;
    private RecyclerView teacher_poem_work_daka_zhengwen_rev_id;
    private LinearLayout teacher_poem_work_daka_zhengwen_line_id,teacher_poem_work_dakajieshi_line_id,
            teacher_poem_work_daka_fanyi_line_id,teacher_poem_work_daka_shangxi_line_id,teacher_poem_work_daka_zuozhe_line_id;
    private RecyclerView teacher_poem_work_daka_jieshi_rev_id;
    private RecyclerView teacher_poem_work_daka_fanyi_rev_id;
    private RecyclerView teacher_poem_work_daka_shangxi_rev_id;
    private RecyclerView teacher_poem_work_daka_zuozhe_rev_id;
    private PoemDetailszhengwenAdapter poemDetailszhengwenAdapter;
    private PoemDetailsjieshiAdapter poemDetailsjieshiAdapter;
    private PoemDetailsfanyiAdapter poemDetailsfanyiAdapter;
    private PoemDetailsshangxiAdapter poemDetailsshangxiAdapter;
    private PoemDetailszuozheAdapter poemDetailszuozheAdapter;
    /**
     * Phone number read from shared preferences in onCreate; sent with the poem text request and
     * the daka request.
     */
    private String student_phone;
    /**
     * Both come from intent extras; tangshi_id goes with every content request except the author
     * one, and homework_id goes only with the daka request.
     */
    private int tangshi_id,homework_id;
    /**
     * Built from the poem's audio address by a successful poem text response and released before
     * it is replaced and in onDestroy.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Poem record from the last successful poem text response, read right after it is stored to
     * fill the header text views.
     */
    private PoemzhengwenBean.DataBean data;
    /**
     * Play/pause state: true means the next tap on the read-aloud button starts playback, false
     * means it pauses; reset to true whenever a new player is created.
     */
    boolean flag = true;
    /**
     * Author id from the poem text response; stays 0 until that response has succeeded, and is the
     * value the author tab sends.
     */
    private int author_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_poem_work_daka);
        //唐诗id
        Intent intent = getIntent();
        // getIntExtra falls back to 0 when an extra is missing, so the requests then carry "0" as
        // the id.
        tangshi_id = intent.getIntExtra("tangshi_id", 0);
        homework_id = intent.getIntExtra("homework_id", 0);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        teacher_poem_work_daka_title_id = findViewById(R.id.teacher_poem_work_daka_title_id);
        teacher_poem_work_daka_langdu_id = findViewById(R.id.teacher_poem_work_daka_langdu_id);
        teacher_poem_work_daka_namepinyin_id = findViewById(R.id.teacher_poem_work_daka_namepinyin_id);
        teacher_poem_work_daka_name_id = findViewById(R.id.teacher_poem_work_daka_name_id);
        teacher_poem_work_daka_tangpinyin_id = findViewById(R.id.teacher_poem_work_daka_tangpinyin_id);
        teacher_poem_work_daka_tang_id = findViewById(R.id.teacher_poem_work_daka_tang_id);
        teacher_poem_work_daka_autherpinyin_id = findViewById(R.id.teacher_poem_work_daka_autherpinyin_id);
        teacher_poem_work_daka_auther_id = findViewById(R.id.teacher_poem_work_daka_auther_id);
        teacher_poem_work_daka_zhengwen_id = findViewById(R.id.teacher_poem_work_daka_zhengwen_id);
        teacher_poem_work_daka_jieshi_id = findViewById(R.id.teacher_poem_work_daka_jieshi_id);
        teacher_poem_work_daka_fanyi_id = findViewById(R.id.teacher_poem_work_daka_fanyi_id);
        teacher_poem_work_daka_shangxi_id = findViewById(R.id.teacher_poem_work_daka_shangxi_id);
        teacher_poem_work_daka_zuozhe_id = findViewById(R.id.teacher_poem_work_daka_zuozhe_id);
        teacher_poem_work_daka_daka_id = findViewById(R.id.teacher_poem_work_daka_daka_id);
        teacher_poem_work_daka_zhengwen_rev_id = findViewById(R.id.teacher_poem_work_daka_zhengwen_rev_id);
        teacher_poem_work_daka_zhengwen_line_id = findViewById(R.id.teacher_poem_work_daka_zhengwen_line_id);
        toolabr_finish_img_id.setOnClickListener(this);
        teacher_poem_work_daka_langdu_id.setOnClickListener(this);
        teacher_poem_work_daka_zhengwen_id.setOnClickListener(this);
        teacher_poem_work_daka_jieshi_id.setOnClickListener(this);
        teacher_poem_work_daka_fanyi_id.setOnClickListener(this);
        teacher_poem_work_daka_shangxi_id.setOnClickListener(this);
        teacher_poem_work_daka_zuozhe_id.setOnClickListener(this);
        teacher_poem_work_daka_daka_id.setOnClickListener(this);
        //存储拿手机号
        SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
        // Falls back to the empty string when no phone was stored, so the requests then carry an
        // empty phone value.
        student_phone = sharedPreferences.getString("student_phone", "");
        //诗文
        poemDetailszhengwenAdapter = new PoemDetailszhengwenAdapter(this);
        teacher_poem_work_daka_zhengwen_rev_id.setLayoutManager(new LinearLayoutManager(this));
        //调用诗文
        PoemzhengwenPresenter poemzhengwenPresenter = new PoemzhengwenPresenter();
        // Ids are sent as strings built by concatenation, e.g. tangshi_id 12 becomes "12".
        poemzhengwenPresenter.getData(""+student_phone, "" +tangshi_id);
        poemzhengwenPresenter.setView(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.teacher_poem_work_daka_langdu_id:
                // The player stays null until the poem text has loaded and when the poem has no
                // audio, and MediaPlayer.create returns null when the audio cannot be prepared.
                // All these cases end up here.
                if (mMediaPlayer == null){
                    Toast.makeText(this, "没有该音频文件", Toast.LENGTH_SHORT).show();
                }else {
                    // Example: the first tap after a player is created sees flag true, starts the
                    // audio, shows the poempase image and sets flag false; the next tap pauses,
                    // restores the langdu image and sets flag true again.
                    if (flag){
                        mMediaPlayer.start();
                        teacher_poem_work_daka_langdu_id.setBackgroundResource(R.mipmap.poempase);
                        flag = false;
                    }else {
                        mMediaPlayer.pause();
                        teacher_poem_work_daka_langdu_id.setBackgroundResource(R.mipmap.langdu);
                        flag = true;
                    }
                }
                break;
            case R.id.teacher_poem_work_daka_zhengwen_id:
                //诗文
                poemDetailszhengwenAdapter = new PoemDetailszhengwenAdapter(this);
                teacher_poem_work_daka_zhengwen_rev_id.setLayoutManager(new LinearLayoutManager(this));
                //调用诗文
                PoemzhengwenPresenter poemzhengwenPresenter = new PoemzhengwenPresenter();
                poemzhengwenPresenter.getData(""+student_phone, "" +tangshi_id);
                poemzhengwenPresenter.setView(this);
                break;
            case R.id.teacher_poem_work_daka_jieshi_id:
                //注释
                poemDetailsjieshiAdapter = new PoemDetailsjieshiAdapter(this);
                // Every tab draws into the same zhengwen RecyclerView; the new adapter is attached
                // only when the success callback runs, so the previous tab's content stays on
                // screen until then, and stays if the reply status is not 200.
                teacher_poem_work_daka_zhengwen_rev_id.setLayoutManager(new LinearLayoutManager(this));
                //调用注释
                PoemzhushiPresenter poemzhushiPresenter = new PoemzhushiPresenter();
                poemzhushiPresenter.getData(""+tangshi_id);
                poemzhushiPresenter.setView(this);
                break;
            case R.id.teacher_poem_work_daka_fanyi_id:
                //翻译
                poemDetailsfanyiAdapter = new PoemDetailsfanyiAdapter(this);
                teacher_poem_work_daka_zhengwen_rev_id.setLayoutManager(new LinearLayoutManager(this));
                //调用翻译
                PoemfanyiPresenter poemfanyiPresenter = new PoemfanyiPresenter();
                poemfanyiPresenter.getData(""+tangshi_id);
                poemfanyiPresenter.setView(this);
                break;
            case R.id.teacher_poem_work_daka_shangxi_id:
                //赏析
                poemDetailsshangxiAdapter = new PoemDetailsshangxiAdapter(this);
                teacher_poem_work_daka_zhengwen_rev_id.setLayoutManager(new LinearLayoutManager(this));
                //调用赏析
                PoemshangxiPresenter poemshangxiPresenter = new PoemshangxiPresenter();
                poemshangxiPresenter.getData(""+tangshi_id);
                poemshangxiPresenter.setView(this);
                break;
            case R.id.teacher_poem_work_daka_zuozhe_id:
                //作者简介
                poemDetailszuozheAdapter = new PoemDetailszuozheAdapter(this);
                teacher_poem_work_daka_zhengwen_rev_id.setLayoutManager(new LinearLayoutManager(this));
                //调用作者简介
                PoemzuozhePresenter poemzuozhePresenter = new PoemzuozhePresenter();
                // author_id is known only after the poem text response has succeeded; before that
                // this request sends "0".
                poemzuozhePresenter.getData(""+author_id);
                poemzuozhePresenter.setView(this);
                break;
            case R.id.teacher_poem_work_daka_daka_id:
                //打卡
                TeacherPoemWorkDakaPresenter teacherPoemWorkDakaPresenter = new TeacherPoemWorkDakaPresenter();
                // Sends the stored phone with the homework id; onSixSuccess then changes the daka
                // button image from the reply.
                teacherPoemWorkDakaPresenter.getData(""+student_phone,""+homework_id);
                teacherPoemWorkDakaPresenter.setView(this);
                break;
        }
    }
    //诗文
    @Override
    public void onSuccess(PoemzhengwenBean poemzhengwenBean) {
        // Only status 200 updates the screen; any other status shows the server message as a toast
        // and leaves the views, the player and author_id unchanged.
        if (poemzhengwenBean.getStatus() == 200){
            String mp3_address = poemzhengwenBean.getData().getMp3_address();
            //作者id
            author_id = poemzhengwenBean.getData().getAuthor_id();
            //传值
            poemDetailszhengwenAdapter.setList(poemzhengwenBean.getData().getTangshi());
            teacher_poem_work_daka_zhengwen_rev_id.setAdapter(poemDetailszhengwenAdapter);
            // Compares against the text "null" rather than a null reference; for that value no
            // player is created, any existing player is kept, and the button shows the langduno
            // image.
            if (mp3_address.equals("null")){
                teacher_poem_work_daka_langdu_id.setBackgroundResource(R.mipmap.langduno);
            }else {
                //音频
                if (mMediaPlayer != null){
                    mMediaPlayer.release();
                }
                mMediaPlayer = MediaPlayer.create(this, Uri.parse(mp3_address));
                teacher_poem_work_daka_langdu_id.setBackgroundResource(R.mipmap.langdu);
                flag = true;
            }
            //数据
            data = poemzhengwenBean.getData();
            // Concatenating with an empty string makes a null field display as the text "null" in
            // the view.
            teacher_poem_work_daka_title_id.setText(data.getTitle()+"");
            teacher_poem_work_daka_namepinyin_id.setText(data.getTitle_pinyin()+"");
            teacher_poem_work_daka_name_id.setText(data.getTitle()+"");
            teacher_poem_work_daka_tangpinyin_id.setText(data.getDynasty_pinyin()+"");
            teacher_poem_work_daka_tang_id.setText(data.getDynasty()+"");
            teacher_poem_work_daka_autherpinyin_id.setText(data.getAuthor_pinyin()+"");
            teacher_poem_work_daka_auther_id.setText(data.getAuthor()+"");
            //打卡
            int stu_status = data.getStu_status();
            if (stu_status==0){
                teacher_poem_work_daka_daka_id.setBackgroundResource(R.mipmap.yuebingyes);
            }else if (stu_status==1){
                teacher_poem_work_daka_daka_id.setBackgroundResource(R.mipmap.yuebingno);
            }

        }else {
            Toast.makeText(this, poemzhengwenBean.getMsg()+"", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onFailed(String msg) {

    }
    //注释
    @Override
    public void onTwoSuccess(PoemzhushiBean poemzhushiBean) {
        if (poemzhushiBean.getStatus() == 200){
            //传值
            poemDetailsjieshiAdapter.setList(poemzhushiBean.getData().getExplanation());
            teacher_poem_work_daka_zhengwen_rev_id.setAdapter(poemDetailsjieshiAdapter);
        }else{
            Toast.makeText(this, poemzhushiBean.getMsg()+"", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onTwoFailed(String msg) {

    }
    //翻译
    @Override
    public void onThreeSuccess(PoemfanyiBean poemfanyiBean) {
        if (poemfanyiBean.getStatus() == 200){
            //传值
            poemDetailsfanyiAdapter.setList(poemfanyiBean.getData().getTranslation());
            teacher_poem_work_daka_zhengwen_rev_id.setAdapter(poemDetailsfanyiAdapter);
        }else{
            Toast.makeText(this, poemfanyiBean.getMsg()+"", Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    public void onThreeFailed(String msg) {

    }
    //赏析
    @Override
    public void onFourSuccess(PoemshangxiBean poemshangxiBean) {
        if (poemshangxiBean.getStatus() == 200){
            //传值
            poemDetailsshangxiAdapter.setList(poemshangxiBean.getData().getAppreciation());
            teacher_poem_work_daka_zhengwen_rev_id.setAdapter(poemDetailsshangxiAdapter);
        }else{
            Toast.makeText(this, poemshangxiBean.getMsg()+"", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFourFailed(String msg) {

    }
    //作者简介
    @Override
    public void onFiveSuccess(PoemzuozheBean poemzuozheBean) {
        if (poemzuozheBean.getStatus() == 200){
            // The author reply carries a single data object, handed over with setDataBean instead
            // of a list.
            poemDetailszuozheAdapter.setDataBean(poemzuozheBean.getData());
            teacher_poem_work_daka_zhengwen_rev_id.setAdapter(poemDetailszuozheAdapter);
        }else{
            Toast.makeText(this, poemzuozheBean.getMsg()+"", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onFiveFailed(String msg) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player exists only once a poem text response has created it, hence the null check
        // before stopping and releasing it.
        if (mMediaPlayer != null){
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }

    }


    @Override
    public void onSixSuccess(TeacherPoemWorkDakaBean teacherPoemWorkDakaBean) {
        if (teacherPoemWorkDakaBean.getStatus() == 200){
            // The daka button gets yuebingyes whatever stu_status holds, the same image the poem
            // text response shows for stu_status 0.
            int stu_status = teacherPoemWorkDakaBean.getData().getStu_status();
            teacher_poem_work_daka_daka_id.setBackgroundResource(R.mipmap.yuebingyes);
        }else {
            // A non-200 reply leaves the daka button image unchanged and only shows the server
            // message.
            Toast.makeText(this, teacherPoemWorkDakaBean.getMsg()+"", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onSixFailed(String msg) {

    }
}
