/*
 * Holds one question: an integer list for its images, the answer string and a variants string, set
 * once in the constructor and read through getters.
 */
package com.example.bismillah.models;

import java.util.ArrayList;

public class QuestionData {
    private ArrayList<Integer> images;
    private String answer;
    private String variants;

    public QuestionData(ArrayList<Integer> images, String answer, String variants) {
        // The list is stored by reference, so later changes by the caller show through getImages.
        this.images = images;
        this.answer = answer;
        this.variants = variants;
    }

    public ArrayList<Integer> getImages() {
        return images;
    }

    public String getAnswer() {
        return answer;
    }

    public String getVariants() {
        return variants;
    }
}
