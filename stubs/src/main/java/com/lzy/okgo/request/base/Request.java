// Stand-in for OkGo 3.x's Request<T, R>: the chained request builder (tag, client, headers, params, files) that
// sends itself with OkHttp off the main thread and posts the outcome to the Callback on the main thread:
// onSuccess for a 2xx answer, onError for any other status or an IO failure, then onFinish. A cancelled call
// reports nothing. setReportUUid is the app's own addition (called once the user accepts the privacy terms; it changes
// nothing here).
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final String method;
    protected Object tag;
    protected OkHttpClient client;
    protected long cacheTime;
    protected int retryCount;
    protected boolean isMultipart;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public static void setReportUUid(boolean report) {
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    /** Kept for the chain; the app sets no cache mode, so nothing is cached. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** How many times a call that failed with an IO error is sent again. */
    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R params(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) add(e.getKey(), e.getValue());
        }
        return (R) this;
    }

    public R params(String key, String value) {
        return add(key, value);
    }

    public R params(String key, int value) {
        return add(key, value);
    }

    public R params(String key, long value) {
        return add(key, value);
    }

    public R params(String key, float value) {
        return add(key, value);
    }

    public R params(String key, double value) {
        return add(key, value);
    }

    public R params(String key, char value) {
        return add(key, value);
    }

    public R params(String key, boolean value) {
        return add(key, value);
    }

    public R params(String key, File file) {
        List<File> one = new ArrayList<>();
        one.add(file);
        return addFileParams(key, one);
    }

    public R addFileParams(String key, List<File> files) {
        if (key != null && files != null) {
            List<File> list = fileParamsMap.get(key);
            if (list == null) fileParamsMap.put(key, list = new ArrayList<>());
            for (File f : files) if (f != null) list.add(f);
        }
        return (R) this;
    }

    private R add(String key, Object value) {
        if (key != null && value != null) {
            List<String> list = urlParamsMap.get(key);
            if (list == null) urlParamsMap.put(key, list = new ArrayList<>());
            list.add(String.valueOf(value));
        }
        return (R) this;
    }

    public void execute(final Callback<T> callback) {
        // onStart is called here on the calling thread, before the call is even built, whereas
        // OkGo 3 posts onStart to the main thread.
        callback.onStart(this);
        final Call call;
        try {
            call = (client != null ? client : OkGo.getInstance().getOkHttpClient()).newCall(build(callback));
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(e, null));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            int tries;

            @Override
            public void onFailure(Call c, IOException e) {
                if (c.isCanceled()) return;
                // Every IOException counts toward a retry here, up to retryCount more sends; OkGo
                // 3 retries only a call that failed with a SocketTimeoutException.
                if (tries++ < retryCount) {
                    c.clone().enqueue(this);
                } else {
                    deliver(callback, Response.<T>error(e, null));
                }
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> result;
                try {
                    // Any status outside 200 to 299 is turned into an error here, whereas OkGo 3
                    // sends only 404 and codes of 500 and above to onError and passes other
                    // responses to convertResponse.
                    if (raw.isSuccessful()) {
                        result = Response.success(callback.convertResponse(raw), raw);
                    } else {
                        result = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()), raw);
                    }
                } catch (Throwable t) {
                    result = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                if (!c.isCanceled()) deliver(callback, result);
            }
        });
    }

    private okhttp3.Request build(Callback<T> callback) {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().tag(tag);
        HttpHeaders all = new HttpHeaders();
        all.put(OkGo.getInstance().getCommonHeaders());
        all.put(headers);
        for (Map.Entry<String, String> h : all.headersMap.entrySet()) b.header(h.getKey(), h.getValue());
        if ("GET".equals(method)) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) throw new IllegalArgumentException("bad url: " + url);
            HttpUrl.Builder u = parsed.newBuilder();
            for (Map.Entry<String, List<String>> e : urlParamsMap.entrySet()) {
                for (String v : e.getValue()) u.addQueryParameter(e.getKey(), v);
            }
            return b.url(u.build()).get().build();
        }
        RequestBody body;
        if (isMultipart || !fileParamsMap.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : urlParamsMap.entrySet()) {
                for (String v : e.getValue()) mb.addFormDataPart(e.getKey(), v);
            }
            for (Map.Entry<String, List<File>> e : fileParamsMap.entrySet()) {
                for (File f : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    mb.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f));
                }
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : urlParamsMap.entrySet()) {
                for (String v : e.getValue()) fb.add(e.getKey(), v);
            }
            body = fb.build();
        }
        return b.url(url).post(new ProgressBody(body, callback)).build();
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    /** Wraps a body and reports the bytes written to uploadProgress, once per whole percent. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback<?> callback;

        ProgressBody(RequestBody delegate, Callback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int percent = total > 0 ? (int) (written * 100 / total) : 100;
                    // A new whole percent is the only trigger for an update here, whereas OkGo 3
                    // throttles upload progress by elapsed time and always reports the final size.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final Progress p = new Progress();
                        p.currentSize = written;
                        p.totalSize = total;
                        p.fraction = total > 0 ? written * 1f / total : 1f;
                        OkGo.getInstance().runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.uploadProgress(p);
                            }
                        });
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
