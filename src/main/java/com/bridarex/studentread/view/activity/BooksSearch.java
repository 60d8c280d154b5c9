/*
 * Searches books as the user types, by name or by author depending on the checked radio button,
 * and shows hot books and the user's own record books below. Each text change sends the query to
 * BooksSearchPresenter, and onSuccess stores the results in book for the click handler. Tapping a
 * result saves it through BooksSearchSavaPresenter and opens BooksDetails. Coming back runs
 * onRestart, which reloads the hot and record lists through BooksHistoryPresenter. Tapping a hot
 * or record book puts its name into the box and searches by name.
 */
package com.bridarex.studentread.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.BooksHistoryBean;
import com.bridarex.studentread.model.bean.BooksSearchBean;
import com.bridarex.studentread.model.bean.BooksSearchSavaBean;
import com.bridarex.studentread.presenter.BooksHistoryPresenter;
import com.bridarex.studentread.presenter.BooksSearchPresenter;
import com.bridarex.studentread.presenter.BooksSearchSavaPresenter;
import com.bridarex.studentread.view.adapter.BooksHistorySearchAdapter;
import com.bridarex.studentread.view.adapter.BooksHotSearchAdapter;
import com.bridarex.studentread.view.adapter.BooksSearchAdapter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.util.List;

/**
 * IShowView receives the search reply, ITwoView the hot and record reply, and IThreeView the save
 * reply.
 */
public class BooksSearch extends BaseActivity implements View.OnClickListener, IShowView<BooksSearchBean>, ITwoView<BooksHistoryBean>, IThreeView<BooksSearchSavaBean> {

