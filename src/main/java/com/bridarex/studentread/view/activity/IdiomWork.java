/*
 * Idiom home screen with two tabbed pages, recommended idioms and read idioms, plus a search field
 * that opens IdiomSearch. A ViewPager holds the two fragments through a FragmentPagerAdapter
 * backed by list and mtitle, and the TabLayout takes its tab labels from getPageTitle.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.view.tablayout.Idiom_Tab_Read;
import com.bridarex.studentread.view.tablayout.Idiom_Tab_Recom;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class IdiomWork extends BaseActivity implements View.OnClickListener {

    private ImageView toolabr_finish_img_id;
    private TextView idiom_work_edit_id;
    private TabLayout idiom_work_tablayout_id;
    private ViewPager idiom_work_page_id;

    /**
     * These are parallel lists: mtitle at index i labels the fragment at index i in list. getCount
     * uses list's size, so the two lists must stay the same length.
     */
    private List<Fragment> list= new ArrayList<>();
    private List<String> mtitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom_work);

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        idiom_work_edit_id = findViewById(R.id.idiom_work_edit_id);
        idiom_work_tablayout_id = findViewById(R.id.idiom_work_tablayout_id);
        idiom_work_page_id = findViewById(R.id.idiom_work_page_id);

        toolabr_finish_img_id.setOnClickListener(this);
        idiom_work_edit_id.setOnClickListener(this);

        // setupWithViewPager is called before setAdapter. The TabLayout follows adapter changes on
        // the pager, so the tabs appear once the adapter below is set.
        idiom_work_tablayout_id.setupWithViewPager(idiom_work_page_id);

        list.add(new Idiom_Tab_Recom());
        list.add(new Idiom_Tab_Read());

        mtitle.add("推荐成语");
        mtitle.add("已阅成语");

        idiom_work_page_id.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same fragment instance created in onCreate for each position, 0 for
                // recommended and 1 for read.
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mtitle.get(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.idiom_work_edit_id:
                   // The text view works as a button; no text is read from it, and the search
                   // screen starts empty.
                   startActivity(new Intent(this,IdiomSearch.class));
                break;
            default: break;
        }
    }
}
