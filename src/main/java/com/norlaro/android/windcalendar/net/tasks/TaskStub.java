package com.norlaro.android.windcalendar.net.tasks;

/**
 * Declares an empty package-private class, holding no fields or methods.
 */
class TaskStub {
}
