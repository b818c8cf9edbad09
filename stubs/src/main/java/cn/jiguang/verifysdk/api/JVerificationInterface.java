// Stand-in for the JVerification (carrier one-key sign-in) SDK. init succeeds (8000), as the SDK does on any device.
// Whether the carrier's one-key sign-in can be had is the system property stub.jverify.token: with it
// checkVerifyEnable is true and loginAuth shows the plain sign-in page (LoginAuthPage) with the look set last, whose
// sign-in button answers 6000 with that token, which the app posts to its own server. Without it checkVerifyEnable
// is false and loginAuth answers 6001.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static final int INIT_OK = 8000;
    private static final int LOGIN_FAILED = 6001;

    private static boolean initSuccess;
    private static JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder().build();
    private static LoginAuthPage page;

    private static String token() {
        String token = System.getProperty("stub.jverify.token");
        return token == null || token.isEmpty() ? null : token;
    }

    public static void init(Context context) {
        initSuccess = true;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        init(context);
        if (callback != null)
            callback.onResult(INIT_OK, "init success");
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

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String token = token();
        if (token == null) {
            listener.onResult(LOGIN_FAILED, "verify service not available", "");
            return;
        }
        if (page != null) page.dismiss();
        page = new LoginAuthPage(context, uiConfig, settings, listener, token);
        page.show();
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        if (page != null) {
            page.dismiss();
            page = null;
        }
        if (callback != null)
            callback.onResult(0, "dismissed");
    }
}
