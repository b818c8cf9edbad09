package com.prilatro.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bhxdty.prilatro.R;
import com.prilatro.main.onlineActivitiePack.playListVideoPack.VideoLisener;

import cn.jzvd.JzvdStd;

/**
 * The app's video player: JzvdStd with a poster image, listeners for playback start, progress and
 * end, a switch for the top bar and for the loading spinner. isplay tells whether a player of the
 * app is playing.
 */
public class MyJzvdStd extends JzvdStd {
    public static boolean isplay;

    public ImageView posterImageView;
    public boolean haveLoadProgressBar = true;
    private boolean showTop = true;
    private PlayVideoLisener playVideoLisener;
    private SeekBarLisener seekBarLisener;
    private VideoLisener onvideoend;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        posterImageView = thumbImageView;
        // the app's layouts reach the bottom bar under this id
        bottomContainer.setId(R.id.bottom_mode);
    }

    public interface PlayVideoLisener {
        void onplayVideo(Context context, MyJzvdStd jzvdStd);
    }

    public interface SeekBarLisener {
        /** progress in percent, position and duration in ms. */
        void onSeekbarChanger(long progress, long position, long duration);
    }

    public void setPlayVideoLisener(PlayVideoLisener playVideoLisener) {
        this.playVideoLisener = playVideoLisener;
    }

    public void setSeekBarLisener(SeekBarLisener seekBarLisener) {
        this.seekBarLisener = seekBarLisener;
    }

    public void setOnvideoend(VideoLisener onvideoend) {
        this.onvideoend = onvideoend;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
        topContainer.setVisibility(showTop ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        isplay = true;
        if (playVideoLisener != null) {
            playVideoLisener.onplayVideo(getContext(), this);
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (seekBarLisener != null) {
            seekBarLisener.onSeekbarChanger(progress, position, duration);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        isplay = false;
        if (onvideoend != null) {
            onvideoend.videoend();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        isplay = false;
    }

    @Override
    public void onStateError() {
        super.onStateError();
        isplay = false;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // setUp of any other player also passes here; only a reset of the current one ends play.
        if (this == CURRENT_JZVD) isplay = false;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(showTop ? topCon : View.INVISIBLE, bottomCon, startBtn,
                haveLoadProgressBar ? loadingPro : View.INVISIBLE, posterImg, bottomPro, retryLayout);
    }
}
