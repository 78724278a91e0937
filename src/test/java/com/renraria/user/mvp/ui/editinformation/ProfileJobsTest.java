/*
 * Exercises the Mine tab, profile editing, settings, about pages, logging out and notice
 * management against a backend, with one user signed in per test. Screens are reached through
 * ARouter routes or by tapping on a MainActivity built with Robolectric, and each next screen is
 * taken with TestHost.next or awaitNext. Results of child screens are handed back by hand with
 * receiveResult, because each activity here is driven on its own. Checks read the profile back
 * from the backend and, where it matters, from AppState and the user table in DbUtil, so a change
 * must reach all of them.
 */
package com.renraria.user.mvp.ui.editinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.renraria.base_component.database.DbUtil;
import com.renraria.community.mvp.ui.mine.fragment.MineFragment;
import com.renraria.community.publish.PublishSupport;
import com.renraria.main.mvp.ui.main.MainActivity;
import com.renraria.user.mvp.ui.message.NoticeManagementActivity;
import com.renraria.user.mvp.ui.setting.AboutActivity;
import com.renraria.user.mvp.ui.setting.SettingActivity;
import com.yanzhenjie.durban.view.CropView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import app.launch.AppState;
import app.util.cache.CacheStore;
import testing.TestHost;

/** The Mine tab, editing the profile, settings, about, log out and notice management. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * The user signed in for the current test; profile calls and follow targets go through it.
     */
    private TestHost.User me;

    @Before
    public void signIn() {
        TestHost.start();
        me = TestHost.signIn();
    }

    @After
    public void tearDown() {
        TestHost.signOut();
    }

    /**
     * Reads the current profile from the backend again on each call, so checks see the latest
     * saved values.
     */
    private JsonObject profile() throws Exception {
        return me.call("/capi/account/user/userinfo", "{}").getAsJsonObject();
    }

    /**
     * Taps the Mine tab and waits until its fragment is attached under tag MineFragment and
     * visible.
     */
    private static MineFragment mineTab(MainActivity main) {
        main.findViewById(com.renraria.main.R.id.tab_mine).performClick();
        // A one-slot array lets the lambda store the fragment it found, since lambdas may only
        // capture effectively final locals.
        MineFragment[] mine = new MineFragment[1];
        assertTrue(TestHost.await(() -> (mine[0] = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("MineFragment")) != null
                && mine[0].isVisible()));
        return mine[0];
    }


    /** Clicks the shown view with this text, or the nearest clickable view holding it. */
    private static void clickText(Activity activity, String text) {
        View[] found = new View[1];
        // The text may appear only after data loads, so the lookup repeats inside the wait.
        TestHost.await(() -> (found[0] = TestHost.findText(activity, text)) != null);
        View view = found[0];
        assertNotNull(text + " in " + TestHost.texts(activity), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        TestHost.await(() -> true);
    }

    @Test
    public void mineTabShowsMyProfileCountsAndEntries() throws Exception {
        // Sets the nickname and signature, and has a second user follow this one, so the fans
        // count shows 1.
        me.call("/capi/account/user/edituser", "{\"nickname\":\"积木迷\",\"signature\":\"爱拼搭\"}");
        TestHost.newUser().call("/capi/community/user/follow", "{\"uid\":\"" + me.uid + "\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = mineTab(main);
        // The header fills after the profile loads, so the wait ends once the nickname shows.
        assertTrue(TestHost.await(() -> "积木迷".contentEquals(mine.mTvMineNickName.getText())));
        assertTrue(TestHost.texts(main).containsAll(Arrays.asList("积木迷", "爱拼搭", "粉丝", "我的购买", "编辑资料")));
        assertEquals("1", mine.mTvFansNum.getText().toString());
        assertEquals(View.VISIBLE, mine.mIvSetting.getVisibility());

        clickText(main, "我的购买");
        assertEquals("com.renraria.user.mvp.ui.order.MyOrderListActivity", TestHost.awaitNext().getClass().getName());
        // lastClickTime on the fragment is cleared before the settings icon is tapped right after
        // the previous tap.
        mine.lastClickTime = 0;
        mine.mIvSetting.performClick();
        TestHost.next(SettingActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sexAndAChosenAvatarAreSaved() throws Exception {
        ARouter.getInstance().build("/user6/path_edit_information").navigation();
        EditInformationActivity screen = TestHost.next(EditInformationActivity.class);
        String nickname = profile().get("nickname").getAsString();
        assertTrue(TestHost.await(() -> nickname.contentEquals(screen.mTvNickName.getText())));

        screen.mCLSex.performClick();
        // Choosing 女 saves at once; the backend stores it as sex 0 and the row shows 女.
        clickText(screen, "女");
        assertTrue(TestHost.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, profile().get("sex").getAsInt());
        assertEquals("女", screen.mTvSex.getText().toString());

        // a picture from the album, cropped and uploaded
        PublishSupport.mediaStore(1, 1000);
        // The old image URL is kept so the wait can tell when a new upload has replaced it.
        String before = profile().get("image").getAsString();
        screen.lastClickTime = 0;
        screen.mIvHeader.performClick();
        clickText(screen, "从相册选择");
        Activity album = TestHost.awaitNext();
        RecyclerView photos = album.findViewById(com.yanzhenjie.album.R.id.recycler_view);
        assertTrue(TestHost.await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() > 0));
        // Layout binds the album's rows, so the first photo has a view holder to tap.
        TestHost.layout(album);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity crop = TestHost.awaitNext();
        CropView cropView = crop.findViewById(com.yanzhenjie.durban.R.id.crop_view);
        // The crop view needs a laid-out screen and a loaded bitmap before its OK action can
        // produce a result.
        assertTrue(TestHost.await(() -> TestHost.layout(crop) != null && cropView.getCropImageView().getViewBitmap() != null));
        shadowOf(crop).clickMenuItem(com.yanzhenjie.durban.R.id.menu_action_ok);
        assertTrue(TestHost.await(crop::isFinishing));
        // The crop result is handed to the edit screen by hand, which starts the upload.
        shadowOf(screen).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The new image must differ from the old one and be served by the test backend; a failed
        // read counts as not yet.
        assertTrue(TestHost.await(() -> {
            try {
                String now = profile().get("image").getAsString();
                return !now.equals(before) && now.startsWith(TestHost.backend().baseUrl());
            } catch (Exception e) {
                return false;
            }
        }));
        String image = profile().get("image").getAsString();
        // Downloading the new URL and decoding it proves the upload is a readable image.
        try (InputStream in = new URL(image).openStream()) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
        assertTrue(TestHost.await(() -> image.equals(AppState.getCurrentUser().getImage())));
        // The cached current user and the stored row must both carry the new image URL.
        assertEquals(image, DbUtil.getUserInfoDao().loadAll().get(0).getImage());
    }

    @Test
    public void withNoPicturesTheAlbumOpensItsEmptyScreen() throws Exception {
        PublishSupport.mediaStore(0, 1000);
        // Activity checks are turned on, so starting an activity that the manifest does not
        // declare fails the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ARouter.getInstance().build("/user6/path_edit_information").navigation();
        EditInformationActivity screen = TestHost.next(EditInformationActivity.class);
        screen.lastClickTime = 0;
        screen.mIvHeader.performClick();
        clickText(screen, "从相册选择");
        assertEquals("com.yanzhenjie.album.app.album.AlbumActivity", TestHost.awaitNext().getClass().getName());
        // With no pictures the album screen opens and then its empty screen follows.
        assertEquals("com.yanzhenjie.album.app.album.NullActivity", TestHost.awaitNext().getClass().getName());
    }

    @Test
    public void aNicknameSavedShowsOnTheMineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = mineTab(main);
        mine.mTvEditInfo.performClick();
        EditInformationActivity edit = TestHost.next(EditInformationActivity.class);
        assertTrue(TestHost.await(() -> edit.mTvNickName.getText().length() > 0));
        edit.mCLNickname.performClick();
        ModifyNickNameActivity nick = TestHost.next(ModifyNickNameActivity.class);
        // The nickname editor opens with the current nickname already filled in.
        assertEquals(edit.mTvNickName.getText().toString(), nick.mEtNickName.getText().toString());

        // Leading and trailing spaces are trimmed, so the saved name is 搭积木的人.
        nick.mEtNickName.setText("  搭积木的人 ");
        nick.mTvTitleRight.performClick();
        assertTrue(TestHost.await(nick::isFinishing));
        assertEquals("搭积木的人", profile().get("nickname").getAsString());
        assertEquals("搭积木的人", AppState.getCurrentUser().getNickname());
        // The nickname result is handed back by hand to update the edit screen; the Mine tab must
        // pick up the new name as well.
        shadowOf(edit).receiveResult(nick.getIntent(), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("搭积木的人", edit.mTvNickName.getText().toString());
        assertTrue(TestHost.await(() -> "搭积木的人".contentEquals(mine.mTvMineNickName.getText())));
    }

    @Test
    public void nicknamesOutsideTheRulesAreRefusedWithoutARequest() throws Exception {
        String before = profile().get("nickname").getAsString();
        ARouter.getInstance().build("/user5/path_modify_nick_name").withString("nick_name", before).navigation();
        ModifyNickNameActivity nick = TestHost.next(ModifyNickNameActivity.class);
        // Each wrong name is sent in turn; resetting the toasts first makes each check read only
        // the toast of its own attempt.
        for (String wrong : new String[]{"ab", "张", "a b c", "名字!", "abcdefghijklmnopqrstu"}) {
            ShadowToast.reset();
            nick.mEtNickName.setText(wrong);
            nick.mTvTitleRight.performClick();
            // The wrong name is the assertion message, so a failure names the input that got
            // through.
            assertEquals(wrong, "昵称需为2~30位中文、字母、数字、下划线或横杠", ShadowToast.getTextOfLatestToast());
        }
        TestHost.settle(200);
        // None of the attempts closed the screen or changed the stored nickname.
        assertFalse(nick.isFinishing());
        assertEquals(before, profile().get("nickname").getAsString());
        // three letters weigh 4.5 and pass
        nick.mEtNickName.setText("abc");
        nick.mTvTitleRight.performClick();
        assertTrue(TestHost.await(nick::isFinishing));
        assertEquals("abc", profile().get("nickname").getAsString());
    }

    @Test
    public void signatureIsCappedAt30AndSaved() throws Exception {
        ARouter.getInstance().build("/user7/path_edit_signature").withString("signature", "旧签名").navigation();
        EditSignatureActivity screen = TestHost.next(EditSignatureActivity.class);
        // The counter shows the length of the signature passed in, 3 for 旧签名.
        assertEquals("3", screen.mTvInputNum.getText().toString());
        String longText = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出来";
        screen.mEtSignature.setText("");
        // The text is appended at 33 characters, and the field keeps only the first 30.
        screen.mEtSignature.append(longText);
        assertEquals(30, screen.mEtSignature.getText().length());
        assertEquals("30", screen.mTvInputNum.getText().toString());
        screen.mTvTitleRight.performClick();
        assertTrue(TestHost.await(screen::isFinishing));
        assertEquals(longText.substring(0, 30), profile().get("signature").getAsString());
        // The truncated signature is both saved and returned to the caller in the signature extra.
        assertEquals(longText.substring(0, 30), shadowOf(screen).getResultIntent().getStringExtra("signature"));
    }

    @Test
    public void anEmptySignatureIsSaved() throws Exception {
        me.call("/capi/account/user/edituser", "{\"signature\":\"有签名\"}");
        ARouter.getInstance().build("/user7/path_edit_signature").navigation();
        EditSignatureActivity screen = TestHost.next(EditSignatureActivity.class);
        // No signature extra is passed, so the counter starts at 0 even though the backend holds
        // one.
        assertEquals("0", screen.mTvInputNum.getText().toString());
        // A signature of only spaces is saved as an empty string.
        screen.mEtSignature.setText("   ");
        screen.mTvTitleRight.performClick();
        assertTrue(TestHost.await(screen::isFinishing));
        assertEquals("", profile().get("signature").getAsString());
    }

    @Test
    public void settingsShowTheVersionCheckForUpdatesAndOpenTheirRows() throws Exception {
        ARouter.getInstance().build("/user2/path_setting").navigation();
        SettingActivity screen = TestHost.next(SettingActivity.class);
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        // The version row must contain the app's versionName, and tapping it reports that the app
        // is up to date.
        assertTrue(screen.mTvVersion.getText().toString().contains(version));
        screen.mTvVersion.performClick();
        assertTrue(TestHost.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast())));

        screen.mTvAddressManagement.performClick();
        Activity addresses = TestHost.awaitNext();
        assertEquals("com.renraria.user.mvp.ui.order.AddressManagementActivity", addresses.getClass().getName());
        // Opened from settings, the address screen gets from_place_order_jump_in as false; the
        // default of true would fail the check if the extra were missing.
        assertFalse(addresses.getIntent().getExtras().getBoolean("from_place_order_jump_in", true));
        screen.mTvAbout.performClick();
        TestHost.next(AboutActivity.class);
    }

    @Test
    public void aboutRowsOpenThePolicyPages() throws Exception {
        JsonObject policy = me.call("/capi/product/open/policy", "{}").getAsJsonObject();
        // The policy URLs are copied into the cache, from which the about rows open their pages.
        CacheStore.putString("policy_user", policy.get("userpolicy").getAsString());
        CacheStore.putString("policy_privacy", policy.get("privacypolicy").getAsString());
        ARouter.getInstance().build("/user4/path_setting").navigation();
        AboutActivity about = TestHost.next(AboutActivity.class);
        clickText(about, "用户协议");
        Activity web = TestHost.awaitNext();
        assertEquals(policy.get("userpolicy").getAsString(), web.getIntent().getStringExtra("url"));
        clickText(about, "隐私政策");
        assertEquals(policy.get("privacypolicy").getAsString(), TestHost.awaitNext().getIntent().getStringExtra("url"));
    }

    @Test
    public void logOutReturnsToALoggedOutMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = mineTab(main);
        mine.mIvSetting.performClick();
        SettingActivity settings = TestHost.next(SettingActivity.class);
        settings.mTvLogout.performClick();
        assertTrue(TestHost.await(() -> TestHost.findText(settings, "确定要退出登录吗？") != null));
        clickText(settings, "确定");
        // Confirming closes settings, clears the login flag and the stored user, and finishes the
        // main screen.
        assertTrue(settings.isFinishing());
        assertFalse(AppState.loggedIn);
        assertEquals(0, DbUtil.getUserInfoDao().loadAll().size());
        assertTrue(main.isFinishing());
        // main restarts, and the login screen opens over it
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The two started activities can come in either order, so the main restart is picked by
        // class name and the other must be the phone login.
        Intent restarted = MainActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second;
        assertEquals(MainActivity.class.getName(), restarted.getComponent().getClassName());
        assertEquals("com.renraria.user.mvp.ui.login.PhoneLoginActivity",
                (restarted == first ? second : first).getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restarted).setup().get();
        again.findViewById(com.renraria.main.R.id.tab_mine).performClick();
        TestHost.await(() -> true);
        // Logged out, the Mine tab adds no fragment and opens the phone login instead.
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("MineFragment"));
        assertEquals("com.renraria.user.mvp.ui.login.PhoneLoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGoodPriceSubscriptionToggles() throws Exception {
        ARouter.getInstance().build("/user14/path_notice_management").navigation();
        NoticeManagementActivity screen = TestHost.next(NoticeManagementActivity.class);
        assertTrue(TestHost.findText(screen, "好价推送") != null);
        TestHost.settle(200);
        // The switch starts off once the subscription status has loaded.
        assertFalse(screen.mIvSwitch.isSelected());
        for (boolean on : new boolean[]{true, false}) {
            screen.mIvSwitch.performClick();
            // Each tap flips the backend subscription, and the switch must then show the same
            // state; errors while polling count as not yet.
            assertTrue(TestHost.await(() -> {
                try {
                    return me.call("/capi/account/open/goodprice/focusstatus", "{}").getAsJsonObject().get("subscribe").getAsBoolean() == on;
                } catch (Exception e) {
                    return false;
                }
            }));
            TestHost.settle(100);
            assertEquals(on, screen.mIvSwitch.isSelected());
        }
    }
}
