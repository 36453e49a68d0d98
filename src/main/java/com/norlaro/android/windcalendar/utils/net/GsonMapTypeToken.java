/*
 * Captures Map<String, String> as a runtime Type, which Gson needs to turn a JSON object into a
 * map of strings.
 */
package com.norlaro.android.windcalendar.utils.net;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class GsonMapTypeToken extends TypeToken<Map<String, String>> {

}
