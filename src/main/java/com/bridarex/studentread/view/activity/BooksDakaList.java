/*
 * Lists a book's chapters with the student's progress and routes each chapter tap either to
 * reading or to a chapter test. onResume requests the list on every resume. onSuccess keeps the
 * chapter and progress lists and hands them to the lower and upper RecyclerViews. A readable
 * chapter opens BooksDakaPage. A testable one starts a two-step request chain whose second reply
 * opens BooksStartTest, and directory_id2 carries the tapped chapter between the callbacks.
 */
package com.bridarex.studentread.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.BooksDetailsListBean;
import com.bridarex.studentread.model.bean.BooksTestDelOneBean;
import com.bridarex.studentread.presenter.BooksDetailsListPresenter;
import com.bridarex.studentread.presenter.BooksTestCountOnePresenter;
import com.bridarex.studentread.presenter.BooksTestDelOnePresenter;
import com.bridarex.studentread.view.adapter.BooksDetailsListAdapter;
import com.bridarex.studentread.view.adapter.BooksDetailsListTopAdapter;
import com.bridarex.studentread.view.interfaces.IFourView;
import com.bridarex.studentread.view.interfaces.ISevenView;
import com.bridarex.studentread.view.interfaces.IShowView;

import java.util.List;

/**
 * 书籍的打卡页面
 */
public class BooksDakaList extends BaseActivity implements IShowView<BooksDetailsListBean>, ISevenView<BooksTestDelOneBean>, IFourView<BooksTestDelOneBean> {
    private ImageView toolabr_finish_img_id;
    private RecyclerView books_daka_rev1_id, books_daka_rev_id;

    private BooksDetailsListAdapter booksDetailsListAdapter;
    private BooksDetailsListTopAdapter booksDetailsListTopAdapter;
    /**
     * Chapter rows from the last successful reply; adapter positions index into this list, and it
     * stays null until a reply with status 200 arrives.
     */
    private List<BooksDetailsListBean.DataBean.BookBean> book;
    private List<BooksDetailsListBean.DataBean.ProgressBean> progress;

