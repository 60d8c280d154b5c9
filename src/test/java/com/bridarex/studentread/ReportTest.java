/*
 * Drives the study report and mooncake screens under Robolectric against an in-memory backend,
 * checking the totals, ranges, chart bars, pie sweeps and record rows they show. Each test first
 * seeds the backend through the card, test and money helpers, then signs a pupil in, and only then
 * builds the activity, which loads its data asynchronously; waitFor polls until a shown value
 * settles. The drawn helper replays a chart onto a recording canvas, so bar heights and arc sweeps
 * can be compared as numbers. The rows helper binds every adapter position itself, so the check
 * does not depend on which rows the RecyclerView laid out.
 */
package com.bridarex.studentread;

import static com.bridarex.studentread.StandIn.text;
import static com.bridarex.studentread.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.model.tu.CustomBarChart;
import com.bridarex.studentread.standin.AccountApi;
import com.bridarex.studentread.standin.Backend;
import com.bridarex.studentread.standin.BookApi;
import com.bridarex.studentread.standin.HomeworkApi;
import com.bridarex.studentread.standin.TestApi;
import com.bridarex.studentread.view.activity.My_Mooncake;
import com.bridarex.studentread.view.activity.My_Study;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The study report with its bar chart, the mooncake pies and records. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Signed in for the report tests, which only add cards to this phone's account.
     */
    private static final String XIAOMING = "13800000001";
    /** A pupil of the tests' own, with no mooncake movement until a test makes some. */
    private static final String PUPIL = "13800000009";
    /**
     * Replaced in setUp, so records added by one test never reach the next.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // A fresh backend is started before PUPIL is registered; adding the student first would
        // put it into the previous test's backend.
        backend = StandIn.start();
        AccountApi.Student s = new AccountApi.Student();
        s.student_phone = PUPIL;
        s.user_name = PUPIL;
        backend.accounts.students.add(s);
    }

    /**
     * The created string uses the same "yyyy-MM-dd HH:mm:ss" form as the records, and the report
     * counts one check-in per card in its range.
     */
    private void homeworkCard(String phone, String created) {
        HomeworkApi.HomeworkDoCard c = new HomeworkApi.HomeworkDoCard();
        c.student_phone = phone;
        c.homework_id = 1;
        c.created = created;
        backend.homework.doCards.add(c);
    }

    /**
     * Takes the book's first chapter, so bookId must name a book that the backend holds with at
     * least one chapter, or the lookup fails.
     */
    private void pageCard(String phone, int bookId, String created) {
        BookApi.DoCard c = new BookApi.DoCard();
        c.student_phone = phone;
        c.book_id = bookId;
        c.directory_id = backend.books.book(bookId).chapters.get(0).directory_id;
        c.start_page = 1;
        c.end_page = 5;
        c.created = created;
        backend.books.doCards.add(c);
    }

    /**
     * The report sums question_num and seconds over the records in range.
     */
    private void test(String phone, int questions, int seconds, String created) {
        TestApi.TestRecord t = new TestApi.TestRecord();
        t.student_phone = phone;
        t.question_num = questions;
        t.seconds = seconds;
        t.created = created;
        backend.tests.records.add(t);
    }

    /** Draws a view at a fixed size and lists what it drew: pie arcs or bars as "color value". */
    private static List<String> drawn(View v) {
        // Only arcs and rectangles are recorded; text, lines and other draw calls are left out.
        List<String> out = new ArrayList<>();
        // A fixed 480x440 layout keeps bar heights and sweeps the same from run to run, whatever
        // the screen qualifiers are.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(440, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 440);
        v.draw(new Canvas(Bitmap.createBitmap(480, 440, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean center, Paint p) {
                // The mask drops the alpha byte, so a colour prints as six hex digits, then the
                // arc's sweep in degrees.
                out.add(String.format("%06x %.1f", p.getColor() & 0xffffff, sweep));
            }

            @Override
            public void drawRect(float l, float t, float r, float b, Paint p) {
                // For a bar, the rectangle's height (bottom minus top) is recorded.
                out.add(String.format("%06x %.1f", p.getColor() & 0xffffff, b - t));
            }
        });
        return out;
    }

    @Test
    public void reportForThisWeekShowsCheckInsBooksTestsAndChart() {
        // Today at 10:00 always falls inside this week's Sunday-to-Saturday range.
        String now = LocalDate.now() + " 10:00:00";
        homeworkCard(XIAOMING, now);
        homeworkCard(XIAOMING, now);
        homeworkCard(XIAOMING, "2019-01-01 10:00:00");
        homeworkCard("13800000003", now);
        pageCard(XIAOMING, 5, now);     // 童话故事
        pageCard(XIAOMING, 5, now);
        pageCard(XIAOMING, 6, now);     // 童话故事
        pageCard(XIAOMING, 1, now);     // 世界名著
        pageCard(XIAOMING, 7, "2019-01-01 10:00:00");  // 科普百科, not this week
        test(XIAOMING, 5, 130, now);
        test(XIAOMING, 3, 20, now);
        test(XIAOMING, 10, 600, "2019-01-01 10:00:00");
        StandIn.signIn(XIAOMING);

        My_Study a = Robolectric.buildActivity(My_Study.class).setup().get();
        // Two check-ins: the old card is outside the week and the last one belongs to another
        // phone.
        waitFor(() -> text(a, R.id.my_study_daka_id2).equals("2次"));
        LocalDate sunday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        assertEquals(sunday.toString(), text(a, R.id.my_study_starttime_id));
        assertEquals(sunday.plusDays(6).toString(), text(a, R.id.my_study_endtime_id));
        // Books 5, 5, 6 and 1 read this week make three distinct books, so the repeat of book 5 is
        // not counted twice.
        assertEquals("3本", text(a, R.id.my_study_readcount_id2));
        // 5 + 3 questions from this week's tests; the old 10-question test is left out.
        assertEquals("8题", text(a, R.id.my_study_daticount_id2));
        // 130 + 20 = 150 seconds, shown as 2 minutes 30 seconds.
        assertEquals("2分30秒", text(a, R.id.my_study_datitime_id2));

        // the chart: all the pupil's books by kind, bars 2 (童话故事), 1 (世界名著), 1 (科普百科)
        LinearLayout charts = a.findViewById(R.id.customBarChart1);
        // The chart is added as the only child of the container once its data arrives.
        waitFor(() -> charts.getChildCount() == 1);
        // Unlike the totals above, the chart takes every book card, including the old one.
        List<String> bars = drawn((CustomBarChart) charts.getChildAt(0));
        assertEquals(3, bars.size());
        float[] h = new float[3];
        for (int i = 0; i < 3; i++) {
            assertTrue(bars.get(i).startsWith("ff8a00 "));
            // The colour prefix "ff8a00 " is seven characters, so the rest is the bar height.
            h[i] = Float.parseFloat(bars.get(i).substring(7));
        }
        assertTrue(h[1] > 0);
        // The kind with two books gets twice the height of a one-book kind; the looser tolerance
        // allows for rounding.
        assertEquals(2 * h[1], h[0], 0.2f);
        assertEquals(h[1], h[2], 0.01f);
    }

    private static void pick(int year, int month, int day) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) d.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void weekMonthAndChosenDatesAskForTheirRange() {
        LocalDate today = LocalDate.now();
        LocalDate first = today.withDayOfMonth(1);
        LocalDate last = today.withDayOfMonth(today.lengthOfMonth());
        // a day of this month outside this week
        LocalDate other = first.isBefore(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))) ? first : last;
        homeworkCard(XIAOMING, today + " 10:00:00");
        homeworkCard(XIAOMING, other + " 10:00:00");
        homeworkCard(XIAOMING, "2019-10-01 21:00:00");
        homeworkCard(XIAOMING, "2019-10-02 09:00:00");
        homeworkCard(XIAOMING, "2019-12-25 09:00:00");
        StandIn.signIn(XIAOMING);

        My_Study a = Robolectric.buildActivity(My_Study.class).setup().get();
        // The week is the first range shown, and only today's card falls in it.
        waitFor(() -> text(a, R.id.my_study_daka_id2).equals("1次"));
        a.findViewById(R.id.my_study_zhou_id2).performClick();
        waitFor(() -> text(a, R.id.my_study_daka_id2).equals("2次"));
        assertEquals(first.toString(), text(a, R.id.my_study_starttime_id));
        assertEquals(last.toString(), text(a, R.id.my_study_endtime_id));
        // For a month the day label shows the month's length, e.g. 30 for a 30-day month.
        assertEquals("" + today.lengthOfMonth(), text(a, R.id.my_study_day_id));

        a.findViewById(R.id.my_study_zhou_id3).performClick();
        waitFor(() -> text(a, R.id.my_study_daka_id2).equals("3次"));

        // chosen dates, both days included
        a.findViewById(R.id.my_study_starttime_id).performClick();
        pick(2019, 10, 2);
        // Only the start moves here; the end keeps the value left by the previous range, so the
        // count is still the 2 this test expects.
        waitFor(() -> text(a, R.id.my_study_daka_id2).equals("2次"));
        a.findViewById(R.id.my_study_endtime_id).performClick();
        pick(2019, 10, 2);
        // With start and end on the same day, only the 09:00 card of that day counts; the 21:00
        // card from the day before is excluded.
        waitFor(() -> text(a, R.id.my_study_daka_id2).equals("1次"));
        assertEquals("2019-10-02", text(a, R.id.my_study_starttime_id));
        assertEquals("2019-10-02", text(a, R.id.my_study_endtime_id));
        // Equal start and end show 0 here, while a month shows its full length.
        assertEquals("0", text(a, R.id.my_study_day_id));
    }

    /** This month: check-ins 2+2, rewards 5 (teacher) + 6 (test), a top-up 10; spent 3 on a test, 1 else. */
    private My_Mooncake mooncakesOfAMonth() {
        // Income this month is 10 + 2 + 2 + 5 + 6 = 25 and spending is 3 + 1 = 4.
        AccountApi acc = backend.accounts;
        acc.credit(PUPIL, 4, 1, 10, "充值");
        acc.credit(PUPIL, 1, 1, 2, "打卡奖励");
        acc.credit(PUPIL, 1, 1, 2, "打卡奖励");
        acc.credit(PUPIL, 3, 1, 5, "老师奖励");
        acc.spend(PUPIL, 2, 3, "购买测试");
        acc.credit(PUPIL, 6, 1, 6, "测试奖励");
        acc.spend(PUPIL, 3, 1, "老师扣除");
        // A record from an older month, added straight to the list, that only the month picker
        // should bring up.
        AccountApi.MoneyRecord old = new AccountApi.MoneyRecord();
        old.student_phone = PUPIL;
        old.stu_status = 1;
        old.state = 1;
        old.money = 2;
        old.record_str = "打卡奖励";
        old.time = "2025-03-10 09:00:00";
        acc.records.add(old);
        StandIn.signIn(PUPIL);
        // The balance passed in is shown as the pupil's count; 23 is all credits, the older record
        // included, less the 4 spent.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), My_Mooncake.class).putExtra("moneycount", acc.balance(PUPIL));
        return Robolectric.buildActivity(My_Mooncake.class, i).setup().get();
    }

    /** The record rows as "source money text", top first. */
    private static List<String> rows(My_Mooncake a) {
        RecyclerView rv = a.findViewById(R.id.my_mooncake_getcount_rev_id);
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; ad != null && i < ad.getItemCount(); i++) {
            // A new holder for each position with view type 0, bound at once, reads every row
            // without scrolling.
            RecyclerView.ViewHolder h = ad.onCreateViewHolder(rv, 0);
            ad.onBindViewHolder(h, i);
            out.add(text(h.itemView, R.id.mymoonall_item_daka) + " " + text(h.itemView, R.id.mymoonall_item_money)
                    + " " + text(h.itemView, R.id.mymoonall_item_text));
        }
        return out;
    }

    private static void waitForRows(My_Mooncake a, int n) {
        waitFor(() -> rows(a).size() == n);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")   // as the README's start renders a screen
    public void monthShowsIncomeAndSpendingPiesAndRecords() {
        My_Mooncake a = mooncakesOfAMonth();
        assertEquals("23", text(a, R.id.my_mooncake_mycount_id));
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "-" + today.getMonthValue(), text(a, R.id.my_mooncake_date_id));
        // The category totals arrive together with the records, so waiting for two of them covers
        // the rest.
        waitFor(() -> text(a, R.id.my_mooncake_qita_id2).equals("1") && text(a, R.id.my_mooncake_daka_id).equals("4"));
        // Rewards are the teacher's 5 plus the test's 6; the top-up of 10 is counted as other
        // income.
        assertEquals("11", text(a, R.id.my_mooncake_jiangli_id));
        assertEquals("10", text(a, R.id.my_mooncake_qita_id));
        assertEquals("3", text(a, R.id.my_mooncake_ceshi_id));
        waitForRows(a, 7);
        // 25 is this month's income only; the older record is not counted.
        assertEquals("25", text(a, R.id.my_mooncake_getcount_id));
        // Rows come newest first, so the last spend leads and the top-up closes the list.
        assertEquals(Arrays.asList("老师奖励 -1 老师扣除", "测试奖励 +6 测试奖励", "测试 -3 购买测试", "老师奖励 +5 老师奖励",
                "打卡 +2 打卡奖励", "打卡 +2 打卡奖励", "充值 +10 充值"), rows(a));

        // Two seconds let the pies' animation finish, so the full sweeps get drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the pies' animation
        assertTrue(a.findViewById(R.id.my_mooncake_line_6).getHeight() > 0);   // the filter lies within the scroll
        // Each sweep is its share of 360 degrees: check-ins 4/25 gives 57.6, rewards 11/25 gives
        // 158.4, other 10/25 gives 144.0.
        assertEquals(Arrays.asList("ff9800 57.6", "ffc107 158.4", "5dddaa 144.0"),
                drawn(a.findViewById(R.id.my_mooncake_pie_chart_get_id)));
        // spending: 3 of 4 on tests, 1 of 4 else
        assertEquals(Arrays.asList("ff9800 270.0", "5dddaa 90.0"), drawn(a.findViewById(R.id.my_mooncake_pie_chart_use_id)));
    }

    private static void chooseMode(My_Mooncake a, int itemId) {
        // Tapping the filter row opens a popup, and the item is looked up in the newest popup
        // window.
        a.findViewById(R.id.my_mooncake_line_6).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(itemId).performClick();
    }

    @Test
    public void modePopupFiltersRecords() {
        My_Mooncake a = mooncakesOfAMonth();
        waitForRows(a, 7);
        chooseMode(a, R.id.my_moon_popup_use_id);
        // The spending filter keeps the two negative rows, and the total becomes their sum, 3 + 1
        // = 4.
        waitForRows(a, 2);
        assertEquals("使用", text(a, R.id.my_mooncake_all_id));
        assertEquals("消费：", text(a, R.id.my_mooncake_getcount_text_id));
        assertEquals("4", text(a, R.id.my_mooncake_getcount_id));
        assertEquals(Arrays.asList("老师奖励 -1 老师扣除", "测试 -3 购买测试"), rows(a));

        chooseMode(a, R.id.my_moon_popup_get_id);
        waitForRows(a, 5);
        assertEquals("获取：", text(a, R.id.my_mooncake_getcount_text_id));
        assertEquals("25", text(a, R.id.my_mooncake_getcount_id));
        // The income filter keeps the five credits, all of which show a plus sign.
        assertTrue(rows(a).stream().allMatch(r -> r.contains(" +")));

        chooseMode(a, R.id.my_moon_popup_all_id);
        waitForRows(a, 7);
        assertEquals("全部", text(a, R.id.my_mooncake_all_id));
    }

    @Test
    public void monthPickerAsksForAnotherMonth() {
        My_Mooncake a = mooncakesOfAMonth();
        waitForRows(a, 7);
        a.findViewById(R.id.my_mooncake_line_7).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Month index 2 is the third month, which is why the label reads the year followed by
        // "-3".
        find(d.getWindow().getDecorView(), DatePicker.class).updateDate(2025, 2, 20);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRows(a, 1);
        assertEquals("2025-3", text(a, R.id.my_mooncake_date_id));
        // Only the older check-in record falls in the chosen month, so it is the one row and its 2
        // is the income total.
        assertEquals(Collections.singletonList("打卡 +2 打卡奖励"), rows(a));
        assertEquals("2", text(a, R.id.my_mooncake_getcount_id));
    }

    @Test
    public void monthWithNothingDrawsEmptyPies() {
        // PUPIL has no money records in this test, so every total, row list and pie starts from
        // zero.
        StandIn.signIn(PUPIL);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), My_Mooncake.class).putExtra("moneycount", 0);
        My_Mooncake a = Robolectric.buildActivity(My_Mooncake.class, i).setup().get();
        waitFor(() -> text(a, R.id.my_mooncake_daka_id).equals("0") && text(a, R.id.my_mooncake_ceshi_id).equals("0")
                && text(a, R.id.my_mooncake_getcount_id).equals("0"));
        for (int id : new int[]{R.id.my_mooncake_jiangli_id, R.id.my_mooncake_qita_id, R.id.my_mooncake_qita_id2}) {
            assertEquals("0", text(a, id));
        }
        assertEquals(0, rows(a).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With a zero total the pies draw no arcs at all, rather than empty or NaN sweeps.
        assertEquals(0, drawn(a.findViewById(R.id.my_mooncake_pie_chart_get_id)).size());
        assertEquals(0, drawn(a.findViewById(R.id.my_mooncake_pie_chart_use_id)).size());
    }

    /**
     * Depth-first search that returns the first view of the type in tree order, or null when none
     * is found.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
