/*
 * Builds the usage-help tab: it pairs two string arrays by index into QnAInfo items and shows them
 * in a ListView through UsingExListAdapter.
 */
package com.brivelio.music.fresh.freshmusic.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivelio.music.fresh.freshmusic.R;
import com.brivelio.music.fresh.freshmusic.core_adapter.UsingExListAdapter;
import com.brivelio.music.fresh.freshmusic.data_class.QnAInfo;

import java.util.ArrayList;

/**
 * Tab that lists the app's usage questions with their answers, read from its own string arrays.
 */
public class UsingExListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.tab_using_ex, container, false);

        // 질문과 답변은 같은 순서로 놓인 두 배열에서 짝지어 읽는다
        String[] quests = getResources().getStringArray(R.array.using_ex_quest);
        String[] answers = getResources().getStringArray(R.array.using_ex_answer);
        ArrayList<QnAInfo> qnaInfoList = new ArrayList<QnAInfo>();
        // The loop runs over quests.length, so answers needs at least that many entries or an
        // ArrayIndexOutOfBoundsException follows; any extra answers are left out.
        for (int i = 0; i < quests.length; i++) {
            qnaInfoList.add(new QnAInfo(quests[i], answers[i]));
        }

        ListView usingExListView = (ListView) v.findViewById(R.id.using_ex_list);
        usingExListView.setAdapter(new UsingExListAdapter(getActivity(), qnaInfoList));

        return v;
    }
}
