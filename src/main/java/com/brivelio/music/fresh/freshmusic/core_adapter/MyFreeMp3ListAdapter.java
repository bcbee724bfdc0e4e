/*
 * Binds a list of MusicInfo search results to rows of the adapter_my_free_mp3_list layout.
 * getCount and getItem read the list passed to the constructor. getView inflates a row when none
 * is recycled, caches three text views and two buttons in a ViewHolder tag, then shows the item's
 * name, duration and download size. Nothing in getView sets a listener on the buttons.
 */
package com.brivelio.music.fresh.freshmusic.core_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brivelio.music.fresh.freshmusic.R;
import com.brivelio.music.fresh.freshmusic.data_class.MusicInfo;

import java.util.ArrayList;

public class MyFreeMp3ListAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context = null;
    private ArrayList<MusicInfo> musicInfoList = null;

    public MyFreeMp3ListAdapter(Context context, ArrayList<MusicInfo> musicInfoList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.musicInfoList = musicInfoList;
    }

    @Override
    public int getCount() {
        // The list size bounds the positions; getItemId returns the position unchanged.
        return musicInfoList.size();
    }

    @Override
    public MusicInfo getItem(int position) {
        return musicInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView triggers an inflate with a null root and one lookup of the five
        // views; a recycled row returns its holder from getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            // 뷰가 새로 생성된 상태
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_my_free_mp3_list, null);

            holder.musicPlayMp3 = (Button) convertView.findViewById(R.id.music_play_mp3);
            holder.musicDownloadMp3 = (Button) convertView.findViewById(R.id.music_download_mp3);
            holder.musicName = (TextView) convertView.findViewById(R.id.music_name);
            holder.musicPlayTime = (TextView) convertView.findViewById(R.id.music_playtime);
            holder.musicSize = (TextView) convertView.findViewById(R.id.music_size);

            convertView.setTag(holder);
        } else {
            // 이전에 생성된 뷰 재활용
            holder = (ViewHolder) convertView.getTag();
        }

        // Name, duration and size are all set on every call, so a recycled row is fully
        // overwritten.
        MusicInfo musicInfo = musicInfoList.get(position);

        holder.musicName.setText(musicInfo.getMusicName());
        holder.musicPlayTime.setText(musicInfo.getMusicDuration());

        // The size is shown as the text MusicInfo holds, without formatting here.
        holder.musicSize.setText(musicInfo.getMusicDownloadSize());

        return convertView;
    }

    /**
     * Keeps one row's text views and buttons so they are looked up once per inflate.
     */
    private class ViewHolder {

        public TextView musicName;
        public TextView musicPlayTime;
        public TextView musicSize;
        public Button musicPlayMp3;
        public Button musicDownloadMp3;
    }

}
