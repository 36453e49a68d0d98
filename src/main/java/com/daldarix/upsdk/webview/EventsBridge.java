package com.daldarix.upsdk.webview;

/**
 * The ups_sdk_events interface the events popup page calls.
 */
public interface EventsBridge {
	void doSomething(int type, int id, String content);

	void onClose();
}
