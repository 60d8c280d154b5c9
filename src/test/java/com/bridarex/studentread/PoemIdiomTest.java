/*
 * Exercises the poem and idiom screens under Robolectric against the Backend that StandIn.start
 * returns. It covers list loading and load-more, a poem's five tabs and its recitation through
 * ShadowMediaPlayer, check-ins and the balance they add, and the two search screens with their hot
 * and history lists. Each test seeds marks in backend.poems before it builds an activity, then
 * uses waitFor on adapter counts or view text until the asynchronous replies have come. It then
 * clicks views and follows the started Intents. Rows are made by calling the adapter directly, and
 * scrolling first measures and lays the list out so that scrollBy moves it.
 */
package com.bridarex.studentread;

import static com.bridarex.studentread.StandIn.nextStarted;
import static com.bridarex.studentread.StandIn.text;
import static com.bridarex.studentread.StandIn.waitFor;
import static com.bridarex.studentread.StandIn.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bridarex.studentread.standin.Backend;
import com.bridarex.studentread.view.activity.IdiomDetails;
import com.bridarex.studentread.view.activity.IdiomSearch;
import com.bridarex.studentread.view.activity.IdiomWork;
import com.bridarex.studentread.view.activity.PoemDetails;
import com.bridarex.studentread.view.activity.PoemSearch;
import com.bridarex.studentread.view.activity.PoemWork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Poem and idiom lists, a poem's tabs and recitation, check-ins, search. */
@RunWith(RobolectricTestRunner.class)
public class PoemIdiomTest {
    /**
     * The signed-in pupil; backend marks and balances are read by this phone.
     */
    private static final String PHONE = "13800000001";
    private Backend backend;

    @Before
    public void setUp() {
        // A fresh Backend per test, so marks and the starting balance of 100 are the same for each
        // test.
        backend = StandIn.start();
        StandIn.signIn(PHONE);
    }

