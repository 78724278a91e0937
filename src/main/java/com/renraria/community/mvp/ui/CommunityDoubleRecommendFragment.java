/*
 * Shows one community channel tab as a two-column staggered grid of posts, articles and
 * recommended-talent cards, paged through the presenter with cursor ids taken from the first item
 * of each page. onCreate reads the tab arguments, initView builds the list and the banner header,
 * initAction wires scroll, load-more and click listeners, and onFragmentFirstVisible starts the
 * refresh state; onRefresh and load-more both go through sendRequest. Like and follow taps store
 * list positions in fields and call the presenter, whose replies come back through
 * showAttitudeResult, showFollowResult and showDoubleRecommendData and use those positions. Video
 * upload events arriving in receiveEvent drive the upload progress bar. The accumulated scroll
 * offset controls banner carousel, the back-to-top button and the upload avatar.
 */
package com.renraria.community.mvp.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import app.session.UserSession;
import app.image.ImageLoader3;
import app.launch.AppState;
import app.util.FileStorage;
import app.util.FormatUtils;
import app.util.ObjectUtils;
import app.util.ScreenUtils;
import app.recycler.LifecycleScrollListener;
import app.core.base.util.toast.ToastUtils;
import app.widget.decoration.GridSpaceDecoration;
import app.community.adapter.HomeRecommendAdapter;
import app.community.CommunityPostingView;
import app.community.widget2.OnRefreshListener;
import community.media.CommunityDialogs;
import community.media.DensityUtils;
import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.base_component.widgets.banner.CustomBanner;
import com.renraria.base_component.widgets.loading.LoadingView;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.HomeRecommendItemBean;
import com.renraria.community.mvp.bean.NewsTopBannerListVO;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.PostRecommendListBean;
import com.renraria.community.mvp.bean.PostVideoUploadResultVO;
import com.renraria.community.mvp.bean.ReleaseMomentVO;
import com.renraria.community.mvp.bean.VideoInfoVO;
import com.renraria.community.mvp.bean.homepage.RecommendTalentVO;
import com.renraria.community.mvp.bean.request.HomePostingReq;
import com.renraria.community.mvp.bean.request.NewsDetailsReq;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;
import com.renraria.community.mvp.presenter.CommunityDoubleRecommendPresenter;
import com.renraria.community.service.UploadVideoService;
import com.renraria.community.widgets.IRecyclerView;
import com.renraria.community.widgets.LoadMoreFooterView;
import com.jakewharton.rxbinding3.view.RxView;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 社区-双栏推荐
 *
 */

public class CommunityDoubleRecommendFragment extends BaseMvpFragment<CommunityDoubleRecommendPresenter> implements CommunityPostingView, OnRefreshListener, View.OnClickListener {

    /**
     * List holding the optional banner header, the grid items and the load-more footer.
     */
    public IRecyclerView iRecyclerView;
    /**
     * Set once the session avatar has been loaded into the upload bar, so updateUserIcon loads it
     * at most once per fragment.
     */
    public boolean isLoadUserHeadIcon;
    /**
     * Derived in onCreate; only the recommend tab requests banners, inserts newly released posts
     * and shows the video upload bar.
     */
    public Boolean isRecommendTab = false;
    /**
     * Tracks fragment visibility from onFragmentResume and onFragmentPause; the banner carousel
     * never runs while this is false.
     */
    public boolean isResume;
    /**
     * True while a page is being appended, so sendRequest skips the banner request; onRefresh sets
     * it back to false.
     */
    public boolean isLoadMore = false;

    /**
     * Paging cursor copied from the first item of the last received page and sent with the next
     * load-more request; a refresh sends an empty string instead.
     */
    public String lastpostingid;

    public String lastspecialcolumnid;

    public String lasttopicid;

    public String lastzxarticleid;

    /**
     * Kept in a field so onDestroyView can remove it from the list.
     */
    public RecyclerView.OnScrollListener mGlideOnScrollListener;

    /**
     * Target height for animateOpen, set to 30 dp in initView.
     */
    public int mHiddenViewMeasuredHeight;

    /**
     * Back-to-top button, shown once the accumulated scroll reaches one screen width.
     */
    public View flToTopLayout;

    /**
     * Strip announcing the number of updates, expanded and collapsed by height animation after the
     * first page arrives.
     */
    public LinearLayout llUpdateNumLayout;

