/*
 * Receives good-price news pages, a failure code, the end-of-load signal, statement results by
 * position and focus state.
 */
package app.community;

import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.community.mvp.bean.CommunityNewsGoodPriceListBean;
import com.renraria.community.mvp.bean.NewsFocusStatusVO;

import app.mvp.base.BaseView;

public interface NewsGoodPriceView extends BaseView {
    void showCommunityNewsGoodPriceList(PageListBean<CommunityNewsGoodPriceListBean> data);

    void loadFailed(int loadFailTips);

    void loadComplete();

    void showAttitudeResult(int position, StatementResultVO data);

    /**
     * Gets the focus data together with a separate isFocused flag.
     */
    void showGoodPriceFocusStatus(NewsFocusStatusVO data, boolean isFocused);
}
