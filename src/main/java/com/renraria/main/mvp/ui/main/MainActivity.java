package com.renraria.main.mvp.ui.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.LayoutParams;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.net.bean.other.CheckUpdateBean;
import com.renraria.main.R;
import com.renraria.main.mvp.bean.main.SignInBean;
import com.renraria.main.mvp.presenter.main.MainPresenter;
import com.umeng.socialize.UMShareAPI;

import app.launch.AppState;
import app.event.bus.LiveEventBusHelper;
import app.event.code.PageCode;
import app.json.cache.JsonResultCache;
import app.ui.floating.FloatingButton;
import app.push.PushRouter;
import app.util.ActivityStack;
import app.util.ScreenUtils;
import app.util.SystemUtil;
import app.core.base.util.toast.ToastUtils;
import app.core.base.util.update.UpdateUtils;
import app.main.view.main.MainView;
import app.main.dialog.SignInHelper;

/**
 * Description: 首页主框架-
 */
@Route(path = "/main3/path_main")
public class MainActivity extends BaseMvpActivity<MainPresenter> implements RadioGroup.OnCheckedChangeListener, MainView {

    /**
     * Time in ms of the back press that last showed the exit toast. It starts at 0, so the first
     * press always shows the toast.
     */
    public long lastBackPressTime;
    public LinearLayout mLlBadgeLayout;
    public RadioGroup mRgBottomNavigation;
    public Fragment currentFragment;
    /**
     * Both arrays are keyed by the TAB_ID view ids. The Release tab has a button in tabArray but
     * no entry here.
     */
    public SparseArray<Fragment> fragmentArray;
    public SparseArray<RadioButton> tabArray;
    //Fragment的TAG
    public String[] fragmentTags = {"CommunityFragment", "ProductFragment", "MessageFragment", "MineFragment"};

    public final static int REQUEST_DEBUG_CODE = 1;

    /**
     * Set by requestSignInOnResume. Nothing in this class resets it, so once true, every onResume
     * requests sign-in again.
     */
    public boolean signInOnResume = false;//默认不需要签到

