/*
 * Shows a student's mooncake figures: a balance passed in by the caller, two pie charts that split
 * amounts by source, and a month's records with a total. onCreate sends three requests, each with
 * the stored phone and the date text present at start. Two are summary requests of type 1 and type
 * 2, whose beans arrive through onSuccess (docard, reward and other amounts) and onTwoSuccess
 * (test and other amounts). The third is a type-1 record request handled by onThreeSuccess. The
 * filter popup and the month picker re-run only the record request, with type 1, 2 or 3 for the
 * labels 全部, 获取 and 使用. The caption beside the total then decides whether income or pay is shown.
 */
package com.bridarex.studentread.view.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.R;
import com.bridarex.studentread.base.BaseActivity;
import com.bridarex.studentread.model.bean.MyMoonGetBean;
import com.bridarex.studentread.model.bean.MyMoonGetRevBean;
import com.bridarex.studentread.model.date.ZWCalendarView;
import com.bridarex.studentread.model.time.DatePickerDialog;
import com.bridarex.studentread.model.tu.PieChartView;
import com.bridarex.studentread.model.tu.PieModel;
import com.bridarex.studentread.presenter.MyMoonAllRevPresenter;
import com.bridarex.studentread.presenter.MyMoonGetPresenter;
import com.bridarex.studentread.presenter.MyMoonUsePresenter;
import com.bridarex.studentread.view.adapter.MyMoonAllAdapter;
import com.bridarex.studentread.view.interfaces.IShowView;
import com.bridarex.studentread.view.interfaces.IThreeView;
import com.bridarex.studentread.view.interfaces.ITwoView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述：月饼
 */
public class My_Mooncake extends BaseActivity implements View.OnClickListener, IShowView<MyMoonGetBean>, ITwoView<MyMoonGetBean>, IThreeView<MyMoonGetRevBean> {
    private PieChartView my_mooncake_pie_chart_get_id;
    private PieChartView my_mooncake_pie_chart_use_id;
    /**
     * Slices for the first chart, appended in onSuccess in the order docard, reward, other.
     */
    private List<PieModel> pieModelList = new ArrayList<>();
    /**
     * Slices for the second chart, appended in onTwoSuccess in the order test, other.
     */
    private List<PieModel> pieModelList2 = new ArrayList<>();
    private ImageView toolabr_finish_img_id;
    private TextView my_mooncake_mycount_id;
    private TextView my_mooncake_daka_id;
    private TextView my_mooncake_jiangli_id;
    private TextView my_mooncake_qita_id;
    private TextView my_mooncake_ceshi_id;
    private TextView my_mooncake_qita_id2;
    private TextView my_mooncake_date_id;
    private TextView my_mooncake_getcount_id;
    private ImageView my_mooncake_close_id1;
    private ImageView my_mooncake_close_id2;
    private LinearLayout my_mooncake_line_6;
    private LinearLayout my_mooncake_line_7;
    private RecyclerView my_mooncake_getcount_rev_id;
    private PopupWindow popupWindowType;
    private TextView my_moon_popup_get_id;
    private TextView my_moon_popup_use_id;
    private TextView my_moon_popup_all_id;
    private TextView my_mooncake_all_id;
    /**
     * Read once in onCreate from the date view's initial text. Later requests read the view again
     * instead of this field.
     */
    private String date;
    private MyMoonAllAdapter myMoonAllAdapter;
    private TextView my_mooncake_getcount_text_id;
    /**
     * Both totals are kept from the last record response, and the caption picks which one is
     * displayed.
     */
    private int income_money;
    private int pay_money;

    /**
     * Fractions of sum or sum2, passed to the pie charts as slice sizes.
     */
    float daka;
    float jiangli;
    float qita;
    float ceshi;
    float qita2;
    int sum;
    int sum2;

    /**
     * Float copies of the integer amounts, so the divisions by sum and sum2 run in floating point
     * instead of truncating to 0.
     */
    float getdaka;
    float getjiangli;
    float getqita;
    float getceshi;
    float getqita2;


