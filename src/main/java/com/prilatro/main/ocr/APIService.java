package com.prilatro.main.ocr;

import android.content.Context;

import com.prilatro.main.ocr.exception.FaceException;
import com.prilatro.main.ocr.model.AccessToken;
import com.prilatro.main.ocr.model.LivenessVsIdcardResult;

import java.io.File;

/**
 * Client of the face-verification cloud service (a face photo checked against the ID-card
 * record). That service can't be reached here: this stand-in hands on the match score that the
 * setting "stub.face.score" names, and answers "not available" when none is given.
 */
public class APIService {
    private static APIService instance;
    private Context context;
    private AccessToken accessToken;

    public static synchronized APIService getInstance() {
        if (instance == null)
            instance = new APIService();
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, String ak, String sk) {
        if (ak == null || ak.isEmpty() || sk == null || sk.isEmpty()) {
            listener.onError(new FaceException(110, "Access token invalid"));
            return;
        }
        accessToken = new AccessToken();
        accessToken.setAccessToken(ak + "." + sk);
        accessToken.setExpiresIn(2592000);
        listener.onResult(accessToken);
    }

    public void policeVerify(String name, String idnumber, String imagePath, OnResultListener<LivenessVsIdcardResult> listener) {
        if (accessToken == null) {
            listener.onError(new FaceException(110, "Access token invalid"));
            return;
        }
        if (imagePath == null || !new File(imagePath).exists()) {
            listener.onError(new FaceException(222356, "face image not found"));
            return;
        }
        String score = System.getProperty("stub.face.score");
        if (score == null) {
            listener.onError(new FaceException(-1, "not available"));
            return;
        }
        LivenessVsIdcardResult result = new LivenessVsIdcardResult();
        result.setScore(Float.parseFloat(score));
        result.setJsonRes("{\"result\":{\"score\":" + score + "}}");
        listener.onResult(result);
    }
}
