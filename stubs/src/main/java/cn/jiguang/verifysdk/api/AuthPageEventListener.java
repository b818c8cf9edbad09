// Stand-in for JVerification's sign-in page event listener (cmd 6/7: privacy box checked/unchecked).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
