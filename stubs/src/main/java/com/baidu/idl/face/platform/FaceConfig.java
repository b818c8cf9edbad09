// Stand-in for the Baidu face SDK's detection settings (kept, not used: the stand-in detects nothing).
package com.baidu.idl.face.platform;

/**
 * This stub gives only setters, so the private values cannot be read back, unlike the SDK's class,
 * which has getters for them.
 */
public class FaceConfig {
    public boolean isVerifyLive;
    public boolean isCheckFaceQuality;
    public int livenessRandomCount;
    private float blurnessValue;
    private float brightnessValue;
    private int cropFaceValue;
    private int minFaceSize;
    private int headPitchValue;
    private int headYawValue;
    private int headRollValue;
    private float occlusionValue;
    private float notFaceValue;
    private int faceDecodeNumberOfThreads;
    private boolean livenessRandom;

    public void setBlurnessValue(float value) {
        blurnessValue = value;
    }

    public void setBrightnessValue(float value) {
        brightnessValue = value;
    }

    public void setCropFaceValue(int value) {
        cropFaceValue = value;
    }

    public void setMinFaceSize(int value) {
        minFaceSize = value;
    }

    public void setHeadPitchValue(int value) {
        headPitchValue = value;
    }

    public void setHeadYawValue(int value) {
        headYawValue = value;
    }

    public void setHeadRollValue(int value) {
        headRollValue = value;
    }

    public void setOcclusionValue(float value) {
        occlusionValue = value;
    }

    public void setNotFaceValue(float value) {
        notFaceValue = value;
    }

    public void setCheckFaceQuality(boolean value) {
        isCheckFaceQuality = value;
    }

    public void setFaceDecodeNumberOfThreads(int value) {
        faceDecodeNumberOfThreads = value;
    }

    public void setLivenessRandom(boolean value) {
        livenessRandom = value;
    }
}
