// Stand-in for the zbar scanner's entry point: startScan opens the stand-in QRActivity, which hands the
// decoded code to the callback.
package cn.bertsir.zbar;

import android.app.Activity;
import android.content.Intent;

public class QrManager {
    private static final QrManager instance = new QrManager();
    private QrConfig config = new QrConfig();
    private OnScanResultCallback callback;

    public static QrManager getInstance() {
        return instance;
    }

    public QrManager init(QrConfig config) {
        this.config = config;
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        this.callback = callback;
        activity.startActivity(new Intent(activity, QRActivity.class));
    }

    QrConfig getConfig() {
        return config;
    }

    OnScanResultCallback getCallback() {
        return callback;
    }

    public interface OnScanResultCallback {
        boolean onScanSuccess(Qr.ScanResult result, QRActivity activity);
    }
}
