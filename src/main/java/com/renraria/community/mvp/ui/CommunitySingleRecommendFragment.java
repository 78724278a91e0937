/*
 * Runs one community channel tab: a pull-to-refresh, load-more list of recommended posts, with a
 * header holding a banner carousel and a horizontal strip of circles, plus a bar that tracks a
 * background video upload. A refresh or load-more calls sendRequest, which asks the presenter for
 * a page (and, on refresh, for banners and circles too); the presenter answers through
 * showPostingList, showPostingBannerList, showHeadCircleList, loadComplete and loadFailed. The
 * fields pageIndex and the last*id cursors hold the paging state between these calls. The field
 * scrolly, summed in the list's scroll listener, decides whether the back-to-top button shows,
 * whether the carousel runs and how the upload bar reacts. initAction attaches listeners to views
 * that initView creates, so initView must run first; receiveEvent handles bus events that update
 * the upload bar, drop or mark posts, and reload circles.
 */
package com.renraria.community.mvp.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.base_component.widgets.banner.CustomBanner;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.CommunityRecommendHeadCircleListBean;
import com.renraria.community.mvp.bean.CommunityRecommendHeadCircleVO;
import com.renraria.community.mvp.bean.NewsTopBannerListVO;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.PostVideoUploadResultVO;
import com.renraria.community.mvp.bean.RefreshNotInterestAndUserEventData;
import com.renraria.community.mvp.bean.ReleaseMomentVO;
import com.renraria.community.mvp.bean.UpdateCircleNumVO;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.request.BlackPostPublisherReq;
import com.renraria.community.mvp.bean.request.HomePostingReq;
import com.renraria.community.mvp.bean.request.NotInterestPostReq;
import com.renraria.community.mvp.bean.request.PostDeleteReq;
import com.renraria.community.mvp.bean.request.PostShareReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;
import com.renraria.community.mvp.presenter.CommunitySingleRecommendPresenter;
import com.renraria.community.mvp.ui.mine.PersonalHomepageActivity;
import com.renraria.community.service.UploadVideoService;
import com.renraria.community.widgets.IRecyclerView;
import com.renraria.community.widgets.LoadMoreFooterView;

import app.session.UserSession;
import app.launch.AppState;
import app.image.ImageLoader3;
import app.util.CommunityShare;
import app.util.FileStorage;
import app.util.ObjectUtils;
import app.util.ScreenUtils;
import app.recycler.LifecycleScrollListener;
import app.core.base.util.toast.ToastUtils;
import app.community.adapter.CircleHeadAdapter;
import app.community.adapter.PostRecommendAdapter;
import app.community.RecommendPostingView;
import community.media.CommunityDialogs;
import community.media.VideoPlayHelper;
import app.community.widget2.OnRefreshListener;

