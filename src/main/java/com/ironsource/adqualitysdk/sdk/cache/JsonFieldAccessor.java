package com.ironsource.adqualitysdk.sdk.cache;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public interface JsonFieldAccessor<K, T> {
    void writeValue(JSONObject jSONObject, K key, T value);
    void readValue(JSONObject jSONObject, K key, T defaultVal);
    void readValueWith(JSONObject jSONObject, K key, Object obj, T defaultVal) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void putValue(JSONObject obj, K key, T value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void putValueWith(JSONObject obj, K key, Object arg2, T value);
    void getValue(JSONObject obj, K key, T defaultVal) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void setValue(JSONObject obj, K key, T value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void setValueWith(JSONObject obj, K key, Object arg2, T value);
}
