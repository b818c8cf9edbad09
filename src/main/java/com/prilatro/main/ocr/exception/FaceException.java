package com.prilatro.main.ocr.exception;

/**
 * An error answer of the face service, with its numeric error code (0 means none).
 */
public class FaceException extends Exception {
    private int errorCode;

    public FaceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public FaceException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
