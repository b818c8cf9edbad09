// Stand-in for OkGo's PostRequest<T>: a POST, form-encoded, or multipart when files are added or isMultipart is set.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url, "POST");
    }
}
