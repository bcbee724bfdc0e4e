package com.brivelio.music.fresh.freshmusic.data_class;

/**
 * One question of the Using-Ex tab with its answer.
 */
public class QnAInfo {

    private String quest;
    private String answer;

    public QnAInfo(String quest, String answer) {
        this.quest = quest;
        this.answer = answer;
    }

    public String getQuest() {
        return quest;
    }

    public String getAnswer() {
        return answer;
    }
}
