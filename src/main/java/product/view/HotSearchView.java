/*
 * Declares what a hot search area accepts: the full keyword list, the first keyword on its own,
 * and an int visibility for the keyword area.
 */
package product.view;

import com.renraria.product.mvp.bean.HotSearchKeywordBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface HotSearchView extends BaseView {
    void setupHotSearch(List<HotSearchKeywordBean> data);
    void setupFirstHotSearch(HotSearchKeywordBean searchKeywordBean);
    void setIsVisibleHotSearchKeyword(int visibility);
}
