/*
 * Shows one poem's detail screen. On creation it reads the poem id from the launching intent and a
 * phone number from shared preferences, then asks a presenter for the poem text; that response
 * fills the header labels and the shared list, and sets up the reading audio. Five radio tabs each
 * put a fresh adapter in place, fetch their section through their own presenter, and get the
 * result back through a numbered success callback that binds the adapter only on status 200 and
 * otherwise toasts the server message. The author tab needs author_id, which only the poem-text
 * response sets, and onDestroy releases the player that the same response creates.
 */
package com.bridarex.studentread.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.PoemFreeDakaBean;
import com.bridarex.studentread.model.bean.PoemfanyiBean;
import com.bridarex.studentread.model.bean.PoemshangxiBean;
import com.bridarex.studentread.model.bean.PoemzhengwenBean;
import com.bridarex.studentread.model.bean.PoemzhushiBean;
import com.bridarex.studentread.model.bean.PoemzuozheBean;
import com.bridarex.studentread.presenter.PoemFreeDakaPresenter;
import com.bridarex.studentread.presenter.PoemfanyiPresenter;
import com.bridarex.studentread.presenter.PoemshangxiPresenter;
import com.bridarex.studentread.presenter.PoemzhengwenPresenter;
import com.bridarex.studentread.presenter.PoemzhushiPresenter;
import com.bridarex.studentread.presenter.PoemzuozhePresenter;
import com.bridarex.studentread.view.adapter.PoemDetailsfanyiAdapter;
import com.bridarex.studentread.view.adapter.PoemDetailsjieshiAdapter;
import com.bridarex.studentread.view.adapter.PoemDetailsshangxiAdapter;
import com.bridarex.studentread.view.adapter.PoemDetailszhengwenAdapter;
import com.bridarex.studentread.view.adapter.PoemDetailszuozheAdapter;
import com.bridarex.studentread.view.interfaces.IFiveView;
import com.bridarex.studentread.view.interfaces.IFourView;
import com.bridarex.studentread.view.interfaces.ISevenView;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;

/**
 * <p>描述：诗歌详情</p>
 */
