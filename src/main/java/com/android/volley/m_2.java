/*
 * Holds a request, a URL and a time; run hands the URL and time, then this object's toString text,
 * to c.a.a.
 */
package com.android.volley;

class m_2 implements Runnable {
    final Request c;
    final String a;
    final long b;

    m_2(Request request, String url, long requestTime) {
        c = request;
        a = url;
        b = requestTime;
    }

    @Override public void run() {
        c.a.a(a, b);

        c.a.a(toString());
    }
}
