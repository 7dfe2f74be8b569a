/*
 * Declares callbacks that each take a JSONObject, a sender of type K and a proxy object of type T.
 * There is one per lifecycle step (create, resume, pause, stop, destroy), plus data and event
 * forms that also carry an Object payload.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public interface JsonFieldAccessor<K, T> {
    void dispatchResume(JSONObject json, K sender, T proxyObject);
    void dispatchStop(JSONObject json, K sender, T proxyObject);
    /**
     * These four methods declare the reflection exceptions, so their callers must handle
     * IllegalAccessException, NoSuchMethodException and InvocationTargetException.
     */
    void dispatchDataWithActivity(JSONObject json, K sender, Object data, T proxyObject) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void dispatchCreate(JSONObject json, K sender, T proxyObject) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void dispatchEvent(JSONObject json, K sender, Object data, T proxyObject);
    void dispatchPause(JSONObject json, K sender, T proxyObject) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void dispatchDestroy(JSONObject json, K sender, T proxyObject) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    void dispatchEventAsync(JSONObject json, K sender, Object data, T proxyObject);
}
