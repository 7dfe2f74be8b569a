package com.ironsource.adqualitysdk.sdk.cache;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public interface JsonFieldAccessor<K, T> {
    void dispatchResume(JSONObject jSONObject, K key, T value);
    void dispatchStop(JSONObject jSONObject, K key, T defaultVal);
    void dispatchDataWithActivity(JSONObject jSONObject, K key, Object obj, T defaultVal) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void dispatchCreate(JSONObject obj, K key, T value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void dispatchEvent(JSONObject obj, K key, Object arg2, T value);
    void dispatchPause(JSONObject obj, K key, T defaultVal) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void dispatchDestroy(JSONObject obj, K key, T value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void dispatchEventAsync(JSONObject obj, K key, Object arg2, T value);
}