    private String student_phone;
    /**
     * directory_id2 is the chapter of the most recent tap, read later by both test callbacks;
     * book_id is 0 when the intent carries none.
     */
    private int directory_id2, book_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_daka_list);

        /*
        书籍id
         */
        Intent intent = getIntent();
        book_id = intent.getIntExtra("book_id", 0);

        //控件
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        books_daka_rev1_id = findViewById(R.id.books_daka_rev1_id);
        books_daka_rev_id = findViewById(R.id.books_daka_rev_id);

        //退出
        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SharedPreferences test = getSharedPreferences("test", Context.MODE_PRIVATE);
        // Empty when BindingPhoneSure has saved no phone; it is still sent as the phone parameter.
        student_phone = test.getString("student_phone", "");
        //实例化适配器
        booksDetailsListAdapter = new BooksDetailsListAdapter(this);
        booksDetailsListTopAdapter = new BooksDetailsListTopAdapter(this);
        // Layout managers are set now, but adapters are attached only once data arrives in
        // onSuccess.
        books_daka_rev_id.setLayoutManager(new LinearLayoutManager(this));
        books_daka_rev1_id.setLayoutManager(new LinearLayoutManager(this));

        booksDetailsListAdapter.setOnItemClickListener(new BooksDetailsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                /*
                   read_status     本章是否读过
                   test_BZW        本章是否测试      0--已经测试  1--可以测试  2--没有测试题
                    */
                String read_status = book.get(position).getRead_status();
                directory_id2 = book.get(position).getDirectory_id();
                int test_BZW = book.get(position).getTest_BZW();

                // Only "0" and "1" are handled; any other read_status value ignores the tap.
                if (read_status.equals("0")) {

                    // A test_BZW of 0 or 2 only shows a toast, 1 sends the first test request with
                    // type "1", and any other value does nothing.
                    if (test_BZW == 0) {
                        //本节已经测试
                        Toast.makeText(BooksDakaList.this, "已测试", Toast.LENGTH_SHORT).show();
                    } else if (test_BZW == 1) {
                        //本节可以测试
                        BooksTestCountOnePresenter booksTestCountOnePresenter = new BooksTestCountOnePresenter();
                        booksTestCountOnePresenter.getData("" + student_phone, "" + directory_id2, "" + 1);
                        booksTestCountOnePresenter.setView(BooksDakaList.this);
                    } else if (test_BZW == 2) {
                        //没有测试
                        Toast.makeText(BooksDakaList.this, "本章节没有测试题", Toast.LENGTH_SHORT).show();
                    }

                } else if (read_status.equals("1")) {
                    //获取子页面的数据
                    int directory_id = book.get(position).getDirectory_id();
                    String book_desc = book.get(position).getBook_desc();
                    int start_page = book.get(position).getStart_page();
                    int end_page = book.get(position).getEnd_page();

                    //跳转到打卡 页面  携带参数
                    Intent intent1 = new Intent(BooksDakaList.this, BooksDakaPage.class);
                    intent1.putExtra("directory_id", directory_id);
                    intent1.putExtra("book_desc", book_desc);
                    intent1.putExtra("start_page", start_page);
                    intent1.putExtra("end_page", end_page);
                    intent1.putExtra("book_id", book_id);
                    startActivity(intent1);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onSuccess(BooksDetailsListBean booksDetailsListBean) {
        if (booksDetailsListBean.getStatus() == 200) {
            book = booksDetailsListBean.getData().getBook();
            progress = booksDetailsListBean.getData().getProgress();
            // setAdapter runs on every successful reload, attaching the same adapter again after
            // its list is replaced.
            booksDetailsListAdapter.setList(booksDetailsListBean.getData().getBook());
            books_daka_rev_id.setAdapter(booksDetailsListAdapter);
            booksDetailsListTopAdapter.setList(booksDetailsListBean.getData().getProgress());
            books_daka_rev1_id.setAdapter(booksDetailsListTopAdapter);
        } else {
            Toast.makeText(BooksDakaList.this, "" + booksDetailsListBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String errorMsg) {

    }

    @Override
    public void onSevenSuccess(BooksTestDelOneBean booksTestDelOneBean) {
        // The follow-up request reuses directory_id2, so it targets whichever chapter was tapped
        // last, and it sends type "2". The toast shows the test cost from this reply's data.
        if (booksTestDelOneBean.getStatus() == 200) {
            //第一次请求成功，再次请求
            BooksTestDelOnePresenter booksTestDelOnePresenter = new BooksTestDelOnePresenter();
            booksTestDelOnePresenter.getData("" + student_phone, "" + directory_id2, "" + 2);
            booksTestDelOnePresenter.setView(BooksDakaList.this);
            Toast.makeText(BooksDakaList.this, "本次测试需要" + booksTestDelOneBean.getData().getTest_Money(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(BooksDakaList.this, "" + booksTestDelOneBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSevenFailed(String errorMsg) {

    }

    @Override
    public void onFourSuccess(BooksTestDelOneBean booksTestDelOneBean) {
        if (booksTestDelOneBean.getStatus() == 200) {
            //跳转到测试页面    携带id  和   类型
            Intent intent2 = new Intent(BooksDakaList.this, BooksStartTest.class);
            intent2.putExtra("directory_id", directory_id2);
            intent2.putExtra("type", 1);
            intent2.putExtra("book_id", book_id);
            startActivity(intent2);
        } else {
            Toast.makeText(BooksDakaList.this, "" + booksTestDelOneBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFourFailed(String errorMsg) {

    }

    /**
     * Because the request is made in onResume rather than onCreate, the list also refreshes after
     * returning from BooksDakaPage or BooksStartTest.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //向后台发送请求
        BooksDetailsListPresenter booksDetailsListPresenter = new BooksDetailsListPresenter();
        booksDetailsListPresenter.getData("" + student_phone, "" + book_id);
        booksDetailsListPresenter.setView(this);
    }
}
