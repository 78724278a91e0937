/*
 * Keeps a process-wide record of open activities in one static Stack, with the last pushed
 * activity on top. Activities are pushed and removed by callers, and the finish methods walk that
 * same stack. finishUntilRoute resolves an ARouter path to an activity class and hands it to
 * finishUntilClass. The only instance comes from the holder class through getInstance.
 */
package app.util;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * activity堆栈
 */

public class ActivityStack {

    /**
     * Shared by every instance because it is static; the constructor replaces it with a new empty
     * stack each time it runs.
     */
    public static Stack<Activity> stack;

    /**
     * 单一实例
     */
    public ActivityStack() {
        stack = new Stack<>();
    }

    public static class ActivityStackHolder {
        public static final ActivityStack instance = new ActivityStack();

        public static ActivityStack getInstance() {
            return instance;
        }
    }

    public static ActivityStack getInstance() {
        return ActivityStackHolder.getInstance();
    }

    public void push(Activity activity) {
        stack.push(activity);
    }

    /**
     * Reads the top without removing it and returns null on an empty stack, whereas Stack.peek
     * would throw EmptyStackException.
     */
    public Activity peek() {
        Activity activity = null;
        if (stack.size() > 0) {
            activity = stack.get(stack.size() - 1);
        }
        return activity;
    }

    /**
     * Pops each entry before finishing it, so the stack is empty afterwards even if some entries
     * were null.
     */
    public void finishAll() {
        while (!stack.empty()) {
            Activity activity = stack.pop();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 移除activity
     */
    public void remove(Activity activity) {
        if (activity != null) {
            stack.remove(activity);
        }
    }

    /**
     * 关闭指定类名的Activity
     */
    public void finishByClass(Class<?> cls) {
        // Stack iteration runs from the bottom, so the oldest activity of that class is the one
        // finished.
        for (Activity activity : stack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // finishActivity removes from the stack being iterated, so the loop must stop here
                // to avoid a ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * 通过Activity Class来判断是否在栈中
     *
     * @return 返回boolean
     */
    public boolean hasActivity(Class<?> activityClass) {
        if (activityClass == null) {
            return false;
        }
        for (Activity activity : stack) {
            if (activity.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭指定activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            stack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭到指定类名的activity
     *
     * @param included 是否也关闭栈顶的activity
     */
    public boolean finishUntilClass(Class<? extends Activity> cls, boolean included) {
        // Walks from the top down, collecting activities that don't match. Example: stack A, B, C
        // with C on top and cls A: with included false, C is skipped and only B is finished; with
        // included true, both C and B are finished. Nothing is finished and false is returned if
        // no entry matches.
        List<Activity> list = new ArrayList<>();
        int index = stack.size() - 1;
        for (int i = index; i >= 0; i--) {
            Activity activity = stack.get(i);
            // Matches when the entry's class is cls itself or a superclass or interface of cls.
            if (activity.getClass().isAssignableFrom(cls)) {
                for (Activity a : list) {
                    a.finish();
                }
                return true;
            } else {
                if (i == index && included) {
                    list.add(activity);
                } else if (i != index) {
                    list.add(activity);
                }
            }
        }
        return false;
    }

    /**
     * 关闭到指定路由的Activity
     *
     * @param included 是否也关闭栈顶的activity
     */
    public boolean finishUntilRoute(String path, boolean included) {
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);

            Class destination = postcard.getDestination();
            if (destination != null) {
                finishUntilClass(destination, included);
            }

            // Returns true whenever route lookup succeeds, even if no destination was found or no
            // activity matched; an exception from the lookup gives false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

}
