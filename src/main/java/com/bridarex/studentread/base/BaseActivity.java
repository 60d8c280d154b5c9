package com.bridarex.studentread.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有页面的基类，子类自己调用 setContentView
 */
public class BaseActivity extends AppCompatActivity {
}
