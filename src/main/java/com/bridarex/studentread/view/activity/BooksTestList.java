/*
 * Shows a book's chapter list and book details, lets the student pick chapters, and starts a paid
 * test in two server steps before opening BooksStartTest. onResume fetches the list, and
 * onTwoSuccess fills both lists and installs the select-all handler, while chapter picks arrive as
 * sticky EventBus events that set the chosen ID set and the shown question count. Start test sends
 * one of three first requests: whole book, one chapter or several chapters. onSevenSuccess,
 * onThreeSuccess and onNineSuccess send a follow-up request, and onFourSuccess, onFiveSuccess and
 * onSixSuccess open the test with type 1, 2 or 3. The fields directory_id, question_num, buy_bzw,
 * msg and sum carry the choice between these callbacks.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.BooksTestCountTwoBean;
import com.bridarex.studentread.model.bean.BooksTestDelOneBean;
import com.bridarex.studentread.model.bean.BooksTestDelThreeBean;
import com.bridarex.studentread.model.bean.BooksTestDelTwoBean;
import com.bridarex.studentread.model.bean.BooksTestListBean;
import com.bridarex.studentread.model.event.FirstEventInt;
import com.bridarex.studentread.model.event.FirstEventsetInteger;
import com.bridarex.studentread.model.utils.ApplicationUtils;
import com.bridarex.studentread.presenter.BooksTestCountOnePresenter;
import com.bridarex.studentread.presenter.BooksTestCountThreePresenter;
import com.bridarex.studentread.presenter.BooksTestCountTwoPresenter;
import com.bridarex.studentread.presenter.BooksTestDelOnePresenter;
import com.bridarex.studentread.presenter.BooksTestDelThreePresenter;
import com.bridarex.studentread.presenter.BooksTestDelTwoPresenter;
import com.bridarex.studentread.presenter.BooksTestListPresenter;
import com.bridarex.studentread.view.adapter.BooksTestListAdapter;
import com.bridarex.studentread.view.adapter.BooksTestListTopAdapter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.interfaces.IFiveView;
import com.bridarex.studentread.view.interfaces.IFourView;
import com.bridarex.studentread.view.interfaces.INineView;
import com.bridarex.studentread.view.interfaces.ISevenView;
import com.bridarex.studentread.view.interfaces.ISixView;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//图书测试内容界面
public class BooksTestList extends BaseActivity implements ITwoView<BooksTestListBean>, IThreeView<BooksTestCountTwoBean>, IFourView<BooksTestDelOneBean>, ISixView<BooksTestDelThreeBean>, ISevenView<BooksTestDelOneBean>, INineView<BooksTestDelThreeBean>, IFiveView<BooksTestDelTwoBean> {
    /**
     * Book-details list; it gets booksTestListTopAdapter only once a successful list reply carries
     * a book entry.
     */
    private RecyclerView books_test_details_rev_id;
    /**
     * Chapter list fed by booksTestListAdapter; its rows report taps to the item click listener
     * set in onCreate.
     */
    private RecyclerView books_test_rev_id;
    private ImageView toolabr_finish_img_id;
    /**
     * Select-all box; its click handler exists only after the first successful list reply, and
     * Start test reads its checked state to choose the whole-book path.
     */
    private CheckBox books_test_list_checkall_img;
    private TextView books_test_list_starttest_id;
    /**
     * Shown total of chosen questions; Start test reads this text, and "0" stops the test, so it
     * also acts as the selection check.
     */
    private TextView books_test_list_count_id;

    /**
     * Read from the "test" preferences, empty if absent, and sent as a string in every request.
     */
    private String student_phone;
    /**
     * Taken from the launching intent, 0 when the extra is missing; it goes into the list,
     * whole-book and multi-chapter requests and on to BooksStartTest.
     */
    private int book_id;
    /**
     * IDs of the chosen chapters, replaced whole by each FirstEventsetInteger event; null until
     * the first such event, and sent as the "directory" entry of both multi-chapter maps.
     */
    private Set<Integer> msg;
    //书本目录
    private List<BooksTestListBean.DataBean.DirectoryBean> directory;
    //书本详情
    private List<BooksTestListBean.DataBean.BookBean> book;
    private BooksTestListAdapter booksTestListAdapter;
    private BooksTestListTopAdapter booksTestListTopAdapter;
    /**
     * directory_id, question_num and buy_bzw: the chapter tested when one chapter is chosen (the
     * last tapped row until Start test takes them from the selection). Select-all does not change
     * them.
     */
    private int directory_id;
    private int question_num;
    private int i;
    List<BooksTestListBean.DataBean.DirectoryBean> list = new ArrayList<>();
    /**
     * Question total from the last select-all check, passed as question_num when the whole-book
     * test opens with type 3.
     */
    private int sum = 0;
    private int buy_bzw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_test_list);
        // Registering here delivers any FirstEventsetInteger or FirstEventInt already posted as
        // sticky, so msg and the count text can be set before the list loads; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        ((ApplicationUtils) getApplicationContext()).editcontent.clear();
        student_phone = getSharedPreferences("test", MODE_PRIVATE).getString("student_phone", "");
        Intent intent = getIntent();
        book_id = intent.getIntExtra("book_id", 0);

        books_test_details_rev_id = findViewById(R.id.books_test_details_rev_id);
        books_test_rev_id = findViewById(R.id.books_test_rev_id);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        books_test_list_checkall_img = findViewById(R.id.books_test_list_checkall_img);
        books_test_list_starttest_id = findViewById(R.id.books_test_list_starttest_id);
        books_test_list_count_id = findViewById(R.id.books_test_list_count_id);


        //finish
        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //章节目录
        booksTestListAdapter = new BooksTestListAdapter(this);
        // The adapter is attached in onTwoSuccess, not here, so the list stays empty until data
        // arrives.
        books_test_rev_id.setLayoutManager(new LinearLayoutManager(this));


        //顶部详情
        booksTestListTopAdapter = new BooksTestListTopAdapter(this);
        books_test_details_rev_id.setLayoutManager(new LinearLayoutManager(this));


        //点击选择
        booksTestListAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Records the tapped chapter; nothing is requested until Start test is
                // pressed. A tapped row leaves what select-all chose, so the box is cleared.
                books_test_list_checkall_img.setChecked(false);
                // position indexes directory, the same list handed to the adapter in onTwoSuccess,
                // so the two must stay in step.
                directory_id = directory.get(position).getDirectory_id();
                question_num = directory.get(position).getQuestion_num();
                buy_bzw = directory.get(position).getBuy_BZW();

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        //开始测试
        books_test_list_starttest_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = books_test_list_checkall_img.isChecked();
                // The count text, not msg, decides whether anything is chosen; select-all or a
                // FirstEventInt event sets it.
                String trim = books_test_list_count_id.getText().toString().trim();
                if (trim.equals("0")) {
                    Toast.makeText(BooksTestList.this, "请选择章节", Toast.LENGTH_SHORT).show();
                } else {
                    // Select-all overrides individual picks: the whole-book request goes out with
                    // book_id and "1", and msg is not read.
                    if (checked) {
                        //如果全选
                        BooksTestCountThreePresenter booksTestCountThreePresenter = new BooksTestCountThreePresenter();
                        booksTestCountThreePresenter.getData(student_phone + "", book_id + "", "1");
                        booksTestCountThreePresenter.setView(BooksTestList.this);
                    } else {
                        // Exactly one chosen ID takes the single-chapter path; any other size,
                        // zero included, goes to the multi-chapter map.
                        if (msg.size() == 1) {
                            //如果勾选中只有一个条目
                            for (BooksTestListBean.DataBean.DirectoryBean d : directory) {
                                if (msg.contains(d.getDirectory_id())) {
                                    directory_id = d.getDirectory_id();
                                    question_num = d.getQuestion_num();
                                    buy_bzw = d.getBuy_BZW();
                                }
                            }
                            BooksTestCountOnePresenter booksTestCountOnePresenter = new BooksTestCountOnePresenter();
                            booksTestCountOnePresenter.getData(student_phone + "", directory_id + "", "1");
                            booksTestCountOnePresenter.setView(BooksTestList.this);
                        } else {
                            //如果勾选中有多个条目
                            BooksTestCountTwoPresenter booksTestCountTwoPresenter = new BooksTestCountTwoPresenter();
                            // status 1 with num 1 marks the first multi-chapter request;
                            // onThreeSuccess sends the same keys with num 2.
                            HashMap<String, Object> stringHashMap = new HashMap<>();
                            stringHashMap.put("status", 1);
                            stringHashMap.put("num", 1);
                            stringHashMap.put("student_phone", student_phone);
                            stringHashMap.put("book_id", book_id);
                            stringHashMap.put("directory", msg);
                            booksTestCountTwoPresenter.getdata(stringHashMap);
                            booksTestCountTwoPresenter.setView(BooksTestList.this);
                        }
                    }
                }
            }
        });


    }

    //接收勾选章节的ID
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMainThread(FirstEventsetInteger event) {
        // POSTING mode runs this on the posting thread, whatever the method name says, and because
        // it is sticky the last posted set also arrives on register.
        msg = event.getMsg();
    }

    //接收勾选章节的数量
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMainThreads(FirstEventInt event) {
        // This local msg shadows the Set field, which stays unchanged; the count is shown as
        // posted and Start test later compares it with "0".
        int msg = event.getMsg();
        books_test_list_count_id.setText("" + msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen refetches and rebuilds both lists.
        BooksTestListPresenter booksTestListPresenter = new BooksTestListPresenter();
        booksTestListPresenter.getData(student_phone + "", book_id + "");
        booksTestListPresenter.setView(this);
    }

    @Override
    public void onTwoSuccess(BooksTestListBean booksTestListBean) {
        // Only status 200 loads data; any other status shows the server message and leaves the
        // earlier lists and handler in place.
        if (booksTestListBean.getStatus() == 200) {
            directory = booksTestListBean.getData().getDirectory();
            book = booksTestListBean.getData().getBook();
            // A null directory or book leaves that list without an adapter.
            if (directory != null) {
                booksTestListAdapter.setList(booksTestListBean.getData().getDirectory());
                books_test_rev_id.setAdapter(booksTestListAdapter);
            }
            if (book != null) {
                booksTestListTopAdapter.setList(booksTestListBean.getData().getBook());
                books_test_details_rev_id.setAdapter(booksTestListTopAdapter);
            }

            //全选
            books_test_list_checkall_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox has already toggled when onClick runs, so checked means the user
                    // has just selected all.
                    if (books_test_list_checkall_img.isChecked()) {
                        //全选
                        booksTestListAdapter.selectAll();
                        // Reset before summing so repeated checks do not add up; chapters with 10,
                        // 15 and 5 questions give 30.
                        sum = 0;
                        for (int i = 0; i < directory.size(); i++) {
                            int question_num = directory.get(i).getQuestion_num();
                            sum = sum + question_num;
                        }
                        books_test_list_count_id.setText("" + sum);
                    } else {
                        // Unchecking clears the adapter selection and shows "0", which stops Start
                        // test until a chapter is picked again.
                        booksTestListAdapter.unSelectAll();
                        books_test_list_count_id.setText("0");
                    }
                }
            });
        } else {
            Toast.makeText(this, "" + booksTestListBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String msg) {

    }

    @Override
    public void onThreeSuccess(BooksTestCountTwoBean booksTestCountTwoBean) {
        // On status 200, buy_bzw from the last tapped or single chosen chapter gates the follow-up
        // map request; values other than 0 and 1 send nothing and the screen stays.
        if (booksTestCountTwoBean.getStatus() == 200) {
            booksTestCountTwoBean.getData().getTest_Money();

            if (buy_bzw == 0) {
                //开始测试扣费接口
                BooksTestDelTwoPresenter booksTestDelTwoPresenter = new BooksTestDelTwoPresenter();
                HashMap<String, Object> stringHashMap = new HashMap<>();
                stringHashMap.put("status", 1);
                // num 2 marks the follow-up; the other keys repeat the first request, with msg as
                // it stands now.
                stringHashMap.put("num", 2);
                stringHashMap.put("student_phone", student_phone);
                stringHashMap.put("book_id", book_id);
                stringHashMap.put("directory", msg);
                booksTestDelTwoPresenter.getdata(stringHashMap);
                booksTestDelTwoPresenter.setView(this);
            } else if (buy_bzw == 1) {
                //开始测试扣费接口
                BooksTestDelTwoPresenter booksTestDelTwoPresenter = new BooksTestDelTwoPresenter();
                HashMap<String, Object> stringHashMap = new HashMap<>();
                stringHashMap.put("status", 1);
                stringHashMap.put("num", 2);
                stringHashMap.put("student_phone", student_phone);
                stringHashMap.put("book_id", book_id);
                stringHashMap.put("directory", msg);
                booksTestDelTwoPresenter.getdata(stringHashMap);
                booksTestDelTwoPresenter.setView(this);
            }

        } else {
            Toast.makeText(this, "" + booksTestCountTwoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onThreeFailed(String msg) {

    }

    @Override
    public void onFourSuccess(BooksTestDelOneBean booksTestDelOneBean) {
        if (booksTestDelOneBean.getStatus() == 200) {
            booksTestDelOneBean.getData().getTest_Money();

            Intent intent = new Intent(this, BooksStartTest.class);
            // Launched with type 1 and the chosen chapter's directory_id and question_num.
            intent.putExtra("directory_id", directory_id);
            intent.putExtra("question_num", question_num);
            intent.putExtra("book_id", book_id);
            intent.putExtra("type", 1);
            startActivity(intent);
            // Finishing here removes this screen, so leaving the test does not return to the
            // chapter list.
            finish();
        } else {
            Toast.makeText(this, "" + booksTestDelOneBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFourFailed(String msg) {

    }

    @Override
    public void onSixSuccess(BooksTestDelThreeBean booksTestDelThreeBean) {
        if (booksTestDelThreeBean.getStatus() == 200) {
            booksTestDelThreeBean.getData().getTest_Money();

            Intent intent = new Intent(this, BooksStartTest.class);
            intent.putExtra("directory_id", directory_id);
            // sum is the select-all total, e.g. 30 for chapters of 10, 15 and 5 questions;
            // directory_id is whatever the last tap or single pick left.
            intent.putExtra("question_num", sum);
            intent.putExtra("book_id", book_id);
            intent.putExtra("type", 3);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "" + booksTestDelThreeBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSixFailed(String msg) {

    }

    @Override
    public void onSevenSuccess(BooksTestDelOneBean booksTestDelOneBean) {
        if (booksTestDelOneBean.getStatus() == 200) {
            booksTestDelOneBean.getData().getTest_Money();

            // The follow-up sends directory_id with "2"; buy_bzw values other than 0 and 1 send
            // nothing.
            if (buy_bzw == 0) {
                //开始测试扣费接口
                BooksTestDelOnePresenter booksTestDelOnePresenter = new BooksTestDelOnePresenter();
                booksTestDelOnePresenter.getData(student_phone + "", directory_id + "", "2");
                booksTestDelOnePresenter.setView(this);
            } else if (buy_bzw == 1) {
                //开始测试扣费接口
                BooksTestDelOnePresenter booksTestDelOnePresenter = new BooksTestDelOnePresenter();
                booksTestDelOnePresenter.getData(student_phone + "", directory_id + "", "2");
                booksTestDelOnePresenter.setView(this);
            }
        } else {
            Toast.makeText(this, "" + booksTestDelOneBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSevenFailed(String msg) {

    }

    @Override
    public void onNineSuccess(BooksTestDelThreeBean booksTestDelThreeBean) {
        if (booksTestDelThreeBean.getStatus() == 200) {
            booksTestDelThreeBean.getData().getTest_Money();

            BooksTestDelThreePresenter booksTestDelThreePresenter = new BooksTestDelThreePresenter();
            // Repeats the whole-book request with "2" instead of "1".
            booksTestDelThreePresenter.getData(student_phone + "", book_id + "", "2");
            booksTestDelThreePresenter.setView(this);
        } else {
            Toast.makeText(this, "" + booksTestDelThreeBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNineFailed(String msg) {

    }

    @Override
    public void onFiveSuccess(BooksTestDelTwoBean booksTestDelTwoBean) {
        if (booksTestDelTwoBean.getStatus() == 200) {
            booksTestDelTwoBean.getData().getTest_Money();
            // bzw_num comes from this reply and is passed to the test only on this type 2 path.
            int bzw_num = booksTestDelTwoBean.getData().getBzw_num();
            Intent intent = new Intent(this, BooksStartTest.class);
            intent.putExtra("directory_id", directory_id);
            intent.putExtra("question_num", question_num);
            intent.putExtra("book_id", book_id);
            intent.putExtra("type", 2);
            intent.putExtra("bzw_num", bzw_num);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "" + booksTestDelTwoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFiveFailed(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

}
