/*
 * In-memory circular log of the last 300 messages, shared by the whole process through static
 * state. Messages also go to logcat under the tag ResSaldo when enabled is set.
 */
package se.renverio.android.ressaldo;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class RingLogger {

    private static String[] buffer = new String[300];
    private static int index;
    private static boolean wrapped;
    private static boolean enabled;

    /**
     * Renders the full stack trace into a string so it is stored as a single entry.
     */
    public static void logException(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        log("Exception: " + sw.toString());
    }

    public static void log(String s) {
        // only log to the Android console when enabled; messages are always kept in the ring buffer
        if (enabled) {
            Log.i("ResSaldo", s);
        }
        buffer[index] = s;
        index++;
        // On reaching the end, writing wraps to slot 0 and overwrites the oldest entry from then
        // on.
        if (index == buffer.length) {
            index = 0;
            wrapped = true;
        }
    }

    /**
     * Returns entries from oldest to newest. After 302 messages, index is 2 and wrapped is set, so
     * slots 2 to 299 come out first, followed by slots 0 and 1.
     */
    public static String getLog() {
        StringBuffer fullLog = new StringBuffer();
        if (wrapped) {
            for (int n = index; n < buffer.length; n++) {
                fullLog.append(buffer[n] + "\n");
            }
        }
        for (int n = 0; n < index; n++) {
            fullLog.append(buffer[n] + "\n");
        }
        return fullLog.toString();
    }
}
