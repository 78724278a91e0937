package testing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renraria.base_component.mvp.intentparse.IntentParseActivity;
import com.renraria.main.mvp.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): starts the app as Android does, through its launcher or a deep link
 * (-Dlink=...), with the backend replacement running, taps the texts given in -Dtaps (separated by
 * '|') one after the other, and prints each screen that is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestHost.backend();
        TestHost.routerOnThisApp();
        String link = System.getProperty("link", "");
        Activity shown;
        if (link.isEmpty()) {
            shown = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            shown = Robolectric.buildActivity(IntentParseActivity.class, intent).setup().get();
        }
        shown = follow(shown);
        for (String tap : System.getProperty("taps", "").split("\\|")) {
            if (tap.isEmpty()) {
                continue;
            }
            View view = TestHost.findText(shown, tap);
            System.out.println("> tap \"" + tap + "\"" + (view == null ? ": not on screen" : ""));
            if (view != null) {
                view.performClick();
                shown = follow(shown);
            }
        }
    }

    /** Runs the app until it settles, following the activities it starts, and prints the screen. */
    private static Activity follow(Activity shown) {
        TestHost.settle(1500);
        for (Activity next = TestHost.startNext(); next != null; next = TestHost.startNext()) {
            print(shown);
            shown = next;
            TestHost.settle(1500);
        }
        print(shown);
        return shown;
    }

    private static void print(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String text : TestHost.texts(activity)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
