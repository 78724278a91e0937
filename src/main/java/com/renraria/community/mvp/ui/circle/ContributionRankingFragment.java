/*
 * Shows a circle's contribution leaderboard as a list whose header holds a week/total tab switch,
 * a top-three podium and an empty-state layout. Data flows one way: requestData sends the circle
 * id and mCurrentType to ContributionRankingPresenter, which calls back the view methods to fill
 * the podium, replace the list rows or show the empty state. The podium setters share the rank-id
 * fields with the avatar click handlers, and each setter resets the ranks below it, so they must
 * be called champion first. Taps on tabs, avatars and list rows all end in onClick or
 * startPersonalHomePage, which opens a user's home page by id.
 */
package com.renraria.community.mvp.ui.circle;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.ContributionRankingVO;
import com.renraria.community.mvp.bean.request.ContributionRankingReq;
import com.renraria.community.mvp.presenter.circle.ContributionRankingPresenter;
import com.renraria.community.widgets.IRecyclerView;
import com.jakewharton.rxbinding3.view.RxView;

import app.image.ImageLoader3;
import app.util.ImageUtils;
import app.util.ObjectUtils;
import app.util.ResourceUtil;
import app.community.adapter.ContributionRankingAdapter;
import app.community.view.circle.ContributionRankingView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/*
 * 类 名：ContributionRankingFragment
 * 功 能：社交圈贡献值排行榜
 */
