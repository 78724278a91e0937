/*
 * Shows one topic's detail page: a collapsing header with the topic's name, image, description and
 * counts, above two tabbed post lists (hot and latest). initView binds the views and pins the
 * toolbar and top title just below the status bar. initData reads the topic id from the intent and
 * asks the presenter for the detail, and showTopicDetail builds the tabs and fills in the header.
 * As the app bar collapses, the offset listener in initAction fades the header content out and the
 * top bar in, swaps the back icon and shrinks the tab titles. Bus events close the page, reload a
 * newly released post through the presenter, or slide the join button sideways.
 */
package com.renraria.community.mvp.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.PostListBean;
import com.renraria.community.mvp.bean.ReleaseMomentVO;
import com.renraria.community.mvp.bean.TopicButtonVO;
import com.renraria.community.mvp.bean.TopicDetailBean;
import com.renraria.community.mvp.bean.news.ReleaseTopicVO;
import com.renraria.community.mvp.bean.request.PostingDetailReq;
import com.renraria.community.mvp.bean.request.ReleaseVideoReq;
import com.renraria.community.mvp.bean.request.TopicDetailReq;
import com.renraria.community.mvp.presenter.TopicDetailPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.umeng.socialize.UMShareAPI;

import app.launch.AppState;
import app.event.bus.EventBusManager;
import app.image.ImageLoader3;
import community.media.DensityUtils;
import app.util.ObjectUtils;
import app.util.AppUtil;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import app.core.base.util.toast.ToastUtils;
import app.community.adapter.FragmentListPagerAdapter;
import community.media.VideoCache;
import app.community.TopicDetailView;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * @Desc 话题详情
 *
 */
public class TopicDetailActivity extends BaseMvpActivity<TopicDetailPresenter> implements TopicDetailView {

    public RelativeLayout mRlTopTitle;
    public ImageView mIvTopicBgImg;
    public TextView mTvTitle;
    public TextView mTvTopTitle;
    public TextView mTvDescription;
    public TextView mTvJoinDiscussNum;
    public TextView mTvPostNumber;
    /**
     * Made visible in showTopicDetail and slid sideways by TopicButtonVO events in receiveEvent.
     */
    public TextView mTvJoinTopic;
    public ImageView mIvBack;
    public ConstraintLayout mClContent;


    public AppBarLayout mAppBarLayout;
    public MagicIndicator mMagicIndicator;
    public ViewPager mViewPager;
    public View mIndicatorLine;

    /**
     * These values double as tab types: a tab click posts index + TOPIC_TYPE_HOT, so index 0 gives
     * 1 (hot) and index 1 gives 2 (latest), and the fragment order must match.
     */
    public static final int TOPIC_TYPE_HOT = 1;
    public static final int TOPIC_TYPE_LATEST = 2;

    /**
     * Stays null until showTopicDetail runs; receiveEvent checks it before comparing topic ids.
     */
    public TopicDetailBean mTopicDetailBean;

    /**
     * Read from the "topicId" extra that startTarget writes, and passed to both tab fragments.
     */
    public String topicId;

    @Override
    public String registerEvent() {
        return "event_update_user_info";
    }