    public TextView tvUpdateNum;
    /**
     * 视频上传结果
     */
    public PostVideoUploadResultVO mPostVideoUploadResultVO;
    /**
     * 当前时间毫秒数
     */
    public long mCurrentTimeMillis;

    /**
     * Page number of the last request; sendRequest pre-increments it, so after onRefresh sets it
     * to 0 the first request asks for page 1, and showPostingList treats page 1 as a full
     * replacement.
     */
    public int pageIndex;

    public CustomBanner mBanner;
    public ConstraintLayout mClVideo;
    public ImageView mIvVideoCancel;
    public ImageView mIvVideoUserAvatar;
    public ProgressBar mPbVideoProgress;
    public TextView mTvVideoProgress;
    public TextView mTvVideoRetry;

    /**
     * 视频上传进度
     */
    public int mVideoUploadProgress;

    public String tabId;
    public String tabName;
    public int tabPosition = -1;
    public int tabType;
    /**
     * Created in initView; its item positions are the positions passed to the presenter and back
     * to the result callbacks.
     */
    public HomeRecommendAdapter adapter;
    public View headerRecommendView;
    /**
     * Banner height in pixels, computed in initData as screen width × 115 / 375; a 1080 px screen
     * gives 331.
     */
    public int bannerHeight;
    /**
     * True once the list has scrolled further than bannerHeight; while true, setBannerIsMove keeps
     * the carousel stopped.
     */
    public boolean isBannerNeedCarousel;
    public TextView tvTopicIcon;
    /**
     * Copy of the banner items in display order, used to look up the clicked or selected page by
     * its position.
     */
    public List<NewsTopBannerListVO> myBannerList = new ArrayList<>();

    /**
     * Position of the talent inside a card that was followed; used when the follow result and the
     * replacement talent arrive.
     */
    public int recommendTalentInnerPosition = -1;//双栏推荐 推荐达人 内层item点击position
    /**
     * Adapter position of the talent card last touched, read by removeDoubleRecommendData and
     * showDoubleRecommendData.
     */
    public int recommendTalentItemPosition = -1;//双栏推荐 推荐达人 item点击position

    /**
     * Passed to the presenter as the request type and received back as the result type, selecting
     * the branch in removeDoubleRecommendData and showDoubleRecommendData.
     */
    public static final long RECOMMEND_TALENT_SINGLE = 1;//双栏推荐 推荐达人 单独关注
    public static final long RECOMMEND_TALENT_MORE = 3;//双栏推荐 推荐达人 更新推荐达人
    public LoadingView loadingView;
    public LoadMoreFooterView loadMoreFooterView;
    /**
     * Accumulated vertical scroll in pixels, summed from onScrolled deltas; reset to 0 whenever
     * the code jumps the list to the top.
     */
    public int scrolly;

    /**
     * Banner type that opens a topic page and shows the topic icon.
     */
    public static final int BANNER_CLICK_TYPE_TOPIC = 2;

    /**
     * Minimum gap in milliseconds between visibility toggles of the upload avatar while scrolling.
     */
    public static final long TIME_INTERVAL = 500;

