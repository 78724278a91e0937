/*
 * Lets the user pick one hot circle from a paged list and hands its id and name back to the
 * activity that started this one. Refresh and load-more both go through requestData, which sets
 * the page on one shared request of 20 items. setPageListData appends each page and advances page.
 */
package com.renraria.community.mvp.ui.circle;

import android.app.Activity;
import android.content.Intent;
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
import com.renraria.community.mvp.presenter.circle.ChooseHotCircleListPresenter;

import app.community.adapter.ChooseHotCircleAdapter;
import app.community.view.circle.HotCircleListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/community10/path_to_choose_circle")
public class ChooseHotCircleListActivity extends BaseRefreshActivity<ChooseHotCircleListPresenter> implements HotCircleListView {

    //热门问圈列表
    public RecyclerView mRvList;
    //无数据
    public TextView mTvNoData;

    public ChooseHotCircleAdapter adapter;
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

        req = new AllHotCircleListReq(page, 20);
        adapter = new ChooseHotCircleAdapter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        autoRefresh();
    }

    @Override
    public void initAction() {

        //选中问圈后把id和名称返回给上一页
        adapter.setOnItemClickListener2((holder, position, item) -> {
            String groupId=item.getGroupid();

            if (!TextUtils.isEmpty(groupId)) {
                // The id and name go back as hot_circle_id and hot_circle_name with RESULT_OK, and
                // then the page closes; a row without a group id is ignored and the page stays
                // open.
                Intent intent = new Intent();
                intent.putExtra("hot_circle_id", item.getGroupid());
                intent.putExtra("hot_circle_name", item.getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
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

    private void requestData(boolean refresh) {

        if (refresh) {
            page = 1;
            // Refresh restarts at page 1 and switches load more off; setPageListData in this class
            // does not switch it back on.
            setEnableLoadMore(false);
        }

        req.setPage(page);
        getPresenter().getListData(req);
    }

    @Override
    public void setPageListData(List<AllHotCircleListBean> list) {
        page++;
        showNoData(false);
        adapter.addItems(list);
        // Insertion starts at the old count; with 20 rows shown and 20 new ones, it is reported
        // from 20 for 20 rows.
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
        // Clearing redraws the whole list, while appends report only the inserted range.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }
}
