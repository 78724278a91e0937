/*
 * A two-column staggered list of one user's moments, shown as a page inside MineFragment's pager.
 * onCreate reads userId and decides isMe, and initData builds a request of 15 items per page plus
 * the adapter. Refresh and load-more both go through requestData to the presenter, which calls
 * back setData, setTotal, showNoData and clearData. Load-more is enabled only when the parent's
 * app bar has reported collapse through a Boolean on "personal_message_key0" and at least one
 * batch has arrived. Any other payload on that channel triggers a refresh.
 */
package com.renraria.community.mvp.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.fragment.BaseRefreshFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PersonalMomentVO;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.request.MineDynamicReq;
import com.renraria.community.mvp.presenter.homepage.PersonalHomePageDynamicPresenter;
import com.renraria.community.mvp.ui.PostVideoDetailActivity;
import com.renraria.community.mvp.ui.PostingDetailActivity;

import app.community.adapter.PersonalMomentAdapter;
import app.community.view.profile.PersonalMomentListView;
import app.util.ScreenUtils;
import app.util.FormatUtils;
import app.core.base.util.toast.ToastUtils;
import community.media.VideoCache;
import app.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class PersonalHomePageDynamicFragment
		extends BaseRefreshFragment<PersonalHomePageDynamicPresenter> implements PersonalMomentListView {

	/**
	 * 页码
	 */
	public int                       page             = 1;
	/**
	 * 用户ID
	 */
	public String                    userId;
	/**
	 * 是否是自己
	 */
	public boolean                   isMe             = false;

	public RecyclerView              mRvList;
	public NestedScrollView          mNsvNoData;
	/**
	 * Dynamic RecyclerView的适配器
	 */
	public PersonalMomentAdapter     dynamicRvAdapter;
	public MineDynamicReq req;
	/**
	 * Set true once a batch has loaded and reset on refresh; combined with isTop in
	 * setEnableLoadMore.
	 */
	public boolean                   loadMoreEnable   = false;
	/**
	 * Whether the parent's app bar is fully collapsed, received as a Boolean event.
	 */
	public boolean                   isTop            = false;

	public static PersonalHomePageDynamicFragment newInstance(String uid) {
		Bundle arguments = new Bundle();
		arguments.putString("userId", uid);
		PersonalHomePageDynamicFragment fragment = new PersonalHomePageDynamicFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public int getRefreshContentResource() {
		return R.layout.fragment_home_page_dynamic;
	}

	@Override
	public void initContentView(View rootView) {
		// Pull-to-refresh is turned off here; refreshes come from the parent's events instead.
		setEnableRefresh(false);
		mRvList = rootView.findViewById(R.id.rv_list);
		mNsvNoData = rootView.findViewById(R.id.nsv_noData);
	}

	@Override
	public void initData() {
		// Page size is 15. The request object is reused, and requestData only updates its page.
		req = new MineDynamicReq(page, 15, userId, null);
		//List Dynamic
		dynamicRvAdapter = new PersonalMomentAdapter(mActivity, isMe);
		mRvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		mRvList.addItemDecoration(new SpacingItemDecoration(mActivity, 2, ScreenUtils.dpToPxInt(10),
		                                                    ScreenUtils.dpToPxInt(10), 0));
		mRvList.setAdapter(dynamicRvAdapter);
		mRvList.setNestedScrollingEnabled(true);
	}

	@Override
	public void setData(List<PersonalMomentVO> list) {
		// Example: a refresh requests page 1, and the batch that arrives moves page to 2 for the
		// next load-more.
		page++;
		loadMoreEnable = true;
		setEnableLoadMore();

		showNoData(false);
		dynamicRvAdapter.addMoments(list);
		// The batch was appended, so it starts at the old count. For example, 15 existing items
		// plus 15 new ones gives an insert range starting at 15 with 15 items.
		dynamicRvAdapter.notifyItemRangeInserted(dynamicRvAdapter.getItemCount() - list.size(), list.size());
	}

	@Override
	public void setTotal(int total) {

		Fragment parentFragment = getParentFragment();
		// Passes the total up as the first tab's title count; likeTotal is left alone.
		if (parentFragment instanceof MineFragment) {
			MineFragment mainPersonalHomeFragment = (MineFragment) parentFragment;
			mainPersonalHomeFragment.setTitleNum(total, null);
		}
	}

	@Override
	public void showNoData(boolean isShow) {
		// The no-data view is shown only for another user; for the owner the list always stays
		// visible.
		if (!isMe && (isShow)) {
			if (mNsvNoData.getVisibility() == View.GONE) {
				mNsvNoData.setVisibility(View.VISIBLE);
				mRvList.setVisibility(View.GONE);
			}
		} else {
			if (mRvList.getVisibility() == View.GONE) {
				mRvList.setVisibility(View.VISIBLE);
				mNsvNoData.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void clearData() {
		dynamicRvAdapter.clearMoments();
	}

	@Override
	public int getDataSize() {
		return dynamicRvAdapter.getItemCount();
	}

	@Override
	public void initAction() {
		dynamicRvAdapter.setOnItemClickListener((position, data) -> {
			// For the owner, position 0 opens the publish screen, unless an upload is still
			// pending, in which case a toast is shown instead.
			if (isMe && position == 0) {
				//发布帖子
				if (VideoCache.getInstance()
				              .getUploadInfo() != null) {
					ToastUtils.show(getResources().getString(R.string.community_homePostPublishingToast));
				} else {
					ARouter.getInstance()
					       .build("/community4/path_release_post")
					       .navigation();
				}
			} else {
				// Only entries of type 1 open; post type 0 goes to the image-text detail and 1 to
				// the video detail.
				if (data != null && data.getType() == 1) {
					PostListBean post = data.getPost();
					String postId = post.getId();
					int posttype = post.getPostingtype();
					if (posttype == 0) {
						//图文帖
						PostingDetailActivity.startTarget(postId);
					} else if (posttype == 1) {
						//视频
						PostVideoDetailActivity.startTarget(postId, PostVideoDetailActivity.TYPE_POST_VIDEO_DETAIL);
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


	/**
	 * A refresh resets the page, the no-more-data flag and load-more before sending; load-more
	 * sends the current page.
	 */
	private void requestData(boolean isRefresh){
		if (isRefresh) {
			page = 1;
			loadMoreEnable = false;
			getSmartRefreshLayout().resetNoMoreData();
			setEnableLoadMore();
		}
		req.setPage(page);
		getPresenter().getData(req);
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			userId = arguments.getString("userId");
			isMe = FormatUtils.isCurrentId(userId);
		}
	}

	@Override
	public String registerEvent() {
		return "personal_message_key0";
	}

	@Override
	public void receiveEvent(Object data) {
		// A Boolean carries the parent's collapsed state; any other payload, such as the empty
		// string from MineFragment.requestData, reloads from page 1.
		if (data instanceof Boolean) {
			isTop = (boolean) data;
			setEnableLoadMore();
		} else {
			onRefreshListener(getSmartRefreshLayout());
		}
	}

	private void setEnableLoadMore() {
		setEnableLoadMore(isTop && loadMoreEnable);
	}
}