    /**
     * Shrinks the view from its current height to 0 and only then sets it to GONE, so the collapse
     * is visible; the layout height is left at 0 afterwards.
     */
    private void animateClose(final View view) {
        ValueAnimator animator = createDropAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private void animateOpen(final View view) {
        // Made visible first so the growing height is drawn; starts from 0 to match the height
        // animateClose leaves behind.
        view.setVisibility(View.VISIBLE);
        createDropAnimator(view, 0, mHiddenViewMeasuredHeight).start();
    }

    /**
     * Each animation frame writes the current integer into the view's layout height and reapplies
     * the params so the parent lays it out again.
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Argument keys here must match the ones read back in onCreate.
     */
    public static CommunityDoubleRecommendFragment newInstance(String tabId, int tabType, int tabPosition, String tabName) {
        CommunityDoubleRecommendFragment fragment = new CommunityDoubleRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ChannelTabId", tabId);
        bundle.putInt("ChannelTabType", tabType);
        bundle.putInt("ChannelTabPosition", tabPosition);
        bundle.putString("tabName", tabName);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void sendRequest(boolean isRefresh) {
        // Requests page pageIndex+1 with 12 items; a refresh sends empty cursors so the server
        // starts over, while load-more sends the ids saved from the previous page.
        HomePostingReq req = new HomePostingReq(++pageIndex, 12, tabId, tabType, isRefresh ? "" : lastpostingid,
                isRefresh ? "" : lastzxarticleid,
                isRefresh ? "" : lastspecialcolumnid,
                isRefresh ? "" : lasttopicid);
        getPresenter().getPostingList(req);
        // Banners are refetched only on a refresh of the recommend tab, not on each appended page.
        if (isRecommendTab && !isLoadMore) {
            getPresenter().getPostingBannerList();
        }
    }

    private void setBannerIsMove(boolean isMove) {
        // The carousel runs only when asked to move, the list is not scrolled past the banner and
        // the fragment is resumed; for example, resuming while scrolled down leaves it stopped.
        mBanner.setBannerStatus(isMove && !isBannerNeedCarousel && isResume);
    }

    private void updateAdapterChildViewClick() {
        // Tap handler for item child views; like taps toggle the state: a current status of 3
        // sends 4, anything else sends 3.
        adapter.setOnItemChildClickListener((view, holder, position, bean) -> {
            int viewId = view.getId();
            if (viewId == R.id.rl_post_attitude || viewId == R.id.rl_video_attitude) {
                if (AppState.ensureLoginPermission()) {
                    PostListBean postListBean = bean.getPost();
                    if (postListBean.getAttitudestatus() == 3) {
                        // The second argument 1 marks a post, so showAttitudeResult updates the
                        // post's count; object type 0 is used for posts.
                        getPresenter().doAttitude(position, 1, new StatementReq(postListBean.getId(), 0, 4, postListBean.getPostuserid()));
                    } else {
                        getPresenter().doAttitude(position, 1, new StatementReq(postListBean.getId(), 0, 3, postListBean.getPostuserid()));
                    }
                }
            } else if (viewId == R.id.rl_video_and_article_attitude) {
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                HomeRecommendItemBean itemBean = bean.getRecommend();
                if (itemBean.getIslike() == 3) {
                    // The second argument 3 marks a video or article, matched by the type 3 branch
                    // of showAttitudeResult; object type 6 is used for these items.
                    getPresenter().doAttitude(position, 3, new StatementReq(itemBean.getId(), 6, 4, itemBean.getPublisherid()));
                } else {
                    getPresenter().doAttitude(position, 3, new StatementReq(itemBean.getId(), 6, 3, itemBean.getPublisherid()));
                }
                if (itemBean.getFiletype() == 2) {
                    NewsDetailsReq request = new NewsDetailsReq();
                    request.setNewsid(itemBean.getId());
                }
            } else if (viewId == R.id.tv_update_talent) {
                // Saved so showDoubleRecommendData can replace this card's talents when the new
                // list arrives.
                recommendTalentItemPosition = position;
                getPresenter().getDoubleRecommendTalentData((int) RECOMMEND_TALENT_MORE, 3);
            }
        });
        // Second tap path from the adapter; unlike the toggle above, an item already at status 3
        // only opens the attitude dialog instead of sending a request.
        adapter.setChildViewClickListener(new HomeRecommendAdapter.ChildClickListener() {
            @Override
            public void onChildClick(int viewId, int position, PostRecommendListBean bean) {
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                switch (viewId) {
                    //帖子、视频的赞踩点击事件
                    case 0:
                    case 1:
                        if (!AppState.ensureLoginPermission()) {
                            return;
                        }
                        PostListBean postListBean = bean.getPost();
                        if (postListBean.getAttitudestatus() == 3) {
                            CommunityDialogs.showAttitudeDialog((AppCompatActivity) mActivity, 3);
                        } else {
                            getPresenter().doAttitude(position, 1, new StatementReq(postListBean.getId(), 0, 3, postListBean.getPostuserid()));
                        }
                        break;
                    //视频和文章的赞踩点击事件
                    case 3:
                        if (!AppState.ensureLoginPermission()) {
                            return;
                        }
                        HomeRecommendItemBean itemBean = bean.getRecommend();
                        if (itemBean.getIslike() == 3) {
                            CommunityDialogs.showAttitudeDialog((AppCompatActivity) mActivity, 3);
                        } else {
                            getPresenter().doAttitude(position, 3, new StatementReq(itemBean.getId(), 6, 3, itemBean.getPublisherid()));
                        }
                        if (itemBean.getFiletype() == 2) {
                            NewsDetailsReq request = new NewsDetailsReq();
                            request.setNewsid(itemBean.getId());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void recommendTalentFocusClick(View view, int position, RecommendTalentVO vo, int itemPosition, PostRecommendListBean bean) {
                if (!AppState.ensureLoginPermission()) {
                    return;
                }
                if (view.getId() == R.id.tv_recommend_talent_focus) {
                    recommendTalentInnerPosition = position;
                    recommendTalentItemPosition = itemPosition;
                    getPresenter().doFollow(position, new FollowingReq(vo.getUid()));
                }
            }
        });
    }

    private void updateOffSetChange(int dy) {
        // dy is the distance of the current scroll step; scrolly does not include it yet. Carousel
        // is paused when the accumulated offset is larger than the banner height.
        isBannerNeedCarousel = Math.abs(scrolly + dy) > bannerHeight;
        // Example: bannerHeight 331, scrolly 300 and dy 40 give 340 > 331, so the carousel stops;
        // scrolling back to 320 starts it again if the fragment is resumed.
        setBannerIsMove(!isBannerNeedCarousel);
    }

    private void updateUserIcon() {
        // Loads only when the session has an image and it has not been loaded yet; otherwise it
        // does nothing.
        if (ObjectUtils.isNotEmpty(UserSession.getCurrentImage()) && !isLoadUserHeadIcon) {
            ImageLoader3.getInstance().displayImage(mActivity, UserSession.getCurrentImage(), mIvVideoUserAvatar);
            isLoadUserHeadIcon = true;
        }
    }

    @Override
    public void addPostListData(PostRecommendListBean addModel) {
        // Only the recommend tab shows new posts at the top; the item goes in at position 0 and
        // the whole list is redrawn.
        if (isRecommendTab) {
            adapter.addItem(0, addModel);
            adapter.notifyDataSetChanged();
            // The scroll is delayed 500 ms, apparently to let the insert lay out; scrolly is reset
            // so the banner and back-to-top logic treat the list as at the top.
            new Handler().postDelayed(() -> iRecyclerView.scrollToPosition(0),500);
            scrolly=0;
        }
    }

    @Override
    public File getImageCacheFile() {
        return FileStorage.getCommunityImageDir(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_double_recommend;
    }

    @Override
    public File getVideoCacheFile() {
        return FileStorage.getCommunityVideoDir(getContext());
    }

    @SuppressLint("CheckResult")
    @Override
    public void initAction() {
        iRecyclerView.setOnRefreshListener(this);
        iRecyclerView.setOnLoadMoreListener(() -> {
            // The footer decides whether another page may load, so repeated triggers while loading
            // or after the end do nothing.
            if (loadMoreFooterView.canLoadMore()) {
                // Set before sendRequest so that request skips the banner fetch.
                isLoadMore = true;
                //加载更多
                sendRequest(false);
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.LOADING);
            }
        });
        iRecyclerView.setItemAnimator(null);
        // 当滑动的时候和惯性滑动时不加载图片
        mGlideOnScrollListener = new LifecycleScrollListener(mActivity);
        iRecyclerView.addOnScrollListener(mGlideOnScrollListener);
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Must run before scrolly is updated, because updateOffSetChange adds dy itself.
                updateOffSetChange(dy);

                scrolly+=dy;

                // Example: on a 1080 px wide screen the button appears once the list has scrolled
                // 1080 px down.
                if (scrolly>=ScreenUtils.getScreenWidth()){
                    flToTopLayout.setVisibility(View.VISIBLE);
                }else{
                    flToTopLayout.setVisibility(View.GONE);
                }

                // During an upload, scrolling down hides the avatar and progress text and
                // scrolling up shows them again, at most once per TIME_INTERVAL.
                if (mPostVideoUploadResultVO != null && mPostVideoUploadResultVO.getResult() == PostVideoUploadResultVO.LOAD_LOADING) {
                    long timeMillis = System.currentTimeMillis();
                    long time = timeMillis - mCurrentTimeMillis;
                    if (time > TIME_INTERVAL) {
                        if (dy > 0) {
                            mIvVideoUserAvatar.setVisibility(View.GONE);
                            mTvVideoProgress.setVisibility(View.GONE);
                        } else {
                            mIvVideoUserAvatar.setVisibility(View.VISIBLE);
                            mTvVideoProgress.setVisibility(View.VISIBLE);
                        }
                        mCurrentTimeMillis = timeMillis;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, span assignments and decorations are recomputed so the
                // full-width header and the two columns line up without gaps.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    try {
                        if (layoutManager instanceof StaggeredGridLayoutManager) {
                            // 重新计算头部的 位置
                            ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                            recyclerView.invalidateItemDecorations();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        mBanner.setOnBannerListener(position -> {
            // Clicks do nothing when the banner has no stored items or the item has an empty link.
            if (myBannerList!=null&&myBannerList.size()>0&&myBannerList.get(position)!=null){
                NewsTopBannerListVO bannerVO = myBannerList.get(position);
                String targetId = bannerVO.getLink();
                if (!TextUtils.isEmpty(targetId)) {
                    int type = bannerVO.getType();
                    // Type 2 opens a topic page, 3 a news detail page and 1 a web page with the
                    // link as URL; any other type is ignored.
                    if (type == BANNER_CLICK_TYPE_TOPIC) {
                        TopicDetailActivity.startTarget(mActivity, targetId);
                    } else if(type == 3){
                        ARouter.getInstance().build("/community13/path_to_news_detail").withString("news_detail_id", targetId).withInt("news_detail_type", 0).navigation();
                    }else if(type==1){
                        ARouter.getInstance().build("/base1/path_web").withString("url", targetId).navigation();
                    }
                }
            }
        });

        // throttleFirst drops further taps for 800 ms so repeated taps don't queue scrolls;
        // scrolly is reset to match the jump.
        RxView.clicks(flToTopLayout).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe((Unit unit) -> {
            iRecyclerView.scrollToPosition(0);
            scrolly=0;
        });

        mTvVideoRetry.setOnClickListener(this);
        mIvVideoCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Banner height keeps a 375:115 width-to-height ratio relative to the screen width.
        bannerHeight = (ScreenUtils.getScreenWidth() * 115) / 375;
        updateUserIcon();
    }

    @Override
    public void initView(View view) {
        flToTopLayout = view.findViewById(R.id.fl_to_top_layout);
        // Height the update-count strip expands to in animateOpen.
        mHiddenViewMeasuredHeight = (int)DensityUtils.dpToPx(30);
        tvUpdateNum = view.findViewById(R.id.tv_update_num);
        llUpdateNumLayout = view.findViewById(R.id.container);
        loadingView = view.findViewById(R.id.loadingView);
        // The loading view stays up until loadComplete or onDestroyView hides it.
        loadingView.show();
        iRecyclerView = view.findViewById(R.id.communityList);
        mClVideo = view.findViewById(R.id.cl_communityVideo);
        mIvVideoUserAvatar = view.findViewById(R.id.iv_communityVideoUserAvatar);
        mTvVideoProgress = view.findViewById(R.id.tv_communityVideoProgress);
        mTvVideoRetry = view.findViewById(R.id.tv_communityVideoRetry);
        mIvVideoCancel = view.findViewById(R.id.iv_communityVideoCancel);
        mPbVideoProgress = view.findViewById(R.id.pb_communityVideoProgress);

        // Inflated without a parent and not attached here; showPostingBannerList adds it as a
        // header only for tab type 0.
        headerRecommendView = View.inflate(getActivity(), R.layout.include_community_double_recommend_header, null);
        mBanner = headerRecommendView.findViewById(R.id.banner_top);
        tvTopicIcon=headerRecommendView.findViewById(R.id.tv_topic_icon);
        adapter = new HomeRecommendAdapter(mActivity);
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        loadMoreFooterView.setFooterStyle(R.string.common_footer_text, 15, ScreenUtils.dpToPxInt(5));
        // Two vertical columns with staggered item heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        iRecyclerView.setLayoutManager(layoutManager);
        // 防治第一行Item处理一行末尾
        layoutManager.setGapStrategy(0);
        //解决updateitem闪烁
        iRecyclerView.setItemAnimator(null);

        // Ensures this code adds at most one spacing decoration to the list.
        if (iRecyclerView.getItemDecorationCount() == 0) {
            iRecyclerView.addItemDecoration(new GridSpaceDecoration(mActivity,2, ScreenUtils.dpToPxInt(10),ScreenUtils.dpToPxInt(15)));
        }

        iRecyclerView.setIAdapter(adapter);
        // Listeners are set after the adapter is created, since they are registered on it.
        updateAdapterChildViewClick();

        mBanner.setIndicatorGravity(7);
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int j) {
            }

            @Override
            public void onPageSelected(int position) {
                // The topic icon over the banner is shown only while a topic-type banner is on
                // screen.
                if (myBannerList!=null&&myBannerList.size()>0&&myBannerList.get(position)!=null){
                    NewsTopBannerListVO bannerVO = myBannerList.get(position);
                    tvTopicIcon.setVisibility(bannerVO.getType()==BANNER_CLICK_TYPE_TOPIC? View.VISIBLE:View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void loadComplete() {
        // Called after a request ends; stops refresh, hides the footer and removes the first-load
        // spinner.
        iRecyclerView.setRefreshing(false);
        if (loadMoreFooterView != null) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
        }
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void loadFailed(int appErrorCode) {
        // Steps the page back so the next load-more asks for the failed page again; a failure on
        // page 1 leaves pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Retry and cancel of a video upload are both handled by the presenter.
        if (viewId == R.id.tv_communityVideoRetry) {
            getPresenter().handlerPostVideoUploadRetry();
        } else if (viewId == R.id.iv_communityVideoCancel) {
            getPresenter().handlerPostVideoUploadCancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: tabType 0, tabPosition -1 and a null tabName, which
        // makes isRecommendTab false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabId = bundle.getString("ChannelTabId");
            tabType = bundle.getInt("ChannelTabType");
            tabPosition = bundle.getInt("ChannelTabPosition");
            tabName=bundle.getString("tabName");
        }
        //tabName 只有推荐的tabname有值，tabtype==0,类型也是推荐 双重保障
        isRecommendTab=!TextUtils.isEmpty(tabName)&&tabType==0;
    }

    @Override
    public void onDestroyView() {
        // Removes the image-loading scroll listener before the view goes away.
        if (mGlideOnScrollListener != null
                && iRecyclerView != null) {
            iRecyclerView.removeOnScrollListener(mGlideOnScrollListener);
        }
        super.onDestroyView();

        if (loadingView != null){
            loadingView.hide();
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // Posted so the refresh indicator is set after the list has been laid out.
        iRecyclerView.post(() -> iRecyclerView.setRefreshing(true));
    }

    @Override
    public void onFragmentPause() {
        isResume = false;
        // Stops the carousel whenever the fragment is not visible.
        setBannerIsMove(false);
    }

    @Override
    public void onFragmentResume() {
        isResume = true;
        // Asks to restart the carousel; setBannerIsMove still keeps it stopped if the list is
        // scrolled past the banner.
        setBannerIsMove(true);
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        // Resetting to 0 makes sendRequest request page 1 and makes showPostingList replace the
        // list instead of appending.
        pageIndex = 0;
        sendRequest(true);
    }

    @Override
    public void receiveEvent(Object data) {
        super.receiveEvent(data);
        if (data instanceof ReleaseMomentVO) {
            // A released post with an id is fetched in full from the presenter.
            if (ObjectUtils.isNotEmpty(((ReleaseMomentVO) data).getPostingid())) {
                getPresenter().getPostingDetail(new PostingDetailReq(((ReleaseMomentVO) data).getPostingid()));
            }
        } else if (data instanceof PostVideoUploadResultVO) {
            // Stored before the tab and type check, so the scroll listener can see the upload
            // state on every tab; only type 0 on the recommend tab changes this bar.
            mPostVideoUploadResultVO = (PostVideoUploadResultVO) data;
            int type = mPostVideoUploadResultVO.getType();
            if (!isRecommendTab || type != 0) {
                return;
            }
            if (mPostVideoUploadResultVO.getResult() == PostVideoUploadResultVO.LOAD_LOADING) {
                // While uploading, retry and cancel are hidden and the text and bar show the
                // percentage from the event.
                mVideoUploadProgress = mPostVideoUploadResultVO.getProgress();
                mClVideo.setVisibility(View.VISIBLE);
                updateUserIcon();
                mTvVideoRetry.setVisibility(View.GONE);
                mIvVideoCancel.setVisibility(View.GONE);
                mTvVideoProgress.setText(String.format(getResources().getString(R.string.community_PostVideoPublishProgress), mVideoUploadProgress));
                mPbVideoProgress.setProgress(mVideoUploadProgress);
            } else if (mPostVideoUploadResultVO.getResult() == PostVideoUploadResultVO.LOAD_SUCCESS) {
                // On success the progress is reset and the bar hidden; a failure keeps the last
                // progress in its message and shows retry and cancel.
                mVideoUploadProgress = 0;
                mClVideo.setVisibility(View.GONE);
                ToastUtils.show(getResources().getString(R.string.community_PostVideoPublishSuccessToast));
            } else if (mPostVideoUploadResultVO.getResult() == PostVideoUploadResultVO.LOAD_FAILED) {
                mClVideo.setVisibility(View.VISIBLE);
                updateUserIcon();
                mTvVideoRetry.setVisibility(View.VISIBLE);
                mIvVideoCancel.setVisibility(View.VISIBLE);
                mTvVideoProgress.setText(String.format(getResources().getString(R.string.community_PostVideoPublishFailure), mVideoUploadProgress));
            }
        }
    }

    @Override
    public void removeDoubleRecommendData(int type) {
        try {
            // Single removes one talent from inside the card at recommendTalentInnerPosition; more
            // works on the whole card at recommendTalentItemPosition; errors from stale positions
            // are only printed.
            if (type == RECOMMEND_TALENT_SINGLE) {
                adapter.removeTalentItem(recommendTalentInnerPosition);
            } else if (type == RECOMMEND_TALENT_MORE) {
                adapter.removeItem(recommendTalentItemPosition);
                adapter.notifyItemChanged(recommendTalentItemPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPostVideoUploadProgressViewState() {
        mClVideo.setVisibility(View.GONE);
    }

    @Override
    public void showAttitudeResult(int pos, int type, StatementResultVO statementResultVO) {
        try {
            if (statementResultVO != null) {
                // The dialog shows the returned status whether the item was liked or unliked.
                AttitudeNewDialog.newInstance(statementResultVO.getStatus()).show(getFragmentManager(), "Attitude");
                // Type 1 is a post: its attitude count and status are updated in place before
                // redrawing that item.
                if (type == 1) {
                    PostRecommendListBean bean = adapter.getItem(pos);
                    updateAttitudeNumInfo(pos, statementResultVO);
                    bean.getPost().setAttitudestatus(statementResultVO.getStatus());
                    adapter.notifyItemChanged(pos);
                } else if (type == 3) {
                    //视频、文章赞踩
                    PostRecommendListBean bean = adapter.getItem(pos);
                    // Status 3 adds a like; any other status removes one, never going below 0; for
                    // example a count of 0 with status 4 stays 0.
                    if (statementResultVO.getStatus() == 3) {
                        bean.getRecommend().setLikenum(bean.getRecommend().getLikenum() + 1);
                    } else {
                        bean.getRecommend().setLikenum(Math.max(bean.getRecommend().getLikenum() - 1, 0));
                    }
                    bean.getRecommend().setIslike(statementResultVO.getStatus());
                    adapter.notifyItemChanged(pos);
                }
            } else {
                // A null result means the request failed, so only a toast is shown and no item
                // changes.
                ToastUtils.show(getResources().getString(R.string.community_StatementFailureToast));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDoubleRecommendData(int type, List<RecommendTalentVO> body) {
        try {
            // A single follow replaces the followed talent with the first returned talent; an
            // empty body throws and is caught here.
            if (type == RECOMMEND_TALENT_SINGLE) {
                adapter.updateTalentFocus(recommendTalentInnerPosition, body.get(0));
            } else if (type == RECOMMEND_TALENT_MORE) {
                // For a whole refresh the card at the saved position gets the new talent list and
                // is redrawn.
                PostRecommendListBean bean = adapter.getItem(recommendTalentItemPosition);
                if (bean != null) {
                    bean.setRecommenduser(body);
                    adapter.notifyItemChanged(recommendTalentItemPosition);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFollowResult(int pos, FollowingResultVO followingResultVO) {
        if (followingResultVO != null) {
            try {
                // Status 1 shows the success toast; in every non-null case a replacement talent is
                // requested afterwards.
                if (followingResultVO.getStatus() == 1) {
                    ToastUtils.show(getResources().getString(R.string.community_focus_success));
                }
                // Requested with the single type so the reply goes to the single branch of
                // showDoubleRecommendData, using the saved inner position.
                getPresenter().getDoubleRecommendTalentData((int) RECOMMEND_TALENT_SINGLE, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showPostingBannerList(List<NewsTopBannerListVO> body) {
        if (body != null && body.size() > 0) {
            // Clearing first keeps repeated refreshes from adding the header twice; the header is
            // added only for tab type 0.
            iRecyclerView.clearHeaderViews();
            if(tabType==0) iRecyclerView.addHeaderView(headerRecommendView);
            // The stored list is replaced so click and page lookups match the new images by
            // position.
            myBannerList.clear();
            myBannerList.addAll(body);
            mBanner.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            images.clear();
            for (NewsTopBannerListVO item : body) {
                images.add(item.getPic());
            }
            // The banner advances every 3000 ms while setBannerIsMove allows it.
            mBanner.setImages(images)
                    .setDelayTime(3000)
                    .start();

            setBannerIsMove(true);
        } else {
            // With no banners only the banner is hidden; the header views stay as they were.
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPostingList(PageListBean<PostRecommendListBean> body) {
        try {
            if (body != null && body.getList() != null&&body.getList().size()>0) {
                List<PostRecommendListBean> postList = body.getList();
                // The cursors for the next page come from the first item of this page, not the
                // last.
                PostRecommendListBean bean=postList.get(0);
                if (bean!=null){
                    lastpostingid=bean.getLastpostingid();
                    lastzxarticleid=bean.getLastzxarticleid();
                    lastspecialcolumnid=bean.getLastspecialcolumnid();
                    lasttopicid=bean.getLasttopicid();
                }
                // Page 1 replaces the list and briefly shows the update strip with a random count
                // from 10 to 15, collapsing it after 2 seconds.
                if (pageIndex == 1) {
                    tvUpdateNum.setText(String.format(mActivity.getResources().getString(R.string.double_recommend_update_num_desc),
                            FormatUtils.randomInRange(10,15)));
                    if (llUpdateNumLayout.getVisibility() == View.GONE) {
                        animateOpen(llUpdateNumLayout);
                    }
                    new Handler().postDelayed(() -> animateClose(llUpdateNumLayout), 2000);
                    adapter.clearItems();
                    adapter.addItems(postList);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addItems(postList);
                    // Only the new range is announced; with 12 existing items and 12 new ones the
                    // range starts at 12 with length 12.
                    adapter.notifyItemRangeInserted(adapter.getItems().size() - postList.size(), postList.size());
                }
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadMoreFooterStatus.GONE);
            } else {
                // An empty first page clears the list; an empty later page marks the end so
                // load-more stops.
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
    public void startPostVideoUploadService(VideoInfoVO videoInfoVO, ReleaseVideoReq mReleaseVideoReq) {
        Intent startIntent = new Intent(mActivity, UploadVideoService.class);
        // Extras are keyed by the simple class names, so the upload service has to read them with
        // the same keys.
        startIntent.putExtra(VideoInfoVO.class.getSimpleName(), videoInfoVO);
        startIntent.putExtra(ReleaseVideoReq.class.getSimpleName(), mReleaseVideoReq);
        // From Android O on, a background start needs startForegroundService, and the service must
        // then go to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(startIntent);
        } else {
            mActivity.startService(startIntent);
        }
    }

    @Override
    public void stopPostVideoUploadService() {
        Intent stopIntent = new Intent(mActivity, UploadVideoService.class);
        mActivity.stopService(stopIntent);
    }

    /**
     * Status 3 raises the post's attitude count by one; any other status lowers it, not below 0.
     */
    public void updateAttitudeNumInfo(int pos, StatementResultVO statementResultVO) {
        PostRecommendListBean bean = adapter.getItem(pos);
        if (statementResultVO.getStatus() == 3) {
            bean.getPost().setAttitudecount(bean.getPost().getAttitudecount()+1);
        } else {
            bean.getPost().setAttitudecount(Math.max(bean.getPost().getAttitudecount()-1,0));
        }
    }

    @Override
    public String registerEvent(){
        // Event name this fragment returns for its subscription; matching events arrive in
        // receiveEvent.
        return  "event_update_user_info";
    }
    @Override
    public void updateHeadView(int total) {

    }
}
