/*
 * Runs a paged quiz in which the type extra (1, 2 or 3) chooses which presenter is asked for each
 * page. The view callback for that bean type then draws the question as a choice, true-false or
 * fill-in question, picked by its topic code 11, 22 or 33. onClick moves the shared page counter
 * forward or back, requests that page again and swaps which of the top, next, finish and finish2
 * buttons are shown. The sums count from the latest response decides when the last page is
 * reached. Each answer goes into the shared results list as a map of question_id and answer,
 * looked up by id, so a later change overwrites the earlier entry rather than adding one.
 * Finishing stops the chronometer started in onCreate and hands its text, the count and results to
 * BooksTestResult before this screen closes.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.BooksTestOneBean;
import com.bridarex.studentread.model.bean.BooksTestThreeBean;
import com.bridarex.studentread.model.bean.BooksTestTwoBean;
import com.bridarex.studentread.presenter.BooksTestOnePresenter;
import com.bridarex.studentread.presenter.BooksTestThreePresenter;
import com.bridarex.studentread.presenter.BooksTestTwoPresenter;
import com.bridarex.studentread.view.adapter.BooksTestOneAdapter;
import com.bridarex.studentread.view.adapter.BooksTestThreeAdapter;
import com.bridarex.studentread.view.adapter.BooksTestTwoAdapter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 开始测试
 */
