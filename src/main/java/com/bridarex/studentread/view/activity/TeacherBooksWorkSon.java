/*
 * Shows the chapters of one assigned book for the student whose phone is stored in the "test"
 * preferences, and reloads that list from the presenter on every resume. Tapping an entry whose
 * read_status is "1" opens the reading check-in screen with its page range. Tapping an entry whose
 * read_status is "0" and whose test flag is 1 starts a chain of requests. First comes a cost
 * request answered in onSevenSuccess. Then comes a deduction, sent at once or after a confirmation
 * dialog depending on buy_bzw. When the deduction succeeds, onFourSuccess opens the test screen.
 * The later callbacks rely on directory_id and buy_bzw, which the click handler stores before the
 * chain starts.
 */
package com.bridarex.studentread.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.bridarex.studentread.model.bean.BooksTestDelOneBean;
import com.bridarex.studentread.model.bean.TeacherBooksWorkSonBean;
import com.bridarex.studentread.model.event.FirstEvent;
import com.bridarex.studentread.presenter.BooksTestCountOnePresenter;
import com.bridarex.studentread.presenter.BooksTestDelOnePresenter;
import com.bridarex.studentread.presenter.TeacherBooksWorkSonPresenter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.adapter.TeacherBooksWorkAdapterSon;
import com.bridarex.studentread.view.interfaces.IFourView;
import com.bridarex.studentread.view.interfaces.ISevenView;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherBooksWorkSon extends BaseActivity implements ITwoView<TeacherBooksWorkSonBean>,IFourView<BooksTestDelOneBean>,ISevenView<BooksTestDelOneBean> {

    private ImageView toolabr_finish_img_id;
    private RecyclerView teacher_books_work_son_rev_id;
    private TeacherBooksWorkAdapterSon teacherBooksWorkAdapterSon;
    /**
     * Book id from the launching intent, 0 when the extra is absent; it is sent with every list
     * request and passed on to the test screen as book_id.
     */
    private int books_id;
    /**
     * Read from the "test" preferences in onCreate and an empty string when unset; it identifies
     * the student in the list, cost and deduction requests.
     */
    private String student_phone;
    private String now_time;
    /**
     * Entries of the last successful list response, null until the first one. The adapter is
     * attached to the RecyclerView only in onTwoSuccess, at the same moment this is set, so item
     * positions always index a loaded list.
     */
    private List<TeacherBooksWorkSonBean.DataBean.BookBean> book;
    /**
     * Copied from the tapped entry in the click handler and read later by onSevenSuccess and the
     * deduction request, so they describe the most recently tapped entry.
     */
    private int directory_id;
    private int buy_bzw;
    private String num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_books_work_son);
        // Registered here and unregistered in onDestroy; because the subscriber is sticky, a
        // FirstEvent posted before this screen opened is delivered during this call.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        books_id = intent.getIntExtra("books_id", 0);
        now_time = intent.getStringExtra("now_time");

        SharedPreferences preferences = getSharedPreferences("test", Context.MODE_PRIVATE);
        student_phone = preferences.getString("student_phone", "");


        teacher_books_work_son_rev_id = findViewById(R.id.teacher_books_work_son_rev_id);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        teacherBooksWorkAdapterSon = new TeacherBooksWorkAdapterSon(this);
        teacher_books_work_son_rev_id.setLayoutManager(new LinearLayoutManager(this));


        teacherBooksWorkAdapterSon.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Status "1" leads to the check-in screen and "0" to the test flow chosen by
                // test_BZW; any other status does nothing.
                String read_status = book.get(position).getRead_status();
                int test_BZW = book.get(position).getTest_BZW();
                directory_id = book.get(position).getDirectory_id();
                buy_bzw = book.get(position).getBuy_BZW();
                int homework_id = book.get(position).getHomework_id();
                String book_desc = book.get(position).getBook_desc();
                int t_start_page = book.get(position).getT_start_page();
                int t_end_page = book.get(position).getT_end_page();


                if (read_status.equals("1")) {
                    Intent intent = new Intent(TeacherBooksWorkSon.this, TeacherBooksWorkDaka.class);
                    intent.putExtra("homework_id", homework_id);
                    intent.putExtra("student_phone", student_phone);
                    intent.putExtra("book_desc", book_desc);
                    intent.putExtra("start_page", t_start_page);
                    intent.putExtra("end_page", t_end_page);
                    startActivity(intent);
                } else if (read_status.equals("0")) {
                    // Flags 0 and 2 show the same toast, and values other than 0, 1 and 2 are
                    // ignored.
                    if (test_BZW == 0) {
                        Toast.makeText(TeacherBooksWorkSon.this, "已完成", Toast.LENGTH_SHORT).show();
                    } else if (test_BZW == 1) {
                        // fetch the test cost of this chapter; the result arrives in onSevenSuccess
                        BooksTestCountOnePresenter presenter = new BooksTestCountOnePresenter();
                        presenter.getData("" + student_phone, "" + directory_id,"1");
                        presenter.setView(TeacherBooksWorkSon.this);

                    } else if (test_BZW == 2) {//已完成
                        Toast.makeText(TeacherBooksWorkSon.this, "已完成", Toast.LENGTH_SHORT).show();

                    }
                }


            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched on every resume, not only on creation, so states changed on the
        // check-in or test screens show after returning. A null now_time is sent as the text
        // "null" by the string concatenation.
        TeacherBooksWorkSonPresenter presenter = new TeacherBooksWorkSonPresenter();
        presenter.getData("" + student_phone, "" + books_id, "" + now_time);
        presenter.setView(this);
    }


    @Override
    public void onTwoSuccess(TeacherBooksWorkSonBean teacherBooksWorkSonBean) {
        // Only status 200 replaces the list; any other status keeps the previous list on screen
        // and shows the server message.
        if (teacherBooksWorkSonBean.getStatus() == 200) {
            book = teacherBooksWorkSonBean.getData().getBook();
            teacherBooksWorkAdapterSon.setLists(teacherBooksWorkSonBean.getData().getBook());
            teacher_books_work_son_rev_id.setAdapter(teacherBooksWorkAdapterSon);

        } else {
            Toast.makeText(this, "" + teacherBooksWorkSonBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String s) {

    }

    @Override
    public void onSevenSuccess(BooksTestDelOneBean booksTestDelOneBean) {
        // Any status other than 200 ends the chain silently. buy_bzw from the tapped entry picks
        // the branch: 0 sends the deduction request at once, 1 shows the cost in a dialog first,
        // and any other value shows the message.
        if (booksTestDelOneBean.getStatus() == 200) {
            int test_Money = booksTestDelOneBean.getData().getTest_Money();

            if (buy_bzw == 0) {
                // deduct without asking; the result arrives in onFourSuccess
                BooksTestDelOnePresenter presenter = new BooksTestDelOnePresenter();
                presenter.getData("" + student_phone, "" + directory_id, "2");
                presenter.setView(this);

            } else if (buy_bzw == 1) {
                // ask for confirmation of the cost before deducting
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("测试当前章节扣除月币" + test_Money);

                // Confirming sends the same request as the buy_bzw 0 branch; cancelling only
                // closes the dialog, so no deduction is made and no test opens.
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        BooksTestDelOnePresenter presenter = new BooksTestDelOnePresenter();
                        presenter.getData("" + student_phone, "" + directory_id, "2");
                        presenter.setView(TeacherBooksWorkSon.this);

                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            } else {
                Toast.makeText(this, "" + booksTestDelOneBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onSevenFailed(String s) {

    }


    /**
     * POSTING delivers the event on the thread that posted it, whatever the method name says; only
     * the event message is kept, in num.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMainThread(FirstEvent event) {
        num = event.getMsg();

    }


    @Override
    public void onFourSuccess(BooksTestDelOneBean booksTestDelOneBean) {
        if (booksTestDelOneBean.getStatus() == 200) {
            booksTestDelOneBean.getData().getTest_Money();

            // A successful deduction opens the test for the tapped chapter with type 1 and this
            // screen's books_id as book_id.
            Intent intent = new Intent(this,BooksStartTest.class);
            intent.putExtra("directory_id", directory_id);
            intent.putExtra("type", 1);
            intent.putExtra("book_id", books_id);
            startActivity(intent);


        } else {
            Toast.makeText(this, "" + booksTestDelOneBean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFourFailed(String s) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
