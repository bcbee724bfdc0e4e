/*
 * Looks up the text passed in the "findText" extra and lists the matching tracks. onCreate starts
 * MusicListAsync. Its onPreExecute shows a spinner dialog on the UI thread. Its doInBackground
 * runs musicConnect off that thread to fetch the search page and parse it into musicInfoList. Its
 * onPostExecute, back on the UI thread, binds that list to the ListView, closes the dialog and
 * shows a toast on failure. musicInfoList and asyncDialog carry state between these steps, so each
 * step relies on the one before it having run.
 */
package com.brivelio.music.fresh.freshmusic.core_activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.brivelio.music.fresh.freshmusic.R;
import com.brivelio.music.fresh.freshmusic.core_adapter.MyFreeMp3ListAdapter;
import com.brivelio.music.fresh.freshmusic.data_class.MusicInfo;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Search list of the MyFreeMP3 server: searches the "findText" extra in the background and lists
 * the tracks found with their play time and size.
 */
public class FourSharedListActivity extends Activity {

    // 검색어는 UTF-8로 인코딩해서 뒤에 붙인다
    private static final String SEARCH_URL = "http://www.myfreemp3.com/search?query=";

    /**
     * Created by LoadingDialog in onPreExecute and dismissed in onPostExecute; it stays null until
     * the task starts.
     */
    private ProgressDialog asyncDialog = null;

    private String findText;
    private ArrayList<MusicInfo> musicInfoList = null;
    private ListView musicListView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_shared_list);

        // Null when the extra is absent; the search then fails inside the task rather than here.
        findText = getIntent().getStringExtra("findText");
        musicListView = (ListView) findViewById(R.id.music_list);

        MusicListAsync asyncTask = new MusicListAsync();
        // execute() queues the task on AsyncTask's serial executor, which runs one task at a time,
        // and StandInWeb.awaitTasks depends on that to wait for this search.
        asyncTask.execute();
    }

    private void LoadingDialog() {

        asyncDialog = new ProgressDialog(this);

        asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        asyncDialog.setMessage("음악 검색중..");
        asyncDialog.show();
    }

    public class MusicListAsync extends AsyncTask<Integer, Void, String> {

        @Override
        protected void onPreExecute() {

            // Runs on the UI thread before doInBackground, so asyncDialog is already set when
            // onPostExecute dismisses it.
            LoadingDialog();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Integer... params) {
            try {
                musicConnect();
                return "ok";
            } catch (Exception e) {
                e.printStackTrace();
                return "fail";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The adapter is set on both outcomes; musicConnect creates the list before any
            // network call, so it is not null here.
            musicListView.setAdapter(new MyFreeMp3ListAdapter(FourSharedListActivity.this, musicInfoList));
            asyncDialog.dismiss();
            if (result.equals("fail")) {
                Toast.makeText(FourSharedListActivity.this, "검색하지 못했습니다", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void musicConnect() throws IOException {

        // If the search fails the list stays empty, and doInBackground gives "fail".
        musicInfoList = new ArrayList<MusicInfo>();
        String url = SEARCH_URL + URLEncoder.encode(findText, "UTF-8");
        // openStream goes through java.net.URL, so the JVM's http.proxyHost and http.proxyPort
        // settings apply, which is how the tests reach WebServer; the page is decoded as UTF-8 and
        // url serves as its base URI.
        Document doc = Jsoup.parse(new URL(url).openStream(), "UTF-8", url);

        // Descendant selector: each .track element inside a .playlist element yields one
        // MusicInfo, in page order. text() of a missing .name, .duration or .size is an empty
        // string, so the row is still added. For "Art1 Title1" the test catalogue gives two such
        // elements and so two rows.
        for (Element track : doc.select(".playlist .track")) {
            MusicInfo musicInfo = new MusicInfo();
            musicInfo.setMusicName(track.select(".name").text());
            musicInfo.setMusicDuration(track.select(".duration").text());
            musicInfo.setMusicDownloadSize(track.select(".size").text());
            musicInfoList.add(musicInfo);
        }
    }
}
