/*
 * Hosts a circle's leaderboard page: a collapsing header with the circle image and name, the
 * user's contribution summary, and a two-page pager holding the ranking fragment and the
 * access-rules fragment, both built by ARouter route with the circle id. initData fills the header
 * from UserSession and asks LeaderBoardPresenter for the user's contribution info, which returns
 * through setContributionInfo to update the avatar, summary text and cached totals. Pull to
 * refresh and the "login_succeed" event both run requestData, which reloads that info and posts on
 * "circle_message_key" so the ranking fragment reloads as well. onOffsetChanged fades the title
 * bar in as the header collapses.
 */
package com.renraria.community.mvp.ui.circle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseRefreshActivity;
import com.renraria.base_component.widgets.vp.NoScrollViewPager;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.ContributionInfoVO;
import com.renraria.community.mvp.bean.request.ContributionInfoReq;
import com.renraria.community.mvp.presenter.circle.LeaderBoardPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.session.UserSession;
import app.launch.AppState;
import app.event.bus.LiveEventBusHelper;
import app.image.ImageLoader3;
import app.util.ObjectUtils;
import app.community.adapter.FragmentListPagerAdapter;
import app.community.view.circle.ContributionInfoView;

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

/*
 * 类 名：LeaderBoardActivity
 * 功 能：论坛贡献值排行榜页面
 */
