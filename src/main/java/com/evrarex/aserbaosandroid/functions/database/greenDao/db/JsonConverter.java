package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps a nested bean, or a list of beans, of a server response in one JSON text column.
 */
public class JsonConverter<T> implements PropertyConverter<T, String> {
    private final Type type;

    public JsonConverter(TypeReference<T> type) {
        this.type = type.getType();
    }

    @Override
    public T convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(T entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
