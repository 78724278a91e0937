/*
 * Drives a home page: its tab list, the first hot search keyword, tab visibility as an int, ending
 * refresh and load-more, and failure with an int code.
 */
package product.view;

import com.renraria.product.mvp.bean.HotSearchKeywordBean;
import com.renraria.product.mvp.bean.ProductHomeTab;

import app.mvp.base.BaseView;

import java.util.List;

public interface ProductHomeView extends BaseView {
    void setupProductTabList(List<ProductHomeTab> tabList);
    void setupFirstHotSearch(HotSearchKeywordBean searchKeywordBean);
    void setTabVisible(int visibility);
    void finishRefreshAndLoadMore();
    void setDataFailed(int code);
}
