package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraria.base_component.database.DbUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import app.util.ActivityStack;
import backend.BackendServer;

/**
 * The host's part of a run: the backend replacement on this machine and its users, the main looper
 * run until a condition holds, and the activities the app starts brought up the way Android would.
 */
public final class TestHost {
    private static BackendServer backend;
    private static int users;
    /** The activities of the running test created and not yet destroyed. */
    private static final Set<Activity> running = new LinkedHashSet<>();
    private static final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            running.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            running.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
    };

    private TestHost() {
    }

    /** The backend replacement: one for the whole JVM, as the app binds its client to the first base URL. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", backend.baseUrl());
            System.setProperty("upload.host", backend.baseUrl().replace("http://", "") + "/upload");
        }
        return backend;
    }

    /** Before each test: the backend, and the host made this test's. */
    public static void start() {
        backend();
        routerOnThisApp();
    }

    /**
     * The router sets itself up once per process, while Robolectric makes a new application for each
     * test: points it, and its interceptors, at this test's application and main looper.
     */
    public static void routerOnThisApp() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            for (Class<?> owner : new Class<?>[]{router, LogisticsCenter.class}) {
                Field context = owner.getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, app);
            }
            Field handler = router.getDeclaredField("mHandler");
            handler.setAccessible(true);
            handler.set(null, new Handler(Looper.getMainLooper()));
            // the interceptors keep the context they were set up with
            Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
            interceptors.setAccessible(true);
            for (Object interceptor : (List<?>) interceptors.get(null)) {
                ((IInterceptor) interceptor).init(app);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Keeps the activities of the test's application until they are destroyed. */
    public static void trackActivities(Application app) {
        app.registerActivityLifecycleCallbacks(tracker);
    }

    /**
     * At a test's end, ends what it left running, as Android ends an app's process: Robolectric
     * keeps earlier tests' activities (still listening to the app's buses, their requests still
     * answering) and the app's session in its statics. The router's navigations still on its
     * thread finish first (they would start their screens in the next test); then each activity is
     * paused, stopped and destroyed and its window removed, as Robolectric's ActivityController does.
     */
    public static void endActivities() {
        try {
            Field executor = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("executor");
            executor.setAccessible(true);
            ThreadPoolExecutor router = (ThreadPoolExecutor) executor.get(null);
            long end = System.currentTimeMillis() + 2000;
            while ((router.getActiveCount() > 0 || !router.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
                Thread.onSpinWait();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        List<Activity> left = new ArrayList<>(running);
        Collections.reverse(left);
        running.clear();
        try {
            Method performStop = Activity.class.getDeclaredMethod("performStop", boolean.class, String.class);
            performStop.setAccessible(true);
            for (Activity activity : left) {
                if (!(activity instanceof LifecycleOwner) || activity.isDestroyed()) {
                    continue;
                }
                Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    instrumentation.callActivityOnPause(activity);
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    performStop.invoke(activity, true, "stop()");
                }
                instrumentation.callActivityOnDestroy(activity);
                View decor = activity.getWindow().peekDecorView();
                if (decor != null && decor.getParent() != null) {
                    activity.getWindowManager().removeViewImmediate(decor);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        DbUtil.logOut();
        ActivityStack.getInstance().finishAll();
    }

    /** A user of the backend: its phone number, token, and the auto-login answer's uid and nickname. */
    public static final class User {
        public final String mobile, token, uid, nickname;

        User(String mobile) {
            this.mobile = mobile;
            this.token = backend().login(mobile);
            JsonObject me = TestHost.call(token, "/capi/account/user/autologin", "{}").getAsJsonObject();
            this.uid = me.get("uid").getAsString();
            this.nickname = me.get("nickname").getAsString();
        }

        /** Posts to the backend as this user and returns the envelope's data. */
        public JsonElement call(String path, String json) {
            return TestHost.call(token, path, json);
        }
    }

    /** A phone number no other user of this JVM's backend has. */
    public static synchronized String newMobile() {
        return String.format("135%08d", ++users);
    }

    /** A new user of the backend, not signed in to the app. */
    public static User newUser() {
        return new User(newMobile());
    }

    /** A new user, signed in to the app the way the splash stores an auto-login answer. */
    public static User signIn() {
        User user = newUser();
        DbUtil.saveOrUpdateNativeToken(user.token, user.uid, user.nickname, "");
        return user;
    }

    /** Ends the session and the activities the app's stack holds. */
    public static void signOut() {
        DbUtil.logOut();
        ActivityStack.getInstance().finishAll();
        idle();
    }

    /** Posts to the backend as a second client would (token may be null) and returns the envelope's data. */
    public static JsonElement call(String token, String path, String json) {
        JsonObject answer;
        try {
            answer = JsonParser.parseString(backend().post(path, token, json)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        assertEquals(path + ": " + answer, 1511200, answer.get("code").getAsInt());
        return answer.get("data");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds or 10 s have passed. Its clock moves on by a
     * frame each round, as a device's does while it waits: the screens lay out what has arrived
     * (Robolectric's choreographer runs frames only when the clock moves).
     */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // an interrupt the app's disposed work left on this thread: keep waiting
            }
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads), else fails. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        if (!await(condition)) {
            fail("timed out waiting for " + what);
        }
    }

    /** Lets the main looper and the app's background work settle for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /**
     * The intent of the earliest activity start not yet taken, or null. (Robolectric's
     * getNextStartedActivity() takes the latest one: when the app starts two activities, one at once
     * and one from the router's thread, their order would depend on when the test looks.)
     */
    @SuppressWarnings("unchecked")
    public static Intent takeStarted() {
        try {
            Field field = ShadowInstrumentation.class.getDeclaredField("startedActivities");
            field.setAccessible(true);
            List<Intent> started = (List<Intent>) field.get(Shadow.extract(ShadowInstrumentation.getInstrumentation()));
            synchronized (started) {
                return started.isEmpty() ? null : started.remove(0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitUntil("an activity start", () -> (found[0] = takeStarted()) != null);
        return found[0];
    }

    /** The next activity the app asked to start, brought up; null when it asked for none. */
    public static Activity startNext() {
        Intent intent = takeStarted();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the looper until the app starts an activity, and brings it up. */
    public static Activity awaitNext() {
        Activity[] next = new Activity[1];
        await(() -> (next[0] = startNext()) != null);
        return next[0];
    }

    /** Waits for the app to start an activity, checks that it is of this class, and brings it up. */
    public static <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        Intent intent = nextStarted();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits for the app to start an activity of this class, and brings it up. */
    public static <T extends Activity> T next(Class<T> type) {
        return nextController(type).get();
    }

    /** Navigates to the route as the app does and brings up the screen it starts. */
    public static Activity open(String route, Bundle extras) {
        Postcard postcard = ARouter.getInstance().build(route);
        if (extras != null) {
            postcard.with(extras);
        }
        postcard.navigation();
        Activity shown = awaitNext();
        assertNotNull("nothing started for " + route, shown);
        return shown;
    }

    /** The class a route leads to, made the way the router makes a fragment route's. */
    @SuppressWarnings("unchecked")
    public static <T> T routed(String route) {
        Postcard postcard = ARouter.getInstance().build(route);
        LogisticsCenter.completion(postcard);
        try {
            return (T) postcard.getDestination().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment of a route, shown in a host screen under its class's simple name. */
    public static <T extends Fragment> T showRouted(String route) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        T fragment = routed(route);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, fragment.getClass().getSimpleName()).commitNow();
        return fragment;
    }

    /** Lays the view tree out at a phone's size so that list rows exist, and returns the root. */
    public static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    public static View layout(Activity activity) {
        return layout(activity.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text, and returns its view. */
    public static View shown(Activity activity, String text) {
        View[] found = new View[1];
        await(() -> {
            layout(activity);
            return (found[0] = findText(activity, text)) != null;
        });
        assertNotNull(text + " not shown in " + texts(activity), found[0]);
        return found[0];
    }

    /** The shown dialog's window and the activity's, in that order. */
    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null && ownerOf(dialog) == activity) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (activity != null) {
            roots.add(activity.getWindow().getDecorView());
        }
        return roots;
    }

    private static Activity ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Deletes my post from the card under this list that shows this text: its share button, the delete action, the confirmation. */
    public static void deleteFromCard(FragmentActivity activity, View list, String text) {
        View card = findText(list, text);
        while (card.findViewById(com.renraria.community.R.id.iv_bottom_post_share) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(com.renraria.community.R.id.iv_bottom_post_share).performClick();
        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        waitUntil("the share sheet", () -> fm.findFragmentByTag("AppCommunityShareDialog") != null);
        androidx.recyclerview.widget.RecyclerView actions = fm.findFragmentByTag("AppCommunityShareDialog").requireView()
                .findViewById(com.renraria.community.R.id.rv_other_action);
        waitUntil("the delete action", () -> actions.findViewHolderForAdapterPosition(0) != null);
        actions.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil("the confirmation", () -> fm.findFragmentByTag("CommunityPostsDeleteDialog") != null);
        fm.findFragmentByTag("CommunityPostsDeleteDialog").requireView().findViewById(com.renraria.community.R.id.tv_delete).performClick();
        waitUntil("the dialogs closed", () -> fm.findFragmentByTag("CommunityPostsDeleteDialog") == null
                && fm.findFragmentByTag("AppCommunityShareDialog") == null);
    }

    /** Deletes my post from its card in this list; the row goes, and the post below it is drawn there once. */
    public static void deleteFromList(FragmentActivity activity, View list, String mine, String below) {
        deleteFromCard(activity, list, mine);
        waitUntil("the row gone", () -> layout(activity) != null && !texts(list).contains(mine));
        settle(300);
        layout(activity);
        assertEquals(texts(list).toString(), 1, Collections.frequency(texts(list), below));
    }

    /** A finger pulled down from the top of this list and let go. */
    public static void pull(View list) {
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 500; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 520, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    /** The shown view whose text is the given one, or null. */
    public static View findText(Activity activity, String text) {
        for (View root : roots(activity)) {
            View found = findText(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view under this one whose text is the given one, or null. */
    public static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every shown text, in tree order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : roots(activity)) {
            collect(root, texts);
        }
        return texts;
    }

    /** The texts of the visible text views under the view, in tree order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
