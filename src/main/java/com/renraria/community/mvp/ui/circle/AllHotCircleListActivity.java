/*
 * Lists hot circles in pages of 20, opens a circle's detail page when a row is tapped, and lets a
 * logged-in user join a circle from its row. Pull-to-refresh and load-more both go through
 * requestData, which sets the page number on one shared request object before handing it to the
 * presenter. Results return through the HotCircleListView callbacks: setPageListData appends a
 * page and advances page, while clearData, getDataSize and showNoData let the caller empty the
 * list, check its size and toggle the empty view.
 */
package com.renraria.community.mvp.ui.circle;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.AllHotCircleListBean;
import com.renraria.community.mvp.bean.request.AllHotCircleListReq;
import com.renraria.community.mvp.bean.request.JoinCircleReq;
import com.renraria.community.mvp.presenter.AllHotCircleListPresenter;

import app.launch.AppState;
import app.community.adapter.AllHotCircleAdapter;
import app.community.HotCircleListView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/community7/path_to_all_hot_circle_list")
public class AllHotCircleListActivity extends BaseRefreshActivity<AllHotCircleListPresenter> implements HotCircleListView {

    //热门问圈列表
    public RecyclerView mRvList;
    //无数据
    public TextView mTvNoData;

    public AllHotCircleAdapter adapter;
    //page
    public int page=1;

    public AllHotCircleListReq req;


    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initContentView() {
        setTitle(R.string.community_hot_circle_list_title);

        mRvList = findViewById(R.id.rv_list);
        mTvNoData = findViewById(R.id.tv_noData);
    }

    @Override
    public void initData() {

        // The request is built once here with a page size of 20 and reused; only its page number
        // changes later.
        req = new AllHotCircleListReq(page, 20);
        adapter = new AllHotCircleAdapter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        // The first load is started by autoRefresh rather than by a direct requestData call.
        autoRefresh();
    }

    @Override
    public void initAction() {

        adapter.setOnItemClickListener2((holder, position, item) -> {
            String groupid = item.getGroupid();
            // Tapping a row without a group id does nothing.
            if (!TextUtils.isEmpty(groupid)) {
                //跳转问圈详情
                ARouter.getInstance().build("/community12/path_to_circle_detail")
                        .withString("circle_id", groupid)
                        .navigation();
            }
        });

        adapter.setOnItemChildClickListener((view, holder, position, item) -> {
            int viewId = view.getId();
            if (viewId == R.id.tv_join_status) {
                //isjoin，是否加入成功过，也是是否加群成功true/false
                if (AppState.ensureLoginPermission()) {
                    if (!item.isIsjoin()) {
                        //请求接口加入
                        JoinCircleReq req = new JoinCircleReq(item.getGroupid());
                        getPresenter().joinCircle(req, position);
                    }
                }
            }
        });
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        requestData(true);
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        requestData(false);
    }

    @Override
    public void setJoinResult(int position, boolean result) {
        // position indexes the adapter's items, and only that row is redrawn.
        adapter.getItems().get(position).setIsjoin(result);
        adapter.notifyItemChanged(position);
    }

    private void requestData(boolean refresh) {

        if (refresh) {
            page = 1;
            // Load more stays off while the first page loads and is turned back on in
            // setPageListData.
            setEnableLoadMore(false);
        }

        req.setPage(page);
        getPresenter().getListData(req);
    }

    @Override
    public void setPageListData(List<AllHotCircleListBean> list) {
        page++;
        showNoData(false);
        setEnableLoadMore(true);
        adapter.addItems(list);
        // New rows start at the old count; with 20 rows shown and 20 new ones, the count becomes
        // 40 and insertion is reported from 20 for 20 rows. This method always appends, even after
        // a refresh; emptying the list is left to clearData.
        adapter.notifyItemRangeInserted(adapter.getItemCount()-list.size(), list.size());
    }

    @Override
    public void showNoData(boolean isNoData) {
        if (isNoData) {
            //如果无数据view隐藏，显示无数据，则隐藏rv，更新无数据view可见
            if (mTvNoData.getVisibility() == View.GONE) {
                mTvNoData.setVisibility(View.VISIBLE);
                mRvList.setVisibility(View.GONE);
            }
        } else {
            if (mRvList.getVisibility() == View.GONE) {
                mRvList.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getDataSize() {
        return adapter.getItems().size();
    }

    @Override
    public void clearData() {
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }
}
