package com.prilatro.main.ocr.model;

/**
 * A parsed answer of the face service: its log id and the raw JSON.
 */
public class ResponseResult {
    private long logId;
    private String jsonRes;

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public String getJsonRes() {
        return jsonRes;
    }

    public void setJsonRes(String jsonRes) {
        this.jsonRes = jsonRes;
    }
}
