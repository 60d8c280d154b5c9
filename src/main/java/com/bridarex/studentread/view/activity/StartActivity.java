/*
 * Splash screen where onCreate posts a first message one second out. Each message lowers countdown
 * and either reposts itself for another second or, once countdown reaches 0, opens Guidance and
 * closes this screen. With countdown starting at 2 that is two messages, so Guidance opens about
 * two seconds after onCreate.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.bridarex.studentread.R;

public class StartActivity extends AppCompatActivity {

    int countdown = 2;
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            if(countdown<=0){
                Intent intent = new Intent(StartActivity.this,Guidance.class);
                startActivity(intent);
                finish();
            }else{
                handler.sendEmptyMessageDelayed(0,1000L);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        handler.sendEmptyMessageDelayed(0,1000L);

    }

}