    @Override
    public void beforeInitView() {
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public String registerEvent() {
        return "main_key";
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isSetFitSystemWindow() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mRgBottomNavigation = findViewById(R.id.rg_bottomNavigation);
        mLlBadgeLayout = findViewById(R.id.ll_badge_layout);
        findViewById(R.id.ivReleasePost).setOnClickListener(v -> {
            ARouter.getInstance().build("/community4/path_release_post").navigation();
        });
    }

    @Override
    public void initAction() {
        mRgBottomNavigation.setOnCheckedChangeListener(this);
    }

    /**
     * initFragment must run before selectTab(0). Until it does, tabArray holds no buttons and
     * selectTab does nothing.
     */
    @Override
    public void initData() {
        //初始化Fragment
        initFragment();
        //默认显示首页
        selectTab(0);
        //检查升级
        getPresenter().checkForUpdates();
        //获取未读消息
        if (AppState.loggedIn) {
            // Unread count is only requested when loggedIn. Otherwise the badge keeps its
            // layout default until a Boolean event arrives.
            getPresenter().getUnReadMsgCount();
        }
    }

    /**
     * 添加Fragment和按钮
     */
    private void addFragmentAndButton(Fragment pFragment, int pDrawableRes, int pTextRes, int pTabId) {
        //添加Button
        RadioButton rb = createRadioButton(pDrawableRes, pTextRes, pTabId);
        tabArray.put(pTabId, rb);
        mRgBottomNavigation.addView(rb);

        // Release passes null, so fragmentArray has no key for it and onCheckedChanged never
        // switches content for that tab.
        if (pFragment != null) {
            fragmentArray.put(pTabId, pFragment);
        }
    }

    /**
     * 生成RadioButton
     */
    private RadioButton createRadioButton(int pDrawableRes, int pTextRes, int pTabId) {
        LayoutParams reLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 on every button spreads the five tabs across the bar width.
        reLayoutParams.weight = 1;

        RadioButton rb = new RadioButton(this);
        //发布tab按钮默认设置不可点击
        rb.setEnabled(pTabId != TAB_ID.RELEASE ? true : false);
        rb.setText(pTabId == TAB_ID.RELEASE ? null : getResources().getString(pTextRes));
        rb.setTextSize(pTabId == TAB_ID.RELEASE ? 0 : 10);
        rb.setIncludeFontPadding(false);
        rb.setGravity(Gravity.CENTER);
        rb.setButtonDrawable(null);
        rb.setTextColor(getResources().getColorStateList(R.color.selector_b6b5b5_333333));
        rb.setCompoundDrawablesWithIntrinsicBounds(0, pDrawableRes, 0, 0);
        rb.setCompoundDrawablePadding(ScreenUtils.dpToPxInt(2.0F));
        rb.setLayoutParams(reLayoutParams);
        rb.setTypeface(Typeface.DEFAULT_BOLD);
        // The id doubles as the RadioGroup checkedId and the key in tabArray and fragmentArray, so
        // all three must stay equal.
        rb.setId(pTabId);
        return rb;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String tag = "";
        if (checkedId == TAB_ID.COMMUNITY) {
            tag = fragmentTags[0];
        } else if (checkedId == TAB_ID.PRODUCT) {
            tag = fragmentTags[1];
        } else if (checkedId == TAB_ID.MESSAGE) {
            //是否登录了
            if (!AppState.loggedIn) {
                // When not logged in, the button of the fragment still on screen is checked again.
                // That re-enters this method with the old id, and switchFragment returns early
                // because that fragment is already current.
                goLogin();
                int position = fragmentArray.indexOfValue(currentFragment);
                tabArray.get(fragmentArray.keyAt(position)).setChecked(true);
                return;
            } else {
                tag = fragmentTags[2];
            }
        } else if (checkedId == TAB_ID.MINE) {
            //是否登录了
            if (!AppState.loggedIn) {
                goLogin();
                int position = fragmentArray.indexOfValue(currentFragment);
                tabArray.get(fragmentArray.keyAt(position)).setChecked(true);
                return;
            } else {
                tag = fragmentTags[3];
            }
        }
        Fragment fragment = fragmentArray.get(checkedId);
        // Ids without a fragment, such as Release, leave the shown content and currentFragment
        // unchanged.
        if (fragment != null && checkedId != TAB_ID.RELEASE) {
            switchFragment(fragment, tag);
        }
        //如果点击了非个人中心的按钮，状态栏文字与图标设置为深色模式
        if (checkedId != TAB_ID.MINE) {
            setStatusBarMode(true);
        }
    }

    /**
     * fragment切换
     */
    private void switchFragment(Fragment pTargetFragment, String pTargetTag) {
        // Returning on the same fragment also absorbs the second call that selectTab and the login
        // fallback cause.
        if (pTargetFragment == null || currentFragment == pTargetFragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        fm.executePendingTransactions();
        // Fragments already added, or found under pTargetTag, take the first branch. Only the rest
        // get fl_content and their tag, the same tags initFragment looks up.
        if (pTargetFragment.isAdded() || fm.findFragmentByTag(pTargetTag) != null) {
            ft.show(pTargetFragment);
        } else {
            ft.add(R.id.fl_content, pTargetFragment, pTargetTag);
        }
        // Must point at the shown fragment; the login fallback finds the tab to re-check by this
        // value.
        currentFragment = pTargetFragment;
        //切换fragment
        ft.commit();
    }

    /**
     * 选择Tab
     */
    private void selectTab(final int pPosition) {
        // Positions follow bar order with Release at 2; values outside 0–4 do nothing.
        RadioButton checkRb = null;
        if (pPosition == 0) {
            checkRb = tabArray.get(TAB_ID.COMMUNITY);
        } else if (pPosition == 1) {
            checkRb = tabArray.get(TAB_ID.PRODUCT);
        } else if (pPosition == 2) {
            checkRb = tabArray.get(TAB_ID.RELEASE);
        } else if (pPosition == 3) {
            checkRb = tabArray.get(TAB_ID.MESSAGE);
        } else if (pPosition == 4) {
            checkRb = tabArray.get(TAB_ID.MINE);
        }
        if (checkRb != null) {
            checkRb.setChecked(true);
            // Called directly because RadioGroup fires no change when the button is already
            // checked. When it did fire, the repeat reaches switchFragment with the current
            // fragment and stops there.
            onCheckedChanged(mRgBottomNavigation, checkRb.getId());
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        if (tabArray == null) {
            tabArray = new SparseArray<RadioButton>();
        }
        // Cleared on every call so entries from an earlier run don't remain.
        tabArray.clear();
        if (fragmentArray == null) {
            fragmentArray = new SparseArray<Fragment>();
        }
        fragmentArray.clear();

        FragmentManager manager = getSupportFragmentManager();
        // A non-null result for the tag is reused; only on null is a new fragment built through
        // ARouter.
        Fragment communityFragment = manager.findFragmentByTag(fragmentTags[0]);
        communityFragment = communityFragment != null ? communityFragment : (Fragment) ARouter.getInstance().build("/community1/path_tab_community").navigation();
        Fragment productFragment = manager.findFragmentByTag(fragmentTags[1]);
        productFragment = productFragment != null ? productFragment : (Fragment) ARouter.getInstance().build("/product1/path_tab_product").navigation();
        Fragment messageFragment = manager.findFragmentByTag(fragmentTags[2]);
        messageFragment = messageFragment != null ? messageFragment : (Fragment) ARouter.getInstance().build("/message1/path_tab_message").navigation();
        Fragment mineFragment = manager.findFragmentByTag(fragmentTags[3]);
        mineFragment = mineFragment != null ? mineFragment : (Fragment) ARouter.getInstance().build("/user1/path_tab_mine").navigation();


        // Call order sets button order in the bar and has to match the positions selectTab uses.
        addFragmentAndButton(communityFragment, R.drawable.selector_tab_community_icon_bg, R.string.tab_community, TAB_ID.COMMUNITY);
        addFragmentAndButton(productFragment, R.drawable.selector_tab_product_icon_bg, R.string.tab_product, TAB_ID.PRODUCT);
        addFragmentAndButton(null, R.drawable.icon_tab_release_bg, 0, TAB_ID.RELEASE);
        addFragmentAndButton(messageFragment, R.drawable.selector_tab_message_icon_bg, R.string.tab_message, TAB_ID.MESSAGE);
        addFragmentAndButton(mineFragment, R.drawable.selector_tab_mine_icon_bg, R.string.tab_mine, TAB_ID.MINE);
    }

    @Override
    public void onResume() {
        super.onResume();
        //延迟处理跳转页面
        mRgBottomNavigation.postDelayed(() -> {
            handlePageJump();
        }, 500);

        //执行每日默认的签到
        if (signInOnResume) {
            signIn();
        }
    }

    /**
     * 处理页面跳转
     */
    private void handlePageJump() {
        //检查回调并运行
        JsonResultCache.getInstance().flushResults();
        //检查推送消息数据，跳转页面
        PushRouter.getInstance().handlePendingMessage();
    }

    /**
     * @desc 执行签到
     */
    private void signIn() {
        getPresenter().getSignInInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hidden only when the whole app leaves the foreground, not when another screen of the app
        // covers this one.
        if (!SystemUtil.isAppInForeground(getApplicationContext())) {
            //APP进入后台的时候隐藏悬浮球
            FloatingButton.getInstance().hide();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // installUpdate runs for this request code whatever resultCode is.
        if (requestCode == UpdateUtils.REQUEST_CODE_INSTALL) {
            UpdateUtils.installUpdate(mActivity);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestCode == REQUEST_DEBUG_CODE) {
            SystemUtil.restartApp(getBaseContext());
        }
        // The share SDK receives every result after this class's own handling.
        super.onActivityResult(requestCode, resultCode, data);

        /*分享回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        FloatingButton.getInstance().hide();
    }

    @Override
    public void receiveEvent(Object event) {
        if (event instanceof Integer) {
            // Integer events are page codes, Boolean events toggle the badge, and other types are
            // ignored.
            int pageCode = (int) event;
            if (pageCode == PageCode.mainPage) {
                selectTab(0);
            } else if (pageCode == PageCode.webPage) {
                resetStartActivity(true);
            } else if (pageCode == PageCode.idPage) {
                selectTab(0);
                // Community tab is selected first, then 1 is posted on event_community;
                // goodPricePage posts 2 the same way.
                LiveEventBusHelper.getInstance().getChannel("event_community").post(1);
            } else if (pageCode == PageCode.orderDetailPage) {
                // Position 4 is Mine; without login this ends at the login screen with the
                // previous tab checked again.
                selectTab(4);
            } else if (pageCode == PageCode.placeOrderPage) {
                selectTab(1);
            } else if (pageCode == PageCode.goodPricePage) {
                selectTab(0);
                LiveEventBusHelper.getInstance().getChannel("event_community").post(2);
            } else if (pageCode == PageCode.reservedPage) {
                signIn();
            }
        } else if (event instanceof Boolean) {
            showUnReadBadge((Boolean) event);
        }
    }

    /**
     * @param isShow 是否显示未读图标
     * @desc 刷新首页消息是否有未读
     */
    @Override
    public void showUnReadBadge(boolean isShow) {
        mLlBadgeLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSignInDialogInfo(SignInBean signInBean) {
        if (signInBean.isShowpop()) {
            SignInHelper.showSignInDialog(getSupportFragmentManager(), signInBean);
        }
    }

    @Override
    public void checkForUpdates(CheckUpdateBean pUpdateBean) {
        // signIn is handed to the update dialog as its callback, in addition to the onResume path.
        UpdateUtils.showUpdateDialog((FragmentActivity) mActivity, pUpdateBean, () -> signIn());
    }

    @Override
    public void requestSignInOnResume() {
        signInOnResume = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so it never reaches super. exitApp decides whether to
        // close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 再按一次退出应用
     */
    private void exitApp() {
        /**
         * 判断两次点击的时间间隔（默认设置为2秒）
         */
        if ((System.currentTimeMillis() - lastBackPressTime) >= 2000L) {
            // Example: press at 10 000 ms with lastBackPressTime 0 shows the toast; a press at 11 500 ms
            // is 1 500 < 2 000 and finishes all activities.
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showToast(R.string.clickAgainToOut);
        } else {
            ActivityStack.getInstance().finishAll();
        }
    }

    /**
     * These ids serve as RadioButton ids and as SparseArray keys.
     */
    private interface TAB_ID {
        int COMMUNITY = R.id.tab_home;
        int PRODUCT = R.id.tab_product;
        int RELEASE = R.id.tab_release;
        int MESSAGE = R.id.tab_message;
        int MINE = R.id.tab_mine;
    }
}
