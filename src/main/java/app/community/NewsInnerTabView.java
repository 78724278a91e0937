/*
 * Receives the list of inner news tabs.
 */
package app.community;

import com.renraria.community.mvp.bean.NewsInnerTabListVO;

import java.util.List;

import app.mvp.base.BaseView;

public interface NewsInnerTabView extends BaseView {
    void showInnerTabList(List<NewsInnerTabListVO> data);
}