    private static <T extends Activity> T open(Class<T> type, String key, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // A null key opens the screen with no extra.
        if (key != null) intent.putExtra(key, id);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int count(Activity a, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(listId)).getAdapter();
        // -1 while no adapter is set, so a wait for == 0 means a reply installed an empty list.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** A row of a list as its adapter makes and binds it. */
    @SuppressWarnings("unchecked")
    private static View row(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // A new holder for each call, so the row shows the adapter's current data; callers fetch
        // it again after a reload.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Scrolls a list to its end, as the pupil does to load more. */
    private static void scrollToEnd(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        // An exact 480 by 800 pixel size and layout, so the list has rows laid out that scrollBy
        // can move past.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // 100000 pixels is far more than any of these lists, so the scroll always reaches the last
        // row.
        rv.scrollBy(0, 100000);
    }

    /** Scrolls a list to its end with no network: the failed load-more says so; then to its top. */
    private static void scrollToEndOffline(Activity a, int listId) {
        // The load-more this scroll starts fails with no network; StandIn.failsOffline runs the
        // scroll inside that offline window.
        StandIn.failsOffline(() -> scrollToEnd(a, listId));
        ((RecyclerView) a.findViewById(listId)).scrollToPosition(0);
    }

    private static int background(Activity a, int id) {
        Drawable d = a.findViewById(id).getBackground();
        // The resource id the background was inflated from, or 0 with no background, so tests can
        // compare it against R.mipmap ids.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    private static void type(Activity a, int editId, String s) {
        ((EditText) a.findViewById(editId)).setText(s);
    }

    @Test
    public void poemListsLoadMoreOnceAndOpenAPoem() {
        // Twelve read poems: the read tab's first batch of 10, and then 2 more from load-more.
        for (int id = 1; id <= 12; id++) backend.poems.markPoem(PHONE, id);
        ActivityController<PoemWork> c = Robolectric.buildActivity(PoemWork.class).setup();
        PoemWork a = c.get();
        waitFor(() -> count(a, R.id.poem_tab_recom_rev_id) == 20 && count(a, R.id.poem_tab_read_rev_id) == 10);
        assertEquals("静夜思", text(row(a, R.id.poem_tab_recom_rev_id, 0), R.id.poem_recom_adapter_item_name));
        assertEquals("李白", text(row(a, R.id.poem_tab_recom_rev_id, 0), R.id.poem_recom_adapter_item_auther));

        // each batch once: 20 + 5 recommended, 10 + 2 read
        scrollToEnd(a, R.id.poem_tab_recom_rev_id);
        waitFor(() -> count(a, R.id.poem_tab_recom_rev_id) == 25);
        assertEquals("清明", text(row(a, R.id.poem_tab_recom_rev_id, 20), R.id.poem_recom_adapter_item_name));
        assertEquals("梅花", text(row(a, R.id.poem_tab_recom_rev_id, 24), R.id.poem_recom_adapter_item_name));
        // A failed offline load-more first, so the online scroll after it must still load the
        // rest.
        scrollToEndOffline(a, R.id.poem_tab_read_rev_id);
        scrollToEnd(a, R.id.poem_tab_read_rev_id);
        waitFor(() -> count(a, R.id.poem_tab_read_rev_id) == 12);
        assertEquals("寻隐者不遇", text(row(a, R.id.poem_tab_read_rev_id, 11), R.id.poem_recom_adapter_item_name));
        // Running the looper flushes any repeated load-more; the counts must still be 25 and 12.
        shadowOf(a.getMainLooper()).idle();
        assertEquals(25, count(a, R.id.poem_tab_recom_rev_id));
        assertEquals(12, count(a, R.id.poem_tab_read_rev_id));

        // Row 21 is the poem with id 22, the same Song poem used in the recitation test.
        row(a, R.id.poem_tab_recom_rev_id, 21).performClick();
        Intent next = nextStarted(a);
        assertEquals(PoemDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(22, next.getIntExtra("tangshi_id", 0));

        // back on the screen: both lists start again from their first batch
        c.pause().resume();
        waitFor(() -> count(a, R.id.poem_tab_recom_rev_id) == 20 && count(a, R.id.poem_tab_read_rev_id) == 10);
        scrollToEnd(a, R.id.poem_tab_read_rev_id);
        waitFor(() -> count(a, R.id.poem_tab_read_rev_id) == 12);
    }

    /** Clicks a tab of the poem and returns its first row once the reply has replaced the list. */
    private static String tab(PoemDetails a, int tabId) {
        RecyclerView rv = a.findViewById(R.id.poem_details_zhengwen_rev_id);
        // Each tab's reply installs a new adapter, so a change in adapter identity means the reply
        // has been shown.
        RecyclerView.Adapter<?> before = rv.getAdapter();
        a.findViewById(tabId).performClick();
        waitFor(() -> rv.getAdapter() != before);
        return text(row(a, R.id.poem_details_zhengwen_rev_id, 0), R.id.poem_details_jieshi_item_id);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")   // as the README's start renders a screen
    public void poemShowsFiveTabsAndPlaysItsRecitation() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "mp3/1.mp3"),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        // A one-slot array so the listener lambda can keep the latest created player.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        PoemDetails a = open(PoemDetails.class, "tangshi_id", 1);
        waitFor(() -> "静夜思".equals(text(a, R.id.poem_details_title_id)));
        assertEquals("jìng yè sī", text(a, R.id.poem_details_namepinyin_id));
        assertEquals("唐", text(a, R.id.poem_details_tang_id));
        assertEquals("táng", text(a, R.id.poem_details_tangpinyin_id));
        assertEquals("李白", text(a, R.id.poem_details_auther_id));
        assertEquals("lǐ bái", text(a, R.id.poem_details_autherpinyin_id));
        // The text tab of poem 1 has four rows.
        assertEquals(4, count(a, R.id.poem_details_zhengwen_rev_id));
        // A layout pass, so the list's height is real and not still 0 from before measuring.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // a layout pass: the text has room
        assertTrue(a.findViewById(R.id.poem_details_zhengwen_rev_id).getHeight() > 0);
        assertEquals("床前明月光", text(row(a, R.id.poem_details_zhengwen_rev_id, 0), R.id.poem_details_pinyin_item_id));
        assertTrue(((RadioButton) a.findViewById(R.id.zhengwen_id)).isChecked());

        assertEquals("疑：好像。", tab(a, R.id.jieshi_id));
        // The notes tab has two rows.
        assertEquals(2, count(a, R.id.poem_details_zhengwen_rev_id));
        assertTrue(tab(a, R.id.fanyi_id).startsWith("明亮的月光洒在床前"));
        assertTrue(tab(a, R.id.shangxi_id).trim().startsWith("借月光写思乡之情"));
        assertTrue(tab(a, R.id.zuozhe_id).startsWith("李白，字太白"));
        assertTrue(((RadioButton) a.findViewById(R.id.zuozhe_id)).isChecked());

        // the recitation: tap plays, tap again pauses
        assertEquals(R.mipmap.langdu, background(a, R.id.poem_details_langdu_id));
        a.findViewById(R.id.poem_details_langdu_id).performClick();
        assertTrue(player[0].isPlaying());
        assertEquals(R.mipmap.poempase, background(a, R.id.poem_details_langdu_id));
        a.findViewById(R.id.poem_details_langdu_id).performClick();
        assertFalse(player[0].isPlaying());
        assertEquals(R.mipmap.langdu, background(a, R.id.poem_details_langdu_id));

        // the text tab again while it plays: the new player replaces the old one
        a.findViewById(R.id.poem_details_langdu_id).performClick();
        MediaPlayer first = player[0];
        RecyclerView rv = a.findViewById(R.id.poem_details_zhengwen_rev_id);
        RecyclerView.Adapter<?> before = rv.getAdapter();
        a.findViewById(R.id.zhengwen_id).performClick();
        waitFor(() -> rv.getAdapter() != before);
        // The player that was playing has reached END after the text tab reloaded.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        a.findViewById(R.id.poem_details_langdu_id).performClick();
        assertTrue(player[0].isPlaying());

        // leaving a Song poem while it plays ends its recitation
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "mp3/22.mp3"),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Poem 22 has its own recitation URL, registered above, so its player can play too.
        ActivityController<PoemDetails> song = Robolectric.buildActivity(PoemDetails.class,
                new Intent(a, PoemDetails.class).putExtra("tangshi_id", 22)).setup();
        waitFor(() -> "宋".equals(text(song.get(), R.id.poem_details_tang_id)));
        song.get().findViewById(R.id.poem_details_langdu_id).performClick();
        song.pause().stop().destroy();
        // player[0] is now the Song poem's player, and destroying its page releases it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void poemCheckInTurnsTheMarkAndListsItAsRead() {
        PoemDetails a = open(PoemDetails.class, "tangshi_id", 4);
        waitFor(() -> "悯农".equals(text(a, R.id.poem_details_title_id)));
        // no recitation for this poem
        assertEquals(R.mipmap.langduno, background(a, R.id.poem_details_langdu_id));
        a.findViewById(R.id.poem_details_langdu_id).performClick();
        waitForToast("没有该音频文件");

        a.findViewById(R.id.teacher_poem_work_daka_daka_id).performClick();
        // The check-in image turning to the done image marks the reply; the backend records poem 4
        // as read and adds 2 to the balance.
        waitFor(() -> background(a, R.id.teacher_poem_work_daka_daka_id) == R.mipmap.yuebingyes);
        assertTrue(backend.poems.readPoems.get(PHONE).contains(4));
        assertEquals(102, backend.accounts.balance(PHONE));

        PoemWork work = Robolectric.buildActivity(PoemWork.class).setup().get();
        // A new poem screen lists the checked-in poem as the only read one.
        waitFor(() -> count(work, R.id.poem_tab_read_rev_id) == 1);
        assertEquals("悯农", text(row(work, R.id.poem_tab_read_rev_id, 0), R.id.poem_recom_adapter_item_name));
    }

    @Test
    public void poemSearchByTitleAuthorInitialsThenPreviewAndHistory() {
        PoemSearch a = Robolectric.buildActivity(PoemSearch.class).setup().get();
        // Both lists installed but empty: no hot searches and no history yet.
        waitFor(() -> count(a, R.id.poem_search_rev_id) == 0 && count(a, R.id.poem_search_historyrev_id) == 0);
        // Title search is the default mode.
        assertTrue(((RadioButton) a.findViewById(R.id.poem_search_booksname_id)).isChecked());

        type(a, R.id.poem_school_edit_id, "静夜");
        waitFor(() -> count(a, R.id.poem_searchedit_rev_id) == 1);
        assertEquals("静夜思", text(row(a, R.id.poem_searchedit_rev_id, 0), R.id.poem_search_name_item_name));

        // The modes are radio buttons, so choosing author search unchecks title search.
        a.findViewById(R.id.poem_search_authername_id).performClick();
        assertFalse(((RadioButton) a.findViewById(R.id.poem_search_booksname_id)).isChecked());
        type(a, R.id.poem_school_edit_id, "杜牧");
        waitFor(() -> count(a, R.id.poem_searchedit_rev_id) == 2);
        assertEquals("山行", text(row(a, R.id.poem_searchedit_rev_id, 0), R.id.poem_search_name_item_name));

        a.findViewById(R.id.poem_search_shouzimu_id).performClick();
        assertFalse(((RadioButton) a.findViewById(R.id.poem_search_authername_id)).isChecked());
        // Initials mode matches on the first letters of the title's pinyin.
        type(a, R.id.poem_school_edit_id, "jys");
        waitFor(() -> count(a, R.id.poem_searchedit_rev_id) == 1);
        View found = row(a, R.id.poem_searchedit_rev_id, 0);
        assertEquals("静夜思", text(found, R.id.poem_search_name_item_name));

        // preview, then the poem
        found.performClick();
        // A result tap shows a preview with the title, author and first line before opening the
        // poem.
        waitFor(() -> "静夜思".equals(text(a, R.id.poem_search_select_title_id)));
        assertEquals("李白", text(a, R.id.poem_search_select_auther_id));
        assertEquals("床前明月光", text(a, R.id.poem_search_select_shi_id));
        a.findViewById(R.id.poem_search_rela_id3).performClick();
        assertEquals(1, nextStarted(a).getIntExtra("tangshi_id", 0));

        // the choice is now hot and in the pupil's history; a history tap searches it again
        PoemSearch again = Robolectric.buildActivity(PoemSearch.class).setup().get();
        waitFor(() -> count(again, R.id.poem_search_historyrev_id) == 1);
        assertEquals(1, count(again, R.id.poem_search_rev_id));
        assertEquals("静夜思", text(row(again, R.id.poem_search_rev_id, 0), R.id.poem_hot_search_adapter_item_text));
        again.findViewById(R.id.poem_search_authername_id).performClick();
        row(again, R.id.poem_search_historyrev_id, 0).performClick();
        assertEquals("静夜思", text(again, R.id.poem_school_edit_id));
        // A history tap fills the box and switches back to title search, even though author search
        // was chosen.
        assertTrue(((RadioButton) again.findViewById(R.id.poem_search_booksname_id)).isChecked());
        waitFor(() -> count(again, R.id.poem_searchedit_rev_id) == 1);
        // Lets pending replies finish; the results must still hold one row, not a repeat.
        StandIn.settle();
        assertEquals(1, count(again, R.id.poem_searchedit_rev_id));
    }

    @Test
    public void idiomListsDetailsAndCheckIn() {
        // Idioms 5 to 24 are read: 20, the read tab's full first batch.
        for (int id = 5; id <= 24; id++) backend.poems.markIdiom(PHONE, id);
        ActivityController<IdiomWork> c = Robolectric.buildActivity(IdiomWork.class).setup();
        IdiomWork work = c.get();
        waitFor(() -> count(work, R.id.idiom_tab_recom_rev_id) == 20 && count(work, R.id.idiom_tab_read_rev_id) == 20);
        // A failed offline load-more before the online one.
        scrollToEndOffline(work, R.id.idiom_tab_recom_rev_id);
        scrollToEnd(work, R.id.idiom_tab_recom_rev_id);
        waitFor(() -> count(work, R.id.idiom_tab_recom_rev_id) == 25);
        assertEquals("夸父逐日", text(row(work, R.id.idiom_tab_recom_rev_id, 24), R.id.idiom_recom_adapter_item_name));
        // Resuming resets the recommended list to its first 20.
        c.pause().resume();   // back on the screen: the first batch again
        waitFor(() -> count(work, R.id.idiom_tab_recom_rev_id) == 20);
        row(work, R.id.idiom_tab_recom_rev_id, 2).performClick();
        Intent next = nextStarted(work);
        // Row 2 is the idiom with id 3.
        assertEquals(3, next.getIntExtra("chengyu_id", 0));

        IdiomDetails a = Robolectric.buildActivity(IdiomDetails.class, next).setup().get();
        waitFor(() -> "亡羊补牢".equals(text(a, R.id.idiom_details_ciyu_id)));
        assertEquals("wáng yáng bǔ láo", text(a, R.id.idiom_details_pinyin_id));
        assertTrue(text(a, R.id.idiom_details_jieshi_id).contains("想办法补救"));
        assertTrue(text(a, R.id.idiom_details_lizi_id).contains("亡羊补牢，还来得及"));
        assertEquals("知错就改", text(a, R.id.idiom_details_jinyi_id).trim());
        assertEquals("执迷不悟", text(a, R.id.idiom_details_fanyi_id).trim());
        a.findViewById(R.id.idiom_details_daka_id).performClick();
        // The check-in image turning to the done image marks the reply; the balance rises from 100
        // to 102.
        waitFor(() -> background(a, R.id.idiom_details_daka_id) == R.mipmap.yuebingyes);
        assertEquals(102, backend.accounts.balance(PHONE));

        // the 21st read idiom comes with the read tab's load-more, once
        ActivityController<IdiomWork> c2 = Robolectric.buildActivity(IdiomWork.class).setup();
        IdiomWork again = c2.get();
        waitFor(() -> count(again, R.id.idiom_tab_read_rev_id) == 20);
        scrollToEndOffline(again, R.id.idiom_tab_read_rev_id);
        scrollToEnd(again, R.id.idiom_tab_read_rev_id);
        waitFor(() -> count(again, R.id.idiom_tab_read_rev_id) == 21);
        assertEquals("亡羊补牢", text(row(again, R.id.idiom_tab_read_rev_id, 20), R.id.idiom_read_adapter_item_name));
        shadowOf(again.getMainLooper()).idle();
        assertEquals(21, count(again, R.id.idiom_tab_read_rev_id));
        // Resuming resets the read list to 20, and load-more brings the 21st again.
        c2.pause().resume();
        waitFor(() -> count(again, R.id.idiom_tab_read_rev_id) == 20);
        scrollToEnd(again, R.id.idiom_tab_read_rev_id);
        waitFor(() -> count(again, R.id.idiom_tab_read_rev_id) == 21);
    }

    @Test
    public void idiomSearchPreviewThenHotAndHistory() {
        IdiomSearch a = Robolectric.buildActivity(IdiomSearch.class).setup().get();
        // No history yet.
        waitFor(() -> count(a, R.id.idiom_search_historyrev_id) == 0);
        type(a, R.id.idiom_school_edit_id, "画蛇");
        waitFor(() -> count(a, R.id.idiom_search_rev_id2) == 1);
        View found = row(a, R.id.idiom_search_rev_id2, 0);
        assertEquals("画蛇添足", text(found, R.id.idiom_search_name_item_name));
        found.performClick();
        // A result tap shows a preview before opening the idiom.
        waitFor(() -> "画蛇添足".equals(text(a, R.id.idiom_search_text_id)));
        a.findViewById(R.id.idiom_search_rela_id3).performClick();
        Intent next = nextStarted(a);
        assertEquals(IdiomDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("chengyu_id", 0));

        IdiomSearch again = Robolectric.buildActivity(IdiomSearch.class).setup().get();
        // The new screen's hot list now holds the chosen idiom, and its history shows it too.
        waitFor(() -> count(again, R.id.idiom_search_rev_id) == 1);
        assertEquals("画蛇添足", text(row(again, R.id.idiom_search_historyrev_id, 0), R.id.idiom_history_search_adapter_item_text));
        row(again, R.id.idiom_search_rev_id, 0).performClick();
        assertEquals("画蛇添足", text(again, R.id.idiom_school_edit_id));
        // A hot-list tap fills the box and searches it again.
        waitFor(() -> count(again, R.id.idiom_search_rev_id2) == 1);
    }

    @Test
    public void repeatedCheckInsAndSearchesWithNoMatchAreRefused() {
        // Both are marked beforehand, so the pages open already checked in.
        backend.poems.markPoem(PHONE, 2);
        backend.poems.markIdiom(PHONE, 2);
        assertFalse(backend.poems.markPoem(PHONE, 2));

        PoemDetails poem = open(PoemDetails.class, "tangshi_id", 2);
        waitFor(() -> background(poem, R.id.teacher_poem_work_daka_daka_id) == R.mipmap.yuebingyes);
        poem.findViewById(R.id.teacher_poem_work_daka_daka_id).performClick();
        waitForToast("这首诗已经打过卡了");

        IdiomDetails idiom = open(IdiomDetails.class, "chengyu_id", 2);
        waitFor(() -> background(idiom, R.id.idiom_details_daka_id) == R.mipmap.yuebingyes);
        idiom.findViewById(R.id.idiom_details_daka_id).performClick();
        waitForToast("这个成语已经打过卡了");
        // Neither refused check-in changed the starting balance of 100.
        assertEquals(100, backend.accounts.balance(PHONE));

        PoemSearch ps = Robolectric.buildActivity(PoemSearch.class).setup().get();
        type(ps, R.id.poem_school_edit_id, "不存在的诗");
        // A search with no match installs an empty result list.
        waitFor(() -> count(ps, R.id.poem_searchedit_rev_id) == 0);
        IdiomSearch is = Robolectric.buildActivity(IdiomSearch.class).setup().get();
        type(is, R.id.idiom_school_edit_id, "不存在");
        waitFor(() -> count(is, R.id.idiom_search_rev_id2) == 0);
    }
}