import com.jakewharton.rxbinding3.view.RxView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommunitySingleRecommendFragment extends BaseMvpFragment<CommunitySingleRecommendPresenter>
        implements RecommendPostingView, OnRefreshListener, View.OnClickListener {

    /**
     * Used twice in milliseconds: as the delay before opening the full hot-circle list and as the
     * minimum gap between visibility toggles of the upload bar while scrolling.
     */
    public static final long TIME_INTERVAL = 500L;
    /**
     * Besides choosing the click target, this type also decides in onPageSelected whether the
     * topic label is shown over the current banner.
     */
    public static final int BANNER_CLICK_TYPE_TOPIC = 2;   // 话题类型：URL-1 TOPIC-2 ZXDETAIL-3
    /**
     * The swipe-to-end jump only applies when the circle adapter holds more than this, so five or
     * more circles.
     */
    public static final int MIN_CIRCLE_LIST_SIZE = 4;      // 紧凑型推荐圈数据源的最小数量

    /**
     * Filled in onCreate from the arguments written by newInstance; tabId and tabType go into
     * every page request.
     */
    public String tabId;
    public int tabType;
    public String tabName;
    /**
     * When true, addPostListData inserts freshly published posts at the top of this tab.
     */
    public Boolean isRecommendTab = true;

    /**
     * Incremented before each request, so the first page asked for is 1, and showPostingList
     * treats the value 1 as "replace the list".
     */
    public int pageIndex = 0;
    /**
     * Paging cursors copied from the first item of the last non-empty page; load-more sends them
     * back and a refresh sends empty strings instead.
     */
    public String lastpostingid;
    public String lastzxarticleid;
    public String lastspecialcolumnid;
    public String lasttopicid;
    /**
     * Pixel height the banner is assumed to have, set from the screen width in initView.
     */
    public int bannerHeight;
    /**
     * True once the banner has scrolled out of view; it then stops the carousel rather than
     * starting it.
     */
    public boolean isBannerNeedCarousel;
    public boolean isResume;
    /**
     * Running sum of vertical scroll in pixels since the top; reset to 0 by the back-to-top tap
     * and by inserting a new post.
     */
    public int scrolly;

    public CustomBanner mBanner;
    public ConstraintLayout clBannerLayout;
    public ConstraintLayout mClVideo;
    public ImageView mIvVideoUserAvatar;
    public TextView mTvVideoProgress;
    public TextView mTvVideoRetry;
    public ImageView mIvVideoCancel;
    public ProgressBar mPbVideoProgress;

    public IRecyclerView iRecyclerView;
    public PostRecommendAdapter adapter;
    public LoadMoreFooterView loadMoreFooterView;
    /**
     * Kept so onDestroyView can remove the same listener instance it added.
     */
    public RecyclerView.OnScrollListener mGlideOnScrollListener;
    /**
     * Created in initAction and handed to the video autoplay helper when the list stops scrolling.
     */
    public Handler mHandler;
    public View flToTopLayout;

    // 头部紧凑型热门推荐圈中的朋友 start
    public ConstraintLayout clHeadCircleLayout;// 父容器
    public TextView tvHeadCircleTitle;         // 标题
    public TextView tvLookAllCircleDesc;       // 查看全部圈

    public RecyclerView rvHeadCircleList;      // 圈列表
    public CircleHeadAdapter circleListAdapter;

    public TextView tvTopicIcon;               // 话题icon
    public List<CommunityRecommendHeadCircleListBean> circleList = new ArrayList<>();
    public List<NewsTopBannerListVO> myBannerList = new ArrayList<>();

    // 头部紧凑型热门推荐圈中的朋友 end

    public int mVideoUploadProgress;
    /**
     * Most recent upload event; the list's scroll listener reads its result to decide whether to
     * react.
     */
    public PostVideoUploadResultVO mPostVideoUploadResultVO;
    /**
     * Time of the last upload-bar toggle, used to throttle toggles to one per TIME_INTERVAL.
     */
    public long mCurrentTimeMillis;
    /**
     * Set after the avatar has been loaded so updateUserIcon loads it at most once per fragment.
     */
    public boolean isLoadUserHeadIcon;
    /**
     * The bundle keys written here must match the ones onCreate reads back.
     */
    public static CommunitySingleRecommendFragment newInstance(String id, int type, String name) {
        CommunitySingleRecommendFragment fragment = new CommunitySingleRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ChannelTabId", id);
        bundle.putInt("ChannelTabType", type);
        bundle.putString("tabName", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabId = arguments.getString("ChannelTabId");
            tabType = arguments.getInt("ChannelTabType");
            tabName = arguments.getString("tabName");
        }
        // This is true only when the arguments hold a non-empty "tabName" and tab type 0.
        // newInstance puts the channel name under "tabName".
        isRecommendTab = !TextUtils.isEmpty( tabName ) && tabType == 0 ;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_single_recommend;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initAction() {

        // Bound to the thread that runs initAction; the autoplay helper receives it.
        mHandler = new Handler();
        iRecyclerView.setOnRefreshListener(this);
        // Load-more only fires when the footer allows it; sendRequest(false) keeps the cursors so
        // the next page continues after the last one.
        iRecyclerView.setOnLoadMoreListener(() -> {
            if (loadMoreFooterView.canLoadMore()) {
                sendRequest(false);
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.LOADING);
            }
        });
        // With no item animator, the inserts, removals and changes notified later appear without
        // animation.
        iRecyclerView.setItemAnimator(null);
        // This listener is removed again in onDestroyView.
        mGlideOnScrollListener = new LifecycleScrollListener(mActivity);
        iRecyclerView.addOnScrollListener(mGlideOnScrollListener);
        initPostListScrollListener();
        initHeadCircleListScrollListener();

        // 上传失败重试
        mTvVideoRetry.setOnClickListener(this);
        // 取消上传
        mIvVideoCancel.setOnClickListener(this);
        tvLookAllCircleDesc.setOnClickListener(this);
        // Circles with an empty group id are not clickable; others open the circle detail with
        // source type 1.
        circleListAdapter.setOnItemClickListener2((holder, position, bean) -> {
            if (!TextUtils.isEmpty(bean.getGroupid()))
                ARouter.getInstance().build("/community12/path_to_circle_detail")
                        .withString("circle_id", bean.getGroupid())
                        .withInt("circle_detail_from_type", 1)
                        .navigation();
        });
        // throttleFirst lets the first tap through and drops further taps within 800 ms.
        RxView.clicks(flToTopLayout)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    iRecyclerView.scrollToPosition(0);
                    // Resetting the sum means the next scroll event sees less than a screen width
                    // and hides the button.
                    scrolly = 0;
                });
        VideoPlayHelper.setupVideoRelease(iRecyclerView);
        //banner点击监听
        mBanner.setOnBannerListener(position -> {
            // Only a non-empty link leads anywhere: type 2 opens a topic, 3 a news detail and 1 a
            // web page, and any other type is ignored.
            if (myBannerList != null && myBannerList.size() > 0 && myBannerList.get(position) != null) {
                NewsTopBannerListVO newsTopBannerListVO = myBannerList.get(position);
                String link = newsTopBannerListVO.getLink();
                if (TextUtils.isEmpty(link)) return;
                int type = newsTopBannerListVO.getType();

                if (type == BANNER_CLICK_TYPE_TOPIC) {
                    TopicDetailActivity.startTarget(mActivity, link); // 话题详情
                } else if (type == 3) { //ZX
                    ARouter.getInstance().build("/community13/path_to_news_detail")
                            .withString("news_detail_id", link)
                            .withInt("news_detail_type", 0)
                            .navigation();
                } else if (type == 1) {//url
                    ARouter.getInstance().build("/base1/path_web").withString("url", link).navigation();
                }

            }
        });

    }

    @Override
    public void initData() {
        updateUserIcon();
    }

    @Override
    public void initView(View view) {
        // Banner keeps a 375:135 width-to-height ratio; e.g. a 1080 px wide screen gives 1080 *
        // 135 / 375 = 388 px after integer division.
        bannerHeight = ScreenUtils.getScreenWidth() * 135 / 375;
        flToTopLayout = view.findViewById(R.id.fl_to_top_layout);
        iRecyclerView = view.findViewById(R.id.communityList);
        mClVideo = view.findViewById(R.id.cl_communityVideo);
        mIvVideoUserAvatar = view.findViewById(R.id.iv_communityVideoUserAvatar);
        mTvVideoProgress = view.findViewById(R.id.tv_communityVideoProgress);
        mTvVideoRetry = view.findViewById(R.id.tv_communityVideoRetry);
        mIvVideoCancel = view.findViewById(R.id.iv_communityVideoCancel);
        mPbVideoProgress = view.findViewById(R.id.pb_communityVideoProgress);
        // The header is inflated without a parent and added to the list as a header view, so it
        // scrolls away with the posts.
        View headerView = View.inflate(getActivity(), R.layout.include_community_single_recommend_header, null);
        mBanner = headerView.findViewById(R.id.banner_top);
        clBannerLayout = headerView.findViewById(R.id.cl_banner_layout);

        tvLookAllCircleDesc = headerView.findViewById(R.id.tv_look_all_circle_desc);
        tvTopicIcon = headerView.findViewById(R.id.tv_topic_icon);
        clHeadCircleLayout = headerView.findViewById(R.id.cl_head_circle_layout);
        rvHeadCircleList = headerView.findViewById(R.id.rv_head_circle_list);
        tvHeadCircleTitle = headerView.findViewById(R.id.tv_head_circle_title);
        circleListAdapter = new CircleHeadAdapter(mActivity);
        rvHeadCircleList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvHeadCircleList.setNestedScrollingEnabled(false);
        rvHeadCircleList.setFocusable(false);
        // Nested scrolling and focus are turned off so this inner horizontal list does not take
        // scroll or focus from the outer feed.
        rvHeadCircleList.setAdapter(circleListAdapter);

        iRecyclerView.addHeaderView(headerView);
        adapter = new PostRecommendAdapter(mActivity);
        // The cast relies on the list's footer being a LoadMoreFooterView.
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setFooterText(R.string.common_footer_text, 15, ScreenUtils.dpToPxInt(5.0F));
        // One span, so the feed is a single column; the idle-scroll handler only works on a
        // StaggeredGridLayoutManager and passes one-element arrays for this span.
        iRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        iRecyclerView.setIAdapter(adapter);
        updateAdapterChildViewClick();
        mBanner.setIndicatorGravity(7);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Runs each time a banner page becomes current, so the topic label follows the
                // banner on screen.
                if (myBannerList != null && myBannerList.size() > 0 && myBannerList.get(position) != null) {
                    NewsTopBannerListVO newsTopBannerListVO = myBannerList.get(position);
                    // 话题类型 轮播图 ，要显示话题字样的
                    tvTopicIcon.setVisibility(newsTopBannerListVO.getType() == BANNER_CLICK_TYPE_TOPIC ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 横向滑到末尾时打开热门圈全部列表
     */
    public boolean isSlidingToLeft = false;
    /**
     * When the circle strip comes to rest with its last item fully visible after a scroll toward
     * the end, the full hot-circle list opens after a short delay.
     */
    private void initHeadCircleListScrollListener() {
        rvHeadCircleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // The strip was given a LinearLayoutManager in initView; the try block catches
                    // a failure here.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        int itemCount = linearLayoutManager.getItemCount();

                        // E.g. with 5 circles, last fully visible index 4 and the last dx
                        // positive, the full list opens 500 ms later; with 4 or fewer circles this
                        // never fires.
                        if (circleListAdapter != null && circleListAdapter.getItemCount() > MIN_CIRCLE_LIST_SIZE) {    // 大于4个时，滑到末尾才跳转全部列表
                            if (lastCompletelyVisibleItemPosition == (itemCount - 1) && isSlidingToLeft) {
                                new Handler().postDelayed(() ->
                                        ARouter.getInstance().build("/community7/path_to_all_hot_circle_list").navigation(), TIME_INTERVAL);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll event, so only the direction just before the scroll
                // stopped counts.
                isSlidingToLeft = dx > 0;
            }
        });
    }

    /**
     * 滚动监听，状态判断
     */
    private void initPostListScrollListener() {
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Called before scrolly is updated, which is why updateOffSetChange adds this dy
                // to scrolly itself.
                updateOffSetChange(dy);
                scrolly += dy;
                // E.g. on a 1080 px wide screen the back-to-top button appears once the list has
                // scrolled 1080 px down and hides again below that.
                if (scrolly >= ScreenUtils.getScreenWidth()) {
                    flToTopLayout.setVisibility(View.VISIBLE);
                } else {
                    flToTopLayout.setVisibility(View.GONE);
                }
                // 发布短视频服务，显示发布进度条
                if (mPostVideoUploadResultVO != null && mPostVideoUploadResultVO.getResult() == PostVideoUploadResultVO.LOAD_LOADING) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - mCurrentTimeMillis > TIME_INTERVAL) {
                        if (dy > 0) {
                            mIvVideoUserAvatar.setVisibility(View.GONE);
                            mTvVideoProgress.setVisibility(View.GONE);
                        } else {
                            mIvVideoUserAvatar.setVisibility(View.VISIBLE);
                            mTvVideoProgress.setVisibility(View.VISIBLE);
                        }
                        mCurrentTimeMillis = currentTimeMillis;
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is only re-evaluated when scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    try {
                        if (layoutManager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;

                            //可见范围内第一个和最后一个数据的position
                            int[] firstPositions = manager.findFirstVisibleItemPositions(new int[1]);
                            int[] lastPositions = manager.findLastVisibleItemPositions(new int[1]);
                            int beginIndex;
                            int endIndex;
                            // Traced: first 1 gives begin 0; first 5 gives begin 3; first 0 stays
                            // 0. Last 8 gives end 6; last 1 stays 1.
                            if (firstPositions[0]==1)
                            {
                                beginIndex =   0  ;
                            }
                            else
                            {
                                beginIndex =   firstPositions[0] > 1 ? firstPositions[0]-2: firstPositions[0] ;
                            }

                            if (lastPositions[0]>1)
                            {
                                endIndex = lastPositions[0]-2;
                            }
                            else
                            {
                                endIndex = lastPositions[0];
                            }

                            // E.g. first 5 and last 8 give begin 3 and end 6, so visibleCount is
                            // 4.
                            visibleCount = endIndex- beginIndex+1;

                            VideoPlayHelper.autoPlayVisibleVideo(mActivity, mHandler, layoutManager,visibleCount);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * Last count worked out in the idle-scroll handler and passed to the autoplay helper.
     */
    public int visibleCount = 0;

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Posting defers turning the refresh state on until the list's queued work, such as its
        // layout, has run.
        iRecyclerView.post(() -> iRecyclerView.setRefreshing(true));

    }


    @Override
    public void onDestroyView() {
        // The scroll listener is detached and video playback released before the view goes away.
        if (mGlideOnScrollListener != null && iRecyclerView != null) {
            iRecyclerView.removeOnScrollListener(mGlideOnScrollListener);
        }
        VideoPlayHelper.releaseVideoPlayback(mActivity);
        super.onDestroyView();
        hideLoadingView();

    }

    @Override
    public void onFragmentResume() {
        // Resuming lets the carousel run again unless the banner is scrolled out of view.
        isResume = true;
        setBannerIsMove(true);
    }

    @Override
    public String registerEvent() {
        return "event_update_user_info";
    }

    @Override
    public void onFragmentPause() {
        isResume = false;
        setBannerIsMove(false);
    }

    private void setBannerIsMove(boolean isMove) {
        // The banner runs only when isBannerNeedCarousel is false, the fragment is resumed
        // and isMove is true. Any one of them stops it.
        mBanner.setBannerStatus(!isBannerNeedCarousel && isResume && isMove);
    }

    @Override
    public void receiveEvent(Object o) {
        super.receiveEvent(o);
        // 发布动态
        if (o instanceof ReleaseMomentVO) {
            ReleaseMomentVO releaseMomentVO = (ReleaseMomentVO) o;
            if (ObjectUtils.isNotEmpty(releaseMomentVO.getPostingid()))
                getPresenter().getPostingDetail( new PostingDetailReq(releaseMomentVO.getPostingid()) );
        }
        if (o instanceof PostVideoUploadResultVO) {
            // Stored for every upload event, whatever its type, but only type 0 changes the bar
            // below.
            mPostVideoUploadResultVO = (PostVideoUploadResultVO) o;
            if (mPostVideoUploadResultVO.getType() == 0) {
                // 发布中
                if (mPostVideoUploadResultVO.getResult() == PostVideoUploadResultVO.LOAD_LOADING) {
                    // While loading, the bar shows the avatar and progress and hides retry and
                    // cancel.
                    mVideoUploadProgress = mPostVideoUploadResultVO.getProgress();
                    mClVideo.setVisibility(View.VISIBLE);
                    updateUserIcon();
                    mTvVideoRetry.setVisibility(View.GONE);
                    mIvVideoCancel.setVisibility(View.GONE);
                    mTvVideoProgress.setText(String.format(getResources().getString(R.string.community_PostVideoPublishProgress), mVideoUploadProgress));
                    mPbVideoProgress.setProgress(mVideoUploadProgress);
                }
                // 发布成功
                else if (mPostVideoUploadResultVO.getResult() == PostVideoUploadResultVO.LOAD_SUCCESS) {
                    // On success the bar hides and the progress resets; the stored event no longer
                    // reports loading, so scrolling stops toggling the bar.
                    mVideoUploadProgress = 0;
                    mClVideo.setVisibility(View.GONE);
                    ToastUtils.show(getResources().getString(R.string.community_PostVideoPublishSuccessToast));
                }
                // 发布失败
                else if (mPostVideoUploadResultVO.getResult() == PostVideoUploadResultVO.LOAD_FAILED) {
                    // On failure retry and cancel appear and the text reuses the last progress
                    // value.
                    mClVideo.setVisibility(View.VISIBLE);
                    updateUserIcon();
                    mTvVideoRetry.setVisibility(View.VISIBLE);
                    mIvVideoCancel.setVisibility(View.VISIBLE);
                    mTvVideoProgress.setText(String.format(getResources().getString(R.string.community_PostVideoPublishFailure), mVideoUploadProgress));
                }
            }

        } else if (o instanceof RefreshNotInterestAndUserEventData) {
            RefreshNotInterestAndUserEventData refreshNotInterestAndUserEventData = (RefreshNotInterestAndUserEventData) o;
            int type = refreshNotInterestAndUserEventData.getType();
            String postingid = refreshNotInterestAndUserEventData.getActionId();
            // Removes only the first post item (type 1) whose id equals the event's action id;
            // entries with an empty id are skipped.
            if (type == RefreshNotInterestAndUserEventData.NOT_INTEREST_POST) {
                List<PostRecommendListBean> items = adapter.getItems();
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        PostRecommendListBean baseMultiItemEntity = items.get(i);
                        if (baseMultiItemEntity.getType() == 1) {
                            PostListBean post = baseMultiItemEntity.getPost();
                            if (post != null) {
                                if (ObjectUtils.isNotEmpty(post.getId()) && ObjectUtils.isNotEmpty(postingid)) {
                                    if (postingid.equals(post.getId())) {
                                        notInterestedPostResult(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (type == RefreshNotInterestAndUserEventData.BLACK_PUBLISHER) {
                // The event's action id goes into the request that blackUserPostResult compares,
                // through getUid, with each post's publisher id.
                blackUserPostResult(new BlackPostPublisherReq(postingid));
            }
        } else if (o instanceof UpdateCircleNumVO) {        // 更新圈人气信息
            UpdateCircleNumVO updateCircleNumVO = (UpdateCircleNumVO) o;
            if (updateCircleNumVO.isShouldUpdate()) {
                // The circle strip is reloaded only when the event asks for it.
                getPresenter().getHeadCircleList();// 重新获取头部的圈列表
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes sendRequest's pre-increment ask for page 1.
        pageIndex = 0;
        sendRequest(true);
    }

    /**
     * Asks for 12 posts per page; e.g. a refresh requests page 1 with empty cursors, and the next
     * load-more requests page 2 with the cursors saved from page 1.
     */
    private void sendRequest(boolean isRefresh) {
        getPresenter().getPostingList(
                new HomePostingReq(++pageIndex,
                        12,
                        tabId, tabType,
                        isRefresh ? "" : lastpostingid,
                        isRefresh ? "" : lastzxarticleid,
                        isRefresh ? "" : lastspecialcolumnid,
                        isRefresh ? "" : lasttopicid));
        // 获取轮播图及热门圈信息
        if (isRefresh) {
            // Banners and circles are only fetched on refresh, not on load-more.
            getPresenter().getPostingBannerList();
            getPresenter().getHeadCircleList();
        }
    }

    /**
     * 滚动时计算偏移量
     */
    private void updateOffSetChange(int offSet) {
        // This compares the accumulated scroll, including this event's dy, with the banner height,
        // so the carousel stops once the banner has scrolled out of view.
        isBannerNeedCarousel = Math.abs(scrolly + offSet) > bannerHeight;
        // E.g. bannerHeight 388, scrolly 380 and dy 20 give 400 > 388, so the flag turns true and
        // the carousel stops; Math.abs also covers a negative sum.
        setBannerIsMove(!isBannerNeedCarousel);
    }

    // 停止发布短视频服务
    @Override
    public void stopPostVideoUploadService() {
        // Stops the upload service started by startPostVideoUploadService.
        Intent intent = new Intent(mActivity, UploadVideoService.class);
        mActivity.stopService(intent);
    }

    @Override
    public void setPostVideoUploadProgressViewState() {
        mClVideo.setVisibility(View.GONE);
    }

    /**
     * 启动发布视频服务
     *
     * @param videoInfoVO        短视频相关信息
     * @param releaseVideoReq    短视频信息
     */
    @Override
    public void startPostVideoUploadService(VideoInfoVO videoInfoVO, ReleaseVideoReq releaseVideoReq) {
        // Extras are keyed by the simple class names, so the service must read them with the same
        // keys.
        Intent intent = new Intent(mActivity, UploadVideoService.class);
        intent.putExtra(VideoInfoVO.class.getSimpleName(), videoInfoVO);
        intent.putExtra(ReleaseVideoReq.class.getSimpleName(), releaseVideoReq);
        // From API 26 (O) the service is started as a foreground service; earlier versions use a
        // plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(intent);
        } else {
            mActivity.startService(intent);
        }
    }

    @Override
    public void showPostingList(PageListBean<PostRecommendListBean> data) {
        try {
            // Cursors come from the first item of each non-empty page; the whole block sits in a
            // try that logs any exception.
            if (data != null && data.getList() != null && data.getList().size() > 0) {
                List<PostRecommendListBean> strandListDatas = data.getList();
                PostRecommendListBean postStrandListBean = strandListDatas.get(0);
                if (postStrandListBean != null) {
                    lastpostingid = postStrandListBean.getLastpostingid();
                    lastzxarticleid = postStrandListBean.getLastzxarticleid();
                    lastspecialcolumnid = postStrandListBean.getLastspecialcolumnid();
                    lasttopicid = postStrandListBean.getLasttopicid();
                }
                // Page 1 replaces the list; later pages append and notify only the new range, e.g.
                // 24 items after adding 12 notify 12 inserted from index 12.
                if (pageIndex == 1) {
                    adapter.clearItems();
                    adapter.addItems(strandListDatas);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addItems(strandListDatas);
                    adapter.notifyItemRangeInserted(adapter.getItems().size() - strandListDatas.size(), strandListDatas.size());
                }
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
            } else {
                // An empty first page empties the list; an empty later page shows the end-of-list
                // footer.
                if (pageIndex == 1) {
                    adapter.clearAll();
                    loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.THE_END);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadFailed(int code) {
        // Only pages after the first are rolled back, e.g. a failed page 3 sets pageIndex to 2 so
        // the next load-more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
    }

    @Override
    public void loadComplete() {
        // Ends both the pull-to-refresh and the load-more footer state, whichever was active.
        iRecyclerView.setRefreshing(false);
        if (loadMoreFooterView != null)
            loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
        hideLoadingView();
    }

    // 获取分享数据
    @Override
    public void showShareData(boolean isDelete, int position, PostListBean postListBean, AppShareModel shareModel) {
        // The dialog mode is 2 when the viewer may delete the post and 1 otherwise; a finished
        // share is reported with the post id and the chosen package name.
        CommunityShare.shareWithManager(mActivity.getSupportFragmentManager(), shareModel, isDelete ? 2 : 1, (shareType, pkgName) -> {
            getPresenter().postShare(new PostShareReq(postListBean.getId(), 1, pkgName));
        }, action -> {
            // Dialog actions: 3 deletes after confirmation, 1 marks the post not interesting, 2
            // opens a report, 4 blocks the publisher.
            if (action == 3) {
                deletePost(position, postListBean);
            } else if (action == 1) {
                getPresenter().notInterestedPost(position, new NotInterestPostReq(postListBean.getId()));
            } else if (action == 2) {
                ReportActivity.startTarget(mActivity, ReportActivity.POST, postListBean.getId());
            } else if (action == 4) {
                getPresenter().blackUserPost(position, new BlackPostPublisherReq(postListBean.getPostuserid()));
            }

        });
    }

    public void deletePost(int position, PostListBean postListBean) {
        // The delete request is only sent after the user confirms in the dialog.
        CommunityDialogs.showDeletePostsDialog(mActivity, view ->
                getPresenter().deletePost(position, new PostDeleteReq().setPostingid(postListBean.getId())));
    }

    @Override
    public void showDeletePostSuccess(int position) {
        // After the removal, rows from this position onward are notified so they rebind with their
        // new positions.
        adapter.removeItem(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
    }

    @Override
    public void notInterestedPostResult(int position) {
        // Also reached from receiveEvent with the index of a matching post.
        ToastUtils.show( getResources().getString(R.string.not_interested_post_desc) );
        adapter.removeItem(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
    }

    @Override
    public void blackUserPostResult(BlackPostPublisherReq blackPostPublisherReq) {
        // Posts from the blocked publisher stay in the list but are flagged as blocked, then the
        // whole list redraws.
        try {
            ToastUtils.show( getResources().getString(R.string.black_user_post_desc) );
            List<PostRecommendListBean> postRecommendListBean = adapter.getItems();
            if (postRecommendListBean != null && postRecommendListBean.size() > 0) {
                for (PostRecommendListBean bean : postRecommendListBean) {
                    if (bean.getType() == 1) {
                        String postuserid = bean.getPost().getPostuserid();
                        if (ObjectUtils.isNotEmpty(postuserid) && ObjectUtils.isNotEmpty(blackPostPublisherReq.getUid()))
                            if (blackPostPublisherReq.getUid().equals(postuserid)) {
                                bean.getPost().setUserBlack(true);
                            }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点赞/取消点赞
    @Override
    public void showAttitudeResult(int position, int requestStatus, StatementResultVO statementResultVO) {
        try {
            // Any non-null result shows the attitude dialog; only requestStatus 1 also updates the
            // count, the status and that row.
            if (statementResultVO != null) {
                AttitudeNewDialog.newInstance(statementResultVO.getStatus()).show(getFragmentManager(), "Attitude");
                if (requestStatus == 1) {
                    PostRecommendListBean postStrandListBean = adapter.getItem(position);
                    updateAttitudeNumInfo(position, statementResultVO);
                    postStrandListBean.getPost().setAttitudestatus(statementResultVO.getStatus());
                    adapter.notifyItemChanged(position);
                }
            } else {
                ToastUtils.show(getResources().getString(R.string.community_StatementFailureToast));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateAdapterChildViewClick() {

        adapter.setOnItemClickListener2((holder, position, mPstrandListBean) -> {

            // View type 0 opens the post detail and 1 opens the video detail; other types do
            // nothing on click.
            int viewType = adapter.getItemViewType(position);
            if (viewType == 0) {
                if (ObjectUtils.isNotEmpty(mPstrandListBean.getPost().getId()))
                    PostingDetailActivity.startTarget(mPstrandListBean.getPost().getId());
            } else if (viewType == 1) {
                if (ObjectUtils.isNotEmpty(mPstrandListBean.getPost().getId()))
                    PostVideoDetailActivity.startTarget(mPstrandListBean.getPost().getId(), PostVideoDetailActivity.TYPE_POST_VIDEO_DETAIL);
            }
        });

        //子View点击事件处理
        adapter.setChildViewClickListener((view, position, mPstrandListBean) -> {
            int id = view.getId();
            if (id == R.id.iv_post_user_image || id == R.id.tv_post_user_name) {//头像/昵称
                PersonalHomepageActivity.startTarget(mActivity, mPstrandListBean.getPostuserid());
            } else if (id == R.id.iv_bottom_post_share) {//分享
                if (!AppState.ensureLoginPermission()) return;
                // The viewer owns the post when its publisher id equals the session uid; this
                // decides whether the share dialog offers delete.
                boolean isOwner = mPstrandListBean.getPostuserid().equals(UserSession.getCurrentUid());
                getPresenter().getShareData(isOwner, position, mPstrandListBean, new ShareReq(1, mPstrandListBean.getId()));
            } else if (id == R.id.tv_attitude_num) {//点赞
                if (!AppState.ensureLoginPermission()) return;
                // Status 3 is the liked state, so tapping sends 4 to undo it; any other status
                // sends 3.
                if (mPstrandListBean.getAttitudestatus() == 3) {
                    getPresenter().doAttitude(position, 1, new StatementReq(mPstrandListBean.getId(), 0, 4, mPstrandListBean.getPostuserid()));//取消点赞
                } else {
                    getPresenter().doAttitude(position, 1, new StatementReq(mPstrandListBean.getId(), 0, 3, mPstrandListBean.getPostuserid()));
                }
            }
        });

    }

    /**
     * 拆分点赞数量方法
     * @param position 修改位置
     * @param statementResultVO 点赞结果
     */
    public void updateAttitudeNumInfo(int position, StatementResultVO statementResultVO) {
        PostRecommendListBean postStrandListBean = adapter.getItem(position);
        // Status 3 adds one; any other status subtracts one, floored at 0, e.g. a count of 0 stays
        // 0.
        if (statementResultVO.getStatus() == 3) {
            postStrandListBean.getPost().setAttitudecount(postStrandListBean.getPost().getAttitudecount() + 1);
        } else {
            postStrandListBean.getPost().setAttitudecount(Math.max(postStrandListBean.getPost().getAttitudecount() - 1, 0));
        }
    }

    @Override
    public void showPostingBannerList(List<NewsTopBannerListVO> bannerList) {
        // The banner list is copied into myBannerList so click and page callbacks index the same
        // order as the images.
        if (bannerList != null && bannerList.size() > 0) {
            myBannerList.clear();
            myBannerList.addAll(bannerList);
            clBannerLayout.setVisibility(View.VISIBLE);
            List<String> myBanners = new ArrayList<>();
            myBanners.clear();
            for (NewsTopBannerListVO bannerListBean : bannerList) {
                myBanners.add(bannerListBean.getPic());
            }
            // Pages change every 3000 ms once started; setBannerIsMove then applies the scroll and
            // resume checks.
            mBanner.setImages(myBanners)
                    .setDelayTime(3000)
                    .start();
            setBannerIsMove(true);
        } else {
            // An empty or null result only hides the banner area.
            clBannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHeadCircleList(CommunityRecommendHeadCircleVO communityRecommendHeadCircleVO) {

        // Type 1 shows the "my circles" title and any other type the recommended title; the
        // strip's items are replaced, not merged.
        clHeadCircleLayout.setVisibility(View.VISIBLE);
        if (communityRecommendHeadCircleVO.getType() == 1) {
            tvHeadCircleTitle.setText(getResources().getString(R.string.community_circle_title_my));
        } else {
            tvHeadCircleTitle.setText(getResources().getString(R.string.community_circle_title_recommend));
        }
        circleList.clear();
        circleList.addAll(communityRecommendHeadCircleVO.getList());
        circleListAdapter.clearItems();
        circleListAdapter.addItems(circleList);
        circleListAdapter.notifyDataSetChanged();

    }

    // 更新用户头像
    private void updateUserIcon() {
        // Loads only when the session has an avatar and none was loaded before, so later calls do
        // nothing.
        if (ObjectUtils.isNotEmpty(UserSession.getCurrentImage()) && !isLoadUserHeadIcon) {
            ImageLoader3.getInstance().displayImage(mActivity, UserSession.getCurrentImage(), mIvVideoUserAvatar);
            isLoadUserHeadIcon = true;
        }
    }

    @Override
    public File getImageCacheFile() {
        return FileStorage.getCommunityImageDir(getContext());
    }

    @Override
    public File getVideoCacheFile() {
        return FileStorage.getCommunityVideoDir(getContext());
    }

    // 推荐页在列表顶部插入新发布的动态
    @Override
    public void addPostListData(PostRecommendListBean postListBean) {
        // Only the recommend tab inserts the post at the top; the scroll to the top waits 500 ms
        // and scrolly is reset right away.
        if (isRecommendTab) {
            adapter.addItem(0, postListBean);
            adapter.notifyDataSetChanged();
            new Handler().postDelayed(() -> iRecyclerView.scrollToPosition(0), 500);
            scrolly = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the upload bar's retry and cancel buttons and from the "view all
        // circles" link.
        int id = v.getId();
        if (id == R.id.tv_communityVideoRetry) {//重试
            getPresenter().handlerPostVideoUploadRetry();
        } else if (id == R.id.iv_communityVideoCancel) {//关闭
            getPresenter().handlerPostVideoUploadCancel();
        } else if (id == R.id.tv_look_all_circle_desc) {
            ARouter.getInstance().build("/community7/path_to_all_hot_circle_list").navigation();
        }
    }
}
