/*
 * Keeps the last click time while clicks arrive within 600 ms of it, otherwise advances to now.
 */
package app.widget;

/**
 * 控制快速点击
 *
 * 距上次点击不足 DELTA_TIME 毫秒时返回上次点击时间，否则返回当前时间
 */
public class ClickThrottle {

    private static final int DELTA_TIME = 600;


    public static long throttle(long lastClickTime) {
        long now = System.currentTimeMillis();
        // Example: lastClickTime 1000 and now 1400 returns 1000; now 1700 returns 1700.
        if (now - lastClickTime < DELTA_TIME) {
            return lastClickTime;
        }

        return now;
    }
}
