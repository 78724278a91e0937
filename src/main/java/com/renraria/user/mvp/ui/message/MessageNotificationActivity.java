/*
 * Shows a single notification list, either system messages or activity-assistant messages, chosen
 * by the notification_type value that ARouter injects into type. That type sets the title, the
 * empty-state text, the adapter mode and the type sent with every request. Pages of 20 are asked
 * for by page number only. setPageListData appends each page and advances page, and a refresh
 * starts again from 1. Tapping an item that has a link opens it through the web page route.
 */
package com.renraria.user.mvp.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.message.MessageNotificationBean;
import com.renraria.user.mvp.bean.request.MessageNotificationListReq;
import com.renraria.user.mvp.presenter.message.MessageNotificationPresenter;

import app.util.ObjectUtils;
import app.user.adapter.MessageNotificationAdapter;
import app.message.view.MessageNotificationView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/message5/path_message_notification")
public class MessageNotificationActivity extends BaseRefreshActivity<MessageNotificationPresenter> implements MessageNotificationView {
    public int page = 1;
    public RecyclerView mRvList;
    public TextView mTvNoData;
    public MessageNotificationAdapter mAdapter;
    public MessageNotificationListReq mReq;
    /**
     * Stays 0 when no extra is supplied; then initContentView sets neither title nor empty text,
     * and requests carry type 0.
     */
    @Autowired(name = "notification_type")
    public int type = 0;//1：系统消息  2：活动助手

    @Override
    public void beforeInitView() {
        // Injection runs before super.beforeInitView, so type is already filled in before
        // initContentView and initData read it.
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_system_notification;
    }

    @Override
    public void initContentView() {
        mRvList = findViewById(R.id.rv_list);
        mTvNoData = findViewById(R.id.tv_noData);
        if(type == 1) {
            setTitle(R.string.message_system_notification);
            mTvNoData.setText(getResources().getString(R.string.message_empty_system_notification));
        } else if (type == 2) {
            setTitle(R.string.message_activity_assistant);
            mTvNoData.setText(getResources().getString(R.string.message_empty_activity_assistant));
        }
    }

    @Override
    public void initData() {
        // One request object is kept for the activity's life; requestData only changes its page,
        // so type and size stay fixed.
        mReq = new MessageNotificationListReq(page, 20, type);
        mAdapter = new MessageNotificationAdapter(mActivity);
        // The adapter is told whether this is the system-message list, meaning type 1.
        mAdapter.setRenraRia(type == 1);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        autoRefresh();
    }

    @Override
    public void initAction() {
        mAdapter.setOnItemClickListener2((holder, position, bean) -> {
            if (ObjectUtils.isNotEmpty(bean.getLink())) {
                ARouter.getInstance().build("/base1/path_web")
                        .withString("url", bean.getLink())
                        .navigation();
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

    private void requestData(boolean isRefresh) {
        // A refresh goes back to page 1 and disables load-more until setPageListData turns it back
        // on.
        if (isRefresh) {
            page = 1;
            setEnableLoadMore(false);
        }
        mReq.setPage(page);
        getPresenter().getNotificationList(mReq);
    }

    @Override
    public int getDataSize() {
        return mAdapter.getItems().size();
    }

    @Override
    public void clearData() {
        mAdapter.clearItems();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoData(boolean isNoData) {
        // Both views are set on every call, whatever their current state.
        mTvNoData.setVisibility(isNoData ? View.VISIBLE : View.GONE);
        mRvList.setVisibility(isNoData ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPageListData(List<MessageNotificationBean> data) {
        // Page advances after each delivered page; after the refresh loads page 1, the next
        // load-more asks for page 2.
        page++;
        showNoData(false);
        setEnableLoadMore(true);
        mAdapter.addItems(data);
        mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - data.size(), data.size());
    }
}
