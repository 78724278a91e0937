package app.event.bus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBusManager {

    public static Map<String, List<g.a.w.a>> observers = new HashMap<>();

    public static EventBusManager instance;

    public static EventBusManager getInstance() {
        if (instance == null) {
            synchronized (EventBusManager.class) {
                if (instance == null) {

                    instance = new EventBusManager();
                }
            }
        }
        return instance;
    }


    public g.a.w.a register(String action) {
        List<g.a.w.a> actionObserverList = observers.get(action);
        if (actionObserverList == null) {
            actionObserverList = new CopyOnWriteArrayList<>();
        }
        observers.put(action, actionObserverList);
        g.a.w.a subject = g.a.w.a.h();
        actionObserverList.add(subject);
        return subject;
    }

    public void unregister(String action, g.a.w.a subject, g.a.t.a o) {
        List<g.a.w.a> actionObserverList = observers.get(action);
        if (o != null && !o.d()) {
            o.c();
        }

        if (actionObserverList != null) {
            actionObserverList.remove(subject);
        }

        if (actionObserverList != null && actionObserverList.isEmpty()) {
            observers.remove(action);
        }
    }


    public void post(String action, Object object) {
        List<g.a.w.a> actionObserverList = observers.get(action);

        if (actionObserverList == null || actionObserverList.isEmpty()) {
            return;
        }


        for (g.a.w.a item : actionObserverList) {
            item.b(object);
        }

    }

}