    private String student_phone;
    /**
     * Balance handed over by the launching screen; it is 0 when the extra is missing.
     */
    private int moneycount;
    private ZWCalendarView calendarView;
    private TextView show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__mooncake);

        moneycount = getIntent().getIntExtra("moneycount", 0);

        my_mooncake_pie_chart_get_id = findViewById(R.id.my_mooncake_pie_chart_get_id);
        my_mooncake_pie_chart_use_id = findViewById(R.id.my_mooncake_pie_chart_use_id);
        toolabr_finish_img_id = findViewById(R.id.toolabr_finish_img_id);
        my_mooncake_mycount_id = findViewById(R.id.my_mooncake_mycount_id);
        my_mooncake_daka_id = findViewById(R.id.my_mooncake_daka_id);
        my_mooncake_jiangli_id = findViewById(R.id.my_mooncake_jiangli_id);
        my_mooncake_qita_id = findViewById(R.id.my_mooncake_qita_id);
        my_mooncake_ceshi_id = findViewById(R.id.my_mooncake_ceshi_id);
        my_mooncake_qita_id2 = findViewById(R.id.my_mooncake_qita_id2);
        my_mooncake_date_id = findViewById(R.id.my_mooncake_date_id);
        my_mooncake_getcount_id = findViewById(R.id.my_mooncake_getcount_id);
        my_mooncake_close_id1 = findViewById(R.id.my_mooncake_close_id1);
        my_mooncake_close_id2 = findViewById(R.id.my_mooncake_close_id2);
        my_mooncake_line_6 = findViewById(R.id.my_mooncake_line_6);
        my_mooncake_line_7 = findViewById(R.id.my_mooncake_line_7);
        my_mooncake_getcount_rev_id = findViewById(R.id.my_mooncake_getcount_rev_id);
        my_mooncake_all_id = findViewById(R.id.my_mooncake_all_id);
        my_mooncake_getcount_text_id = findViewById(R.id.my_mooncake_getcount_text_id);
        calendarView = findViewById(R.id.calendarView);
        show = findViewById(R.id.tv_calendar_show);

        // Appending "" makes this text; setText with a bare int would be read as a resource id.
        my_mooncake_mycount_id.setText(moneycount + "");

        // change writes the month the calendar is showing into the caption, and select writes
        // year-month into the date view. Selecting a day sends no request; new records load only
        // through the month picker or the filter popup.
        calendarView.setSelectListener(new ZWCalendarView.SelectListener() {
            @Override
            public void change(int year, int month) {
                //3. 显示当前view的日期
                show.setText(String.format("%s 年 %s 月", year, month));
            }

            @Override
            public void select(int year, int month, int day, int week) {
                //4. 显示选中的日期

                my_mooncake_date_id.setText(String.format("%s-%s", year, month));
            }
        });

        toolabr_finish_img_id.setOnClickListener(this);
        my_mooncake_close_id1.setOnClickListener(this);
        my_mooncake_close_id2.setOnClickListener(this);
        my_mooncake_line_6.setOnClickListener(this);
        my_mooncake_line_7.setOnClickListener(this);


        // Read before any user selection, so the first three requests use whatever text the layout
        // gives the date view.
        date = my_mooncake_date_id.getText().toString().trim();

        SharedPreferences shared = getSharedPreferences("test", MODE_PRIVATE);
        student_phone = shared.getString("student_phone", "");


        // The two summary requests differ only in their type argument, 1 here and 2 below, and
        // cover the same month.
        MyMoonGetPresenter myMoonGetPresenter = new MyMoonGetPresenter();
        myMoonGetPresenter.getData("" + student_phone, "1", "" + date);
        myMoonGetPresenter.setView(this);

        MyMoonUsePresenter myMoonUsePresenter = new MyMoonUsePresenter();
        myMoonUsePresenter.getData("" + student_phone, "2", "" + date);
        myMoonUsePresenter.setView(this);


        // The adapter is created here but attached to the list only after a record response
        // succeeds.
        myMoonAllAdapter = new MyMoonAllAdapter(this);
        my_mooncake_getcount_rev_id.setLayoutManager(new LinearLayoutManager(this));

        // The initial record list uses type 1, the same code the 全部 option sends.
        MyMoonAllRevPresenter myMoonAllRevPresenter = new MyMoonAllRevPresenter();
        myMoonAllRevPresenter.getData("" + student_phone, "1", "" + date);
        myMoonAllRevPresenter.setView(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.toolabr_finish_img_id:
                finish();
                break;
            case R.id.my_mooncake_line_6:

                // The filter menu is inflated again on each tap, and its three options are routed
                // back into this handler.
                LinearLayout popup_layout2 = (LinearLayout) getLayoutInflater().inflate(R.layout.my_moon_popup_item, null);//menu layout

                my_moon_popup_all_id = popup_layout2.findViewById(R.id.my_moon_popup_all_id);
                my_moon_popup_get_id = popup_layout2.findViewById(R.id.my_moon_popup_get_id);
                my_moon_popup_use_id = popup_layout2.findViewById(R.id.my_moon_popup_use_id);

                my_moon_popup_all_id.setOnClickListener(this);
                my_moon_popup_get_id.setOnClickListener(this);
                my_moon_popup_use_id.setOnClickListener(this);

                //定义popupWindow
                popupWindowType = new PopupWindow(popup_layout2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The width is fixed at 200 pixels, overriding the MATCH_PARENT given to the
                // constructor, and the height wraps the content.
                popupWindowType.setWidth(200);
                popupWindowType.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindowType.setFocusable(true);
                popupWindowType.setOutsideTouchable(true);
                popupWindowType.setBackgroundDrawable(new BitmapDrawable());

                // On API 24 exactly, the popup is placed at the filter label's screen coordinates,
                // with its top at the label's bottom edge. Other levels use showAsDropDown under
                // the same label.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    int[] location = new int[2];
                    my_mooncake_all_id.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    popupWindowType.showAtLocation(my_mooncake_all_id, Gravity.NO_GRAVITY, x, y + my_mooncake_all_id.getHeight());
                } else {
                    popupWindowType.showAsDropDown(my_mooncake_all_id);
                }

                break;
            case R.id.my_mooncake_line_7:

                // 1. 获取当前日期
                Calendar c = Calendar.getInstance();
//                 2. 创建对话框，并指定日期改变监听
                DatePickerDialog mDialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    // Holds the picked year-month text between updating the view and sending the
                    // request it feeds.
                    private String date2;

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so one is added; a picked March arrives as 2
                        // and is shown as 3, with no zero padding.
                        String format = String.format("%d-%d", year, monthOfYear + 1);
                        my_mooncake_date_id.setText(format);

                        date2 = my_mooncake_date_id.getText().toString();

                        // The request type follows the current filter label: 全部 sends 1, 获取 sends
                        // 2 and 使用 sends 3. Any other label sends no request.
                        String my_mooncake_all = my_mooncake_all_id.getText().toString().trim();
                        if (my_mooncake_all.equals("全部")) {
                            MyMoonAllRevPresenter myMoonAllRevPresenter = new MyMoonAllRevPresenter();
                            myMoonAllRevPresenter.getData("" + student_phone, "1", "" + date2);
                            myMoonAllRevPresenter.setView(My_Mooncake.this);

                        } else if (my_mooncake_all.equals("获取")) {
                            MyMoonAllRevPresenter myMoonAllRevPresenter = new MyMoonAllRevPresenter();
                            myMoonAllRevPresenter.getData("" + student_phone, "2", "" + date2);
                            myMoonAllRevPresenter.setView(My_Mooncake.this);
                        } else if (my_mooncake_all.equals("使用")) {
                            MyMoonAllRevPresenter myMoonAllRevPresenter = new MyMoonAllRevPresenter();
                            myMoonAllRevPresenter.getData("" + student_phone, "3", "" + date2);
                            myMoonAllRevPresenter.setView(My_Mooncake.this);
                        }
                    }
                },
                        c.get(Calendar.YEAR), // 传入年份
                        c.get(Calendar.MONTH), // 传入月份
                        c.get(Calendar.DAY_OF_MONTH) // 传入天数
                );
