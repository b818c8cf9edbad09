// Stand-in for the app's modified copy of Album 2.1.3's VideoMultipleWrapper (compiled over the served class): the
// served members, plus setcameratime (the recording limit, in seconds) and intoCameraclass (the app's own camera
// screen, handed to the album as an extra; the served album records with its own camera).
package com.yanzhenjie.album.api;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.util.ArrayList;

public final class VideoMultipleWrapper extends BasicChoiceVideoWrapper<VideoMultipleWrapper, ArrayList<AlbumFile>, String, ArrayList<AlbumFile>> {

    private int mLimitCount = Integer.MAX_VALUE;
    private Filter<Long> mDurationFilter;
    private Class mCameraClass;

    public VideoMultipleWrapper(Context context) {
        super(context);
    }

    public final VideoMultipleWrapper checkedList(ArrayList<AlbumFile> checked) {
        this.mChecked = checked;
        return this;
    }

    public VideoMultipleWrapper selectCount(int count) {
        this.mLimitCount = count;
        return this;
    }

    public VideoMultipleWrapper filterDuration(Filter<Long> filter) {
        this.mDurationFilter = filter;
        return this;
    }

    public VideoMultipleWrapper setcameratime(int seconds) {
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
        AlbumActivity.sDurationFilter = mDurationFilter;
        AlbumActivity.sResult = mResult;
        AlbumActivity.sCancel = mCancel;
        Intent intent = new Intent(mContext, AlbumActivity.class);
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
        if (mCameraClass != null) {
            intent.putExtra("KEY_INPUT_CAMERA_CLASS", mCameraClass.getName());
        }
        mContext.startActivity(intent);
    }
}
