/*
 * Tab fragment with three tappable rows that each open a work activity, plus a label filled from a
 * sticky EventBus FirstEvent. initData registers the fragment with EventBus once per instance and
 * reads the stored student phone and today's date. initView finds the rows and the label and makes
 * the fragment their click listener. onDestroy unregisters from EventBus.
 */
package com.bridarex.studentread.view.tablayout;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;
import com.bridarex.studentread.model.event.FirstEvent;
import com.bridarex.studentread.view.activity.IdiomWork;
import com.bridarex.studentread.view.activity.PoemWork;
import com.bridarex.studentread.view.activity.TeacherWork;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Homepage_Tab_ReadWork extends BaseFragment implements View.OnClickListener {
    private RelativeLayout homepage_tab_readcount_teacher_id, homepage_tab_readcount_poem_id, homepage_tab_readcount_idiom_id;
    private TextView homepage_tab_readcount_finish_id;
    private String student_phone;
    private String format;

    @Override
    protected int getLayoutId() {
        return R.layout.homepage_tab_readcount;
    }

    /**
     * Guard so initData registers with EventBus only on its first run in this fragment instance; a
     * second register call for the same subscriber would fail.
     */
    int falg = 1;

    @Override
    protected void initData() {
        if (falg == 1) {
            EventBus.getDefault().register(this);
            falg = 2;
        }
        // Shared preference "test" holds the phone under "student_phone"; an empty string is used
        // when none is saved.
        student_phone = getActivity().getSharedPreferences("test", getActivity().MODE_PRIVATE).getString("student_phone", "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Sticky: the last FirstEvent posted before registration is delivered during register(), so
     * the label must already be found by then. POSTING runs this on the poster's thread, so it
     * must be posted from the main thread to touch the TextView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMainThreadsss(FirstEvent event) {
        homepage_tab_readcount_finish_id.setText(event.getMsg());
    }

    @Override
    protected void initView(View view) {
        homepage_tab_readcount_teacher_id = view.findViewById(R.id.homepage_tab_readcount_teacher_id);
        homepage_tab_readcount_poem_id = view.findViewById(R.id.homepage_tab_readcount_poem_id);
        homepage_tab_readcount_idiom_id = view.findViewById(R.id.homepage_tab_readcount_idiom_id);
        homepage_tab_readcount_finish_id = view.findViewById(R.id.homepage_tab_readcount_finish_id);
        homepage_tab_readcount_teacher_id.setOnClickListener(this);
        homepage_tab_readcount_poem_id.setOnClickListener(this);
        homepage_tab_readcount_idiom_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each of the three row ids starts its own activity; other ids do nothing.
        switch (v.getId()) {
            case R.id.homepage_tab_readcount_teacher_id:
                startActivity(new Intent(getActivity(), TeacherWork.class));
                break;
            case R.id.homepage_tab_readcount_poem_id:
                startActivity(new Intent(getActivity(), PoemWork.class));
                break;
            case R.id.homepage_tab_readcount_idiom_id:
                startActivity(new Intent(getActivity(), IdiomWork.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so a destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
    }
}
