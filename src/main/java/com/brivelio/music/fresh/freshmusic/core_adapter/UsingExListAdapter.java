/*
 * Supplies rows for a list view, each showing one QnAInfo's question and answer in two TextViews.
 * getView inflates the adapter_using_ex_info layout only when no recycled row is given and keeps
 * both TextViews in a ViewHolder stored as the row's tag. On reuse it reads them back from the
 * tag, then fills them from the list entry at that position. The list passed to the constructor is
 * kept by reference, so the count and items follow that same list.
 */
package com.brivelio.music.fresh.freshmusic.core_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivelio.music.fresh.freshmusic.R;
import com.brivelio.music.fresh.freshmusic.data_class.QnAInfo;

import java.util.ArrayList;

public class UsingExListAdapter extends BaseAdapter {

    private LayoutInflater   inflater     = null;
    private Context          context      = null;
    /**
     * Shared with the caller rather than copied; getCount, getItem and getView all read it
     * directly.
     */
    private ArrayList<QnAInfo> qnaInfoList = null;

    public UsingExListAdapter(Context context, ArrayList<QnAInfo> qnaInfoList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.qnaInfoList = qnaInfoList;
    }

    @Override
    public int getCount() {
        return qnaInfoList.size();
    }

    @Override
    public QnAInfo getItem(int position) {
        return qnaInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id, so ids shift whenever entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflation and view lookup happen only for new rows, while a recycled row carries its
        // holder in the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 새로운 뷰 생성
            convertView = inflater.inflate(
                    R.layout.adapter_using_ex_info, null);

            holder.quest = (TextView) convertView.findViewById(R.id.quest_text);
            holder.answer = (TextView) convertView.findViewById(R.id.answer_text);

            // set tag
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With a null list the row comes back with whatever text it already had.
        if(qnaInfoList!=null) {
            String quest = qnaInfoList.get(position).getQuest();
            String answer = qnaInfoList.get(position).getAnswer();

            holder.quest.setText(quest);
            holder.answer.setText(answer);
        }

        return convertView;
    }

    @Override
    protected void finalize() throws Throwable {

        // Drops the inflater, context and list references before the superclass finalizer runs.
        this.free();
        super.finalize();
    }

    private void free() {
        inflater = null;
        context = null;
        qnaInfoList = null;
    }

    // 보여질 객체들
    private class ViewHolder {

        public TextView quest;
        public TextView answer;

    }

}
