// Stand-in for JVerification's result callback (init, dismiss).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
