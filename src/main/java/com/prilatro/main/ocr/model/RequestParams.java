/*
 * Gives a request's payload as JSON text, string fields and file fields.
 */
package com.prilatro.main.ocr.model;

import java.io.File;
import java.util.Map;

public interface RequestParams {

    String getJsonParams();

    Map<String, String> getStringParams();

    Map<String, File> getFileParams();

}
