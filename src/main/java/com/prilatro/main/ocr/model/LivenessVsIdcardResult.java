package com.prilatro.main.ocr.model;

/**
 * Result of comparing a face photo with the ID-card record: a score from 0 to 100.
 */
public class LivenessVsIdcardResult extends ResponseResult {
    private float score;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
