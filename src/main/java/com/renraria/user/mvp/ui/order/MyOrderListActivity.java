/*
 * Hosts four order-list pages in a ViewPager with a tab strip above it: waiting for payment,
 * waiting for delivery, waiting for receipt, and transaction history. initView finds the views and
 * sets up the title bar. initData then builds the fragments and their titles in matching order,
 * attaches the pager adapter, binds the MagicIndicator tab strip to the pager and selects the page
 * given by tabIndex. The right title icon opens a customer-service dialog using a phone number
 * read from the cache.
 */
package com.renraria.user.mvp.ui.order;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.renraria.base_component.mvp.activity.BaseActivity;
import com.renraria.base_component.mvp.fragment.BaseFragment;
import com.renraria.user.R;

import app.util.ScreenUtils;
import app.util.cache.CacheStore;
import app.user.adapter.FragmentListPagerAdapter;
import app.user.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 我的订单列表（包含待支付、待发货、待收货、交易记录4个tab）
 */
@Route(path = "/user10/path_my_order_list", extras = 1)
public class MyOrderListActivity extends BaseActivity {

    /**
     * Used as a zero-based page position. A value of 2 opens the third page (WAIT_RECEIVE). A
     * value of 0, a negative value or a value of 4 or more leaves the first page selected.
     */
    @Autowired(name = "my_order_tab")
    public int tabIndex;
    //待支付
    public static final int WAIT_PAY = 1;
    //待发货
    public static final int WAIT_DELIVERY = 2;
    //待收货
    public static final int WAIT_RECEIVE = 3;
    //交易
    public static final int TRANSACTION_HISTORY = 4;

    public MagicIndicator mIndicatorTab;
    public ViewPager mVpContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public void initAction() {

    }

    /**
     * Fragments and titles are added in the same order, so page i and tab i match.
     */
    @Override
    public void initData() {
        List<BaseFragment> contentFragments = new ArrayList<>();
        contentFragments.add(MyOrderListFragment.newInstance(WAIT_PAY));
        contentFragments.add(MyOrderListFragment.newInstance(WAIT_DELIVERY));
        contentFragments.add(MyOrderListFragment.newInstance(WAIT_RECEIVE));
        contentFragments.add(MyOrderListFragment.newInstance(TRANSACTION_HISTORY));
        List<String> tabIndicatorText = new ArrayList<>();
        tabIndicatorText.add(getString(R.string.order_wait_pay));
        tabIndicatorText.add(getString(R.string.order_wait_delivery));
        tabIndicatorText.add(getString(R.string.order_wait_receive));
        tabIndicatorText.add(getString(R.string.order_transaction_history));
        mVpContent.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), contentFragments));
        initMagicIndicatorProduct(tabIndicatorText);
        // A limit equal to the page count keeps all four fragments alive once created, so
        // switching tabs does not rebuild them.
        mVpContent.setOffscreenPageLimit(contentFragments.size());
        // The page is selected after the indicator is bound, so the tab strip follows the chosen
        // page.
        if (tabIndex > 0 && tabIndex < contentFragments.size()) {
            mVpContent.setCurrentItem(tabIndex);
        }
    }

    @Override
    public void initView() {
        setTitle(R.string.my_order);
        mIndicatorTab = (MagicIndicator) findViewById(R.id.indicator_tab);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);
        setRightImage(R.drawable.icon_service);
        // Horizontal padding of 20 dp on each side widens the right icon's touch area.
        getIvTitleRight().setPadding(ScreenUtils.dpToPxInt(20.0F), 0, ScreenUtils.dpToPxInt(20.0F), 0);
    }

    /**
     * Adjust mode spreads the tabs across the full width.
     */
    private void initMagicIndicatorProduct(List<String> tabIndicatorText) {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives no tabs.
                return tabIndicatorText == null ? 0 : tabIndicatorText.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                final TextView titleText = new TextView(mActivity);
                titleText.setText(tabIndicatorText.get(index));
                titleText.setTextColor(getResources().getColor(R.color.color_B4B4B4));
                titleText.setTextSize(15f);
                titleText.setTypeface(Typeface.DEFAULT_BOLD);
                commonPagerTitleView.setContentView(titleText);
                titleText.setGravity(Gravity.CENTER);
                // index is the tab's position, so tapping a title switches the pager to the same
                // page.
                commonPagerTitleView.setOnClickListener(view -> mVpContent.setCurrentItem(index));
                // Selected titles use textColor and deselected ones return to grey. The enter and
                // leave callbacks do nothing, so colors switch at once instead of fading.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.color_B4B4B4));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.textColor));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 16 dp by 5 dp line with 2 dp rounded corners sits under the selected
                // tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.color_ed2202));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(ScreenUtils.dpToPxInt(2.0F));
                indicator.setLineHeight(ScreenUtils.dpToPxInt(5.0F));
                indicator.setLineWidth(ScreenUtils.dpToPxInt(16.0F));
                return indicator;
            }
        });
        mIndicatorTab.setNavigator(commonNavigator);
        // Keeps the tab strip in sync with pager swipes and selection changes.
        ViewPagerHelper.bind(mIndicatorTab, mVpContent);
    }

    @Override
    public void onRightIconClickListener(View v) {
        // The number comes from the cache key "customer_service_phone" and is passed on to the
        // dialog unchanged.
        String phoneNum = CacheStore.getString("customer_service_phone");
        DialogHelper.showKeFuServiceDialog(getSupportFragmentManager(), phoneNum);
    }


}
