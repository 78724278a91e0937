/*
 * Lists "like" messages 20 at a time through the refresh base activity. A refresh starts again at
 * page 1 with no cursor. A load-more asks for the next page together with the id of the last
 * message received. The presenter hands each page to setPageListData, which records that id,
 * advances page, turns load-more back on and appends to the adapter. Tapping an item opens a
 * product or a post depending on its target type, and tapping the avatar or username opens that
 * user's home page.
 */
package com.renraria.user.mvp.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.message.MessageLikeBean;
import com.renraria.user.mvp.bean.request.MessageLikeListReq;
import com.renraria.user.mvp.presenter.message.MessageLikeListPresenter;

import app.util.ProductRouter;
import app.core.base.util.toast.ToastUtils;
import app.user.adapter.MessageLikeAdapter;
import app.message.view.MessageLikeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/message3/path_message_like_list")
public class MessageLikeListActivity extends BaseRefreshActivity<MessageLikeListPresenter> implements MessageLikeView {
    public RecyclerView mRvList;
    public TextView mTvNoData;
    public int page = 1;
    public MessageLikeAdapter adapter;
    public MessageLikeListReq req;
    /**
     * Cursor sent with load-more requests; it stays null until the first non-empty page arrives
     * and is set to "" on each refresh.
     */
    public String lastmessageid;

    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_message_like_list;
    }

    @Override
    public void initContentView() {
        setTitle(R.string.message_like);
        mRvList = findViewById(R.id.rv_list);
        mTvNoData = findViewById(R.id.tv_noData);
        mTvNoData.setText(getResources().getString(R.string.message_empty_like));
    }

    @Override
    public void initData() {
        req = new MessageLikeListReq(page, 20, lastmessageid);
        // initAction sets listeners on this adapter, so it relies on initData having run first.
        adapter = new MessageLikeAdapter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        autoRefresh();
    }

    @Override
    public void initAction() {
        adapter.setOnItemClickListener2((viewHolder, position, bean) -> {
            int targetType = bean.getTargettype();
            // Target type 3 opens product detail and 1 opens a post; any other value does nothing.
            if (targetType == 3) {
                ProductRouter.openProductDetail(bean.getTargetid(), bean.getProducttype());
            } else if (targetType == 1) {
                // A non-zero status stops navigation and shows the deleted-post toast instead.
                if (bean.getStatus() != 0) {
                    ToastUtils.showToast(getResources().getString(R.string.post_deleted_toast_desc));
                    return;
                }
                // Posting type 0 opens the text post detail; any other value opens the video
                // detail with type 0.
                if (bean.getPostingtype() == 0) {
                    ARouter.getInstance().build("/community5/path_to_community_posting_detail").withString("postingId", bean.getTargetid()).navigation(this);
                } else {
                    ARouter.getInstance().build("/community6/path_to_community_posting_video_detail").withString("postingId", bean.getTargetid()).withInt("type", 0).navigation();
                }
            }
        });
        adapter.setOnItemChildClickListener((view, viewHolder, position, bean) -> {
            if(view.getId() == R.id.iv_avatar || view.getId() == R.id.tv_username){
                ARouter.getInstance().build("/community2/path_personal_home_page")
                        .withString("uid", bean.getUserid()).navigation(this);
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
        // A refresh resets the page and cursor and disables load-more until setPageListData turns
        // it back on.
        if (isRefresh) {
            page = 1;
            lastmessageid = "";
            setEnableLoadMore(false);
        }
        req.setPage(page);
        // A refresh request carries no cursor, while a load-more passes the last id; for example,
        // after page 1 ends with message id X, page is 2 and the next load-more sends page 2, size
        // 20 and X.
        if(isRefresh){
            req = new MessageLikeListReq(page, 20);
        }else{
            req = new MessageLikeListReq(page, 20, lastmessageid);
        }
        getPresenter().getMessageLikeListData(req);
    }

    @Override
    public void showNoData(boolean isNoData) {
        if (isNoData) {
            // Visibility is only changed when the current state differs, so repeated calls do
            // nothing.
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
    public void setPageListData(List<MessageLikeBean> data) {
        if(data != null && data.size() > 0){
            // The cursor comes from the last item; an empty page leaves it as it was, but page
            // still advances below.
            lastmessageid = data.get(data.size() - 1).getMessageid();
        }
        page++;
        showNoData(false);
        setEnableLoadMore(true);
        adapter.addItems(data);
        // Only the appended range is announced; for example, 20 items followed by 20 more inserts
        // at position 20 with a count of 20.
        adapter.notifyItemRangeInserted(adapter.getItemCount() - data.size(), data.size());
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
