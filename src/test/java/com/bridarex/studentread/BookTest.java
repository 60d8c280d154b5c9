/*
 * Robolectric tests for the reading screens: main tabs, home book lists, the books tab, search,
 * details, the bookshelf and page-range check-ins. All run against the Backend from
 * StandIn.start(), with PHONE signed in before each test. Lists are read through their adapters,
 * because row() creates and binds a holder for any position, including rows off screen. Paging and
 * refresh use real scrolls and touch drags after a fixed 480 × 200 layout. StandIn.failsOffline
 * wraps actions that must report a network failure, and waitFor polls because replies arrive
 * asynchronously.
 */
package com.bridarex.studentread;

import static com.bridarex.studentread.StandIn.nextStarted;
import static com.bridarex.studentread.StandIn.text;
import static com.bridarex.studentread.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bridarex.studentread.standin.Backend;
import com.google.android.material.tabs.TabLayout;
import com.bridarex.studentread.view.activity.BooksDakaList;
import com.bridarex.studentread.view.activity.BooksDakaPage;
import com.bridarex.studentread.view.activity.BooksDetails;
import com.bridarex.studentread.view.activity.BooksSearch;
import com.bridarex.studentread.view.activity.ClassBooks;
import com.bridarex.studentread.view.activity.My_Booksrack;
import com.bridarex.studentread.view.activity.PassdateBooks;
import com.bridarex.studentread.view.activity.SchoolBooks;
import com.bridarex.studentread.view.activity.SearchBooks;
import com.bridarex.studentread.view.activity.SemesterBooks;
import com.bridarex.studentread.view.activity.ShowsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Main tabs, home book lists, books tab, search, details, bookshelf, reading check-in. */
@RunWith(RobolectricTestRunner.class)
public class BookTest {
    private static final String PHONE = "13800000001";
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.start();
        StandIn.signIn(PHONE);
    }

    /** A view of a tab's page, once the pager has made the page. */
    private static <T extends View> T find(Activity a, int id) {
        // Polls until the view exists, then looks it up again to return it as the caller's type.
        waitFor(() -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    private static int count(RecyclerView rv) {
        // Returns zero while no adapter is set, so waits can begin before the first reply arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Row i of a list, created and bound by its adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        // Creating and binding directly works for any position, unlike getChildAt, which only sees
        // rows currently laid out.
        RecyclerView.ViewHolder h = a.onCreateViewHolder(rv, a.getItemViewType(i));
        a.onBindViewHolder(h, i);
        return h.itemView;
    }

    private static void layout(View v) {
        // A fixed 480 × 200 size gives the list a small viewport, so a large scroll runs it to its
        // last row.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 200);
    }

    /** Scrolls to the list's end, as a user does to load more. */
    private static void scrollToEnd(RecyclerView rv) {
        layout(rv);
        // 100000 px is more than any list here holds, so the scroll stops at the end.
        rv.scrollBy(0, 100000);
    }

    /** Scrolls to the end with no network: the failed load-more says so; then back to the top. */
    private static void scrollToEndOffline(RecyclerView rv) {
        StandIn.failsOffline(() -> scrollToEnd(rv));
        // Returning to the top lets the following scrollToEnd cross the end again.
        rv.scrollToPosition(0);
    }

    /** Pulls the list down from its top, as a user does to refresh. */
    private static void pullDown(RecyclerView rv) {
        rv.scrollToPosition(0);
        layout(rv);
        // The down at y 10, the move to y 400 and the up, 10 ms apart, form a 390 px downward drag
        // starting at the top of the list.
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    private static Set<String> names(RecyclerView rv, int nameId) {
        Set<String> names = new HashSet<>();
        // A set, so repeated names collapse; comparing its size with the count shows that paged
        // items do not repeat.
        for (int i = 0; i < count(rv); i++) names.add(text(row(rv, i), nameId));
        return names;
    }

    /** Clicks and waits for the toast that the click shows (other replies may toast too). */
    private static void clickForToast(View v, String toast) {
        // Resetting first keeps a toast shown earlier from satisfying the wait.
        ShadowToast.reset();
        v.performClick();
        waitFor(() -> ShadowToast.showedToast(toast));
    }

    private static void pressBack(Activity a) {
        // Sends both down and up, as a real key press does.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Stops System.exit, which the main tabs call to leave, from ending the test run. */
    private static class NoExit extends SecurityManager {
        /**
         * Permission checks are left empty, so installing this manager blocks nothing but exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // Turning exit into an exception lets the test catch it and read the status.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void mainTabsSwitchAndBackTwiceLeaves() {
        ActivityController<ShowsActivity> c = Robolectric.buildActivity(ShowsActivity.class).setup();
        c.recreate();   // as after a rotation: the three tabs come back once
        ShowsActivity a = c.get();
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.frag_id)).getChildCount());
        // One view from each tab stands for that tab; isShown is true only when the view and all
        // its ancestors are visible.
        View home = a.findViewById(R.id.homepage_page_id);
        View books = a.findViewById(R.id.operation_page_id);
        View me = a.findViewById(R.id.my_edit_img_id);
        assertTrue(home.isShown());
        assertFalse(books.isShown() || me.isShown());

        a.findViewById(R.id.button2_id).performClick();
        waitFor(() -> books.isShown() && !home.isShown() && !me.isShown());
        a.findViewById(R.id.button3_id).performClick();
        waitFor(() -> me.isShown() && !books.isShown() && !home.isShown());
        a.findViewById(R.id.button1_id).performClick();
        waitFor(() -> home.isShown() && !books.isShown() && !me.isShown());

        // the home tab's own tabs: reading homework, book lists, ability test
        ViewPager pager = (ViewPager) home;
        // The pager moves to page 2, then back to page 1, where the book-list RecyclerView must be
        // shown.
        pager.setCurrentItem(2);
        waitFor(() -> pager.getCurrentItem() == 2);
        pager.setCurrentItem(1);
        waitFor(() -> find(a, R.id.homepage_tab_readbooks_rev_id).isShown());

        // The first Back only shows a toast, and the activity stays open.
        ShadowToast.reset();
        pressBack(a);
        waitFor(() -> ShadowToast.showedToast("再按一次退出"));
        assertFalse(a.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The previous security manager is restored in finally, so later tests run without NoExit.
        System.setSecurityManager(new NoExit());
        try {
            pressBack(a);
            fail("the second Back leaves the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The activity is already finishing when exit throws, so finish was called before
        // System.exit.
        assertTrue(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")   // as the README's start renders a screen
    public void homeListsOpenClassBooksPagedOnceAndRefreshed() {
        ShowsActivity a = Robolectric.buildActivity(ShowsActivity.class).setup().get();
        RecyclerView home = find(a, R.id.homepage_tab_readbooks_rev_id);
        // Four lists (class, school, semester and past), each row showing its title and first
        // book.
        waitFor(() -> count(home) == 4);
        String[] titles = {"班级书单", "学校书单", "学期书单", "往期书单"};
        String[] first = {"西游记", "伊索寓言", "尼尔斯骑鹅旅行记", "稻草人"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], text(row(home, i), R.id.homepage_title_text_id1));
            assertEquals(first[i], text(row(home, i), R.id.homepage_tab_recombooks_item_name));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // a layout pass: the title not cut
        assertEquals(1, ((TextView) home.getChildAt(0).findViewById(R.id.homepage_tab_recombooks_item_name)).getLineCount());
        // The first row's area opens ClassBooks, and its intent is reused to build that screen.
        row(home, 0).findViewById(R.id.homepage_rela_id).performClick();
        Intent next = nextStarted(a);
        assertEquals(ClassBooks.class.getName(), next.getComponent().getClassName());

        ClassBooks list = Robolectric.buildActivity(ClassBooks.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.class_books_rev_id);
        // The first page holds 10 books. An offline load-more keeps 10, the next load-more adds 5
        // to reach 15, and all 15 are distinct.
        waitFor(() -> count(rv) == 10);
        scrollToEndOffline(rv);
        scrollToEnd(rv);
        waitFor(() -> count(rv) == 15);
        assertEquals(15, names(rv, R.id.homepage_tab_recombooks_item_name).size());
        // A refresh that fails offline is followed by one that works, which resets the list to the
        // first 10 books, starting at 西游记.
        StandIn.failsOffline(() -> pullDown(rv));
        pullDown(rv);
        waitFor(() -> count(rv) == 10);
        assertEquals("西游记", text(row(rv, 0), R.id.homepage_tab_recombooks_item_name));

        // the other three lists opened with no network: the failure says so
        for (Class<? extends Activity> other : List.of(SchoolBooks.class, SemesterBooks.class, PassdateBooks.class)) {
            // Each list screen is started offline and must report the failure.
            StandIn.failsOffline(() -> Robolectric.buildActivity(other).setup());
        }
    }

    @Test
    public void booksTabShowsRecommendedPagedAndBooksBeingRead() {
        // One check-in is recorded for PHONE before the screen opens, so the being-read list has
        // one book.
        backend.books.doCard(PHONE, 101, 1, 10);
        ShowsActivity a = Robolectric.buildActivity(ShowsActivity.class).setup().get();
        a.findViewById(R.id.button2_id).performClick();
        RecyclerView recom = find(a, R.id.operation_tab_recombooks_rev_id);
        // Recommended books page 15 at a time: an offline load-more keeps 15, and the next one
        // brings 30, all distinct.
        waitFor(() -> count(recom) == 15);
        scrollToEndOffline(recom);
        scrollToEnd(recom);
        waitFor(() -> count(recom) == 30);
        assertEquals(30, names(recom, R.id.study_recombooks_name_item).size());

        ((TabLayout) a.findViewById(R.id.operation_tablayout_id)).getTabAt(1).select();
        RecyclerView read = find(a, R.id.operation_tab_readbooks_rev_id);
        waitFor(() -> count(read) == 1);
        assertEquals("西游记", text(row(read, 0), R.id.study_recombooks_name_item));
        // The single book being read shows 西游记 at 22%.
        assertEquals("22%", text(row(read, 0), R.id.study_recombooks_progress_text_item));
    }

    @Test
    public void searchByTitleAndAuthorPickOpensDetailsAndShelvesTheBook() {
        ShowsActivity home = Robolectric.buildActivity(ShowsActivity.class).setup().get();
        home.findViewById(R.id.select_school_edit_id).performClick();
        ActivityController<BooksSearch> c = Robolectric.buildActivity(BooksSearch.class, nextStarted(home)).setup();
        BooksSearch a = c.get();
        RecyclerView hot = a.findViewById(R.id.books_search_rev_id);
        RecyclerView history = a.findViewById(R.id.books_search_historyrev_id);
        RecyclerView found = a.findViewById(R.id.books_searchedit_rev_id);
        // Three hot searches appear, and the history starts empty.
        waitFor(() -> count(hot) == 3);
        assertEquals("西游记", text(row(hot, 0), R.id.poem_hot_search_adapter_item_text));
        assertEquals(0, count(history));

        EditText edit = a.findViewById(R.id.books_search_edit_id);
        // Typing alone runs a title search; 童话 matches two titles.
        edit.setText("童话");
        waitFor(() -> count(found) == 2);
        assertEquals(Set.of("安徒生童话", "格林童话"), names(found, R.id.books_search_name_item_name));

        ((RadioButton) a.findViewById(R.id.books_search_authername_id)).setChecked(true);
        // With the author radio button checked, the search matches authors; the wait ends once
        // every author shown is 冰心.
        edit.setText("冰心");
        waitFor(() -> names(found, R.id.books_search_name_item_auther).equals(Set.of("冰心")));
        assertEquals(Set.of("寄小读者", "繁星春水"), names(found, R.id.books_search_name_item_name));
        // Finds which row holds 寄小读者 instead of assuming an order.
        int pick = text(row(found, 0), R.id.books_search_name_item_name).equals("寄小读者") ? 0 : 1;
        row(found, pick).performClick();
        Intent details = nextStarted(a);
        assertEquals(BooksDetails.class.getName(), details.getComponent().getClassName());
        // Picking a result opens details for book 19 and puts that book on PHONE's shelf on the
        // backend.
        assertEquals(19, details.getIntExtra("book_id", 0));
        waitFor(() -> backend.books.shelves.containsKey(PHONE));
        assertEquals(19, (int) backend.books.shelves.get(PHONE).get(0));

        // After this stop-and-restart cycle, the history list shows the picked title.
        c.pause().stop().restart().start().resume();
        waitFor(() -> count(history) == 1);
        assertEquals("寄小读者", text(row(history, 0), R.id.poem_history_search_adapter_item_text));

        // SearchBooks is only checked to start.
        Robolectric.buildActivity(SearchBooks.class).setup();
    }

    @Test
    public void detailsShowTheBookAndSameLevelRecommendations() {
        BooksDetails a = Robolectric.buildActivity(BooksDetails.class,
                new Intent().putExtra("book_id", 1)).setup().get();
        // Book 1 loads with its author, type and word count, plus five recommendations.
        waitFor(() -> text(a, R.id.books_details_booksname_id).equals("西游记"));
        assertEquals("吴承恩", text(a, R.id.books_details_booksauther_id));
        assertEquals("童话故事", text(a, R.id.books_details_booktype_id));
        assertEquals("51000", text(a, R.id.books_details_booktcount_id));
        RecyclerView recom = a.findViewById(R.id.books_details_contentrev_id);
        waitFor(() -> count(recom) == 5);

        // Clicking a recommendation reloads this screen with 红楼梦; the check-in button then passes
        // on that book's id, 4.
        row(recom, 0).performClick();
        waitFor(() -> text(a, R.id.books_details_booksname_id).equals("红楼梦"));
        assertEquals("文学名著", text(a, R.id.books_details_booktype_id));
        a.findViewById(R.id.books_details_daka_id).performClick();
        Intent next = nextStarted(a);
        assertEquals(BooksDakaList.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("book_id", 0));
    }

    @Test
    public void bookshelfListsAndSearchesTheShelf() {
        backend.books.putOnShelf(PHONE, 1);
        backend.books.putOnShelf(PHONE, 14);
        My_Booksrack a = Robolectric.buildActivity(My_Booksrack.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.my_booksrake_rev_id);
        waitFor(() -> count(rv) == 2);
        // Book 14 lists first, as 小王子, although it was shelved after book 1.
        assertEquals("小王子", text(row(rv, 0), R.id.study_recombooks_name_item));

        ((EditText) a.findViewById(R.id.my_booksrake_edit_id)).setText("西游");
        // Typing filters the shelf locally down to the one matching title.
        waitFor(() -> count(rv) == 1);
        View only = row(rv, 0);
        assertEquals("西游记", text(only, R.id.study_recombooks_name_item));
        only.performClick();
        assertEquals(1, nextStarted(a).getIntExtra("book_id", 0));
    }

    @Test
    public void checkInPagesMovesHistoryNextStartAndProgress() {
        ActivityController<BooksDakaList> c = Robolectric.buildActivity(BooksDakaList.class,
                new Intent().putExtra("book_id", 1)).setup();
        BooksDakaList list = c.get();
        RecyclerView chapters = list.findViewById(R.id.books_daka_rev_id);
        RecyclerView header = list.findViewById(R.id.books_daka_rev1_id);
        // Book 1 has three chapter rows and one header row carrying the reading progress.
        waitFor(() -> count(chapters) == 3 && count(header) == 1);
        assertEquals("0%", text(row(header, 0), R.id.books_daka_progresstext_id));
        assertEquals("去打卡", text(row(chapters, 0), R.id.books_details_sureselect_id_item));
        row(chapters, 0).findViewById(R.id.books_details_sureselect_id_item).performClick();
        Intent next = nextStarted(list);
        assertEquals(BooksDakaPage.class.getName(), next.getComponent().getClassName());

        BooksDakaPage page = Robolectric.buildActivity(BooksDakaPage.class, next).setup().get();
        RecyclerView history = page.findViewById(R.id.books_page_history_rev_id);
        // The start page fills in from the chapter, as 1 here.
        waitFor(() -> text(page, R.id.books_page_editstart_id).equals("1"));
        EditText end = page.findViewById(R.id.books_page_editend_id);
        end.setText("12");
        // Checking in pages 1 to 12 moves the next start to 13, adds a history row and raises the
        // balance from 100 to 102.
        page.findViewById(R.id.books_page_daka_id).performClick();
        waitFor(() -> text(page, R.id.books_page_editstart_id).equals("13"));
        assertEquals(1, count(history));
        assertEquals(102, backend.accounts.balance(PHONE));

        end.setText("20");
        // A second check-in, pages 13 to 20, puts the newest history row first and raises the
        // balance by another 2 to 104.
        page.findViewById(R.id.books_page_daka_id).performClick();
        waitFor(() -> count(history) == 2);
        assertEquals("13", text(row(history, 0), R.id.bookshistory_starst_item));
        assertEquals("20", text(row(history, 0), R.id.bookshistory_end_item));
        assertTrue(text(row(history, 0), R.id.bookshistory_date_item).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // After the second check-in, the two page areas have swapped visibility.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.books_page_rela_id).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.books_page_rela_id2).getVisibility());
        assertEquals(104, backend.accounts.balance(PHONE));

        // Pausing and resuming makes the list reload: progress reads 44%, and chapter one reads
        // 已读完.
        c.pause().resume();
        waitFor(() -> text(row(header, 0), R.id.books_daka_progresstext_id).equals("44%"));
        assertEquals("已读完", text(row(chapters, 0), R.id.books_details_sureselect_id_item));
        // A finished chapter's button now answers that it has no test.
        clickForToast(row(chapters, 0).findViewById(R.id.books_details_sureselect_id_item), "本章节没有测试题");
    }

    @Test
    public void refusalsPageOutsideTheChapterAndEmptySearch() {
        BooksDakaPage page = Robolectric.buildActivity(BooksDakaPage.class, new Intent()
                .putExtra("directory_id", 102).putExtra("book_desc", "第二章").putExtra("start_page", 21)
                .putExtra("end_page", 30).putExtra("book_id", 1)).setup().get();
        waitFor(() -> text(page, R.id.books_page_editstart_id).equals("21"));
        EditText end = page.findViewById(R.id.books_page_editend_id);
        // Chapter two spans pages 21 to 30, so 31 is past its end and 20 is before its start; both
        // are refused.
        for (String typed : new String[]{"31", "20"}) {
            end.setText(typed);
            clickForToast(page.findViewById(R.id.books_page_daka_id), "您输入的页码有误");
        }
        end.setText("");
        // An empty end page gets its own message.
        clickForToast(page.findViewById(R.id.books_page_daka_id), "页码不能为空");
        // a page typed before the history has filled the start page
        StandIn.offline();
        // Opened offline, this screen never fills its start page from history; once back online,
        // an end page of 25 is still refused.
        BooksDakaPage early = Robolectric.buildActivity(BooksDakaPage.class, page.getIntent()).setup().get();
        StandIn.online();
        ((EditText) early.findViewById(R.id.books_page_editend_id)).setText("25");
        clickForToast(early.findViewById(R.id.books_page_daka_id), "您输入的页码有误");
        // None of the refused check-ins reached the backend.
        assertTrue(backend.books.doCards.isEmpty());

        BooksSearch search = Robolectric.buildActivity(BooksSearch.class).setup().get();
        RecyclerView found = search.findViewById(R.id.books_searchedit_rev_id);
        EditText edit = search.findViewById(R.id.books_search_edit_id);
        edit.setText("西");
        waitFor(() -> count(found) == 1);
        // Cancel hides the results; typing again shows the list even when it holds no match.
        search.findViewById(R.id.books_search_quxiao_id).performClick();
        assertEquals(View.INVISIBLE, found.getVisibility());
        edit.setText("哈利波特");
        waitFor(() -> count(found) == 0);
        assertEquals(View.VISIBLE, found.getVisibility());
    }
}
