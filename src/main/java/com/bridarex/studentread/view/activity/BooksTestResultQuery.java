/*
 * Shows one answered test question next to the correct answer and the student's answer. onCreate
 * reads question_id and test_question_id from the starting Intent, asks a
 * BooksTestResultQueryPresenter for the data and registers itself as the view. The parsed bean
 * comes back through onSuccess. onSuccess branches on the topic code: 11 hands the data to a list
 * adapter, 22 turns the stored answer into a true/false label, and 33 counts the blanks in the
 * title. That count decides how many answer rows to show, and the student's answer is split into
 * one part per row. Any status other than 200 only shows the returned message.
 */
package com.bridarex.studentread.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.BooksTestResultQueryBean;
import com.bridarex.studentread.presenter.BooksTestResultQueryPresenter;
import com.bridarex.studentread.view.adapter.BooksTestResultQueryAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;

import java.util.List;

 /**
  * Implements IShowView so the presenter can deliver the parsed BooksTestResultQueryBean to
  * onSuccess, or a failure text to onFailed.
  */
 public class BooksTestResultQuery extends BaseActivity implements IShowView<BooksTestResultQueryBean>{

    private ImageView toolabr_finish_img_id;
    private TextView books_test_result_query_title_id;
    private RecyclerView books_test_result_query_rev_id;
    private BooksTestResultQueryAdapter booksTestResultQueryAdapter;
    private int question_id;
    private int test_question_id;

    /**
     * Answer rows for up to four blanks. They are shown by blank count for fill-in questions and
     * hidden for the other two topics.
     */
    private LinearLayout books_test_result_query_line_id2;
    private LinearLayout books_test_result_query_line_id3;
    private LinearLayout books_test_result_query_line_id4;
    private LinearLayout books_test_result_query_line_id5;

    /**
     * Student's text for blanks A to D, filled only for fill-in questions.
     */
    private TextView books_test_result_query_three_edit_item;
    private TextView books_test_result_query_three_edit_item3;
    private TextView books_test_result_query_three_edit_item4;
    private TextView books_test_result_query_three_edit_item5;

    /**
     * suredaan3 to suredaan5 receive text only for fill-in questions. suredaan2 gets the first
     * correct answer, or a true/false label for topic 22.
     */
    private TextView books_test_result_query_suredaan2_id;
    private TextView books_test_result_query_suredaan3_id;
    private TextView books_test_result_query_suredaan4_id;
    private TextView books_test_result_query_suredaan5_id;
    private TextView books_test_result_query_titletype_id;
    /**
     * These two views are made visible only for true/false questions.
     */
    private TextView books_test_result_query_suer_id;
    private TextView books_test_result_query_error_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_test_result_query);
        Intent intent = getIntent();
        // A missing extra gives 0, which is then sent as the string "0".
        question_id=intent.getIntExtra("question_id",0);
        test_question_id=intent.getIntExtra("test_question_id",0);

        //finish
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        books_test_result_query_suredaan2_id = findViewById(R.id.books_test_result_query_suredaan2_id);
        books_test_result_query_suredaan3_id = findViewById(R.id.books_test_result_query_suredaan3_id);
        books_test_result_query_suredaan4_id = findViewById(R.id.books_test_result_query_suredaan4_id);
        books_test_result_query_suredaan5_id = findViewById(R.id.books_test_result_query_suredaan5_id);
        books_test_result_query_titletype_id = findViewById(R.id.books_test_result_query_titletype_id);
        books_test_result_query_title_id = findViewById(R.id.books_test_result_query_title_id);
        books_test_result_query_line_id2 = findViewById(R.id.books_test_result_query_line_id2);
        books_test_result_query_line_id3 = findViewById(R.id.books_test_result_query_line_id3);
        books_test_result_query_line_id4 = findViewById(R.id.books_test_result_query_line_id4);
        books_test_result_query_line_id5 = findViewById(R.id.books_test_result_query_line_id5);

        books_test_result_query_three_edit_item = findViewById(R.id.books_test_result_query_three_edit_item);
        books_test_result_query_three_edit_item3 = findViewById(R.id.books_test_result_query_three_edit_item3);
        books_test_result_query_three_edit_item4 = findViewById(R.id.books_test_result_query_three_edit_item4);
        books_test_result_query_three_edit_item5 = findViewById(R.id.books_test_result_query_three_edit_item5);
        books_test_result_query_rev_id = findViewById(R.id.books_test_result_query_rev_id);
        books_test_result_query_suer_id = findViewById(R.id.books_test_result_query_suer_id);
        books_test_result_query_error_id = findViewById(R.id.books_test_result_query_error_id);

        // The adapter is built here but attached to the list only when a choice question arrives.
        booksTestResultQueryAdapter = new BooksTestResultQueryAdapter(BooksTestResultQuery.this);
        books_test_result_query_rev_id.setLayoutManager(new LinearLayoutManager(BooksTestResultQuery.this));
        BooksTestResultQueryPresenter booksTestResultQueryPresenter = new BooksTestResultQueryPresenter();
        // Both ids go out as decimal strings, e.g. question_id 7 becomes "7".
        booksTestResultQueryPresenter.getData(""+question_id,""+test_question_id);
        booksTestResultQueryPresenter.setView(this);

        //点击finish
        toolabr_finish_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onSuccess(BooksTestResultQueryBean booksTestResultQueryBean) {
        // Only status 200 is parsed. Any other status shows the bean's message instead.
        if (booksTestResultQueryBean.getStatus()==200){
            BooksTestResultQueryBean.DataBean data = booksTestResultQueryBean.getData();
            int topic = data.getTopic();
            String title = data.getTitle();
            // Both lists must hold at least one entry, because the first student answer and the
            // first correct answer are read for every topic.
            String student_answer = data.getStudent_answer().get(0);
            List<String> answer = data.getAnswer();
            String single = answer.get(0);
            // The title is set before branching because the fill-in branch counts blanks from the
            // text now in this view, not from the bean.
            books_test_result_query_title_id.setText(title);

            // Topic 11 is a choice question: rows and markers are hidden and the whole DataBean
            // goes to the adapter, which fills the list.
            if (topic==11){
                books_test_result_query_titletype_id.setText("选择题");
                books_test_result_query_suredaan2_id.setText(single);
                // INVISIBLE keeps each row's space in the layout, unlike GONE.
                books_test_result_query_line_id2.setVisibility(View.INVISIBLE);
                books_test_result_query_line_id3.setVisibility(View.INVISIBLE);
                books_test_result_query_line_id4.setVisibility(View.INVISIBLE);
                books_test_result_query_line_id5.setVisibility(View.INVISIBLE);

                books_test_result_query_suer_id.setVisibility(View.INVISIBLE);
                books_test_result_query_error_id.setVisibility(View.INVISIBLE);

                booksTestResultQueryAdapter.setDataBean(booksTestResultQueryBean.getData());
                books_test_result_query_rev_id.setAdapter(booksTestResultQueryAdapter);
            }else if (topic==22){
                // Topic 22 is a true/false question: "对" shows as "A.正确" and "错" as "B.错误". Any
                // other value leaves suredaan2 unchanged.
                books_test_result_query_titletype_id.setText("判断题");
                if (single.equals("对")){
                    books_test_result_query_suredaan2_id.setText("A.正确");
                }else if (single.equals("错")){
                    books_test_result_query_suredaan2_id.setText("B.错误");
                }
                books_test_result_query_line_id2.setVisibility(View.INVISIBLE);
                books_test_result_query_line_id3.setVisibility(View.INVISIBLE);
                books_test_result_query_line_id4.setVisibility(View.INVISIBLE);
                books_test_result_query_line_id5.setVisibility(View.INVISIBLE);
                books_test_result_query_suer_id.setVisibility(View.VISIBLE);
                books_test_result_query_error_id.setVisibility(View.VISIBLE);

                // The option list is hidden here and for fill-in questions, so only choice
                // questions show it.
                books_test_result_query_rev_id.setVisibility(View.INVISIBLE);
            }else if (topic==33){
                // Topic 33 is a fill-in question: the count of "_" in the title picks how many
                // rows, one to four, get answers. Any other count, including none or five, changes
                // no row.
                books_test_result_query_titletype_id.setText("填空题");
                books_test_result_query_suredaan2_id.setText(single);
                String trim = books_test_result_query_title_id.getText().toString().trim();
                int length = trim.length();
                // length2 counts the blanks, the "_" marks: digits, spaces and other one-byte
                // characters of the title are not blanks.
                int length2 = length-trim.replace("_", "").length();
                if (length2==1){
                    books_test_result_query_line_id2.setVisibility(View.VISIBLE);
                    books_test_result_query_line_id3.setVisibility(View.INVISIBLE);
                    books_test_result_query_line_id4.setVisibility(View.INVISIBLE);
                    books_test_result_query_line_id5.setVisibility(View.INVISIBLE);
                    // With one blank, suredaan3 also gets the first correct answer, the same text
                    // suredaan2 already shows.
                    String measured_answer = answer.get(0);
                    books_test_result_query_suredaan3_id.setText(measured_answer);
                    // There must be one part per shown row. Index 1 is the text after the part's
                    // "A." label, empty when the blank was left empty.
                    String[] split1 = student_answer.split("\\||丨");
                    String s1 = split1[0].trim();
                    String[] split2 = s1.split("A\\.", 2);
                    String ACode = split2[1].trim();
                    books_test_result_query_three_edit_item.setText(ACode);
                }else if (length2==2){
                    // From two blanks on, row n shows correct answer entry n-1, so the answer list
                    // needs one entry per blank.
                    books_test_result_query_line_id2.setVisibility(View.VISIBLE);
                    books_test_result_query_line_id3.setVisibility(View.VISIBLE);
                    books_test_result_query_line_id4.setVisibility(View.INVISIBLE);
                    books_test_result_query_line_id5.setVisibility(View.INVISIBLE);
                    books_test_result_query_suredaan3_id.setVisibility(View.VISIBLE);
                    String measured_answer = answer.get(1);
                    books_test_result_query_suredaan3_id.setText(measured_answer);
                    //学生答案以 | 或 丨 分隔, 如 A.xx|B.xx
                    String[] split = student_answer.split("\\||丨");
                    String a = split[0].trim();
                    String b = split[1].trim();
                    // The limit of 2 splits only at the first label, so a later "A." inside the
                    // answer stays in the text. For example, "A.cat|B.dog" gives "A.cat" and
                    // "B.dog"; "A.cat" then splits into "" and "cat", and "cat" fills the first
                    // row.
                    String[] splita= a.split("A\\.", 2);
                    String[] splitb= b.split("B\\.", 2);
                    String Acode = splita[1].trim();
                    String Bcode = splitb[1].trim();
                    books_test_result_query_three_edit_item.setText(Acode);
                    books_test_result_query_three_edit_item3.setText(Bcode);
                }else if (length2==3){
                    // Three blanks follow the same scheme, with labels A, B and C in that order.
                    books_test_result_query_line_id2.setVisibility(View.VISIBLE);
                    books_test_result_query_line_id3.setVisibility(View.VISIBLE);
                    books_test_result_query_line_id4.setVisibility(View.VISIBLE);
                    books_test_result_query_line_id5.setVisibility(View.INVISIBLE);
                    books_test_result_query_suredaan3_id.setVisibility(View.VISIBLE);
                    books_test_result_query_suredaan4_id.setVisibility(View.VISIBLE);
                    String measured_answer = answer.get(1);
                    books_test_result_query_suredaan3_id.setText(measured_answer);
                    books_test_result_query_suredaan4_id.setText(answer.get(2));
                    String[] split = student_answer.split("\\||丨");
                    String a = split[0].trim();
                    String b = split[1].trim();
                    String c = split[2].trim();
                    String[] splita= a.split("A\\.", 2);
                    String[] splitb= b.split("B\\.", 2);
                    // Each part must start with its own letter, because it is split only on that
                    // letter's label.
                    String[] splitc= c.split("C\\.", 2);
                    String Acode = splita[1].trim();
                    String Bcode = splitb[1].trim();
                    String Ccode = splitc[1].trim();
                    books_test_result_query_three_edit_item.setText(Acode);
                    books_test_result_query_three_edit_item3.setText(Bcode);
                    books_test_result_query_three_edit_item4.setText(Ccode);
                }else if (length2==4){
                    // Four blanks add the D row, which is the last the layout has.
                    books_test_result_query_line_id2.setVisibility(View.VISIBLE);
                    books_test_result_query_line_id3.setVisibility(View.VISIBLE);
                    books_test_result_query_line_id4.setVisibility(View.VISIBLE);
                    books_test_result_query_line_id5.setVisibility(View.VISIBLE);
                    books_test_result_query_suredaan3_id.setVisibility(View.VISIBLE);
                    books_test_result_query_suredaan4_id.setVisibility(View.VISIBLE);
                    books_test_result_query_suredaan5_id.setVisibility(View.VISIBLE);
                    String measured_answer = answer.get(1);
                    books_test_result_query_suredaan3_id.setText(measured_answer);
                    books_test_result_query_suredaan4_id.setText(answer.get(2));
                    books_test_result_query_suredaan5_id.setText(answer.get(3));
                    String[] split = student_answer.split("\\||丨");
                    String a = split[0].trim();
                    String b = split[1].trim();
                    String c = split[2].trim();
                    String d = split[3].trim();
                    String[] splita= a.split("A\\.", 2);
                    String[] splitb= b.split("B\\.", 2);
                    String[] splitc= c.split("C\\.", 2);
                    String[] splitd= d.split("D\\.", 2);
                    String Acode = splita[1].trim();
                    String Bcode = splitb[1].trim();
                    String Ccode = splitc[1].trim();
                    String Dcode = splitd[1].trim();
                    books_test_result_query_three_edit_item.setText(Acode);
                    books_test_result_query_three_edit_item3.setText(Bcode);
                    books_test_result_query_three_edit_item4.setText(Ccode);
                    books_test_result_query_three_edit_item5.setText(Dcode);
                }
                // For every fill-in question, whatever its blank count, the markers and option
                // list stay hidden.
                books_test_result_query_suer_id.setVisibility(View.INVISIBLE);
                books_test_result_query_error_id.setVisibility(View.INVISIBLE);
                books_test_result_query_rev_id.setVisibility(View.INVISIBLE);
            }
        }else{
            // Concatenating with "" turns a null message into the text "null" before it reaches
            // makeText.
            Toast.makeText(BooksTestResultQuery.this,""+booksTestResultQueryBean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failures show nothing, and the screen keeps its layout text.
     */
    @Override
    public void onFailed(String falied) {

    }
}
