/*
 * Turns a list of ChartInfo entries into rows of the adapter_chart_info layout for a list view.
 * getCount and getItem read the list reference passed to the constructor, and getView inflates or
 * recycles a row, caches its four text views in a ViewHolder tag, then fills in name, artist, a
 * colored rank with a "위" suffix, and a rank-change marker. The change marker is written back into
 * the ChartInfo object, so the list's data is altered as rows are shown. finalize clears the
 * adapter's references.
 */
package com.brivelio.music.fresh.freshmusic.core_adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivelio.music.fresh.freshmusic.R;
import com.brivelio.music.fresh.freshmusic.data_class.ChartInfo;

import java.util.ArrayList;

public class ChartListAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context = null;
    private ArrayList<ChartInfo> chartInfoList = null;

    public ChartListAdapter(Context context, ArrayList<ChartInfo> chartInfoList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.chartInfoList = chartInfoList;
    }

    @Override
    public int getCount() {
        // The list view asks getView for positions 0 to size minus 1; getItemId simply reuses the
        // position.
        return chartInfoList.size();
    }

    @Override
    public ChartInfo getItem(int position) {
        return chartInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row: it is inflated and its views are looked up once
        // and stored as the tag. Otherwise the row is recycled and the tag from that earlier
        // inflate is reused. With a null root, the layout params on the XML root are ignored.
        if (convertView == null) {
            holder = new ViewHolder();
            // 뷰가 새로 생성된 상태
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_chart_info, null);

            holder.chartArtist = (TextView) convertView.findViewById(R.id.main_music_artist);
            holder.chartRank = (TextView) convertView.findViewById(R.id.main_music_rank);
            holder.chartIncrease = (TextView) convertView.findViewById(R.id.main_music_increase);
            holder.chartName = (TextView) convertView.findViewById(R.id.main_music_name);

            convertView.setTag(holder);
        } else {
            // 이전에 생성된 뷰 재활용
            holder = (ViewHolder) convertView.getTag();
        }

        ChartInfo chartInfo = chartInfoList.get(position);

        holder.chartName.setText(chartInfo.getChartName());
        holder.chartArtist.setText(chartInfo.getChartArtist());

        // The rank is compared as text: "1" gets gold, "2" silver, "3" brown, anything else black.
        // Every branch sets a color, because a recycled row that once showed rank 1 would
        // otherwise keep its gold color.
        if(chartInfo.getChartRank().equals("1")) {
            holder.chartRank.setTextColor(Color.parseColor("#FFD700"));
        } else if(chartInfo.getChartRank().equals("2")) {
            holder.chartRank.setTextColor(Color.parseColor("#C0C0C0"));
        } else if(chartInfo.getChartRank().equals("3")) {
            holder.chartRank.setTextColor(Color.parseColor("#D2691E"));
        } else {
            holder.chartRank.setTextColor(Color.parseColor("#000000"));
        }

        // For example, a rank of "5" is shown as "5위".
        holder.chartRank.setText(chartInfo.getChartRank()+"위");

        // The status is trimmed and matched: "rank-up" turns "상승" into "▲", "rank-down" turns "하강"
        // into "▼", "rank-none" turns "유지" into "-", and any other status sets "New". The result
        // is stored back in chartInfo, so on a second getView for the same item the word is
        // already gone and replace changes nothing.
        if(chartInfo.getChartIncreaseYN().trim().equals("rank-up")) {
            chartInfo.setChartIncrease(chartInfo.getChartIncrease().replace("상승", "▲"));
        } else if (chartInfo.getChartIncreaseYN().trim().equals("rank-down")) {
            chartInfo.setChartIncrease(chartInfo.getChartIncrease().replace("하강", "▼"));
        } else if (chartInfo.getChartIncreaseYN().trim().equals("rank-none")) {
            chartInfo.setChartIncrease(chartInfo.getChartIncrease().replace("유지", "-"));
        } else {
            chartInfo.setChartIncrease("New");
        }

        holder.chartIncrease.setText(chartInfo.getChartIncrease());

        return convertView;
    }

    @Override
    protected void finalize() throws Throwable {

        // Clears the inflater, context and list references before the object is collected.
        free();

        super.finalize();
    }

    private void free() {

        inflater = null;
        context = null;
        chartInfoList = null;
    }

    /**
     * Holds the text views found at inflate time, so recycled rows skip findViewById.
     */
    private class ViewHolder {

        public TextView chartName;
        public TextView chartArtist;
        public TextView chartRank;
        public TextView chartIncrease;
    }

    private void setImage(ImageView imageView, String uri) {
        // Glide loads the uri asynchronously into the given view, using the adapter's context.
        Glide.with(context).load(uri).into(imageView);
    }

}
