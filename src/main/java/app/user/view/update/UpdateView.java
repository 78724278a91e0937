package app.user.view.update;

import com.renraria.base_component.net.bean.other.CheckUpdateBean;

import app.mvp.base.BaseView;

/**
 * Passes the update-check result to the screen as a CheckUpdateBean.
 */
public interface UpdateView extends BaseView {

    /**
     * 是否需要更新
     *
     * @param checkUpdateBean 版本返回信息
     */
    void checkForUpdates(CheckUpdateBean checkUpdateBean);


}
