/*
 * Checks MainActivity against the small chart data of StandInWeb, served through the proxy that
 * the rule sets before each test. page opens the activity once per test, turns the pager and waits
 * for the background tasks, and only then does a test read a tab's view. The tests cover tab
 * order, the per-genre charts, row ranking and marks, the failure path, tapping a row and the
 * usage list.
 */
package com.brivelio.music.fresh.freshmusic;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivelio.music.fresh.freshmusic.core_activity.MainActivity;
import com.brivelio.music.fresh.freshmusic.core_activity.ServerSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.brivelio.music.fresh.freshmusic.StandInWeb.awaitTasks;
import static com.brivelio.music.fresh.freshmusic.StandInWeb.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Indexed by pager position: the four chart grids, then the usage list.
     */
    private static final int[] PAGE_VIEWS = {R.id.chart_info_list, R.id.pop_chart_info_list,
            R.id.ost_chart_info_list, R.id.edm_chart_info_list, R.id.using_ex_list};

    @Rule
    public final StandInWeb web = new StandInWeb();

    private MainActivity activity;
    private ViewPager pager;

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity; later calls
     * only move the pager.
     */
    private AdapterView<?> page(int position) throws InterruptedException {
        if (activity == null) {
            activity = Robolectric.setupActivity(MainActivity.class);
            pager = (ViewPager) activity.findViewById(R.id.main_pager);
        }
        // false skips the scroll animation, so the page is current at once; awaitTasks then lets
        // its fetch finish and its onPostExecute run.
        pager.setCurrentItem(position, false);
        awaitTasks();
        // Looked up on the whole activity, so the view must belong to a page that the pager holds
        // at that moment.
        return (AdapterView<?>) activity.findViewById(PAGE_VIEWS[position]);
    }

    @Test
    public void pagerHoldsTheFiveTabsInOrder() throws Exception {
        for (int position = 0; position < 5; position++) {
            assertNotNull("page " + position, page(position));
        }
        assertEquals(5, pager.getAdapter().getCount());
    }

    @Test
    public void eachChartTabShowsItsOwnChart() throws Exception {
        // The first row of each tab must match the first line of its genre code in CHARTS (M0100,
        // M0200, M0300, E0000), so a tab showing another genre's data fails here.
        String[] first = {"1위|Title1|Art1", "1위|PopSong|PopArt", "1위|OstSong|OstArt", "1위|EdmSong|EdmArt"};
        for (int position = 0; position < 4; position++) {
            ListAdapter adapter = ((GridView) page(position)).getAdapter();
            assertEquals(first[position], texts(adapter.getView(0, null, null), R.id.main_music_rank,
                    R.id.main_music_name, R.id.main_music_artist));
        }
    }

    @Test
    public void chartRowsAreRankedOverKeptRowsWithColoursAndChangeMarks() throws Exception {
        ListAdapter adapter = ((GridView) page(0)).getAdapter();
        assertEquals(4, adapter.getCount());
        // The last column follows the change field of CHARTS: up gives ▲, down gives ▼, none gives
        // - and new gives New.
        String[] rows = {"1위|Title1|▲", "2위|Title2|▼", "3위|Title3|-", "4위|Title4|New"};
        // The first three ranks each get their own colour; the fourth is black.
        int[] colours = {0xFFFFD700, 0xFFC0C0C0, 0xFFD2691E, Color.BLACK};
        for (int i = 0; i < 4; i++) {
            View row = adapter.getView(i, null, null);
            assertEquals(rows[i], texts(row, R.id.main_music_rank, R.id.main_music_name, R.id.main_music_increase));
            TextView rank = row.findViewById(R.id.main_music_rank);
            assertEquals(colours[i], rank.getCurrentTextColor());
        }
    }

    @Test
    public void failedFetchClosesTheDialogAndSaysSo() throws Exception {
        // Stopping the server before the activity starts makes the first chart fetch fail.
        web.server.stop(0);
        GridView grid = (GridView) page(0);
        assertEquals(0, grid.getCount());
        // The spinner must be dismissed on failure just as on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("차트를 불러오지 못했습니다", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowOpensTheChooserWithArtistAndTitle() throws Exception {
        GridView grid = (GridView) page(0);
        // Position 1 is the second kept row, Title2 by Art2; the expected search text is the
        // artist, a space, then the title.
        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServerSelectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Art2 Title2", started.getStringExtra("findText"));
    }

    @Test
    public void usingExTabListsEveryQuestionWithItsAnswer() throws Exception {
        ListView list = (ListView) page(4);
        String[] quests = activity.getResources().getStringArray(R.array.using_ex_quest);
        String[] answers = activity.getResources().getStringArray(R.array.using_ex_answer);
        // One row per question, each showing the question and the answer at the same index.
        assertEquals(quests.length, list.getAdapter().getCount());
        for (int i = 0; i < quests.length; i++) {
            assertEquals(quests[i] + "|" + answers[i],
                    texts(list.getAdapter().getView(i, null, list), R.id.quest_text, R.id.answer_text));
        }
    }
}
