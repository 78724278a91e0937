/*
 * Shows one switch for a subscription setting. initData asks the presenter for the current status,
 * and setupSubcribeStatus shows it as the switch's selected state. A tap sends an update request.
 * refreshGoodpriceSubcribe then posts an empty string on the "refresh_goodprice_subcribe" channel
 * for its listeners.
 */
package com.renraria.user.mvp.ui.message;

import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.request.NoticeReq;
import com.renraria.user.mvp.bean.user.NoticeBean;
import com.renraria.user.mvp.presenter.notice.NoticePresenter;

import app.event.bus.LiveEventBusHelper;
import app.user.view.notice.SubscribeView;

@Route(path = "/user14/path_notice_management")
public class NoticeManagementActivity extends BaseMvpActivity<NoticePresenter> implements SubscribeView {

    public ImageView mIvSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_management;
    }

    @Override
    public void initView() {
        setTitle(R.string.activity_notice_management);
        mIvSwitch = findViewById(R.id.iv_switch);
    }

    @Override
    public void initAction() {
        mIvSwitch.setOnClickListener(v -> {
            // Sends 1 while the switch is selected and 3 while it is not. The switch is not
            // toggled here; its selected state changes only when setupSubcribeStatus runs.
            getPresenter().updateGoodPriceFocusStatus(new NoticeReq(mIvSwitch.isSelected() ? 1 : 3));
        });
    }

    @Override
    public void initData() {
        getPresenter().getSubscribeStatus();
    }

    @Override
    public void setupSubcribeStatus(NoticeBean bean) {
        mIvSwitch.setSelected(bean.isSubscribe());
    }

    @Override
    public void refreshGoodpriceSubcribe() {
        LiveEventBusHelper.getInstance().getChannel("refresh_goodprice_subcribe").post("");
    }
}
