/*
 * Supplies the area list for a picker, fetching it from the model and then filtering that cached
 * copy locally for searches. A non-search call shows the cached list if it has entries; otherwise
 * it requests the list and caches a non-null result. A search rebuilds the result list from the
 * cache and always pushes it to the view, even when empty.
 */
package com.renraria.user.mvp.presenter.login;

import android.text.TextUtils;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.login.SelectAreaBean;

import app.net.observer.PresenterObserver;
import app.user.presenter.login.SelectAreaPresenter2;
import app.user.view.login.SelectAreaView;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaPresenter extends BasePresenter<SelectAreaView, SelectAreaPresenter2> {
    /**
     * Reused across searches: it is cleared and refilled rather than replaced, so the view
     * receives the same list object each time.
     */
    public List<SelectAreaBean> searchResult;
    /**
     * Holds the last non-null list from the model; while it is null or empty, each non-search call
     * goes back to the model, and searches find nothing.
     */
    public List<SelectAreaBean> beans;

    public void getData(boolean isSearch, String key) {
        if (isSearch) {//本地数据搜索
            if (searchResult == null) {
                searchResult = new ArrayList<>();
            }else {
                searchResult.clear();
            }
            if (!TextUtils.isEmpty(key)){
                if (beans != null && beans.size() > 0){
                    for (int i = 0; i < beans.size(); i++){
                        SelectAreaBean itemBean = beans.get(i);
                        // Matches against name plus code in full-width brackets, so a key can hit
                        // either part: for name Alpha and code 12 the text is Alpha（12）, and the
                        // keys Alp, 12 or （1 all match.
                        String tempName = itemBean.getName() + "（" + itemBean.getCode() + "）";
                        if (!TextUtils.isEmpty(tempName) && tempName.contains(key)){
                            searchResult.add(itemBean);
                        }
                    }
                }
            }
            //不管有无数据都要去刷新列表
            getView().setData(searchResult);
        }else {
            if (beans != null && beans.size() > 0){
                getView().setData(beans);
            }else {
                getModel().getAreaList(new PresenterObserver<List<SelectAreaBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<SelectAreaBean>> baseBean) {
                        getView().finishRefreshAndLoadMore();
                        List<SelectAreaBean> data = baseBean.getData();
                        if (data != null){
                            beans = data;
                            getView().setData(data);
                        }
                    }

                    @Override
                    public void onFailure(String message, int errNum) {
                        getView().finishRefreshAndLoadMore();
                    }
                });
            }
        }
    }
}
