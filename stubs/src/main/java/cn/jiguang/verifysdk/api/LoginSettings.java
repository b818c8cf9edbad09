// Stand-in for JVerification's loginAuth settings.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    boolean autoFinish = true;
    private int timeout;
    AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    /**
     * The private timeout is never read, so no sign-in attempt times out in this stub, unlike
     * JVerification.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        this.authPageEventListener = listener;
    }
}
