/*
 * Shows the student's bookshelf as a three-column grid and filters it by typed text. onCreate asks
 * MyBooksRackPresenter for the full shelf, which answers through onSuccess. Each edit that leaves
 * the search box non-empty asks MyBooksRackSearchPresenter, which answers through onTwoSuccess.
 * Both callbacks replace the list in the one shared adapter, so whichever reply arrives last
 * decides what is shown.
 */
package com.bridarex.studentread.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.MyBooksRackBean;
import com.bridarex.studentread.presenter.MyBooksRackPresenter;
import com.bridarex.studentread.presenter.MyBooksRackSearchPresenter;
import com.bridarex.studentread.view.adapter.BooksRackAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.ITwoView;

/**
 * 我的书架
 */
public class My_Booksrack extends BaseActivity implements View.OnClickListener, IShowView<MyBooksRackBean>, ITwoView<MyBooksRackBean> {

    private ImageView toolabr_finish_img_id;
    private EditText my_booksrake_edit_id;
    private RecyclerView my_booksrake_rev_id;

    private String student_phone;
    /**
     * Created once in onCreate and reused for the full shelf and for every search result. It is
     * attached to the RecyclerView only when data arrives.
     */
    private BooksRackAdapter booksRackAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__booksrack);

        SharedPreferences sharedPreferences = getSharedPreferences("test", Context.MODE_PRIVATE);
        student_phone = sharedPreferences.getString("student_phone", "");

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        my_booksrake_edit_id = findViewById(R.id.my_booksrake_edit_id);
        my_booksrake_rev_id = findViewById(R.id.my_booksrake_rev_id);
        toolabr_finish_img_id.setOnClickListener(this);

        booksRackAdapter = new BooksRackAdapter(My_Booksrack.this);
        // Three books per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(My_Booksrack.this, 3);
        my_booksrake_rev_id.setLayoutManager(gridLayoutManager);

        MyBooksRackPresenter bookspresenter = new MyBooksRackPresenter();
        bookspresenter.getData(student_phone + "");
        bookspresenter.setView(this);

        my_booksrake_edit_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box sends no request, so the grid keeps the last search result
                // instead of returning to the full shelf.
                if (s.length() != 0) {
                    // Each edit creates a new presenter and request, so typing "abc" sends
                    // separate searches for "a", "ab" and "abc".
                    MyBooksRackSearchPresenter myBooksRackSearchPresenter = new MyBooksRackSearchPresenter();
                    myBooksRackSearchPresenter.getData(student_phone + "", s+"");
                    myBooksRackSearchPresenter.setView(My_Booksrack.this);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(MyBooksRackBean myBooksRackBean) {
        // A non-200 status only shows the server message and keeps whatever the grid showed
        // before.
        if (myBooksRackBean.getStatus() == 200) {
            booksRackAdapter.setList(myBooksRackBean.getData().getBook());
            my_booksrake_rev_id.setAdapter(booksRackAdapter);
        } else {
            Toast.makeText(this, ""+myBooksRackBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed load shows nothing.
     */
    @Override
    public void onFailed(String s) {

    }

    @Override
    public void onTwoSuccess(MyBooksRackBean myBooksRackBean) {
        // Search replies are handled like onSuccess: status 200 swaps in the matching books, and
        // anything else shows the server message.
        if (myBooksRackBean.getStatus() == 200) {
            booksRackAdapter.setList(myBooksRackBean.getData().getBook());
            my_booksrake_rev_id.setAdapter(booksRackAdapter);
        } else {
            Toast.makeText(this, ""+myBooksRackBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed search shows nothing and leaves the grid unchanged.
     */
    @Override
    public void onTwoFailed(String s) {

    }
}
