/*
 * Bottom-tab screen where three fragments share one container, a radio group picks which one is
 * visible, and the back key must be pressed twice within two seconds to leave. onCreate adds the
 * fragments once, or finds them again by tag after recreation. From then on every tab change only
 * shows one fragment and hides the other two, so each keeps its views and state. onKeyDown and
 * onBackPressed share lastBackPressed, the time of the last press that did not quit.
 */
package com.bridarex.studentread.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.view.fragment.HomePage;
import com.bridarex.studentread.view.fragment.My;
import com.bridarex.studentread.view.fragment.Operations;

public class ShowsActivity extends BaseActivity {

    private FrameLayout frag_id;
    private RadioGroup group_id;
    private Button button1_id;
    private Button button2_id;
    private Button button3_id;
    private HomePage homePage;
    private Operations operations;
    private My my;
    /**
     * Used only for the first transaction in onCreate; the tab listener starts a fresh one on each
     * change because a transaction can be committed only once.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Starts at 0, so the first back press is always more than QUIT_INTERVAL after it and only
     * shows the hint. Example: presses at 10,000 ms and 11,500 ms differ by 1,500, which is within
     * the interval, so the second one quits.
     */
    private long lastBackPressed;
    /**
     * Milliseconds, compared with differences of System.currentTimeMillis().
     */
    private static final int QUIT_INTERVAL = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shows);
        frag_id = findViewById(R.id.frag_id);
        group_id = findViewById(R.id.group_id);
        button1_id = findViewById(R.id.button1_id);
        button2_id = findViewById(R.id.button2_id);
        button3_id = findViewById(R.id.button3_id);

        homePage = new HomePage();
        operations = new Operations();
        my = new My();

        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // A recreated activity already has the three fragments back from its saved state: those
        // are shown and hidden, and no new ones are added over them.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.frag_id, homePage, "homePage");
            fragmentTransaction.add(R.id.frag_id, operations, "operations");
            fragmentTransaction.add(R.id.frag_id, my, "my");
        } else {
            homePage = (HomePage) getSupportFragmentManager().findFragmentByTag("homePage");
            operations = (Operations) getSupportFragmentManager().findFragmentByTag("operations");
            my = (My) getSupportFragmentManager().findFragmentByTag("my");
        }

        // At start only the home page is visible, whether the fragments were just added or found
        // again by tag.
        fragmentTransaction.show(homePage).hide(operations).hide(my).commit();

        // The first button is checked before the listener below is set, so no second transaction
        // runs; the checked button and the visible fragment already agree.
        group_id.check(group_id.getChildAt(0).getId());

        group_id.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // A checked id that matches none of the cases changes nothing.
                switch (checkedId){
                    case R.id.button1_id://首页
                        fragmentTransaction.show(homePage).hide(operations).hide(my).commit();
                        break;

                    case R.id.button2_id:
                        fragmentTransaction.show(operations).hide(homePage).hide(my).commit();
                        break;

                    case R.id.button3_id://我的
                        fragmentTransaction.show(my).hide(operations).hide(homePage).commit();
                        break;
                }
            }
        });

        //给图片添加尺寸
        Drawable drawableUp = getResources().getDrawable(R.drawable.homepageselect);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to 60 by 60
        // pixels first; the other two buttons get the same treatment.
        drawableUp.setBounds(0, 0, 60, 60);
        button1_id.setCompoundDrawables(null,drawableUp,null,null);

        Drawable drawableUp1 = getResources().getDrawable(R.drawable.workselect);
        drawableUp1.setBounds(0, 0, 60, 60);
        button2_id.setCompoundDrawables(null,drawableUp1,null,null);

        Drawable drawableUp2 = getResources().getDrawable(R.drawable.myselect);
        drawableUp2.setBounds(0, 0, 60, 60);
        button3_id.setCompoundDrawables(null,drawableUp2,null,null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats from a held key have a repeat count above 0 and go to the default handling
        // instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackPressed) > QUIT_INTERVAL) {  //当连续按两次退出键之间的间隔，大于指定的间隔时，
                lastBackPressed = currentTime;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
                // Returning true consumes the key, so the activity stays open after the hint.
                return true;
            } else {
                finish();
                // After finish the whole process is ended with status 0, not just this activity.
                System.exit(0);
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void onBackPressed() {//当连续按两次退出键之间的间隔，大于指定的间隔时，
        long currentTime = System.currentTimeMillis();
        super.onBackPressed();
        if ((currentTime - lastBackPressed) > QUIT_INTERVAL) {
            lastBackPressed = currentTime;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();

        } else {
            finish();
            System.exit(0);
        }

    }

}
