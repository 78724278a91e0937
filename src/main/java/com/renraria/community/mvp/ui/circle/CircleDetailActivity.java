/*
 * Shows one circle's detail screen: a collapsing header with the circle's images, name, summary,
 * member count and join state, a list of top posts, a row of ranking avatars, and a tabbed pager
 * with one post fragment per tab type. initData starts a refresh, and the refresh callback asks
 * the presenter for the detail data. The presenter's showDetailData response then fills the header
 * and lists, and builds the tabs only on the first response. Scrolling the app bar cross-fades the
 * header content and the pinned toolbar. Collapse-state changes and the current tab's type are
 * posted on the "circle_message_key" channel. Leaving goes through updateTeamViewTime.
 * finishActivity posts an UpdateCircleNumVO before closing.
 */
package com.renraria.community.mvp.ui.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.CircleDetailBean;
import com.renraria.community.mvp.bean.CircleDetailTabsListBean;
import com.renraria.community.mvp.bean.CircleTopListBean;
import com.renraria.community.mvp.bean.UpdateCircleNumVO;
import com.renraria.community.mvp.bean.news.ReleaseTopicVO;
import com.renraria.community.mvp.bean.request.CircleDetailReq;
import com.renraria.community.mvp.bean.request.JoinCircleReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;
import com.renraria.community.mvp.bean.request.UpdateTeanViewTimeReq;
import com.renraria.community.mvp.presenter.circle.CircleDetailPresenter;
import com.renraria.community.mvp.ui.PostVideoDetailActivity;
import com.renraria.community.mvp.ui.PostingDetailActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.socialize.UMShareAPI;

import app.launch.AppState;
import app.event.bus.EventBusManager;
import app.event.bus.LiveEventBusHelper;
import app.image.ImageLoader3;
import app.util.ObjectUtils;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import app.core.base.util.toast.ToastUtils;
import app.community.adapter.CircleTopAdapter;
import app.community.adapter.FragmentListPagerAdapter;
import app.community.adapter.RankingHeadAdapter;
import community.media.CommunityDialogs;
import community.media.VideoCache;
import app.community.view.circle.CircleDetailView;
import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 圈子详情
 */