@Route(path = "/community16/path_to_ranking_list")
public class ContributionRankingFragment extends BaseMvpFragment<ContributionRankingPresenter> implements ContributionRankingView,
    View.OnClickListener {
  /**
   * Sent as the ranking type in ContributionRankingReq; mCurrentType holds this value whenever the
   * week tab is selected.
   */
  public static final int TAB_TYPE_WEEK = 1;  // 本周贡献值排行
  /**
   * Ranking type sent while the total tab is selected.
   */
  public static final int TAB_TYPE_TOTAL = 2;  // 总贡献值排行
  public TextView mTvWeekTab;  // 本周贡献值排行tab
  public TextView mTvTotalTab;  // 总贡献值排行tab
  public ImageView mIvChampionAvatar;  // 冠军用户头像
  public ImageView mIvSecondPlaceAvatar;  // 亚军用户头像
  public ImageView mIvThirdPlaceAvatar;  // 第三名用户头像
  public TextView mTvChampionUserName;  // 冠军用户昵称
  public TextView mTvChampionValue;  // 冠军贡献值
  public TextView mTvSecondPlaceUserName;  // 亚军用户昵称
  public TextView mTvSecondPlaceValue;  // 亚军贡献值
  public TextView mTvThirdPlaceUserName;  // 第三名用户昵称
  public TextView mTvThirdPlaceValue;  // 第三名贡献值
  public ContributionRankingAdapter mAdapter;  // 社交圈贡献值排行榜适配器
  public ConstraintLayout mClEmptyLayout;  // 排行榜列表empty页面
  /**
   * Set by setChampionContributionInfo and cleared to null by showEmptyRankingListView; read when
   * the champion avatar is tapped, where null makes the tap do nothing.
   */
  public String mChampionId;  // 冠军userId
  /**
   * Written by setSecondPlaceContributionInfo and cleared by the champion setter and the empty
   * view, so it holds an id only after a fresh second-place result.
   */
  public String mSecondPlaceId;  // 亚军userId
  /**
   * Cleared by the champion setter, the second-place setter and the empty view; only
   * setThirdPlaceContributionInfo fills it.
   */
  public String mThirdPlaceId;  // 第三名userId
  /**
   * Starts on the week ranking to match the tab selected in initView; only onClick changes it.
   */
  public int mCurrentType = TAB_TYPE_WEEK;  // 排行榜当前类型
  @Autowired(name = "circle_id")
  public String mCircleId;  // 社交圈社交标识

  /**
   * This fires on "circle_message_key", which LeaderBoardActivity posts to on refresh and after
   * login. It reloads the current tab with showLoading false.
   */
  @Override public void receiveEvent(Object object) {
    requestData(false);
  }

  @Override public int getLayoutId() {
    return R.layout.frament_ranking;
  }

  @Override public void initData() {
    // First load, without a loading indicator; mCurrentType is still the week value here.
    requestData(false);
  }

  @SuppressLint("InflateParams") @Override public void initView(View view) {
    IRecyclerView rankingListView = view.findViewById(R.id.rv_ranking_list);
    // Inflated with no parent because IRecyclerView adopts it as a header view, so the tabs,
    // podium and empty layout scroll together with the rows.
    View headerView =
        LayoutInflater.from(mActivity).inflate(R.layout.include_contribution_ranking_header_layout, null);
    // The empty-state layout lives inside the header, so it appears below the tabs and podium
    // instead of replacing them.
    mClEmptyLayout = headerView.findViewById(R.id.cl_empty_layout);
    mTvWeekTab = headerView.findViewById(R.id.tv_week_tab);
    mTvTotalTab = headerView.findViewById(R.id.tv_total_tab);

    // 默认选中周榜的tab
    mTvWeekTab.setSelected(true);

    // 获取控件
    mIvChampionAvatar = headerView.findViewById(R.id.iv_champion_avatar);
    mIvSecondPlaceAvatar = headerView.findViewById(R.id.iv_second_place_avatar);
    mIvThirdPlaceAvatar = headerView.findViewById(R.id.iv_third_place_avatar);
    mTvChampionUserName = headerView.findViewById(R.id.tv_champion_user_name);
    mTvChampionValue = headerView.findViewById(R.id.tv_champion_value);
    mTvSecondPlaceUserName = headerView.findViewById(R.id.tv_second_place_user_name);
    mTvSecondPlaceValue = headerView.findViewById(R.id.tv_second_place_value);
    mTvThirdPlaceUserName = headerView.findViewById(R.id.tv_third_place_user_name);
    mTvThirdPlaceValue = headerView.findViewById(R.id.tv_third_place_value);

    // 获取冠亚季军
    TextView tvChampionRanking = headerView.findViewById(R.id.iv_champion_ranking);
    TextView tvSecondRanking = headerView.findViewById(R.id.iv_second_place_ranking);
    TextView tvThirdRanking = headerView.findViewById(R.id.iv_third_place_ranking);

    // 设置字体样式
    Typeface semiBoldFont = ImageUtils.loadSemiBoldFont(mActivity);
    tvChampionRanking.setTypeface(semiBoldFont);
    mTvChampionValue.setTypeface(semiBoldFont);
    tvSecondRanking.setTypeface(semiBoldFont);
    mTvSecondPlaceValue.setTypeface(semiBoldFont);
    tvThirdRanking.setTypeface(semiBoldFont);
    mTvThirdPlaceValue.setTypeface(semiBoldFont);

    // 添加头部布局View
    rankingListView.addHeaderView(headerView);

    // The adapter supplies the rows below the podium; setContributionRankingList replaces its
    // items wholesale.
    mAdapter = new ContributionRankingAdapter(mActivity);
    rankingListView.setLayoutManager(new LinearLayoutManager(mActivity));
    rankingListView.setIAdapter(mAdapter);
  }

  @Override public void initAction() {
    // Tabs and podium avatars go through the throttled handler rather than a plain click listener,
    // so a fast double tap yields one onClick.
    handleClick(mTvWeekTab);
    handleClick(mTvTotalTab);
    handleClick(mIvChampionAvatar);
    handleClick(mIvSecondPlaceAvatar);
    handleClick(mIvThirdPlaceAvatar);
    // Rows react only to taps on their avatar or nickname; other child views are ignored, and a
    // row with an empty user id opens nothing.
    mAdapter.setOnItemChildClickListener((view, holder, position, item) -> {
      int id = view.getId();
      if (R.id.iv_avatar == id || R.id.tv_user_name == id) {
        String userId = item.getUserid();
        if (ObjectUtils.isNotEmpty(userId)) {
          startPersonalHomePage(userId);
        }
      }
    });
  }

  /**
   * throttleFirst passes the first click and drops any others within 800 ms: taps at 0, 300 and
   * 900 ms reach onClick at 0 and 900 ms only.
   */
  @SuppressLint("CheckResult") private void handleClick(View view) {
    // 点击事件
    RxView.clicks(view)
        .throttleFirst(800L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(unit -> onClick(view));
  }

  /**
   * showLoading is passed to the presenter unchanged. It is false on first load and on events, and
   * true on tab switches. mCurrentType is read at call time, so set it before calling.
   */
  private void requestData(boolean showLoading) {
    getPresenter().getContributionRankingList(showLoading, new ContributionRankingReq(mCircleId, mCurrentType));
  }

  @Override public void onClick(View view) {
    int id = view.getId();
    if (R.id.tv_week_tab == id) {
      // The guard makes a tap on the already active tab a no-op, so it neither restyles nor
      // re-requests.
      if (!mTvWeekTab.isSelected()) {
        // 选中周榜的tab，同时取消总榜的tab
        mTvWeekTab.setBackground(getResources().getDrawable(R.drawable.shape_0157c3_17dp_bg));
        mTvWeekTab.setSelected(true);
        mTvTotalTab.setSelected(false);
        // Only the active tab keeps the rounded background, so the two tabs never both look
        // selected.
        mTvTotalTab.setBackground(null);
        mCurrentType = TAB_TYPE_WEEK;
        requestData(true);
      }
    } else if (R.id.tv_total_tab == id) {
      if (!mTvTotalTab.isSelected()) {
        mTvTotalTab.setBackground(getResources().getDrawable(R.drawable.shape_0157c3_17dp_bg));
        mTvTotalTab.setSelected(true);
        mTvWeekTab.setSelected(false);
        mTvWeekTab.setBackground(null);
        mCurrentType = TAB_TYPE_TOTAL;
        requestData(true);
      }
    } else if (R.id.iv_champion_avatar == id) {
      // Podium ids are null when fewer than three users rank or after the empty view;
      // startPersonalHomePage then does nothing.
      startPersonalHomePage(mChampionId);
    } else if (R.id.iv_second_place_avatar == id) {
      startPersonalHomePage(mSecondPlaceId);
    } else if (R.id.iv_third_place_avatar == id) {
      startPersonalHomePage(mThirdPlaceId);
    }
  }

  /**
   * Opens the personal home page route with the id as "uid"; null or empty ids are dropped here,
   * which every caller relies on.
   */
  private void startPersonalHomePage(String uid) {
    if (ObjectUtils.isNotEmpty(uid)) {
      ARouter.getInstance().build("/community2/path_personal_home_page").withString("uid", uid).navigation();
    }
  }

  /**
   * Hides the empty state and resets second and third place to the default avatar, placeholder
   * value, blank name and null id. If only one user ranks, those lower slots stay in this reset
   * state.
   */
  @Override public void setChampionContributionInfo(ContributionRankingVO contributionRankingVO) {
    mClEmptyLayout.setVisibility(View.GONE);
    // 获取用户头像
    String imageUrl = contributionRankingVO.getImageurl();
    ImageLoader3.getInstance().displayImage(mActivity, imageUrl, mIvChampionAvatar);
    ImageLoader3.getInstance().showResImage(mActivity, R.drawable.icon_default_avatar, mIvSecondPlaceAvatar);
    ImageLoader3.getInstance().showResImage(mActivity, R.drawable.icon_default_avatar, mIvThirdPlaceAvatar);
    // 获取用户userId并保存
    mChampionId = contributionRankingVO.getUserid();
    // 显示用户昵称
    mTvChampionUserName.setText(contributionRankingVO.getNickname());
    // 显示用户贡献值
    mTvChampionValue.setText(String.valueOf(contributionRankingVO.getTotalnum()));
    // 其余名次显示空贡献值
    mTvSecondPlaceValue.setText(ResourceUtil.getStringById(R.string.circle_null_contribution_value));
    mTvThirdPlaceValue.setText(ResourceUtil.getStringById(R.string.circle_null_contribution_value));
    // 清空昵称信息
    mTvSecondPlaceUserName.setText(null);
    mTvThirdPlaceUserName.setText(null);
    mSecondPlaceId = null;
    mThirdPlaceId = null;
  }

  /**
   * Fills second place and resets only third place, so it must follow the champion call, which
   * would otherwise wipe it. Unlike the champion setter it leaves the empty layout untouched.
   */
  @Override public void setSecondPlaceContributionInfo(ContributionRankingVO contributionRankingVO) {
    // 获取用户头像
    String imageUrl = contributionRankingVO.getImageurl();
    ImageLoader3.getInstance().displayImage(mActivity, imageUrl, mIvSecondPlaceAvatar);
    ImageLoader3.getInstance().showResImage(mActivity, R.drawable.icon_default_avatar, mIvThirdPlaceAvatar);
    // 获取用户userId并保存
    mSecondPlaceId = contributionRankingVO.getUserid();
    // 显示用户昵称
    mTvSecondPlaceUserName.setText(contributionRankingVO.getNickname());
    // 显示用户贡献值
    mTvSecondPlaceValue.setText(String.valueOf(contributionRankingVO.getTotalnum()));
    // 第三名显示空贡献值
    mTvThirdPlaceValue.setText(ResourceUtil.getStringById(R.string.circle_null_contribution_value));
    // 清空昵称信息
    mTvThirdPlaceUserName.setText(null);
    mThirdPlaceId = null;
  }

  /**
   * Touches only third place; called after the champion and second-place setters, it leaves the
   * slots above it intact.
   */
  @Override public void setThirdPlaceContributionInfo(ContributionRankingVO contributionRankingVO) {
    // 显示用户头像
    String imageUrl = contributionRankingVO.getImageurl();
    ImageLoader3.getInstance().displayImage(mActivity, imageUrl, mIvThirdPlaceAvatar);
    // 获取用户userId并保存
    mThirdPlaceId = contributionRankingVO.getUserid();
    // 设置昵称和贡献值信息
    mTvThirdPlaceUserName.setText(contributionRankingVO.getNickname());
    mTvThirdPlaceValue.setText(String.valueOf(contributionRankingVO.getTotalnum()));
  }

  /**
   * Clears, adds and fully notifies, so after a tab switch no rows from the previous ranking
   * remain.
   */
  @Override public void setContributionRankingList(List<ContributionRankingVO> rankingVOList) {
    mClEmptyLayout.setVisibility(View.GONE);
    mAdapter.clearItems();
    mAdapter.addItems(rankingVOList);
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Resets all three podium slots and their ids, but leaves adapter rows in place;
   * clearContributionRankingList empties those separately.
   */
  @Override public void showEmptyRankingListView() {
    // 显示空页面
    mClEmptyLayout.setVisibility(View.VISIBLE);

    ImageLoader3.getInstance().showResImage(mActivity, R.drawable.icon_default_avatar, mIvChampionAvatar);
    ImageLoader3.getInstance().showResImage(mActivity, R.drawable.icon_default_avatar, mIvSecondPlaceAvatar);
    ImageLoader3.getInstance().showResImage(mActivity, R.drawable.icon_default_avatar, mIvThirdPlaceAvatar);

    // 显示空贡献值
    mTvChampionValue.setText(ResourceUtil.getStringById(R.string.circle_null_contribution_value));
    mTvSecondPlaceValue.setText(ResourceUtil.getStringById(R.string.circle_null_contribution_value));
    mTvThirdPlaceValue.setText(ResourceUtil.getStringById(R.string.circle_null_contribution_value));

    // 清空昵称信息
    mTvChampionUserName.setText(null);
    mTvSecondPlaceUserName.setText(null);
    mTvThirdPlaceUserName.setText(null);
    mChampionId = null;
    mSecondPlaceId = null;
    mThirdPlaceId = null;
  }

  /**
   * Empties the rows without touching the podium or the empty layout.
   */
  @Override public void clearContributionRankingList() {
    mAdapter.clearItems();
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Subscribes to the channel that LeaderBoardActivity.requestData posts to; each post arrives in
   * receiveEvent.
   */
  @Override public String registerEvent() {
    return "circle_message_key";
  }

}
