/*
 * Fixed backend endpoints: one API host for the home data request and one page host for the
 * withdraw and user-centre pages, each built by appending a path to its base.
 */
package com.norlaro.android.windcalendar.utils.net;

/**
 * Addresses of the task-centre home (UpsZhuanFragment).
 */
public class ApiConfig {
    public static final String BASE_URL = "http://api.sample-host.example";
    public static final String PAGE_BASE_URL = "http://www.sample-host.example";
    public static final String MAIN_API = BASE_URL + "/user/home/data";
    public static final String WITHDRAW_URL = PAGE_BASE_URL + "/exchange/index";
    public static final String USER_CENTER_URL = PAGE_BASE_URL + "/user/info";
}
