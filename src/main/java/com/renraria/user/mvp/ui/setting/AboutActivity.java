/*
 * Shows the about screen, whose three entries open the web page route with a URL read from
 * CacheStore: user agreement, privacy policy and community rule.
 */
package com.renraria.user.mvp.ui.setting;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.util.cache.CacheStore;
import com.renraria.base_component.mvp.activity.BaseActivity;
import com.renraria.user.R;

/**
 * 关于我们
 */
@Route(path = "/user4/path_setting")
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        findViewById(R.id.tv_userAgreement).setOnClickListener(this);
        findViewById(R.id.tv_privacyPolicy).setOnClickListener(this);
        findViewById(R.id.tv_communityRule).setOnClickListener(this);

    }

    @Override
    public void initView() {
        setTitle(R.string.about);
    }

    @Override
    public void initAction() {

    }

    @Override
    public void onClick(View v) {
        // Stays null if the clicked view matches none of the three ids, and navigation still runs
        // with that null url.
        String url = null;
        if (v.getId() == R.id.tv_userAgreement) {
            url = CacheStore.getCacheValue("policy_user");
        } else if (v.getId() == R.id.tv_privacyPolicy) {
            url = CacheStore.getCacheValue("policy_privacy");
        } else if (v.getId() == R.id.tv_communityRule) {
            url = CacheStore.getCacheValue("policy_community");
        }
        ARouter.getInstance().build("/base1/path_web").withString("url", url).navigation();

    }
}
