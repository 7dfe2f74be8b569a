/*
 * Turns the untyped JsonFieldAccessor callbacks into typed hooks. Each dispatch method casts
 * sender to WebView and proxyObject to Activity, passes json and any data through unchanged, and
 * calls the matching on-method, whose default body is empty. Subclasses override only the hooks
 * they need. An argument of another type makes the cast throw ClassCastException before the hook
 * runs, while null passes the cast.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import android.app.Activity;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

/**
 * {@link JsonFieldAccessor} that casts the untyped arguments to WebView/Activity and
 * forwards them to overridable no-op hooks.
 */
public class WebViewCallbackAdapter implements JsonFieldAccessor {
    /**
     * Reached only from dispatchCreate.
     */
    public void onCreate(JSONObject json, WebView sender, Activity proxyObject) {
    }

    public void onResume(JSONObject json, WebView sender, Activity proxyObject) {
    }

    public void onEventWithData(JSONObject json, WebView sender, Object data, Activity proxyObject) {
    }

    public void onEventWithDataAsync(JSONObject json, WebView sender, Object data, Activity proxyObject) {
    }

    public void onPause(JSONObject json, WebView sender, Activity proxyObject) {
    }

    public void onDestroy(JSONObject json, WebView sender, Activity proxyObject) {
    }

    /**
     * Reached from dispatchDataWithActivity. It differs from onEventWithData only in which
     * dispatch method calls it.
     */
    public void onDataWithActivity(JSONObject json, WebView sender, Object data, Activity proxyObject) {
    }

    public void onStop(JSONObject json, WebView sender, Activity proxyObject) {
    }

    @Override
    public void dispatchResume(JSONObject json, Object sender, Object proxyObject) {
        onResume(json, (WebView) sender, (Activity) proxyObject);
    }

    @Override
    public void dispatchStop(JSONObject json, Object sender, Object proxyObject) {
        onStop(json, (WebView) sender, (Activity) proxyObject);
    }

    @Override
    public void dispatchPause(JSONObject json, Object sender, Object proxyObject) {
        onPause(json, (WebView) sender, (Activity) proxyObject);
    }

    @Override
    public void dispatchDestroy(JSONObject json, Object sender, Object proxyObject) {
        onDestroy(json, (WebView) sender, (Activity) proxyObject);
    }

    @Override
    public void dispatchCreate(JSONObject json, Object sender, Object proxyObject) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The reflection exceptions are declared in the signature, but this body throws none of
        // them because the hook declares no checked exceptions.
        onCreate(json, (WebView) sender, (Activity) proxyObject);
    }

    @Override
    public void dispatchDataWithActivity(JSONObject json, Object sender, Object data, Object proxyObject) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        onDataWithActivity(json, (WebView) sender, data, (Activity) proxyObject);
    }

    @Override
    public void dispatchEvent(JSONObject json, Object sender, Object data, Object proxyObject) {
        // dispatchEvent and dispatchEventAsync feed separate hooks. Neither runs on another thread
        // here, so any asynchrony must come from an override.
        onEventWithData(json, (WebView) sender, data, (Activity) proxyObject);
    }

    @Override
    public void dispatchEventAsync(JSONObject json, Object sender, Object data, Object proxyObject) {
        onEventWithDataAsync(json, (WebView) sender, data, (Activity) proxyObject);
    }

}
