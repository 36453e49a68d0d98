package com.norlaro.android.windcalendar.activity;

/**
 * 空接口
 */
public interface ActivityMarker {
}
