/*
 * Drives a paged order list and three order actions: cancel, confirm receipt and delete. Each
 * action shows the loading view and calls refreshList on success; on failure it hides the loading
 * view and shows the message. getData does not show the loading view itself but hides it on either
 * outcome. It then uses the page number and the size of the returned list to decide whether to
 * clear, append, stop loading more or show the empty state.
 */
package com.renraria.user.mvp.presenter.order;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.order.MyOrderListItemBean;
import com.renraria.user.mvp.bean.request.MyOrderListReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.order.view.MyOrderListView;
import app.order.OrderListModel;

/**
 * description 订单列表
 */
public class MyOrderListPresenter extends BasePresenter<MyOrderListView, OrderListModel> {

    /**
     * 取消订单
     *
     * @param orderNo
     */
    public void cancelOrder(String orderNo) {
        getView().showLoadingView();
        getModel().cancelOrder(orderNo, new PresenterObserver<Object>(this) {
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                ToastUtils.showMessage(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> data) {
                getView().refreshList();
            }
        });
    }

    /**
     * 确认收货
     *
     * @param orderNo
     */
    public void confirmReceiveGoods(String orderNo) {
        getView().showLoadingView();
        getModel().confirmReceipt(orderNo, new PresenterObserver<Object>(this) {
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                ToastUtils.showMessage(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> data) {
                getView().refreshList();
            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderNo
     */
    public void deleteOrder(String orderNo) {
        getView().showLoadingView();
        getModel().deleteOrder(orderNo, new PresenterObserver<Object>(this) {
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                ToastUtils.showMessage(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> data) {
                getView().refreshList();
            }
        });
    }

    /**
     * 获取订单列表
     *
     * @param req
     */
    public void getData(MyOrderListReq req) {
        getModel().getOrderList(req, new PresenterObserver<PageListBean<MyOrderListItemBean>>(null) {
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoadingView();
                getView().finishRefreshAndLoadMore();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean<PageListBean<MyOrderListItemBean>> data) {
                getView().hideLoadingView();
                PageListBean<MyOrderListItemBean> pageListBean = data.getData();
                if (pageListBean != null) {
                    // Page 1 is a fresh load, so existing rows are cleared before new ones are
                    // added; later pages add to the rows already shown.
                    if (pageListBean.getPage() == 1) {
                        getView().clearData();
                    }
                    // A non-empty page ends refresh or load-more, hides the no-data view and hands
                    // the rows to setData.
                    if (pageListBean.getList() != null && pageListBean.getList().size() > 0) {
                        getView().finishRefreshAndLoadMore();//刷新成功
                        getView().showNoData(false);
                        getView().setData(pageListBean.getList());
                    } else {
                        // An empty page is interpreted from context. If rows are already shown
                        // (for example, page 3 returns 0 items after 40 rows), there is no more
                        // data. If no rows are shown (for example, page 1 returns nothing, so
                        // clearData has emptied the list), the list is empty and the no-data view
                        // is shown.
                        if (getView().getDataSize() > 0) {
                            getView().finishLoadMoreWithNoMoreData();//没有更多数据啦
                        } else {
                            getView().finishRefreshAndLoadMore();//刷新成功
                            getView().showNoData(true);//暂无数据
                        }
                    }
                } else {
                    // A null page payload still ends refresh and load-more. The data and the
                    // no-data view are left as they were.
                    getView().finishRefreshAndLoadMore();//刷新失败
                }
            }
        });
    }
}
