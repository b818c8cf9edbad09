// Stand-in for the zbar scanner screen. No camera here: on first resume it reads the image file named by
// the system property stub.qr.image, decodes it with zxing and hands the code to the scan callback.
// No image (or no code in it) means the user cancelled: the screen closes without a callback.
// The app pauses and resumes the scanner itself, so onPause/onResume are public.
package cn.bertsir.zbar;

import android.app.Activity;

import cn.bertsir.zbar.utils.QRUtils;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class QRActivity extends Activity {
    private boolean scanned;

    @Override
    public void onResume() {
        super.onResume();
        if (scanned)
            return;
        scanned = true;
        String content = null;
        String path = System.getProperty("stub.qr.image");
        try {
            BufferedImage image = path == null ? null : ImageIO.read(new File(path));
            if (image != null) {
                int w = image.getWidth(), h = image.getHeight();
                content = QRUtils.getInstance().decodePixels(w, h, image.getRGB(0, 0, w, h, null, 0, w));
            }
        } catch (Exception e) {
            content = null;
        }
        QrManager.OnScanResultCallback callback = QrManager.getInstance().getCallback();
        if (content == null || callback == null) {
            finish();
            return;
        }
        if (callback.onScanSuccess(new Qr.ScanResult(content), this) && !QrManager.getInstance().getConfig().looperScan)
            finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
