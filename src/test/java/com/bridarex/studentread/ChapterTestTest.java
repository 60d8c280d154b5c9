/*
 * Robolectric tests that drive the chapter-test screens against the in-process backend returned by
 * StandIn.start: choosing chapters and paying, answering page by page, the score screen, reviewing
 * one question, and the history screens. Robolectric records an activity start without launching
 * it, so each step reads the queued Intent with nextStarted and opens the next screen itself
 * through open. Every screen opened that way is kept in started so tearDown can destroy it.
 * Assertions check both what the views show and what the backend holds afterwards: balance, money
 * and test records, and per-chapter test state.
 */
package com.bridarex.studentread;

import static com.bridarex.studentread.StandIn.text;
import static com.bridarex.studentread.StandIn.waitFor;
import static com.bridarex.studentread.StandIn.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.standin.AccountApi;
import com.bridarex.studentread.standin.Backend;
import com.bridarex.studentread.standin.TestApi;
import com.bridarex.studentread.view.activity.BooksDakaList;
import com.bridarex.studentread.view.activity.BooksStartTest;
import com.bridarex.studentread.view.activity.BooksTestList;
import com.bridarex.studentread.view.activity.BooksTestResult;
import com.bridarex.studentread.view.activity.BooksTestResultQuery;
import com.bridarex.studentread.view.activity.TestHistory;
import com.bridarex.studentread.view.activity.TestHistoryDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Choose and pay, take the test, result and share, review a question, history. */
@RunWith(RobolectricTestRunner.class)
public class ChapterTestTest {
    /**
     * The one account every test signs in with; each balance, money record and test state checked
     * below belongs to it.
     */
    private static final String PHONE = "13800000001";
    private Backend backend;
    /**
     * Controllers of every activity opened in a test, in opening order, including the
     * BooksDakaList one that is built by hand.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test, so each test starts from whatever state StandIn.start sets up;
        // the assertions imply a starting balance of 100.
        backend = StandIn.start();
        // the stand-in measures the time spent on Robolectric's clock, which the test advances
        backend.tests.clock = SystemClock::uptimeMillis;
        StandIn.signIn(PHONE);
    }

    @After
    public void tearDown() {
        // BooksTestList stays registered on EventBus until it is destroyed.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass rewrites the component to the requested type, so an Intent taken from
        // nextStarted or built empty both work; setup takes the activity through create, start and
        // resume before it is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        started.add(c);
        return c.get();
    }

    /** The next screen started, past the permission request that BooksTestResult makes. */
    private static Intent nextStarted(Activity a) {
        // A one-slot array because the lambda may only capture effectively final locals; it is
        // filled only when the lambda returns true.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Each getNextStartedActivity call removes that Intent from the queue, so starts
            // outside the app are dropped for good while the loop looks for one of the app's own
            // screens.
            for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
                // Implicit Intents carry no component, so they are skipped before the class name
                // is read.
                if (i.getComponent() != null && i.getComponent().getClassName().startsWith("com.bridarex")) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    private static View row(RecyclerView rv, int position) {
        // Measuring and laying out at a fixed 1080 by 4000 makes the RecyclerView bind its rows;
        // without it findViewHolderForAdapterPosition returns null and itemView throws. The tall
        // size lets every row of these short lists bind.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** BooksTestList as BooksDetails opens it; taps the rows (or select-all) and Start test. */
    private BooksTestList choose(int bookId, boolean all, int... taps) {
        // Each call opens a fresh screen, so taps from an earlier call do not carry over.
        BooksTestList a = open(BooksTestList.class, new Intent().putExtra("book_id", bookId));
        RecyclerView rv = a.findViewById(R.id.books_test_rev_id);
        // The chapter rows load from the backend, so tapping waits until the adapter has rows.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // A tap toggles its row, so tapping a row twice undoes it: taps 1, 2, 2 leave only row 1
        // chosen.
        for (int t : taps) row(rv, t).performClick();
        // Select-all is pressed after the taps here; the test that needs it first opens the screen
        // by hand.
        if (all) a.findViewById(R.id.books_test_list_checkall_img).performClick();
        // Start test either starts BooksStartTest (and charges the balance) or shows a refusal
        // toast, which is what refusals relies on.
        a.findViewById(R.id.books_test_list_starttest_id).performClick();
        return a;
    }

    private static void waitForTitle(Activity a, String title) {
        // Polled rather than read once: the title changing is how each caller knows the page has
        // moved on to the next question.
        waitFor(() -> title.equals(text(a, R.id.books_start_test_title_id)));
    }

    private static void pickOption(Activity a, int position) {
        // The click goes to the option's text view inside the row, not to the row itself.
        row(a.findViewById(R.id.books_start_test_rev_id), position).findViewById(R.id.book_stest_item_text).performClick();
    }

    private static EditText box(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Chapter 102 (choice, true/false, two fill-ins) as the one-chapter test: A right, 错 wrong, both blanks right. */
    private BooksTestResult takeChapter102() {
        // Row 1 of book 1 is chapter 102, as the directory_id assertion in
        // pickOneSeveralOrWholeBookAndPay confirms.
        Intent test = nextStarted(choose(1, false, 1));
        BooksStartTest a = open(BooksStartTest.class, test);
        waitForTitle(a, "孙悟空是从哪里出生的？");
        assertEquals("选择题", text(a, R.id.books_start_test_titletype_id));
        // Option 0 is stored as answer "A" in the test record.
        pickOption(a, 0);
        // The first page moves on with the next button; later pages move on with finish_id until
        // the last page, where finish_id2 hands the test in.
        a.findViewById(R.id.books_start_test_next_id).performClick();
        waitForTitle(a, "孙悟空拜菩提祖师为师。");
        assertEquals("判断题", text(a, R.id.books_start_test_titletype_id));
        a.findViewById(R.id.books_start_test_error_id).performClick();
        a.findViewById(R.id.books_start_test_finish_id).performClick();
        waitForTitle(a, "孙悟空的兵器是_。");
        assertEquals("填空题", text(a, R.id.books_start_test_titletype_id));
        box(a, R.id.books_start_test_three_edit_item1).setText("金箍棒");
        a.findViewById(R.id.books_start_test_finish_id).performClick();
        waitForTitle(a, "唐僧骑的是一匹白_。");
        // the box is the same one: it starts empty, and typing here leaves the last answer alone
        assertEquals("", box(a, R.id.books_start_test_three_edit_item1).getText().toString());
        box(a, R.id.books_start_test_three_edit_item1).setText("马");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals(View.VISIBLE, a.findViewById(R.id.books_start_test_finish_id2).getVisibility());
        a.findViewById(R.id.books_start_test_finish_id2).performClick();
        // The result screen is opened but not waited on; each caller waits for what it checks.
        return open(BooksTestResult.class, nextStarted(a));
    }

    private static void waitForResult(BooksTestResult r) {
        // The grid adapter is set once the result has arrived, so its presence means the score
        // views are filled.
        waitFor(() -> ((RecyclerView) r.findViewById(R.id.books_test_result_rev_id)).getAdapter() != null);
    }

    @Test
    public void pickOneSeveralOrWholeBookAndPay() {
        // tapping chapter 2, then 3, then 3 again leaves chapter 2 chosen: that one is tested
        BooksTestList list = choose(1, false, 1, 2, 2);
        // The count is the number of questions in the chosen chapter: chapter 102 holds the four
        // questions takeChapter102 answers.
        assertEquals("4", text(list, R.id.books_test_list_count_id));
        Intent one = nextStarted(list);
        assertEquals(BooksStartTest.class.getName(), one.getComponent().getClassName());
        assertEquals(102, one.getIntExtra("directory_id", 0));
        // type tells the test screen the kind of choice: 1 for one chapter, 2 for several, 3 for
        // the whole book.
        assertEquals(1, one.getIntExtra("type", 0));
        assertEquals(1, one.getIntExtra("book_id", 0));
        // 100 minus the 8 that one chapter costs gives 92.
        assertEquals(92, backend.accounts.balance(PHONE));

        Intent some = nextStarted(choose(2, false, 0, 1));
        assertEquals(2, some.getIntExtra("type", 0));
        assertEquals(2, some.getIntExtra("book_id", 0));
        assertTrue(some.getIntExtra("bzw_num", 0) > 0);
        // Two chapters of book 2 cost 6 more: 92 - 6 = 86.
        assertEquals(86, backend.accounts.balance(PHONE));

        BooksTestList whole = choose(3, true);
        assertEquals("3", text(whole, R.id.books_test_list_count_id));
        Intent book = nextStarted(whole);
        assertEquals(3, book.getIntExtra("type", 0));
        assertEquals(3, book.getIntExtra("book_id", 0));
        assertEquals(3, book.getIntExtra("question_num", 0));
        // The whole of book 3 also costs 6: 86 - 6 = 80.
        assertEquals(80, backend.accounts.balance(PHONE));

        // The last money record is the whole-book purchase just made, with its amount of 6.
        AccountApi.MoneyRecord last = backend.accounts.records.get(backend.accounts.records.size() - 1);
        assertEquals(2, last.stu_status);
        assertEquals(2, last.state);
        assertEquals(6, last.money);

        // select-all, then taps uncheck chapter 1 and the two without questions: chapter 2 alone is tested
        BooksTestList rest = open(BooksTestList.class, new Intent().putExtra("book_id", 3));
        RecyclerView rv = rest.findViewById(R.id.books_test_rev_id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rest.findViewById(R.id.books_test_list_checkall_img).performClick();
        for (int t : new int[] {0, 2, 3}) row(rv, t).performClick();
        assertEquals("1", text(rest, R.id.books_test_list_count_id));
        // The row left checked still shows the checked image, so the row image follows the toggles
        // as well as the count.
        assertEquals(R.mipmap.books_test_list_check_yes, shadowOf(row(rv, 1).findViewById(R.id.books_test_list_item_img).getBackground()).getCreatedFromResId());
        rest.findViewById(R.id.books_test_list_starttest_id).performClick();
        Intent rest2 = nextStarted(rest);
        assertEquals(1, rest2.getIntExtra("type", 0));
        // Row 1 of book 3 is chapter 302, so one chapter chosen out of a select-all runs as a
        // one-chapter test.
        assertEquals(302, rest2.getIntExtra("directory_id", 0));
    }

    @Test
    public void oneChapterFromTheCheckInListThenMarkedTested() {
        // Records a check-in on chapter 102 for this phone, so the check-in list offers that
        // chapter's row a test button.
        backend.books.doCard(PHONE, 102, 21, 30);
        // Read first so the 8 charged can be checked as a difference.
        int before = backend.accounts.balance(PHONE);
        // Built directly rather than through open because the controller is needed later for pause
        // and resume.
        ActivityController<BooksDakaList> c = Robolectric.buildActivity(BooksDakaList.class,
                new Intent().putExtra("book_id", 1)).setup();
        started.add(c);
        BooksDakaList list = c.get();
        RecyclerView chapters = list.findViewById(R.id.books_daka_rev_id);
        // Waits for all three chapters of book 1 so row 1 is chapter 102.
        waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() == 3);
        TextView button = row(chapters, 1).findViewById(R.id.books_details_sureselect_id_item);
        assertEquals("去测试", button.getText().toString());
        button.performClick();
        // The cost toast shows the same 8 that is then taken from the balance.
        waitForToast("本次测试需要8");
        Intent test = nextStarted(list);
        assertEquals(102, test.getIntExtra("directory_id", 0));
        assertEquals(1, test.getIntExtra("type", 0));
        assertEquals(1, test.getIntExtra("book_id", 0));
        assertEquals(before - 8, backend.accounts.balance(PHONE));

        // hand it in with nothing answered: every question is wrong
        BooksStartTest a = open(BooksStartTest.class, test);
        waitForTitle(a, "孙悟空是从哪里出生的？");
        // Each page is passed without choosing anything, so nothing is recorded as an answer.
        a.findViewById(R.id.books_start_test_next_id).performClick();
        waitForTitle(a, "孙悟空拜菩提祖师为师。");
        a.findViewById(R.id.books_start_test_finish_id).performClick();
        waitForTitle(a, "孙悟空的兵器是_。");
        a.findViewById(R.id.books_start_test_finish_id).performClick();
        waitForTitle(a, "唐僧骑的是一匹白_。");
        a.findViewById(R.id.books_start_test_finish_id2).performClick();
        BooksTestResult r = open(BooksTestResult.class, nextStarted(a));
        waitForResult(r);
        // No question answered gives 0 of 4 right, shown as 0%.
        assertEquals("0%", text(r, R.id.books_test_result_surelv_id));

        // Cycling the list through pause and resume is what the test relies on to show the row's
        // new state after the test.
        c.pause().resume();
        waitFor(() -> "已测试".equals(text(row(chapters, 1), R.id.books_details_sureselect_id_item)));
        row(chapters, 1).findViewById(R.id.books_details_sureselect_id_item).performClick();
        // Once tested, pressing the button again only shows a toast; no test screen is expected.
        waitForToast("已测试");
    }

    @Test
    public void takeTheTestPageByPageAndSubmit() {
        BooksTestResult r = takeChapter102();
        waitForResult(r);
        // records.get(0) is the record this test just created.
        TestApi.TestRecord rec = backend.tests.records.get(0);
        assertEquals(4, rec.question_num);
        assertEquals(3, rec.right_num);
        assertEquals("A", rec.answers.get(0).answer);
        assertEquals("错", rec.answers.get(1).answer);
        // Fill-in answers are stored with a letter label before each blank, unlike choice and
        // true/false answers.
        assertEquals("A.金箍棒", rec.answers.get(2).answer);
        assertEquals("A.马", rec.answers.get(3).answer);
        // Chapter 102, just tested, and chapter 103, not taken, report different states.
        assertEquals(0, backend.tests.testState(PHONE, 102));
        assertEquals(1, backend.tests.testState(PHONE, 103));
    }

    @Test
    public void resultShowsScoreGridAndRewardAndShares() {
        BooksTestResult r = takeChapter102();
        // The reward of 3 shows as a toast and is added back to the balance checked below.
        waitForToast("本次测试奖励月饼3");
        assertEquals("4", text(r, R.id.books_test_result_count_id));
        // 3 right out of 4 gives 75%.
        assertEquals("75%", text(r, R.id.books_test_result_surelv_id));
        assertEquals("3", text(r, R.id.books_test_result_sure_id));
        assertEquals("1", text(r, R.id.books_test_result_error_id));
        // 65 s on the test's clock, plus what the replies' waits take under load
        String[] mmss = text(r, R.id.books_test_result_time_id).split(":");
        int spent = Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]);
        assertTrue("time spent " + spent, spent >= 65 && spent < 80);
        RecyclerView grid = r.findViewById(R.id.books_test_result_rev_id);
        assertEquals(4, grid.getAdapter().getItemCount());
        View wrong = row(grid, 1).findViewById(R.id.books_test_result_item);
        // Grid cells are numbered from 1, so row 1 is question 2, the true/false answered 错 and
        // marked wrong.
        assertEquals("2", ((TextView) wrong).getText().toString());
        assertEquals(R.drawable.testerror, shadowOf(wrong.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.testsure, shadowOf(row(grid, 0).findViewById(R.id.books_test_result_item).getBackground()).getCreatedFromResId());
        // 100, less the 8 for the test, plus the 3 reward: 95.
        assertEquals(100 - 8 + 3, backend.accounts.balance(PHONE));

        r.findViewById(R.id.books_test_result_share_id).performClick();
        waitForToast("分享成功");
    }

    @Test
    public void reviewOneQuestion() {
        BooksTestResult r = takeChapter102();
        waitForResult(r);
        RecyclerView grid = r.findViewById(R.id.books_test_result_rev_id);
        // Row 2 of the grid is the first fill-in question, answered 金箍棒.
        row(grid, 2).performClick();
        BooksTestResultQuery q = open(BooksTestResultQuery.class, nextStarted(r));
        waitFor(() -> "填空题".equals(text(q, R.id.books_test_result_query_titletype_id)));
        assertEquals("孙悟空的兵器是_。", text(q, R.id.books_test_result_query_title_id));
        assertEquals("金箍棒", text(q, R.id.books_test_result_query_suredaan2_id));
        // The stored answer is "A.金箍棒"; the review shows it without the label.
        assertEquals("金箍棒", text(q, R.id.books_test_result_query_three_edit_item));

        row(grid, 1).performClick();
        BooksTestResultQuery tf = open(BooksTestResultQuery.class, nextStarted(r));
        waitFor(() -> "判断题".equals(text(tf, R.id.books_test_result_query_titletype_id)));
        // The right answer of the true/false is shown as "A.正确".
        assertEquals("A.正确", text(tf, R.id.books_test_result_query_suredaan2_id));

        // three blanks: each right answer on its row, each own answer after its label
        TestApi.Question three = new TestApi.Question();
        three.question_id = 1008;
        three.topic = 33;
        three.title = "苹果、香蕉和橙子的英文是_、_、_。";
        three.answer.addAll(Arrays.asList("Apple", "Banana", "Orange"));
        // Added to the backend so the review screen can fetch it by question_id.
        backend.tests.questions.add(three);
        TestApi.Answer mine = new TestApi.Answer();
        mine.test_question_id = 99;
        mine.question_id = 1008;
        // Blanks are split by 丨 and each carries a letter label; a blank left empty holds 未作答.
        mine.answer = "A.Apple丨B.Banana丨C.未作答";
        backend.tests.records.get(0).answers.add(mine);
        // Opened directly with the ids the grid would pass, since this question is not part of the
        // test taken.
        BooksTestResultQuery q3 = open(BooksTestResultQuery.class, new Intent().putExtra("question_id", 1008).putExtra("test_question_id", 99));
        waitFor(() -> "填空题".equals(text(q3, R.id.books_test_result_query_titletype_id)));
        // The third right answer goes to its own row, the fourth answer view.
        assertEquals("Orange", text(q3, R.id.books_test_result_query_suredaan4_id));
        assertEquals("Apple", text(q3, R.id.books_test_result_query_three_edit_item));
        assertEquals("Banana", text(q3, R.id.books_test_result_query_three_edit_item3));
    }

    @Test
    public void historyListsTheTestAndOpensIt() {
        BooksTestResult r = takeChapter102();
        waitForResult(r);
        r.findViewById(R.id.books_test_result_history_id).performClick();
        TestHistory h = open(TestHistory.class, nextStarted(r));
        RecyclerView list = h.findViewById(R.id.test_history_rev_id);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("75%", text(first, R.id.test_history_surelv_id));
        // The time column shows the record's created value as stored.
        assertEquals(backend.tests.records.get(0).created, text(first, R.id.test_history_time_id));
        first.performClick();

        TestHistoryDetails d = open(TestHistoryDetails.class, nextStarted(h));
        RecyclerView grid = d.findViewById(R.id.test_history_details_rev_id);
        waitFor(() -> grid.getAdapter() != null);
        // The heading joins the book name and the chapter name.
        assertEquals("西游记 第二章", text(d, R.id.test_history_details_zhangjie_id));
        assertEquals("4", text(d, R.id.test_history_details_count_id));
        assertEquals("3", text(d, R.id.test_history_details_sure_id));
        assertEquals("1", text(d, R.id.test_history_details_error_id));
        row(grid, 0).performClick();
        Intent review = nextStarted(d);
        assertEquals(BooksTestResultQuery.class.getName(), review.getComponent().getClassName());
        // The first grid cell opens the review of question 1001, the first question of chapter
        // 102.
        assertEquals(1001, review.getIntExtra("question_id", 0));
    }

    @Test
    public void severalChaptersAndWholeBookTests() {
        // book 2, chapters 1 and 2: choice, fill-in (boxes made for the question), true/false
        BooksStartTest a = open(BooksStartTest.class, nextStarted(choose(2, false, 0, 1)));
        waitForTitle(a, "梁山好汉一共有多少位？");
        // Option 2 is the right choice on this page, since the test ends at 100%.
        pickOption(a, 2);
        a.findViewById(R.id.books_start_test_next_id).performClick();
        waitForTitle(a, "武松在景阳冈打死了一只_。");
        // The fill-in boxes for this question are added into the lay container; the first child is
        // its only blank.
        EditText blank = (EditText) ((LinearLayout) a.findViewById(R.id.lay)).getChildAt(0);
        blank.performClick();
        blank.setText("老虎");
        // back to the first question and on again: the answers given stay
        a.findViewById(R.id.books_start_test_top_id).performClick();
        waitForTitle(a, "梁山好汉一共有多少位？");
        a.findViewById(R.id.books_start_test_next_id).performClick();
        waitForTitle(a, "武松在景阳冈打死了一只_。");
        a.findViewById(R.id.books_start_test_finish_id).performClick();
        waitForTitle(a, "鲁智深倒拔垂杨柳。");
        // suer_id answers the true/false with 正确.
        a.findViewById(R.id.books_start_test_suer_id).performClick();
        a.findViewById(R.id.books_start_test_finish_id2).performClick();
        BooksTestResult r = open(BooksTestResult.class, nextStarted(a));
        waitForResult(r);
        assertEquals("100%", text(r, R.id.books_test_result_surelv_id));
        // Both chapters in the several-chapter test end in the same state as a tested single
        // chapter.
        assertEquals(0, backend.tests.testState(PHONE, 201));
        assertEquals(0, backend.tests.testState(PHONE, 202));

        // book 3 whole: true/false right, the fill-in (a title with digits: one blank) left empty, choice right
        backend.tests.questions.stream().filter(q -> q.question_id == 3002).findFirst().get().title = "诸葛亮用20条草船借_。";
        BooksStartTest b = open(BooksStartTest.class, nextStarted(choose(3, true)));
        waitForTitle(b, "桃园三结义的是刘备、关羽和张飞。");
        b.findViewById(R.id.books_start_test_suer_id).performClick();
        b.findViewById(R.id.books_start_test_next_id).performClick();
        waitForTitle(b, "诸葛亮用20条草船借_。");
        // This include is shown for the one-blank layout picked for the retitled question.
        assertEquals(View.VISIBLE, b.findViewById(R.id.books_start_text_include_id1).getVisibility());
        b.findViewById(R.id.books_start_test_finish_id).performClick();
        waitForTitle(b, "关羽的坐骑叫什么？");
        pickOption(b, 1);
        b.findViewById(R.id.books_start_test_finish_id2).performClick();
        BooksTestResult w = open(BooksTestResult.class, nextStarted(b));
        waitForResult(w);
        // 2 right out of 3 is 66.7%, shown rounded as 67%.
        assertEquals("67%", text(w, R.id.books_test_result_surelv_id));
        // The second record is the whole-book test; its fill-in, left empty, is stored as "A.未作答".
        assertEquals("A.未作答", backend.tests.records.get(1).answers.get(1).answer);
        row(w.findViewById(R.id.books_test_result_rev_id), 1).performClick();
        BooksTestResultQuery q = open(BooksTestResultQuery.class, nextStarted(w));
        waitFor(() -> "填空题".equals(text(q, R.id.books_test_result_query_titletype_id)));
        // The review shows the unanswered blank as 未作答 without the label.
        assertEquals("未作答", text(q, R.id.books_test_result_query_three_edit_item));
    }

    @Test
    public void refusals() {
        // nothing chosen
        choose(1, false);
        waitForToast("请选择章节");
        // a chapter without questions (alone it counts 0 questions: nothing chosen)
        choose(1, false, 1, 0);
        waitForToast("第一章没有测试题");
        // a chapter already tested
        TestApi.TestRecord done = new TestApi.TestRecord();
        done.student_phone = PHONE;
        done.directories.add(103);
        backend.tests.records.add(done);
        choose(1, false, 2);
        waitForToast("第三章已测试");
        // a balance too small: nothing is taken
        backend.accounts.spend(PHONE, 2, 95, "章节测试");
        BooksTestList poor = choose(1, false, 1);
        waitForToast("月饼不足，需要8个月饼");
        // The balance stays at 5, so the refusal takes nothing.
        assertEquals(5, backend.accounts.balance(PHONE));
        // No screen was started, since the refusal stops before BooksStartTest.
        assertNull(shadowOf(poor).getNextStartedActivity());
    }
}
