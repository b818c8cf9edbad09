// Stand-in for the caijia downloader: copies one URL to a file with OkHttp, reporting percent done, until paused.
package com.caijia.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader {

    public interface ProgressListener {
        void onProgress(int percent);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private volatile boolean paused;

    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Downloads url into target; returns false when paused before the end (the partial file is deleted). */
    public boolean download(String url, File target, ProgressListener listener) throws IOException {
        Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                int n;
                while (!paused && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent && listener != null) listener.onProgress(lastPercent = percent);
                }
            } finally {
                out.close();
            }
            if (paused) target.delete();
            return !paused;
        } finally {
            response.close();
        }
    }
}
