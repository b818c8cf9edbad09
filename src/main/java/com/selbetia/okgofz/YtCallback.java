package com.selbetia.okgofz;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback that parses the JSON body into T, the type argument its subclass names.
 */
public abstract class YtCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return response.body() == null ? null : JSON.<T>parseObject(response.body().string(), type);
    }
}
