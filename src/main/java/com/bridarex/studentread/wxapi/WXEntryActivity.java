/*
 * Sets the activity_wxentry layout on creation; it reads no intent data and keeps no state.
 */
package com.bridarex.studentread.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bridarex.studentread.R;

public class WXEntryActivity extends AppCompatActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

    }

}
