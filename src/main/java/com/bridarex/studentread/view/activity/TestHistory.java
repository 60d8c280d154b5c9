/*
 * Shows a student's test records for one book as a vertical list and opens a record's details when
 * a row is tapped. The phone number saved under "student_phone" in the "test" preferences and the
 * book id from the launching intent are sent as strings to TestHistoryPresenter, which answers
 * through onSuccess. A successful reply fills the adapter and also keeps the same list in results,
 * so a tapped position maps straight to that record's id.
 */
package com.bridarex.studentread.view.activity;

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
import com.bridarex.studentread.model.bean.TestHistoryBean;
import com.bridarex.studentread.presenter.TestHistoryPresenter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.adapter.TestHistoryAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;

import java.util.List;

public class TestHistory extends BaseActivity implements IShowView<TestHistoryBean> {



    private ImageView toolabr_finish_img_id;
    private RecyclerView test_history_rev_id;
    private String student_phone;
    private TestHistoryAdapter testHistoryAdapter;
    private List<TestHistoryBean.DataBean.ResultsBean> results;
    private int book_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_history);

        // Defaults to 0 when the launcher sets no "book_id", and that 0 is still sent as "0".
        book_id = getIntent().getIntExtra("book_id",0);

        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        test_history_rev_id = findViewById(R.id.test_history_rev_id);

        SharedPreferences test = getSharedPreferences("test", MODE_PRIVATE);
        // An empty string is used when no phone was saved, and it is still sent to the presenter.
        student_phone = test.getString("student_phone","");

        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        testHistoryAdapter = new TestHistoryAdapter(this);
        // The adapter is created here but only attached to the list in onSuccess, so the list
        // stays empty until a good reply arrives.
        test_history_rev_id.setLayoutManager(new LinearLayoutManager(this));

        TestHistoryPresenter testHistoryPresenter = new TestHistoryPresenter();
        testHistoryPresenter.getData(student_phone+"",book_id+"");
        testHistoryPresenter.setView(this);

        testHistoryAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TestHistory.this,TestHistoryDetails.class);
                // results is the same list handed to the adapter, so position picks the tapped
                // row's record; its id reaches TestHistoryDetails as "record_id".
                intent.putExtra("record_id",results.get(position).getRecord_id());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    @Override
    public void onSuccess(TestHistoryBean data) {
        // Only status 200 counts as success; any other status shows the server's message as a
        // toast and leaves the list as it was.
        if(data.getStatus()==200){

            results = data.getData().getResults();

            testHistoryAdapter.setList(data.getData().getResults());

            test_history_rev_id.setAdapter(testHistoryAdapter);
        }else {
            Toast.makeText(this,""+data.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String error) {

    }
}
