/*
 * Turns a response body into a ResponseResult holding its log_id and the raw text, or throws
 * FaceException when the body reports an error or is not valid JSON.
 */
package com.prilatro.main.ocr.parser;

import com.prilatro.main.ocr.exception.FaceException;
import com.prilatro.main.ocr.model.ResponseResult;
import com.prilatro.main.ocr.utils.Parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  人脸登录或检测 返回结果类
 */
public class RegResultParser implements Parser<ResponseResult> {
    @Override
    public ResponseResult parse(String result) throws FaceException {
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("error_code")) {
                int errorCode = json.optInt("error_code");
                String errorMsg = json.optString("error_msg");
                FaceException exception = new FaceException(errorCode, errorMsg);
                // An error_code of 0 counts as success and falls through; any other value is
                // thrown with error_msg.
                if (exception.getErrorCode() != 0) { // 错误时
                    throw exception;
                }
            }
            ResponseResult bean = new ResponseResult();
            bean.setLogId(json.optLong("log_id"));
            bean.setJsonRes(result);
            return bean;
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON becomes code 11000, with the raw body in the message and the cause
            // kept.
            throw new FaceException(11000, "Json parse error:" + result, e);
        }

    }
}