public class PoemDetails extends BaseActivity implements View.OnClickListener, IShowView<PoemzhengwenBean>, ITwoView<PoemzhushiBean>, IThreeView<PoemfanyiBean>
        , IFourView<PoemshangxiBean>, IFiveView<PoemzuozheBean>, ISevenView<PoemFreeDakaBean> {

    private ImageView toolabr_finish_img_id;
    private TextView poem_details_title_id;
    private TextView poem_details_namepinyin_id;
    private TextView poem_details_name_id;
    private TextView poem_details_tangpinyin_id;
    private TextView poem_details_tang_id;
    private TextView poem_details_autherpinyin_id;
    private TextView poem_details_auther_id;
    private RecyclerView poem_details_zhengwen_rev_id;
    /**
     * Full data object of the last successful poem-text response, kept after the header labels are
     * filled from it.
     */
    private PoemzhengwenBean.DataBean data;
    /**
     * One adapter per tab, all shown in the single RecyclerView. Each is replaced when its tab is
     * tapped, and its callback fills whichever instance the field holds when the response arrives.
     */
    private PoemDetailszhengwenAdapter poemDetailszhengwenAdapter;
    private PoemDetailsjieshiAdapter poemDetailsjieshiAdapter;
    private PoemDetailsfanyiAdapter poemDetailsfanyiAdapter;
    private PoemDetailsshangxiAdapter poemDetailsshangxiAdapter;
    private PoemDetailszuozheAdapter poemDetailszuozheAdapter;
    /**
     * Holds the five section tabs, whose buttons are wired one by one in onCreate rather than
     * through the group.
     */
    private RadioGroup poem_details_radiogroup_id;
    /**
     * Play/pause toggle for the reading button. true means the next tap starts playback. It is
     * flipped by that button and set back to true with each new player.
     */
    boolean flag = true;
    /**
     * Check-in button; its background becomes the checked-in image after a successful check-in or
     * when the poem text reports stu_status 0.
     */
    private RadioButton teacher_poem_work_daka_daka_id;
    /**
     * Null until a poem-text response carries audio. Each later such response releases the old
     * player and stores a new one, and onDestroy stops and releases the last one.
     */
    private MediaPlayer mMediaPlayer;
    private RadioButton zhengwen_id;
    private RadioButton jieshi_id;
    private RadioButton shangxi_id;
    private RadioButton fanyi_id;
    private RadioButton zuozhe_id;
    /**
     * Poem id from the intent extra "tangshi_id". getIntExtra gives 0 when the extra is absent, so
     * requests then carry "0".
     */
    private int tangshi_id;
    /**
     * Stays 0 until a poem-text response with status 200 arrives, so the author tab sends "0" if
     * tapped before then.
     */
    private int author_id;
    /**
     * Set only by a successful poem-text response.
     */
    private String dynasty;
    /**
     * Read from the "test" preferences; an empty string when no value is stored, and that empty
     * string is sent as is.
     */
    private String student_phone;
    /**
     * Container that is given a click listener and shown again by every tab except the poem-text
     * tab.
     */
    private LinearLayout zhengwen11_ids;
    /**
     * Hidden in onCreate and again by every tab tap; no code here shows it.
     */
    private LinearLayout zhengwen1_ids;
    /**
     * Reading button whose background shows the audio state: no audio, ready to play, or playing.
     */
    private ImageView poem_details_langdu_id;
    /**
     * Pinyin cells in four groups of seven, told apart by how often the digit repeats; the first
     * cell of the first group has no digit.
     */
    private TextView pinyin_one_id;
    private TextView pinyin_one_id2;
    private TextView pinyin_one_id3;
    private TextView pinyin_one_id4;
    private TextView pinyin_one_id5;
    private TextView pinyin_one_id6;
    private TextView pinyin_one_id7;
    private TextView pinyin_one_id11;
    private TextView pinyin_one_id22;
    private TextView pinyin_one_id33;
    private TextView pinyin_one_id44;
    private TextView pinyin_one_id55;
    private TextView pinyin_one_id66;
    private TextView pinyin_one_id77;
    private TextView pinyin_one_id111;
    private TextView pinyin_one_id222;
    private TextView pinyin_one_id333;
    private TextView pinyin_one_id444;
    private TextView pinyin_one_id555;
    private TextView pinyin_one_id666;
    private TextView pinyin_one_id777;
    private TextView pinyin_one_id1111;
    private TextView pinyin_one_id2222;
    private TextView pinyin_one_id3333;
    private TextView pinyin_one_id4444;
    private TextView pinyin_one_id5555;
    private TextView pinyin_one_id6666;
    private TextView pinyin_one_id7777;
    /**
     * Character cells in the same four groups of seven as the pinyin cells.
     */
    private TextView hanzi_one_id1;
    private TextView hanzi_one_id2;
    private TextView hanzi_one_id3;
    private TextView hanzi_one_id4;
    private TextView hanzi_one_id5;
    private TextView hanzi_one_id6;
    private TextView hanzi_one_id7;
    private TextView hanzi_one_id11;
    private TextView hanzi_one_id22;
    private TextView hanzi_one_id33;
    private TextView hanzi_one_id44;
    private TextView hanzi_one_id55;
    private TextView hanzi_one_id66;
    private TextView hanzi_one_id77;
    private TextView hanzi_one_id111;
    private TextView hanzi_one_id222;
    private TextView hanzi_one_id333;
    private TextView hanzi_one_id444;
    private TextView hanzi_one_id555;
    private TextView hanzi_one_id666;
    private TextView hanzi_one_id777;
    private TextView hanzi_one_id1111;
    private TextView hanzi_one_id2222;
    private TextView hanzi_one_id3333;
    private TextView hanzi_one_id4444;
    private TextView hanzi_one_id5555;
    private TextView hanzi_one_id6666;
    private TextView hanzi_one_id7777;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, and setContentView before any
        // findViewById, or the lookups find nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poem_details);
        tangshi_id = getIntent().getIntExtra("tangshi_id", 0);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        poem_details_title_id = findViewById(R.id.poem_details_title_id);
        poem_details_namepinyin_id = findViewById(R.id.poem_details_namepinyin_id);
        poem_details_name_id = findViewById(R.id.poem_details_name_id);
        poem_details_tangpinyin_id = findViewById(R.id.poem_details_tangpinyin_id);
        poem_details_tang_id = findViewById(R.id.poem_details_tang_id);
        poem_details_autherpinyin_id = findViewById(R.id.poem_details_autherpinyin_id);
        poem_details_auther_id = findViewById(R.id.poem_details_auther_id);
        poem_details_zhengwen_rev_id = findViewById(R.id.poem_details_zhengwen_rev_id);

        poem_details_radiogroup_id = findViewById(R.id.poem_details_radiogroup_id);
        teacher_poem_work_daka_daka_id = findViewById(R.id.teacher_poem_work_daka_daka_id);
        zhengwen_id = findViewById(R.id.zhengwen_id);
        jieshi_id = findViewById(R.id.jieshi_id);
        fanyi_id = findViewById(R.id.fanyi_id);
        shangxi_id = findViewById(R.id.shangxi_id);
        zuozhe_id = findViewById(R.id.zuozhe_id);

        zhengwen11_ids = findViewById(R.id.zhengwen11_ids);
        zhengwen1_ids = findViewById(R.id.zhengwen1_ids);


        poem_details_langdu_id = findViewById(R.id.poem_details_langdu_id);

        pinyin_one_id7 = findViewById(R.id.pinyin_one_id7);
        pinyin_one_id6 = findViewById(R.id.pinyin_one_id6);
        pinyin_one_id5 = findViewById(R.id.pinyin_one_id5);
        pinyin_one_id4 = findViewById(R.id.pinyin_one_id4);
        pinyin_one_id3 = findViewById(R.id.pinyin_one_id3);
        pinyin_one_id2 = findViewById(R.id.pinyin_one_id2);
        pinyin_one_id = findViewById(R.id.pinyin_one_id);

        hanzi_one_id7 = findViewById(R.id.hanzi_one_id7);
        hanzi_one_id6 = findViewById(R.id.hanzi_one_id6);
        hanzi_one_id5 = findViewById(R.id.hanzi_one_id5);
        hanzi_one_id4 = findViewById(R.id.hanzi_one_id4);
        hanzi_one_id3 = findViewById(R.id.hanzi_one_id3);
        hanzi_one_id2 = findViewById(R.id.hanzi_one_id2);
        hanzi_one_id1 = findViewById(R.id.hanzi_one_id1);
        pinyin_one_id77 = findViewById(R.id.pinyin_one_id77);
        pinyin_one_id66 = findViewById(R.id.pinyin_one_id66);
        pinyin_one_id55 = findViewById(R.id.pinyin_one_id55);
        pinyin_one_id44 = findViewById(R.id.pinyin_one_id44);
        pinyin_one_id33 = findViewById(R.id.pinyin_one_id33);
        pinyin_one_id22 = findViewById(R.id.pinyin_one_id22);
        pinyin_one_id11 = findViewById(R.id.pinyin_one_id11);
        hanzi_one_id77 = findViewById(R.id.hanzi_one_id77);
        hanzi_one_id66 = findViewById(R.id.hanzi_one_id66);
        hanzi_one_id55 = findViewById(R.id.hanzi_one_id55);
        hanzi_one_id44 = findViewById(R.id.hanzi_one_id44);
        hanzi_one_id33 = findViewById(R.id.hanzi_one_id33);
        hanzi_one_id22 = findViewById(R.id.hanzi_one_id22);
        hanzi_one_id11 = findViewById(R.id.hanzi_one_id11);
        pinyin_one_id777 = findViewById(R.id.pinyin_one_id777);
        pinyin_one_id666 = findViewById(R.id.pinyin_one_id666);
        pinyin_one_id555 = findViewById(R.id.pinyin_one_id555);
        pinyin_one_id444 = findViewById(R.id.pinyin_one_id444);
        pinyin_one_id333 = findViewById(R.id.pinyin_one_id333);
        pinyin_one_id222 = findViewById(R.id.pinyin_one_id222);
        pinyin_one_id111 = findViewById(R.id.pinyin_one_id111);
        hanzi_one_id777 = findViewById(R.id.hanzi_one_id777);
        hanzi_one_id666 = findViewById(R.id.hanzi_one_id666);
        hanzi_one_id555 = findViewById(R.id.hanzi_one_id555);
        hanzi_one_id444 = findViewById(R.id.hanzi_one_id444);
        hanzi_one_id333 = findViewById(R.id.hanzi_one_id333);
        hanzi_one_id222 = findViewById(R.id.hanzi_one_id222);
        hanzi_one_id111 = findViewById(R.id.hanzi_one_id111);
        pinyin_one_id7777 = findViewById(R.id.pinyin_one_id7777);
        pinyin_one_id6666 = findViewById(R.id.pinyin_one_id6666);
        pinyin_one_id5555 = findViewById(R.id.pinyin_one_id5555);
        pinyin_one_id4444 = findViewById(R.id.pinyin_one_id4444);
        pinyin_one_id3333 = findViewById(R.id.pinyin_one_id3333);
        pinyin_one_id2222 = findViewById(R.id.pinyin_one_id2222);
        pinyin_one_id1111 = findViewById(R.id.pinyin_one_id1111);
        hanzi_one_id7777 = findViewById(R.id.hanzi_one_id7777);
        hanzi_one_id6666 = findViewById(R.id.hanzi_one_id6666);
        hanzi_one_id5555 = findViewById(R.id.hanzi_one_id5555);
        hanzi_one_id4444 = findViewById(R.id.hanzi_one_id4444);
        hanzi_one_id3333 = findViewById(R.id.hanzi_one_id3333);
        hanzi_one_id2222 = findViewById(R.id.hanzi_one_id2222);
        hanzi_one_id1111 = findViewById(R.id.hanzi_one_id1111);


        // Every clickable view uses this activity as its listener, so all taps go through the
        // single switch in onClick.
        toolabr_finish_img_id.setOnClickListener(this);

        poem_details_langdu_id.setOnClickListener(this);

        zhengwen11_ids.setOnClickListener(this);

        zhengwen_id.setOnClickListener(this);
        jieshi_id.setOnClickListener(this);
        fanyi_id.setOnClickListener(this);
        shangxi_id.setOnClickListener(this);
        zuozhe_id.setOnClickListener(this);

        teacher_poem_work_daka_daka_id.setOnClickListener(this);
        // MODE_PRIVATE keeps the file to this app; the phone number goes into the poem-text and
        // check-in requests.
        SharedPreferences sp = getSharedPreferences("test", Context.MODE_PRIVATE);
        student_phone = sp.getString("student_phone", "");

        // The adapter must exist before the request, because onSuccess calls setList on this
        // field.
        poemDetailszhengwenAdapter = new PoemDetailszhengwenAdapter(this);
        // Only the layout manager is set now; the adapter is attached in onSuccess once the list
        // data has arrived.
        poem_details_zhengwen_rev_id.setLayoutManager(new LinearLayoutManager(this));
        PoemzhengwenPresenter poemzhengwenPresenter = new PoemzhengwenPresenter();
        // The "" + prefix turns each argument into a String, so the int id 12 is sent as "12".
        poemzhengwenPresenter.getData("" + student_phone, "" + tangshi_id);
        poemzhengwenPresenter.setView(this);

        // Only the lower block is hidden at start; the list and its container keep their layout
        // state.
        zhengwen1_ids.setVisibility(View.GONE);


    }


    /**
     * Dispatches taps by view id. Tab cases rebuild their adapter and reload their section, the
     * reading button toggles playback, and the check-in button sends a request. Ids with no case
     * are ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.zhengwen_id:
                // Each tap on this tab builds a fresh adapter and layout manager and re-requests
                // the poem text, so onSuccess runs again and, when audio exists, releases the old
                // player and creates a new one.
                poemDetailszhengwenAdapter = new PoemDetailszhengwenAdapter(this);
                poem_details_zhengwen_rev_id.setLayoutManager(new LinearLayoutManager(this));
                PoemzhengwenPresenter poemzhengwenPresenter = new PoemzhengwenPresenter();
                poemzhengwenPresenter.getData("" + student_phone, "" + tangshi_id);
                poemzhengwenPresenter.setView(this);

                zhengwen1_ids.setVisibility(View.GONE);
                break;
            // The new adapter is stored before the request, so onTwoSuccess fills this instance;
            // the list and its container are made visible in case they were hidden.
            case R.id.jieshi_id:
                poemDetailsjieshiAdapter = new PoemDetailsjieshiAdapter(this);
                poem_details_zhengwen_rev_id.setLayoutManager(new LinearLayoutManager(this));
                PoemzhushiPresenter poemzhushiPresenter = new PoemzhushiPresenter();
                poemzhushiPresenter.getData("" + tangshi_id);
                poemzhushiPresenter.setView(this);

                zhengwen1_ids.setVisibility(View.GONE);
                zhengwen11_ids.setVisibility(View.VISIBLE);
                poem_details_zhengwen_rev_id.setVisibility(View.VISIBLE);
                break;
            // Same pattern as the notes tab: the new translation adapter is filled in
            // onThreeSuccess.
            case R.id.fanyi_id:
                poemDetailsfanyiAdapter = new PoemDetailsfanyiAdapter(this);
                poem_details_zhengwen_rev_id.setLayoutManager(new LinearLayoutManager(this));
                PoemfanyiPresenter poemfanyiPresenter = new PoemfanyiPresenter();
                poemfanyiPresenter.getData("" + tangshi_id);
                poemfanyiPresenter.setView(this);

                zhengwen1_ids.setVisibility(View.GONE);
                zhengwen11_ids.setVisibility(View.VISIBLE);
                poem_details_zhengwen_rev_id.setVisibility(View.VISIBLE);
                break;
            // Same pattern: the new appreciation adapter is filled in onFourSuccess.
            case R.id.shangxi_id:
                poemDetailsshangxiAdapter = new PoemDetailsshangxiAdapter(this);
                poem_details_zhengwen_rev_id.setLayoutManager(new LinearLayoutManager(this));
                PoemshangxiPresenter poemshangxiPresenter = new PoemshangxiPresenter();
                poemshangxiPresenter.getData("" + tangshi_id);
                poemshangxiPresenter.setView(this);

                zhengwen1_ids.setVisibility(View.GONE);
                zhengwen11_ids.setVisibility(View.VISIBLE);
                poem_details_zhengwen_rev_id.setVisibility(View.VISIBLE);
                break;
            // Requests by author_id rather than the poem id, so the result depends on a poem-text
            // response having arrived first.
            case R.id.zuozhe_id:
                poemDetailszuozheAdapter = new PoemDetailszuozheAdapter(this);
                poem_details_zhengwen_rev_id.setLayoutManager(new LinearLayoutManager(this));
                PoemzuozhePresenter poemzuozhePresenter = new PoemzuozhePresenter();
                poemzuozhePresenter.getData("" + author_id);
                poemzuozhePresenter.setView(this);

                zhengwen1_ids.setVisibility(View.GONE);
                zhengwen11_ids.setVisibility(View.VISIBLE);
                poem_details_zhengwen_rev_id.setVisibility(View.VISIBLE);
                break;
            // With no player, only a toast appears. Otherwise flag picks the action: when true,
            // playback starts and the pause image shows; when false, playback pauses and the play
            // image returns.
            case R.id.poem_details_langdu_id:
                if (mMediaPlayer == null) {
                    Toast.makeText(this, "没有该音频文件", Toast.LENGTH_SHORT).show();
                } else {
                    if (flag) {
                        mMediaPlayer.start();
                        poem_details_langdu_id.setBackgroundResource(R.mipmap.poempase);
                        flag = false;

                    } else {
                        mMediaPlayer.pause();
                        poem_details_langdu_id.setBackgroundResource(R.mipmap.langdu);
                        flag = true;
                    }
                }

                break;
            // Sends the same phone and poem id as the poem-text request; the outcome reaches
            // onSevenSuccess, which changes only the button image.
            case R.id.teacher_poem_work_daka_daka_id:
                PoemFreeDakaPresenter poemFreeDakaPresenter = new PoemFreeDakaPresenter();
                poemFreeDakaPresenter.getData("" + student_phone, "" + tangshi_id);
                poemFreeDakaPresenter.setView(this);
                break;
        }

    }

    /**
     * Handles the poem-text response. On status 200 it stores author_id and dynasty, binds the
     * list, sets up audio, fills the header and marks the check-in button; any other status only
     * shows the server message.
     */
    @Override
    public void onSuccess(PoemzhengwenBean bean) {
        if (bean.getStatus() == 200) {
            // Stored for the author tab, which sends this id instead of the poem id.
            author_id = bean.getData().getAuthor_id();
            dynasty = bean.getData().getDynasty();
            // The list is set before the adapter is attached, so the RecyclerView gets its first
            // layout with the data already there.
            poemDetailszhengwenAdapter.setList(bean.getData().getTangshi());
            poem_details_zhengwen_rev_id.setAdapter(poemDetailszhengwenAdapter);

            String mp3_address = bean.getData().getMp3_address();

            // The server marks missing audio with the literal text "null", not a null reference;
            // in that case the no-audio image shows and any earlier player is kept.
            if (mp3_address.equals("null")) {
                poem_details_langdu_id.setBackgroundResource(R.mipmap.langduno);
            } else {
                // Releases the previous player before replacing it, since a re-tap of the
                // poem-text tab leads back here.
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                }
                // MediaPlayer.create returns null when it can't prepare the source, and the
                // reading button then shows the no-audio toast.
                mMediaPlayer = MediaPlayer.create(this, Uri.parse(mp3_address));
                poem_details_langdu_id.setBackgroundResource(R.mipmap.langdu);
                // A new player starts paused, so the toggle goes back to "next tap plays" to match
                // the play image.
                flag = true;
            }


            data = bean.getData();
            // Title is written to both the toolbar title and the name label; the "" + prefix turns
            // each value into text.
            poem_details_title_id.setText("" + data.getTitle());// 标题
            poem_details_namepinyin_id.setText("" + data.getTitle_pinyin());// 标题拼音
            poem_details_name_id.setText("" + data.getTitle());// 标题
            poem_details_tangpinyin_id.setText("" + data.getDynasty_pinyin());// 时代拼音
            poem_details_tang_id.setText("" + data.getDynasty());// 时代
            poem_details_autherpinyin_id.setText("" + data.getAuthor_pinyin());// 作者拼音
            poem_details_auther_id.setText("" + data.getAuthor());// 作者


            // A stu_status of 0 gives the button the same checked-in image that a successful
            // check-in sets.
            if (bean.getData().getStu_status() == 0) {
                teacher_poem_work_daka_daka_id.setBackgroundResource(R.mipmap.yuebingyes);

            }
        } else {
            Toast.makeText(this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String message) {

    }

    /**
     * Fills the notes adapter built by the last notes-tab tap with the explanation list and
     * attaches it; another status shows the server message.
     */
    @Override
    public void onTwoSuccess(PoemzhushiBean poemzhushiBean) {
        if (poemzhushiBean.getStatus() == 200) {
            poemDetailsjieshiAdapter.setList(poemzhushiBean.getData().getExplanation());
            poem_details_zhengwen_rev_id.setAdapter(poemDetailsjieshiAdapter);
        } else {
            Toast.makeText(this, "" + poemzhushiBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String message) {

    }

    /**
     * Fills the translation adapter with the translation list and attaches it to the shared
     * RecyclerView.
     */
    @Override
    public void onThreeSuccess(PoemfanyiBean poemfanyiBean) {
        if (poemfanyiBean.getStatus() == 200) {
            poemDetailsfanyiAdapter.setList(poemfanyiBean.getData().getTranslation());
            poem_details_zhengwen_rev_id.setAdapter(poemDetailsfanyiAdapter);
        } else {
            Toast.makeText(this, "" + poemfanyiBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onThreeFailed(String message) {

    }

    /**
     * Fills the appreciation adapter with the appreciation list and attaches it to the shared
     * RecyclerView.
     */
    @Override
    public void onFourSuccess(PoemshangxiBean poemshangxiBean) {
        if (poemshangxiBean.getStatus() == 200) {
            poemDetailsshangxiAdapter.setList(poemshangxiBean.getData().getAppreciation());
            poem_details_zhengwen_rev_id.setAdapter(poemDetailsshangxiAdapter);
        } else {
            Toast.makeText(this, "" + poemshangxiBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFourFailed(String message) {

    }

    /**
     * Unlike the other tabs, this one passes the whole data object through setDataBean instead of
     * a list.
     */
    @Override
    public void onFiveSuccess(PoemzuozheBean poemzuozheBean) {
        if (poemzuozheBean.getStatus() == 200) {
            poemDetailszuozheAdapter.setDataBean(poemzuozheBean.getData());
            poem_details_zhengwen_rev_id.setAdapter(poemDetailszuozheAdapter);
        } else {
            Toast.makeText(this, "" + poemzuozheBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFiveFailed(String message) {

    }

    /**
     * On status 200 only the button image changes; the stored flag and other views are untouched.
     */
    @Override
    public void onSevenSuccess(PoemFreeDakaBean poemFreeDakaBean) {
        if (poemFreeDakaBean.getStatus() == 200) {
            teacher_poem_work_daka_daka_id.setBackgroundResource(R.mipmap.yuebingyes);
        } else {
            Toast.makeText(this, "" + poemFreeDakaBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSevenFailed(String message) {

    }

    /**
     * The player exists only if a poem-text response with audio came in. It is stopped, then
     * released, so its native resources don't outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }


    }
}
