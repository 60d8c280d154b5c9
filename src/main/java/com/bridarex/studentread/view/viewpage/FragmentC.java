/*
 * Shows the fragmentc layout, in which one view opens the LoginStu screen when tapped and closes
 * the activity that hosts this page.
 */
package com.bridarex.studentread.view.viewpage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseFragment;
import com.bridarex.studentread.view.activity.LoginStu;

public class FragmentC extends BaseFragment {
    private TextView fragmentc_button_id;

    @Override
    protected void initView(View view) {
        fragmentc_button_id = view.findViewById(R.id.fragmentc_button_id);
        fragmentc_button_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginStu.class);
                startActivity(intent);
                // Finishing the host removes it from the back stack, so pressing Back from
                // LoginStu does not return to this page.
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentc;
    }

    @Override
    protected void initData() {
    }

}
