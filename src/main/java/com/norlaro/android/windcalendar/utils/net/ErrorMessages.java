/*
 * Maps a Volley error to text for the user. Timeouts and network failures get fixed resource
 * strings, and server and auth failures are checked for a message sent by the server. Anything
 * else gets the general error string. The checks run in order with timeout first, so the earliest
 * matching class wins.
 */
package com.norlaro.android.windcalendar.utils.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.norlaro.android.windcalendar.R;
import com.google.gson.Gson;

import java.util.Map;

public class ErrorMessages {


    /**
     * Takes Object, so any value can be passed; a value that matches none of the checks ends at
     * the general message.
     */
    public static String getErrorMessage(Object error, Context context) {
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.error_message_timeout);
        } else if (isServerError(error)) {
            return getServerErrorMessage(error, context);
        } else if (isNetworkError(error)) {
            return context.getResources().getString(R.string.error_message_network);
        }

        return context.getResources().getString(R.string.error_message_general);
    }

    private static boolean isNetworkError(Object error) {
        if (error instanceof NetworkError || error instanceof NoConnectionError)
            return true;
        return false;
    }

    /**
     * Only called after isServerError matched, so the cast to VolleyError holds.
     */
    private static String getServerErrorMessage(Object error, Context context) {

        String message = null;
        VolleyError volleyError = (VolleyError) error;
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null) {

            // Look at http error codes first
            switch (networkResponse.statusCode) {

                // Not authorized
                case 401:

                    // 404 and 422 errors may carry an error message in the body
                case 422:
                // A 401 falls through into this block too. The body is read as a flat JSON object
                // of strings, so {"error":"bad token"} yields bad token.
                case 404: {
                    // Response can be json text
                    Gson gson = new Gson();
                    Map<String, String> serverMessage = null;
                    try {
                        serverMessage = gson.fromJson(
                                new String(networkResponse.data),
                                new GsonMapTypeToken().getType());
                        if (serverMessage != null && serverMessage.containsKey("error")) {
                            message = serverMessage.get("error");
                            // Leaves the switch, skipping the fallback below.
                            break;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    // Reached when the body failed to parse or had no error entry; the Volley
                    // error's own message may be null.
                    message = volleyError.getMessage();
                    break;
                }

                // Default message
                default: {
                    // Other status codes, such as 500, get the general message without the body
                    // being read.
                    message = context.getResources().getString(
                            R.string.error_message_general);
                }
            }
        } else {
            // With no response to inspect, the general text is used.
            message = context.getResources().getString(
                    R.string.error_message_general);
        }
        return message;
    }


    /**
     * AuthFailureError counts here, so its response body is checked the same way as a
     * ServerError's.
     */
    private static boolean isServerError(Object error) {

        if (error instanceof ServerError || error instanceof AuthFailureError)
            return true;
        return false;
    }
}
