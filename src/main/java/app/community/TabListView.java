/*
 * Declares a single callback that delivers the tab list to show.
 */
package app.community;

import app.mvp.base.BaseView;

import com.renraria.community.mvp.bean.TabListVO;

import java.util.List;

public interface TabListView extends BaseView {
    void showTabList(List<TabListVO> tabList);
}
