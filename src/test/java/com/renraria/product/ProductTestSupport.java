package com.renraria.product;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraria.base_component.database.DbUtil;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityStack;
import testing.TestHost;

/** What the product tests share: a signed-in user, the backend as a second client, screens by route. */
final class ProductTestSupport {
    private static int next;

    private ProductTestSupport() {
    }

    /** Signs a new user in at the backend and keeps the session the way the phone login does; returns the token. */
    static String signIn() {
        String mobile = String.format("1371%07d", (System.nanoTime() / 1000 + next++) % 10_000_000);
        String token = TestHost.backend().login(mobile);
        JsonObject me = call(token, "/capi/account/user/autologin", "{}").getAsJsonObject();
        DbUtil.saveOrUpdateNativeToken(token, me.get("uid").getAsString(), me.get("nickname").getAsString(), "");
        return token;
    }

    static void signOut() {
        DbUtil.logOut();
        ActivityStack.getInstance().finishAll();
        TestHost.settle(0);
    }

    /** Posts to the backend as a second client would and returns the envelope's data. */
    static JsonElement call(String token, String path, String json) {
        try {
            JsonObject answer = JsonParser.parseString(TestHost.backend().post(path, token, json)).getAsJsonObject();
            assertTrue(path + ": " + answer, answer.get("code").getAsInt() == 1511200);
            return answer.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The id of the first product whose name the backend's search finds. */
    static String productId(String name) {
        return call("", "/capi/product/search/open/list", "{\"keyword\":\"" + name + "\",\"page\":1,\"size\":20}")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("productid").getAsString();
    }

    /** Navigates to the route as the app does and brings up the screen it starts. */
    static Activity open(String route, Bundle extras) {
        Postcard postcard = ARouter.getInstance().build(route);
        if (extras != null) postcard.with(extras);
        postcard.navigation();
        Activity shown = TestHost.awaitNext();
        assertNotNull("nothing started for " + route, shown);
        return shown;
    }

    static Bundle product(String id) {
        Bundle extras = new Bundle();
        extras.putString("porduct_id", id);
        return extras;
    }

    /** The product tab as the main screen gets it, from its route, shown in a host screen. */
    static FragmentActivity productTab() {
        Postcard postcard = ARouter.getInstance().build("/product1/path_tab_product");
        LogisticsCenter.completion(postcard);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try {
            Fragment tab = (Fragment) postcard.getDestination().getConstructor().newInstance();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return host;
    }

    /** Lays the view tree out at a phone's size so that list rows exist, and returns the root. */
    static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    static View layout(Activity activity) {
        return layout(activity.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text, and returns its view. */
    static View shown(Activity activity, String text) {
        View[] found = new View[1];
        TestHost.await(() -> {
            layout(activity);
            return (found[0] = TestHost.findText(activity, text)) != null;
        });
        assertNotNull(text + " not shown in " + TestHost.texts(activity), found[0]);
        return found[0];
    }

    /** The text view under the root whose text is the given one, shown or not yet. */
    static TextView findIn(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