@Route(path = "/community15/path_to_leader_board")
public class LeaderBoardActivity extends BaseRefreshActivity<LeaderBoardPresenter> implements ContributionInfoView,
    AppBarLayout.OnOffsetChangedListener, View.OnClickListener {
  public AppBarLayout mAppBarLayout;  // 顶部栏
  public ImageView mIvAvatar;  // 我的头像
  public MagicIndicator mMagicIndicator;  // tab
  public NoScrollViewPager mViewPager;  // 滑动ViewPage
  public ConstraintLayout mClTitle;  // 标题栏布局
  public ImageView mIvBack;  // 返回键
  public ImageView mIvCircleImage;  // 社交圈图片
  public TextView mTvCircleName;  // 社交圈的名字
  public TextView mTvReceiveRecords;  // 领取记录
  public TextView mTvContributionAndRanking;  // 贡献值和排行信息
  /**
   * Seeded from UserSession in initData, then replaced by the id in each contribution response; a
   * non-empty value sends avatar taps to the home page, otherwise to login.
   */
  public String mCurrentUserId;  // 用户id
  /**
   * Stays 0 until the first response arrives; both totals are forwarded to the receive-records
   * page.
   */
  public int mUserTotalNum;  // 用户总贡献值
  public int mUserWeekNum;  // 用户周贡献值

  /**
   * This and the next two fields are filled by the ARouter injector; initContentView already reads
   * mCircleId and mCircleName to build the pages.
   */
  @Autowired(name = "circle_id")
  public String mCircleId;  // 社交圈社交标识

  @Autowired(name = "circle_image")
  public String mCircleImage;  // 社交圈图片

  @Autowired(name = "circle_name")
  public String mCircleName;  // 社交圈的名字

  @Override public int getRefreshContentResource() {
    return R.layout.activity_leader_board;
  }

  @Override public boolean isSetFitSystemWindow() {
    return false;
  }

  @Override public boolean isShowTitleBar() {
    return false;
  }

  @Override public void initContentView() {
    // Starts in the mode used by the expanded, transparent title bar with white icons;
    // onOffsetChanged switches it as the header collapses.
    setStatusBarMode(false);
    mAppBarLayout = findViewById(R.id.app_bar_layout);
    mIvAvatar = findViewById(R.id.iv_avatar);
    mMagicIndicator = findViewById(R.id.magic_indicator);
    mClTitle = findViewById(R.id.cl_title);
    mIvBack = findViewById(R.id.iv_back);
    mIvCircleImage = findViewById(R.id.iv_circle_image);
    mTvCircleName = findViewById(R.id.tv_circle_name);
    mTvReceiveRecords = findViewById(R.id.tv_receive_records);
    mTvContributionAndRanking = findViewById(R.id.tv_contribution_and_ranking);
    mViewPager = findViewById(R.id.ranking_view_pager);

    // 初始化排行榜的Tab和View
    initTabAndViewPager();
  }

  @Override public void initData() {
    mTvCircleName.setText(mCircleName);
    ImageLoader3.getInstance()
        .showBorderedImage(mActivity, mCircleImage, mIvCircleImage, 1.0F, R.color.color_e6e6e6, 4.0F);
    // 获取用户头像
    String imageUrl = UserSession.getCurrentImage();
    mCurrentUserId = UserSession.getCurrentUid();
    // With no cached avatar URL the user is treated as signed out: default avatar and the
    // not-logged-in text, both of which the contribution response can overwrite.
    if (ObjectUtils.isEmpty4(imageUrl)) {
      // 加载默认头像
      ImageLoader3.getInstance().showResImageResized(mActivity, R.drawable.icon_default_avatar, mIvAvatar, 2, -1);
      // 未登录
      mTvContributionAndRanking.setText(getResources().getString(R.string.circle_ranking_un_login));
    } else {
      ImageLoader3.getInstance().showRoundImage(mActivity, imageUrl, mIvAvatar, 2.0F, -1);
    }
    // 请求用户贡献值信息
    getPresenter().getContributionInfo(new ContributionInfoReq(mCircleId));
  }

  private void initTabAndViewPager() {
    // TabView文字资源
    String[] tabTitles = new String[] {
        getResources().getString(R.string.circle_ranking_tab),
        getResources().getString(R.string.circle_access_rule_tab),
    };
    // This list's order must match tabTitles, because getTitleView labels tab index i with
    // tabTitles[i].
    List<Fragment> fragmentList = new ArrayList<>();
    // Built through its route with "circle_id" as an argument, which the fragment's injector reads
    // back into its mCircleId.
    Fragment leaderBoardFragment = (Fragment) ARouter.getInstance()
        .build("/community16/path_to_ranking_list")
        .withString("circle_id", mCircleId)
        .navigation();
    Fragment accessRulesFragment =
        (Fragment) ARouter.getInstance()
            .build("/community17/path_to_access_rules")
            .withString("circle_id", mCircleId)
            .withString("circle_name", mCircleName)
            .navigation();
    fragmentList.add(leaderBoardFragment);
    fragmentList.add(accessRulesFragment);
    // Fragment的适配器
    FragmentListPagerAdapter fragmentListPagerAdapter =
        new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);
    // A limit equal to the page count keeps both fragments alive while the other page is shown, so
    // switching tabs does not recreate them.
    mViewPager.setOffscreenPageLimit(fragmentList.size());
    // 适配器
    mViewPager.setAdapter(fragmentListPagerAdapter);
    // 添加Tab适配器
    CommonNavigator commonNavigator = new CommonNavigator(mActivity);
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override public int getCount() {
        return fragmentList.size();
      }

      // Each title view captures its own index; a tap compares it with the current page and
      // switches without animation.
      @Override public IPagerTitleView getTitleView(final Context context, final int index) {
        // 初始化自定义的TabView
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.indicator_leader_board);
        TextView titleContentTextView = titleView.findViewById(R.id.tv_title);
        titleContentTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        titleContentTextView.setText(tabTitles[index]);
        // 自定义Tab文字颜色
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

          @Override
          public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
          }

          // Deselecting clears the selected state and restores the normal typeface; onSelected
          // sets both back to selected and bold.
          @Override public void onDeselected(int index, int totalCount) {
            titleContentTextView.setSelected(false);  // 非选中状态
            titleContentTextView.setTypeface(Typeface.DEFAULT);  // 普通字体
          }

          @Override public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
          }

          @Override public void onSelected(int index, int totalCount) {
            titleContentTextView.setSelected(true);  // 选中状态
            titleContentTextView.setTypeface(Typeface.DEFAULT_BOLD);  // 加粗字体
          }
        });
        // 点击事件
        titleView.setOnClickListener(view -> {
          // 点击非当前页时切换，不使用动画
          if (index != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(index, false);
          }
        });
        return titleView;
      }

      @Override public IPagerIndicator getIndicator(Context context) {
        // Returning null means no indicator is drawn under the titles.
        return null;
      }
    });
    // The bind call that follows keeps the titles in step with the pager's scrolls and page
    // changes.
    mMagicIndicator.setNavigator(commonNavigator);
    // Tab和ViewPager的绑定
    ViewPagerHelper.bind(mMagicIndicator, mViewPager);
  }

  @Override public void initAction() {
    // Removing first keeps this listener registered only once even if initAction runs again.
    mAppBarLayout.removeOnOffsetChangedListener(this);
    mAppBarLayout.addOnOffsetChangedListener(this);
    handleClick(mIvBack);
    handleClick(mIvAvatar);
    handleClick(mTvReceiveRecords);
    handleClick(mTvContributionAndRanking);
  }

  /**
   * Same throttle as the fragment: only the first click in any 800 ms window reaches onClick.
   */
  @SuppressLint("CheckResult") private void handleClick(View view) {
    // 点击事件
    RxView.clicks(view)
        .throttleFirst(800L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(unit -> onClick(view));
  }

  /**
   * The posted payload is an empty string; the ranking fragment ignores it and reloads its current
   * tab.
   */
  private void requestData() {
    // 获取社交圈用户贡献值信息
    getPresenter().getContributionInfo(new ContributionInfoReq(mCircleId));
    // 通知排行榜页面刷新
    LiveEventBusHelper.getInstance().getChannel("circle_message_key").post("");
  }

  @Override public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    // i runs from 0 when expanded to minus the total scroll range when collapsed, so absOffset is
    // the collapsed fraction from 0 to 1.
    float absOffset = (float) (Math.abs(i) / (float) appBarLayout.getTotalScrollRange());
    float alpha;
    // Snaps the ends: above 0.9 counts as collapsed and below 0.1 as expanded. With a 400 px
    // range, i = -20 gives 0.05 and alpha 0, and i = -380 gives 0.95 and alpha 1.
    if (absOffset > 0.9) {
      alpha = 1;
    } else if (absOffset < 0.1) {
      alpha = 0;
    } else {
      alpha = absOffset;
    }
    // Expanded state: fully opaque view but transparent background, white back icon and texts, and
    // the status bar mode of the expanded header.
    if (alpha == 0) {
      mClTitle.setAlpha(1);
      mClTitle.setBackgroundColor(0);  // 未滚动时标题栏背景透明
      mIvBack.setImageResource(R.drawable.icon_white_back);  // 返回键设置为白色
      mTvCircleName.setTextColor(getResources().getColor(R.color.white));  // 社交圈名字设置为白色
      mTvReceiveRecords.setTextColor(getResources().getColor(R.color.white));  // 领取记录设置为白色
      setStatusBarMode(false);
    } else {
      // 设置标题栏的透明度
      mClTitle.setAlpha(alpha);
      mClTitle.setBackgroundColor(0);

      // Past halfway the bar gets a white background, dark icon and texts, and the other status
      // bar mode; i = -300 on a 400 px range gives 0.75 and lands here, while i = -160 gives 0.4
      // and only fades the bar.
      if (alpha > 0.5) {
        setStatusBarMode(true);
        mClTitle.setBackgroundColor(Color.WHITE);
        mIvBack.setImageResource(R.drawable.icon_black_back);
        mTvCircleName.setTextColor(getResources().getColor(R.color.color_232323));
        mTvReceiveRecords.setTextColor(getResources().getColor(R.color.color_232323));
      }
    }
  }

  @Override public void onLoadMoreListener(RefreshLayout refreshLayout) {

  }

  /**
   * Pull to refresh reloads both the header info and the ranking fragment.
   */
  @Override public void onRefreshListener(RefreshLayout refreshLayout) {
    requestData();
  }

  @Override public void onClick(View view) {
    int id = view.getId();
    // Forwards the cached totals, which are still 0 if no contribution response has arrived.
    if (R.id.tv_receive_records == id) {
      // 跳转到领取记录页面
      ARouter.getInstance()
          .build("/community18/path_to_access_record")
          .withString("circle_id", mCircleId)
          .withInt("contribution_total_value", mUserTotalNum)
          .withInt("contribution_week_value", mUserWeekNum)
          .navigation();
    } else if (R.id.iv_avatar == id || R.id.tv_contribution_and_ranking == id) {
      // A user id from the session or the last response opens the user's home page; without one,
      // the login flow starts instead.
      if (ObjectUtils.isNotEmpty(mCurrentUserId)) {
        // 有用户ID就去个人信息页面
        ARouter.getInstance().build("/community2/path_personal_home_page").withString("uid", mCurrentUserId).navigation();
      } else {
        // 否则跳转到登录页面
        AppState.startLogin(false);
      }
    } else if (R.id.iv_back == id) {
      finish();
    }
  }

  /**
   * After a successful login receiveEvent reloads, which also triggers the ranking fragment's
   * refresh.
   */
  @Override public String registerEvent() {
    return "login_succeed";
  }

  @Override public void receiveEvent(Object object) {
    // 请求数据
    requestData();
  }

  /**
   * The id and both totals are stored for every status, but the avatar and summary text change
   * only for statuses 1, 2 and 3; any other status leaves them as they were.
   */
  @Override public void setContributionInfo(ContributionInfoVO contributionInfoVO) {
    // 获取状态码
    int status = contributionInfoVO.getStatus();
    // 获取用户id
    mCurrentUserId = contributionInfoVO.getUserid();
    // 获取用户头像
    String imageUrl = contributionInfoVO.getUserimageurl();
    // 获取用户总贡献值
    mUserTotalNum = contributionInfoVO.getUsertotalnum();
    // 获取用户周贡献值
    mUserWeekNum = contributionInfoVO.getUserweeknum();
    // Status 1 shows the default avatar and not-logged-in text, the same as initData's signed-out
    // branch.
    if (status == 1) {
      // 加载默认头像
      ImageLoader3.getInstance().showResImageResized(mActivity, R.drawable.icon_default_avatar, mIvAvatar, 2, -1);
      // 未登录
      mTvContributionAndRanking.setText(getResources().getString(R.string.circle_ranking_un_login));
    } else if (status == 2) {
      // 显示用户头像
      ImageLoader3.getInstance().showRoundImage(mActivity, imageUrl, mIvAvatar, 2.0F, -1);
      // 未加入
      mTvContributionAndRanking.setText(getResources().getString(R.string.circle_ranking_un_joined));
    } else if (status == 3) {
      // 显示用户头像
      ImageLoader3.getInstance().showRoundImage(mActivity, imageUrl, mIvAvatar, 2.0F, -1);
      // 获取用户周榜排名
      int userWeekRank = contributionInfoVO.getUserweekrank();
      // 获取社交圈成员数
      int userTeamRank = contributionInfoVO.getTeammembernum();
      // A week rank of 0 is replaced by the member count, so a rank of 0 in a circle of 58 members
      // displays as rank 58.
      if (0 == userWeekRank) {
        // 如果本周暂无贡献值，则显示社区排名最后
        userWeekRank = userTeamRank;
      }
      // The joined-info string is formatted with the total contribution first and the week rank
      // second.
      mTvContributionAndRanking.setText(getResources().getString(R.string.circle_ranking_joined_info, mUserTotalNum,
          userWeekRank));
    }
  }
}
