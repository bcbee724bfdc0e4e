/*
 * Retrieves a genre chart page on a worker thread, creates a ChartInfo for each row whose title is
 * non-empty, and shows them in a GridView that opens ServerSelectActivity on tap. When the view is
 * created, ChartListAsync shows a spinner, calls chartConnect in the background to rebuild
 * chartInfoList, and then attaches the adapter or shows a failure toast, dismissing the spinner in
 * both outcomes. The main thread reads the list only after the task ends, and the click listener
 * is installed only after a successful load.
 */
package com.brivelio.music.fresh.freshmusic.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.brivelio.music.fresh.freshmusic.R;
import com.brivelio.music.fresh.freshmusic.core_activity.ServerSelectActivity;
import com.brivelio.music.fresh.freshmusic.core_adapter.ChartListAdapter;
import com.brivelio.music.fresh.freshmusic.data_class.ChartInfo;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PopChartListFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Taken from getActivity() in onCreateView and used for the dialog, the toast, the adapter and
     * the Intent.
     */
    private Context context = null;

    /**
     * Assigned in onPreExecute before any network work, so onPostExecute can always dismiss it.
     */
    private ProgressDialog asyncDialog = null;

    /**
     * Null until chartConnect runs, then holds each titled row in the order the page lists them.
     */
    private ArrayList<ChartInfo> chartInfoList = null;
    private GridView chartListGridView = null;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.tab_pop_chart, container, false);
        context = getActivity();

        // GridView 초기화
        chartListGridView = (GridView) v.findViewById(R.id.pop_chart_info_list);

        // Creating the view again starts another task and another download.
        ChartListAsync asyncTask = new ChartListAsync();
        asyncTask.execute();

        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String findText;
        try {
            // The search text is the artist and title separated by a space, for example "A B" for
            // artist "A" and title "B".
            findText = chartInfoList.get(position).getChartArtist()+" "+ chartInfoList.get(position).getChartName();
            Intent intent = new Intent(context , ServerSelectActivity.class);
            intent.putExtra("findText" , findText);
            intent.putExtra("flag" , "1");
            intent.putExtra("imageUrl" , chartInfoList.get(position).getChartImageUrl());
            startActivity(intent);
        } catch (Exception e) {
            // A failure while preparing or starting the Intent is printed and the tap has no
            // effect.
            e.printStackTrace();
        }

    }

    /**
     * Has to run on the main thread, which onPreExecute ensures.
     */
    private void LoadingDialog() {

        asyncDialog = new ProgressDialog(context);

        asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        asyncDialog.setMessage("차트 불러오는중..");
        asyncDialog.show();
    }

    public class ChartListAsync extends AsyncTask<Integer, Void, String> {

        @Override
        protected void onPreExecute() {

            LoadingDialog();
            super.onPreExecute();
        }

        /**
         * Any exception of chartConnect, a failed download included, yields "fail".
         */
        @Override
        protected String doInBackground(Integer... params) {
            String result = "ok";

            try {
                chartConnect();
            } catch (Exception e) {
                result = "fail";
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // After a failure no adapter is bound and taps are not handled.
            if (result.equals("fail")) {
                asyncDialog.dismiss();
                Toast.makeText(context, "차트를 불러오지 못했습니다", Toast.LENGTH_SHORT).show();
            } else {
                setAdapter();
                asyncDialog.dismiss();
            }
        }
    }

    /**
     * Binds the click listener and the adapter in one step, so taps can only reach a filled
     * chartInfoList.
     */
    private void setAdapter() {

        ChartListAdapter chartListAdapter = new ChartListAdapter(context, chartInfoList);
        chartListGridView.setOnItemClickListener(this);
        chartListGridView.setAdapter(chartListAdapter);
    }

    private void chartConnect() {

        try {

            // Rebuilt on each call; a failed download is thrown on to doInBackground as "fail".
            chartInfoList = new ArrayList<ChartInfo>();
            String title = null;
            String rankingUpdown = null;
            String rankingUpdownYNClass = null;

            // Reads the page on the worker thread and decodes it as UTF-8, with the URL also used
            // as the base for relative links.
            Document doc = Jsoup
                    .parse(new URL("http://www.genie.co.kr/chart/genre?ditc=W&genrecode=M0200")
                            .openStream(), "UTF-8",
                            "http://www.genie.co.kr/chart/genre?ditc=W&genrecode=M0200");

            Elements chart = doc.select(".list-wrap .list");

            // The 1-based rank increases only when a row is added.
            int j = 1;

            for (Element c : chart) {

                title = c.select(".title").text();

                // A row with empty title text is skipped and takes no rank, so titles "X", "", "Y"
                // receive ranks 1 and 2.
                if(title!=null && !title.equals("")) {

                    ChartInfo chartInfo = new ChartInfo();
                    chartInfo.setChartName(title);
                    chartInfo.setChartRank(String.valueOf(j));
                    rankingUpdown = c.select(".number .rank span .hide").text();
                    // This is the class attribute of the first matching span, trimmed, or an empty
                    // string if nothing matches.
                    rankingUpdownYNClass = c.select(".number .rank span").attr("class").trim();
                    chartInfo.setChartIncrease(rankingUpdown);
                    chartInfo.setChartIncreaseYN(rankingUpdownYNClass);
                    chartInfo.setChartArtist(c.select(".artist").text());
                    chartInfo.setChartImageUrl("http:"+c.select(".cover img").attr("src"));
                    chartInfoList.add(chartInfo);
                    j++;
                }

            }

        } catch (IOException e) {
            // The IOException is wrapped unchecked so it can leave chartConnect and become "fail"
            // in doInBackground.
            throw new RuntimeException(e);
        }

    }

    /**
     * onPause and onResume simply call the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
