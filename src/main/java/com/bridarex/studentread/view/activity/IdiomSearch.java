/*
 * Idiom search screen. On open, it loads the student's hot searches and search history through
 * IdiomSearchHistoryPresenter (onSuccess) and shows them in two lists. Typing in the edit box, or
 * tapping an item in either list, runs IdiomSearchPresenter; its result goes to onTwoSuccess,
 * which fills the dropdown result list and keeps the list in chengyu. Tapping a result hides the
 * dropdown, shows a panel, asks IdiomSearchSelectPresenter for that idiom (onThreeSuccess shows
 * its name), and makes the panel open IdiomDetails. The item click handlers index into data and
 * chengyu, so they rely on the earlier callbacks having stored those fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.IdiomSeacherSelectBean;
import com.bridarex.studentread.model.bean.IdiomSearchBean;
import com.bridarex.studentread.model.bean.IdiomSearchHistoryBean;
import com.bridarex.studentread.presenter.IdiomSearchHistoryPresenter;
import com.bridarex.studentread.presenter.IdiomSearchPresenter;
import com.bridarex.studentread.presenter.IdiomSearchSelectPresenter;
import com.bridarex.studentread.view.adapter.IdiomHistorySearchAdapter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.adapter.IdiomSearchAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.util.List;

//成语搜索页面
public class IdiomSearch extends BaseActivity implements View.OnClickListener, IShowView<IdiomSearchHistoryBean>, ITwoView<IdiomSearchBean>,  IThreeView<IdiomSeacherSelectBean> {

    private ImageView toolabr_finish_img_id;
    private ImageView idiom_search_img_id;
    private EditText idiom_school_edit_id;
    private TextView idiom_search_quxiao_id;
    private RecyclerView idiom_search_rev_id;
    private IdiomHistorySearchAdapter idiomHistorySearchAdapter;
    private RecyclerView idiom_search_historyrev_id;
    private IdiomHotSearchAdapter idiomHotSearchAdapter;
    /**
     * The last successful history response. The hot and history click listeners look up tapped
     * positions in it, so it must hold the same lists the two adapters were given.
     */
    private IdiomSearchHistoryBean.DataBean data;
    private RecyclerView idiom_search_rev_id2;
    /**
     * The results from the latest successful search. The result click listener reads tapped
     * positions from this list.
     */
    private List<IdiomSearchBean.DataBean.ChengyuBean> chengyu;
    private IdiomSearchAdapter idiomSearchAdapter;
    private TextView idiom_search_textdaka_id;
    private TextView idiom_search_text_id;
    /**
     * Panel shown once a search result is picked. Its child rela_id3 opens the details page.
     */
    private RelativeLayout idiom_search_rela_id2;
    private RelativeLayout idiom_search_rela_id3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_search);

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        idiom_search_img_id = findViewById(R.id.idiom_search_img_id);
        idiom_school_edit_id = findViewById(R.id.idiom_school_edit_id);
        idiom_search_quxiao_id = findViewById(R.id.idiom_search_quxiao_id);
        idiom_search_rev_id = findViewById(R.id.idiom_search_rev_id);
        idiom_search_historyrev_id = findViewById(R.id.idiom_search_historyrev_id);
        idiom_search_rev_id2 = findViewById(R.id.idiom_search_rev_id2);
        idiom_search_textdaka_id = findViewById(R.id.idiom_search_textdaka_id);
        idiom_search_text_id = findViewById(R.id.idiom_search_text_id);
        idiom_search_rela_id2 = findViewById(R.id.idiom_search_rela_id2);
        idiom_search_rela_id3 = findViewById(R.id.idiom_search_rela_id3);


        toolabr_finish_img_id.setOnClickListener(this);
        idiom_search_img_id.setOnClickListener(this);
        idiom_search_quxiao_id.setOnClickListener(this);


        SharedPreferences sharedPreferences = getSharedPreferences("test",MODE_PRIVATE);
        // A local variable rather than a field; the result click listener below captures it.
        String student_phone = sharedPreferences.getString("student_phone", "");

        idiomHotSearchAdapter = new IdiomHotSearchAdapter(this);
        idiomHistorySearchAdapter = new IdiomHistorySearchAdapter(this);

        idiom_search_rev_id.setLayoutManager(new GridLayoutManager(this, 3));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        idiom_search_rev_id.setLayoutManager(manager);
        idiom_search_historyrev_id.setLayoutManager(new LinearLayoutManager(this));

        IdiomSearchHistoryPresenter idiomSearchHistoryPresenter = new IdiomSearchHistoryPresenter();
        // An empty phone is still sent when no phone was stored.
        idiomSearchHistoryPresenter.getData(""+student_phone);
        idiomSearchHistoryPresenter.setView(this);

        idiomSearchAdapter = new IdiomSearchAdapter(this);
        idiom_search_rev_id2.setLayoutManager(new LinearLayoutManager(this));

        idiom_school_edit_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search, including each typed character. Empty text hides
                // the result list and sends no request.
                int length =  s.length();
                if(length==0){
                    idiom_search_rev_id2.setVisibility(View.INVISIBLE);
                }else {
                    idiom_search_rev_id2.setVisibility(View.VISIBLE);
                    IdiomSearchPresenter idiomSearchPresenter = new IdiomSearchPresenter();
                    // Concatenation turns the Editable into its current text.
                    idiomSearchPresenter.getData(""+s);
                    idiomSearchPresenter.setView(IdiomSearch.this);

                }
            }
        });

        idiomHotSearchAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes data's hot-search list, which is the same list handed to
                // idiomHotSearchAdapter in onSuccess.
                IdiomSearchHistoryBean.DataBean.HotSearchBean hotSearchBean = data.getHotSearch().get(position);
                String name = hotSearchBean.getName();
                // setText also triggers the TextWatcher above, which shows the result list and
                // starts a search for the same name.
                idiom_school_edit_id.setText(name);

                IdiomSearchPresenter idiomSearchPresenter = new IdiomSearchPresenter();
                idiomSearchPresenter.getData(""+name);
                idiomSearchPresenter.setView(IdiomSearch.this);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // The history adapter uses the listener interface declared in IdiomHotSearchAdapter.
        idiomHistorySearchAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes data's history list, which is the list given to
                // idiomHistorySearchAdapter in onSuccess.
                IdiomSearchHistoryBean.DataBean.HistoricalRecordBean historicalRecordBean = data.getHistoricalRecord().get(position);
                String name = historicalRecordBean.getName();
                idiom_school_edit_id.setText(name);

                IdiomSearchPresenter idiomSearchPresenter = new IdiomSearchPresenter();
                idiomSearchPresenter.getData(""+name);
                idiomSearchPresenter.setView(IdiomSearch.this);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        idiomSearchAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {

            // Holds the id of the last tapped result. The details click listener reads it when
            // clicked, so the panel always opens the most recently selected idiom.
            private int chengyu_id;
            private String chengyu_name;

            @Override
            public void onItemClick(View view, int position) {
                // chengyu is the list from the latest onTwoSuccess, the same list the adapter is
                // showing.
                IdiomSearchBean.DataBean.ChengyuBean chengyuBean = chengyu.get(position);
                chengyu_id = chengyuBean.getChengyu_id();
                idiom_search_rev_id2.setVisibility(View.INVISIBLE);
                idiom_search_rela_id2.setVisibility(View.VISIBLE);

                IdiomSearchSelectPresenter idiomSearchSelectPresenter = new IdiomSearchSelectPresenter();
                idiomSearchSelectPresenter.getData(""+student_phone,""+chengyu_id);
                idiomSearchSelectPresenter.setView(IdiomSearch.this);

                // Each tap installs a new listener in place of the previous one. It reads
                // chengyu_id at click time, not at install time.
                idiom_search_rela_id3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(IdiomSearch.this,IdiomDetails.class);
                            intent.putExtra("chengyu_id",chengyu_id);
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
        switch (v.getId()){
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.idiom_search_quxiao_id:
                // Clearing the text also fires the TextWatcher with length 0, so no search is
                // sent.
                idiom_school_edit_id.getText().clear();
                idiom_search_rev_id2.setVisibility(View.INVISIBLE);
                break;
            default: break;
        }
    }

    @Override
    public void onThreeSuccess(IdiomSeacherSelectBean idiomSeacherSelectBean) {

        int status = idiomSeacherSelectBean.getStatus();
        // On status 200, the selected idiom's name fills the panel text; any other status shows
        // msg in a toast.
        if(status==200){
            IdiomSeacherSelectBean.DataBean data = idiomSeacherSelectBean.getData();
            String name = data.getName();
            idiom_search_text_id.setText(name);
        }else {
            Toast.makeText(this, ""+idiomSeacherSelectBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onThreeFailed(String error) {

    }

    @Override
    public void onSuccess(IdiomSearchHistoryBean idiomSearchHistoryBean) {

        int status = idiomSearchHistoryBean.getStatus();
        if(status==200){
            // The data field is stored before the lists are bound, so the click listeners can
            // resolve positions as soon as the items appear.
            data = idiomSearchHistoryBean.getData();
            idiomHotSearchAdapter.setList(idiomSearchHistoryBean.getData().getHotSearch());
            idiomHistorySearchAdapter.setList(idiomSearchHistoryBean.getData().getHistoricalRecord());
            // Each adapter is attached only after its list has been set.
            idiom_search_rev_id.setAdapter(idiomHotSearchAdapter);
            idiom_search_historyrev_id.setAdapter(idiomHistorySearchAdapter);
        }else {
            Toast.makeText(this, ""+idiomSearchHistoryBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onTwoSuccess(IdiomSearchBean idiomSearchBean) {

        int status = idiomSearchBean.getStatus();
        if(status==200){
            // The list is kept for the result click listener. It is the same list passed to the
            // adapter, so positions match.
            chengyu = idiomSearchBean.getData().getChengyu();
            idiomSearchAdapter.setList(idiomSearchBean.getData().getChengyu());
            idiom_search_rev_id2.setAdapter(idiomSearchAdapter);
        }else {
            Toast.makeText(this, ""+idiomSearchBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String error) {

    }
}
