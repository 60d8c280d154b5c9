/*
 * Records how far a student read in one directory of a book, taking the page range from the
 * launching intent and the phone number from the "test" preferences. onCreate asks
 * BooksDakaHistoryPresenter for earlier records, and onTwoSuccess lists them and fills the start
 * field with the page after the first record's end page. A click on books_page_daka_id checks the
 * typed end page against that start and the directory's end page, then sends the range through
 * BooksDakaPresenter. A status-200 reply reloads the history through onRestart, which moves the
 * start field forward. Reaching the directory's last page hides the input row and the button.
 */
package com.bridarex.studentread.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.BooksDakaBean;
import com.bridarex.studentread.model.bean.BooksDakaHistoryBean;
import com.bridarex.studentread.presenter.BooksDakaHistoryPresenter;
import com.bridarex.studentread.presenter.BooksDakaPresenter;
import com.bridarex.studentread.view.adapter.BookshistoryAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.ITwoView;

/**
 * IShowView receives the submit reply and ITwoView receives the history reply, so the two
 * presenters report to separate callbacks.
 */
public class BooksDakaPage extends BaseActivity implements View.OnClickListener, IShowView<BooksDakaBean>, ITwoView<BooksDakaHistoryBean> {

    private ImageView toolabr_finish_img_id;
    private int directory_id;
    private int start_page;
    private int end_page;
    /**
     * End page of the first history record, or 0 until a response holds one; an empty history
     * keeps the value from an earlier response.
     */
    private int end_page1;
    private String book_desc;
    private TextView books_page_zhangjie_id;
    private TextView books_page_start_id;
    private TextView books_page_end_id;
    private TextView books_page_editstart_id;
    private EditText books_page_editend_id;
    private TextView books_page_daka_id;
    private String student_phone;
    /**
     * start_input, end_input and edit_end_input are set on each submit click; when parsing stops
     * at a non-number, the later ones keep their values from the previous click.
     */
    private int start_input;
    private int end_input;
    private int book_id;
    private BookshistoryAdapter bookshistoryAdapter;
    private RecyclerView books_page_history_rev_id;
    private int edit_end_input;
    private RelativeLayout books_page_rela_id;
    private RelativeLayout books_page_rela_id2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_daka_page);
        Intent intent = getIntent();
        // Missing extras give 0 for the ids and pages.
        directory_id = intent.getIntExtra("directory_id", 0);
        start_page = intent.getIntExtra("start_page", 0);
        end_page = intent.getIntExtra("end_page", 0);
        // getStringExtra returns null when the extra is absent, and the concatenation below then
        // shows the text "null".
        book_desc = intent.getStringExtra("book_desc");
        book_id = getIntent().getIntExtra("book_id", 0);
        // An unset phone number gives an empty string, which is still sent to both presenters.
        SharedPreferences sharedPreferences = getSharedPreferences("test", Context.MODE_PRIVATE);
        student_phone = sharedPreferences.getString("student_phone", "");

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        books_page_zhangjie_id = findViewById(R.id.books_page_zhangjie_id);
        books_page_start_id = findViewById(R.id.books_page_start_id);
        books_page_end_id = findViewById(R.id.books_page_end_id);
        books_page_editstart_id = findViewById(R.id.books_page_editstart_id);
        books_page_editend_id = findViewById(R.id.books_page_editend_id);
        books_page_daka_id = findViewById(R.id.books_page_daka_id);
        books_page_history_rev_id = findViewById(R.id.books_page_history_rev_id);
        books_page_rela_id = findViewById(R.id.books_page_rela_id);
        books_page_rela_id2 = findViewById(R.id.books_page_rela_id2);

        toolabr_finish_img_id.setOnClickListener(this);
        books_page_daka_id.setOnClickListener(this);

        books_page_zhangjie_id.setText("" + book_desc);
        books_page_start_id.setText("" + start_page);
        books_page_end_id.setText("" + end_page);

        // The adapter is attached to the list only in onTwoSuccess, after a status-200 history
        // reply.
        bookshistoryAdapter = new BookshistoryAdapter(this);
        books_page_history_rev_id.setLayoutManager(new LinearLayoutManager(this));
        //打卡记录
        BooksDakaHistoryPresenter booksDakaHistoryPresenter = new BooksDakaHistoryPresenter();
        booksDakaHistoryPresenter.getData("" + student_phone, "" + book_id, "" + directory_id);
        booksDakaHistoryPresenter.setView(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.books_page_daka_id:
                // This class sets the start field only in onTwoSuccess, so its content depends on
                // the history having arrived.
                final String start = books_page_editstart_id.getText().toString().trim();
                // end is the directory's end page as it is shown; it was written from an int in
                // onCreate, so it parses.
                String end = books_page_end_id.getText().toString().trim();
                String edit_end = books_page_editend_id.getText().toString().trim();


                // A field that is not a number (the start page before the history has come, or a
                // typed page too large for an int) refuses the page; an empty one is left to the
                // empty check below.
                try {
                    start_input = Integer.parseInt(start);
                    end_input = Integer.parseInt(end);
                    edit_end_input = Integer.parseInt(edit_end);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    if (edit_end.length() != 0) {
                        Toast.makeText(this, "您输入的页码有误", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }

                // Checked after the parse, so an empty typed page gets its own message instead of
                // the number-error message.
                if (edit_end.length() == 0) {
                    Toast.makeText(this, "页码不能为空", Toast.LENGTH_SHORT).show();
                } else if (edit_end_input < start_input) {
                    Toast.makeText(this, "您输入的页码有误", Toast.LENGTH_SHORT).show();
                } else if (edit_end_input > end_input) {
                    Toast.makeText(this, "您输入的页码有误", Toast.LENGTH_SHORT).show();
                } else {
                    // This is a text comparison. Typing "20" when the end page shows "20" means
                    // the directory is finished, so the input row and the button are hidden before
                    // the range is sent.
                    if (end.equals(edit_end)) {
                        books_page_rela_id.setVisibility(View.INVISIBLE);
                        books_page_rela_id2.setVisibility(View.VISIBLE);
                        books_page_daka_id.setVisibility(View.INVISIBLE);
                    } else {
                        // A partial range clears the typed page; the start field changes only when
                        // a status-200 reply reloads the history.
                        books_page_editend_id.setText("");
                    }

                    BooksDakaPresenter booksDakaPresenter = new BooksDakaPresenter();
                    // Sends the start and the typed end as text. For start 11 and typed 15, the
                    // range 11–15 goes with this phone number and directory.
                    booksDakaPresenter.getData("" + student_phone, "" + directory_id, "" + start, "" + edit_end);
                    booksDakaPresenter.setView(this);
                }

                break;
        }
    }

    @Override
    protected void onRestart() {
        // Fetches the history again each time the activity returns to the foreground; onSuccess
        // also calls this method directly after an accepted submit.
        super.onRestart();
        //打卡记录
        BooksDakaHistoryPresenter booksDakaHistoryPresenter = new BooksDakaHistoryPresenter();
        booksDakaHistoryPresenter.getData("" + student_phone, "" + book_id, "" + directory_id);
        booksDakaHistoryPresenter.setView(this);
    }


    @Override
    public void onSuccess(BooksDakaBean booksDakaBean) {
        // Status 200 reloads the history. Any other status shows the server message and leaves a
        // hidden input row hidden.
        if (booksDakaBean.getStatus() == 200) {
            onRestart();
        } else {
            Toast.makeText(this, "" + booksDakaBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String error) {

    }


    @Override
    public void onTwoSuccess(BooksDakaHistoryBean booksDakaHistoryBean) {
        if (booksDakaHistoryBean.getStatus() == 200) {
            bookshistoryAdapter.setList(booksDakaHistoryBean.getData().getDoCard());
            books_page_history_rev_id.setAdapter(bookshistoryAdapter);

            // An empty history, or a first record with end page 0, starts from the directory's
            // start page.
            if (booksDakaHistoryBean.getData().getDoCard().size() == 0) {
                books_page_editstart_id.setText("" + start_page);
            } else {
                // Only the first record is read, as the latest one: if it ended on page 15, the
                // start field becomes 16.
                end_page1 = booksDakaHistoryBean.getData().getDoCard().get(0).getEnd_page();
                if (end_page1 == 0) {
                    books_page_editstart_id.setText("" + start_page);
                } else {
                    books_page_editstart_id.setText("" + (end_page1 + 1));
                }
            }

            // Reads back the end page written in onCreate. The comparison below unboxes the
            // Integer, so it compares values.
            Integer end_page2 = Integer.valueOf(books_page_end_id.getText().toString().trim());

            // A first record that ends on the directory's last page, for example 20 of 20, hides
            // the input row and the button, as a finished submit does.
            if (end_page1 == end_page2) {
                books_page_rela_id.setVisibility(View.INVISIBLE);
                books_page_rela_id2.setVisibility(View.VISIBLE);
                books_page_daka_id.setVisibility(View.INVISIBLE);
            }

        } else {
            Toast.makeText(this, "" + booksDakaHistoryBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String error) {

    }
}
