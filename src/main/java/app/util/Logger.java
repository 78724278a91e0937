package app.util;

/**
 * 日志输出，开关与格式见 Logger2
 */
public class Logger {

    public static void logInfo(Object msg) {
        Logger2.logInfo(msg);
    }

    public static void logError(Object msg) {
        Logger2.logError(msg);
    }

    public static void i(Object msg) {
        Logger2.logInfo(msg);
    }
}
