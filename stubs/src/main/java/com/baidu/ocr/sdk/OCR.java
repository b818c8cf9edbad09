// Stand-in for the Baidu OCR service. recognizeIDCard answers the words that the system property
// stub.ocr.fields holds (e.g. "name=...;idNumber=...;signDate=..."); without it, or without the image file,
// it calls onError. The answer comes on the caller's thread.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.util.HashMap;
import java.util.Map;

public class OCR {
    private static final int ERROR_NOT_AVAILABLE = -1;
    private static final int ERROR_NO_IMAGE = -2;
    private static OCR instance;

    public static synchronized OCR getInstance() {
        if (instance == null)
            instance = new OCR();
        return instance;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        String fields = System.getProperty("stub.ocr.fields");
        if (fields == null || fields.trim().isEmpty()) {
            listener.onError(new OCRError(ERROR_NOT_AVAILABLE, "OCR service is not available"));
            return;
        }
        if (params.getImageFile() == null || !params.getImageFile().isFile()) {
            listener.onError(new OCRError(ERROR_NO_IMAGE, "image file not found"));
            return;
        }
        Map<String, String> words = new HashMap<>();
        for (String pair : fields.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                words.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        listener.onResult(new IDCardResult(value(words, "name"), value(words, "idNumber"), value(words, "signDate")));
    }

    private static String value(Map<String, String> words, String key) {
        String v = words.get(key);
        return v == null ? "" : v;
    }
}