    @Override
    public void receiveEvent(Object event) {
        super.receiveEvent(event);
        if (event instanceof ReleaseVideoReq) {
            finish();
        } else if (event instanceof ReleaseMomentVO) {
            ReleaseMomentVO releaseMomentBean = (ReleaseMomentVO) event;
            // The refresh runs only when the released moment carries both a topic id and a posting
            // id and its topic matches the loaded one; any such event that arrives before the
            // detail has loaded is ignored.
            if (ObjectUtils.isNotEmpty(releaseMomentBean.getTopicid())
                    && ObjectUtils.isNotEmpty(mTopicDetailBean)
                    && ObjectUtils.isNotEmpty(releaseMomentBean.getPostingid())
                    && releaseMomentBean.getTopicid().equals(mTopicDetailBean.getId())) {
                //发布的动态属于本页加载出来的帖子，需要刷新一次数据
                getPresenter().getPostingDetail(new PostingDetailReq(releaseMomentBean.getPostingid()));
            }
        } else if (event instanceof ReleaseTopicVO) {
            //关闭话题页面
            ReleaseTopicVO topicVO = (ReleaseTopicVO) event;
            if (topicVO.isFinish()) {
                finish();
            }
        } else if (event instanceof TopicButtonVO) {
            //更新话题按钮
            TopicButtonVO topicButtonVO = (TopicButtonVO) event;
            // Scrolling down slides the button from 75dp to the right back to 0, into place;
            // otherwise it slides from 0 out to 75dp. Each animation starts from a fixed value
            // rather than the current offset, so a repeated event replays from that start.
            ObjectAnimator investToMoney;
            if (topicButtonVO.isScrollDown()) {
                investToMoney = ObjectAnimator.ofFloat(mTvJoinTopic, "translationX", AppUtil.dpToPx(mActivity, 75.0F), 0.0F);
            } else {
                investToMoney = ObjectAnimator.ofFloat(mTvJoinTopic, "translationX", 0.0F, AppUtil.dpToPx(mActivity, 75.0F));
            }
            investToMoney.setDuration(500);
            investToMoney.start();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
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
     * 加载TAB和ViewPager
     */
    private void initTabAndViewPager() {
        // The order of this list fixes the tab index, the title order and the type each tab posts.
        List<Fragment> fragmentList = new ArrayList<>();
        //热门
        fragmentList.add(TopicPostFragment.newInstance(topicId, TOPIC_TYPE_HOT));
        //最新
        fragmentList.add(TopicPostFragment.newInstance(topicId, TOPIC_TYPE_LATEST));

        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);
        // A limit equal to the page count (2) keeps both fragments alive while the other tab is
        // shown.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(pagerAdapter);
        String[] titles = {getResources().getString(R.string.community_topic_hot), getResources().getString(R.string.community_topic_latest)};

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.indicator_main_title);
                TextView titleView = commonPagerTitleView.findViewById(R.id.tv_title);
                titleView.setGravity(Gravity.CENTER);
                titleView.setText(titles[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int position, int totalCount) {
                        // Remembers the last deselected title so updateTopTitleTextSize can resize
                        // it; with two tabs this is always the unselected one.
                        mTitleView = titleView;
                        titleView.setTextColor(getResources().getColor(R.color.color_969696));
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        titleView.setPadding(0, 0, 0, 0);
                        // The text size follows mIsFloating: 14 when the header is collapsed,
                        // otherwise 16 when unselected and 20 when selected.
                        titleView.setTextSize(mIsFloating ? 14 : 16);
                    }

                    @Override
                    public void onLeave(int position, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int position, int totalCount) {
                        mSelectedTitleView = titleView;
                        titleView.setTextColor(getResources().getColor(R.color.color_232323));
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // The 7px bottom padding appears only on the selected title while the
                        // header is expanded.
                        titleView.setPadding(0, 0, 0, mIsFloating ? 0 : 7);
                        titleView.setTextSize(mIsFloating ? 14 : 20);
                    }

                    @Override
                    public void onEnter(int position, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                commonPagerTitleView.setOnClickListener(view -> {
                    // A tap on the tab already shown does nothing; otherwise the page switches and
                    // the tab type is posted, e.g. index 1 posts 2.
                    if (index != mViewPager.getCurrentItem()) {
                        mViewPager.setCurrentItem(index);
                        EventBusManager.getInstance().post("event_refresh_topic_data", index + TOPIC_TYPE_HOT);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means the navigator draws no indicator of its own under the
                // titles.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding lets swipes on the pager drive the title selection, and with it the listener
        // callbacks above.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * The extra key must stay equal to the one initData reads.
     */
    public static void startTarget(Context context, String id) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", id);
        context.startActivity(intent);
    }


    /**
     * mTitleView and mSelectedTitleView are set by the title listener; mIsFloating is true only
     * while the header is fully collapsed.
     */
    public TextView mTitleView;
    public TextView mSelectedTitleView;
    public boolean mIsFloating;

    /**
     * An alpha of 1 means fully collapsed: the indicator line is shown and both titles drop to 14.
     * Any lower alpha hides the line and restores 16 and 20. Because alpha snaps to 1 above 0.9,
     * the switch happens near full collapse.
     */
    private void updateTopTitleTextSize(float alpha) {
        mIsFloating = alpha >= 1f;
        mIndicatorLine.setVisibility(mIsFloating ? View.VISIBLE : View.GONE);
        float normal = mIsFloating ? 14 : 16;
        float selected = mIsFloating ? 14 : 20;
        if (mTitleView != null) {
            mTitleView.setTextSize(normal);
        }
        if (mSelectedTitleView != null) {
            mSelectedTitleView.setTextSize(selected);
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void initAction() {
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            try {
                // Alpha is the collapsed fraction: an offset of -300 with a scroll range of 400
                // gives 0.75, which falls between the two snap thresholds and is kept as is.
                float alpha = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                if (alpha > 0.9) {
                    alpha = 1f;
                } else if (alpha < 0.1) {
                    alpha = 0f;
                }

                // The header content fades out as the top bar fades in, so the two never show at
                // full strength together.
                mClContent.setAlpha(1 - alpha);

                // When fully expanded, the top bar stays opaque with the title hidden and a white
                // back icon drawn over the topic image.
                if (alpha == 0) {
                    mRlTopTitle.setAlpha(1f);
                    mIvBack.setImageResource(R.drawable.icon_white_back);
                    mTvTopTitle.setVisibility(View.GONE);
                } else {
                    mRlTopTitle.setAlpha(alpha);
                    // Above 0.5 the icon turns black; it returns to white only once alpha snaps to
                    // 0. At 0.75 the bar is 75% opaque with a black icon and a hidden title, and
                    // at 0.85 the title appears.
                    if (alpha > 0.5) {
                        mIvBack.setImageResource(R.drawable.icon_black_back);
                        mTvTopTitle.setTextColor(getResources().getColor(R.color.color_232323));
                    }
                    if (alpha > 0.8) {
                        mTvTopTitle.setVisibility(View.VISIBLE);
                    } else {
                        mTvTopTitle.setVisibility(View.GONE);
                    }
                }
                updateTopTitleTextSize(alpha);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // throttleFirst ignores taps within 800 ms of an accepted one, so a quick double tap calls
        // finish once.
        RxView.clicks(mIvBack).
                throttleFirst(800, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(unit -> finish());

        mTvJoinTopic.setOnClickListener(view -> {
            // Users who are not logged in stop here; the check decides what they see.
            if (!AppState.ensureLoginPermission()) {
                return;
            }

            // While an upload is still pending, a toast is shown instead of opening a second
            // publish screen.
            if (VideoCache.getInstance().getUploadInfo() != null) {
                ToastUtils.show(getResources().getString(R.string.community_homePostPublishingToast));
            } else {
                //跳转到发布入口
                ARouter.getInstance().build("/community4/path_release_post")
                        .withString("release_topic_id", mTopicDetailBean.getId()).navigation();
            }
        });
    }

    @Override
    public void initData() {
        topicId = getIntent().getStringExtra("topicId");
        // The request's answer is expected to arrive in showTopicDetail, which builds the page.
        getPresenter().getTopicDetail(new TopicDetailReq(topicId));
    }

    @Override
    public void initView() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        //改变TOOLBAR的高度
        int totalHeight = DensityUtils.dpToPxInt(45) + statusBarHeight;
        CollapsingToolbarLayout.LayoutParams params =
                new CollapsingToolbarLayout.LayoutParams(totalHeight - statusBarHeight, totalHeight - statusBarHeight);
        params.topMargin = statusBarHeight;
        // Pin mode keeps the view fixed while the app bar collapses under it.
        params.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);

        CollapsingToolbarLayout.LayoutParams topTitleLayoutParams =
                new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight - statusBarHeight);
        topTitleLayoutParams.topMargin = statusBarHeight;
        topTitleLayoutParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);

        mRlTopTitle = findViewById(R.id.rl_topTitle);
        mIvTopicBgImg = findViewById(R.id.iv_topicBgImg);
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.iv_back);
        mTvTopTitle = findViewById(R.id.tv_topTitle);
        mRlTopTitle.setLayoutParams(topTitleLayoutParams);

        mTvDescription = findViewById(R.id.tv_description);
        mTvJoinDiscussNum = findViewById(R.id.tv_joinDiscussNum);
        mTvPostNumber = findViewById(R.id.tv_postNumber);
        mClContent = findViewById(R.id.cl_content);

        Toolbar toolbar = findViewById(R.id.toolbar);

        // The toolbar becomes a 45dp square, sized and placed like the top title row.
        toolbar.setLayoutParams(params);

        mAppBarLayout = findViewById(R.id.appbar);
        mMagicIndicator = findViewById(R.id.magic_indicator);
        mIndicatorLine = findViewById(R.id.indicator_line);
        mViewPager = findViewById(R.id.view_pager);
        mTvJoinTopic = findViewById(R.id.tv_join_topic);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTopicDetail(TopicDetailBean topicDetailBean) {
        //加载TAB和ViewPager
        initTabAndViewPager();

        mTopicDetailBean = topicDetailBean;
        mTvTopTitle.setText(topicDetailBean.getName());
        mTvTitle.setText(topicDetailBean.getName());
        ImageLoader3.getInstance().downloadImage(mActivity, topicDetailBean.getImgurl(), mIvTopicBgImg);
        mTvDescription.setText(topicDetailBean.getDescription());
        // The counts are joined to localized suffix strings, hence the lint suppression.
        mTvJoinDiscussNum.setText(topicDetailBean.getJoindiscussnum() + getResources().getString(R.string.community_topic_discuss_user));
        mTvPostNumber.setText(topicDetailBean.getPostingcount() + getResources().getString(R.string.community_topic_post_count));
        mTvJoinTopic.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPostingDetail(PostListBean post) {
        // The tab fragments take it from their event channel.
        EventBusManager.getInstance().post("event_refresh_topic_data", post);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets share flows started here finish their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share API's hold on this activity after the base teardown.
        UMShareAPI.get(this).release();
    }
}
