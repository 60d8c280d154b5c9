/*
 * Hosts two poem tabs, Poem_Tab_Recom and Poem_Tab_Read, in a ViewPager tied to a TabLayout. A
 * text view in the toolbar opens PoemSearch, and the finish image closes the screen.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.view.tablayout.Poem_Tab_Read;
import com.bridarex.studentread.view.tablayout.Poem_Tab_Recom;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PoemWork extends BaseActivity implements View.OnClickListener {


    private ImageView toolabr_finish_img_id;
    /**
     * A text view used as a button; tapping it opens PoemSearch instead of taking input.
     */
    private TextView poem_work_edit_id;
    private TabLayout poem_work_tablayout_id;
    private ViewPager poem_work_page_id;
    /**
     * Paired by index with mtitle: the fragment at position i gets title i. Both lists must grow
     * together, because getCount uses only list.size().
     */
    private List<Fragment> list = new ArrayList<>();
    private List<String> mtitle = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poem_work);

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        poem_work_edit_id = findViewById(R.id.poem_work_edit_id);
        poem_work_tablayout_id = findViewById(R.id.poem_work_tablayout_id);
        poem_work_page_id = findViewById(R.id.poem_work_page_id);

        toolabr_finish_img_id.setOnClickListener(this);
        poem_work_edit_id.setOnClickListener(this);

        // Linked before the adapter exists; TabLayout picks up the adapter when it is set below
        // and builds the tabs from getPageTitle.
        poem_work_tablayout_id.setupWithViewPager(poem_work_page_id);

        list.add(new Poem_Tab_Recom());
        list.add(new Poem_Tab_Read());

        mtitle.add("推荐诗词");
        mtitle.add("已阅诗词");

        // getItem returns the prebuilt fragments from list instead of creating new ones.
        poem_work_page_id.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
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
        switch (v.getId()) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.poem_work_edit_id:
                // Opens the search screen on top; this activity stays on the back stack.
                startActivity(new Intent(PoemWork.this, PoemSearch.class));
                break;
        }
    }
}
