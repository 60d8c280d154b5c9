/*
 * Confirmation screen shown after a phone change; its single button opens ShowsActivity.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;

public class UpdatePhoneSuccess extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone_success);

        Button update_phone_success_button = findViewById(R.id.update_phone_success_button);
        // This activity never calls finish, so it stays on the back stack beneath ShowsActivity,
        // and back from there returns to this screen.
        update_phone_success_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdatePhoneSuccess.this, ShowsActivity.class);
                startActivity(intent);
            }
        });

    }



}
