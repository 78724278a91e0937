/*
 * Shows a one-column feed of posts for one channel tab: posts from followed users, and
 * system-recommended posts when the count passed to updateHeadView, or a type-1 load failure,
 * leaves total at zero or below. The fragment holds the page counter, the follow total and the
 * scroll offset, and the presenter reports back through the HomePostingView callbacks. Every page
 * response goes through dealList, which can add a recommended-talent row. Likes, comments, shares,
 * follows, deletes, blocks and not-interested actions are sent to the presenter, and their result
 * callbacks patch the adapter's items in place. Once the list is idle it starts playback of
 * visible videos.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.dialog.CommentDialog;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.PostingCommentVO;
import com.renraria.community.mvp.bean.RefreshNotInterestAndUserEventData;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.HomePostingReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;
import com.renraria.community.mvp.presenter.CommunityFocusPostingPresenter;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;
import com.renraria.community.widgets.IRecyclerView;
import com.renraria.community.widgets.LoadMoreFooterView;

import app.session.UserSession;
import app.launch.AppState;
import app.util.CommunityShare;
import app.util.ObjectUtils;
import app.util.ScreenUtils;
import app.recycler.LifecycleScrollListener;
import app.core.base.util.toast.ToastUtils;
import app.community.adapter.FocusFeedAdapter;
import community.media.CommunityDialogs;
import community.media.VideoPlayHelper;
import app.community.HomePostingView;
import app.community.widget2.OnRefreshListener;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommunityFocusFragment extends BaseMvpFragment<CommunityFocusPostingPresenter> implements HomePostingView, OnRefreshListener, FocusFeedAdapter.OnChildViewClickListener {

    /**
     * Read from the "ChannelTabId" argument; sent only with the followed-posts request, never with
     * the recommendation request.
     */
    public String tabId; //渠道ID
    public int tabType; //渠道类型

    public FocusFeedAdapter adapter;
    /**
     * Holds the last page number requested; getMyFocusedData and getSystemRecommendData
     * pre-increment it, so a reset to 0 makes the next request ask for page 1.
     */
    public int pageIndex = 0;
    public LoadMoreFooterView loadMoreFooterView;
    public IRecyclerView iRecyclerView;
    public View flToTopLayout;

    /**
     * Follow count from updateHeadView; load-more fetches recommendations while it is 0 or less
     * and followed posts otherwise, and loadFailed(1) sets it back to 0.
     */
    public int total;
    public RecyclerView.OnScrollListener mGlideOnScrollListener;
    /**
     * Number of visible feed rows, worked out in the idle-scroll handler after header positions
     * are removed from the raw range.
     */
    public int visibleCount;

    /**
     * Created in initAction and handed to the video autoplay helper each time scrolling stops.
     */
    public Handler mHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabId = bundle.getString("ChannelTabId");
            tabType = bundle.getInt("ChannelTabType");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_focus;
    }

    @Override
    public void initData() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void initAction() {
        mHandler = new Handler();
        // throttleFirst passes the first tap and drops further taps for 800 ms. scrollToPosition
        // does not report the distance jumped as dy, so scrolly is cleared here by hand, or the
        // button would stay visible at the top.
        RxView.clicks(flToTopLayout).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(unit -> {
            iRecyclerView.scrollToPosition(0);
            scrolly = 0;
        });

        iRecyclerView.setOnRefreshListener(this);

        // The footer guard stops a second request while one is loading. The source matches what
        // updateHeadView found: zero followed users keeps paging recommendations.
        iRecyclerView.setOnLoadMoreListener(() -> {
            if (loadMoreFooterView.canLoadMore()) {
                if (total <= 0) {
                    getSystemRecommendData();
                } else {
                    getMyFocusedData();
                }
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.LOADING);
            }
        });

        // With no item animator, the partial notifyItemChanged calls made by the result callbacks
        // rebind rows in place without a change animation.
        iRecyclerView.setItemAnimator(null);

        adapter.setChildViewClickListener(this);
        // View type 0 opens the post detail screen and type 1 the video detail screen; any other
        // row type, and a post with an empty id, is ignored.
        adapter.setOnItemClickListener2((itemView, position, bean)->{
            int viewType = adapter.getItemViewType(position);
            if (viewType == 0) {
                if (ObjectUtils.isNotEmpty(bean.getPost().getId())) {
                    PostingDetailActivity.startTarget(bean.getPost().getId());
                }
            } else if (viewType == 1) {
                if (ObjectUtils.isNotEmpty(bean.getPost().getId())) {
                    PostVideoDetailActivity.startTarget(bean.getPost().getId(), PostVideoDetailActivity.TYPE_POST_VIDEO_DETAIL);
                }
            }
        });
        mGlideOnScrollListener = new LifecycleScrollListener(mActivity);
        iRecyclerView.addOnScrollListener(mGlideOnScrollListener);
        addScrollListener();
        VideoPlayHelper.setupVideoRelease(iRecyclerView);
    }


    @Override
    public void initView(View view) {
        flToTopLayout = view.findViewById(R.id.fl_to_top_layout);
        iRecyclerView = view.findViewById(R.id.communityList);

        // A staggered grid with one span acts as a vertical list, and the idle-scroll handler
        // reads visible positions through its array-based API.
        iRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));

        View headerView = View.inflate(getActivity(), R.layout.include_community_focus_line_header,null);
        LinearLayout headerContainer = iRecyclerView.getHeaderContainer();
        // Clears anything left in the header container before adding the header, so only one
        // header is present if the view is built again.
        if (headerContainer != null) {
            headerContainer.removeAllViews();
        }
        iRecyclerView.addHeaderView(headerView);

        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setFooterText(R.string.common_footer_text,15, ScreenUtils.dpToPxInt(5.0F));
        loadMoreFooterView.setEndTextBackGroundColor("#f5f5f5");
        adapter = new FocusFeedAdapter(mActivity);
        iRecyclerView.setIAdapter(adapter);
    }


    /**
     * Running vertical scroll offset in pixels, summed from onScrolled deltas; it is cleared on
     * refresh and by the back-to-top button.
     */
    public int scrolly;

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The refresh indicator is turned on from the view's message queue instead of directly
        // inside the visibility callback.
        iRecyclerView.post(() -> iRecyclerView.setRefreshing(true));
    }


    @Override
    public void updateHeadView(int count) {
        total = count;
        if (count <= 0) {
            this.pageIndex = 0;
            getSystemRecommendData();
        }
    }

    /**
     * Kept in a field so showCommentResult can close the dialog once the server accepts the
     * comment.
     */
    public CommentDialog commentDialog;
    /**
     * Needs a logged-in user. The hint gets the reply name only when it is non-empty. The sent
     * reply targets the comment id, and makeComment receives comment type 1, which is the type
     * showCommentResult counts toward the post's comment total.
     */
    private void makeReply(int position, String commentid, String replyname) {
        if (!AppState.ensureLoginPermission()) {
            return;
        }
        commentDialog = CommentDialog.newInstance();
        if (!TextUtils.isEmpty(replyname)) {
            String replyHint = getResources().getString(R.string.trendy_reply) + ":  " + replyname;
            commentDialog.setHintText(replyHint);
        }
        commentDialog.show(getChildFragmentManager(), false, (view, replycontent) -> {
            ReplyReq replyReq =
                    new ReplyReq()
                            .setTargetid(commentid)
                            .setCommenttype(1)
                            .setOperationtype(2)
                            .setContent(replycontent);
            getPresenter().makeComment(position, 1, replyReq);
        });
    }


    /**
     * Only page 1 asks for recommended talents, and only if the adapter holds at least one item,
     * because insertRecommendTalentData places the talent row at index 1.
     */
    private void requestRecommendTalentData(HomePostingReq homePostingReq) {
        if (homePostingReq.getPage() == 1){
            if (1 <= adapter.getItemCount()) {
                //调用推荐大咖接口
                getPresenter().getRecommendTalentData();
            }
        }
    }

    private void getMyFocusedData() {
        // Page size is fixed at 10. Example: after a refresh, pageIndex goes from 0 to 1 and page
        // 1 is requested.
        HomePostingReq homePostingReq = new HomePostingReq(++pageIndex, 10, tabId, tabType);
        getPresenter().getMyFocusedPostingList(homePostingReq);
    }

    private void getSystemRecommendData() {
        // Asks for the same page size but carries no tab id or type, so recommendations do not
        // depend on the channel.
        HomePostingReq homePostingReq = new HomePostingReq(++pageIndex, 10);
        getPresenter().getSystemRecommendPostingDataList(homePostingReq);
    }

    /**
     * Shared by both list callbacks. It rebuilds the list on page 1, appends on later pages, sets
     * the footer state, and may request talents. Any exception is caught and printed, so a bad
     * response leaves the list as it was.
     */
    private void dealList(HomePostingReq mHomePostingReq, PageListBean<PostRecommendListBean> bean) {
        try {
            // Clearing depends on the field pageIndex, while the empty-result branch below checks
            // the page stored in the request.
            if (pageIndex == 1) {
                adapter.clearItems();
                adapter.notifyDataSetChanged();
            }
            if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                List<PostRecommendListBean> postRecommendListBeans = bean.getList();
                int oldDataCount = postRecommendListBeans.size();
                adapter.addItems(postRecommendListBeans);
                // The insert range starts at the new count minus the added size. Example: 10 rows
                // plus 10 new rows gives count 20, so rows 10 to 19 are announced.
                adapter.notifyItemRangeInserted(adapter.getItemCount() - oldDataCount, oldDataCount);
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
            } else {
                // An empty first page empties the list and hides the footer. An empty later page
                // shows the end-of-list footer, so load-more stops offering more.
                if (mHomePostingReq.getPage() == 1) {
                    adapter.clearAll();
                    loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.THE_END);
                }
            }

            requestRecommendTalentData(mHomePostingReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        this.pageIndex = 0;
        scrolly = 0;
        getMyFocusedData();
    }


    @Override
    public void loadComplete() {
        iRecyclerView.setRefreshing(false);
        if (loadMoreFooterView != null) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
        }
    }

    @Override
    public void loadFocusFailed() {
        if (this.pageIndex > 1) {
            this.pageIndex--;
        }
    }

    @Override
    public void loadFailed(int type) {
        // Same rollback as loadFocusFailed. Type 1 also sets total to 0, so the next load-more
        // fetches recommendations.
        if (this.pageIndex > 1) {
            this.pageIndex--;
        }
        if (type == 1) {
            total = 0;
        }
    }


    @Override
    public void notInterestedPostResult(int position) {
        ToastUtils.showToast(getResources().getString(R.string.not_interested_post_desc));

        // After the removal, the rows from position to the end are marked changed so they rebind
        // with their new positions. Example: 8 rows, remove 3, then 4 rows from index 3 rebind.
        adapter.removeItem(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
    }

    public void deletePost(int position, PostListBean postListBean) {
        // The request is sent only after the user confirms in the delete dialog;
        // showDeletePostSuccess removes the row once the server agrees.
        CommunityDialogs.showDeletePostsDialog(mActivity, view -> {
            getPresenter().deletePost(position, new PostDeleteReq().setPostingid(postListBean.getId()));
        });
    }


    @Override
    public void showDeletePostSuccess(int position) {
        adapter.removeItem(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
    }

    @Override
    public void blackUserPostResult(BlackPostPublisherReq blackPostPublisherReq) {
        try {
            ToastUtils.showToast(getResources().getString(R.string.black_user_post_desc));

            List<PostRecommendListBean> postRecommendListBeans = adapter.getItems();
            if (postRecommendListBeans != null && postRecommendListBeans.size() > 0) {
                for (PostRecommendListBean postRecommendListBean : postRecommendListBeans) {
                    if (postRecommendListBean.getType() == 1) {
                        String postUserId = postRecommendListBean.getPost().getPostuserid();
                        if (ObjectUtils.isNotEmpty(postUserId)
                                && ObjectUtils.isNotEmpty(blackPostPublisherReq.getUid())
                                && blackPostPublisherReq.getUid().equals(postUserId)) {
                            postRecommendListBean.getPost().setUserBlack(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //显示AttitudeResult
    @Override
    public void showAttitudeResult(int position, int commentPosition, int fromType, StatementResultVO statementResultVO) {
        // Shows the attitude dialog with the returned status and then patches the local counts
        // without reloading. Payload 1 rebinds the post's own attitude views and payload 2 rebinds
        // its hot comments. A null result only shows the failure toast.
        try {
            if (null != statementResultVO) {
                AttitudeNewDialog.newInstance(statementResultVO.getStatus()).show(getFragmentManager(), "Attitude");
                // fromType 1 targets the post at position, and fromType 4 targets hot comment
                // commentPosition inside that post. Status 3 adds one to the count; any other
                // status takes one off, never going below 0.
                if (fromType == 1) {
                    adapter.getItems().get(position).getPost().setAttitudestatus(statementResultVO.getStatus());
                    if (statementResultVO.getStatus() == 3) {
                        adapter.getItems().get(position).getPost().setAttitudecount(adapter.getItems().get(position).getPost().getAttitudecount() + 1);
                    } else {
                        // Example: count 0 with a status other than 3 stays 0; count 5 with status
                        // 3 becomes 6.
                        adapter.getItems().get(position).getPost().setAttitudecount(Math.max(adapter.getItems().get(position).getPost().getAttitudecount() - 1, 0));
                    }
                    adapter.notifyItemChanged(position, 1);
                } else if (fromType == 4) {
                    adapter.getItems().get(position).getPost().getHotcommentlist().get(commentPosition).setAttitudestatus(statementResultVO.getStatus());
                    if (statementResultVO.getStatus() == 3) {
                        adapter.getItems().get(position).getPost().getHotcommentlist().get(commentPosition).setAttitudecount(adapter.getItems().get(position).getPost().getHotcommentlist().get(commentPosition).getAttitudecount() + 1);
                    } else {
                        adapter.getItems().get(position).getPost().getHotcommentlist().get(commentPosition).setAttitudecount(Math.max(adapter.getItems().get(position).getPost().getHotcommentlist().get(commentPosition).getAttitudecount() - 1, 0));
                    }
                    adapter.notifyItemChanged(position, 2);
                }
            } else {
                ToastUtils.showToast(getResources().getString(R.string.community_StatementFailureToast));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //评论结果
    @Override
    public void showCommentResult(int position, int commentType, String commentid) {
        try {
            if (null != commentid) {
                ToastUtils.showToast(getResources().getString(R.string.community_CommentSuccessToast));
                if (null != commentDialog) {
                    commentDialog.dismiss();
                }
                if (commentType == 1) {
                    adapter.getItem(position).getPost().setCommentcount(adapter.getItem(position).getPost().getCommentcount() + 1);
                    adapter.notifyItemChanged(position, 4);
                }
            } else {
                ToastUtils.showToast(getResources().getString(R.string.community_CommentFailureToast));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void insertRecommendTalentData(List<RecommendTalentVO> recommendTalentVOS) {
        PostRecommendListBean postRecommendListBean = new PostRecommendListBean();
        postRecommendListBean.setType(6);
        postRecommendListBean.setRecommenduser(recommendTalentVOS);

        if (1 <= adapter.getItemCount()) {
            adapter.addItem(1, postRecommendListBean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateRecommendTalentInnerItemData(int position, RecommendTalentVO recommendTalentVO) {
        adapter.updateTalentFollow(position, recommendTalentVO);
    }

    @Override
    public void removeRecommendTalentInnerItem(int position) {
        adapter.removeTalentAt(position);
    }

    @Override
    public void showMyFocusedPostingList(HomePostingReq homePostingReq, PageListBean<PostRecommendListBean> bean) {
        dealList(homePostingReq, bean);
    }


    @Override
    public void showSystemRecommendPostingDataList(HomePostingReq homePostingReq, PageListBean<PostRecommendListBean> bean) {
        dealList(homePostingReq, bean);
    }


    @Override
    public void receiveEvent(Object obj) {
        super.receiveEvent(obj);

        if (obj instanceof RefreshNotInterestAndUserEventData) {

            RefreshNotInterestAndUserEventData eventBean = (RefreshNotInterestAndUserEventData) obj;
            int submitType = eventBean.getType();
            String postingId = eventBean.getActionId();

            if (submitType == RefreshNotInterestAndUserEventData.NOT_INTEREST_POST) {

                //处理不感兴趣
                List<PostRecommendListBean> postRecommendListBeans = adapter.getItems();
                if (postRecommendListBeans != null && postRecommendListBeans.size() > 0) {
                    for (int i = 0; i < postRecommendListBeans.size(); i++) {
                        PostRecommendListBean postRecommendListBean = postRecommendListBeans.get(i);
                        if (postRecommendListBean.getType() == 1) {
                            PostListBean postListBean = postRecommendListBean.getPost();
                            if (postListBean != null) {
                                if (ObjectUtils.isNotEmpty(postListBean.getId()) && ObjectUtils.isNotEmpty(postingId)) {
                                    if (postingId.equals(postListBean.getId())) {
                                        notInterestedPostResult(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (submitType == RefreshNotInterestAndUserEventData.BLACK_PUBLISHER) {
                //拉黑发帖用户
                blackUserPostResult(new BlackPostPublisherReq(postingId));
            }
        }
    }


    @Override
    public void click(View view, int position, PostListBean postListBean) {
        int id = view.getId();
        if (id != R.id.iv_post_user_image && id != R.id.tv_post_user_name) {
            if (id == R.id.iv_bottom_post_share) {
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                // Compares the poster id with the logged-in uid so showShareData can offer the
                // owner's menu for the user's own posts.
                boolean myselfPost = postListBean.getPostuserid().equals(UserSession.getCurrentUid());

                getPresenter().getShareData(myselfPost, position, postListBean, new ShareReq(1,postListBean.getId()));
            } else if (id == R.id.tv_attitude_num) {
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                // Toggles the like: status 3 sends 4 and any other status sends 3. fromType 1
                // tells showAttitudeResult to update the post itself, and commentPosition is
                // unused there.
                if(postListBean.getAttitudestatus() == 3){
                    getPresenter().doAttitude(position, 0, 1,
                            new StatementReq(postListBean.getId(), 0, 4,postListBean.getPostuserid()));
                }else{
                    getPresenter().doAttitude(position, 0, 1,
                            new StatementReq(postListBean.getId(), 0, 3,postListBean.getPostuserid()));
                }
            }
        } else {
            PersonalHomepageActivity.startTarget(mActivity, postListBean.getPostuserid());
        }
    }

    @Override
    public void showShareData(boolean myselfPost, int position, PostListBean postListBean, AppShareModel shareModel) {
        int shareDialogModel;
        if (myselfPost) {
            shareDialogModel = 2;
        } else {
            shareDialogModel = 1;
        }

        CommunityShare.shareWithManager(mActivity.getSupportFragmentManager(), shareModel, shareDialogModel, (shareType, medium) -> {
            PostShareReq postShareReq = new PostShareReq(postListBean.getId(), 1, medium);
            getPresenter().postShare(postShareReq);
        }, type -> {
            if(type == 3){
                //删除帖子
                deletePost(position, postListBean);
            } else if (type == 1) {
                //处理不感兴趣
                NotInterestPostReq notInterestPostReq = new NotInterestPostReq(postListBean.getId());
                getPresenter().notInterestedPost(position, notInterestPostReq);
            } else if (type == 2) {
                //进入举报页面，携带帖子ID
                ReportActivity.startTarget(mActivity, ReportActivity.POST, postListBean.getId());
            } else if (type == 4) {
                //拉黑user
                getPresenter().blackUserPost(position, new BlackPostPublisherReq(postListBean.getPostuserid()));
            }
        });
    }

    @Override
    public void recommendTalentFocusClick(View view, int talentPosition, RecommendTalentVO recommendTalentVO, int rowPosition, PostRecommendListBean postRecommendListBean) {
        if (!AppState.ensureLoginPermission()) {
            return;
        }
        if (view.getId() == R.id.v_followBg) {
            // Only the follow background view triggers a follow. The talent card's index is
            // passed so the followed card can be replaced by the next recommendation.
            getPresenter().doFollow(talentPosition, new FollowingReq(recommendTalentVO.getUid()), CommunityFocusPostingPresenter.REQUEST_NEXT_TALENT);
        }
    }

    @Override
    public void showFollowResult(int position, FollowingResultVO followingResultVO) {
        if (null != followingResultVO) {
            try {
                if (followingResultVO.getStatus() == 1) {
                    ToastUtils.showToast(getResources().getString(R.string.community_FollowSuccessToast));
                }

                PostRecommendListBean itemBean = adapter.getItem(position);
                String postUserId = "";
                if (itemBean.getType() == 1) {
                    postUserId = itemBean.getPost().getPostuserid();
                }

                List<PostRecommendListBean> postRecommendListBeans = adapter.getItems();
                if (postRecommendListBeans != null && postRecommendListBeans.size() > 0) {
                    for (int i = 0; i < postRecommendListBeans.size(); i++) {
                        PostRecommendListBean postRecommendListBean = postRecommendListBeans.get(i);
                        int recommendListType = postRecommendListBean.getType();
                        String recommendListBeanPostUserId = "";
                        if (recommendListType == 1) {
                            recommendListBeanPostUserId = postRecommendListBean.getPost().getPostuserid();
                        }
                        if (!TextUtils.isEmpty(postUserId) && !TextUtils.isEmpty(recommendListBeanPostUserId)) {
                            if (postUserId.equals(recommendListBeanPostUserId)) {
                                if (recommendListType == 1) {
                                    postRecommendListBean.getPost().setStar(followingResultVO.getStatus());
                                }
                            }
                        }
                    }
                }

                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Ignores a null comment and refuses to reply to the user's own comment with a toast.
     * Otherwise it opens the reply dialog for that comment.
     */
    public void replyCommentClick(int position, int subPosition, PostingCommentVO postingCommentVO) {
        if (!AppState.ensureLoginPermission()) {
            return;
        }
        if (postingCommentVO != null) {//点击回复
            if (UserSession.getCurrentUid().equals(postingCommentVO.getUserid())) {
                ToastUtils.showToast(getResources().getString(R.string.comment_self_comment_action));
            } else {
                makeReply(position, postingCommentVO.getCommentid(), postingCommentVO.getUsername());
            }
        }
    }

    /**
     * Toggles a like on a comment with target type 1, using the same 3 and 4 rule as post likes.
     * fromType 4 with the sub-position makes showAttitudeResult patch that hot comment.
     */
    public void postingCommentClick(int position, int subposition, PostingCommentVO postingCommentVO) {
        if (!AppState.ensureLoginPermission()) {
            return;
        }
        if (postingCommentVO.getAttitudestatus() == 3) {//评论点赞
            getPresenter().doAttitude(position, subposition, 4,
                    new StatementReq(postingCommentVO.getCommentid(), 1, 4, postingCommentVO.getUserid()));
        } else {
            getPresenter().doAttitude(position, subposition, 4,
                    new StatementReq(postingCommentVO.getCommentid(), 1, 3, postingCommentVO.getUserid()));
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (null != mGlideOnScrollListener && null != iRecyclerView) {
            iRecyclerView.removeOnScrollListener(mGlideOnScrollListener);
        }
        VideoPlayHelper.releaseVideoPlayback(mActivity);
        super.onDestroyView();
    }

    @Override
    public String registerEvent() {
        return "event_update_user_info";
    }

    /**
     * The argument keys used here must match the ones onCreate reads.
     */
    public static CommunityFocusFragment newInstance(String tabId, int tabType) {
        CommunityFocusFragment fragment = new CommunityFocusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ChannelTabId", tabId);
        bundle.putInt("ChannelTabType", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void addScrollListener() {
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: on a screen 1080 px wide, the back-to-top button appears once the
                // summed offset reaches 1080 and hides again below that.
                scrolly = scrolly + dy;
                if (scrolly >= ScreenUtils.getScreenWidth()) {
                    flToTopLayout.setVisibility(View.VISIBLE);
                } else {
                    flToTopLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The visible range is computed only when scrolling stops, so autoplay runs once
                // per settle and not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    //StaggeredGridLayoutManager
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    try {
                        if (layoutManager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager staggeredGridLayoutManager =
                                    (StaggeredGridLayoutManager) layoutManager;
                            // Arrays of length 1 match the single span set in initView.
                            int[] firstPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(new int[1]);
                            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(new int[1]);

                            int firstP = firstPositions[0];
                            int lastP = lastPositions[0];
                            // Raw positions are shifted down by two, and a first position of 1
                            // maps to 0. Example: first 5 and last 7 become 3 and 5, so the count
                            // is 3; first 1 and last 3 become 0 and 1, so the count is 2.
                            if (firstP == 1) {
                                firstP = 0;
                            } else if (firstP > 1) {
                                firstP = firstP - 2;
                            }

                            if (lastP > 1) {
                                lastP = lastP - 2;
                            }

                            visibleCount = lastP - firstP + 1;
                            VideoPlayHelper.autoPlayVisibleVideo(mActivity, mHandler, layoutManager, visibleCount);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
