/*
 * Shows the activity_search_books layout and nothing more; it sets no listeners and loads no data.
 */
package com.bridarex.studentread.view.activity;

import android.os.Bundle;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;

public class SearchBooks extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_books);
    }
}
