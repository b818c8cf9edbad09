// Stand-in for the zbar scanner's settings. The stand-in scanner has no camera view, so only looperScan
// (keep the screen open after a handled code) is kept; the look settings are taken and dropped.
package cn.bertsir.zbar;

public class QrConfig {
    boolean looperScan;

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setLooperScan(boolean value) {
            config.looperScan = value;
            return this;
        }

        public Builder setCornerColor(int value) { return this; }
        public Builder setLineColor(int value) { return this; }
        public Builder setLineSpeed(int value) { return this; }
        public Builder setScanType(int value) { return this; }
        public Builder setScanViewType(int value) { return this; }
        public Builder setCustombarcodeformat(int value) { return this; }
        public Builder setDingPath(int value) { return this; }
        public Builder setTitleBackgroudColor(int value) { return this; }
        public Builder setTitleTextColor(int value) { return this; }
        public Builder setScreenOrientation(int value) { return this; }
        /**
         * The wait between looped scans is dropped too; the stub QRActivity decodes only on its
         * first resume, so a looping scan never reads a second code, unlike the library's scanner,
         * which keeps scanning.
         */
        public Builder setLooperWaitTime(int value) { return this; }
        public Builder setScanLineStyle(int value) { return this; }
        public Builder setShowDes(boolean value) { return this; }
        public Builder setShowLight(boolean value) { return this; }
        public Builder setShowTitle(boolean value) { return this; }
        public Builder setShowAlbum(boolean value) { return this; }
        public Builder setNeedCrop(boolean value) { return this; }
        public Builder setPlaySound(boolean value) { return this; }
        public Builder setIsOnlyCenter(boolean value) { return this; }
        public Builder setShowZoom(boolean value) { return this; }
        public Builder setAutoZoom(boolean value) { return this; }
        public Builder setFingerZoom(boolean value) { return this; }
        public Builder setDoubleEngine(boolean value) { return this; }
        public Builder setAutoLight(boolean value) { return this; }
        public Builder setShowVibrator(boolean value) { return this; }
        public Builder setDesText(String value) { return this; }
        public Builder setTitleText(String value) { return this; }
        public Builder setOpenAlbumText(String value) { return this; }

        public QrConfig create() {
            return config;
        }
    }
}
