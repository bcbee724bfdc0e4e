/*
 * JUnit rule that, before each test, writes CHARTS and CATALOGUE to temporary files, starts
 * WebServer on them and points the JVM's HTTP proxy at it, then stops the server after the test.
 * The two static helpers let tests wait for background tasks and read the texts of a row.
 */
package com.brivelio.music.fresh.freshmusic;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.WebServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test rule: the stubs/ web server with small data of the tests, reached as the JVM's HTTP proxy. */
final class StandInWeb extends ExternalResource {
    /**
     * Package-visible so that a test can stop it early to make fetches fail.
     */
    HttpServer server;

    /**
     * Tab-separated lines of genre code, title, artist and rank change; the second M0100 line has
     * an empty title.
     */
    static final String CHARTS = "M0100\tTitle1\tArt1\tup\nM0100\t\tNoTitle\tup\nM0100\tTitle2\tArt2\tdown\n"
            + "M0100\tTitle3\tArt3\tnone\nM0100\tTitle4\tArt4\tnew\nM0200\tPopSong\tPopArt\tup\n"
            + "M0300\tOstSong\tOstArt\tup\nE0000\tEdmSong\tEdmArt\tup\n";
    static final String CATALOGUE = "Art1 - Title1\t3:00\t4.0 MB\nArt1 - Title1 (Live)\t4:10\t5.2 MB\n"
            + "Other - Song\t2:00\t3.0 MB\n";

    @Override
    protected void before() throws Exception {
        Path dir = Files.createTempDirectory("standin");
        // Port 0 lets the system pick a free port, which is read back from getAddress for the
        // proxy setting.
        server = WebServer.start(0, Files.writeString(dir.resolve("charts.txt"), CHARTS),
                Files.writeString(dir.resolve("catalogue.txt"), CATALOGUE));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @Override
    protected void after() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** Waits for the AsyncTasks queued so far, then runs their onPostExecute on the main looper. */
    static void awaitTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this countDown runs
        // only after every task queued earlier has finished its background work.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // onPostExecute is posted to the main looper, so it runs only when the looper is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of a row's views, joined by "|". */
    static String texts(View row, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            // Each id must name a TextView inside row, or the cast or the null lookup throws.
            text.append(text.length() > 0 ? "|" : "").append(((TextView) row.findViewById(id)).getText());
        }
        return text.toString();
    }
}
