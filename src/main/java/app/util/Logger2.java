/*
 * Builds a message prefixed with caller info and filters it by level behind the static enabled
 * flag; the message is only evaluated with toString and is not written to Log. A shared instance
 * tagged "@tool@" is created on first use and supplies the caller info from the current stack
 * trace.
 */
package app.util;

import android.util.Log;

public class Logger2 {
    public static boolean enabled; // 是否允许输出log
    public String logTag; // 输出格式
    public static boolean verbose = false;

    public static Logger2 instance;

    public Logger2(String logTag) {
        this.logTag = logTag;
    }

    public final String getCallerInfo() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        // Walks the stack from the top and takes the first frame that is not native, not Thread
        // and not Logger2, giving text like tag[ thread: File.java:42 method ]; null if no frame
        // qualifies.
        for (StackTraceElement caller : elements) {
            if (!caller.isNativeMethod()
                    && !caller.getClassName().equals(Thread.class.getName())
                    && !caller.getClassName().equals(Logger2.class.getName())) {
                StringBuilder builder = new StringBuilder(logTag);
                builder.append("[ ").append(Thread.currentThread().getName()).append(": ").append(caller.getFileName()).append(":").append(caller.getLineNumber()).append(" ").append(caller.getMethodName()).append(" ]");
                return builder.toString();
            }
        }
        return null;
    }

    public static void logError(Object msg) {
        log(Log.ERROR, msg);
    }

    public static void logInfo(Object msg) {
        log(Log.INFO, msg);
    }

    public static void logWarn(Object msg) {
        log(Log.WARN, msg);
    }

    public static void logDebug(Object msg) {
        log(Log.DEBUG, msg);
    }

    public static void log(int type, Object msg) {
        // enabled starts false, so no message is built until it is set.
        if (!enabled) {
            return;
        }
        if (instance == null) instance = new Logger2("@tool@");
        String caller = instance.getCallerInfo();
        if (caller != null) msg = caller + " - " + msg;
        // The caller lookup runs before this filter. Without verbose, DEBUG and VERBOSE are
        // dropped since their constants are the lowest, while INFO, WARN and ERROR go on.
        if (!verbose) {
            if (type <= Log.DEBUG) {
                return;
            }
        }
        // 只对消息求值，不实际输出
        switch (type) {
            case Log.ERROR:
                msg.toString();
                break;
            case Log.WARN:
                msg.toString();
                break;
            case Log.INFO:
                msg.toString();
                break;
            case Log.DEBUG:
                msg.toString();
                break;
            case Log.VERBOSE:
                msg.toString();
                break;
        }
    }
}
