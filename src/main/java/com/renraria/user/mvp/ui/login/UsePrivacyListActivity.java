/*
 * Explains the four permissions the app uses, one row each with an icon, name and description, and
 * leads on to the main screen. Each time the screen is set up and the stored agreement is missing
 * or false, a privacy dialog appears. Agreeing stores true so the dialog is not shown again.
 * Disagreeing stores false and finishes every activity in the stack. The know button goes to the
 * main route through ARouter's green channel, which skips its interceptors.
 */
package com.renraria.user.mvp.ui.login;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseActivity;
import com.renraria.user.R;

import app.user.adapter.UsePrivacyAdapter;
import app.user.dialog.DialogHelper;
import app.user.presenter.login.TitledItem;
import app.util.ActivityStack;
import app.util.ScreenUtils;
import app.util.cache.CacheStore;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main4/path_privacy_policy")
public class UsePrivacyListActivity extends BaseActivity {

    public UsePrivacyAdapter mUsePrivacyListAdapter;

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_use_privacy;
    }

    @Override
    public void initAction() {
        //找到button通过点击触发
        findViewById(R.id.tv_know).setOnClickListener(v -> {
            // greenChannel bypasses the ARouter interceptors for this jump, and this activity is
            // not finished here.
            ARouter.getInstance().build("/main3/path_main")
                    .greenChannel()
                    .navigation(this);
        });
        // 隐私询问
        handlePrivacyGuideDialog();
    }

    /**
     * 处理用户隐私询问的dialog
     */
    private void handlePrivacyGuideDialog() {
        // A missing value reads as false, so a first launch always shows the dialog.
        boolean agreed = CacheStore.getBoolean("agree_user_privacy", false);
        if (!agreed) {
            DialogHelper.showUserPrivacyGuideDialog(this,
                    new UserPrivacyGuideDialog.PrivacyGuideListener() {
                        @Override
                        public void onDisagree() {
                            CacheStore.putBoolean("agree_user_privacy", false);
                            // Disagreeing closes every activity that ActivityStack tracks.
                            ActivityStack.getInstance().finishAll();
                        }

                        @Override
                        public void onAgree() {
                            CacheStore.putBoolean("agree_user_privacy", true);
                        }
                    });
        }
    }

    @Override
    public void initData() {
        List<TitledItem> items = new ArrayList<>();
        // The index picks the row: 0 is camera, 1 is location, 2 is phone, and the else branch
        // gives 3 as card. The rows therefore always come in that order.
        for (int i = 0; i < 4; i++) {
            TitledItem item = new TitledItem();
            if (i == 0) {
                // setIconResId carries a drawable resource id here.
                item.setIconResId(R.drawable.welcome_image_camera);
                item.setName(getResources().getString(R.string.use_privacy_camera));
                item.setTitle(getResources().getString(R.string.use_privacy_camera_des));
            } else if (i == 1) {
                item.setIconResId(R.drawable.welcome_image_location);
                item.setName(getResources().getString(R.string.use_privacy_location));
                item.setTitle(getResources().getString(R.string.use_privacy_location_des));
            } else if(i == 2) {
                item.setIconResId(R.drawable.welcome_image_tel);
                item.setName(getResources().getString(R.string.use_privacy_phone));
                item.setTitle(getResources().getString(R.string.use_privacy_phone_des));
            } else {
                item.setIconResId(R.drawable.welcome_image_card);
                item.setName(getResources().getString(R.string.use_privacy_card));
                item.setTitle(getResources().getString(R.string.use_privacy_card_des));
            }

            items.add(item);
        }
        // mUsePrivacyListAdapter is created in initView, which must run first.
        mUsePrivacyListAdapter.addItems(items);
        mUsePrivacyListAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        RecyclerView mRvContent = findViewById(R.id.rv_content);
        // The list gets 5 dp of padding on top and 14 dp at the bottom. With clipToPadding off,
        // rows scroll through the padding instead of being cut off at it.
        mRvContent.setPadding(0, ScreenUtils.dpToPxInt(5f), 0, ScreenUtils.dpToPxInt(14f));
        mRvContent.setClipToPadding(false);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mUsePrivacyListAdapter = new UsePrivacyAdapter(this));
    }
}
