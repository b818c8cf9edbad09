package com.prilatro.main.ocr.utils;

import com.prilatro.main.ocr.exception.FaceException;

/**
 * Turns an answer of the face service into a result, or throws its error.
 */
public interface Parser<T> {
    T parse(String json) throws FaceException;
}
