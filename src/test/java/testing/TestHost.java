package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.renraria.base_component.database.DbManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.ActivityStack;
import backend.BackendServer;

/**
 * The host's part of a run: the backend replacement on this machine, the main looper run until a
 * condition holds, and the activities the app starts brought up the way Android would.
 */
public final class TestHost {
    private static BackendServer backend;

    private TestHost() {
    }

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

    /**
     * The router sets itself up once per process, while Robolectric makes a new application and
     * main thread for each test: points it at this test's, and drops what the earlier tests' app
     * left in the process.
     */
    public static void routerOnThisApp() {
        // what a new process of the app would start without: earlier tests' screens and database session
        ActivityStack.getInstance().finishAll();
        DbManager.getInstance().mDaoSession = null;
        DbManager.getInstance().mHelper = null;
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            for (Class<?> owner : new Class<?>[]{router, Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")}) {
                Field context = owner.getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(null, RuntimeEnvironment.getApplication());
            }
            Field handler = router.getDeclaredField("mHandler");
            handler.setAccessible(true);
            handler.set(null, new Handler(Looper.getMainLooper()));
            // the interceptors keep the context they were set up with
            Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
            interceptors.setAccessible(true);
            for (Object interceptor : (List<?>) interceptors.get(null)) {
                ((IInterceptor) interceptor).init(RuntimeEnvironment.getApplication());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds or 10 s have passed. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // an interrupt the app's disposed work left on this thread: keep waiting
            }
        }
    }

    /** Lets the main looper and the app's background work settle for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    /** The next activity the app asked to start, brought up; null when it asked for none. */
    public static Activity startNext() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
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

    private static View findText(View view, String text) {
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

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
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
