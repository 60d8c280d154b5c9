/*
 * Lets the student search poems: on start it loads hot searches and search history for the phone
 * number stored under "student_phone", typing sends a name search in the mode of the checked radio
 * button, and picking a result loads a preview panel that opens PoemDetails. Three presenters
 * reply through onSuccess, onTwoSuccess and onThreeSuccess. The fields data and tangshidate hold
 * the latest replies, and the item click handlers index into them by position, so each must stay
 * the same list its adapter shows.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.PoemSearchHistoryBean;
import com.bridarex.studentread.model.bean.PoemSearchNameBean;
import com.bridarex.studentread.model.bean.PoemSearchSelectBean;
import com.bridarex.studentread.presenter.PoemSearchHistoryPresenter;
import com.bridarex.studentread.presenter.PoemSearchNamePresenter;
import com.bridarex.studentread.presenter.PoemSearchSelectPresenter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.adapter.PoemHistorySearchAdapter;
import com.bridarex.studentread.view.adapter.PoemHotSearchAdapter;
import com.bridarex.studentread.view.adapter.PoemSearchNameAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.util.List;

public class PoemSearch extends BaseActivity implements View.OnClickListener, IShowView<PoemSearchHistoryBean>, ITwoView<PoemSearchNameBean>,IThreeView<PoemSearchSelectBean> {


    private ImageView poem_search_img_id;
    private EditText poem_school_edit_id;
    private TextView poem_search_quxiao_id;
    private ImageView toolabr_finish_img_id;
    private RadioButton poem_search_authername_id;
    private RadioButton poem_search_booksname_id;
    private RadioButton poem_search_shouzimu_id;
    private RecyclerView poem_search_rev_id;
    private PoemHotSearchAdapter poemHotSearchAdapter;
    private RecyclerView poem_search_historyrev_id;
    private PoemHistorySearchAdapter poemHistorySearchAdapter;
    /**
     * Latest hot-search and history reply. Set in onSuccess just before the two adapters are
     * attached, so any item click finds it filled.
     */
    private PoemSearchHistoryBean.DataBean data;
    private RecyclerView poem_searchedit_rev_id;
    private PoemSearchNameAdapter poemSearchNameAdapter;
    /**
     * Latest name-search results, replaced on each successful search together with the adapter's
     * list, so a clicked position maps to the same poem.
     */
    private List<PoemSearchNameBean.DataBean.TangshiBean> tangshidate;
    /**
     * Preview panel, shown when a result is picked; onThreeSuccess fills its text views.
     */
    private RelativeLayout poem_search_rela_id2;
    /**
     * Tapping this part of the preview opens the full poem.
     */
    private LinearLayout poem_search_rela_id3;
    private TextView poem_search_select_title_id;
    private TextView poem_search_select_dai_id;
    private TextView poem_search_select_auther_id;
    private TextView poem_search_select_shi_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poem_search);

        poem_search_img_id = findViewById(R.id.poem_search_img_id);
        poem_school_edit_id = findViewById(R.id.poem_school_edit_id);
        poem_search_quxiao_id = findViewById(R.id.poem_search_quxiao_id);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        poem_search_booksname_id = findViewById(R.id.poem_search_booksname_id);
        poem_search_authername_id = findViewById(R.id.poem_search_authername_id);
        poem_search_shouzimu_id = findViewById(R.id.poem_search_shouzimu_id);
        poem_search_rev_id = findViewById(R.id.poem_search_rev_id);
        poem_search_historyrev_id = findViewById(R.id.poem_search_historyrev_id);
        poem_searchedit_rev_id = findViewById(R.id.poem_searchedit_rev_id);
        poem_search_rela_id2 = findViewById(R.id.poem_search_rela_id2);
        poem_search_rela_id3 = findViewById(R.id.poem_search_rela_id3);
        poem_search_select_title_id = findViewById(R.id.poem_search_select_title_id);
        poem_search_select_dai_id = findViewById(R.id.poem_search_select_dai_id);
        poem_search_select_auther_id = findViewById(R.id.poem_search_select_auther_id);
        poem_search_select_shi_id = findViewById(R.id.poem_search_select_shi_id);

        // Clicks from these five views reach onClick below, which clears the box, closes the
        // screen or sets the search mode radios by hand.
        poem_search_img_id.setOnClickListener(this);
        poem_search_quxiao_id.setOnClickListener(this);
        toolabr_finish_img_id.setOnClickListener(this);
        poem_search_booksname_id.setOnClickListener(this);
        poem_search_authername_id.setOnClickListener(this);

        SharedPreferences sp = getSharedPreferences("test",MODE_PRIVATE); //创建或读取一个sp，第二个参数表示权限
        // Sent as the student's identity with the history and preview requests; an empty string is
        // still sent as is.
        String student_phone = sp.getString("student_phone",""); //返回我保存的key为student_phone的值，若没有返回“”空字符串

        poemHotSearchAdapter = new PoemHotSearchAdapter(this);
        poemHistorySearchAdapter = new PoemHistorySearchAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Hot searches scroll sideways in one row; history is a vertical list.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        poem_search_rev_id.setLayoutManager(linearLayoutManager);
        poem_search_historyrev_id.setLayoutManager(new LinearLayoutManager(this));
        // A new presenter is made for each request, and its reply comes back to onSuccess.
        PoemSearchHistoryPresenter poemSearchHistoryPresenter = new PoemSearchHistoryPresenter();
        poemSearchHistoryPresenter.getData(""+student_phone);
        poemSearchHistoryPresenter.setView(this);

        poem_searchedit_rev_id.setLayoutManager(new LinearLayoutManager(this));
        poemSearchNameAdapter = new PoemSearchNameAdapter(this);
        poem_school_edit_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the result list, but the adapter keeps its last results. Any
                // other edit sends a new search for the whole text, so typing three characters
                // sends three requests with growing prefixes. The checked radio picks the mode:
                // booksname sends "1", authername "2", shouzimu "3"; if none is checked, the list
                // is shown but nothing is sent.
                if (s.length()==0){
                    poem_searchedit_rev_id.setVisibility(View.INVISIBLE);
                }else {
                    poem_searchedit_rev_id.setVisibility(View.VISIBLE);
                    if (poem_search_booksname_id.isChecked()){
                        PoemSearchNamePresenter poemSearchNamePresenter = new PoemSearchNamePresenter();
                        poemSearchNamePresenter.getData(""+s,"1");
                        poemSearchNamePresenter.setView(PoemSearch.this);
                    }else if (poem_search_authername_id.isChecked()){
                        PoemSearchNamePresenter poemSearchNamePresenter = new PoemSearchNamePresenter();
                        poemSearchNamePresenter.getData(""+s,"2");
                        poemSearchNamePresenter.setView(PoemSearch.this);
                    }else if (poem_search_shouzimu_id.isChecked()){
                        PoemSearchNamePresenter poemSearchNamePresenter = new PoemSearchNamePresenter();
                        poemSearchNamePresenter.getData(""+s,"3");
                        poemSearchNamePresenter.setView(PoemSearch.this);
                    }
                }
            }
        });

        poemHotSearchAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes the same hot-search list that onSuccess gave the adapter.
                String title = data.getHotSearch().get(position).getTitle();
                // The item is a title, so the title mode is checked first: the request that
                // setText fires through the TextWatcher above is then mode "1" like the one below.
                poem_search_booksname_id.performClick();
                poem_school_edit_id.setText(title);
                // With the watcher's request, one tap sends two mode "1" searches for the same
                // title; both replies go to onTwoSuccess, and the later one fills the list.
                PoemSearchNamePresenter poemSearchNamePresenter = new PoemSearchNamePresenter();
                poemSearchNamePresenter.getData(""+title,"1");
                poemSearchNamePresenter.setView(PoemSearch.this);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        poemHistorySearchAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes the history list that onSuccess gave this adapter.
                String title = data.getHistoricalRecord().get(position).getTitle();
                // This also triggers the watcher's request, in the title mode checked first, besides
                // the explicit mode "1" one.
                poem_search_booksname_id.performClick();
                poem_school_edit_id.setText(title);
                PoemSearchNamePresenter poemSearchNamePresenter = new PoemSearchNamePresenter();
                poemSearchNamePresenter.getData(""+title,"1");
                poemSearchNamePresenter.setView(PoemSearch.this);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        poemSearchNameAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            // Kept in the listener so the preview's click handler reads the id of the most
            // recently picked poem when it is tapped, not when it was set.
            private int tangshi_id;
            private String title;
            private String author;
            @Override
            public void onItemClick(View view, int position) {
                 // Position indexes tangshidate, which onTwoSuccess set along with this adapter's
                 // list.
                 tangshi_id = tangshidate.get(position).getTangshi_id();
                // Swaps the result list for the preview panel; the panel's text arrives later
                // through onThreeSuccess.
                poem_searchedit_rev_id.setVisibility(View.INVISIBLE);
                poem_search_rela_id2.setVisibility(View.VISIBLE);
                PoemSearchSelectPresenter poemSearchSelectPresenter = new PoemSearchSelectPresenter();
                poemSearchSelectPresenter.getData(""+student_phone,""+tangshi_id);
                poemSearchSelectPresenter.setView(PoemSearch.this);
                // Replaced on every pick. It passes tangshi_id as an int extra named "tangshi_id"
                // to PoemDetails.
                poem_search_rela_id3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PoemSearch.this, PoemDetails.class);
                        intent.putExtra("tangshi_id", tangshi_id);
                        startActivity(intent);
                    }
                });
            }



            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.poem_search_quxiao_id:
                // Clearing the text also runs afterTextChanged with length 0, which hides the list
                // as well.
                poem_school_edit_id.getText().clear();
                poem_searchedit_rev_id.setVisibility(View.INVISIBLE);
                break;
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            // The radios are set by hand so that exactly one mode is checked; for example, tapping
            // the author radio unchecks the title and initial radios. Item clicks reach this case
            // through performClick.
            case R.id.poem_search_booksname_id:
                poem_search_booksname_id.setChecked(true);
                poem_search_authername_id.setChecked(false);
                poem_search_shouzimu_id.setChecked(false);
                break;
            case R.id.poem_search_authername_id:
                poem_search_authername_id.setChecked(true);
                poem_search_booksname_id.setChecked(false);
                poem_search_shouzimu_id.setChecked(false);
                break;
            case R.id.poem_search_shouzimu_id:
                poem_search_shouzimu_id.setChecked(true);
                poem_search_authername_id.setChecked(false);
                poem_search_booksname_id.setChecked(false);
                break;
        }

    }

    @Override
    public void onSuccess(PoemSearchHistoryBean poemSearchHistoryBean) {
        // Only status 200 counts as success; any other status shows the server message and leaves
        // data and both lists as they were.
        if (poemSearchHistoryBean.getStatus() == 200) {
            data = poemSearchHistoryBean.getData();
            poemHotSearchAdapter.setList(poemSearchHistoryBean.getData().getHotSearch());
            poem_search_rev_id.setAdapter(poemHotSearchAdapter);
            poemHistorySearchAdapter.setList(poemSearchHistoryBean.getData().getHistoricalRecord());
            poem_search_historyrev_id.setAdapter(poemHistorySearchAdapter);
        } else {
            Toast.makeText(this, "" + poemSearchHistoryBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoSuccess(PoemSearchNameBean poemSearchNameBean) {
        if (poemSearchNameBean.getStatus()==200){
            // The same list goes to the field and to the adapter, so the click positions match.
            tangshidate = poemSearchNameBean.getData().getTangshi();
            poemSearchNameAdapter.setList(poemSearchNameBean.getData().getTangshi());
            poem_searchedit_rev_id.setAdapter(poemSearchNameAdapter);
        }else {
            Toast.makeText(this, ""+poemSearchNameBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onThreeSuccess(PoemSearchSelectBean poemSearchSelectBean) {
                if (poemSearchSelectBean.getStatus()==200){
                    // This local data shadows the field; the hot and history reply stays
                    // unchanged.
                    PoemSearchSelectBean.DataBean data = poemSearchSelectBean.getData();
                    poem_search_select_title_id.setText(data.getTitle());
                    poem_search_select_dai_id.setText(data.getDynasty());
                    poem_search_select_auther_id.setText(data.getAuthor());
                    // Only the first entry's content is shown, so the reply must carry at least
                    // one entry in getTangshi.
                    poem_search_select_shi_id.setText(data.getTangshi().get(0).getContent());
                }else {
                    Toast.makeText(this, ""+poemSearchSelectBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

    }

    /**
     * All three failure callbacks are empty: a failed request shows nothing and leaves the lists
     * and the preview as they were.
     */
    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onTwoFailed(String error) {

    }

    @Override
    public void onThreeFailed(String error) {

    }
}
