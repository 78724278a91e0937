/*
 * Receives a page of news items, a failure given as an int, and a signal that loading ended.
 */
package app.community;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.community.mvp.bean.CommunityNewsListBean;

import app.mvp.base.BaseView;

public interface CommunityNewsView extends BaseView {
    void showNewsList(PageListBean<CommunityNewsListBean> data);

    void loadFailed(int loadFailTips);

    void loadComplete();

}
