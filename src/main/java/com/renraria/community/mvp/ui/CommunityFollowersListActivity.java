/*
 * Shows a paged list of users for a posting, with a follow toggle on each row. startTarget packs
 * the list type, target user id and posting id into the launching intent, and getRouteParams hands
 * those extras back as a Bundle. initData calls the presenter's handlerRouteParams before it
 * builds mListReq from mCurrentUserId and mPostingId, so the id setters have to run during that
 * call. Taps on a row open the user's homepage, and taps on a child view send a follow request
 * whose result comes back through onFollowing.
 */
package com.renraria.community.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.community.R;
import com.renraria.community.mvp.base.BaseRvPresenterActivity;
import com.renraria.community.mvp.bean.FollowingInfoBean;
import com.renraria.community.mvp.bean.request.HeadIconListReq;
import com.renraria.community.mvp.presenter.CommunityFollowersListPresenter;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.event.bus.EventBusManager;
import app.community.adapter.FollowingListAdapter;
import app.community.FollowListView;
import app.community.api.v0.SourceRetainedMarker;

import java.io.Serializable;

/**
 * 更多点赞的人列表
 */
public class CommunityFollowersListActivity extends BaseRvPresenterActivity<CommunityFollowersListPresenter, FollowingInfoBean> implements FollowListView {
    /**
     *  当前登录id
     */
    public String mCurrentUserId;
    /**
     *  目标用户ID
     */
    public String mTargetUserId;
    /**
     *  帖子ID
     */
    public String mPostingId;
    public static final String POSTING_ID = "postingId";

    /**
     * @param listType 列表类型，以 SourceRetainedMarker 的类名为键传入
     * @param targetUserId 目标用户的ID
     * @param postingId 帖子的ID
     */
    public static void startTarget(Context context, int listType, String targetUserId, String postingId) {
        Intent intent = new Intent(context,CommunityFollowersListActivity.class);
        // The list type is stored under the simple class name of SourceRetainedMarker, so any
        // reader must use that same key.
        intent.putExtra(SourceRetainedMarker.class.getSimpleName(),listType);
        // The String id is stored under the key "Integer", and the Serializable cast picks the
        // Serializable overload of putExtra, so it has to be read back with that key as a
        // Serializable.
        intent.putExtra(Integer.class.getSimpleName(),(Serializable) targetUserId);
        intent.putExtra(POSTING_ID,postingId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The page size is also written as a literal 20 in the request below, so change both
        // together.
        PAGE_SIZE = 20;
        setEmptyImgResource(R.drawable.emptypage_pic);
        setEmptyTitle(getResources().getString(R.string.message_MineFansEmpty));
        setEmptyTitleMargin(R.dimen.dp_0);
        setEmptyBtnHide(true);
        getPresenter().handlerRouteParams();
        mListReq = new HeadIconListReq(PAGE_INDEX, 20, mCurrentUserId, mPostingId);
    }

    @Override
    public Bundle getRouteParams() {
        // Returns null when there is no launching intent. Otherwise it returns that intent's
        // extras, which can also be null.
        if (getIntent() != null) {
            return getIntent().getExtras();
        }
        return null;
    }

    @Override
    public void setCurrentUserId(String currentUserId) {
        mCurrentUserId = currentUserId;
    }

    @Override
    public void setTargetUserId(String targetUserID) {
        mTargetUserId = targetUserID;
    }

    @Override
    public void setPostingId(String postingId) {
        mPostingId = postingId;
    }

    @Override
    public void setTitleText(int listType) {
        // Types 5 and 6 both use the like title and differ only in the empty-list message. Any
        // other value leaves the title and the empty text as initData set them.
        if (listType == 5) {
            setTitle(getResources().getString(R.string.like));
            setEmptyTitle(getResources().getString(R.string.message_MineFansEmpty));
        }else if (listType == 6) {
            setTitle(getResources().getString(R.string.like));
            setEmptyTitle(getResources().getString(R.string.message_OtherFansEmpty));
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManger() {
        return null;
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        return new FollowingListAdapter(mActivity);
    }

    @Override
    public void sendRequest() {
        // The base request step runs before the presenter fetches the list.
        super.sendRequest();
        getPresenter().getFollowersListData();
    }

    /**
     * 刷新控制类型
     */
    @Override
    public int getRefreshType() {
        return 4;
    }

    @Override
    public void onItemCLick(BaseViewHolder holder, int position, FollowingInfoBean item) {
        super.onItemCLick(holder, position, item);
        PersonalHomepageActivity.startTarget(mActivity, item.getUid());
    }

    @Override
    public void onItemChildCLick(View view, BaseViewHolder holder, int position, FollowingInfoBean item) {
        super.onItemChildCLick(view, holder, position, item);
        // The row position travels with the request and comes back in onFollowing, which uses it
        // to find the row to update.
        getPresenter().setFollowing(new FollowingReq(item.getUid()), position);
    }

    @Override
    public void onFollowing(int position, FollowingResultVO followingResultVO) {
        // The item is looked up by the returned position in the adapter's current items.
        FollowingInfoBean followingInfoBean = (FollowingInfoBean) mAdapter.getItems().get(position);
        // Status 1 sets star to 1 and status 0 sets it to 0. Any other status leaves star
        // unchanged, but the row is still redrawn and the event is still posted.
        if (followingResultVO.getStatus() == 1 ){
            followingInfoBean.setStar(1);
        }else if (followingResultVO.getStatus() == 0 ) {
            followingInfoBean.setStar(0);
        }
        mAdapter.notifyItemChanged(position);
        // Posts these two event strings on the shared event bus so that listeners elsewhere can
        // refresh their follow-related user data.
        EventBusManager.getInstance().post
                ("event_update_user_info","event_update_user_collection_follow_info");
    }
}
