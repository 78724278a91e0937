/*
 * Lists the user's new-follower messages in pages and lets the user open a follower's home page or
 * follow them back. Paging matches the comment list: a refresh resets page to 1 and clears the
 * lastmessageid cursor. Load more sends the cursor taken from the last delivered item, and
 * setPageListData appends each page and advances page. A follow tap passes a login check and then
 * goes to the presenter with the row position, and onFollowing writes the returned status back
 * into that row.
 */
package com.renraria.user.mvp.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.launch.AppState;
import app.user.adapter.MessageFanAdapter;
import app.message.view.MessageFanView;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.message.MessageFanBean;
import com.renraria.user.mvp.bean.request.MessageFanListReq;
import com.renraria.user.mvp.presenter.message.MessageFanListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/message2/path_message_fan_list")
public class MessageFanListActivity extends BaseRefreshActivity<MessageFanListPresenter> implements MessageFanView {

    public MessageFanListReq req;
    public MessageFanAdapter adapter;
    public int page = 1;
    /**
     * Messageid of the last received follower, used as the load-more cursor; it is null until a
     * page arrives.
     */
    public String lastmessageid;

    public RecyclerView mRvList;
    public TextView mTvNoData;

    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_message_fan_list;
    }

    @Override
    public void initData() {
        // Placeholder with 20 items per page; requestData replaces it before any request is sent.
        req = new MessageFanListReq(page, 20, lastmessageid);
        adapter = new MessageFanAdapter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        autoRefresh();
    }

    @Override
    public void initAction() {
        // Tapping anywhere on a row opens the follower's home page.
        adapter.setOnItemClickListener2((holder, position, item) ->
                ARouter.getInstance().build("/community2/path_personal_home_page")
                        .withString("uid", item.getUserid())
                        .navigation(this));
        adapter.setOnItemChildClickListener((view, holder, position, item) -> {
            if (view.getId() == R.id.tv_star) {
                // The follow request is sent only when ensureLoginPermission returns true.
                if (AppState.ensureLoginPermission()) {
                    getPresenter().setFollowing(new FollowingReq(item.getUserid()), position);
                }
            }
        });
    }

    @Override
    public void initContentView() {
        setTitle(R.string.message_fan);
        mRvList = findViewById(R.id.rv_list);
        mTvNoData = findViewById(R.id.tv_noData);
        mTvNoData.setText(getResources().getString(R.string.message_empty_fan));
    }

    private void requestData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            lastmessageid = "";
            setEnableLoadMore(false);
        }
        req.setPage(page);
        // A refresh sends no cursor, while load more sends the page and lastmessageid.
        if (isRefresh)
            req = new MessageFanListReq(page, 20);
        else req = new MessageFanListReq(page, 20, lastmessageid);
        getPresenter().getFollowersListData(req);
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
    public void setPageListData(List<MessageFanBean> pageList) {
        if (null != pageList && pageList.size() > 0) {
            int lastPosition = pageList.size() - 1;
            lastmessageid = pageList.get(lastPosition).getMessageid();
        }
        page = page + 1;
        showNoData(false);
        setEnableLoadMore(true);
        adapter.addItems(pageList);
        // Notifies only the newly appended rows: 20 existing plus 20 new gives a start of 40 − 20
        // = 20.
        adapter.notifyItemRangeInserted(adapter.getItemCount() - pageList.size(), pageList.size());
    }

    @Override
    public void showNoData(boolean isNull) {
        if (isNull) {
            // Swaps visibility only when the wanted view is GONE, so repeated calls with the same
            // flag change nothing.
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
    public void onLoadMoreListener(RefreshLayout refreshLayout) {
        requestData(false);
    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        requestData(true);
    }

    @Override
    public void onFollowing(int position, FollowingResultVO data) {
        // The position is the one sent with the follow request. The item's status is overwritten
        // with the returned value, and only that row is rebound.
        MessageFanBean item = adapter.getItems().get(position);
        item.setStatus(data.getStatus());
        adapter.notifyItemChanged(position);
    }
}
