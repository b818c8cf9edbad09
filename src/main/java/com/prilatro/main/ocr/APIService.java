/*
 * Talks to the face service in two steps that must run in order. initAccessTokenWithAkSk trades
 * the key pair for a token and stores it in the shared accessToken field, and policeVerify refuses
 * to run until that field is set. Both build an OkHttp request and pass it to the private post
 * helper with a Parser lambda. post sends the request on the client held by OkGo and runs the
 * parser on the network thread. It then hands either the parsed value or the FaceException to the
 * listener through the main-looper Handler. One instance is shared through getInstance.
 */
package com.prilatro.main.ocr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.lzy.okgo.OkGo;
import com.prilatro.main.ocr.exception.FaceException;
import com.prilatro.main.ocr.model.AccessToken;
import com.prilatro.main.ocr.model.LivenessVsIdcardResult;
import com.prilatro.main.ocr.model.ResponseResult;
import com.prilatro.main.ocr.parser.RegResultParser;
import com.prilatro.main.ocr.utils.Parser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the face-verification cloud service (a face photo checked against the ID-card
 * record): it gets an access token with the API key and secret, then posts the photo with the
 * name and ID number and hands on the match score. The service's address is the setting
 * "prilatro.faceUrl" (default the service's own host). Answers come on the main thread.
 */
public class APIService {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * getInstance is synchronized and creates this lazily, so concurrent first calls still get a
     * single instance.
     */
    private static APIService instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    /**
     * The token parser writes this on the network thread before the result is posted, so
     * policeVerify called from the token listener finds it set. Null means no token request has
     * succeeded yet.
     */
    private AccessToken accessToken;

    public static synchronized APIService getInstance() {
        if (instance == null)
            instance = new APIService();
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by this long-lived singleton.
        this.context = context.getApplicationContext();
    }

    private static String host() {
        // Read on every request, so changing the property affects later calls. Paths are appended
        // with no separator, so the value must end in a slash.
        return System.getProperty("prilatro.faceUrl", "https://aip.baidubce.com/");
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, String ak, String sk) {
        // OAuth 2.0 client-credentials grant, sent form-encoded with the key as client_id and the
        // secret as client_secret.
        RequestBody form = new FormBody.Builder().add("grant_type", "client_credentials")
                .add("client_id", ak).add("client_secret", sk).build();
        post(new Request.Builder().url(host() + "oauth/2.0/token").post(form).build(), listener, json -> {
            try {
                JSONObject answer = new JSONObject(json);
                // A well-formed answer without access_token becomes error 110, carrying the
                // service's error_description when present.
                if (!answer.has("access_token"))
                    throw new FaceException(110, answer.optString("error_description", "Access token invalid"));
                AccessToken token = new AccessToken();
                token.setAccessToken(answer.getString("access_token"));
                // optInt gives 0 when expires_in is absent.
                token.setExpiresIn(answer.optInt("expires_in"));
                accessToken = token;
                return token;
            } catch (JSONException e) {
                throw new FaceException(11000, "Json parse error:" + json, e);
            }
        });
    }

    public void policeVerify(String name, String idnumber, String imagePath, OnResultListener<LivenessVsIdcardResult> listener) {
        // Checked before any file work. Without a token the listener gets error 110 at once, on
        // the caller's thread rather than through the Handler.
        if (accessToken == null) {
            listener.onError(new FaceException(110, "Access token invalid"));
            return;
        }
        String body;
        try {
            // Reads the whole file into memory and encodes it with NO_WRAP, so the Base64 text has
            // no line breaks inside the JSON string.
            body = new JSONObject().put("image", Base64.encodeToString(Files.readAllBytes(new File(imagePath).toPath()), Base64.NO_WRAP))
                    .put("image_type", "BASE64").put("id_card_number", idnumber).put("name", name).toString();
        } catch (IOException | JSONException | RuntimeException e) {
            // Any failure here is reported as 222356, including a missing file, a null path or a
            // JSON error. This error also goes straight to the listener on the caller's thread.
            listener.onError(new FaceException(222356, "face image not found"));
            return;
        }
        // addQueryParameter encodes the token into the query string.
        HttpUrl url = HttpUrl.parse(host() + "rest/2.0/face/v3/person/verify").newBuilder()
                .addQueryParameter("access_token", accessToken.getAccessToken()).build();
        post(new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build(), listener, json -> {
            ResponseResult checked = new RegResultParser().parse(json); // throws the service's error_code
            LivenessVsIdcardResult result = new LivenessVsIdcardResult();
            result.setLogId(checked.getLogId());
            result.setJsonRes(json);
            try {
                JSONObject score = new JSONObject(json).optJSONObject("result");
                // A missing result object or score gives 0; for example {"result":{"score":87.5}}
                // yields 87.5f.
                result.setScore(score == null ? 0 : (float) score.optDouble("score", 0));
            } catch (JSONException e) {
                throw new FaceException(11000, "Json parse error:" + json, e);
            }
            return result;
        });
    }

    /** Sends the request on the app's HTTP client and hands the parsed answer, or the error, to the listener. */
    private <T> void post(Request request, OnResultListener<T> listener, Parser<T> parser) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures carry code -1, and a null exception message becomes the text
                // "null".
                main.post(() -> listener.onError(new FaceException(-1, "" + e.getMessage(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whatever the HTTP status, so error answers also reach the
                // parser. A missing body becomes "", which new JSONObject rejects, so the token
                // request reports 11000.
                String json = response.body() == null ? "" : response.body().string();
                try {
                    T result = parser.parse(json);
                    main.post(() -> listener.onResult(result));
                } catch (FaceException e) {
                    main.post(() -> listener.onError(e));
                }
            }
        });
    }
}
