/*
 * Shows the outcome of a finished book test and leads on to per-question review, the book's test
 * history and a shared report. onCreate reads the test data from the intent and posts it in the
 * result request, and onSuccess fills the summary texts, the 8-column answer grid and share_id.
 * Pressing share requests share data for that share_id. onTwoSuccess then builds a web link
 * carrying share_id and starts the share actions, and shareListener reports the WEIXIN outcome.
 */
package com.bridarex.studentread.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.BooksTestResultBean;
import com.bridarex.studentread.model.bean.ShareResultBean;
import com.bridarex.studentread.presenter.BooksTestResultPresenter;
import com.bridarex.studentread.presenter.ShareResultPresenter;
import com.bridarex.studentread.view.adapter.BooksTestResultAdapter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.ITwoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.HashMap;

//测试结果
public class BooksTestResult extends BaseActivity implements View.OnClickListener, IShowView<BooksTestResultBean>, ITwoView<ShareResultBean> {


    /**
     * time and record_id come from the intent and are only written to the log with the other
     * extras.
     */
    private String time;
    private int book_id;
    private TextView books_test_result_count_id;
    private TextView books_test_result_time_id;
    private TextView books_test_result_surelv_id;
    private TextView books_test_result_sure_id;
    private TextView books_test_result_error_id;
    private RecyclerView books_test_result_rev_id;
    private BooksTestResultAdapter booksTestResultAdapter;
    private String student_phone;
    private HashMap<String, Object> testResultHashMap;
    /**
     * Launch type from the intent, sent as the "num" entry of the result request.
     */
    private int type;
    /**
     * Question count from the intent's "num" extra, sent as "question_num".
     */
    private int num;
    private TextView books_test_result_history_id;
    /**
     * Result data from the last 200 reply; grid taps read their question IDs from it.
     */
    private BooksTestResultBean.DataBean data;
    private TextView books_test_result_share_id;
    /**
     * Set from the result reply and 0 until then, so a share pressed earlier asks for id "0".
     */
    private int share_id;
    private int record_id;
    /**
     * Answers passed in as a Serializable and put unchanged into the request map.
     */
    private Serializable results;
    private ImageView toolabr_finish_img_id;
    private UMImage thumb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_test_result);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0 and above, asks for storage, location and phone-state permissions
            // with request code 123; the call does not block, so setup continues at once.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
        }

        Intent intent = getIntent();
        time = intent.getStringExtra("time");
        book_id = intent.getIntExtra("book_id", 0);
        type = intent.getIntExtra("type", 0);
        num = intent.getIntExtra("num", 0);
        record_id = intent.getIntExtra("record_id", 0);
        results = intent.getSerializableExtra("results");
        Log.e("result", "\ntime" + time + "\nbook_id" + book_id + "\ntype" + type + "\nnum" + num + "\nrecord_id" + record_id + "\nresults" + results);
        student_phone = getSharedPreferences("test", MODE_PRIVATE).getString("student_phone", "");
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        books_test_result_count_id = findViewById(R.id.books_test_result_count_id);
        books_test_result_time_id = findViewById(R.id.books_test_result_time_id);
        books_test_result_surelv_id = findViewById(R.id.books_test_result_surelv_id);
        books_test_result_sure_id = findViewById(R.id.books_test_result_sure_id);
        books_test_result_error_id = findViewById(R.id.books_test_result_error_id);
        books_test_result_rev_id = findViewById(R.id.books_test_result_rev_id);
        books_test_result_history_id = findViewById(R.id.books_test_result_history_id);
        books_test_result_share_id = findViewById(R.id.books_test_result_share_id);

        toolabr_finish_img_id.setOnClickListener(this);
        books_test_result_history_id.setOnClickListener(this);
        books_test_result_share_id.setOnClickListener(this);

        //选择题
        booksTestResultAdapter = new BooksTestResultAdapter(this);
        // Eight answer cells per row.
        books_test_result_rev_id.setLayoutManager(new GridLayoutManager(this, 8));


        //通过接口请求数据  测试结果
        BooksTestResultPresenter booksTestResultPresenter = new BooksTestResultPresenter();
        // The keys cross over: "num" carries type and "question_num" carries the num extra, and
        // every value except results is a string.
        testResultHashMap = new HashMap<>();
        testResultHashMap.put("status", "1");
        testResultHashMap.put("num", type + "");
        testResultHashMap.put("question_num", num + "");
        testResultHashMap.put("student_phone", student_phone + "");
        testResultHashMap.put("book_id", book_id + "");
        testResultHashMap.put("results", results);
        booksTestResultPresenter.getdata(testResultHashMap);
        booksTestResultPresenter.setView(this);
        booksTestResultAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Cells exist only after onSuccess has set data and attached the adapter, so data
                // is set here, and position indexes the same results list the grid shows.
                int question_ID = data.getResults().get(position).getQuestion_ID();
                int test_Question_ID = data.getResults().get(position).getTest_Question_ID();
                Intent intent = new Intent(BooksTestResult.this, BooksTestResultQuery.class);
                intent.putExtra("question_id", question_ID);
                intent.putExtra("test_question_id", test_Question_ID);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler serves the three views registered in onCreate; any other ID does nothing.
        switch (v.getId()) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.books_test_result_share_id:
                ShareResultPresenter shareResultPresenter = new ShareResultPresenter();
                shareResultPresenter.getData(share_id + "");
                shareResultPresenter.setView(this);
                break;
            case R.id.books_test_result_history_id:
                Intent intent = new Intent(this, TestHistory.class);
                // History opens for this book only.
                intent.putExtra("book_id", book_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(BooksTestResultBean booksTestResultBean) {
        // A non-200 reply shows the server message and leaves data and the grid as they were.
        if (booksTestResultBean.getStatus() == 200) {
            data = booksTestResultBean.getData();
            int reward_money = data.getReward_money();
            int question_num = data.getQuestion_num();
            String time_spent = data.getTime_spent();
            String correct = data.getCorrect();
            int right_num = data.getRight_num();
            int wrong_num = data.getWrong_num();
            share_id = data.getShare_id();
            books_test_result_count_id.setText("" + question_num);
            books_test_result_time_id.setText(time_spent);
            books_test_result_surelv_id.setText(correct);
            books_test_result_sure_id.setText("" + right_num);
            books_test_result_error_id.setText("" + wrong_num);
            booksTestResultAdapter.setList(booksTestResultBean.getData().getResults());
            books_test_result_rev_id.setAdapter(booksTestResultAdapter);
            // reward_money is shown in a short toast after the views are filled.
            Toast.makeText(this, "本次测试奖励月饼" + reward_money, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "" + booksTestResultBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onTwoSuccess(ShareResultBean shareResultBean) {
        if (shareResultBean.getStatus() == 200) {
            ShareResultBean.DataBean data = shareResultBean.getData();
            data.getStudent_name();
            data.getBook_name();
            data.getQuestion_num();
            data.getTime_spent();
            data.getCorrect();
            data.getStu_status();
            data.getCreated();


            // Only share_id goes into the link, as its id parameter.
            String url = "https://share.example/sharing/si/report/homeworkReport.html?environment=1&id=" + share_id;
            UMWeb web = new UMWeb(url);
            web.setTitle("示例学生端");//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription("学生作业情况");//描述
            // Two share actions start: this one has no platform or callback, and the next targets
            // WEIXIN and reports through shareListener.
            new ShareAction(this)
                    .withMedia(web)
                    .share();
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener).share();
        } else {
            Toast.makeText(this, "" + shareResultBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTwoFailed(String msg) {

    }

    /**
     * Toasts the WEIXIN share outcome: success, failure with the exception message, or cancel;
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            Toast.makeText(BooksTestResult.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(BooksTestResult.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(BooksTestResult.this, "取消", Toast.LENGTH_LONG).show();
        }
    };

}
