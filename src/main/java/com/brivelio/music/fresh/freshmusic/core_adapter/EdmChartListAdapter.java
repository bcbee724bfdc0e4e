/*
 * Binds a list of ChartInfo entries to rows of the adapter_edm_chart_info layout. getCount and
 * getItem read the list given to the constructor. getView reuses recycled rows through a
 * ViewHolder kept as the row's tag, then sets name, artist and the raw rank text with no color or
 * suffix. finalize clears the stored references.
 */
package com.brivelio.music.fresh.freshmusic.core_adapter;

import android.content.Context;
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

public class EdmChartListAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context = null;
    private ArrayList<ChartInfo> chartInfoList = null;

    public EdmChartListAdapter(Context context, ArrayList<ChartInfo> chartInfoList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.chartInfoList = chartInfoList;
    }

    @Override
    public int getCount() {
        // The size bounds the positions passed to getItem and getView; getItemId returns the
        // position itself.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and searched for its three text views; a recycled convertView
        // already carries its holder as the tag set below. Inflating with a null root ignores the
        // XML root's layout params.
        if (convertView == null) {
            holder = new ViewHolder();
            // 뷰가 새로 생성된 상태
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_edm_chart_info, null);

            holder.chartArtist = (TextView) convertView.findViewById(R.id.main_music_artist);
            holder.chartRank = (TextView) convertView.findViewById(R.id.main_music_rank);
            holder.chartName = (TextView) convertView.findViewById(R.id.main_music_name);

            convertView.setTag(holder);
        } else {
            // 이전에 생성된 뷰 재활용
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is set on each call, so a recycled row never shows the previous item's text.
        ChartInfo chartInfo = chartInfoList.get(position);

        holder.chartName.setText(chartInfo.getChartName());
        holder.chartArtist.setText(chartInfo.getChartArtist());

        // The rank string is shown as stored, unlike ChartListAdapter, which adds a suffix and
        // color.
        holder.chartRank.setText(chartInfo.getChartRank());

        return convertView;
    }

    @Override
    protected void finalize() throws Throwable {

        // Drops the context, inflater and list references before collection.
        free();

        super.finalize();
    }

    private void free() {

        inflater = null;
        context = null;
        chartInfoList = null;
    }

    /**
     * Caches the three text views of one row.
     */
    private class ViewHolder {

        public TextView chartName;
        public TextView chartArtist;
        public TextView chartRank;
    }

    private void setImage(ImageView imageView, String uri) {
        // Asynchronous Glide load of uri into imageView, using the adapter's context.
        Glide.with(context).load(uri).into(imageView);
    }

}
