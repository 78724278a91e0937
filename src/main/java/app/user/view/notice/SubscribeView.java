package app.user.view.notice;

import com.renraria.user.mvp.bean.user.NoticeBean;

import app.mvp.base.BaseView;

/**
 * 有好价页面
 */

public interface SubscribeView extends BaseView {

    /**
     * 设置订阅逻辑
     * @param mData
     */
    void setupSubcribeStatus(NoticeBean mData);

    /**
     * 更新好价的订阅
     */
    void refreshGoodpriceSubcribe();
}
