package app.user.view.login;

import com.renraria.user.mvp.bean.login.SelectAreaBean;

import app.mvp.base.BaseView;

import java.util.List;

/**
 * Area-selection callbacks for ending the loading state and supplying the list of areas.
 */
public interface SelectAreaView extends BaseView {
    void finishRefreshAndLoadMore();

    void setData(List<SelectAreaBean> result);
}
