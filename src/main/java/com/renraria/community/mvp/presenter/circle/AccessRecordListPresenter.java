/*
 * Loads one page of access records through the access-record API and drives the list view's
 * refresh, load-more and empty states from the result. getAccessRecordList stores the current view
 * in mView before the request. The callback reads that field when the response arrives, so it sees
 * whatever the most recent call assigned. The request's page number decides whether rows replace
 * or extend the list, and whether an empty result means an empty screen or the end of paging.
 */
package com.renraria.community.mvp.presenter.circle;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.AccessRecordVO;
import com.renraria.community.mvp.bean.request.AccessRecordReq;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.community.view.circle.AccessRecordView;
import app.community.api.extra.AccessRecordApi;

import java.util.List;

public class AccessRecordListPresenter extends BasePresenter<AccessRecordView, AccessRecordApi> {

    public AccessRecordView mView;
    public AccessRecordApi mModel = new AccessRecordApi();

    public void getAccessRecordList(AccessRecordReq req) {
        mView = getView();
        //查询访问记录
        mModel.queryAccessRecords(req, new PresenterObserver<CommonListBean<AccessRecordVO>>(this) {
            @Override
            public void onSuccess(BaseBean<CommonListBean<AccessRecordVO>> t) {
                if (mView != null) {
                    if (t != null && t.getData() != null) {
                        List<AccessRecordVO> list = t.getData().getList();
                        // An empty page 1 means there are no records at all, so the empty view is
                        // shown. An empty later page, such as page 3 after two full pages, only
                        // marks paging as finished and keeps the existing rows visible.
                        if (list.size() == 0) {
                            if (req.getPage() == 1) {
                                mView.finishRefreshAndLoadMore();
                                mView.showEmptyDataView(true);
                            } else {
                                mView.finishLoadMoreWithNoMoreData();
                                mView.showEmptyDataView(false);
                            }
                        } else {
                            mView.finishRefreshAndLoadMore();
                            if (req.getPage() == 1) {
                                mView.setRecordListData(list);
                            } else {
                                mView.addRecordListData(list);
                            }
                        }
                    } else {
                        mView.finishRefreshAndLoadMore();
                        mView.showEmptyDataView(true);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                // The error message is toasted even when no view is attached. The empty view
                // appears only when the first page failed, so a failed page 2 leaves the loaded
                // rows on screen.
                ToastUtils.showToast(errorMessage);
                if (mView != null) {
                    mView.finishRefreshAndLoadMore();
                    if (req.getPage() == 1) {
                        mView.showEmptyDataView(true);
                    }
                }
            }
        });
    }

}
