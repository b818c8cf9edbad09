// Stand-in for the caijia DownVideoThread: downloads a URL into a folder on its own thread and reports to the
// handler: what=1 started, what=3 progress (arg1 percent), what=6 finished or stopped (obj = saved path),
// what=7 failed. setStopDown(true) stops it.
package com.caijia.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

public class DownVideoThread extends Thread {

    private final String url;
    private final Handler handler;
    private final String dirPath;
    private final FileDownloader downloader = new FileDownloader();

    public DownVideoThread(Context context, String url, Handler handler, String dirPath) {
        this.url = url;
        this.handler = handler;
        this.dirPath = dirPath;
    }

    public void setStopDown(boolean stop) {
        if (stop) downloader.pause();
    }

    public boolean isStopDown() {
        return downloader.isPaused();
    }

    @Override
    public void run() {
        send(1, 0, null);
        try {
            File dir = new File(dirPath);
            dir.mkdirs();
            String name = Uri.parse(url).getLastPathSegment();
            File target = new File(dir, name == null || name.isEmpty() ? "download_" + System.currentTimeMillis() : name);
            downloader.download(url, target, new FileDownloader.ProgressListener() {
                @Override
                public void onProgress(int percent) {
                    send(3, percent, null);
                }
            });
            send(6, 100, target.getAbsolutePath());
        } catch (Exception e) {
            send(7, 0, e.getMessage());
        }
    }

    private void send(int what, int arg1, Object obj) {
        if (handler != null) handler.sendMessage(Message.obtain(handler, what, arg1, 0, obj));
    }
}
