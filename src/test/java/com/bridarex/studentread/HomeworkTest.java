/*
 * Drives the homework screens under Robolectric against the Backend that StandIn.start returns,
 * checking visible text, list row counts and what the backend recorded. Each test opens an
 * activity, uses waitFor on text or row counts until its asynchronous replies have landed, clicks
 * a view, and follows the Intent that click started (via nextStarted) into the next screen. In
 * this way screens chain from the home banner or homework overview down to a check-in page.
 * Lifecycle calls such as pause().resume() make an earlier screen reload, so a test can see its
 * state change after a check-in. Backend fields such as homework.doCards and accounts.balance are
 * read directly to confirm what each click stored.
 */
package com.bridarex.studentread;

import static com.bridarex.studentread.StandIn.nextStarted;
import static com.bridarex.studentread.StandIn.text;
import static com.bridarex.studentread.StandIn.waitFor;
import static com.bridarex.studentread.StandIn.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bridarex.studentread.model.date.ZWCalendarView;
import com.bridarex.studentread.standin.Backend;
import com.bridarex.studentread.view.activity.BooksStartTest;
import com.bridarex.studentread.view.activity.ShowsActivity;
import com.bridarex.studentread.view.activity.TeacherBooksWork;
import com.bridarex.studentread.view.activity.TeacherBooksWorkDaka;
import com.bridarex.studentread.view.activity.TeacherBooksWorkSon;
import com.bridarex.studentread.view.activity.TeacherHolidayWork;
import com.bridarex.studentread.view.activity.TeacherHolidayWorkDaka;
import com.bridarex.studentread.view.activity.TeacherHolidayWorkSon;
import com.bridarex.studentread.view.activity.TeacherIdiomWork;
import com.bridarex.studentread.view.activity.TeacherIdiomWorkDaka;
import com.bridarex.studentread.view.activity.TeacherPoemWork;
import com.bridarex.studentread.view.activity.TeacherPoemWorkDaka;
import com.bridarex.studentread.view.activity.TeacherWork;
import com.bridarex.studentread.view.fragment.HomePage;
import com.bridarex.studentread.view.tablayout.Homepage_Tab_AbilityTest;
import com.stx.xhb.xbanner.XBanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The home banner, the homework calendar and each kind of homework. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {
    /**
     * The pupil signed in before every test; check-in intents pass it as student_phone and the
     * backend's balances and marks are looked up by it.
     */
    private static final String PHONE = "13800000001";
    private Backend backend;

    @Before
    public void setUp() {
        // A fresh Backend per test, so doCards, balances and homework lists start from the same
        // seed in each test and the tests' counts do not depend on their order.
        backend = StandIn.start();
        StandIn.signIn(PHONE);
        // the home tab's status is a sticky event: none is left from another test
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A row of a list as the adapter binds it. */
    @SuppressWarnings("unchecked")
    private static View row(Activity a, int listId, int position) {
        // Makes a new holder for each call instead of taking one from the laid-out list, so the
        // row reflects the adapter's data at the moment of the call. Callers re-fetch the row
        // after a reload, for example inside a waitFor, rather than keeping an old view.
        RecyclerView rv = a.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // The view type comes from the same position, so lists with several row layouts get the
        // right one.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A row bound into a holder that showed another row before, as scrolling reuses holders. */
    @SuppressWarnings("unchecked")
    private static View rebound(Activity a, int listId, int before, int position) {
        RecyclerView rv = a.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // The holder is created for the earlier position's type and bound twice, so anything the
        // first bind set and the second bind leaves unchanged (a done marker, a label,
        // clickability) shows up in the returned view.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(before));
        adapter.onBindViewHolder(holder, before);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static int rows(Activity a, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(listId)).getAdapter();
        // -1 when no adapter is set yet, so a wait for == 0 only passes once a reply has installed
        // an empty list, not before any reply.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static String unpadded(LocalDate d) {
        // Month and day are not zero-padded: the 5th day of the 3rd month gives "<year>-3-5",
        // where LocalDate.toString would give "<year>-03-05". This matches the date text the
        // screens show and the now_time extra.
        return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails on the started intent's target before building, so a click that opened the wrong
        // screen is reported here rather than as a missing view later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean shown(Activity a, int id) {
        // INVISIBLE and GONE both count as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps a day of the month the calendar shows. */
    private static void tapDay(ZWCalendarView calendar, LocalDate day) {
        // A cleared Calendar set to the 1st of the day's month, so DAY_OF_WEEK gives that weekday
        // with no leftover time fields.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonthValue() - 1, 1);
        // Cell index in a grid whose first column is Sunday. If the 1st is a Wednesday,
        // DAY_OF_WEEK is 4, so the offset is 3, and the 10th gets index 3 + 10 - 1 = 12, which is
        // column 12 % 7 = 5 and row 12 / 7 = 1.
        int index = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.getDayOfMonth() - 1;
        float density = calendar.getResources().getDisplayMetrics().density;
        // The weekday header is taken as 30dp high, but no more than a seventh of the view. At
        // xhdpi (density 2) and a height of 420px or more, that is 60px.
        float header = Math.min(30 * density, calendar.getHeight() / 7f);
        // The rest of the height is split into six week rows, the most a month can span.
        float rowHeight = (calendar.getHeight() - header) / 6;
        float cellWidth = calendar.getWidth() / 7f;
        // x and y are the centre of the cell, so small rounding in the view's own grid still lands
        // inside the right day.
        float x = cellWidth * (index % 7) + cellWidth / 2;
        float y = header + rowHeight * (index / 7) + rowHeight / 2;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make a tap; the view gets them directly,
        // with no gesture in between.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** TeacherWork, once its first counts have come. */
    private TeacherWork teacherWork(Intent intent) {
        TeacherWork w = open(TeacherWork.class, intent);
        // The books total is empty until the first counts reply has been shown, so callers can
        // read the counts as soon as this returns.
        waitFor(() -> !text(w, R.id.teacher_work_books_sum_id).isEmpty());
        return w;
    }

    /** TeacherWork as the reading-homework tab opens it (no "time"): today's homework. */
    private TeacherWork teacherWorkToday() {
        // An intent with no extras, so the screen falls back to today's homework.
        return teacherWork(new Intent(RuntimeEnvironment.getApplication(), TeacherWork.class));
    }

    @Test
    public void homeBannerFollowsTodayAndPastHomework() {
        String today = LocalDate.now().toString();
        // today only one chapter of 水浒传 is set
        backend.homework.homework.removeIf(h -> h.date.equals(today) && h.homework_id != 3);
        ActivityController<ShowsActivity> shows = Robolectric.buildActivity(ShowsActivity.class).setup();
        ShowsActivity a = shows.get();
        XBanner banner = a.findViewById(R.id.homepage_xbanner_id);
        // The banner's first child is the ViewPager that holds its pages; the test checks the page
        // count and clicks the pages through it.
        ViewPager bannerPages = (ViewPager) banner.getChildAt(0);
        // The status text appears once the home tab's homework reply has arrived, so the banner is
        // filled by then.
        waitFor(() -> "待完成".equals(text(a, R.id.homepage_tab_readcount_finish_id)));
        assertEquals(1, bannerPages.getAdapter().getCount());
        bannerPages.getChildAt(0).performClick();
        Intent work = nextStarted(a);
        assertEquals(TeacherWork.class.getName(), work.getComponent().getClassName());
        // No "time" extra means the banner page for today opens TeacherWork on today's date.
        assertNull(work.getStringExtra("time"));

        // the ability-test tab shows
        ViewPager tabs = a.findViewById(R.id.homepage_page_id);
        // Selects the third tab and runs the main looper so the fragment transaction completes and
        // the tab's fragment resumes before the checks.
        tabs.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("能力测试", tabs.getAdapter().getPageTitle(2));
        // The tab fragments live in HomePage's child fragment manager, so HomePage is found first
        // in the activity's manager.
        Fragment home = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomePage).findFirst().get();
        Fragment ability = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Homepage_Tab_AbilityTest).findFirst().get();
        assertTrue(ability.isResumed());
        assertNotNull(ability.getView());

        // the pupil reads the chapter: today's homework is done, the banner turns to the past day
        // whose homework is not done
        TeacherBooksWorkDaka daka = open(TeacherBooksWorkDaka.class, new Intent(a, TeacherBooksWorkDaka.class)
                .putExtra("homework_id", 3).putExtra("student_phone", PHONE).putExtra("book_desc", "第一章")
                .putExtra("start_page", 1).putExtra("end_page", 10));
        // The start field is filled once the page's history reply arrives; typing an end page
        // before that is refused, as pageCheckInRefusals shows.
        waitFor(() -> "1".equals(text(daka, R.id.teacher_books_work_daka_editstart_id)));
        ((EditText) daka.findViewById(R.id.teacher_books_work_daka_editend_id)).setText("10");
        daka.findViewById(R.id.teacher_books_work_daka_daka_id).performClick();
        waitFor(() -> rows(daka, R.id.teacher_books_work_daka_history_rev_id) == 1);

        // The old page view is kept so the wait below can tell when the banner has been rebuilt.
        View todayPage = bannerPages.getChildAt(0);
        // Pausing and resuming the home screen makes it fetch the homework again and rebuild the
        // banner.
        shows.pause().resume();
        // One page whose view differs from the old one: the banner now points at another day.
        waitFor(() -> bannerPages.getChildCount() == 1 && bannerPages.getChildAt(0) != todayPage);
        assertEquals("已完成", text(a, R.id.homepage_tab_readcount_finish_id));
        bannerPages.getChildAt(0).performClick();
        Intent past = nextStarted(a);
        // Two days ago is the day in the seed whose homework is unfinished; the page passes it,
        // zero-padded, as "time".
        String pastDay = LocalDate.now().minusDays(2).toString();
        assertEquals(pastDay, past.getStringExtra("time"));
        TeacherWork w = teacherWork(past);
        assertEquals(pastDay, text(w, R.id.teacher_work_datetext_id));
        // That day has one book and one unfinished poem, and its status reads not done.
        assertEquals("1", text(w, R.id.teacher_work_books_sum_id));
        assertEquals("1", text(w, R.id.teacher_work_poem_count_no_id));
        assertEquals("未完成", text(w, R.id.teacher_work_finish_id));

        // another day picked on the calendar is the day shown
        w.findViewById(R.id.teacher_work_rela2_id).performClick();
        // The calendar opens on the current month, so today can be tapped without paging.
        tapDay(w.findViewById(R.id.calendarView), LocalDate.now());
        // Today's poem total is 0 because only homework 3 was kept for today.
        waitFor(() -> "0".equals(text(w, R.id.teacher_work_poem_sum_id)));
        // After a calendar pick the date text is unpadded, though this screen was opened with a
        // zero-padded "time" extra.
        assertEquals(unpadded(LocalDate.now()), text(w, R.id.teacher_work_datetext_id));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")   // as the README's start renders a screen
    public void calendarShowsTodayMovesMonthAndPicksADay() {
        ShowsActivity shows = Robolectric.buildActivity(ShowsActivity.class).setup().get();
        // The teacher-homework row on the home tab opens TeacherWork.
        shows.findViewById(R.id.homepage_tab_readcount_teacher_id).performClick();
        TeacherWork w = teacherWork(nextStarted(shows));
        LocalDate today = LocalDate.now();
        assertEquals(unpadded(today), text(w, R.id.teacher_work_datetext_id));
        // Today's seed: three books (all unfinished), one holiday book, two poems and two
        // unfinished idioms.
        assertEquals("3", text(w, R.id.teacher_work_books_sum_id));
        assertEquals("3", text(w, R.id.teacher_work_book_count_no_id));
        assertEquals("1", text(w, R.id.teacher_work_holiday_sum_id));
        assertEquals("2", text(w, R.id.teacher_work_poem_sum_id));
        assertEquals("2", text(w, R.id.teacher_work_idiom_count_no_id));
        // Book deadlines fall two days out and the holiday deadline seven days out, both at 18:00,
        // in zero-padded form.
        assertEquals(today.plusDays(2) + " 18:00", text(w, R.id.teacher_work_books_time_id));
        assertEquals(today.plusDays(7) + " 18:00", text(w, R.id.teacher_work_holiday_time_id));
        // Running the looper for 100ms lets a layout pass run, so getLineCount reflects the real
        // text width and not an unmeasured view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // a layout pass
        assertEquals(1, ((TextView) w.findViewById(R.id.teacher_work_books_time_id)).getLineCount());   // the deadline on one line
        assertEquals("未完成", text(w, R.id.teacher_work_finish_id));
        assertTrue(shown(w, R.id.teacher_work_book_line_no_id));

        // open the calendar, page a month on and back, pick the day two days ago
        w.findViewById(R.id.teacher_work_rela2_id).performClick();
        ZWCalendarView calendar = w.findViewById(R.id.calendarView);
        assertTrue(shown(w, R.id.calendarView));
        // Paging forward one month changes the title to "<year> 年 <month> 月", with the month
        // unpadded.
        w.findViewById(R.id.calendar_next).performClick();
        LocalDate next = today.plusMonths(1);
        assertEquals(next.getYear() + " 年 " + next.getMonthValue() + " 月", text(w, R.id.tv_calendar_show));
        w.findViewById(R.id.calendar_previous).performClick();
        LocalDate day = today.minusDays(2);
        // When today is the 1st or 2nd, two days ago falls in the previous month, so the calendar
        // is paged back once more. For example, on the 1st the day is the previous month's
        // second-to-last day.
        if (day.getMonthValue() != today.getMonthValue()) w.findViewById(R.id.calendar_previous).performClick();
        assertEquals(day.getYear() + " 年 " + day.getMonthValue() + " 月", text(w, R.id.tv_calendar_show));
        tapDay(calendar, day);
        // That day has one book, so the books total turning to 1 shows the pick has been loaded.
        waitFor(() -> "1".equals(text(w, R.id.teacher_work_books_sum_id)));
        assertEquals(unpadded(day), text(w, R.id.teacher_work_datetext_id));
        assertEquals("1", text(w, R.id.teacher_work_idiom_sum_id));
        assertTrue(shown(w, R.id.teacher_work_zuoye_id2));
        // Picking a day hides the calendar again and shows the homework panel.
        assertFalse(shown(w, R.id.calendarView));
    }

    @Test
    public void bookHomeworkChapterCheckIns() {
        TeacherWork w = teacherWorkToday();
        w.findViewById(R.id.teacher_work_booksrela_id).performClick();
        Intent booksIntent = nextStarted(w);
        // The books row passes the shown date as now_time, in unpadded form.
        assertEquals(unpadded(LocalDate.now()), booksIntent.getStringExtra("now_time"));
        TeacherBooksWork books = open(TeacherBooksWork.class, booksIntent);
        // Two books are due today.
        waitFor(() -> rows(books, R.id.teacher_books_work_rev_id) == 2);
        View first = row(books, R.id.teacher_books_work_rev_id, 0);
        assertEquals("西游记", text(first, R.id.teacher_books_work_text_item));
        // The first book's not-done marker is visible because none of its chapters is read yet.
        assertEquals(View.VISIBLE, first.findViewById(R.id.teacher_books_work_no_item).getVisibility());
        first.performClick();

        // The controller is kept so the chapter list can later be paused and resumed to reload.
        ActivityController<TeacherBooksWorkSon> sonController = Robolectric.buildActivity(TeacherBooksWorkSon.class, nextStarted(books)).setup();
        TeacherBooksWorkSon son = sonController.get();
        waitFor(() -> rows(son, R.id.teacher_books_work_son_rev_id) == 2);
        // The second chapter starts at page 21 and still offers a check-in.
        View chapter = row(son, R.id.teacher_books_work_son_rev_id, 1);
        assertEquals("第二章", text(chapter, R.id.teacher_books_work_text_item));
        assertEquals("21", text(chapter, R.id.teacher_books_work_startpage_item));
        assertEquals("去打卡", text(chapter, R.id.teacher_books_work_daka_item));
        chapter.performClick();

        TeacherBooksWorkDaka daka = open(TeacherBooksWorkDaka.class, nextStarted(son));
        // The start field takes the chapter's start page, 21, once the history reply has come.
        waitFor(() -> "21".equals(text(daka, R.id.teacher_books_work_daka_editstart_id)));
        EditText end = daka.findViewById(R.id.teacher_books_work_daka_editend_id);
        end.setText("25");
        daka.findViewById(R.id.teacher_books_work_daka_daka_id).performClick();
        // After reading 21 to 25, the next start is the page after the last one read, 26.
        waitFor(() -> "26".equals(text(daka, R.id.teacher_books_work_daka_editstart_id)));
        assertEquals(1, rows(daka, R.id.teacher_books_work_daka_history_rev_id));
        end.setText("30");
        daka.findViewById(R.id.teacher_books_work_daka_daka_id).performClick();
        waitFor(() -> rows(daka, R.id.teacher_books_work_daka_history_rev_id) == 2);
        // History is newest first: row 0 is the second check-in, pages 26 to 30.
        View newest = row(daka, R.id.teacher_books_work_daka_history_rev_id, 0);
        assertEquals("26", text(newest, R.id.bookshistory_starst_item));
        assertEquals("30", text(newest, R.id.bookshistory_end_item));
        // Reaching the chapter's last page hides the check-in button and shows the done panel.
        assertTrue(shown(daka, R.id.teacher_books_work_daka_rela_id2));
        assertFalse(shown(daka, R.id.teacher_books_work_daka_daka_id));
        assertEquals(2, backend.homework.doCards.size());
        // Two check-ins took the balance from 100 to 104, 2 each, the same step as the
        // single-check-in tests' 102.
        assertEquals(104, backend.accounts.balance(PHONE));

        // back on the chapters the chapter is read and its test is offered
        sonController.pause().resume();
        // row() is called again inside the wait because each call binds afresh; the label turns to
        // the test offer once the reload shows the chapter as read.
        waitFor(() -> "去测试".equals(text(row(son, R.id.teacher_books_work_son_rev_id, 1), R.id.teacher_books_work_daka_item)));
        row(son, R.id.teacher_books_work_son_rev_id, 1).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirms the dialog the read chapter's row shows before the test starts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent test = nextStarted(son);
        // The test intent names chapter 102 of book 1.
        assertEquals(102, test.getIntExtra("directory_id", 0));
        assertEquals(1, test.getIntExtra("book_id", 0));
        // Only lower, not an exact amount: starting the test takes from the balance.
        assertTrue(backend.accounts.balance(PHONE) < 104);
        BooksStartTest start = open(BooksStartTest.class, test);
        // The first question the backend holds for chapter 102 must become the test screen's
        // title.
        String question = backend.tests.chapterQuestions(102).get(0).title;
        waitFor(() -> question.equals(text(start, R.id.books_start_test_title_id)));
    }

    @Test
    public void holidayHomeworkReadChapterByChapter() {
        // Built with no extras, so TeacherWork shows today.
        ActivityController<TeacherWork> work = Robolectric.buildActivity(TeacherWork.class).setup();
        TeacherWork w = work.get();
        waitFor(() -> "1".equals(text(w, R.id.teacher_work_holiday_sum_id)));
        w.findViewById(R.id.teacher_work_bookdaterela_id).performClick();
        ActivityController<TeacherHolidayWork> listController = Robolectric.buildActivity(TeacherHolidayWork.class, nextStarted(w)).setup();
        TeacherHolidayWork list = listController.get();
        // Today's holiday homework has one book with three chapters.
        waitFor(() -> rows(list, R.id.teacher_holiday_work_rev_id) == 1);
        View book = row(list, R.id.teacher_holiday_work_rev_id, 0);
        assertEquals("安徒生童话", text(book, R.id.teacher_holiday_work_text_item));
        assertEquals(View.VISIBLE, book.findViewById(R.id.teacher_holiday_work_no_item).getVisibility());
        book.performClick();

        ActivityController<TeacherHolidayWorkSon> sonController = Robolectric.buildActivity(TeacherHolidayWorkSon.class, nextStarted(list)).setup();
        TeacherHolidayWorkSon son = sonController.get();
        waitFor(() -> rows(son, R.id.teacher_holiday_work_son_rev_id) == 3);
        for (int i = 0; i < 3; i++) {
            if (i == 1) {   // back on the chapters, the read one's holder reused for the next shows it unread
                sonController.pause().resume();
                // The wait is on row 0 leaving the unread label; then a holder bound to row 0 and
                // rebound to row 1 must show the unread label again.
                waitFor(() -> !"打卡".equals(text(row(son, R.id.teacher_holiday_work_son_rev_id, 0), R.id.teacher_holiday_work_daka_item)));
                assertEquals("打卡", text(rebound(son, R.id.teacher_holiday_work_son_rev_id, 0, 1), R.id.teacher_holiday_work_daka_item));
            }
            row(son, R.id.teacher_holiday_work_son_rev_id, i).performClick();
            TeacherHolidayWorkDaka daka = open(TeacherHolidayWorkDaka.class, nextStarted(son));
            // The chapter's own start and end labels are read, and the end label is typed as the
            // end page, so each loop reads one whole chapter in one check-in.
            String start = text(daka, R.id.teacher_holiday_work_daka_start_id);
            // The start field matches the start label once the history reply has filled it.
            waitFor(() -> start.equals(text(daka, R.id.teacher_holiday_work_daka_editstart_id)));
            ((EditText) daka.findViewById(R.id.teacher_holiday_work_daka_editend_id)).setText(text(daka, R.id.teacher_holiday_work_daka_end_id));
            daka.findViewById(R.id.teacher_holiday_work_daka_daka_id).performClick();
            waitFor(() -> rows(daka, R.id.teacher_holiday_work_daka_history_rev_id) == 1);
            assertTrue(shown(daka, R.id.teacher_holiday_work_daka_rela_id2));
        }
        // Three check-ins recorded both as homework cards and as book cards, and the balance rose
        // by 2 each to 106.
        assertEquals(3, backend.homework.doCards.size());
        assertEquals(3, backend.books.doCards.size());
        assertEquals(106, backend.accounts.balance(PHONE));

        // every chapter is read: the book and the day's holiday homework are done
        listController.pause().resume();
        // The book's done marker shows once every chapter is read.
        waitFor(() -> row(list, R.id.teacher_holiday_work_rev_id, 0).findViewById(R.id.teacher_holiday_work_yes_item).getVisibility() == View.VISIBLE);
        // A full stop and restart, since TeacherWork reloads its counts on the way back.
        work.pause().stop().restart().start().resume();
        waitFor(() -> shown(w, R.id.teacher_work_holiday_text_yes_id));
        // With the holiday homework done, its unfinished line is hidden.
        assertFalse(shown(w, R.id.teacher_work_holiday_line_no_id));
    }

    @Test
    public void poemHomeworkCheckInOnce() {
        TeacherWork w = teacherWorkToday();
        w.findViewById(R.id.teacher_work_poemsrela_id).performClick();
        ActivityController<TeacherPoemWork> listController = Robolectric.buildActivity(TeacherPoemWork.class, nextStarted(w)).setup();
        TeacherPoemWork list = listController.get();
        waitFor(() -> rows(list, R.id.teacher_poem_work_rev_id) == 2);
        View poem = row(list, R.id.teacher_poem_work_rev_id, 0);
        assertEquals("静夜思", text(poem, R.id.teacher_poem_work_text_item));
        assertEquals("李白", text(poem, R.id.teacher_poem_work_auther_item));
        poem.performClick();

        // Registers the recitation URL with ShadowMediaPlayer as a 30000ms clip with no
        // preparation delay, so the player can be prepared and played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "mp3/1.mp3"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Each MediaPlayer the app creates is collected in order, so the test can count players
        // and check the state of earlier ones.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(p));
        ActivityController<TeacherPoemWorkDaka> dakaController = Robolectric.buildActivity(TeacherPoemWorkDaka.class, nextStarted(list)).setup();
        TeacherPoemWorkDaka daka = dakaController.get();
        waitFor(() -> "静夜思".equals(text(daka, R.id.teacher_poem_work_daka_title_id)));
        // Opening the page creates exactly one player.
        assertEquals(1, players.size());
        // the text tab again while the recitation plays: the new player replaces the old one
        daka.findViewById(R.id.teacher_poem_work_daka_langdu_id).performClick();
        daka.findViewById(R.id.teacher_poem_work_daka_zhengwen_id).performClick();
        waitFor(() -> players.size() == 2);
        // The first player has reached END, so it was released when the new one was made.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        daka.findViewById(R.id.teacher_poem_work_daka_langdu_id).performClick();
        // A single tap plays the new player straight away.
        assertTrue(players.get(1).isPlaying());
        daka.findViewById(R.id.teacher_poem_work_daka_daka_id).performClick();
        waitFor(() -> backend.homework.doCards.size() == 1);
        assertEquals(102, backend.accounts.balance(PHONE));
        // markPoem returns false because the check-in already marked poem 1 for this pupil.
        assertFalse(backend.poems.markPoem(PHONE, 1));

        // a repeated check-in is refused, on the poem and on the list
        daka.findViewById(R.id.teacher_poem_work_daka_daka_id).performClick();
        waitForToast("已打卡，不能重复打卡");
        assertEquals(102, backend.accounts.balance(PHONE));
        dakaController.pause().stop().destroy();
        // Destroying the page releases the player that was still playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        listController.pause().resume();
        // After the reload the poem's row reads checked in.
        waitFor(() -> "已打卡".equals(text(row(list, R.id.teacher_poem_work_rev_id, 0), R.id.teacher_poem_work_daka_item)));
        View done = row(list, R.id.teacher_poem_work_rev_id, 0);
        assertEquals(View.VISIBLE, done.findViewById(R.id.teacher_poem_work_yes_item).getVisibility());
        // Clears the earlier identical toast so the next wait cannot pass on it.
        ShadowToast.reset();
        done.findViewById(R.id.teacher_poem_work_daka_item).performClick();
        waitForToast("已打卡，不能重复打卡");
        assertEquals(1, backend.homework.doCards.size());
        // A holder bound to the checked-in row, then to row 1, must show the plain label and not
        // be clickable.
        View reused = rebound(list, R.id.teacher_poem_work_rev_id, 0, 1);
        assertEquals("打卡", text(reused, R.id.teacher_poem_work_daka_item));
        assertFalse(reused.findViewById(R.id.teacher_poem_work_daka_item).isClickable());
    }

    @Test
    public void idiomHomeworkCheckInAndCounts() {
        ActivityController<TeacherWork> work = Robolectric.buildActivity(TeacherWork.class).setup();
        TeacherWork w = work.get();
        // Two idioms are unfinished today.
        waitFor(() -> "2".equals(text(w, R.id.teacher_work_idiom_count_no_id)));
        w.findViewById(R.id.teacher_work_idiomsrela_id).performClick();
        ActivityController<TeacherIdiomWork> listController = Robolectric.buildActivity(TeacherIdiomWork.class, nextStarted(w)).setup();
        TeacherIdiomWork list = listController.get();
        waitFor(() -> rows(list, R.id.teacher_idiom_work_rev_id) == 2);
        // The second idiom row is the one checked in here.
        View idiom = row(list, R.id.teacher_idiom_work_rev_id, 1);
        assertEquals("守株待兔", text(idiom, R.id.teacher_idiom_work_text_item));
        idiom.performClick();

        TeacherIdiomWorkDaka daka = open(TeacherIdiomWorkDaka.class, nextStarted(list));
        waitFor(() -> "守株待兔".equals(text(daka, R.id.teacher_idiom_work_daka_ciyu_id)));
        daka.findViewById(R.id.teacher_idiom_work_daka_daka_id).performClick();
        waitFor(() -> backend.homework.doCards.size() == 1);
        // The card is recorded under homework 8, the homework of that idiom.
        assertEquals(8, backend.homework.doCards.get(0).homework_id);
        assertEquals(102, backend.accounts.balance(PHONE));
        // markIdiom returns false because idiom 2 is already marked for this pupil.
        assertFalse(backend.poems.markIdiom(PHONE, 2));
        listController.pause().resume();
        waitFor(() -> "已打卡".equals(text(row(list, R.id.teacher_idiom_work_rev_id, 1), R.id.teacher_idiom_work_daka_item)));
        // A holder bound to the checked-in row 1, then rebound to row 0, must show the plain label
        // and not be clickable.
        View reused = rebound(list, R.id.teacher_idiom_work_rev_id, 1, 0);
        assertEquals("打卡", text(reused, R.id.teacher_idiom_work_daka_item));
        assertFalse(reused.findViewById(R.id.teacher_idiom_work_daka_item).isClickable());

        work.pause().stop().restart().start().resume();
        // After a restart the unfinished count drops from 2 to 1, while the total stays 2.
        waitFor(() -> "1".equals(text(w, R.id.teacher_work_idiom_count_no_id)));
        assertEquals("2", text(w, R.id.teacher_work_idiom_sum_id));
    }

    @Test
    public void pageCheckInRefusals() {
        // Homework 1's chapter covers pages 1 to 20.
        TeacherBooksWorkDaka daka = open(TeacherBooksWorkDaka.class, new Intent(RuntimeEnvironment.getApplication(), TeacherBooksWorkDaka.class)
                .putExtra("homework_id", 1).putExtra("student_phone", PHONE).putExtra("book_desc", "第一章")
                .putExtra("start_page", 1).putExtra("end_page", 20));
        waitFor(() -> "1".equals(text(daka, R.id.teacher_books_work_daka_editstart_id)));
        EditText end = daka.findViewById(R.id.teacher_books_work_daka_editend_id);
        View button = daka.findViewById(R.id.teacher_books_work_daka_daka_id);
        // No end page typed yet gives the empty-page toast.
        button.performClick();
        waitForToast("页码不能为空");
        // 21 is past the chapter's last page, 20.
        end.setText("21");
        button.performClick();
        waitForToast("您输入的页码有误");
        // The same toast text comes again, so the earlier one is cleared first.
        ShadowToast.reset();
        // 0 is below the start page, 1.
        end.setText("0");
        button.performClick();
        waitForToast("您输入的页码有误");

        // a book's and a holiday chapter's page before the history has filled the start page
        StandIn.offline();
        TeacherBooksWorkDaka early = open(TeacherBooksWorkDaka.class, new Intent(RuntimeEnvironment.getApplication(), TeacherBooksWorkDaka.class)
                .putExtra("homework_id", 1).putExtra("student_phone", PHONE).putExtra("book_desc", "第一章")
                .putExtra("start_page", 1).putExtra("end_page", 20));
        TeacherHolidayWorkDaka holiday = open(TeacherHolidayWorkDaka.class, new Intent(RuntimeEnvironment.getApplication(), TeacherHolidayWorkDaka.class)
                .putExtra("homework_id", 4).putExtra("student_phone", PHONE).putExtra("book_id", 5).putExtra("directory_id", 501)
                .putExtra("book_desc", "第一章").putExtra("start_page", 1).putExtra("end_page", 10));
        // Back online before the clicks, so a refusal comes from the empty start field and not
        // from a failed request.
        StandIn.online();
        ((EditText) early.findViewById(R.id.teacher_books_work_daka_editend_id)).setText("5");
        ShadowToast.reset();
        early.findViewById(R.id.teacher_books_work_daka_daka_id).performClick();
        waitForToast("您输入的页码有误");
        ((EditText) holiday.findViewById(R.id.teacher_holiday_work_daka_editend_id)).setText("5");
        ShadowToast.reset();
        holiday.findViewById(R.id.teacher_holiday_work_daka_daka_id).performClick();
        waitForToast("您输入的页码有误");
        // Runs any pending work, so a check-in sent despite the toasts would have reached the
        // backend before the next check.
        shadowOf(Looper.getMainLooper()).idle();
        // None of the refused attempts stored a card.
        assertTrue(backend.homework.doCards.isEmpty());
    }

    @Test
    public void dayWithNoHomework() {
        TeacherWork w = teacherWorkToday();
        w.findViewById(R.id.teacher_work_rela2_id).performClick();
        // The first day of the previous month, one paging back from the calendar's current month,
        // has no homework in the seed.
        LocalDate day = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        w.findViewById(R.id.calendar_previous).performClick();
        tapDay(w.findViewById(R.id.calendarView), day);
        // A books total of 0 marks that day's load.
        waitFor(() -> "0".equals(text(w, R.id.teacher_work_books_sum_id)));
        assertEquals("未布置", text(w, R.id.teacher_work_finish_id));
        // The day shows the not-set status and the empty-homework panel.
        assertTrue(shown(w, R.id.teacher_work_zuoye_id));
        for (int id : new int[]{R.id.teacher_work_booksrela_id, R.id.teacher_work_bookdaterela_id, R.id.teacher_work_poemsrela_id, R.id.teacher_work_idiomsrela_id}) {
            ShadowToast.reset();
            w.findViewById(id).performClick();
            waitForToast("今天没有作业哦");
            // None of the four rows starts an activity on a day with no homework.
            assertNull(shadowOf(w).getNextStartedActivity());
        }
    }
}
