/*
 * Robolectric tests of the app's outgoing requests and of routing. One test calls the API service
 * with AppState's token set and then cleared, and checks the response codes. Another runs the
 * cookie interceptors in an OkHttp client whose last interceptor plays the server, then checks the
 * Cookie header sent and the cookies stored per host. A third navigates a login-gated route signed
 * out and then signed in. setUp only starts TestHost, and there is no tearDown, so each test sets
 * the AppState fields it relies on.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.bean.LoginBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.ui.login.PhoneLoginActivity;
import com.renraria.user.mvp.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiManager;
import app.launch.AppState;
import app.net.interceptor.CookieInterceptor;
import app.net.interceptor.SaveCookieInterceptor;
import app.util.cache.CacheStore;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import testing.TestHost;

/** The app's requests as they leave it, and its routes with the login gate. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAndRouterTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @Test
    public void requestsCarryTheSessionTokenToTheServer() {
        // Logging in a fresh mobile number at the backend gives a token that the service's
        // requests then carry.
        AppState.token = TestHost.backend().login(TestHost.newMobile());
        BaseBean<LoginBean> answer = ApiManager.getInstance().getService().autoLogin().blockingFirst();
        // A tokened auto-login is expected to return code 1511200 with a non-empty uid.
        assertEquals(1511200, answer.getCode());
        assertFalse(answer.getData().getUid().isEmpty());

        // With the token cleared, the same call is expected to return 1511541 instead.
        AppState.token = "";
        assertEquals(1511541, ApiManager.getInstance().getService().autoLogin().blockingFirst().getCode());
    }

    @Test
    public void cookiesGoBackToTheirHostAndStayUntilSetAgain() throws Exception {
        // A mutable list that the fake server reads on each call, so the test can change the
        // Set-Cookie headers between requests.
        List<String> setCookies = new ArrayList<>(List.of("session=s1; Path=/", "lang=zh"));
        // Interceptors run in the order added. The last one answers without calling proceed, so no
        // request reaches the network.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SaveCookieInterceptor())
                .addInterceptor(new CookieInterceptor())
                .addInterceptor(chain -> {
                    Headers.Builder headers = new Headers.Builder();
                    for (String cookie : setCookies) headers.add("Set-Cookie", cookie);
                    // Every answer is a 200 with a "{}" body and one Set-Cookie header per entry
                    // in the list.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .headers(headers.build()).body(ResponseBody.create("{}", null)).build();
                })
                .build();
        client.newCall(new Request.Builder().url("http://shop.example/a").build()).execute().close();
        // a later answer that sets one cookie keeps the other
        setCookies.clear();
        setCookies.add("lang=en");
        Response second = client.newCall(new Request.Builder().url("http://shop.example/b").build()).execute();
        second.close();
        // The request the fake server saw is the one after CookieInterceptor, so its Cookie header
        // shows the first answer's cookies joined by a comma.
        assertEquals("session=s1; Path=/,lang=zh", second.request().header("Cookie"));
        // Cookies are stored under the request's host name, and the second answer is expected to
        // replace lang while keeping session.
        String stored = CacheStore.getString("shop.example");
        assertTrue(stored, stored.contains("session=s1") && stored.contains("lang=en") && !stored.contains("lang=zh"));
    }

    @Test
    public void aLoginGatedRouteSendsALoggedOutUserToLogin() {
        AppState.loggedIn = false;
        ARouter.getInstance().build("/user2/path_setting").navigation();
        // awaitNext returns the next activity created, and a signed-out user sent to the setting
        // route should land on the login screen.
        assertTrue(TestHost.awaitNext() instanceof PhoneLoginActivity);

        AppState.loggedIn = true;
        ARouter.getInstance().build("/user2/path_setting").navigation();
        assertTrue(TestHost.awaitNext() instanceof SettingActivity);
    }
}
