/*
 * Acts as a string-keyed event bus built on a static map from action names to lists of
 * PublishSubjects. register adds a fresh subject under an action for the caller to subscribe to.
 * post pushes a value into every subject listed for that action. unregister disposes the caller's
 * observer, drops its subject and removes the action once its list is empty.
 */
package app.event.bus;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBusManager {

    public static Map<String, List<PublishSubject>> observers = new ConcurrentHashMap<>();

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


    /**
     * Each call creates a separate subject, so registering the same action twice gives two
     * independent streams that both receive every post.
     */
    public PublishSubject register(String action) {
        List<PublishSubject> actionObserverList = observers.get(action);
        if (actionObserverList == null) {
            actionObserverList = new CopyOnWriteArrayList<>();
        }
        observers.put(action, actionObserverList);
        PublishSubject subject = PublishSubject.create();
        actionObserverList.add(subject);
        return subject;
    }

    public void unregister(String action, Subject subject, DisposableObserver o) {
        List<PublishSubject> actionObserverList = observers.get(action);
        if (o != null && !o.isDisposed()) {
            o.dispose();
        }

        if (actionObserverList != null) {
            actionObserverList.remove(subject);
        }

        if (actionObserverList != null && actionObserverList.isEmpty()) {
            observers.remove(action);
        }
    }


    /**
     * Posting to an action with no list or an empty list does nothing; a PublishSubject delivers
     * only to observers subscribed before the post, so nothing is replayed later.
     */
    public void post(String action, Object object) {
        List<PublishSubject> actionObserverList = observers.get(action);

        if (actionObserverList == null || actionObserverList.isEmpty()) {
            return;
        }


        for (PublishSubject item : actionObserverList) {
            item.onNext(object);
        }

    }

}
