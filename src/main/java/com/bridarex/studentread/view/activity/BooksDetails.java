/*
 * Shows one book's details and a horizontal row of recommended books, keyed by the book_id extra.
 * onCreate sends book_id to BooksDetailsPresenter, whose reply reaches onTwoSuccess and fills the
 * text, cover and type label. It also sends book_id to BooksDetailsRecomPresenter, whose reply
 * reaches onThreeSuccess and fills the row. Tapping a recommended book replaces book_id and
 * repeats both requests in this same activity, so the screen and both buttons then refer to the
 * new book. The buttons start BooksDakaList or BooksTestList with the current book_id.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.BooksDetailsBean;
import com.bridarex.studentread.model.bean.BooksDetailsRecomBean;
import com.bridarex.studentread.presenter.BooksDetailsPresenter;
import com.bridarex.studentread.presenter.BooksDetailsRecomPresenter;
import com.bridarex.studentread.view.adapter.BooksDetailsRecomAdapter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * ITwoView receives the detail reply and IThreeView receives the recommendation reply, so the two
 * requests never share a callback.
 */
public class BooksDetails extends BaseActivity implements View.OnClickListener, ITwoView<BooksDetailsBean>, IThreeView<BooksDetailsRecomBean> {

    private ImageView toolabr_finish_img_id;
    private SimpleDraweeView books_details_booksimg_id;
    private TextView books_details_booksname_id;
    private TextView books_details_booksauther_id;
    private TextView books_details_booktype_id;
    private TextView books_details_booktcount_id;
    private TextView books_details_daka_id;
    private TextView books_details_test_id;
    private TextView books_details_content_id;
    /**
     * Changed by each recommendation tap; onClick reads it when starting the next screen, so the
     * next screen gets the last book requested.
     */
    private int book_id;
    private RecyclerView books_details_contentrev_id;
    private BooksDetailsRecomAdapter booksDetailsRecomAdapter;
    /**
     * Recommendation list from the latest status-200 reply; item positions index into it.
     */
    private List<BooksDetailsRecomBean.DataBean.BookBean> bookrecom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_details);
        // A missing extra gives 0, which is still sent to both presenters.
        book_id = getIntent().getIntExtra("book_id", 0);

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        books_details_booksimg_id = findViewById(R.id.books_details_booksimg_id);
        books_details_booksname_id = findViewById(R.id.books_details_booksname_id);
        books_details_booksauther_id = findViewById(R.id.books_details_booksauther_id);
        books_details_booktype_id = findViewById(R.id.books_details_booktype_id);
        books_details_booktcount_id = findViewById(R.id.books_details_booktcount_id);
        books_details_daka_id = findViewById(R.id.books_details_daka_id);

        books_details_test_id = findViewById(R.id.books_details_test_id);
        books_details_content_id = findViewById(R.id.books_details_content_id);
        books_details_contentrev_id = findViewById(R.id.books_details_contentrev_id);

        toolabr_finish_img_id.setOnClickListener(this);
        books_details_daka_id.setOnClickListener(this);
        books_details_test_id.setOnClickListener(this);

        //书籍详情
        BooksDetailsPresenter booksDetailsPresenter = new BooksDetailsPresenter();
        booksDetailsPresenter.getData("" + book_id);
        booksDetailsPresenter.setView(this);

        //推荐书籍
        booksDetailsRecomAdapter = new BooksDetailsRecomAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the recommendations scroll sideways in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        books_details_contentrev_id.setLayoutManager(linearLayoutManager);
        BooksDetailsRecomPresenter booksDetailsRecomPresenter = new BooksDetailsRecomPresenter();
        // Asks for recommendations for this book, passing "5" as the second argument.
        booksDetailsRecomPresenter.getData("" + book_id, "5");
        booksDetailsRecomPresenter.setView(this);

        // The listener type comes from IdiomHotSearchAdapter. Items exist only after
        // onThreeSuccess has attached the adapter, and that method also sets bookrecom.
        booksDetailsRecomAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes bookrecom, which came from the same reply as the adapter's
                // list, so the two lists line up.
                book_id = bookrecom.get(position).getBook_id();
                //书籍详情
                BooksDetailsPresenter booksDetailsPresenter = new BooksDetailsPresenter();
                // Reloads both requests in place rather than starting another BooksDetails.
                booksDetailsPresenter.getData("" + book_id);
                booksDetailsPresenter.setView(BooksDetails.this);

                //推荐书籍
                BooksDetailsRecomPresenter booksDetailsRecomPresenter = new BooksDetailsRecomPresenter();
                booksDetailsRecomPresenter.getData("" + book_id, "5");
                booksDetailsRecomPresenter.setView(BooksDetails.this);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons pass the current book_id, which a recommendation tap may have changed.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.books_details_daka_id:
                intent = new Intent(this, BooksDakaList.class);
                intent.putExtra("book_id", book_id);
                startActivity(intent);
                break;
            case R.id.books_details_test_id:
                intent = new Intent(this, BooksTestList.class);
                intent.putExtra("book_id", book_id);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onTwoSuccess(BooksDetailsBean booksDetailsBean) {
        // Non-200 detail replies are dropped without a message, unlike non-200 recommendation
        // replies.
        if (booksDetailsBean.getStatus() == 200) {
            books_details_booksname_id.setText("" + booksDetailsBean.getData().getBook_name());
            books_details_booksauther_id.setText("" + booksDetailsBean.getData().getAuthor_name());
            books_details_booktcount_id.setText("" + booksDetailsBean.getData().getWord_num());
            // Six leading spaces indent the first line of the introduction.
            books_details_content_id.setText("      " + booksDetailsBean.getData().getIntroduce());
            // Fresco loads the cover from the URL string; the "" + turns a null into the text
            // "null".
            books_details_booksimg_id.setImageURI("" + booksDetailsBean.getData().getBook_img());


            // Codes are compared as strings. A code outside "1" to "10" leaves the label with its
            // previous text, which after a recommendation tap belongs to the earlier book.
            String book_type = booksDetailsBean.getData().getBook_type();
            //1 世界名著,2 童话故事,3 国学经典,4 人文艺术,5 历史文化,6 科普百科,7 文学名著,8 科幻冒险,9 学习成长,10 其他
            if (book_type.equals("1")) {
                books_details_booktype_id.setText("世界名著");
            } else if (book_type.equals("2")) {
                books_details_booktype_id.setText("童话故事");
            } else if (book_type.equals("3")) {
                books_details_booktype_id.setText("国学经典");
            } else if (book_type.equals("4")) {
                books_details_booktype_id.setText("人文艺术");
            } else if (book_type.equals("5")) {
                books_details_booktype_id.setText("历史文化");
            } else if (book_type.equals("6")) {
                books_details_booktype_id.setText("科普百科");
            } else if (book_type.equals("7")) {
                books_details_booktype_id.setText("文学名著");
            } else if (book_type.equals("8")) {
                books_details_booktype_id.setText("科幻冒险");
            } else if (book_type.equals("9")) {
                books_details_booktype_id.setText("学习成长");
            } else if (book_type.equals("10")) {
                books_details_booktype_id.setText("其他");
            }
        }


    }

    @Override
    public void onTwoFailed(String error) {

    }

    @Override
    public void onThreeSuccess(BooksDetailsRecomBean booksDetailsRecomBean) {
        if (booksDetailsRecomBean.getStatus() == 200) {
            // Kept for the item-click handler, which turns a position back into a book_id.
            bookrecom = booksDetailsRecomBean.getData().getBook();
            booksDetailsRecomAdapter.setList(booksDetailsRecomBean.getData().getBook());
            // The adapter is attached only here, so the row stays empty until the first status-200
            // reply.
            books_details_contentrev_id.setAdapter(booksDetailsRecomAdapter);
        } else {
            Toast.makeText(this, "" + booksDetailsRecomBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onThreeFailed(String error) {

    }


}
