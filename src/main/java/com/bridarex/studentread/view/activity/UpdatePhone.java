/*
 * First step of changing the phone number: shows the number passed in as "student_phone" and, on
 * the next button, hands that same number to UpdatePhoneGetCode. No request is made here; the
 * toolbar image only closes the screen.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;

public class UpdatePhone extends BaseActivity implements View.OnClickListener {

    private ImageView toolabr_finish_img_id;
    private TextView update_phone_phone_id;
    private Button update_phone_nextbutton_id;
    private String student_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit_login);

        student_phone = getIntent().getStringExtra("student_phone");

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        update_phone_phone_id = findViewById(R.id.update_phone_phone_id);
        update_phone_nextbutton_id = findViewById(R.id.update_phone_nextbutton_id);

        toolabr_finish_img_id.setOnClickListener(this);
        update_phone_nextbutton_id.setOnClickListener(this);

        // A missing extra gives null, which the text view shows as empty.
        update_phone_phone_id.setText(student_phone);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.update_phone_nextbutton_id:
                Intent intent = new Intent(this,UpdatePhoneGetCode.class);
                // The number is forwarded unchanged from the intent, not read back from the text
                // view.
                intent.putExtra("student_phone",student_phone);
                startActivity(intent);
                break;
        }
    }
}