public class BooksStartTest extends BaseActivity implements
        View.OnClickListener, IShowView<BooksTestOneBean>, ITwoView<BooksTestTwoBean>, IThreeView<BooksTestThreeBean> {

    //测验每次默认从第一页开始
    private int page = 1;
    //题目类型
    private int topic;
    /**
     * Title of the current question. The fill-in branches read the text back from the title view,
     * not from this field, when they count the "_" marks.
     */
    private String title;
    /**
     * Trimmed text of the first box in the two-box layout of types 1 and 3. It is kept so that the
     * second box's watcher can write both halves into one answer. It is reset to empty whenever a
     * two-blank question is set up.
     */
    private String editable21;
    /**
     * Answers gathered over the whole test, one map per question holding question_id (stored as an
     * Integer) and answer (a String). No code here removes entries, so going Back and answering
     * again overwrites the old answer. The list is passed whole as the results extra. ArrayList
     * and HashMap are both Serializable, which the cast at each hand-off relies on.
     */
    private List<HashMap<String, Object>> results = new ArrayList<>();
    /**
     * Read from the "test" preferences in onCreate, and empty when nothing is stored there. It is
     * sent as the first parameter of the type 2 and type 3 requests.
     */
    private String student_phone;
    /**
     * From the intent extra, 0 when absent. It is sent with the type 2 and type 3 requests and
     * forwarded to the result screen under the same key.
     */
    private int book_id;
    /**
     * Most recent answer map created by a fill-in watcher. It is a field so that the anonymous
     * watchers can assign it; each new map replaces the reference, while the map already added
     * stays in results.
     */
    private HashMap<String, Object> hashMap;
    /**
     * Id of the question last loaded by onThreeSuccess. The type 3 listeners read this field when
     * they fire, not a copy taken when they were set, so they record against the latest loaded
     * question.
     */
    private int question_id3;
    /**
     * Scratch value for the id lookups in the choice and fill-in listeners. After a loop it holds
     * the id of the last entry compared, and nothing reads it afterwards.
     */
    private int questionId;
    /**
     * Latest text of each generated field of a two-blank type 2 question, keyed by the field's
     * view id, 0 or 1. A fresh map is made for each such question, so text from an earlier
     * question is not joined into the next answer.
     */
    private TreeMap<Integer, String> integerStringTreeMap;
    /**
     * Trimmed text of the second box of the two-box layout. It is joined with editable21 as
     * "A.<first>丨B.<second>" and cleared when a two-blank question is set up.
     */
    private String editables22;
    private ImageView toolabr_finish_img_id;
    /**
     * Test kind from the intent. Values 1, 2 and 3 select the presenter and the callback that
     * draws the page, and the value is forwarded to the result screen. Any other value, including
     * the default 0, sends no request, so no question ever appears.
     */
    private int type;
    /**
     * Question count reported by the latest response, 0 until the first one arrives. onClick
     * compares page with it to choose between loading the next page and the last-page step, and it
     * is passed on as the num extra.
     */
    private int sums = 0;

    /**
     * Intent extra, 0 when absent, sent only with the type 2 request.
     */
    private int bzw_num;

    //进度
    private float jindu = 0;

    /**
     * 答题卡
     */
    private ProgressBar books_start_test_progress_id;
    /**
     * The date, question-type and title labels; the four navigation buttons top, next, finish and
     * finish2; the two true-false buttons suer and error; and the A and B labels shown beside the
     * generated type 2 fields.
     */
    private TextView books_start_test_date_id, books_start_test_titletype_id, books_start_test_title_id, books_start_test_top_id, books_start_test_next_id,
            books_start_test_finish_id, books_start_test_suer_id, books_start_test_error_id, books_start_test_finish_id2, books_start_test_a_id, books_start_test_b_id;
    /**
     * Shows the options of a choice question through whichever of the three adapters matches the
     * test type. It uses a vertical LinearLayoutManager set in onCreate.
     */
    private RecyclerView books_start_test_rev_id;
    /**
     * From the intent, 0 when absent. Together with page it is the whole of the type 1 request.
     */
    private int directory_id;
    /**
     * Each of the three adapters is created once in onCreate and reused for every question by
     * handing it the new data bean.
     */
    private BooksTestOneAdapter booksTestOneAdapter;

    /**
     * Scratch id used by the type 2 choice lookup, holding the entry id last compared.
     */
    private int xuanzei1;
    /**
     * Map built by the true button. In type 2 it first holds the empty placeholder for a
     * true-false question.
     */
    private HashMap<String, Object> panduanHashMap1;
    /**
     * Map built by the false button when a new entry is needed.
     */
    private HashMap<String, Object> panduanHashMap2;
    /**
     * Scratch ids compared in the true and false button lookups.
     */
    private int panduani1;
    private int panduani2;
    /**
     * Bean of the latest type 1 response. The choice handler reads the question id from it when an
     * option is tapped.
     */
    private BooksTestOneBean.DataBean data;
    /**
     * Map built for a choice answer. In type 2 it first holds the placeholder, and the
     * empty-results branch of the click handler fills and adds this same object.
     */
    private HashMap<String, Object> selecthashMap;
    /**
     * Started in onCreate and stopped in every hand-off before its text is read, so the text
     * passed on is the elapsed test time frozen at that moment.
     */
    private Chronometer books_start_test_time_id;
    /**
     * Bean of the latest type 3 response.
     */
    private BooksTestThreeBean.DataBean datathree;
    private BooksTestThreeAdapter booksTestThreeAdapter;
    /**
     * Fixed layouts holding one and two input boxes, used by the fill-in questions of types 1 and
     * 3. Type 2 hides both and builds its own fields in ll.
     */
    private LinearLayout books_start_text_include_id1, books_start_text_include_id2;
    /**
     * Bean of the latest type 2 response. The type 2 choice handler reads the question id from it
     * at click time.
     */
    private BooksTestTwoBean.DataBean datatwo;
    private BooksTestTwoAdapter booksTestTwoAdapter;
    /**
     * Container into which onTwoSuccess builds one EditText per blank. It is emptied at the start
     * of each type 2 fill-in question and hidden for the other topics.
     */
    private LinearLayout ll;
    /**
     * Last field built for a one-blank type 2 question. Each pass of the loop replaces it; the tap
     * handler works on the view it receives, not on this field.
     */
    private EditText tv;
    /**
     * Last field built for a two-blank type 2 question, replaced on each pass of the building
     * loop.
     */
    private EditText tv2;
    /**
     * The watchers on the fill-in boxes of types 1 and 3, one per box, replaced for each question.
     */
    private TextWatcher watcher1, watcher11, watcher22;


    /**
     * Reads the test parameters, binds the views, puts the buttons into their first-page state,
     * starts the timer and requests page 1 from the presenter matching type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_books_start_test);


        // All four extras are read with a default of 0, so a missing extra becomes 0 in the
        // requests and on the result screen.
        Intent intent = getIntent();
        directory_id = intent.getIntExtra("directory_id", 0);
        book_id = intent.getIntExtra("book_id", 0);
        type = intent.getIntExtra("type", 0);
        bzw_num = intent.getIntExtra("bzw_num", 0);

        // These lookups fill the view fields used by every callback, so they must run before the
        // request is made below.
        books_start_test_progress_id = findViewById(R.id.books_start_test_progress_id);
        books_start_test_date_id = findViewById(R.id.books_start_test_date_id);
        books_start_test_time_id = findViewById(R.id.books_start_test_time_id);
        books_start_test_titletype_id = findViewById(R.id.books_start_test_titletype_id);
        books_start_test_title_id = findViewById(R.id.books_start_test_title_id);
        books_start_test_rev_id = findViewById(R.id.books_start_test_rev_id);
        //上一页，下一页，完成提交
        books_start_test_top_id = findViewById(R.id.books_start_test_top_id);
        books_start_test_next_id = findViewById(R.id.books_start_test_next_id);
        books_start_test_finish_id = findViewById(R.id.books_start_test_finish_id);
        //判断对错
        books_start_test_suer_id = findViewById(R.id.books_start_test_suer_id);
        books_start_test_error_id = findViewById(R.id.books_start_test_error_id);
        //完成
        books_start_test_finish_id2 = findViewById(R.id.books_start_test_finish_id2);
        //填空提
        books_start_text_include_id1 = findViewById(R.id.books_start_text_include_id1);
        books_start_text_include_id2 = findViewById(R.id.books_start_text_include_id2);

        //A,B
        books_start_test_a_id = findViewById(R.id.books_start_test_a_id);
        books_start_test_b_id = findViewById(R.id.books_start_test_b_id);
        // Container for the generated type 2 fields.
        ll = findViewById(R.id.lay);
        //获取系统时间
        Calendar calendar = Calendar.getInstance();
        //获取系统时间
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, hence the added one above. The label shows month/day
        // without zero padding.
        books_start_test_date_id.setText("" + month + "/" + day);
        //返回图片
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);

        //绑定点击事件
        toolabr_finish_img_id.setOnClickListener(this);
        //下一页
        books_start_test_next_id.setOnClickListener(this);
        //返回
        books_start_test_top_id.setOnClickListener(this);
        //提交
        books_start_test_finish_id.setOnClickListener(this);
        //完成test
        books_start_test_finish_id2.setOnClickListener(this);
        //判断题隐藏
        books_start_test_suer_id.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the layout space of these views, so showing them later does not move the
        // rest of the screen.
        books_start_test_error_id.setVisibility(View.INVISIBLE);
        //填空题隐藏
        books_start_text_include_id1.setVisibility(View.INVISIBLE);
        books_start_text_include_id2.setVisibility(View.INVISIBLE);

        // Page 1 starts with only next among the four navigation buttons; onClick changes this set
        // as the page moves.
        books_start_test_top_id.setVisibility(View.INVISIBLE);
        books_start_test_finish_id2.setVisibility(View.INVISIBLE);
        books_start_test_finish_id.setVisibility(View.INVISIBLE);

        //A,B
        books_start_test_a_id.setVisibility(View.INVISIBLE);
        books_start_test_b_id.setVisibility(View.INVISIBLE);

        // Counts from this moment. Each hand-off to the result screen stops it first and reads its
        // displayed time.
        books_start_test_time_id.start();

        //获取手机号sharedPnfs
        SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
        // An empty string when no value has been saved under this key.
        student_phone = sharedPreferences.getString("student_phone", "");
        //动态布局adapter
        //选择题
        booksTestOneAdapter = new BooksTestOneAdapter(this);
        // Created once here; each response then gives its adapter the new question's data instead
        // of a new adapter being built.
        booksTestTwoAdapter = new BooksTestTwoAdapter(this);
        booksTestThreeAdapter = new BooksTestThreeAdapter(this);
        //选项recycle
        books_start_test_rev_id.setLayoutManager(new LinearLayoutManager(this));

        // Each branch builds a new presenter, requests the page and registers this activity as its
        // view. The same three-way dispatch appears again in six places in onClick, so a change to
        // the request parameters has to be made in all seven. With any type other than 1, 2 or 3
        // nothing is requested.
        if (type == 1) {
            BooksTestOnePresenter booksTestOnePresenter = new BooksTestOnePresenter();
            //目录id、页数
            booksTestOnePresenter.getData("" + directory_id, "" + page);
            booksTestOnePresenter.setView(this);
        } else if (type == 2) {
            BooksTestTwoPresenter booksTestTwoPresenter = new BooksTestTwoPresenter();
            // Type 2 sends the phone, book id, bzw_num and page, each as text through string
            // concatenation.
            booksTestTwoPresenter.getData("" + student_phone, "" + book_id, "" + bzw_num, "" + page);
            booksTestTwoPresenter.setView(this);
        } else if (type == 3) {
            BooksTestThreePresenter booksTestThreePresenter = new BooksTestThreePresenter();
            // Type 3 sends the phone, book id and page.
            booksTestThreePresenter.getData("" + student_phone, "" + book_id, "" + page);
            booksTestThreePresenter.setView(this);
        }
    }

    /**
     * 控件绑定事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Handles taps on the back arrow, top, next, finish and finish2 while this activity is
        // still their listener. The true-false buttons and the last-page listeners set later run
        // their own handlers instead.
        switch (view.getId()) {
            //返回上一级
            case R.id.toolabr_finish_img_id:
                // Leaves the test without a result screen; the answers gathered so far are dropped
                // with the activity.
                finish();
                break;
            //上一页
            case R.id.books_start_test_top_id:
                // Back lowers page before the branch is chosen on the new value. From page 2 the
                // first branch reloads page 1 and restores the start state with only next showing.
                // From a higher page the second branch reloads that page and keeps top and finish
                // showing. Example: with sums 4, Back on page 3 gives page 2, which is below 4, so
                // page 2 is requested.
                page--;
                if (page == 1) {
                    if (type == 1) {
                        BooksTestOnePresenter booksTestOnePresenter = new BooksTestOnePresenter();
                        //目录id、页数
                        booksTestOnePresenter.getData("" + directory_id, "" + page);
                        booksTestOnePresenter.setView(this);
                    } else if (type == 2) {
                        BooksTestTwoPresenter booksTestTwoPresenter = new BooksTestTwoPresenter();
                        booksTestTwoPresenter.getData("" + student_phone, "" + book_id, "" + bzw_num, "" + page);
                        booksTestTwoPresenter.setView(this);
                    } else if (type == 3) {
                        BooksTestThreePresenter booksTestThreePresenter = new BooksTestThreePresenter();
                        booksTestThreePresenter.getData("" + student_phone, "" + book_id, "" + page);
                        booksTestThreePresenter.setView(this);
                    }
                    // Page 1 shows next again, so its label is restored here.
                    books_start_test_next_id.setText("下一题");
                    //四个按钮的显示和隐藏
                    books_start_test_top_id.setVisibility(View.INVISIBLE);
                    books_start_test_finish_id.setVisibility(View.INVISIBLE);
                    books_start_test_next_id.setVisibility(View.VISIBLE);
                    books_start_test_finish_id2.setVisibility(View.INVISIBLE);
                    jindu = page / sums * 470;
                    books_start_test_progress_id.setProgress((int) jindu);
                } else if (page < sums) {
                    if (type == 1) {
                        BooksTestOnePresenter booksTestOnePresenter = new BooksTestOnePresenter();
                        //目录id、页数
                        booksTestOnePresenter.getData("" + directory_id, "" + page);
                        booksTestOnePresenter.setView(this);
                    } else if (type == 2) {
                        BooksTestTwoPresenter booksTestTwoPresenter = new BooksTestTwoPresenter();
                        booksTestTwoPresenter.getData("" + student_phone, "" + book_id, "" + bzw_num, "" + page);
                        booksTestTwoPresenter.setView(this);
                    } else if (type == 3) {
                        BooksTestThreePresenter booksTestThreePresenter = new BooksTestThreePresenter();
                        booksTestThreePresenter.getData("" + student_phone, "" + book_id, "" + page);
                        booksTestThreePresenter.setView(this);
                    }
                    // The finish button acts as next on middle pages, so its label goes back to
                    // "下一题" after the last page set it to "完成".
                    books_start_test_finish_id.setText("下一题");
                    //四个按钮的显示和隐藏
                    books_start_test_top_id.setVisibility(View.VISIBLE);
                    books_start_test_finish_id.setVisibility(View.VISIBLE);
                    books_start_test_next_id.setVisibility(View.INVISIBLE);
                    books_start_test_finish_id2.setVisibility(View.INVISIBLE);
                }
                break;

            //下一页
            case R.id.books_start_test_next_id:
                // Next is shown only on page 1. With a one-question test that page is also the
                // last, so next leads straight to the result screen instead of requesting a page
                // 2.
                if (sums == 1){
                    // Stopping before reading means the time passed on is the time at this tap.
                    books_start_test_time_id.stop();
                    // Chronometer text is the elapsed time in its display format, trimmed of
                    // surrounding spaces.
                    String time = books_start_test_time_id.getText().toString().trim();
                    Intent intent = new Intent(BooksStartTest.this, BooksTestResult.class);
                    if (type == 1) {
                        intent.putExtra("type", type);
                    } else if (type == 2) {
                        intent.putExtra("type", type);
                    } else if (type == 3) {
                        intent.putExtra("type", type);
                    }
                    intent.putExtra("time", time);
                    intent.putExtra("book_id", book_id);
                    //题目总数量sums
                    intent.putExtra("num", sums);
                    intent.putExtra("type", type);
                    // putExtra has a Serializable overload, and the cast chooses it for the List
                    // field.
                    intent.putExtra("results", (Serializable) results);
                    startActivity(intent);
                    // Closing the test means Back from the result screen does not return to a
                    // half-done quiz.
                    finish();
                }
                else {
                    // Page rises before the check. Example: with sums 3, page 1 becomes 2, which
                    // is below 3, so the middle-page state follows. With sums 2 it becomes 2,
                    // which equals sums, so the last-page state follows.
                    page++;
                    if (page < sums) {
                        if (type == 1) {
                            BooksTestOnePresenter booksTestOnePresenter = new BooksTestOnePresenter();
                            booksTestOnePresenter.getData("" + directory_id, "" + page);
                            booksTestOnePresenter.setView(this);
                        } else if (type == 2) {
                            BooksTestTwoPresenter booksTestTwoPresenter = new BooksTestTwoPresenter();
                            booksTestTwoPresenter.getData("" + student_phone, "" + book_id, "" + bzw_num, "" + page);
                            booksTestTwoPresenter.setView(this);
                        } else if (type == 3) {
                            BooksTestThreePresenter booksTestThreePresenter = new BooksTestThreePresenter();
                            booksTestThreePresenter.getData("" + student_phone, "" + book_id, "" + page);
                            booksTestThreePresenter.setView(this);
                        }
                        // On middle pages finish shows as "下一题" and advances the test; next is
                        // hidden from here on.
                        books_start_test_finish_id.setText("下一题");
                        //四个按钮的显示和隐藏
                        books_start_test_top_id.setVisibility(View.VISIBLE);
                        books_start_test_finish_id.setVisibility(View.VISIBLE);
                        books_start_test_next_id.setVisibility(View.INVISIBLE);
                        books_start_test_finish_id2.setVisibility(View.INVISIBLE);
                    } else if (page == sums) {
                        if (type == 1) {
                            BooksTestOnePresenter booksTestOnePresenter = new BooksTestOnePresenter();
                            booksTestOnePresenter.getData("" + directory_id, "" + page);
                            booksTestOnePresenter.setView(this);
                        } else if (type == 2) {
                            BooksTestTwoPresenter booksTestTwoPresenter = new BooksTestTwoPresenter();
                            booksTestTwoPresenter.getData("" + student_phone, "" + book_id, "" + bzw_num, "" + page);
                            booksTestTwoPresenter.setView(this);
                        } else if (type == 3) {
                            BooksTestThreePresenter booksTestThreePresenter = new BooksTestThreePresenter();
                            booksTestThreePresenter.getData("" + student_phone, "" + book_id, "" + page);
                            booksTestThreePresenter.setView(this);
                        }
                        // On the last page the same button is labelled "完成" and ends the test.
                        books_start_test_finish_id.setText("完成");
                        //四个按钮的显示和隐藏
                        books_start_test_top_id.setVisibility(View.VISIBLE);
                        books_start_test_finish_id.setVisibility(View.VISIBLE);
                        books_start_test_next_id.setVisibility(View.INVISIBLE);
                        books_start_test_finish_id2.setVisibility(View.INVISIBLE);
                        // This listener replaces the activity on the finish button. From now on a
                        // tap on it opens the result screen directly and no longer reaches the
                        // finish case of onClick, which would advance the page.
                        books_start_test_finish_id.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //结束时间
                                books_start_test_time_id.stop();
                                //答题总时间
                                String time = books_start_test_time_id.getText().toString().trim();
                                // The same hand-off as the finish2 case: elapsed time, book id,
                                // question count, type and the answer list go to BooksTestResult.
                                Intent intent = new Intent(BooksStartTest.this, BooksTestResult.class);
                                //答题时间
                                intent.putExtra("time", time);
                                //章节id
                                intent.putExtra("book_id", book_id);
                                //题目总数量
                                intent.putExtra("num", sums);
                                //类型
                                intent.putExtra("type", type);
                                //选择答案
                                intent.putExtra("results", (Serializable) results);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }
                break;

            //提交
            case R.id.books_start_test_finish_id:
                // On a middle page finish acts as next: page rises and the new page is requested.
                // When page reaches sums, finish hides and finish2 appears with its own hand-off
                // listener. Example: with sums 3, finish on page 2 gives page 3, which equals
                // sums, so finish2 is shown.
                page++;
                if (page < sums) {
                    if (type == 1) {
                        BooksTestOnePresenter booksTestOnePresenter = new BooksTestOnePresenter();
                        //目录id、页数
                        booksTestOnePresenter.getData("" + directory_id, "" + page);
                        booksTestOnePresenter.setView(this);
                    } else if (type == 2) {
                        BooksTestTwoPresenter booksTestTwoPresenter = new BooksTestTwoPresenter();
                        booksTestTwoPresenter.getData("" + student_phone, "" + book_id, "" + bzw_num, "" + page);
                        booksTestTwoPresenter.setView(this);
                    } else if (type == 3) {
                        BooksTestThreePresenter booksTestThreePresenter = new BooksTestThreePresenter();
                        booksTestThreePresenter.getData("" + student_phone, "" + book_id, "" + page);
                        booksTestThreePresenter.setView(this);
                    }
                    // Reset, because the label may read "完成" after a visit to the last page
                    // through next.
                    books_start_test_finish_id.setText("下一题");
                    //四个按钮的显示和隐藏
                    books_start_test_top_id.setVisibility(View.VISIBLE);
                    books_start_test_finish_id.setVisibility(View.VISIBLE);
                    books_start_test_next_id.setVisibility(View.INVISIBLE);
                    books_start_test_finish_id2.setVisibility(View.INVISIBLE);
                } else if (page == sums) {
                    if (type == 1) {
                        BooksTestOnePresenter booksTestOnePresenter = new BooksTestOnePresenter();
                        //目录id、页数
                        booksTestOnePresenter.getData("" + directory_id, "" + page);
                        booksTestOnePresenter.setView(this);
                    } else if (type == 2) {
                        BooksTestTwoPresenter booksTestTwoPresenter = new BooksTestTwoPresenter();
                        booksTestTwoPresenter.getData("" + student_phone, "" + book_id, "" + bzw_num, "" + page);
                        booksTestTwoPresenter.setView(this);
                    } else if (type == 3) {
                        BooksTestThreePresenter booksTestThreePresenter = new BooksTestThreePresenter();
                        booksTestThreePresenter.getData("" + student_phone, "" + book_id, "" + page);
                        booksTestThreePresenter.setView(this);
                    }
                    //四个按钮的显示和隐藏
                    books_start_test_top_id.setVisibility(View.VISIBLE);
                    books_start_test_finish_id.setVisibility(View.INVISIBLE);
                    books_start_test_next_id.setVisibility(View.INVISIBLE);
                    // Finish2 is the only way forward on the last page reached through finish.
                    books_start_test_finish_id2.setVisibility(View.VISIBLE);

                    // This listener replaces the activity on finish2, so later taps run this copy
                    // of the hand-off rather than the finish2 case below. Both send the same
                    // extras.
                    books_start_test_finish_id2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //结束时间
                            books_start_test_time_id.stop();
                            //答题总时间
                            String time = books_start_test_time_id.getText().toString().trim();
                            // The type extra is written in each branch of the chain, so the result
                            // screen receives the current test type.
                            Intent intent = new Intent(BooksStartTest.this, BooksTestResult.class);
                            //类型
                            if (type == 1) {
                                intent.putExtra("type", type);
                            } else if (type == 2) {
                                intent.putExtra("type", type);
                            } else if (type == 3) {
                                intent.putExtra("type", type);
                            }
                            //答题时间
                            intent.putExtra("time", time);
                            //章节id
                            intent.putExtra("book_id", book_id);
                            //题目总数量
                            intent.putExtra("num", sums);
                            //选择答案
                            intent.putExtra("results", (Serializable) results);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
                break;

            //完成
            case R.id.books_start_test_finish_id2:
                //结束时间
                books_start_test_time_id.stop();
                //答题总时间
                String time = books_start_test_time_id.getText().toString().trim();
                // Time, book id, question count, type and the answer list go to the result screen,
                // then this screen closes so Back skips it.
                Intent intent = new Intent(BooksStartTest.this, BooksTestResult.class);
                if (type == 1) {
                    intent.putExtra("type", type);
                } else if (type == 2) {
                    intent.putExtra("type", type);
                } else if (type == 3) {
                    intent.putExtra("type", type);
                }
                //答题时间
                intent.putExtra("time", time);
                //章节id
                intent.putExtra("book_id", book_id);
                //题目总数量
                intent.putExtra("num", sums);
                //类型
                intent.putExtra("type", type);
                //选择答案
                intent.putExtra("results", (Serializable) results);
                startActivity(intent);
                finish();

                break;
        }

    }


    /**
     * Draws one type 1 question. Only a status of 200 is handled; any other status leaves the
     * screen as it was. The topic code chooses the visible views and how answers are recorded, and
     * an unknown topic shows the response message as a toast.
     */
    @Override
    public void onSuccess(BooksTestOneBean booksTestOneBean) {
        if (booksTestOneBean.getStatus() == 200) {
            //动态布局data
            data = booksTestOneBean.getData();
            //获取答题卡总数量集合大小
            sums = booksTestOneBean.getData().getQuestion_num();
            //题目选项
            booksTestOneBean.getData().getOptions();
            //题目id
            int question_id = booksTestOneBean.getData().getQuestion_id();
            //标题
            title = data.getTitle();
            //类型topic，11选择，22判断，33填空
            topic = data.getTopic();
            //标题
            books_start_test_title_id.setText(title);
            //进度
            jindu = ((float) page / (float) sums) * (float) 100.0;
            // Float division of page by sums scaled to 100. Example: page 2 of 5 gives 40.0 and a
            // progress of 40. A count of 0 gives infinity, whose int cast is Integer.MAX_VALUE,
            // and ProgressBar clamps that to its maximum.
            books_start_test_progress_id.setProgress((int) jindu);


            //选择题
            if (topic == 11) {
                //填充选择题答案
                booksTestOneAdapter.setDataBean(booksTestOneBean.getData());
                // setDataBean hands the shared adapter this response's bean before the adapter is
                // set on the list again, so the list shows the new question's options.
                books_start_test_rev_id.setAdapter(booksTestOneAdapter);

                //题目类型
                books_start_test_titletype_id.setText("选择题");
                //判断题和填空题隐藏
                books_start_test_suer_id.setVisibility(View.INVISIBLE);
                books_start_test_error_id.setVisibility(View.INVISIBLE);
                //填空题隐藏
                books_start_text_include_id1.setVisibility(View.INVISIBLE);
                books_start_text_include_id2.setVisibility(View.INVISIBLE);
                //选择题展示
                books_start_test_rev_id.setVisibility(View.VISIBLE);
                //A,B
                books_start_test_a_id.setVisibility(View.INVISIBLE);
                // Choice questions hide every other answer input so that only the option list can
                // be used.
                books_start_test_b_id.setVisibility(View.INVISIBLE);

                //答题选择
                booksTestOneAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //动态改变颜色
                        booksTestOneAdapter.setSelectedPosition(position);
                        // Redraws the picked row and the rows on either side of it, so a
                        // neighbouring row chosen earlier loses its highlight. The row above is
                        // skipped at position 0, which has none.
                        int selectedPosition = booksTestOneAdapter.getSelectedPosition();
                        booksTestOneAdapter.notifyItemChanged(selectedPosition);
                        booksTestOneAdapter.notifyItemChanged(selectedPosition + 1);
                        if (selectedPosition >= 1) {
                            booksTestOneAdapter.notifyItemChanged(selectedPosition - 1);
                        }
                        //选择答案参数， 根据获取的下标获取选项position
                        int question_id = data.getQuestion_id();
                        booksTestOneAdapter.setSelectedPosition(position);
                        //选中上传答案，为空时，添加进数组，否者修改数组
                        if (results.size() == 0) {
                            // With no answers yet there is nothing to look up, so a new map is
                            // added directly.
                            selecthashMap = new HashMap<>();
                            //添加题目id
                            selecthashMap.put("question_id", question_id);
                            //添加答案
                            if (position == 0) {
                                // Rows 0 to 3 become the letters A to D. A row beyond 3 leaves the
                                // map with no answer key.
                                selecthashMap.put("answer", "A");
                            } else if (position == 1) {
                                selecthashMap.put("answer", "B");
                            } else if (position == 2) {
                                selecthashMap.put("answer", "C");
                            } else if (position == 3) {
                                selecthashMap.put("answer", "D");
                            }
                            results.add(selecthashMap);
                        } else {
                            // Looks for this question's entry by id. A match overwrites its letter
                            // and clears xuanz. If the last index is reached with xuanz still set,
                            // a new entry is appended. That append grows the list, so the loop
                            // makes one more pass over the new entry, which matches and writes the
                            // same letter again. Example: ids 4 and 7 stored, question 9 tapped at
                            // row 1, so {9, "B"} is appended and then rewritten as "B".
                            boolean xuanz = true;
                            for (int i2 = 0; i2 < results.size(); i2++) {
                                //查询剩下的题目id
                                Object question_id2 = results.get(i2).get("question_id");
                                // The stored id is an Integer; joining it to an empty string and
                                // parsing it gives an int that can be compared with question_id.
                                questionId = Integer.parseInt("" + question_id2);


                                if (questionId == question_id) {
                                    if (position == 0) {
                                        results.get(i2).put("answer", "A");
                                    } else if (position == 1) {
                                        results.get(i2).put("answer", "B");
                                    } else if (position == 2) {
                                        results.get(i2).put("answer", "C");
                                    } else if (position == 3) {
                                        results.get(i2).put("answer", "D");
                                    }
                                    xuanz = false;
                                } else if (results.size() - 1 == i2) {
                                    if (xuanz) {
                                        selecthashMap = new HashMap<>();
                                        //添加题目id
                                        selecthashMap.put("question_id", question_id);
                                        //添加答案
                                        if (position == 0) {
                                            selecthashMap.put("answer", "A");
                                        } else if (position == 1) {
                                            selecthashMap.put("answer", "B");
                                        } else if (position == 2) {
                                            selecthashMap.put("answer", "C");
                                        } else if (position == 3) {
                                            selecthashMap.put("answer", "D");
                                        }
                                        results.add(selecthashMap);
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                });

            }
            //判断题
            else if (topic == 22) {
                //题目类型
                books_start_test_titletype_id.setText("判断题");
                //判断题展示
                books_start_test_suer_id.setVisibility(View.VISIBLE);
                // True-false questions show the two answer buttons and hide the option list and
                // input boxes.
                books_start_test_error_id.setVisibility(View.VISIBLE);
                //选择题隐藏
                books_start_test_rev_id.setVisibility(View.INVISIBLE);
                //填空题隐藏
                books_start_text_include_id1.setVisibility(View.INVISIBLE);
                books_start_text_include_id2.setVisibility(View.INVISIBLE);
                //A,B
                books_start_test_a_id.setVisibility(View.INVISIBLE);
                books_start_test_b_id.setVisibility(View.INVISIBLE);


                //判断选择
                books_start_test_suer_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Highlights the tapped button orange and resets the other to black. These
                        // two listeners are set again for each true-false question, and the new
                        // ones capture the new question_id.
                        books_start_test_error_id.setTextColor(Color.BLACK);
                        books_start_test_suer_id.setTextColor(Color.rgb(255, 152, 0));
                        // Same lookup as the choice handler, with the answer "对": a new map when
                        // the list is empty, otherwise overwrite the entry with this id or append
                        // one after the last comparison.
                        if (results.size() == 0) {
                            panduanHashMap1 = new HashMap<>();
                            //添加题目id
                            panduanHashMap1.put("question_id", question_id);
                            //添加答案
                            panduanHashMap1.put("answer", "对");
                            results.add(panduanHashMap1);
                        } else {
                            boolean pa = true;
                            for (int i = 0; i < results.size(); i++) {
                                Object question_id1 = results.get(i).get("question_id");
                                panduani1 = Integer.parseInt("" + question_id1);
                                // A match keeps the entry's place in the list and only changes its
                                // answer.
                                if (panduani1 == question_id) {
                                    //添加时，保留原来id，修改答案
                                    results.get(i).put("answer", "对");
                                    pa = false;
                                } else if (results.size() - 1 == i) {
                                    if (pa) {
                                        panduanHashMap1 = new HashMap<>();
                                        //添加题目id
                                        panduanHashMap1.put("question_id", question_id);
                                        //添加答案
                                        panduanHashMap1.put("answer", "对");
                                        results.add(panduanHashMap1);
                                    }
                                }
                            }
                        }
                    }
                });
                //判断选择
                books_start_test_error_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        books_start_test_suer_id.setTextColor(Color.BLACK);
                        // Mirror of the true button: the answer written is "错", and a later tap on
                        // either button overwrites the same entry.
                        books_start_test_error_id.setTextColor(Color.rgb(255, 152, 0));
                        // The first answer of the test takes this branch, because there is nothing
                        // to look up yet.
                        if (results.size() == 0) {
                            panduanHashMap2 = new HashMap<>();
                            //添加题目id
                            panduanHashMap2.put("question_id", question_id);
                            //添加答案
                            panduanHashMap2.put("answer", "错");
                            results.add(panduanHashMap2);
                        } else {
                            boolean p = true;
                            for (int i = 0; i < results.size(); i++) {
                                Object question_id1 = results.get(i).get("question_id");
                                panduani2 = Integer.parseInt("" + question_id1);
                                // An entry made earlier by the true button is found here, so
                                // switching answers changes one entry and adds none.
                                if (panduani2 == question_id) {
                                    results.get(i).put("answer", "错");
                                    p = false;
                                } else if (results.size() - 1 == i) {
                                    if (p) {
                                        panduanHashMap2 = new HashMap<>();
                                        //添加题目id
                                        panduanHashMap2.put("question_id", question_id);
                                        //添加答案
                                        panduanHashMap2.put("answer", "错");
                                        results.add(panduanHashMap2);
                                    }
                                }

                            }
                        }
                    }
                });

            }
            //填空题
            else if (topic == 33) {

                //动态获取题目name
                String name = books_start_test_title_id.getText().toString().trim();
                //截取长度
                int length1 = name.length();
                // The blank count comes from the title text read back from the view just above, so
                // this must stay after setText(title). i counts the blanks, the "_" marks: inner
                // spaces, digits and punctuation are not blanks. Example: five CJK characters plus
                // "__" give i = 2, which is two blanks.
                int i = length1 - name.replace("_", "").length();
                //循环动态生成edittext
                if (i == 1) {
                    //隐藏1空和2空
                    books_start_text_include_id1.setVisibility(View.VISIBLE);
                    // One blank shows the one-box layout and hides the two-box one.
                    books_start_text_include_id2.setVisibility(View.INVISIBLE);
                    //A,B隐藏
                    books_start_test_a_id.setVisibility(View.INVISIBLE);
                    books_start_test_b_id.setVisibility(View.INVISIBLE);
                    //填空第一空集合
                    EditText books_start_test_three_edit_item11 = books_start_text_include_id1.findViewById(R.id.books_start_test_three_edit_item1);
                    // The box serves every fill-in question: drop the last one's watcher and text first.
                    books_start_test_three_edit_item11.removeTextChangedListener(watcher1);
                    books_start_test_three_edit_item11.setText("");
                    // The watcher is kept in watcher1 so that the next fill-in question can detach
                    // it. Left attached, it would go on writing under this question's captured id
                    // whenever the shared box changes.
                    books_start_test_three_edit_item11.addTextChangedListener(watcher1 = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Empty text records nothing, so clearing the box keeps the last
                            // non-empty answer. The answer is "A." followed by the text as typed,
                            // not trimmed; typing "cat" stores "A.cat".
                            if (editable.length() != 0) {
                                if (results.size() == 0) {
                                    hashMap = new HashMap<>();
                                    //添加题目id
                                    hashMap.put("question_id", question_id);
                                    //添加答案
                                    hashMap.put("answer", "A." + editable);
                                    results.add(hashMap);
                                } else {
                                    boolean tClose = true;
                                    //获取surver中存在的记录id
                                    for (int jj = 0; jj < results.size(); jj++) {
                                        Object queid = results.get(jj).get("question_id");
                                        // Same id lookup as the choice handler. A match rewrites
                                        // the entry's answer as the user types, one write per
                                        // change of text.
                                        questionId = Integer.parseInt("" + queid);
                                        if (questionId == question_id) {
                                            //添加答案
                                            results.get(jj).put("answer", "A." + editable);
                                            tClose = false;
                                        } else if (results.size() - 1 == jj) {
                                            if (tClose) {
                                                hashMap = new HashMap<>();
                                                //添加题目id
                                                hashMap.put("question_id", question_id);
                                                //添加答案
                                                hashMap.put("answer", "A." + editable);
                                                results.add(hashMap);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    });
                }
                // 两个填空
                else if (i == 2) {
                    //隐藏1空和2空
                    books_start_text_include_id1.setVisibility(View.INVISIBLE);
                    // Two blanks show the two-box layout and hide the one-box one.
                    books_start_text_include_id2.setVisibility(View.VISIBLE);
                    //A,B隐藏
                    books_start_test_a_id.setVisibility(View.INVISIBLE);
                    books_start_test_b_id.setVisibility(View.INVISIBLE);

                    //填空第一空集合
                    EditText books_start_test_three_edit_item11 = books_start_text_include_id2.findViewById(R.id.books_start_test_three_edit_item11);
                    // The box serves every fill-in question: drop the last one's watcher and text first.
                    books_start_test_three_edit_item11.removeTextChangedListener(watcher11);
                    books_start_test_three_edit_item11.setText("");
                    // Both halves are cleared here so that text from an earlier two-blank question
                    // is not joined into this question's answer.
                    editable21 = "";
                    editables22 = "";
                    books_start_test_three_edit_item11.addTextChangedListener(watcher11 = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            //第一空的输入内容
                            editable21 = editable.toString().trim();
                            if (editable.length() != 0) {
                                if (results.size() == 0) {
                                    hashMap = new HashMap<>();
                                    //添加题目id
                                    hashMap.put("question_id", question_id);
                                    //添加答案
                                    hashMap.put("answer", "A." + editable);
                                    results.add(hashMap);
                                } else {
                                    boolean tClose = true;
                                    //获取surver中存在的记录id
                                    for (int zx = 0; zx < results.size(); zx++) {
                                        Object question_id1 = results.get(zx).get("question_id");
                                        questionId = Integer.parseInt("" + question_id1);
                                        if (questionId == question_id) {
                                            //添加答案
                                            results.get(zx).put("answer", "A." + editable21 + "丨" + "B." + editables22);
                                            tClose = false;
                                        } else if (results.size() - 1 == zx) {
                                            // Appends "A." plus the text once no entry matched.
                                            // The loop then passes over the new entry, which
                                            // matches and is rewritten as the joined form, so "x"
                                            // typed first gives "A.x丨B.".
                                            if (tClose) {
                                                hashMap = new HashMap<>();
                                                //添加题目id
                                                hashMap.put("question_id", question_id);
                                                //添加答案
                                                hashMap.put("answer", "A." + editable);
                                                results.add(hashMap);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    });
                    //第二空
                    EditText books_start_test_three_edit_item22 = books_start_text_include_id2.findViewById(R.id.books_start_test_three_edit_item22);
                    books_start_test_three_edit_item22.removeTextChangedListener(watcher22);
                    books_start_test_three_edit_item22.setText("");
                    books_start_test_three_edit_item22.addTextChangedListener(watcher22 = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            //第二空的输入内容
                            editables22 = editable.toString().trim();
                            //填入集合中
                            if (editable.length() != 0 && editable.length() != 0) {
                                if (results.size() == 0) {
                                    hashMap = new HashMap<>();
                                    //添加题目id
                                    hashMap.put("question_id", question_id);
                                    //添加答案
                                    hashMap.put("answer", "B." + editables22);
                                    results.add(hashMap);
                                } else {
                                    boolean tClose = true;
                                    //获取surver中存在的记录id
                                    for (int zx = 0; zx < results.size(); zx++) {
                                        Object question_id1 = results.get(zx).get("question_id");
                                        questionId = Integer.parseInt("" + question_id1);
                                        if (questionId == question_id) {
                                            //添加答案
                                            results.get(zx).put("answer", "A." + editable21 + "丨" + "B." + editables22);
                                            tClose = false;
                                        } else if (results.size() - 1 == zx) {
                                            if (tClose) {
                                                hashMap = new HashMap<>();
                                                //添加题目id
                                                hashMap.put("question_id", question_id);
                                                //添加答案
                                                hashMap.put("answer", "B." + editables22);
                                                results.add(hashMap);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    });
                }
                //三个空
                else if (i == 3) {
                    //隐藏1空和2空
                    books_start_text_include_id1.setVisibility(View.INVISIBLE);
                    // Three blanks hide both layouts and build no input, so such a question cannot
                    // be answered here.
                    books_start_text_include_id2.setVisibility(View.INVISIBLE);

                }
                //四个空
                else if (i == 4) {
                    //隐藏1空和2空
                    books_start_text_include_id1.setVisibility(View.INVISIBLE);
                    // Four blanks behave like three. A count of 0 or above 4 matches no branch and
                    // leaves both layouts as the previous question left them.
                    books_start_text_include_id2.setVisibility(View.INVISIBLE);
                }
                //题目类型
                books_start_test_titletype_id.setText("填空题");
                //判断题和填空题隐藏
                books_start_test_suer_id.setVisibility(View.INVISIBLE);
                // Each fill-in question hides the true-false buttons and the option list, whatever
                // its blank count.
                books_start_test_error_id.setVisibility(View.INVISIBLE);
                //选择题隐藏
                books_start_test_rev_id.setVisibility(View.INVISIBLE);


            } else {
                // Reached for a topic code other than 11, 22 or 33; the response message is shown
                // and the views keep their earlier state.
                Toast.makeText(this, "" + booksTestOneBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Type 3 counterpart of onSuccess, with the same layouts and answer formats. Its listeners
     * read question_id3, the field, when they fire. Nothing is shown for a status other than 200
     * or for an unknown topic.
     */
    @Override
    public void onThreeSuccess(BooksTestThreeBean booksTestThreeBean) {
        if (booksTestThreeBean.getStatus() == 200) {
            //动态布局data
            datathree = booksTestThreeBean.getData();
            //获取答题卡总数量集合大小
            sums = booksTestThreeBean.getData().getQuestion_num();
            //题目id
            question_id3 = datathree.getQuestion_id();
            //标题
            title = datathree.getTitle();
            //类型topic，11选择，22判断，33填空
            topic = datathree.getTopic();
            //标题
            books_start_test_title_id.setText(title);
            //进度
            jindu = ((float) page / (float) sums) * (float) 100.0;
            // Same progress rule as in onSuccess: page 3 of 4 gives 75.
            books_start_test_progress_id.setProgress((int) jindu);

            //选择题
            if (topic == 11) {
                //填充选择题答案
                booksTestThreeAdapter.setDataBean(booksTestThreeBean.getData());
                // The type 3 adapter gets this response's bean before it is set on the list.
                books_start_test_rev_id.setAdapter(booksTestThreeAdapter);

                //题目类型
                books_start_test_titletype_id.setText("选择题");
                //判断题和填空题隐藏
                books_start_test_suer_id.setVisibility(View.INVISIBLE);
                books_start_test_error_id.setVisibility(View.INVISIBLE);
                //填空题隐藏
                books_start_text_include_id1.setVisibility(View.INVISIBLE);
                books_start_text_include_id2.setVisibility(View.INVISIBLE);
                //选择题展示
                books_start_test_rev_id.setVisibility(View.VISIBLE);
                //答题选择
                booksTestThreeAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //动态改变颜色
                        booksTestThreeAdapter.setSelectedPosition(position);
                        // The chosen row and its neighbours are redrawn; the row above is skipped
                        // at the top of the list.
                        int selectedPosition = booksTestThreeAdapter.getSelectedPosition();
                        booksTestThreeAdapter.notifyItemChanged(selectedPosition);
                        booksTestThreeAdapter.notifyItemChanged(selectedPosition + 1);
                        if (selectedPosition >= 1) {
                            booksTestThreeAdapter.notifyItemChanged(selectedPosition - 1);
                        }
                        //选中上传答案，为空时，添加进数组，否者修改数组
                        if (results.size() == 0) {
                            // First answer of the test: a map with question_id3 and the letter is
                            // added without a lookup.
                            selecthashMap = new HashMap<>();
                            //添加题目id
                            selecthashMap.put("question_id", question_id3);
                            //添加答案
                            if (position == 0) {
                                // Rows 0 to 3 give A to D; another row leaves the new map without
                                // an answer key.
                                selecthashMap.put("answer", "A");
                            } else if (position == 1) {
                                selecthashMap.put("answer", "B");
                            } else if (position == 2) {
                                selecthashMap.put("answer", "C");
                            } else if (position == 3) {
                                selecthashMap.put("answer", "D");
                            }
                            results.add(selecthashMap);
                        } else {
                            boolean xuanz = true;
                            // Lookup by id as in onSuccess: overwrite on a match, append once
                            // after the last comparison, and the extra pass over the appended
                            // entry writes the same letter again.
                            for (int i2 = 0; i2 < results.size(); i2++) {
                                //查询剩下的题目id
                                Object question_id2 = results.get(i2).get("question_id");
                                questionId = Integer.parseInt("" + question_id2);


                                if (questionId == question_id3) {
                                    if (position == 0) {
                                        results.get(i2).put("answer", "A");
                                    } else if (position == 1) {
                                        results.get(i2).put("answer", "B");
                                    } else if (position == 2) {
                                        results.get(i2).put("answer", "C");
                                    } else if (position == 3) {
                                        results.get(i2).put("answer", "D");
                                    }
                                    xuanz = false;
                                } else if (results.size() - 1 == i2) {
                                    if (xuanz) {
                                        selecthashMap = new HashMap<>();
                                        //添加题目id
                                        selecthashMap.put("question_id", question_id3);
                                        //添加答案
                                        if (position == 0) {
                                            selecthashMap.put("answer", "A");
                                        } else if (position == 1) {
                                            selecthashMap.put("answer", "B");
                                        } else if (position == 2) {
                                            selecthashMap.put("answer", "C");
                                        } else if (position == 3) {
                                            selecthashMap.put("answer", "D");
                                        }
                                        results.add(selecthashMap);
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                });

            }
            //判断题
            else if (topic == 22) {
                //题目类型
                books_start_test_titletype_id.setText("判断题");
                //判断题展示
                books_start_test_suer_id.setVisibility(View.VISIBLE);
                // Shows the two true-false buttons. Their colours are not reset here, so they keep
                // the highlight left by the earlier true-false question until one is tapped.
                books_start_test_error_id.setVisibility(View.VISIBLE);
                //选择题隐藏
                books_start_test_rev_id.setVisibility(View.INVISIBLE);
                //填空题隐藏
                books_start_text_include_id1.setVisibility(View.INVISIBLE);
                books_start_text_include_id2.setVisibility(View.INVISIBLE);
                //判断对错选择
                //判断对
                books_start_test_suer_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        books_start_test_error_id.setTextColor(Color.BLACK);
                        // The tapped button turns orange, the other black; the answer "对" is then
                        // recorded under question_id3.
                        books_start_test_suer_id.setTextColor(Color.rgb(255, 152, 0));
                        if (results.size() == 0) {
                            panduanHashMap1 = new HashMap<>();
                            //添加题目id
                            panduanHashMap1.put("question_id", question_id3);
                            //添加答案
                            panduanHashMap1.put("answer", "对");
                            results.add(panduanHashMap1);
                        } else {
                            boolean pa = true;
                            for (int i = 0; i < results.size(); i++) {
                                Object question_id1 = results.get(i).get("question_id");
                                panduani1 = Integer.parseInt("" + question_id1);
                                // A match overwrites the answer in place, keeping the entry's
                                // position in results.
                                if (panduani1 == question_id3) {
                                    //添加时，保留原来id，修改答案
                                    results.get(i).put("answer", "对");
                                    pa = false;
                                } else if (results.size() - 1 == i) {
                                    if (pa) {
                                        panduanHashMap1 = new HashMap<>();
                                        //添加题目id
                                        panduanHashMap1.put("question_id", question_id3);
                                        //添加答案
                                        panduanHashMap1.put("answer", "对");
                                        results.add(panduanHashMap1);
                                    }
                                }
                            }
                        }
                    }
                });
                //判断错
                books_start_test_error_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        books_start_test_suer_id.setTextColor(Color.BLACK);
                        // The false button mirrors the true one with "错".
                        books_start_test_error_id.setTextColor(Color.rgb(255, 152, 0));
                        if (results.size() == 0) {
                            panduanHashMap2 = new HashMap<>();
                            //添加题目id
                            panduanHashMap2.put("question_id", question_id3);
                            //添加答案
                            panduanHashMap2.put("answer", "错");
                            results.add(panduanHashMap2);
                        } else {
                            boolean p = true;
                            for (int i = 0; i < results.size(); i++) {
                                Object question_id1 = results.get(i).get("question_id");
                                panduani2 = Integer.parseInt("" + question_id1);
                                // An earlier "对" for this question is replaced here rather than
                                // kept beside the new answer.
                                if (panduani2 == question_id3) {
                                    results.get(i).put("answer", "错");
                                    p = false;
                                } else if (results.size() - 1 == i) {
                                    if (p) {
                                        panduanHashMap2 = new HashMap<>();
                                        //添加题目id
                                        panduanHashMap2.put("question_id", question_id3);
                                        //添加答案
                                        panduanHashMap2.put("answer", "错");
                                        results.add(panduanHashMap2);
                                    }
                                }
                            }
                        }
                    }
                });
            }
            //填空题
            else if (topic == 33) {
                //动态获取题目name
                String name = books_start_test_title_id.getText().toString().trim();
                //截取长度
                int length1 = name.length();
                // Same blank count as in onSuccess, on the title this response just set: i is the
                // number of "_" marks. Example: five CJK characters and one "_" give i = 1.
                int i = length1 - name.replace("_", "").length();

                //循环动态生成edittext
                if (i == 1) {
                    //隐藏1空和2空
                    books_start_text_include_id1.setVisibility(View.VISIBLE);
                    // One blank: the one-box layout is shown.
                    books_start_text_include_id2.setVisibility(View.INVISIBLE);
                    //填空第一空集合
                    EditText books_start_test_three_edit_item11 = books_start_text_include_id1.findViewById(R.id.books_start_test_three_edit_item1);
                    // The box serves every fill-in question: drop the last one's watcher and text first.
                    books_start_test_three_edit_item11.removeTextChangedListener(watcher1);
                    books_start_test_three_edit_item11.setText("");
                    // Kept in watcher1, the same field used by onSuccess, so a type 3 question
                    // detaches the watcher of whichever question used the box before.
                    books_start_test_three_edit_item11.addTextChangedListener(watcher1 = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Empty text changes nothing; otherwise the entry becomes "A." plus
                            // the text as typed.
                            if (editable.length() != 0) {
                                if (results.size() == 0) {
                                    hashMap = new HashMap<>();
                                    //添加题目id
                                    hashMap.put("question_id", question_id3);
                                    //添加答案
                                    hashMap.put("answer", "A." + editable);
                                    results.add(hashMap);
                                } else {
                                    boolean tClose = true;
                                    //获取surver中存在的记录id
                                    for (int jj = 0; jj < results.size(); jj++) {
                                        Object queid = results.get(jj).get("question_id");
                                        questionId = Integer.parseInt("" + queid);
                                        // Compared with question_id3 as the text changes, so the
                                        // answer follows the question on screen.
                                        if (questionId == question_id3) {
                                            //添加答案
                                            results.get(jj).put("answer", "A." + editable);
                                            tClose = false;
                                        } else if (results.size() - 1 == jj) {
                                            if (tClose) {
                                                hashMap = new HashMap<>();
                                                //添加题目id
                                                hashMap.put("question_id", question_id3);
                                                //添加答案
                                                hashMap.put("answer", "A." + editable);
                                                results.add(hashMap);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
                // 两个填空
                else if (i == 2) {
                    //隐藏1空和2空
                    books_start_text_include_id1.setVisibility(View.INVISIBLE);
                    // Two blanks: the two-box layout is shown and both halves are cleared below.
                    books_start_text_include_id2.setVisibility(View.VISIBLE);
                    //填空第一空集合
                    EditText books_start_test_three_edit_item11 = books_start_text_include_id2.findViewById(R.id.books_start_test_three_edit_item11);
                    // The box serves every fill-in question: drop the last one's watcher and text first.
                    books_start_test_three_edit_item11.removeTextChangedListener(watcher11);
                    books_start_test_three_edit_item11.setText("");
                    editable21 = "";
                    editables22 = "";
                    // The first box's watcher records both halves joined, or "A." plus its text
                    // when no answers exist yet.
                    books_start_test_three_edit_item11.addTextChangedListener(watcher11 = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            //第一空的输入内容
                            editable21 = editable.toString().trim();
                            if (editable.length() != 0) {
                                if (results.size() == 0) {
                                    hashMap = new HashMap<>();
                                    //添加题目id
                                    hashMap.put("question_id", question_id3);
                                    //添加答案
                                    hashMap.put("answer", "A." + editable);
                                    results.add(hashMap);
                                } else {
                                    boolean tClose = true;
                                    //获取surver中存在的记录id
                                    for (int zx = 0; zx < results.size(); zx++) {
                                        Object question_id1 = results.get(zx).get("question_id");
                                        questionId = Integer.parseInt("" + question_id1);
                                        if (questionId == question_id3) {
                                            //添加答案
                                            results.get(zx).put("answer", "A." + editable21 + "丨" + "B." + editables22);
                                            tClose = false;
                                        } else if (results.size() - 1 == zx) {
                                            // A new entry starts as "A." plus the text; the pass
                                            // over the appended entry then rewrites it in the
                                            // joined form.
                                            if (tClose) {
                                                hashMap = new HashMap<>();
                                                //添加题目id
                                                hashMap.put("question_id", question_id3);
                                                //添加答案
                                                hashMap.put("answer", "A." + editable);
                                                results.add(hashMap);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });

                    //第二空
                    EditText books_start_test_three_edit_item22 = books_start_text_include_id2.findViewById(R.id.books_start_test_three_edit_item22);
                    books_start_test_three_edit_item22.removeTextChangedListener(watcher22);
                    books_start_test_three_edit_item22.setText("");
                    // The second box's watcher mirrors the first; only an empty result list gives
                    // an answer of "B." alone.
                    books_start_test_three_edit_item22.addTextChangedListener(watcher22 = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            //第二空的输入内容
                            editables22 = editable.toString().trim();
                            //填入集合中
                            if (editable.length() != 0 && editable.length() != 0) {
                                if (results.size() == 0) {
                                    hashMap = new HashMap<>();
                                    //添加题目id
                                    hashMap.put("question_id", question_id3);
                                    //添加答案
                                    hashMap.put("answer", "B." + editables22);
                                    results.add(hashMap);
                                } else {
                                    boolean tClose = true;
                                    //获取surver中存在的记录id
                                    for (int zx = 0; zx < results.size(); zx++) {
                                        Object question_id1 = results.get(zx).get("question_id");
                                        questionId = Integer.parseInt("" + question_id1);
                                        if (questionId == question_id3) {
                                            //添加答案
                                            results.get(zx).put("answer", "A." + editable21 + "丨" + "B." + editables22);
                                            tClose = false;
                                        } else if (results.size() - 1 == zx) {
                                            if (tClose) {
                                                hashMap = new HashMap<>();
                                                //添加题目id
                                                hashMap.put("question_id", question_id3);
                                                //添加答案
                                                hashMap.put("answer", "B." + editables22);
                                                results.add(hashMap);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    });
                }
                //三个空
                else if (i == 3) {
                    //隐藏1空和2空
                    books_start_text_include_id1.setVisibility(View.INVISIBLE);
                    // Three blanks build no input.
                    books_start_text_include_id2.setVisibility(View.INVISIBLE);

                }
                //四个空
                else if (i == 4) {
                    //隐藏1空和2空
                    books_start_text_include_id1.setVisibility(View.INVISIBLE);
                    // Four blanks likewise build none.
                    books_start_text_include_id2.setVisibility(View.INVISIBLE);
                }
                //题目类型
                books_start_test_titletype_id.setText("填空题");
                //判断题和填空题隐藏
                books_start_test_suer_id.setVisibility(View.INVISIBLE);
                // The true-false buttons and option list stay hidden for every fill-in question.
                books_start_test_error_id.setVisibility(View.INVISIBLE);
                //选择题隐藏
                books_start_test_rev_id.setVisibility(View.INVISIBLE);


            }

        }
    }

    /**
     * Shows one type 2 question. Unlike types 1 and 3, it records an empty placeholder answer as
     * soon as the question is first shown. Its blanks are EditTexts generated into ll instead of the two
     * included layouts.
     */
    @Override
    public void onTwoSuccess(BooksTestTwoBean booksTestTwoBean) {
        if (booksTestTwoBean.getStatus() == 200) {
            // Both true-false buttons go back to black for each type 2 question, so the last
            // question's choice is not shown as selected.
            books_start_test_suer_id.setTextColor(Color.BLACK);
            books_start_test_error_id.setTextColor(Color.BLACK);
            //动态布局data
            datatwo = booksTestTwoBean.getData();
            //获取答题卡总数量集合大小
            sums = booksTestTwoBean.getData().getQuestion_num();
            booksTestTwoBean.getData().getQuestion_num();
            //题目id
            int question_id = booksTestTwoBean.getData().getQuestion_id();
            // A question shown again (Back, then forward) keeps its entry and gets no second
            // placeholder below.
            boolean listed = false;
            // Example: entries for ids 5 and 8 with question 8 loaded give listed true. Once true,
            // the || keeps it true for the remaining entries.
            for (HashMap<String, Object> r : results) {
                listed = listed || Integer.parseInt("" + r.get("question_id")) == question_id;
            }
            //测试
            Log.e("dadasid", "" + question_id);
            //标题
            title = datatwo.getTitle();
            //类型topic，11选择，22判断，33填空
            topic = datatwo.getTopic();
            //标题
            books_start_test_title_id.setText(title);
            //进度
            jindu = ((float) page / (float) sums) * (float) 100.0;
            // Same progress rule as the other callbacks: page 1 of 4 gives 25.
            books_start_test_progress_id.setProgress((int) jindu);

            //选择题
            if (topic == 11) {
                //填充选择题答案
                booksTestTwoAdapter.setDataBean(booksTestTwoBean.getData());
                // The type 2 adapter receives this question's bean and is set on the list again.
                books_start_test_rev_id.setAdapter(booksTestTwoAdapter);

                //题目类型
                books_start_test_titletype_id.setText("选择题");
                //判断题和填空题隐藏
                books_start_test_suer_id.setVisibility(View.INVISIBLE);
                books_start_test_error_id.setVisibility(View.INVISIBLE);
                //填空题隐藏
                books_start_text_include_id1.setVisibility(View.INVISIBLE);
                books_start_text_include_id2.setVisibility(View.INVISIBLE);
                //A,B
                books_start_test_a_id.setVisibility(View.INVISIBLE);
                // The A and B labels belong only to type 2 fill-in fields, so they are hidden for
                // choice questions.
                books_start_test_b_id.setVisibility(View.INVISIBLE);
                //选择题展示
                books_start_test_rev_id.setVisibility(View.VISIBLE);
                //隐藏
                ll.setVisibility(View.INVISIBLE);


                // A type 2 question gets an entry with an empty answer when it is first shown. An
                // unanswered question therefore still reaches the result screen, and the click
                // handlers below find this entry by id and overwrite its answer.
                selecthashMap = new HashMap<>();
                // The placeholder is built even when listed is true; in that case it is simply not
                // added.
                selecthashMap.put("question_id", question_id);
                selecthashMap.put("answer", "");
                if (!listed) {
                    results.add(selecthashMap);
                }
                //答题选择
                booksTestTwoAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Read when the tap happens, so the answer goes under the question
                        // currently held in datatwo.
                        int question_id = datatwo.getQuestion_id();
                        //动态改变颜色
                        booksTestTwoAdapter.setSelectedPosition(position);
                        int selectedPosition = booksTestTwoAdapter.getSelectedPosition();
                        // Redraws the chosen row and its neighbours, skipping the row above at
                        // position 0.
                        booksTestTwoAdapter.notifyItemChanged(selectedPosition);
                        booksTestTwoAdapter.notifyItemChanged(selectedPosition + 1);
                        if (selectedPosition >= 1) {
                            booksTestTwoAdapter.notifyItemChanged(selectedPosition - 1);
                        }
                        //选中上传答案，为空时，添加进数组，否者修改数组
                        if (results.size() == 0) {

                            // Fills and adds selecthashMap itself, the object last stored in that
                            // field, with this question's id and letter.
                            selecthashMap.put("question_id", question_id);
                            //添加答案
                            if (position == 0) {
                                selecthashMap.put("answer", "A");
                            } else if (position == 1) {
                                selecthashMap.put("answer", "B");
                            } else if (position == 2) {
                                selecthashMap.put("answer", "C");
                            } else if (position == 3) {
                                selecthashMap.put("answer", "D");
                            }
                            results.add(selecthashMap);
                        } else {
                            boolean xuanz = true;
                            // Example: the placeholder {8, ""} is found when row 2 is tapped, and
                            // its answer becomes "C". A later tap on row 0 overwrites it with "A".
                            for (int i2 = 0; i2 < results.size(); i2++) {
                                //查询剩下的题目id
                                Object question_id1 = results.get(i2).get("question_id");
                                xuanzei1 = Integer.parseInt("" + question_id1);


                                if (xuanzei1 == question_id) {

                                    if (position == 0) {
                                        results.get(i2).put("answer", "A");
                                    } else if (position == 1) {
                                        results.get(i2).put("answer", "B");
                                    } else if (position == 2) {
                                        results.get(i2).put("answer", "C");
                                    } else if (position == 3) {
                                        results.get(i2).put("answer", "D");
                                    }
                                    xuanz = false;
                                    // Logs the whole answer list after each change.
                                    Log.e("dadas", "" + String.valueOf(results));
                                } else if (results.size() - 1 == i2) {
                                    // The new-entry branch appends once after the last comparison,
                                    // and the extra pass over it writes the same letter.
                                    if (xuanz) {
                                        selecthashMap = new HashMap<>();
                                        //添加题目id
                                        selecthashMap.put("question_id", question_id);
                                        //添加答案
                                        if (position == 0) {
                                            selecthashMap.put("answer", "A");
                                        } else if (position == 1) {
                                            selecthashMap.put("answer", "B");
                                        } else if (position == 2) {
                                            selecthashMap.put("answer", "C");
                                        } else if (position == 3) {
                                            selecthashMap.put("answer", "D");
                                        }
                                        results.add(selecthashMap);
                                        Log.e("dadas", "" + String.valueOf(results));
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                });

            }
            //判断题
            else if (topic == 22) {
                //题目类型
                books_start_test_titletype_id.setText("判断题");
                //判断题展示
                books_start_test_suer_id.setVisibility(View.VISIBLE);
                books_start_test_error_id.setVisibility(View.VISIBLE);
                //选择题隐藏
                books_start_test_rev_id.setVisibility(View.INVISIBLE);
                //填空题隐藏
                books_start_text_include_id1.setVisibility(View.INVISIBLE);
                books_start_text_include_id2.setVisibility(View.INVISIBLE);
                //A,B
                books_start_test_a_id.setVisibility(View.INVISIBLE);
                // True-false questions hide the A and B labels and the generated field area.
                books_start_test_b_id.setVisibility(View.INVISIBLE);
                //隐藏
                ll.setVisibility(View.INVISIBLE);


                // Placeholder with an empty answer, so an unanswered true-false question still
                // reaches the result screen.
                panduanHashMap1 = new HashMap<>();
                //添加题目id
                panduanHashMap1.put("question_id", question_id);
                //添加答案
                panduanHashMap1.put("answer", "");
                if (!listed) {
                    results.add(panduanHashMap1);
                }
                //判断选择
                books_start_test_suer_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        books_start_test_error_id.setTextColor(Color.BLACK);
                        // The tapped button turns orange and the other black, then "对" is written
                        // into this question's entry.
                        books_start_test_suer_id.setTextColor(Color.rgb(255, 152, 0));
                        if (results.size() == 0) {
                            panduanHashMap1 = new HashMap<>();
                            //添加题目id
                            panduanHashMap1.put("question_id", question_id);
                            //添加答案
                            panduanHashMap1.put("answer", "对");
                            results.add(panduanHashMap1);
                        } else {
                            boolean pa = true;
                            for (int i = 0; i < results.size(); i++) {
                                Object question_id1 = results.get(i).get("question_id");
                                panduani1 = Integer.parseInt("" + question_id1);
                                // The placeholder matches here, so its empty answer becomes "对"
                                // without a second entry.
                                if (panduani1 == question_id) {
                                    //添加时，保留原来id，修改答案
                                    results.get(i).put("answer", "对");
                                    pa = false;
                                    Log.e("dadas", "" + String.valueOf(results));
                                } else if (results.size() - 1 == i) {
                                    if (pa) {
                                        panduanHashMap1 = new HashMap<>();
                                        //添加题目id
                                        panduanHashMap1.put("question_id", question_id);
                                        //添加答案
                                        panduanHashMap1.put("answer", "对");
                                        results.add(panduanHashMap1);
                                        Log.e("dadas", "" + String.valueOf(results));
                                    }
                                }
                            }
                        }
                    }
                });
                //判断错
                books_start_test_error_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        books_start_test_suer_id.setTextColor(Color.BLACK);
                        // Mirror of the true button with "错".
                        books_start_test_error_id.setTextColor(Color.rgb(255, 152, 0));
                        if (results.size() == 0) {
                            panduanHashMap2 = new HashMap<>();
                            //添加题目id
                            panduanHashMap2.put("question_id", question_id);
                            //添加答案
                            panduanHashMap2.put("answer", "错");
                            results.add(panduanHashMap2);
                        } else {
                            boolean p = true;
                            for (int i = 0; i < results.size(); i++) {
                                Object question_id1 = results.get(i).get("question_id");
                                panduani2 = Integer.parseInt("" + question_id1);
                                // The same entry is overwritten whichever button was tapped
                                // before.
                                if (panduani2 == question_id) {
                                    results.get(i).put("answer", "错");
                                    p = false;
                                    Log.e("dadas", "" + String.valueOf(results));
                                } else if (results.size() - 1 == i) {
                                    if (p) {
                                        panduanHashMap2 = new HashMap<>();
                                        //添加题目id
                                        panduanHashMap2.put("question_id", question_id);
                                        //添加答案
                                        panduanHashMap2.put("answer", "错");
                                        results.add(panduanHashMap2);
                                        Log.e("dadas", "" + String.valueOf(results));
                                    }
                                }
                            }
                        }
                    }
                });
            }
            //填空题
            else if (topic == 33) {
                //动态获取题目name
                String name = books_start_test_title_id.getText().toString().trim();
                //截取长度
                int length1 = name.length();
                // Same blank count as in onSuccess. Example: "__" inside four CJK characters gives
                // i = 2.
                int i = length1 - name.replace("_", "").length();
                // Emptying the container removes the fields built for an earlier question,
                // together with the listeners attached to them.
                ll.setVisibility(View.VISIBLE);
                ll.removeAllViews();
                //循环动态生成edittext
                if (i == 1) {

                    //隐藏1空和2空
                    books_start_text_include_id1.setVisibility(View.INVISIBLE);
                    // The fixed layouts are not used by type 2; only the generated fields and the
                    // A label are shown.
                    books_start_text_include_id2.setVisibility(View.INVISIBLE);
                    //A,B
                    books_start_test_a_id.setVisibility(View.VISIBLE);
                    books_start_test_b_id.setVisibility(View.INVISIBLE);

                    // Runs once, since this branch has exactly one blank.
                    for (int j = 0; j < i; j++) {//ll为要添加到的父layout ，如是 LinearLayout ll ,直接写ll就可以了
                        tv = new EditText(this);
                        //定义新控件的id
                        tv.setId(j);
                        // The field's id is its index j, 0 here. The tap handler finds the field
                        // by that id.
                        tv.setHint("");
                        //设置样式
                        tv.setBackgroundResource(R.drawable.buttongrayside);
                        //设置内容大小
                        tv.setTextSize(15);
                        //设置输入框的宽度
                        tv.setMaxWidth(200);
                        //设置输入框的高度
                        tv.setMaxHeight(100);
                        //输入文本框的位置与周边控件距离
                        tv.setPadding(20, 20, 20, 20);
                        //设置无法获取焦点
                        tv.setFocusable(false);
                        // The field cannot take focus until it is tapped; the tap handler then
                        // enables focus and attaches the text watcher.
                        tv.setFocusableInTouchMode(false);
                        //对新控件添加监听事件
                        tv.setOnClickListener(new View.OnClickListener() {
                            //根据id找控件
                            private EditText viewById;


                            // View.findViewById returns the view itself when its own id matches,
                            // so viewById is the tapped field.
                            @Override
                            public void onClick(View view) {
                                //找到自定id控件
                                viewById = view.findViewById(view.getId());
                                //可以获取焦点
                                viewById.setFocusable(true);
                                viewById.setFocusableInTouchMode(true);
                                //添加输入监听事件，随对自定id控件
                                viewById.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    // Records "A." plus the trimmed text; " cat " is stored as
                                    // "A.cat". Empty text leaves the entry as it was.
                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        //输入框数据
                                        String edi = editable.toString().trim();
                                        if (editable.length() != 0) {
                                            if (results.size() == 0) {
                                                hashMap = new HashMap<>();
                                                //添加题目id
                                                hashMap.put("question_id", question_id);
                                                //添加答案
                                                hashMap.put("answer", "A." + edi);
                                                results.add(hashMap);
                                            } else {
                                                boolean tClose = true;
                                                //获取surver中存在的记录id
                                                for (int jj = 0; jj < results.size(); jj++) {
                                                    Object queid = results.get(jj).get("question_id");
                                                    questionId = Integer.parseInt("" + queid);
                                                    // The placeholder "A." added below matches here and
                                                    // takes the typed answer.
                                                    if (questionId == question_id) {
                                                        //添加答案
                                                        results.get(jj).put("answer", "A." + edi);
                                                        tClose = false;
                                                        Log.e("dadas", "" + String.valueOf(results));
                                                    } else if (results.size() - 1 == jj) {
                                                        // Appends a new entry once no id matched. The loop
                                                        // then passes over it, and the match rewrites the
                                                        // same answer.
                                                        if (tClose) {
                                                            hashMap = new HashMap<>();
                                                            //添加题目id
                                                            hashMap.put("question_id", question_id);
                                                            //添加答案
                                                            hashMap.put("answer", "A." + edi);
                                                            results.add(hashMap);
                                                            Log.e("dadas", "" + String.valueOf(results));
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                });
                            }
                        });
                        //将生成的TextView添加到主Layout
                        ll.addView(tv);
                    }
                    // Placeholder added after the field is built, so an untouched one-blank
                    // question reaches the results as "A.".
                    hashMap = new HashMap<>();
                    //添加题目id
                    hashMap.put("question_id", question_id);
                    //添加答案
                    hashMap.put("answer", "A.");
                    if (!listed) {
                        results.add(hashMap);
                    }
                }
                // 两个填空
                else if (i == 2) {
                    //隐藏1空和2空
                    books_start_text_include_id1.setVisibility(View.INVISIBLE);
                    books_start_text_include_id2.setVisibility(View.INVISIBLE);
                    //A,B
                    books_start_test_a_id.setVisibility(View.VISIBLE);
                    // Two blanks show both the A and B labels.
                    books_start_test_b_id.setVisibility(View.VISIBLE);

                    // A new map for each two-blank question, so the answer joins only this
                    // question's fields.
                    integerStringTreeMap = new TreeMap<>();
                    for (int j = 0; j < i; j++) {//ll为要添加到的父layout ，如是 LinearLayout ll ,直接写ll就可以了
                        tv2 = new EditText(this);
                        //定义新控件的id
                        tv2.setId(j);
                        // Ids 0 and 1 come from j; they are also the keys read back from
                        // integerStringTreeMap.
                        tv2.setHint("");
                        //设置样式
                        tv2.setBackgroundResource(R.drawable.buttongrayside);
                        //设置内容大小
                        tv2.setTextSize(15);
                        //设置输入框的宽度
                        tv2.setMaxWidth(200);
                        //设置输入框的高度
                        tv2.setMaxHeight(100);
                        //输入文本框的位置与周边控件距离
                        tv2.setPadding(20, 20, 20, 20);
                        tv2.setFocusable(false);
                        // As with one blank, focus is enabled only by the tap handler.
                        tv2.setFocusableInTouchMode(false);


                        //对新控件添加监听事件
                        tv2.setOnClickListener(new View.OnClickListener() {
                            //根据id找控件
                            private EditText viewById;
                            // Each field has its own listener object, so this id stays the id of
                            // the field that was tapped, 0 or 1, and the watcher below uses it as
                            // its key.
                            private int id;

                            @Override
                            public void onClick(View view) {
                                //获取id
                                id = view.getId();
                                //找到自定id控件
                                viewById = view.findViewById(id);
                                //可以获取焦点
                                viewById.setFocusable(true);
                                viewById.setFocusableInTouchMode(true);
                                //添加输入监听事件，随对自定id控件
                                viewById.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    // Empty text records nothing, so a cleared field keeps its
                                    // last text in the map and in the answer.
                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        if (editable.length() != 0) {
                                            if (editable.length() != 0) {

                                                // With an empty list the entry starts as "B." plus
                                                // this field's text, whichever field it is.
                                                if (results.size() == 0) {
                                                    hashMap = new HashMap<>();
                                                    //添加题目id
                                                    hashMap.put("question_id", question_id);
                                                    //添加答案
                                                    hashMap.put("answer", "B." + editable);
                                                    results.add(hashMap);
                                                } else {
                                                    boolean tClose = true;
                                                    //获取surver中存在的记录id
                                                    for (int zx = 0; zx < results.size(); zx++) {
                                                        Object question_id1 = results.get(zx).get("question_id");
                                                        questionId = Integer.parseInt("" + question_id1);
                                                        if (questionId == question_id) {

                                                            // The map keeps the latest text of each field. A
                                                            // field not yet typed into is absent and counts as
                                                            // empty.
                                                            integerStringTreeMap.put(id, "" + editable);
                                                            String s = integerStringTreeMap.get(0);
                                                            String s1 = integerStringTreeMap.get(1);
                                                            String aa = s == null ? "" : s;
                                                            String bb = s1 == null ? "" : s1;
                                                            //添加答案
                                                            results.get(zx).put("answer", "A." + aa + "丨" + "B." + bb);
                                                            tClose = false;
                                                            Log.e("dadas", "" + String.valueOf(results));
                                                        } else if (results.size() - 1 == zx) {

                                                            // The appended answer is "B." plus the text and the
                                                            // field id. The pass over the appended entry matches
                                                            // it and rewrites it in the joined form.
                                                            if (tClose) {
                                                                hashMap = new HashMap<>();
                                                                //添加题目id
                                                                hashMap.put("question_id", question_id);
                                                                //添加答案
                                                                hashMap.put("answer", "B." + editable + id);
                                                                results.add(hashMap);
                                                                Log.e("dadas", "" + String.valueOf(results));
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                });

                            }
                        });
                        //将生成的TextView添加到主Layout
                        ll.addView(tv2);

                    }
                    // Placeholder added after both fields are built, so an untouched two-blank
                    // question reaches the results as "A.丨B.".
                    hashMap = new HashMap<>();
                    //添加题目id
                    hashMap.put("question_id", question_id);
                    //添加答案
                    hashMap.put("answer", "A.丨B.");
                    if (!listed) {
                        results.add(hashMap);
                    }
                }
                //三个空
                else if (i == 3) {
                    //隐藏1空和2空
                    books_start_text_include_id1.setVisibility(View.INVISIBLE);
                    // Three blanks build no fields, so the container stays empty.
                    books_start_text_include_id2.setVisibility(View.INVISIBLE);

                }
                //四个空
                else if (i == 4) {
                    //隐藏1空和2空
                    books_start_text_include_id1.setVisibility(View.INVISIBLE);
                    // Four blanks likewise build none.
                    books_start_text_include_id2.setVisibility(View.INVISIBLE);
                }
                //题目类型
                books_start_test_titletype_id.setText("填空题");
                //判断题和填空题隐藏
                books_start_test_suer_id.setVisibility(View.INVISIBLE);
                // Each fill-in topic hides the true-false buttons and the option list.
                books_start_test_error_id.setVisibility(View.INVISIBLE);
                //选择题隐藏
                books_start_test_rev_id.setVisibility(View.INVISIBLE);

            }
            // Logs the answer list after each type 2 question is drawn.
            Log.e("dadas", "" + results);
        }
    }

    /**
     * A failed type 1 request changes nothing on screen, while page keeps the value onClick gave
     * it before the request.
     */
    @Override
    public void onFailed(String error) {

    }

    /**
     * A failed type 2 request is ignored in the same way.
     */
    @Override
    public void onTwoFailed(String error) {

    }

    /**
     * A failed type 3 request is ignored as well; the last question drawn stays visible.
     */
    @Override
    public void onThreeFailed(String error) {

    }
}
