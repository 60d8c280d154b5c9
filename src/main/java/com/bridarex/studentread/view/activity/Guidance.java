/*
 * Shows a three-page introduction on the first launch and sends later launches straight to
 * LoginStu. A ViewPager holds FragmentA, FragmentB and FragmentC, and a RadioGroup of three
 * buttons is kept in step with it both ways. Checking a button moves the pager, and a page coming
 * to rest checks its button. A flag in the "a" preferences file records that the guide has been
 * shown.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.view.viewpage.FragmentA;
import com.bridarex.studentread.view.viewpage.FragmentB;
import com.bridarex.studentread.view.viewpage.FragmentC;

import java.util.ArrayList;
import java.util.List;

public class Guidance extends BaseActivity {

    private ViewPager viewpage_id;
    private RadioGroup group_id;
    /**
     * The order is fixed: page 0 is FragmentA, 1 is FragmentB and 2 is FragmentC, matching butt1
     * to butt3.
     */
    private List<Fragment> list;
    private FragmentA fragmentA;
    private FragmentB fragmentB;
    private FragmentC fragmentC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        viewpage_id = findViewById(R.id.viewpage_id);
        group_id = findViewById(R.id.group_id);
        fragmentA = new FragmentA();
        fragmentB = new FragmentB();
        fragmentC = new FragmentC();
        list = new ArrayList<>();
        list.add(fragmentA);
        list.add(fragmentB);
        list.add(fragmentC);
        // getItem hands out the prebuilt instances from list, and getCount keeps the pager at
        // three pages.
        viewpage_id.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }
            @Override
            public int getCount() {
                return list.size();
            }
        });
        group_id.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // butt1 to butt3 map to pages 0 to 2. Any other id moves nothing.
                switch (checkedId) {
                    case R.id.butt1:
                        viewpage_id.setCurrentItem(0);
                        break;
                    case R.id.butt2:
                        viewpage_id.setCurrentItem(1);
                        break;
                    case R.id.butt3:
                        viewpage_id.setCurrentItem(2);
                        break;
                }

            }
        });
        // position is the page at the left edge while scrolling, so the radio changes only once
        // the pager rests on a page, not during a drag. check() fires the listener above, which
        // only moves to that same page.
        viewpage_id.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // For example, a drag from page 0 to page 1 reports position 0 with offsets
                // between 0 and 1, which return here. Once the pager rests, position 1 with offset
                // 0 checks butt2.
                if (positionOffset != 0) return;
                switch (position) {
                    case 0:
                        group_id.check(R.id.butt1);
                        break;
                    case 1:
                        group_id.check(R.id.butt2);
                        break;
                    case 2:
                        group_id.check(R.id.butt3);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // On any launch after the first, key is true, so login starts and this activity finishes;
        // the pager set up above goes with it.
        SharedPreferences sharedPreferences = getSharedPreferences("a", MODE_PRIVATE);
        boolean key = sharedPreferences.getBoolean("key", false);
        if (key==true){
            startActivity(new Intent(Guidance.this,LoginStu.class));
            finish();
        }
        // commit writes synchronously, so the flag is stored before onCreate returns. It is
        // written on every launch, including one that has just called finish().
        sharedPreferences.edit().putBoolean("key",true).commit();
    }
}
