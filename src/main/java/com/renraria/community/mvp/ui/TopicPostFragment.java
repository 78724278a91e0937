/*
 * Shows one topic's posts in a paged single-column list, asking the presenter for ten posts per
 * request and filling rows when it calls back with a page. pageIndex is shared between the request
 * builder and the result handler. It is pre-incremented before each request, tells the handler
 * whether a reply is the first page, and is rolled back when a later page fails. Scrolling
 * direction changes are posted on the event bus, while incoming bus events refresh the list,
 * insert a newly published post, or remove and flag rows. Row taps start detail, profile, attitude
 * and share flows, whose results update rows in place by position.
 */
package com.renraria.community.mvp.ui;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.RefreshNotInterestAndUserEventData;
import com.renraria.community.mvp.bean.TopicButtonVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;
import com.renraria.community.mvp.bean.request.TopicDetailListReq;
import com.renraria.community.mvp.presenter.TopicPostPresenter;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;
import com.renraria.community.widgets.IRecyclerView;
import com.renraria.community.widgets.LoadMoreFooterView;

import app.session.UserSession;
import app.launch.AppState;
import app.event.bus.EventBusManager;
import app.util.CommunityShare;
import app.util.ObjectUtils;
import app.core.base.util.toast.ToastUtils;
import app.community.adapter.PostRecommendAdapter;
import app.community.PostListView;
import community.media.CommunityDialogs;

import java.util.ArrayList;
import java.util.List;

