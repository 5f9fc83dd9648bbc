/*
 * Pairs a double score with a textarea String; until set, score reads 0.0 and textarea reads null.
 */
package com.velrenia.fnyx.entity;

public class EvaluateListEntity {
    private double score;
    private String textarea;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getTextarea() {
        return textarea;
    }

    public void setTextarea(String textarea) {
        this.textarea = textarea;
    }
}
