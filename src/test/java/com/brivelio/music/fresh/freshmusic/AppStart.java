/*
 * Starts MainActivity under Robolectric and waits for its background work. It then dumps the first
 * chart as text and the window as an image, and it asserts nothing.
 */
package com.brivelio.music.fresh.freshmusic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.brivelio.music.fresh.freshmusic.core_activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, as the README says (not run by the test command): waits for the
 * first tab's chart, prints the rows that the screen shows and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // This class installs no StandInWeb rule, so no proxy is set here; the chart fetch goes
        // wherever the JVM's own http.proxy settings, if any, send it.
        StandInWeb.awaitTasks();

        ListAdapter chart = ((GridView) activity.findViewById(R.id.chart_info_list)).getAdapter();
        // The null check prints nothing when the grid has no adapter yet, instead of failing.
        for (int i = 0; chart != null && i < chart.getCount(); i++) {
            System.out.println(StandInWeb.texts(chart.getView(i, null, null), R.id.main_music_rank,
                    R.id.main_music_name, R.id.main_music_artist, R.id.main_music_increase));
        }

        View screen = activity.getWindow().getDecorView();
        // The decor view has a size once setupActivity has laid it out; NATIVE graphics mode is
        // what lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist; PNG ignores the quality value 100.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
    }
}
