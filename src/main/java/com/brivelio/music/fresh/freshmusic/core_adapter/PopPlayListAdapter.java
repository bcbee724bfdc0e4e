/*
 * Binds a list of MusicInfo entries to rows of the adapter_pop_list layout, showing only each
 * entry's name. getCount and getItem read the list handed to the constructor. getView inflates a
 * row only when no recycled one is given, caching the name view and two buttons in a ViewHolder
 * tag.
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

public class PopPlayListAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context = null;
    private ArrayList<MusicInfo> musicInfoList = null;

    public PopPlayListAdapter(Context context, ArrayList<MusicInfo> musicInfoList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.musicInfoList = musicInfoList;
    }

    @Override
    public int getCount() {
        // Positions run from 0 to size minus 1; the item id is the position.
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
        // New rows are inflated with a null root and their three views looked up once; recycled
        // rows take the holder back from getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            // 뷰가 새로 생성된 상태
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_pop_list, null);

            holder.musicPlayMp3 = (Button) convertView.findViewById(R.id.music_play_mp3);
            holder.musicDownloadMp3 = (Button) convertView.findViewById(R.id.music_download_mp3);
            holder.musicName = (TextView) convertView.findViewById(R.id.music_name);

            convertView.setTag(holder);
        } else {
            // 이전에 생성된 뷰 재활용
            holder = (ViewHolder) convertView.getTag();
        }

        MusicInfo musicInfo = musicInfoList.get(position);

        // Only the name is written, so the buttons keep whatever state the layout gives them.
        holder.musicName.setText(musicInfo.getMusicName());

        return convertView;
    }

    /**
     * Caches the name view and the play and download buttons of one row.
     */
    private class ViewHolder {

        public TextView musicName;
        public Button musicPlayMp3;
        public Button musicDownloadMp3;
    }

}
