// Stand-in for a member the served JiaoZiVideoPlayer lacks (cn.jzvd.CodecInfoUtil), written from the app's calls.
package cn.jzvd;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's addition to JiaoZiVideoPlayer, CodecInfoUtil: which of the common video
 * sizes some H.264 decoder of the device can play.
 */
public class CodecInfoUtil {

    private static final int[][] SIZES = {{3840, 2160}, {1920, 1080}, {1280, 720}, {854, 480}, {640, 360}};

    public static List<Size> getSupportedVideoSizes() {
        List<Size> sizes = new ArrayList<>();
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (!"video/avc".equalsIgnoreCase(type)) {
                        continue;
                    }
                    MediaCodecInfo.VideoCapabilities caps = info.getCapabilitiesForType(type).getVideoCapabilities();
                    for (int[] size : SIZES) {
                        Size s = new Size(size[0], size[1]);
                        if (caps != null && caps.isSizeSupported(size[0], size[1]) && !sizes.contains(s)) {
                            sizes.add(s);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return sizes;
    }
}
