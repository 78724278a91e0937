/*
 * Settings screen with entries for about, version and update check, logout, and address
 * management. initView assigns the four TextView fields that initAction and initData use, so those
 * two rely on initView having run first. A tap on the version row asks the presenter to check for
 * updates, and the result arrives in checkForUpdates, which shows the update dialog.
 */
package com.renraria.user.mvp.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.event.bus.EventBusManager;
import app.event.code.PageCode;
import app.util.SystemUtil;
import app.integration.PushUtils;
import app.core.base.util.update.UpdateUtils;
import app.user.dialog.DialogHelper;
import app.user.view.update.UpdateView;
import com.renraria.base_component.database.DbUtil;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.net.bean.other.CheckUpdateBean;
import com.renraria.user.R;
import com.renraria.user.mvp.presenter.settting.SettingPresenter;

import androidx.fragment.app.FragmentActivity;

/**
 * @Description: 设置界面
 */
@Route(extras = 1, path = "/user2/path_setting")
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements View.OnClickListener, UpdateView {

    /**
     * Assigned in initView; null until then.
     */
    public TextView mTvAbout;
    public TextView mTvVersion;
    public TextView mTvLogout;
    public TextView mTvAddressManagement;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initAction() {
        mTvAbout.setOnClickListener(this);
        mTvLogout.setOnClickListener(this);
        mTvVersion.setOnClickListener(this);
        mTvAddressManagement.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The version row shows the app's version name and also acts as the update-check button.
        mTvVersion.setText(SystemUtil.getVersionName(this));
    }

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.settting));

        mTvAbout = (TextView) findViewById(R.id.tv_about);
        mTvLogout = (TextView) findViewById(R.id.tv_logout);
        mTvVersion = (TextView) findViewById(R.id.tv_version);
        mTvAddressManagement = (TextView) findViewById(R.id.tv_address_management);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // When the install request returns, the install is started again whatever the resultCode,
        // before the base class sees the result.
        if (requestCode == UpdateUtils.REQUEST_CODE_INSTALL) {
            UpdateUtils.installUpdate(mActivity);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_about) {
            ARouter.getInstance().build("/user4/path_setting").navigation();
        } else if (v.getId() == R.id.tv_version) {
            getPresenter().checkForUpdates();
        } else if (v.getId() == R.id.tv_logout) {
            // After the user confirms, logout runs in order: post webPage to "main_key", clear the
            // stored login, unbind the push alias, open login, then close this screen.
            DialogHelper.showLogoutDialog(getSupportFragmentManager(), v1 -> {
                EventBusManager.getInstance().post("main_key", PageCode.webPage);
                DbUtil.logOut();
                PushUtils.unbindAlias(mActivity);
                goLogin();
                finish();
            });
        } else if (v.getId() == R.id.tv_address_management) {
            // The flag is false because this screen, not order placement, opens address
            // management.
            ARouter.getInstance().build("/user8/path_address_management")
                    .withBoolean("from_place_order_jump_in", false)
                    .navigation();
        }
    }

    /**
     * UpdateView callback with the update check result, passed unchanged to the dialog.
     */
    @Override
    public void checkForUpdates(CheckUpdateBean bean) {
        // mActivity is cast to FragmentActivity. If it is not that type, this throws
        // ClassCastException.
        UpdateUtils.showUpdateDialog((FragmentActivity) mActivity, bean);
    }
}
