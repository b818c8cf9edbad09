// Stand-in for WebViewJavascriptBridge (wendu.webviewjavascriptbridge), written from the app's calls.
package wendu.webviewjavascriptbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for WebViewJavascriptBridge's WVJBWebView: a WebView with a plain two-way bridge. The
 * page calls a registered Java handler with WVJBInterface.call(name, data, callbackId); the
 * handler's answer comes back through window.WVJBCallback(callbackId, data). callHandler runs the
 * page's global function of that name with the data and hands its result to the callback.
 */
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
public class WVJBWebView extends WebView {

    private final Map<String, WVJBHandler> handlers = new HashMap<>();

    public interface WVJBResponseCallback<T> {
        void onResult(T data);
    }

    public interface WVJBHandler<T, R> {
        void handler(T data, WVJBResponseCallback<R> callback);
    }

    public WVJBWebView(Context context) {
        this(context, null);
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "WVJBInterface");
    }

    public <T, R> void registerHandler(String handlerName, WVJBHandler<T, R> handler) {
        handlers.put(handlerName, handler);
    }

    @SuppressWarnings("unchecked")
    public <T> void callHandler(String handlerName, Object args, final WVJBResponseCallback<T> responseCallback) {
        String function = "window[" + JSONObject.quote(handlerName) + "]";
        String script = "typeof " + function + "==='function'?" + function + "("
                + JSONObject.quote(args == null ? "" : args.toString()) + "):null";
        evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (responseCallback != null) {
                    responseCallback.onResult((T) value);
                }
            }
        });
    }

    private class Bridge {
        @JavascriptInterface
        public void call(final String handlerName, final String data, final String callbackId) {
            post(new Runnable() {
                @SuppressWarnings("unchecked")
                @Override
                public void run() {
                    WVJBHandler handler = handlers.get(handlerName);
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new WVJBResponseCallback<Object>() {
                        @Override
                        public void onResult(Object result) {
                            evaluateJavascript("window.WVJBCallback&&WVJBCallback(" + JSONObject.quote(String.valueOf(callbackId))
                                    + "," + JSONObject.quote(String.valueOf(result)) + ")", null);
                        }
                    });
                }
            });
        }
    }
}
