/*
 * Thin singleton wrapper over LiveEventBus that hands out channels by name, either typed by a
 * class or as plain Object channels.
 */
package app.event.bus;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/**
 * 基于LiveEventBus实现的一个消息通道管理器
 */
public final class LiveEventBusHelper {

    /**
     * Holder class idiom: the shared instance is built when this nested class is first used, which
     * the JVM does only once.
     */
    public static class LiveEventBusHolder {
        public static final LiveEventBusHelper instance = new LiveEventBusHelper();

        public static LiveEventBusHelper getInstance() {
            return instance;
        }
    }

    public static LiveEventBusHelper getInstance() {
        return LiveEventBusHolder.getInstance();
    }

    public <T> Observable<T> getTyped(String channel, Class<T> type) {
        return LiveEventBus.get(channel, type);
    }

    public Observable<Object> getChannel(String channel) {
        return LiveEventBus.get(channel);
    }
}
