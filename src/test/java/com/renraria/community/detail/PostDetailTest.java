package com.renraria.community.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renraria.base_component.database.DbUtil;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.PostingDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import testing.TestHost;

/** C15 the post detail opened by its route, C16 writing a comment there (and its login gate). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PostDetailTest {
    private static int next;

    @Before
    public void setUp() {
        TestHost.backend();
        TestHost.routerOnThisApp();
        DbUtil.logOut();
    }

    private static JsonObject call(String path, String token, String json) throws IOException {
        return JsonParser.parseString(TestHost.backend().post(path, token, json)).getAsJsonObject();
    }

    private static String user(boolean app) throws IOException {
        String token = TestHost.backend().login("1360000" + String.format("%04d", (int) (System.nanoTime() % 9000) + next++));
        JsonObject u = call("/capi/account/user/autologin", token, "{}").getAsJsonObject("data");
        if (app) DbUtil.saveOrUpdateNativeToken(token, u.get("uid").getAsString(), u.get("nickname").getAsString(), "");
        return token;
    }

    private static PostingDetailActivity open(String postId) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/community5/path_to_community_posting_detail").withString("postingId", postId)
                .navigation(RuntimeEnvironment.getApplication());
        Activity detail = TestHost.awaitNext();
        assertTrue(String.valueOf(detail), detail instanceof PostingDetailActivity);
        return (PostingDetailActivity) detail;
    }

    @Test
    public void theDetailShowsThePostAndATypedCommentJoinsListAndCount() throws Exception {
        String content = "detail-post-" + System.nanoTime();
        String postId = call("/capi/community/posting/publish", user(false), "{\"content\":\"" + content + "\"}")
                .getAsJsonObject("data").get("postingid").getAsString();
        user(true);

        PostingDetailActivity detail = open(postId);
        assertTrue(TestHost.await(() -> TestHost.findText(detail, content) != null));

        detail.findViewById(R.id.tv_comment).performClick();
        assertTrue(TestHost.await(() -> detail.mCommentDialog != null && detail.mCommentDialog.getView() != null));
        String comment = "nice-" + System.nanoTime();
        ((EditText) detail.mCommentDialog.getView().findViewById(R.id.et_ReplyContent)).setText(comment);
        android.view.View send = detail.mCommentDialog.getView().findViewById(R.id.tv_ReplySend);
        assertTrue(TestHost.await(send::isEnabled));
        send.performClick();

        assertTrue(TestHost.await(() -> TestHost.findText(detail, comment) != null));
        TextView all = detail.findViewById(R.id.tv_all_comment_count);
        assertTrue(all.getText().toString(), TestHost.await(() -> all.getText().toString().contains("1")));
        JsonObject list = call("/capi/community/news/open/commentlist", null, "{\"refid\":\"" + postId + "\",\"commenttype\":1}");
        assertTrue(list.toString().contains(comment));
    }

    @Test
    public void commentingWithoutLoginStartsTheLogin() throws Exception {
        String content = "guest-detail-" + System.nanoTime();
        String postId = call("/capi/community/posting/publish", user(false), "{\"content\":\"" + content + "\"}")
                .getAsJsonObject("data").get("postingid").getAsString();
        PostingDetailActivity detail = open(postId);
        assertTrue(TestHost.await(() -> TestHost.findText(detail, content) != null));

        detail.findViewById(R.id.tv_comment).performClick();
        TestHost.settle(200);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(null, detail.mCommentDialog);
    }
}