//                 3. 对话框显示到界面
                mDialog.show();

                break;
            // Each option sets the filter label and re-requests records for the displayed month
            // with its type code. It also sets the caption that onThreeSuccess uses to choose
            // income or pay, then closes the popup.
            case R.id.my_moon_popup_all_id:

                my_mooncake_all_id.setText("全部");

                String dateAll = my_mooncake_date_id.getText().toString().trim();

                MyMoonAllRevPresenter myMoonAllRevPresenterAll = new MyMoonAllRevPresenter();
                myMoonAllRevPresenterAll.getData("" + student_phone, "1", "" + dateAll);
                myMoonAllRevPresenterAll.setView(My_Mooncake.this);

                // Both 全部 and 获取 set this caption, so both show the income total; only 使用 switches
                // to pay.
                my_mooncake_getcount_text_id.setText("获取：");

                popupWindowType.dismiss();
                break;

            case R.id.my_moon_popup_get_id:

                my_mooncake_all_id.setText("获取");

                String dateGet = my_mooncake_date_id.getText().toString().trim();

                MyMoonAllRevPresenter myMoonAllRevPresenterGet = new MyMoonAllRevPresenter();
                myMoonAllRevPresenterGet.getData("" + student_phone, "2", "" + dateGet);
                myMoonAllRevPresenterGet.setView(this);

                my_mooncake_getcount_text_id.setText("获取：");

                popupWindowType.dismiss();
                break;

            case R.id.my_moon_popup_use_id:

                my_mooncake_all_id.setText("使用");

                String dateUse = my_mooncake_date_id.getText().toString().trim();

                MyMoonAllRevPresenter myMoonAllRevPresenterUse = new MyMoonAllRevPresenter();
                myMoonAllRevPresenterUse.getData("" + student_phone, "3", "" + dateUse);
                myMoonAllRevPresenterUse.setView(My_Mooncake.this);

                // With 消费： as the caption, onThreeSuccess shows pay_money instead of income_money.
                my_mooncake_getcount_text_id.setText("消费：");

                popupWindowType.dismiss();
                break;
        }

    }

    /**
     * Fills the first chart. The three amounts go into their text views and become fractions of
     * their total: 6, 3 and 1 give sum 10 and slices of 0.6, 0.3 and 0.1.
     */
    @Override
    public void onSuccess(MyMoonGetBean myMoonGetBean) {
        if (myMoonGetBean.getStatus() == 200) {
            int docard_Money = myMoonGetBean.getData().getDocard_Money();
            int reward_Money = myMoonGetBean.getData().getReward_Money();
            int other_Money = myMoonGetBean.getData().getOther_Money();

            my_mooncake_daka_id.setText("" + docard_Money);
            my_mooncake_jiangli_id.setText("" + reward_Money);
            my_mooncake_qita_id.setText("" + other_Money);

            getdaka = docard_Money;
            getjiangli = reward_Money;
            getqita = other_Money;
            // When all three amounts are 0, sum is 0 and each float division below yields NaN.
            sum = docard_Money + reward_Money + other_Money;
            daka = getdaka / sum;
            jiangli = getjiangli / sum;
            qita = getqita / sum;

            // Each source has a fixed colour; the same orange marks the first slice on both
            // charts.
            PieModel pieModel1 = new PieModel(Color.rgb(0xff, 0x98, 0x00), daka);
            PieModel pieModel2 = new PieModel(Color.rgb(0xff, 0xc1, 0x07), jiangli);
            PieModel pieModel3 = new PieModel(Color.rgb(0x5d, 0xdd, 0xaa), qita);
            pieModelList.add(pieModel1);
            pieModelList.add(pieModel2);
            pieModelList.add(pieModel3);
            my_mooncake_pie_chart_get_id.setData(pieModelList);
            my_mooncake_pie_chart_get_id.startAnima();

        }


    }

    /**
     * A failed request leaves the amounts and chart as the layout set them.
     */
    @Override
    public void onFailed(String error) {

    }

    /**
     * Fills the second chart the same way with two amounts: test 4 and other 1 give sum2 5 and
     * slices of 0.8 and 0.2. If both are 0, the shares are NaN.
     */
    @Override
    public void onTwoSuccess(MyMoonGetBean myMoonGetBean) {
        if (myMoonGetBean.getStatus() == 200) {
            int test_Money = myMoonGetBean.getData().getTest_Money();
            int other_Money = myMoonGetBean.getData().getOther_Money();

            my_mooncake_ceshi_id.setText("" + test_Money);
            my_mooncake_qita_id2.setText("" + other_Money);

            getceshi = test_Money;
            getqita2 = other_Money;
            sum2 = test_Money + other_Money;
            ceshi = getceshi / sum2;
            qita2 = getqita2 / sum2;

            PieModel pieModel1 = new PieModel(Color.rgb(0xff, 0x98, 0x00), ceshi);
            PieModel pieModel2 = new PieModel(Color.rgb(0x5d, 0xdd, 0xaa), qita2);
            pieModelList2.add(pieModel1);
            pieModelList2.add(pieModel2);
            my_mooncake_pie_chart_use_id.setData(pieModelList2);
            my_mooncake_pie_chart_use_id.startAnima();
        }

    }

    @Override
    public void onTwoFailed(String error) {

    }

    /**
     * Replaces the adapter's list with the month's records and shows one total, chosen by the
     * caption: 获取： shows income_money, 消费： shows pay_money, and any other caption leaves the count
     * unchanged.
     */
    @Override
    public void onThreeSuccess(MyMoonGetRevBean myMoonGetRevBean) {

        if (myMoonGetRevBean.getStatus() == 200) {

            myMoonAllAdapter.setList(myMoonGetRevBean.getData().getMoney_record());
            // Attaching the adapter on each success is what makes the list appear the first time,
            // since onCreate only creates it.
            my_mooncake_getcount_rev_id.setAdapter(myMoonAllAdapter);

            income_money = myMoonGetRevBean.getData().getIncome_Money();
            pay_money = myMoonGetRevBean.getData().getPay_Money();


            String text = my_mooncake_getcount_text_id.getText().toString().trim();
            if (text.equals("获取：")) {
                my_mooncake_getcount_id.setText("" + income_money);
            } else if (text.equals("消费：")) {
                my_mooncake_getcount_id.setText("" + pay_money);
            }
        } else {
            // Responses other than 200 show the server message; the "" + prefix turns a null
            // message into the text "null".
            Toast.makeText(this, "" + myMoonGetRevBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed record request keeps the previous list and total on screen.
     */
    @Override
    public void onThreeFailed(String error) {

    }
}
