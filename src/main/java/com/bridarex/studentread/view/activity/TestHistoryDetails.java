/*
 * Shows the summary and per-question grid of one test record and opens a single question's result
 * when a cell is tapped. The record id from the intent goes to TestHistoryDetailsPresenter, whose
 * reply arrives in onTwoSuccess. That handler copies the record's book description, test time,
 * question count, time spent, correct value and right and wrong counts into text views, then fills
 * and attaches the grid adapter. The reply's data object is kept in the data field so a tapped
 * cell can look up its question ids.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.TestHistoryDetailsBean;
import com.bridarex.studentread.presenter.TestHistoryDetailsPresenter;
import com.bridarex.studentread.view.adapter.IdiomHotSearchAdapter;
import com.bridarex.studentread.view.adapter.TestHistoryDetailsAdapter;
import com.bridarex.studentread.view.interfaces.ITwoView;

public class TestHistoryDetails extends BaseActivity implements ITwoView<TestHistoryDetailsBean> {



    private TextView test_history_details_zhangjie_id;
    private TextView test_history_details_date_id;
    private TextView test_history_details_count_id;
    private TextView test_history_details_time_id;
    private TextView test_history_details_surelv_id;
    private TextView test_history_details_sure_id;
    private TextView test_history_details_error_id;
    private RecyclerView test_history_details_rev_id;
    private TestHistoryDetailsAdapter testHistoryDetailsAdapter;
    /**
     * Set only by a status-200 reply; the click handler reads its results list, which is the same
     * list given to the adapter, so a grid position picks the matching question.
     */
    private TestHistoryDetailsBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_history_details);

        // A missing "record_id" extra gives 0, which is still requested as "0".
        int record_id = getIntent().getIntExtra("record_id",0);

        test_history_details_zhangjie_id = findViewById(R.id.test_history_details_zhangjie_id);
        test_history_details_date_id = findViewById(R.id.test_history_details_date_id);
        test_history_details_count_id = findViewById(R.id.test_history_details_count_id);
        test_history_details_time_id = findViewById(R.id.test_history_details_time_id);
        test_history_details_surelv_id = findViewById(R.id.test_history_details_surelv_id);
        test_history_details_sure_id = findViewById(R.id.test_history_details_sure_id);
        test_history_details_error_id = findViewById(R.id.test_history_details_error_id);
        test_history_details_rev_id = findViewById(R.id.test_history_details_rev_id);

        testHistoryDetailsAdapter = new TestHistoryDetailsAdapter(this);
        // Eight cells per row. The grid has no adapter until a good reply arrives, so no cell can
        // be tapped before data is set.
        test_history_details_rev_id.setLayoutManager(new GridLayoutManager(this,8));

        TestHistoryDetailsPresenter testHistoryDetailsPresenter = new TestHistoryDetailsPresenter();
        testHistoryDetailsPresenter.getData(record_id+"");
        testHistoryDetailsPresenter.setView(this);

        testHistoryDetailsAdapter.setOnItemClickListener(new IdiomHotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both ids come from the same result entry and are passed on as int extras
                // "question_id" and "test_question_id" to BooksTestResultQuery.
                int question_id = data.getResults().get(position).getQuestion_ID();
                int test_question_id = data.getResults().get(position).getTest_Question_ID();
                Intent intent = new Intent(TestHistoryDetails.this,BooksTestResultQuery.class);
                intent.putExtra("question_id",question_id);
                intent.putExtra("test_question_id",test_question_id);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    @Override
    public void onTwoSuccess(TestHistoryDetailsBean data) {
        if(data.getStatus()==200){

            // Stored before the views are filled, so the click handler and the code below read one
            // object.
            this.data = data.getData();

            String book_desc = this.data.getBook_desc();
            test_history_details_zhangjie_id.setText(book_desc);

            String test_time = this.data.getTest_time();

            test_history_details_date_id.setText(test_time);

            int question_num = this.data.getQuestion_num();

            // The int counts are turned into strings by appending "", because setText with a bare
            // int would be read as a string resource id.
            test_history_details_count_id.setText(question_num+"");

            String time_spent = this.data.getTime_spent();

            test_history_details_time_id.setText(time_spent);

            String correct = this.data.getCorrect();

            test_history_details_surelv_id.setText(correct);

            int right_num = this.data.getRight_num();

            test_history_details_sure_id.setText(right_num+"");

            int wrong_num = this.data.getWrong_num();

            test_history_details_error_id.setText(wrong_num+"");

            testHistoryDetailsAdapter.setList(data.getData().getResults());

            test_history_details_rev_id.setAdapter(testHistoryDetailsAdapter);

        }else {
            // Any status other than 200 shows the server message and leaves the text views and
            // grid untouched.
            Toast.makeText(this,""+data.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onTwoFailed(String error) {

    }
}
