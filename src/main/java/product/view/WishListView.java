/*
 * Sets, clears or appends wish list items, ends paging with or without more data, and reports
 * removal at a position.
 */
package product.view;

import com.renraria.base_component.mvp.bean.WishListBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface WishListView extends BaseView {
    void setWishList(List<WishListBean> wishListBeanList);
    void clearWishList();
    void addWishList(List<WishListBean> wishListBeanList);
    void finishLoadMoreWithNoMoreData();
    void finishRefreshAndLoadMore();
    void notifyDeletedList(int position);
}
