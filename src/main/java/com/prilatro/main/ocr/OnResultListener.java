/*
 * Callback pair that carries a typed result on success or a FaceException on failure.
 */
package com.prilatro.main.ocr;

import com.prilatro.main.ocr.exception.FaceException;

/**
 * 结果监听
 */

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(FaceException error);
}
