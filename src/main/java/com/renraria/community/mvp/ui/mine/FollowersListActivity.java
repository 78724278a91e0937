/*
 * Shows a paged list of a user's followers or followed users, chosen by isFollowers, and lets the
 * viewer open a profile or toggle following. initContentView must run before initData because
 * initData uses mRvList, and initData must run before initAction because initAction uses adapter.
 * A refresh or load-more sends req through the presenter, which calls back into setPageListData,
 * showNoData or onFollowing. The page counter is shared by these paths: a request sends the
 * current page, and each delivered page advances it by one.
 */
package com.renraria.community.mvp.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.FollowingInfoBean;
import com.renraria.community.mvp.bean.request.FollowersListReq;
import com.renraria.community.mvp.presenter.homepage.FollowersListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.FormatUtils;
import app.community.adapter.FollowingListAdapter2;
import app.launch.AppState;
import app.community.view.profile.FollowingListView;

import java.util.List;

/**
 * 粉丝列表
 *
 */
@Route(path = "/community3/path_followers")
public class FollowersListActivity extends BaseRefreshActivity<FollowersListPresenter> implements FollowingListView {

    /**
     * Next page to request: for example, a refresh sends 1, its result moves this to 2, and the
     * following load-more sends 2.
     */
    public int page = 1;

    //用户id
    @Autowired(name = "uid")
    public String uid;
    /**
     * A single request object whose page is rewritten before each call, so requests never carry
     * stale page numbers.
     */
    public FollowersListReq req;
    public FollowingListAdapter2 adapter;
    /**
     * True when uid is the signed-in user, which only changes the title.
     */
    public boolean isMe;
    public RecyclerView mRvList;
    public TextView mTvNoData;
    @Autowired(name = "is_followers")
    public boolean isFollowers;


    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initData() {
        // Page size is fixed at 20, and uid must already be injected here.
        req = new FollowersListReq(page, 20, uid, null);
        adapter = new FollowingListAdapter2(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        // Starts a refresh at once, which reaches requestData(true) through onRefreshListener.
        autoRefresh();
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        requestData(true);
    }

    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        requestData(false);
    }

    private void requestData(boolean isLoadData) {
        // A refresh restarts at page 1 and turns load-more off until a page arrives, so a
        // load-more cannot run against the old page count.
        if (isLoadData){
            page=1;
            setEnableLoadMore(false);
        }
        req.setPage(page);
        // The same request feeds either presenter call; only isFollowers picks the endpoint.
        if (isFollowers){
            getPresenter().getFollowersListData(req);
        }else {
            getPresenter().getFollowingListData(req);
        }

    }

    @Override
    public void initAction() {
        //item click
        adapter.setOnItemClickListener2((holder, position, item) -> {
            // Opens the tapped user's profile page by its route path, passing that user's uid.
            ARouter.getInstance().build("/community2/path_personal_home_page")
                    .withString("uid", item.getUid()).navigation(this);
        });
        //item child click: 关注
        adapter.setOnItemChildClickListener((v, holder, position, item) -> {
            // Only the star view in a row triggers a follow toggle, and only after the login check
            // returns true; position is sent along so onFollowing can update that row.
            if (v.getId() == R.id.tv_star) {
                if (AppState.ensureLoginPermission()) {
                    // A separate follow request for the tapped user, distinct from the req field
                    // used for list paging.
                    FollowingReq req = new FollowingReq(item.getUid());
                    getPresenter().setFollowing(req, position);
                }
            }
        });
    }

    @Override
    public void initContentView() {
        // uid has to be set before this runs, because the title choice depends on both it and
        // isFollowers.
        isMe = FormatUtils.isCurrentId(uid);
        if (isMe) {
            setTitle(isFollowers ? R.string.me_fansList : R.string.me_followingList);
        } else {
            setTitle(isFollowers ? R.string.other_fansList : R.string.other_followingList);
        }
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mTvNoData = (TextView) findViewById(R.id.tv_noData);
    }


    @Override
    public void clearData() {
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getDataSize() {
        return adapter.getItems().size();
    }

    @Override
    public void setPageListData(List<FollowingInfoBean> pageList) {
        // Advances past the page just delivered, even when pageList is empty.
        page++;
        showNoData(false);
        // Load-more is turned back on after every delivered page, which undoes the switch-off from
        // a refresh.
        setEnableLoadMore(true);
        adapter.addItems(pageList);
        // Notifies only the appended range: with 20 rows and 20 new ones the count is 40, so rows
        // 20 to 39 are inserted.
        adapter.notifyItemRangeInserted(adapter.getItemCount() - pageList.size(), pageList.size());
    }

    @Override
    public void showNoData(boolean isNoData) {
        if (isNoData) {
            // Visibility is swapped only when the view to reveal is currently GONE, so repeated
            // calls with the same flag change nothing.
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
    public void onFollowing(int position, FollowingResultVO resultVO) {
        // Uses the position captured when the star was tapped to find the row to update.
        FollowingInfoBean infoBean = adapter.getItems().get(position);
        // A status of 1 marks the row followed and 0 unfollowed; any other status leaves the star
        // unchanged, but the row is still redrawn.
        if (resultVO.getStatus() == 1) {
            infoBean.setStar(1);
        } else if (resultVO.getStatus() == 0) {
            infoBean.setStar(0);
        }
        adapter.notifyItemChanged(position);
    }
}
