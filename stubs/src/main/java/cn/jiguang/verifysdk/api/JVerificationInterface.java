// Stand-in for the JVerification (carrier one-key sign-in) SDK. When the system property stub.jverify.token
// is set, the service is there: init succeeds (8000), verify is enabled and loginAuth answers 6000 with that
// token, which the app posts to its own server (the user ticked the privacy box, page event 6, and tapped
// sign-in). Otherwise it answers as a device without the service. The page's look set last is kept.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static final int INIT_OK = 8000;
    private static final int INIT_FAILED = 8004;
    private static final int LOGIN_OK = 6000;
    private static final int LOGIN_FAILED = 6001;

    private static boolean initSuccess;
    private static JVerifyUIConfig uiConfig;

    private static String token() {
        String token = System.getProperty("stub.jverify.token");
        return token == null || token.isEmpty() ? null : token;
    }

    public static void init(Context context) {
        initSuccess = token() != null;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        init(context);
        if (callback != null)
            callback.onResult(initSuccess ? INIT_OK : INIT_FAILED, initSuccess ? "init success" : "verify service not available");
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return token() != null;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static JVerifyUIConfig getCustomUIConfig() {
        return uiConfig;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String token = token();
        if (token != null) {
            if (settings.authPageEventListener != null)
                settings.authPageEventListener.onEvent(6, "privacy checked");
            listener.onResult(LOGIN_OK, token, "CM");
        } else
            listener.onResult(LOGIN_FAILED, "verify service not available", "");
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        if (callback != null)
            callback.onResult(0, "dismissed");
    }
}
