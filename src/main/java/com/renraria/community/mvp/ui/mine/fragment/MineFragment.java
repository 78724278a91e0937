/*
 * A profile screen that shows either the signed-in user's own tab or another user's page,
 * depending on the arguments it gets. onCreate works out uid and isMe. initContentView binds the
 * views and applies the owner-only layout. initData builds the tab indicator and pager and then
 * calls autoRefresh. A refresh runs requestData, which asks the presenter for user info and pokes
 * the visible child page; the presenter answers through setUserInfo and followOrUnFollowSuccess.
 * Scrolling the app bar fades the title bar, switches the status bar mode and tells both child
 * pages whether the bar is fully collapsed, while the dynamic page calls setTitleNum to put its
 * total into the tab title.
 */
package com.renraria.community.mvp.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseActivity;
import com.renraria.base_component.mvp.bean.ShowCaseInfoBean;
import com.renraria.base_component.mvp.bean.WishListBean;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.fragment.BaseRefreshFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.homepage.CUserInfoVO;
import com.renraria.community.mvp.bean.request.CUserInfoReq;
import com.renraria.community.mvp.presenter.homepage.TabMinePresenter;
import com.google.android.material.appbar.AppBarLayout;

import app.session.UserSession;
import app.launch.AppState;
import app.event.bus.LiveEventBusHelper;
import app.community.view.profile.UserInfoView;
import app.image.ImageLoader3;
import app.recycler.GridSpacingDecoration;
import app.util.ScreenUtils;
import app.util.ImageUtils;
import app.util.ProductRouter;
import app.util.FormatUtils;
import app.util.ObjectUtils;
import app.widget.ClickThrottle;
import app.community.adapter.MyWishListAdapter;
import app.community.adapter.PersonalHomePagerAdapter;
import app.ui.tabs.TabIndicatorHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Route(path = "/user1/path_tab_mine")
public class MineFragment
		extends BaseRefreshFragment<TabMinePresenter> implements View.OnClickListener, UserInfoView,
		AppBarLayout.OnOffsetChangedListener {

	/**
	 * Boxed, so it stays null until onCreate finds arguments and compares uid with the current
	 * user; later code unboxes it.
	 */
	public Boolean isMe       = null;
	public boolean darkMode   = false;        //顶部bar是否是黑色模式
	/**
	 * 当前用户id
	 */
	public String  uid;
	/**
	 * 是不是tab页面
	 */
	public boolean isTab      = true;
	/**
	 * Timestamp of the last accepted click, kept by checkClick.
	 */
	public long lastClickTime  = 0;

	/**
	 * Returns true, and onClick drops the click, when ClickThrottle.throttle hands back the stored
	 * timestamp unchanged; otherwise it stores the new value and lets the click through.
	 */
	private boolean checkClick() {
		long timeTag = ClickThrottle.throttle(lastClickTime);
		if (0 == (lastClickTime - timeTag)) {
			return true;
		}
		lastClickTime = timeTag;
		return false;
	}

	public AppBarLayout                 mAppBarLayout;
	public ImageView                    mIvMineBg;
	public TextView                     mTvMineNickName;
	public TextView                     mTvPersonalInfo;
	public TextView                     mTvApprovalNum;
	public TextView                     mTvFansNum;
	public TextView                     mTvFansText;
	public TextView                     mTvFocusNum;
	public TextView                     mTvFocusText;
	public TextView                     mTvMyPurchase;
	public TextView                     mTvShowCaseTitle;
	public Group                        mGroupShowCase;
	public TextView                     mTvPurchasedValue;
	public TextView                     mTvSuits;
	public TextView                     mTvMinifigures;
	public TextView                     mTvParts;
	public TextView                     mTvWishListTitle;
	public Group                        mGroupWishList;
	public RecyclerView                 mRvWishList;
	public MyWishListAdapter            mWishListAdapter;
	public View                         mVBottom;
	public TextView                     mTvSettingBg;
	public ImageView                    mIvSetting;
	public TextView                     mTvEditInfo;
	public ImageView                    mVHeaderViewBg;
	/**
	 * Scroll distance over which the title bar fades from 0 to 1 alpha; at half of it the back
	 * icon and status bar flip to dark mode.
	 */
	public float                        bgHeight   = ScreenUtils.dpToPxInt(102); //透明滑动的高度
	public ImageView                    mIvPhBack;
	public View                         mVTitleBg;
	public ImageView                    mIvHeadIconTitle;
	public TextView                     mTvTitle;
	public TextView                     mTvFollowTitle;
	public MagicIndicator               mIndicator;
	public ViewPager                    mVpContent;
	public ConstraintLayout mClOwnerInfo;

	public String     headerImageUrl;
	public Boolean    isFollow;
	/**
	 * App bar offset in px beyond which the title-bar follow button may appear.
	 */
	public int        llFocusTop = ScreenUtils.dpToPxInt(180);          //关注的Top,小于这个值不显示顶部的关注
	public String[]   titles;
	public ShowCaseInfoBean mShowCaseInfo;

	/**
	 * Sets isTab to false so that onCreate keeps the given uid instead of replacing it with the
	 * session uid, and initViewConfig shows the back arrow.
	 */
	public static MineFragment newInstance(String uid) {
		MineFragment     fragment = new MineFragment();
		Bundle           bundle   = new Bundle();
		bundle.putString("uid", uid);
		bundle.putBoolean("isTab", false);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onFragmentResume() {
		setStatusBar();
	}

	private void setStatusBar() {
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).setStatusBarMode(darkMode);
		}
	}

	/**
	 * 设置标题栏关注按钮的显示状态
	 */
	private void setTitleFollowStatus() {
		// Both fields are unboxed here, so callers make sure isFollow is set first; the button
		// shows only for another user who is not yet followed.
		mTvFollowTitle.setVisibility(!isMe && !isFollow ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// verticalOffset is zero or negative as the bar collapses, so abs gives the distance
		// scrolled. For example, scrolling 204 dp against a 102 dp bgHeight gives a progress of 2
		// and an alpha clamped to 1.
		int    Offset   = Math.abs(verticalOffset);
		float  progress = (float) Offset / bgHeight;
		float  alpha    = Math.min(progress, 1f);
		mVTitleBg.setAlpha(alpha);
		mIvHeadIconTitle.setAlpha(alpha);
		mTvTitle.setAlpha(alpha);
		// isSelected is checked first so the selected state is only written when it actually
		// changes.
		if (progress > 0.5f) {
			if (!mIvPhBack.isSelected()) {
				mIvPhBack.setSelected(true);
			}
		} else {
			if (mIvPhBack.isSelected()) {
				mIvPhBack.setSelected(false);
			}
		}
		// darkMode follows the back icon's state and is reapplied on every offset;
		// onFragmentResume reapplies it too.
		darkMode = mIvPhBack.isSelected();
		setStatusBar();
		// The follow button appears only past llFocusTop and once the follow state has arrived
		// from the server; nearer the top it stays hidden.
		if (Offset > llFocusTop) {
			if (isFollow != null) {
				setTitleFollowStatus();
			}
		} else {
			mTvFollowTitle.setVisibility(View.INVISIBLE);
		}
		// The tag holds the last collapsed state, seeded false in initViewConfig, so both pages
		// get an event only when the state changes. The dynamic page on channel 0 reads the
		// Boolean as isTop to gate load-more.
		boolean isCollapsed = Offset >= mAppBarLayout.getTotalScrollRange();
		//tag和当前判断状态不同，才发送
		if ((Boolean) mAppBarLayout.getTag() != isCollapsed) {
			mAppBarLayout.setTag(isCollapsed);
			LiveEventBusHelper.getInstance().getChannel("personal_message_key" + 0).post(isCollapsed);
			LiveEventBusHelper.getInstance().getChannel("personal_message_key" + 1).post(isCollapsed);
		}
	}

	/**
	 * Resets the tab titles to zero counts. The same array is handed to the pager adapter in
	 * initData and rewritten in place by setTitleNum.
	 */
	private String[] getStrings() {
		titles = new String[]{String.format(getString(R.string.dynamicNum), 0),
		                      String.format(getString(R.string.likeNum), 0)};
		return titles;
	}

	/**
	 * Must run before the pager adapter is built in initData, because getStrings is what assigns
	 * titles.
	 */
	private void initMagicIndicator() {
		TabIndicatorHelper.setupTabs(mActivity, mIndicator, mVpContent, getStrings());
	}

	/**
	 * Called from initContentView after all views are bound. The wish-list adapter exists only for
	 * the owner, so later code checks it for null.
	 */
	private void initViewConfig() {
		mAppBarLayout.setTag(false);
		//个人主页显示返回标题按钮
		mIvPhBack.setVisibility(isTab ? View.GONE : View.VISIBLE);
		//是自己显示
		mTvSettingBg.setVisibility(isMe ? View.VISIBLE : View.INVISIBLE);
		mIvSetting.setVisibility(isMe ? View.VISIBLE : View.INVISIBLE);
		mClOwnerInfo.setVisibility(isMe ? View.VISIBLE : View.GONE);
		mVBottom.setVisibility(isMe ? View.VISIBLE : View.GONE);
		if (isMe) {
			mWishListAdapter = new MyWishListAdapter(mActivity);
			// Four-column grid with 10 dp spacing.
			mRvWishList.setLayoutManager(new GridLayoutManager(mActivity, 4));
			mRvWishList.addItemDecoration(new GridSpacingDecoration(4, ScreenUtils.dpToPxInt(10), true));
			mRvWishList.setItemAnimator(null);
			mRvWishList.setAdapter(mWishListAdapter);
		} else {
			// Hidden until setFollowStatus turns this button into the follow toggle for another
			// user.
			mTvEditInfo.setVisibility(View.INVISIBLE);
		}
	}


	@Override
	public void onRefreshListener(RefreshLayout refreshLayout) {
		// A pull-to-refresh reloads the profile and refreshes the current child page.
		requestData();
	}

	/**
	 * The profile itself has no pagination.
	 */
	@Override
	public void onLoadMoreListener(RefreshLayout refreshLayout) {

	}

	@Override
	public int getRefreshContentResource() {
		return R.layout.fragment_mine;
	}

	@Override
	public void initContentView(View rootView) {
		// Every view must be bound before initViewConfig runs at the end of this method.
		mAppBarLayout = rootView.findViewById(R.id.abl_Ph);
		mIvMineBg = rootView.findViewById(R.id.iv_mineBg);
		mTvMineNickName = rootView.findViewById(R.id.tv_mineNickName);
		mTvPersonalInfo = rootView.findViewById(R.id.tv_personalInfo);
		mTvApprovalNum = rootView.findViewById(R.id.tv_approvalNum);
		mTvFansNum = rootView.findViewById(R.id.tv_fansNum);
		mTvFansText = rootView.findViewById(R.id.tv_fansText);
		mTvFocusNum = rootView.findViewById(R.id.tv_focusNum);
		mTvFocusText = rootView.findViewById(R.id.tv_focusText);
		mTvSettingBg = rootView.findViewById(R.id.tv_setting_bg);
		mIvSetting = rootView.findViewById(R.id.iv_setting);
		mTvEditInfo = rootView.findViewById(R.id.tv_editInfo);
		mVHeaderViewBg = rootView.findViewById(R.id.v_headerViewBg);
		mIvPhBack = rootView.findViewById(R.id.iv_PhBack);
		mVTitleBg = rootView.findViewById(R.id.v_titleBg);
		mIvHeadIconTitle = rootView.findViewById(R.id.iv_headIconTitle);
		mTvTitle = rootView.findViewById(R.id.tv_title);
		mTvFollowTitle = rootView.findViewById(R.id.tv_followTitle);
		mIndicator = rootView.findViewById(R.id.indicator);
		mVpContent = rootView.findViewById(R.id.vp_content);

		//当前用户独享
		mClOwnerInfo = rootView.findViewById(R.id.cl_owner_info);
		mTvMyPurchase = rootView.findViewById(R.id.tv_my_purchase);
		mTvShowCaseTitle = rootView.findViewById(R.id.tv_show_case_title);
		mGroupShowCase = rootView.findViewById(R.id.group_show_case);
		mTvPurchasedValue = rootView.findViewById(R.id.tv_purchased_value);
		mTvSuits = rootView.findViewById(R.id.tv_suits);
		mTvMinifigures = rootView.findViewById(R.id.tv_minifigures);
		mTvParts = rootView.findViewById(R.id.tv_parts);
		mTvWishListTitle = rootView.findViewById(R.id.tv_wish_list_title);
		mGroupWishList = rootView.findViewById(R.id.group_wish_list);
		mRvWishList = rootView.findViewById(R.id.rv_wish_list);
		mVBottom = rootView.findViewById(R.id.v_bottom);
		initViewConfig();
	}

	@Override
	public void initData() {
		initMagicIndicator();
		// The pager gets the shared titles array and the profile uid for its child pages.
		PersonalHomePagerAdapter pagerAdapter = new PersonalHomePagerAdapter(getChildFragmentManager(), titles, uid);
		mVpContent.setAdapter(pagerAdapter);
		if (isMe) {
			mTvEditInfo.setText(getResources().getString(R.string.edit_information));
		}
		// Rewrites both titles as zero and redraws the indicator until a child reports its real
		// total.
		setTitleNum(0, 0);
		autoRefresh();
	}

	/**
	 * When isTab is true, which is also the default when the flag is absent, uid is replaced by
	 * the session uid, so the tab always shows the signed-in user.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			uid = arguments.getString("uid");
			isTab = arguments.getBoolean("isTab", true);
			if (isTab) {
				uid = UserSession.getCurrentUid();
			}
			isMe = FormatUtils.isCurrentId(uid);
		}
	}

	@Override
	public void receiveEvent(Object data) {
		// Only the Integer 1 sent on "mine_key" triggers a reload; any other payload is ignored.
		if (data instanceof Integer && (Integer) data == 1) {
			requestData();
		}
	}

	@Override
	public String registerEvent() {
		return "mine_key";
	}

	/**
	 * Besides the user info, it posts an empty string to the visible page's channel, which that
	 * page treats as a refresh request. Page 0's channel is "personal_message_key0".
	 */
	private void requestData() {
		CUserInfoReq req = new CUserInfoReq();
		req.setUid(uid);
		getPresenter().getCommunityUserInfo(req);
		LiveEventBusHelper.getInstance().getChannel("personal_message_key" + mVpContent.getCurrentItem()).post("");
	}


	@Override
	public void initAction() {
		mTvFollowTitle.setOnClickListener(this);
		mTvFansNum.setOnClickListener(this);
		mTvFansText.setOnClickListener(this);
		mTvFocusNum.setOnClickListener(this);
		mTvFocusText.setOnClickListener(this);
		mTvMyPurchase.setOnClickListener(this);
		mVHeaderViewBg.setOnClickListener(this);
		mTvShowCaseTitle.setOnClickListener(this);
		mTvWishListTitle.setOnClickListener(this);
		mGroupShowCase.setOnClickListener(this);
		mIvSetting.setOnClickListener(this);
		mTvEditInfo.setOnClickListener(this);
		mIvPhBack.setOnClickListener(this);
		// Removing first keeps the listener from being registered twice if initAction runs again.
		mAppBarLayout.removeOnOffsetChangedListener(this);
		mAppBarLayout.addOnOffsetChangedListener(this);
		if (mWishListAdapter != null) {
			// Only the owner has a wish-list adapter. Type 1 opens product detail with mode 1,
			// types 2 and 3 use mode 2, and other types or an empty product id do nothing.
			mWishListAdapter.setOnItemClickListener2((o, position, bean) -> {
				String productid = bean.getProductid();
				int type = bean.getType();
				if (ObjectUtils.isNotEmpty(productid)) {
					switch (type) {
						case 1:
							ProductRouter.openProductDetail(productid, 1);
							break;
						case 2:
						case 3:
							ProductRouter.openProductDetail(productid, 2);
							break;
						default:
							break;
					}
				}
			});

		}
	}

	@Override
	public void onClick(View v) {
		// Clicks that come too soon after the last accepted one are ignored.
		if (checkClick()) {
			return;
		}
		int vId = v.getId();
		//设置
		if (vId == R.id.iv_setting) {
			ARouter.getInstance()
			       .build("/user2/path_setting")
			       .navigation();
		} else if (vId == R.id.v_headerViewBg) {
			//头像
			lookHeadImage();
		} else if (vId == R.id.tv_editInfo || vId == R.id.tv_followTitle) {
			// 关注或编辑
			if (AppState.ensureLoginPermission()) {
				// The same button edits the profile for the owner and toggles follow for anyone
				// else, and it only does so after the login check passes.
				if (isMe) {
					//编辑个人资料
					ARouter.getInstance()
					       .build("/user6/path_edit_information")
					       .navigation();
				} else {
					// The result comes back through followOrUnFollowSuccess.
					getPresenter().followOrUnFollowPost(new FollowingReq(uid));
				}
			}
		} else if (vId == R.id.tv_fansNum || vId == R.id.tv_fansText) {
			//粉丝
			followerList(true);
		} else if (vId == R.id.tv_focusNum || vId == R.id.tv_focusText) {
			//关注
			followerList(false);
		} else if (vId == R.id.tv_my_purchase) {
			//我的订单
			ARouter.getInstance()
			       .build("/user10/path_my_order_list")
			       .navigation();
		} else if (vId == R.id.tv_show_case_title || vId == R.id.group_show_case) {
			//陈列柜
			ARouter.getInstance()
			       .build("/product8/path_show_case")
			       .navigation();
		} else if (vId == R.id.tv_wish_list_title) {
			//心愿单
			ARouter.getInstance()
			       .build("/product7/path_wish_list")
			       .navigation();
		} else if (vId == R.id.iv_PhBack) {
			mActivity.finish();
		}
	}

	@Override
	public void setUserInfo(CUserInfoVO vo) {
		// Kept so that tapping the avatar can open it in the big-image viewer.
		headerImageUrl = vo.getImageurl();
		ImageLoader3.getInstance()
		            .displayImageWithSize(this, vo.getImageurl(), mVHeaderViewBg, R.drawable.icon_default_avatar);
		ImageLoader3.getInstance()
		            .displayImageWithSize(this, vo.getImageurl(), mIvHeadIconTitle, R.drawable.icon_default_avatar);
		ImageLoader3.getInstance()
		            .showImagePlaceholder(this, vo.getThemeurl(), mIvMineBg, R.drawable.pic_bg);
		//个人简介
		mTvPersonalInfo.setVisibility(View.VISIBLE);
		// An empty or null signature falls back to a placeholder string.
		if (!TextUtils.isEmpty(vo.getSignature())) {
			mTvPersonalInfo.setText(vo.getSignature());
		} else {
			mTvPersonalInfo.setText(R.string.no_set_signature);
		}
		// 性别
		mTvPersonalInfo.setSelected(vo.isGirl());
		//标题，名字
		mTvTitle.setText(vo.getUsername());
		// Counts are formatted with 0 as the default.
		mTvMineNickName.setText(vo.getUsername());
		//获赞，粉丝，关注
		mTvApprovalNum.setText(FormatUtils.formatCountOrDefault(vo.getReceiveattitudecount(), 0));
		mTvFansNum.setText(FormatUtils.formatCountOrDefault(vo.getFanscount(), 0));
		mTvFocusNum.setText(FormatUtils.formatCountOrDefault(vo.getFollowcount(), 0));
		//是否关注
		setFollowStatus(vo.getRelationship() == 1);
		// The relationship value 1 was treated as "following" just above. The display bean can be
		// null.
		mShowCaseInfo = vo.getDisplay();
		List<WishListBean> wishes = vo.getWishes();
		//陈列柜
		if (mShowCaseInfo != null && mShowCaseInfo.getPurchaseamout() != 0) {
			// Reached only when display data exists and its purchase amount is non-zero; otherwise
			// the showcase group is hidden.
			mGroupShowCase.setVisibility(View.VISIBLE);
			mTvPurchasedValue.setTypeface(ImageUtils.loadSemiBoldFont(mActivity));
			mTvSuits.setTypeface(ImageUtils.loadSemiBoldFont(mActivity));
			mTvMinifigures.setTypeface(ImageUtils.loadSemiBoldFont(mActivity));
			mTvParts.setTypeface(ImageUtils.loadSemiBoldFont(mActivity));
			mTvPurchasedValue.setText(String.valueOf(mShowCaseInfo.getPurchaseamout()));
			mTvSuits.setText(String.valueOf(mShowCaseInfo.getSetsnum()));
			mTvMinifigures.setText(String.valueOf(mShowCaseInfo.getMinifigsnum()));
			mTvParts.setText(String.valueOf(mShowCaseInfo.getPartsnum()));
			mGroupShowCase.setVisibility(View.VISIBLE);
		} else {
			mGroupShowCase.setVisibility(View.GONE);
		}
		//心愿单
		if (mWishListAdapter != null && wishes != null && wishes.size() > 0) {
			// Replaces the whole list. A null or empty list, or a viewer who isn't the owner
			// (adapter is null), hides the group.
			mWishListAdapter.clearItems();
			mWishListAdapter.addItems(wishes);
			mWishListAdapter.notifyDataSetChanged();
			mGroupWishList.setVisibility(View.VISIBLE);
		} else {
			mGroupWishList.setVisibility(View.GONE);
		}
	}

	/**
	 * Passing true opens this uid's followers and false opens the accounts it follows.
	 */
	private void followerList(boolean fan) {
		ARouter.getInstance()
		       .build("/community3/path_followers")
		       .withString("uid", uid)
		       .withBoolean("is_followers", fan)
		       .navigation();
	}

	/**
	 * 设置是否关注成功
	 */
	@Override
	public void followOrUnFollowSuccess(FollowingResultVO bean) {
		// A status of 1 means the user is now followed.
		boolean follow = bean.getStatus() == 1;
		setFollowStatus(follow);
	}

	/**
	 * A null argument leaves that title unchanged. For example, the dynamic page calls
	 * setTitleNum(total, null), which rewrites only the first tab.
	 */
	public void setTitleNum(Integer dynamicTotal, Integer likeTotal) {
		if (dynamicTotal != null) {
			titles[0] = String.format(getString(R.string.dynamicNum), dynamicTotal);
		}
		if (likeTotal != null) {
			titles[1] = String.format(getString(R.string.likeNum), likeTotal);
		}
		mIndicator.getNavigator()
		          .notifyDataSetChanged();
	}

	/**
	 * 设置是否关注
	 *
	 * @param follow 是否关注
	 */
	private void setFollowStatus(boolean follow) {
		// The owner has no follow UI, so isFollow stays null and onOffsetChanged never shows the
		// title follow button.
		if (isMe) {
			return;
		}
		// For another user, the edit button is reused as the follow button.
		mTvEditInfo.setVisibility(View.VISIBLE);
		mTvEditInfo.setText(getResources().getString(follow ? R.string.personal_homepageFocused
		                                                    : R.string.personal_homepageAddFocused));
		mTvFollowTitle.setText(getResources().getString(
				follow ? R.string.personal_homepageFocused : R.string.personal_homepageUnFocused));
		isFollow = follow;
		setTitleFollowStatus();
	}

	/**
	 * 查看头像（个人主页的头像）
	 */
	private void lookHeadImage() {
		// headerImageUrl stays null until setUserInfo has run.
		ARouter.getInstance()
		       .build("/community9/path_to_view_big_image")
		       .withString("big_image_list_single", headerImageUrl)
		       .navigation();
	}

}