public class TopicPostFragment extends BaseMvpFragment<TopicPostPresenter>
        implements PostListView {

    public IRecyclerView mRvPostList;

    public ConstraintLayout mClEmptyLayout;

    /**
     * Read from the arguments bundle in initData and sent with every page request.
     */
    public String topicId;

    /**
     * Topic type; it also decides which Integer refresh events and which newly published posts
     * this fragment accepts.
     */
    public int type;

    /**
     * Number of the last page requested; 0 means none yet, so the next request asks for page 1.
     */
    public int pageIndex;

    /**
     * Total reported by the latest page, compared with the adapter's item count to decide whether
     * more pages remain.
     */
    public int totalSize;

    public PostRecommendAdapter adapter;

    public LoadMoreFooterView loadMoreFooterView;

    /**
     * Holds the dy of the previous onScrolled call, not an absolute position, so the listener can
     * tell when the scroll direction changes.
     */
    public int oldScrollY;

    public TopicPostFragment() {

    }

    /**
     * The keys "topicId" and "topicType" must match the ones initData reads back.
     */
    public static TopicPostFragment newInstance(String topicId, int type) {
        TopicPostFragment fragment = new TopicPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topicId", topicId);
        bundle.putInt("topicType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String registerEvent() {
        return "event_refresh_topic_data";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_hot;
    }


    @Override
    public void initView(View inflate) {
        mRvPostList = inflate.findViewById(R.id.rv_postList);
        mClEmptyLayout = inflate.findViewById(R.id.cl_empty_layout);

        // A staggered grid with a single span lays rows out as a plain vertical list.
        mRvPostList.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL));

        View headerView = View.inflate(getActivity(), R.layout.include_community_focus_line_header, null);
        mRvPostList.addHeaderView(headerView);

        // Kept in a field so the load-more listener and loadComplete can change the footer status.
        loadMoreFooterView = (LoadMoreFooterView) mRvPostList.getLoadMoreFooterView();
        adapter = new PostRecommendAdapter(mActivity);
        // With no item animator, inserted, removed and changed rows redraw at once without
        // animation.
        mRvPostList.setItemAnimator(null);
        mRvPostList.setIAdapter(adapter);
        // Called after the adapter is created, because it sets listeners on it.
        updateAdapterChildViewClick();
    }

    @Override
    public void initAction() {
        mRvPostList.setLoadMoreEnabled2(true);
        mRvPostList.setVelocityScale(0.6);
        // Loads only when the footer allows it. Once the adapter holds totalSize items, the footer
        // shows THE_END instead; for example, with totalSize 25 and 20 items it shows LOADING and
        // requests page 3.
        mRvPostList.setOnLoadMoreListener(() -> {
            if (loadMoreFooterView.canLoadMore()) {
                if (adapter.getItemCount() >= totalSize) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.THE_END);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.LOADING);
                    getTopicPostingList();
                }
            }
        });

        mRvPostList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posts false on the first downward delta after a non-positive one, and true on
                // the first non-positive delta after a positive one, so each direction change is
                // posted once. For deltas 5, 8, -3 that gives false, nothing, true.
                if (dy > 0) {
                    if (oldScrollY <= 0) {
                        EventBusManager.getInstance().post("event_update_user_info", new TopicButtonVO(false));
                    }
                } else {
                    if (oldScrollY > 0) {
                        EventBusManager.getInstance().post("event_update_user_info", new TopicButtonVO(true));
                    }
                }
                oldScrollY = dy;
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, topicId stays null and no page is requested.
        if (bundle != null) {
            topicId = bundle.getString("topicId");
            type = bundle.getInt("topicType");

            getTopicPostingList();
        }
    }

    @Override
    public void receiveEvent(Object event) {
        super.receiveEvent(event);
        // An Integer refresh applies only when it equals this fragment's type. pageIndex is reset
        // to 0 so the pre-increment asks for page 1, and the result handler then replaces all
        // rows.
        if (event instanceof Integer) {
            int eventType = (int) event;
            if (eventType == type) {
                pageIndex = 0;
                getTopicPostingList();
            }
        } else if (event instanceof PostListBean && type == TopicDetailActivity.TOPIC_TYPE_LATEST) {
            // A post just published to this topic goes on top of the latest posts.
            mRvPostList.setVisibility(View.VISIBLE);
            mClEmptyLayout.setVisibility(View.GONE);
            // Wrapped with row type 1, the same type used for rows from loaded pages.
            adapter.addItem(0, new PostRecommendListBean(1, (PostListBean) event));
            adapter.notifyItemInserted(0);
        } else if (event instanceof RefreshNotInterestAndUserEventData) {
            RefreshNotInterestAndUserEventData data = (RefreshNotInterestAndUserEventData) event;
            int currentType = data.getType();
            String userId = data.getActionId();
            // Type 100 removes the first row of type 1 whose post id equals the action id and
            // stops there. Type 200 flags every post by that user, reusing the handler the
            // presenter uses for blocking.
            if (currentType == 100) {
                List<PostRecommendListBean> beansList = adapter.getItems();
                if (null != beansList && beansList.size() > 0) {
                    for (int i = 0; i < beansList.size(); i++) {
                        PostRecommendListBean bean = beansList.get(i);
                        if (bean.getType() == 1) {
                            PostListBean data1 = bean.getPost();
                            if (data1 != null && ObjectUtils.isNotEmpty(data1.getId())
                                    && ObjectUtils.isNotEmpty(userId) &&
                                    userId.equals(data1.getId())) {
                                // Goes through the same callback as a presenter result, so the
                                // toast is shown and the rows below are rebound.
                                notInterestedPostResult(i);
                                return;
                            }
                        }
                    }
                }
            } else if (currentType == 200) {
                blackUserPostResult(new BlackPostPublisherReq(userId));
            }
        }
    }

    /**
     * Wraps each post as a row of type 1. It returns null, not an empty list, for null or empty
     * input, so callers must check for null.
     */
    private List<PostRecommendListBean> getNewStandDataList(List<PostListBean> list) {
        List<PostRecommendListBean> dataList = new ArrayList<>();
        dataList.clear();
        if (null != list && list.size() > 0) {
            for (PostListBean bean : list) {
                dataList.add(new PostRecommendListBean(1, bean));
            }
        } else {
            return null;
        }
        return dataList;
    }

    private void updateAdapterChildViewClick() {
        adapter.setOnItemClickListener2((holder, position, data) -> {
            // The local type shadows the topic type field. View type 0 opens the post detail and 1
            // the video detail; other types, or a post with an empty id, open nothing.
            int type = adapter.getItemViewType(position);
            if (type == 0) {
                if (ObjectUtils.isNotEmpty(data.getPost().getId())) {
                    PostingDetailActivity.startTarget(data.getPost().getId());
                }
            } else if (type == 1) {
                if (ObjectUtils.isNotEmpty(data.getPost().getId())) {
                    PostVideoDetailActivity.startTarget(data.getPost().getId(), PostVideoDetailActivity.TYPE_POST_VIDEO_DETAIL);
                }
            }
        });

        adapter.setChildViewClickListener((childView, position, data) -> {
            int id = childView.getId();
            if (id == R.id.iv_post_user_image || id == R.id.tv_post_user_name) {
                PersonalHomepageActivity.startTarget(mActivity, data.getPostuserid());
            } else if (id == R.id.tv_attitude_num) {
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                // Sends action code 4 when the current status is 3 and 3 otherwise. The argument 1
                // matches the currentShowType that showAttitudeResult checks before it updates the
                // row.
                if (data.getAttitudestatus() == 3) {
                    getPresenter().doAttitude(position, 1, new StatementReq(data.getId(), 0, 4, data.getPostuserid()));
                } else {
                    getPresenter().doAttitude(position, 1, new StatementReq(data.getId(), 0, 3, data.getPostuserid()));
                }
            } else if (id == R.id.iv_bottom_post_share) {
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                // Compares the publisher with the signed-in user; showShareData turns this into
                // the share menu type.
                boolean isOwner = data.getPostuserid().equals(UserSession.getCurrentUid());
                getPresenter().getShareData(isOwner, position, data, new ShareReq(1, data.getId()));
            }
        });
    }

    /**
     * 分页获取话题帖子列表
     */
    private void getTopicPostingList() {
        // Pre-increments pageIndex so the request carries the page about to be loaded, with a page
        // size of 10. loadFailed undoes the increment when a later page fails.
        getPresenter().getTopicPostingList(new TopicDetailListReq(++pageIndex, 10, topicId, type, UserSession.getCurrentUid()));
    }

    @Override
    public void showTopicPostingList(PageListBean<PostListBean> resData) {
        // Runs for every reply, including a null one, so refreshing stops and the footer leaves
        // LOADING before the rows are handled.
        loadComplete();
        if (resData != null) {
            totalSize = resData.getTotal();
            // An empty or missing first page swaps the recycler for the empty layout. An empty
            // later page keeps the rows and shows THE_END on the footer.
            if (resData.getList() == null || resData.getList().size() == 0) {
                if (pageIndex == 1) {
                    mRvPostList.setVisibility(View.GONE);
                    mClEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.THE_END);
                }
            } else {
                mRvPostList.setVisibility(View.VISIBLE);
                mClEmptyLayout.setVisibility(View.GONE);
                List<PostRecommendListBean> dataList = getNewStandDataList(resData.getList());
                if (null != dataList && dataList.size() > 0) {
                    // Page 1 replaces all rows, which is how an Integer refresh clears old posts.
                    // Later pages append and notify only the new range; for example, 20 existing
                    // rows plus 10 new ones notify start 20, count 10.
                    if (pageIndex == 1) {
                        adapter.clearItems();
                        adapter.addItems(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.addItems(dataList);
                        adapter.notifyItemRangeInserted(adapter.getItems().size() - dataList.size(),
                                dataList.size());
                    }
                }
            }
        }
    }



    @Override
    public void showAttitudeResult(int position, int currentShowType, StatementResultVO result) {
        // Any exception here, such as one from a stale position, is printed and otherwise ignored.
        try {
            if (result != null) {
                AttitudeNewDialog.newInstance(result.getStatus())
                        .show(getFragmentManager(), "Attitude");
                // Only show type 1 touches the list. The count is adjusted from the new status
                // before the status is stored, and then the row is rebound.
                if (currentShowType == 1) {
                    PostRecommendListBean dataBean = adapter.getItem(position);
                    updateAttitudeNumInfo(position, result);
                    dataBean.getPost().setAttitudestatus(result.getStatus());

                    adapter.notifyItemChanged(position);
                }
            } else {
                // A null result means the statement failed, so a toast is shown and no row
                // changes.
                ToastUtils.show(getResources().getString(R.string.community_StatementFailureToast));
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Status 3 adds one to the post's attitude count and any other status subtracts one, clamped
     * at 0; a count of 0 stays 0 after a non-3 result.
     */
    public void updateAttitudeNumInfo(int position, StatementResultVO result) {

        PostRecommendListBean dataBean = adapter.getItem(position);
        if (result.getStatus() == 3) {
            dataBean.getPost().setAttitudecount(dataBean.getPost().getAttitudecount() + 1);
        } else {
            dataBean.getPost().setAttitudecount(Math.max(dataBean.getPost().getAttitudecount() - 1, 0));
        }

    }



    /**
     * The null check lets this run even when the footer field has not been set.
     */
    public void loadComplete() {
        mRvPostList.setRefreshing(false);
        if (loadMoreFooterView != null) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
        }
    }

    @Override
    public void loadFailed() {
        // Rolls back the pre-increment so the next load-more asks for the same page again. Page 1
        // is kept, so after a failed first load the next request asks for page 2.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
    }

    @Override
    public void showShareData(boolean isOwner, int position, PostListBean bean, AppShareModel data) {

        // Owners get share menu type 2 and everyone else type 1.
        int type = isOwner ? 2 : 1;

        CommunityShare.shareWithManager(mActivity.getSupportFragmentManager(), data,
                type, (share_media, shareContentId) -> {
                    // Reports each completed share to the server with the post id and the content
                    // id from the share callback.
                    getPresenter().postShare(new PostShareReq(bean.getId(), 1, shareContentId));
                }, action -> {
                    // Action 3 deletes after confirmation, 1 marks the post as not interesting, 2
                    // opens the report screen and 4 blocks the publisher; other codes are ignored.
                    if (action == 3) {
                        deletePost(position, bean);
                    } else if (action == 1) {
                        getPresenter().notInterestedPost(position, new NotInterestPostReq(bean.getId()));
                    } else if (action == 2) {
                        ReportActivity.startTarget(mActivity, ReportActivity.POST, bean.getId());
                    } else if (action == 4) {
                        getPresenter().blackUserPost(position, new BlackPostPublisherReq(bean.getPostuserid()));
                    }
                });

    }

    /**
     * Requires login, then asks for confirmation; only the dialog's confirm listener calls the
     * presenter. The row is not removed here but in showDeletePostSuccess, by position.
     */
    public void deletePost(int position, PostListBean bean) {
        if (!AppState.ensureLoginPermission()) {
            return;
        }
        CommunityDialogs.showDeletePostsDialog(mActivity, v -> getPresenter().deletePost(position, new PostDeleteReq()
                .setPostingid(bean.getId())));
    }

    @Override
    public void showDeletePostSuccess(int position) {
        adapter.removeItem(position);
        adapter.notifyItemRemoved(position);
        // Rebinds every row after the removed one, because each of their positions moved up by
        // one.
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
    }

    @Override
    public void notInterestedPostResult(int position) {
        ToastUtils.show(getResources().getString(R.string.not_interested_post_desc));
        adapter.removeItem(position);
        adapter.notifyItemRemoved(position);
        // Same removal as a deletion; position must still point at the row, so it is used before
        // any other change to the list.
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
    }

    @Override
    public void blackUserPostResult(BlackPostPublisherReq result) {
        try {
            ToastUtils.show(getResources().getString(R.string.black_user_post_desc));
            List<PostRecommendListBean> beansList = adapter.getItems();
            if (null != beansList && beansList.size() > 0) {
                // Flags the matching rows instead of removing them, so positions do not change,
                // then rebinds the whole list once.
                for (PostRecommendListBean bean : beansList) {
                    if (bean.getType() == 1) {
                        String userId = bean.getPost().getPostuserid();
                        // Empty ids on either side never match, so rows with no publisher id are
                        // left unflagged.
                        if (ObjectUtils.isNotEmpty(userId) && ObjectUtils.isNotEmpty(result.getUid()) && result.getUid().equals(userId)) {
                            bean.getPost().setUserBlack(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