@Route(path = "/community12/path_to_circle_detail")
public class CircleDetailActivity extends BaseRefreshActivity<CircleDetailPresenter> implements CircleDetailView, AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    /**
     * Compared with fromType in finishActivity to decide whether the posted update says the screen
     * was opened from home.
     */
    public final static int FROM_TYPE_HOME = 1;
    /**
     * Filled by the injector from the "circle_id" extra, and sent with every detail, join,
     * view-time, release-post and ranking request.
     */
    @Autowired(name = "circle_id")
    public String groupId;
    /**
     * The injector passes the current value as its default, so this stays 0 when the extra is
     * missing, and 0 never equals FROM_TYPE_HOME.
     */
    @Autowired(name = "circle_detail_from_type")
    public int fromType;

    public MagicIndicator mMagicIndicator;
    public AppBarLayout mAppBarLayout;
    public ViewPager mVpContent;
    public TextView mTvTopTitle;
    public TextView tvUpdateView;
    public ConstraintLayout mRlTopTitle, clJoinCircle, clRankingListLayout;
    public View viewGoodInfo10dpBottom;
    public ConstraintLayout mClContent;
    public ImageView mIvTopicBgImg, mIvBack, ivTopCircleIcon, ivCircleIcon;
    //详情信息
    public TextView tvCircleTitle, tvCircleDesc, tvCircleMemberCount, tvJoinCircleStatus;

    public RecyclerView rvHeadRankingList, rvGoodInfoList;

    public CircleDetailBean mCircleDetailBean;
    public List<CircleDetailTabsListBean> tabsListBean;

    public RankingHeadAdapter rankingListHeadAdapter;
    public CircleTopAdapter circleTopGoodInfoAdapter;

    /**
     * True until the first detail response builds the tabs. It is then flipped to false, so later
     * refreshes keep the existing fragments.
     */
    public boolean isNeedUpdateViewPager = true;
    /**
     * Cached by initTopInfoData for the ranking route, and null until the first detail response
     * arrives.
     */
    public String mGroupImage, mGroupName;

    /**
     * The same key is reused in finishActivity as the event key for the UpdateCircleNumVO post.
     */
    @Override
    public String registerEvent() {
        return "event_update_user_info";
    }

    /**
     * Closes the screen on any ReleaseVideoReq event, but on a ReleaseTopicVO only when its
     * isFinish flag is true; other events only reach the base class.
     */
    @Override
    public void receiveEvent(Object event) {
        super.receiveEvent(event);
        if (event instanceof ReleaseVideoReq) {
            finish();
        } else if (event instanceof ReleaseTopicVO) {
            if (((ReleaseTopicVO) event).isFinish()) {
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the UMeng share API so share flows started from this screen get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * throttleFirst lets the first click through and drops further clicks for 800 ms, then routes
     * the survivor to onClick. For example, taps at 0, 300 and 900 ms run onClick at 0 and 900
     * only.
     */
    @SuppressLint("CheckResult")
    private void handleClick(View view) {
        RxView.clicks(view)
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(v -> onClick(view));
    }

    @Override
    public int getRefreshContentResource() {
        return R.layout.activity_circle;
    }

    /**
     * Builds two pinned 45dp-high layout params whose top margin equals the status bar height. The
     * toolbar gets a square one and the title row a full-width one, so both sit below the status
     * bar and stay fixed while the app bar collapses.
     */
    @Override
    public void initContentView() {
        setStatusBarMode(false);
        int stateBarH = StatusBarUtils.getStatusBarHeight(mActivity);
        int targetSize = ScreenUtils.dpToPxInt(45f);
        CollapsingToolbarLayout.LayoutParams toolbarCollapseParams = new CollapsingToolbarLayout.LayoutParams(targetSize, targetSize);
        toolbarCollapseParams.topMargin = stateBarH;
        toolbarCollapseParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        CollapsingToolbarLayout.LayoutParams toolbarCollapseParams2 = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, targetSize);
        toolbarCollapseParams2.topMargin = stateBarH;
        toolbarCollapseParams2.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        //ranking list head name img
        clRankingListLayout = findViewById(R.id.cl_ranking_list_layout);
        rvHeadRankingList = findViewById(R.id.rv_head_ranking_list);
        //detail ui
        ivCircleIcon = findViewById(R.id.iv_circle_icon);
        tvCircleTitle = findViewById(R.id.tv_circle_title);
        tvCircleDesc = findViewById(R.id.tv_circle_desc);
        tvCircleMemberCount = findViewById(R.id.tv_circle_member_count);
        tvJoinCircleStatus = findViewById(R.id.tv_join_circle_status);
        //good information list
        rvGoodInfoList = findViewById(R.id.rv_good_info_list);
        //good information 10dp的view
        viewGoodInfo10dpBottom = findViewById(R.id.view_good_info_10dp_bottom);
        //toolbar ui
        mRlTopTitle = findViewById(R.id.rl_topTitle);
        mIvTopicBgImg = findViewById(R.id.iv_topicBgImg);
        mIvBack = findViewById(R.id.iv_back);
        mTvTopTitle = findViewById(R.id.tv_top_circle_title);
        ivTopCircleIcon = findViewById(R.id.iv_top_circle_icon);
        mRlTopTitle.setLayoutParams(toolbarCollapseParams2);
        //base ui
        mClContent = findViewById(R.id.cl_content);
        ((Toolbar) findViewById(R.id.toolbar)).setLayoutParams(toolbarCollapseParams);
        mAppBarLayout = findViewById(R.id.appbar);
        mMagicIndicator = findViewById(R.id.magic_indicator);
        mVpContent = findViewById(R.id.view_pager);
        tvUpdateView = findViewById(R.id.tv_update_view);
        clJoinCircle = findViewById(R.id.cl_join_circle);
        // The tag stores the last reported collapsed state, starting at false. onOffsetChanged
        // casts it to boolean and posts only when it changes.
        mAppBarLayout.setTag(false);

        rankingListHeadAdapter = new RankingHeadAdapter(mActivity);
        circleTopGoodInfoAdapter = new CircleTopAdapter(mActivity);
        rvGoodInfoList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        rvGoodInfoList.setAdapter(circleTopGoodInfoAdapter);
    }

    @Override
    public void initAction() {
        // Removing first keeps the listener from being registered twice if initAction runs again.
        mAppBarLayout.removeOnOffsetChangedListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        handleClick(clJoinCircle);
        handleClick(tvJoinCircleStatus);
        handleClick(mIvBack);
        handleClick(clRankingListLayout);

        // Opens the post detail by posting type: 0 is an image-and-text post, 1 is a video post.
        // An empty id or any other type does nothing.
        circleTopGoodInfoAdapter.setOnItemClickListener2((view, position, bean) -> {
            String contentID = bean.getId();
            int type = bean.getPostingtype();//0图文帖  1视频帖
            if (!TextUtils.isEmpty(contentID)) {
                if (type == 0) {
                    PostingDetailActivity.startTarget(contentID);
                } else if (type == 1) {
                    PostVideoDetailActivity.startTarget(contentID, PostVideoDetailActivity.TYPE_POST_VIDEO_DETAIL);
                }
            }
        });
        // Any avatar in the ranking row opens the same leaderboard as tapping the row itself.
        rankingListHeadAdapter.setOnItemClickListener2((view, position, item) -> {
            toRankIngDetail();
        });
    }

    @Override
    public void initData() {
        // Starts the refresh, whose listener below sends the requests.
        autoRefresh();
    }


    /**
     * Left empty: this screen has no paging of its own.
     */
    @Override
    public void onLoadMoreListener(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefreshListener(RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Asks the presenter for the circle detail, then posts the current page's tab type on the
     * channel. On the first refresh tabsListBean is still null, so only the detail request goes
     * out. The size check skips the post if the page index is past the tab list.
     */
    private void requestData() {
        CircleDetailReq circleDetailReq = new CircleDetailReq(groupId);
        getPresenter().getDetailData(circleDetailReq);

        int postType, selectedPosition = mVpContent.getCurrentItem();
        if (tabsListBean != null && tabsListBean.size() > selectedPosition) {
            CircleDetailTabsListBean item = tabsListBean.get(selectedPosition);
            postType = item.getType();

            LiveEventBusHelper.getInstance()
                .getChannel("circle_message_key")
                .post(postType);
        }
    }

    /**
     * alpha is the collapsed fraction |offset| / total scroll range, snapped to 0 below 0.1 and to
     * 1 above 0.9. For example, with a range of 300 an offset of -150 gives 0.5: content and title
     * row are both at 0.5, and the title stays hidden. An offset of -285 gives 0.95, which snaps
     * to 1.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        try {
            float alpha = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
            int offset = Math.abs(verticalOffset);
            if (alpha > 0.9) {
                alpha = 1;
            } else if (alpha < 0.1) {
                alpha = 0;
            }
            // The header content fades out exactly as the pinned title row fades in.
            mClContent.setAlpha(1 - alpha);
            // Only a fully expanded bar restores the white back icon and the light status bar.
            // Between 0.1 and 0.5 the dark look set earlier stays.
            if (alpha == 0) {
                mRlTopTitle.setAlpha(1);
                mIvBack.setImageResource(R.drawable.icon_white_back);
                mTvTopTitle.setVisibility(View.GONE);
                ivTopCircleIcon.setVisibility(View.GONE);
                setStatusBarMode(false);
            } else {
                mRlTopTitle.setAlpha(alpha);
                // Past half collapse the status bar, back icon and title switch to dark colours.
                // The title and small icon appear only past 0.8.
                if (alpha > 0.5) {
                    setStatusBarMode(true);
                    mIvBack.setImageResource(R.drawable.icon_black_back);
                    mTvTopTitle.setTextColor(getResources().getColor(R.color.color_232323));
                }
                if (alpha > 0.8) {
                    mTvTopTitle.setVisibility(View.VISIBLE);
                    ivTopCircleIcon.setVisibility(View.VISIBLE);
                } else {
                    mTvTopTitle.setVisibility(View.GONE);
                    ivTopCircleIcon.setVisibility(View.GONE);
                }
            }
            updateLineView(alpha);
            // The bar counts as collapsed once the offset reaches the whole scroll range. The
            // boolean is posted on the shared channel only when this differs from the stored tag.
            boolean isVisible = offset >= mAppBarLayout.getTotalScrollRange();
            if ((boolean) mAppBarLayout.getTag() != isVisible) {
                mAppBarLayout.setTag(isVisible);
                LiveEventBusHelper.getInstance()
                    .getChannel("circle_message_key")
                    .post(isVisible);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text size is 12 × (1 − alpha) sp, and the view is hidden at 1 sp or less. For example,
     * alpha 0 gives 12 sp and alpha 0.5 gives 6 sp. After snapping, only alpha 1 hides it, since
     * 0.9 would still give 1.2 sp.
     */
    private void updateLineView(float alpha) {
        float marginTop = (1 - alpha) * 12;
        try {
            if (marginTop > 1) {
                tvUpdateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, marginTop);
                tvUpdateView.setVisibility(View.VISIBLE);
            } else {
                tvUpdateView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSetFitSystemWindow() {
        return false;
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    /**
     * Back saves the view time through updateTeamViewTime. The post button needs login and opens
     * the release-post route with this circle's id and name. The join label needs login and loaded
     * detail data; leaving needs confirmation in a dialog, while joining is sent at once.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            updateTeamViewTime();
        } else if (v.getId() == R.id.cl_join_circle) {
            if (!AppState.ensureLoginPermission()) {
                return;
            }
            // Upload info that is not null means a post upload is still running, so a toast is
            // shown instead of opening another editor.
            if (VideoCache.getInstance().getUploadInfo() != null) {
                ToastUtils.show(getResources().getString(R.string.community_homePostPublishingToast));
            } else {
                ARouter.getInstance().build("/community4/path_release_post")
                    .withString("release_circle_id", groupId)
                    .withString("release_circle_name", mCircleDetailBean.getName())
                    .navigation();
            }
        } else if (v.getId() == R.id.tv_join_circle_status) {
            if (!AppState.ensureLoginPermission()) {
                return;
            }
            if (mCircleDetailBean != null) {
                if (mCircleDetailBean.isIsjoin()) {
                    CommunityDialogs.showOutPutCircleDialog(this, v1 -> getPresenter().joinCircle(false, new JoinCircleReq(groupId)));
                } else {
                    getPresenter().joinCircle(true, new JoinCircleReq(groupId));
                }
            }
        } else if (v.getId() == R.id.cl_ranking_list_layout) {
            toRankIngDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the UMeng share API that onActivityResult forwards to.
        UMShareAPI.get(this).release();
    }

    @Override
    public void showDetailData(CircleDetailBean responseData) {
        tvJoinCircleStatus.setVisibility(View.VISIBLE);
        clJoinCircle.setVisibility(View.VISIBLE);
        this.tabsListBean = responseData.getTabs();
        mCircleDetailBean = responseData;
        initTopInfoData();
        //初始化good信息列表
        initGoodInfoListData();

        // Builds tabs only on the first response, so a refresh keeps the user's current page and
        // fragments.
        if (isNeedUpdateViewPager) {
            initTabAndViewPager();
            isNeedUpdateViewPager = !isNeedUpdateViewPager;
        }
        initRankingHeadList();
    }

    /**
     * Stores the received flag as the membership state and redraws the header, so the label text
     * and selected state follow it.
     */
    @Override
    public void setJoinResult(boolean isSuccess) {
        mCircleDetailBean.setIsjoin(isSuccess);
        initTopInfoData();
    }

    /**
     * Shows the image list in reversed order, so [a, b, c] becomes [c, b, a], in a horizontal list
     * with reverseLayout and stackFromEnd. The layout manager and adapter contents are rebuilt on
     * every response. The list is hidden when there are no images, but the row stays visible.
     */
    private void initRankingHeadList() {
        clRankingListLayout.setVisibility(View.VISIBLE);
        if (mCircleDetailBean != null && mCircleDetailBean.getImgurllist() != null && mCircleDetailBean.getImgurllist().size() > 0) {
            rvHeadRankingList.setVisibility(View.VISIBLE);
            List<String> imgUrlList = mCircleDetailBean.getImgurllist();
            List<String> urlList = new ArrayList<>();
            urlList.clear();
            // reversed copy of the image list
            for (int i = imgUrlList.size(); i > 0; i--) {
                urlList.add(imgUrlList.get(i - 1));
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, true);
            linearLayoutManager.setStackFromEnd(true);
            rvHeadRankingList.setLayoutManager(linearLayoutManager);
            rvHeadRankingList.setAdapter(rankingListHeadAdapter);
            rankingListHeadAdapter.clearItems();
            rankingListHeadAdapter.addItems(urlList);
            rankingListHeadAdapter.notifyDataSetChanged();
        } else {
            rvHeadRankingList.setVisibility(View.GONE);
        }
    }

    private void initTopInfoData() {
        if (mCircleDetailBean != null) {
            ImageLoader3.getInstance().showImageResized(mActivity, mCircleDetailBean.getBackgroundimage(), mIvTopicBgImg, 0, 100);
            // The same circle image loads into the small toolbar icon with 4dp corners and the
            // header icon with 6dp corners.
            ImageLoader3.getInstance().showRoundedCornersImage(mActivity, mCircleDetailBean.getImageurl(), ivTopCircleIcon, 4.0F);
            ImageLoader3.getInstance().showRoundedCornersImage(mActivity, mCircleDetailBean.getImageurl(), ivCircleIcon, 6.0F);
            mGroupImage = mCircleDetailBean.getImageurl();
            mGroupName = mCircleDetailBean.getName();
            tvCircleTitle.setText(mCircleDetailBean.getName());
            tvCircleDesc.setText(mCircleDetailBean.getSummary());
            // Inserts the member count into the localized join-count template.
            tvCircleMemberCount.setText(String.format(mActivity.getResources().getString(R.string.community_circle_join_num), mCircleDetailBean.getMembercount()));
            // The selected state drives the label's styling, and its text switches between the
            // joined and not-joined strings.
            tvJoinCircleStatus.setSelected(mCircleDetailBean.isIsjoin());
            tvJoinCircleStatus.setText(mCircleDetailBean.isIsjoin() ? mActivity.getResources().getString(R.string.community_circle_joined) : mActivity.getResources().getString(R.string.community_circle_not_joined));
            mTvTopTitle.setText(mCircleDetailBean.getName());
        }
    }

    /**
     * Refills the top-post list, or hides it together with its 10dp spacer when the list is null
     * or empty. Nothing changes before any detail data exists.
     */
    private void initGoodInfoListData() {
        if (mCircleDetailBean != null) {
            List<CircleTopListBean> list = mCircleDetailBean.getList();
            if (list != null && list.size() > 0) {
                rvGoodInfoList.setVisibility(View.VISIBLE);
                viewGoodInfo10dpBottom.setVisibility(View.VISIBLE);
                circleTopGoodInfoAdapter.clearItems();
                circleTopGoodInfoAdapter.addItems(list);
                circleTopGoodInfoAdapter.notifyDataSetChanged();
            } else {
                rvGoodInfoList.setVisibility(View.GONE);
                viewGoodInfo10dpBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates one CirclePostFragment per tab in tab order, so a pager index is also a tab index,
     * as requestData relies on. The offscreen limit equals the tab count, keeping every fragment
     * alive.
     */
    private void initTabAndViewPager() {
        if (tabsListBean != null && tabsListBean.size() > 0) {
            List<Fragment> mFragmentList = new ArrayList<>();
            for (int i = 0; i < tabsListBean.size(); i++) {
                mFragmentList.add(CirclePostFragment.newInstance(groupId, tabsListBean.get(i).getType()));
            }

            FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), mFragmentList);
            mVpContent.setOffscreenPageLimit(mFragmentList.size());
            mVpContent.setAdapter(adapter);

            CommonNavigator commonNavigator = new CommonNavigator(mActivity);
            commonNavigator.setAdjustMode(false);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return mFragmentList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                    titleView.setContentView(R.layout.indicator_circle_title);
                    TextView titleText = titleView.findViewById(R.id.tv_title);
                    titleText.setGravity(Gravity.CENTER);
                    // Titles come from tabsListBean by the same index as the fragment list, so
                    // titles and pages stay aligned.
                    titleText.setText(tabsListBean.get(index).getName());
                    titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onDeselected(int index, int totalCount) {
                            // Selected titles use the darker colour and unselected ones the
                            // lighter grey.
                            titleText.setTextColor(CircleDetailActivity.this.getResources().getColor(R.color.color_B4B4B4));
                        }

                        @Override
                        public void onSelected(int index, int totalCount) {
                            titleText.setTextColor(CircleDetailActivity.this.getResources().getColor(R.color.color_323232));
                        }

                        @Override
                        public void onLeave(int leavePercent, int leaveValue, float leaveOffset, boolean isLeftToRight) {
                        }

                        @Override
                        public void onEnter(int enterPercent, int enterValue, float enterOffset, boolean isLeftToRight) {
                        }
                    });
                    // Tapping a title switches pages unless it is already the current page.
                    titleView.setOnClickListener(v -> {
                        if (index != mVpContent.getCurrentItem()) {
                            mVpContent.setCurrentItem(index);
                        }
                    });
                    return titleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // A fixed 16dp × 5dp rounded line: MODE_EXACTLY keeps its width independent of
                    // the title width.
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setColors(mActivity.getResources().getColor(R.color.color_ed2202));
                    indicator.setRoundRadius(ScreenUtils.dpToPxInt(2f));
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(ScreenUtils.dpToPxInt(5f));
                    indicator.setLineWidth(ScreenUtils.dpToPxInt(16f));
                    return indicator;
                }
            });

            mMagicIndicator.setNavigator(commonNavigator);
            // Binding keeps the indicator in step with swipes on the pager.
            ViewPagerHelper.bind(mMagicIndicator, mVpContent);
        }
    }

    @Override
    public void showDetailFail() {
        new Handler().postDelayed(this::finish, 1000);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Runs only when there is a circle id. The image and name stay null until the first detail
     * response, and the route receives them as they are.
     */
    private void toRankIngDetail() {
        if (ObjectUtils.isNotEmpty(groupId)) {
            ARouter.getInstance().build("/community15/path_to_leader_board")
                .withString("circle_id", groupId)
                .withString("circle_image", mGroupImage)
                .withString("circle_name", mGroupName)
                .navigation();
        }
    }

    /**
     * The superclass is not called: a logged-out user is finished at once, while a logged-in user
     * only triggers the view-time request here.
     */
    @Override
    public void onBackPressed() {
        updateTeamViewTime();
    }

    private void updateTeamViewTime() {
        if (!AppState.loggedIn) {
            finish();
        } else {
            // Sends the view-time update for this circle through the presenter; this method itself
            // does not close the screen.
            UpdateTeanViewTimeReq req = new UpdateTeanViewTimeReq(groupId);
            getPresenter().updateTeanViewTime(req);
        }
    }

    /**
     * Posts whether the screen was opened from home, as an UpdateCircleNumVO under the key from
     * registerEvent, then closes.
     */
    @Override
    public void finishActivity() {
        UpdateCircleNumVO circleNumVO = new UpdateCircleNumVO(fromType == FROM_TYPE_HOME);
        EventBusManager.getInstance().post(registerEvent(), circleNumVO);
        finish();
    }
}
