/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norlaro.android.windcalendar.service;

class NotificationServiceStub {
	
}