    private ImageView toolabr_finish_img_id;
    private EditText books_search_edit_id;
    private ImageView books_search_img_id;
    private TextView books_search_quxiao_id;
    private RadioButton books_search_booksname_id;
    private RadioButton books_search_authername_id;
    private RecyclerView books_search_rev_id;
    private RecyclerView books_search_historyrev_id;
    private RecyclerView books_searchedit_rev_id;
    private BooksSearchAdapter booksSearchAdapter;
    private BooksHotSearchAdapter booksHotSearchAdapter;
    private BooksHistorySearchAdapter booksHistorySearchAdapter;
    /**
     * Latest status-200 history data; the hot and record click handlers index into its two lists
     * by position.
     */
    private BooksHistoryBean.DataBean hothisdata;
    private String student_phone;
    /**
     * Results of the latest status-200 search reply; the result click handler maps positions onto
     * it.
     */
    private List<BooksSearchBean.DataBean.BookBean> book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_search);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        books_search_edit_id = findViewById(R.id.books_search_edit_id);
        books_search_img_id = findViewById(R.id.books_search_img_id);
        books_search_quxiao_id = findViewById(R.id.books_search_quxiao_id);
        books_search_booksname_id = findViewById(R.id.books_search_booksname_id);
        books_search_authername_id = findViewById(R.id.books_search_authername_id);
        books_search_rev_id = findViewById(R.id.books_search_rev_id);
        books_search_historyrev_id = findViewById(R.id.books_search_historyrev_id);
        books_searchedit_rev_id = findViewById(R.id.books_searchedit_rev_id);


        toolabr_finish_img_id.setOnClickListener(this);
        books_search_quxiao_id.setOnClickListener(this);

        booksSearchAdapter = new BooksSearchAdapter(BooksSearch.this);
        books_searchedit_rev_id.setLayoutManager(new LinearLayoutManager(BooksSearch.this));
        // Runs after every edit, including the setText calls in the hot and record handlers and
        // the clear in onClick.
        books_search_edit_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the results instead of searching.
                if (s.length() == 0) {
                    books_searchedit_rev_id.setVisibility(View.INVISIBLE);
                } else {
                    books_searchedit_rev_id.setVisibility(View.VISIBLE);
                    //查询匹配数据(书名)
                    if (books_search_booksname_id.isChecked()) {
                        BooksSearchPresenter booksSearchPresenter = new BooksSearchPresenter();
                        booksSearchPresenter.getData("" + s, "1");
                        booksSearchPresenter.setView(BooksSearch.this);
                    } else if (books_search_authername_id.isChecked()) {
                        //查询匹配数据(作者)
                        BooksSearchPresenter booksSearchPresenter = new BooksSearchPresenter();
                        booksSearchPresenter.getData("" + s, "2");
                        booksSearchPresenter.setView(BooksSearch.this);
                    }

                }
            }
        });

        booksSearchAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes book, which came from the same reply as the adapter's list. The
                // book_id goes both to the save request and to BooksDetails.
                int book_id = book.get(position).getBook_id();

                //用户搜索历史记录保存
                BooksSearchSavaPresenter booksSearchSavaPresenter = new BooksSearchSavaPresenter();
                // The save reply comes back to onThreeSuccess, which shows a message only on
                // failure.
                booksSearchSavaPresenter.getData("" + student_phone, "" + book_id);
                booksSearchSavaPresenter.setView(BooksSearch.this);

                //跳详情
                Intent intent = new Intent(BooksSearch.this, BooksDetails.class);
                intent.putExtra("book_id", book_id);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Listeners run only after onCreate returns, so this is set before any click handler reads
        // it; an unset phone number gives an empty string.
        SharedPreferences sharedPreferences = getSharedPreferences("test", Context.MODE_PRIVATE);
        student_phone = sharedPreferences.getString("student_phone", "");

        //书籍搜索(热门搜索,历史搜索)
        booksHotSearchAdapter = new BooksHotSearchAdapter(BooksSearch.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the hot books scroll sideways in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        books_search_rev_id.setLayoutManager(linearLayoutManager);

        booksHistorySearchAdapter = new BooksHistorySearchAdapter(BooksSearch.this);
        books_search_historyrev_id.setLayoutManager(new LinearLayoutManager(BooksSearch.this));

        // The first load of the hot and record lists; the two adapters are attached only when this
        // reply succeeds.
        BooksHistoryPresenter booksHistoryPresenter = new BooksHistoryPresenter();
        booksHistoryPresenter.getData("" + student_phone);
        booksHistoryPresenter.setView(this);

        booksHotSearchAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The setText below fires the text watcher, which already searches under the
                // checked mode. This request then searches by name with type "1" whichever mode is
                // checked.
                String search_hotbook = hothisdata.getHot_book().get(position).getBook_name();
                books_search_edit_id.setText(search_hotbook);

                BooksSearchPresenter booksSearchPresenter = new BooksSearchPresenter();
                booksSearchPresenter.getData("" + search_hotbook, "1");
                booksSearchPresenter.setView(BooksSearch.this);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        booksHistorySearchAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same as the hot handler, but indexing the record list of the stored history
                // data.
                String search_history = hothisdata.getRecord_book().get(position).getBook_name();
                books_search_edit_id.setText(search_history);

                BooksSearchPresenter booksSearchPresenter = new BooksSearchPresenter();
                booksSearchPresenter.getData("" + search_history, "1");
                booksSearchPresenter.setView(BooksSearch.this);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //书籍搜索(热门搜索,历史搜索)
        BooksHistoryPresenter booksHistoryPresenter = new BooksHistoryPresenter();
        // Reloads the hot and record lists each time the activity returns, for example back from
        // BooksDetails after a result was saved.
        booksHistoryPresenter.getData("" + student_phone);
        booksHistoryPresenter.setView(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.books_search_quxiao_id:
                // Clearing fires the text watcher with empty text, which hides the results as
                // well; the stored results in book are kept.
                books_search_edit_id.getText().clear();
                books_searchedit_rev_id.setVisibility(View.INVISIBLE);
                break;
        }
    }


    //书籍搜索
    @Override
    public void onSuccess(BooksSearchBean booksSearchBean) {
        // Non-200 replies keep the previous results and book unchanged, with no message.
        if (booksSearchBean.getStatus() == 200) {
            book = booksSearchBean.getData().getBook();
            booksSearchAdapter.setList(booksSearchBean.getData().getBook());
            books_searchedit_rev_id.setAdapter(booksSearchAdapter);
        }
    }

    @Override
    public void onFailed(String error) {

    }

    //书籍搜索(热门搜索,历史搜索)
    @Override
    public void onTwoSuccess(BooksHistoryBean booksHistoryBean) {
        if (booksHistoryBean.getStatus() == 200) {
            // Stored before the adapters get their lists, so any tap on those lists can index into
            // it.
            hothisdata = booksHistoryBean.getData();
            booksHotSearchAdapter.setList(booksHistoryBean.getData().getHot_book());
            books_search_rev_id.setAdapter(booksHotSearchAdapter);
            booksHistorySearchAdapter.setList(booksHistoryBean.getData().getRecord_book());
            books_search_historyrev_id.setAdapter(booksHistorySearchAdapter);
        } else {
            Toast.makeText(this, "" + booksHistoryBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String error) {

    }

    //用户搜索历史记录保存
    @Override
    public void onThreeSuccess(BooksSearchSavaBean booksSearchSavaBean) {
        // A successful save shows nothing; only a non-200 reply shows the server message.
        if (booksSearchSavaBean.getStatus() != 200) {
            Toast.makeText(BooksSearch.this, "" + booksSearchSavaBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onThreeFailed(String error) {

    }
}
