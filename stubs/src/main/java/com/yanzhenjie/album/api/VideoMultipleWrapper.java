// Stand-in for the app's modified copy of Album 2.1.3's VideoMultipleWrapper (compiled over the served class): the
// served members that the app calls, plus setcameratime (the recording limit, in seconds) and intoCameraclass (the
// app's own camera screen, which the album's camera cell opens in place of the album's own: CameraAlbumActivity).
package com.yanzhenjie.album.api;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.yanzhenjie.album.app.camera.CameraActivity;

import java.util.ArrayList;

public final class VideoMultipleWrapper extends BasicChoiceVideoWrapper<VideoMultipleWrapper, ArrayList<AlbumFile>, String, ArrayList<AlbumFile>> {

    private int mLimitCount = Integer.MAX_VALUE;
    private int mCameraTime;
    private Class mCameraClass;

    public VideoMultipleWrapper(Context context) {
        super(context);
    }

    public VideoMultipleWrapper selectCount(int count) {
        this.mLimitCount = count;
        return this;
    }

    public VideoMultipleWrapper setcameratime(int seconds) {
        this.mCameraTime = seconds;
        return limitDuration(seconds * 1000L);
    }

    public VideoMultipleWrapper intoCameraclass(Class cameraClass) {
        this.mCameraClass = cameraClass;
        return this;
    }

    @Override
    public void start() {
        AlbumActivity.sSizeFilter = mSizeFilter;
        AlbumActivity.sMimeFilter = mMimeTypeFilter;
        AlbumActivity.sResult = mResult;
        AlbumActivity.sCancel = mCancel;
        Intent intent = new Intent(mContext, CameraAlbumActivity.class);
        intent.putExtra(Album.KEY_INPUT_WIDGET, mWidget);
        intent.putParcelableArrayListExtra(Album.KEY_INPUT_CHECKED_LIST, mChecked);
        intent.putExtra(Album.KEY_INPUT_FUNCTION, Album.FUNCTION_CHOICE_VIDEO);
        intent.putExtra(Album.KEY_INPUT_CHOICE_MODE, Album.MODE_MULTIPLE);
        intent.putExtra(Album.KEY_INPUT_COLUMN_COUNT, mColumnCount);
        intent.putExtra(Album.KEY_INPUT_ALLOW_CAMERA, mHasCamera);
        intent.putExtra(Album.KEY_INPUT_LIMIT_COUNT, mLimitCount);
        intent.putExtra(Album.KEY_INPUT_FILTER_VISIBILITY, mFilterVisibility);
        intent.putExtra(Album.KEY_INPUT_CAMERA_QUALITY, mQuality);
        intent.putExtra(Album.KEY_INPUT_CAMERA_DURATION, mLimitDuration);
        intent.putExtra(Album.KEY_INPUT_CAMERA_BYTES, mLimitBytes);
        intent.putExtra(CameraAlbumActivity.KEY_CAMERA_CLASS, mCameraClass.getName());
        intent.putExtra("time", mCameraTime);
        mContext.startActivity(intent);
    }

    /**
     * The album whose camera cell records on the app's camera screen. The served album records by setting its
     * CameraActivity's sResult to the album's camera action and starting that screen; this one starts the handed
     * screen in its place, for video alone (type 2) with the recording limit as "time" (seconds), and hands the video
     * it answers (result 88, extra "video") to that action, so the album takes it as its own camera's.
     */
    public static class CameraAlbumActivity extends AlbumActivity {
        static final String KEY_CAMERA_CLASS = "KEY_INPUT_CAMERA_CLASS";
        private static final int CODE_CAMERA = 2;

        @Override
        public void startActivity(Intent intent) {
            if (intent.getComponent() == null || !CameraActivity.class.getName().equals(intent.getComponent().getClassName())) {
                super.startActivity(intent);
                return;
            }
            Intent camera = new Intent().setClassName(this, getIntent().getStringExtra(KEY_CAMERA_CLASS));
            camera.putExtra("type", 2);
            camera.putExtra("time", getIntent().getIntExtra("time", 0));
            startActivityForResult(camera, CODE_CAMERA);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != CODE_CAMERA) {
                super.onActivityResult(requestCode, resultCode, data);
            } else if (resultCode == 88) {
                CameraActivity.sResult.onAction(data.getStringExtra("video"));
            }
        }
    }
}
