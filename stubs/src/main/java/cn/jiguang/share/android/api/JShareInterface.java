// Stand-in for the JShare SDK. Sharing answers "not available" (the app reads action 9 / code 40009 as
// "WeChat client not installed"). authorize (QQ/WeChat sign-in) hands on the openid named by the system
// property stub.jshare.openid (and the optional stub.jshare.token); without it, it fails the same way.
package cn.jiguang.share.android.api;

import android.content.Context;

import cn.jiguang.share.android.model.AccessTokenInfo;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JShareInterface {
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_REMOVE_AUTHORIZING = 7;
    private static final int ACTION_SHARE = 9;
    private static final int ERROR_NOT_AVAILABLE = 40009;

    private static final Set<String> authorized = new HashSet<>();

    /**
     * Does nothing here, unlike the SDK, which sets up its platforms at this point.
     */
    public static void init(Context context) {
    }

    /**
     * Fixed list that leaves out QQ, even though authorize accepts any name; the SDK lists the
     * platforms configured for the app.
     */
    public static List<String> getPlatformList() {
        return Arrays.asList("Wechat", "WechatMoments");
    }

    public static void share(String platName, ShareParams params, PlatActionListener listener) {
        if (listener != null)
            listener.onError(new Platform(platName), ACTION_SHARE, ERROR_NOT_AVAILABLE,
                    new Throwable("share is not available: " + platName));
    }

    public static void authorize(String platName, AuthListener listener) {
        Platform platform = new Platform(platName);
        String openid = System.getProperty("stub.jshare.openid");
        if (openid == null || openid.isEmpty()) {
            listener.onError(platform, ACTION_AUTHORIZING, ERROR_NOT_AVAILABLE,
                    new Throwable("authorize is not available: " + platName));
            return;
        }
        String token = System.getProperty("stub.jshare.token", "");
        // Fixed lifetime of 7200 seconds and an empty refresh token, whatever the platform would
        // return.
        long expiresIn = 7200;
        String origin;
        try {
            origin = new JSONObject().put("openid", openid).put("access_token", token)
                    .put("expires_in", expiresIn).put("refresh_token", "").toString();
        } catch (Exception e) {
            origin = "{}";
        }
        authorized.add(platName);
        listener.onComplete(platform, ACTION_AUTHORIZING, new AccessTokenInfo(token, expiresIn, "", openid, origin));
    }

    public static boolean isAuthorize(String platName) {
        return authorized.contains(platName);
    }

    public static void removeAuthorize(String platName, AuthListener listener) {
        authorized.remove(platName);
        if (listener != null)
            listener.onComplete(new Platform(platName), ACTION_REMOVE_AUTHORIZING, null);
    }
}
