/*
 * Keeps the question list, the index of the current question and the score, and every getter reads
 * the question at that index. check compares a guess without regard to case. On success it adds
 * the current reward and advances; on failure it lowers the reward.
 */
package com.example.bismillah.Managers;

import com.example.bismillah.models.QuestionData;

import java.util.ArrayList;

public class QuestionManager {
    private ArrayList<QuestionData> data;
    private int position = 0;
    private int trueCount = 0;
    private int wrongCount = 0;
    /**
     * MAX_SCORE is the reward for the next correct guess. It is shared across levels and only a
     * correct guess resets it, not changeLv.
     */
    private int MAX_SCORE = 10,
            MIN_SCORE = 2,
            DELTA_SCORE = 2, score = 0;

    public QuestionManager(ArrayList<QuestionData> data) {
        this.data = data;
    }

    public ArrayList<Integer> getImages() {
        return data.get(position).getImages();
    }

    public QuestionData getCurrentData() {
        return data.get(position);
    }

    public int getAnswerSize() {
        return getCurrentData().getAnswer().length();
    }

    public String getVariants() {
        return getCurrentData().getVariants();
    }

    private String getAnswer() {
        return getCurrentData().getAnswer();
    }

    public boolean hasNext() {
        return position < data.size() - 1;
    }

    public void changeLv(int mode) {
        switch (mode) {
            case +1:
                if (position < data.size() - 1) position++;
                break;
            case -1:
                if (position > 0) position--;
                break;
        }
    }

    public boolean check(String ans) {
        if (ans.equalsIgnoreCase(getAnswer())) {
            score += MAX_SCORE;
            MAX_SCORE=10;
            trueCount++;
            if (hasNext()) position++;
            return true;
        }
        // each wrong attempt lowers the reward for this question
        if(MAX_SCORE>DELTA_SCORE)MAX_SCORE-=DELTA_SCORE;
        wrongCount++;
        return false;
    }

    public int getLevel() {
        return position + 1;
    }

    public int getScore() {
        return score;
    }
}
