// Stand-in for JVerification's loginAuth listener: code, token (or message), operator.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
