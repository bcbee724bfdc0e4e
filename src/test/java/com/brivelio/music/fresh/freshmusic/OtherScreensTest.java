/*
 * Covers the screens reached after a chart tap, with StandInWeb serving the search catalogue. The
 * chooser must show an ad banner and pass the search text on to the search list. The search list
 * must show the catalogue entries whose name holds every query word. The four chart row adapters
 * and the playlist row adapter must fill their views.
 */
package com.brivelio.music.fresh.freshmusic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brivelio.music.fresh.freshmusic.core_activity.FourSharedListActivity;
import com.brivelio.music.fresh.freshmusic.core_activity.ServerSelectActivity;
import com.brivelio.music.fresh.freshmusic.core_adapter.EdmChartListAdapter;
import com.brivelio.music.fresh.freshmusic.core_adapter.KoreaChartListAdapter;
import com.brivelio.music.fresh.freshmusic.core_adapter.OstChartListAdapter;
import com.brivelio.music.fresh.freshmusic.core_adapter.PopChartListAdapter;
import com.brivelio.music.fresh.freshmusic.core_adapter.PopPlayListAdapter;
import com.brivelio.music.fresh.freshmusic.data_class.ChartInfo;
import com.brivelio.music.fresh.freshmusic.data_class.MusicInfo;
import com.google.android.gms.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static com.brivelio.music.fresh.freshmusic.StandInWeb.awaitTasks;
import static com.brivelio.music.fresh.freshmusic.StandInWeb.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    @Rule
    public final StandInWeb web = new StandInWeb();

    @Test
    public void freeServerButtonOpensTheSearchListAndClosesTheChooser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServerSelectActivity.class)
                .putExtra("findText", "Art1 Title1");
        Activity chooser = Robolectric.buildActivity(ServerSelectActivity.class, intent).setup().get();
        // By the end of setup, the chooser must have added an AdView as the first child of
        // adMiddleLayout.
        assertTrue(((LinearLayout) chooser.findViewById(R.id.adMiddleLayout)).getChildAt(0) instanceof AdView);

        // performClick runs the button's listener synchronously, so the started intent and
        // isFinishing can be checked at once.
        chooser.findViewById(R.id.free_web_server).performClick();
        Intent started = shadowOf(chooser).getNextStartedActivity();
        assertEquals(FourSharedListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Art1 Title1", started.getStringExtra("findText"));
        assertTrue(chooser.isFinishing());
    }

    /**
     * setup() runs onCreate, which starts the search task; awaitTasks then waits for it and its
     * onPostExecute, so the returned list already has its adapter.
     */
    private ListView search(String findText) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FourSharedListActivity.class)
                .putExtra("findText", findText);
        Activity list = Robolectric.buildActivity(FourSharedListActivity.class, intent).setup().get();
        awaitTasks();
        return (ListView) list.findViewById(R.id.music_list);
    }

    @Test
    public void searchListShowsTheMatchingTracks() throws Exception {
        // WebServer keeps the catalogue names that hold both "art1" and "title1", ignoring case:
        // "Art1 - Title1" and "Art1 - Title1 (Live)", but not "Other - Song". Row 1 is the second
        // of them, shown with its play time and size.
        ListView list = search("Art1 Title1");
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Art1 - Title1 (Live)|4:10|5.2 MB", texts(row, R.id.music_name, R.id.music_playtime, R.id.music_size));
    }

    @Test
    public void searchWithoutMatchesListsNothing() throws Exception {
        // No catalogue name holds "nobody", so the page has no tracks; the adapter is still set,
        // with zero rows.
        assertEquals(0, search("Nobody Nothing").getAdapter().getCount());
    }

    @Test
    public void spareRowAdaptersRenderTheirRows() {
        ChartInfo chartInfo = new ChartInfo();
        chartInfo.setChartName("Title1");
        chartInfo.setChartArtist("Art1");
        // The rank is set as a plain "7" and expected back unchanged, so these adapters show the
        // rank text as given; all four must fill rank, title and artist alike.
        chartInfo.setChartRank("7");
        ArrayList<ChartInfo> charts = new ArrayList<ChartInfo>(Arrays.asList(chartInfo));
        Context context = RuntimeEnvironment.getApplication();
        for (BaseAdapter adapter : new BaseAdapter[]{new KoreaChartListAdapter(context, charts),
                new PopChartListAdapter(context, charts), new OstChartListAdapter(context, charts),
                new EdmChartListAdapter(context, charts)}) {
            View row = adapter.getView(0, null, null);
            assertEquals("7|Title1|Art1", texts(row, R.id.main_music_rank, R.id.main_music_name, R.id.main_music_artist));
        }
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.setMusicName("Art1 - Title1");
        // The playlist row adapter must show the name and have Buttons under the music_play_mp3
        // and music_download_mp3 ids.
        View row = new PopPlayListAdapter(context, new ArrayList<MusicInfo>(Arrays.asList(musicInfo)))
                .getView(0, null, null);
        assertEquals("Art1 - Title1", texts(row, R.id.music_name));
        assertTrue(row.findViewById(R.id.music_play_mp3) instanceof Button
                && row.findViewById(R.id.music_download_mp3) instanceof Button);
    }
}
