// Stand-in for the zbar scanner's result holder.
package cn.bertsir.zbar;

public class Qr {

    public static class ScanResult {
        private final String content;

        public ScanResult(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
