/*
 * Hosts the product home screen: a search box showing the top hot keyword, a category entry, and a
 * swipeable pager of channel tabs under a custom tab strip. Nothing is loaded until the fragment
 * first becomes visible. At that point the presenter is asked for the tab list and the hot
 * keyword. When tabs arrive, their names drive both the strip titles and one ProductFragment per
 * channel, in the same order, on the ViewPager. The presenter shows or hides the tab area and the
 * failure panel, and retry repeats the same two requests.
 */
package com.renraria.product.mvp.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.HotSearchKeywordBean;
import com.renraria.product.mvp.bean.ProductHomeTab;
import com.renraria.product.mvp.presenter.ProductHomePresenter;

import app.ui.adapter.TabPagerAdapter;
import app.util.ScreenUtils;
import product.view.ProductHomeView;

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
 * Package name：com.renraria.product.mvp.ui
 * 描述：商品首页
 */
@Route(path = "/product1/path_tab_product")
public class ProductHomeFragment extends BaseMvpFragment<ProductHomePresenter> implements ProductHomeView, View.OnClickListener {

    public TextView mTvSearchProduct;
    public MagicIndicator mMagicIndicatorProduct;
    public ViewPager mVpProduct;
    public TextView mTvCategory;
    public Group mGroupTabHome;
    public ConstraintLayout mCLDataFailed;
    public TextView mTvTry;

    /**
     * Tab titles rebuilt on each tab list delivery. Its order matches the fragments created in
     * initTab.
     */
    public List<String> mTabNames;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_home;
    }

    @Override
    public void initView(View view) {
        mTvSearchProduct = view.findViewById(R.id.tv_search_product);
        mMagicIndicatorProduct = view.findViewById(R.id.magic_indicator_product);
        mVpProduct = view.findViewById(R.id.vp_product);
        mTvCategory = view.findViewById(R.id.tv_category);
        mGroupTabHome = view.findViewById(R.id.group_tab_home);
        mCLDataFailed = view.findViewById(R.id.cl_data_failed);
        mTvTry = view.findViewById(R.id.tv_retry);
    }

    @Override
    public void initData() {
        // Starts empty so setupProductTabList can clear and refill it without a null check.
        mTabNames = new ArrayList<>();
    }

    @Override
    public void initAction() {
        mTvSearchProduct.setOnClickListener(this);
        mTvCategory.setOnClickListener(this);
        mTvTry.setOnClickListener(this);
    }

    private void initMagicIndicatorProduct(List<String> mTabNames) {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // With the pivot at 0.25, the strip scrolls to keep the selected title about a quarter of
        // the way in from the left, not centred.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setLeftPadding(ScreenUtils.dpToPxInt(10));
        commonNavigator.setRightPadding(ScreenUtils.dpToPxInt(40));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // An absent list yields no titles instead of failing.
                return mTabNames == null ? 0 : mTabNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                TextView textView = new TextView(mActivity);
                textView.setText(mTabNames.get(index));
                textView.setTextColor(getResources().getColor(R.color.color_b6b5b5));
                textView.setTextSize(20);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                commonPagerTitleView.setContentView(textView);
                textView.setGravity(Gravity.CENTER);
                int padding = ScreenUtils.dpToPxInt(10);
                textView.setPadding(padding, 0, padding, 0);
                // Tapping a title switches the pager. The strip follows through the
                // ViewPagerHelper binding.
                commonPagerTitleView.setOnClickListener(view -> mVpProduct.setCurrentItem(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(getResources().getColor(R.color.color_b6b5b5));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(getResources().getColor(R.color.textColor));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Grows the title from 0.75 to full size as it becomes current. Halfway,
                        // enterPercent 0.5, the scale is 0.875.
                        textView.setScaleY(0.75f + enterPercent * 0.25f);
                        textView.setScaleX(0.75f + enterPercent * 0.25f);

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Mirrors onEnter: a fully left title, leavePercent 1, ends at 0.75 scale.
                        textView.setScaleY(1.0f - leavePercent * 0.25f);
                        textView.setScaleX(1.0f - leavePercent * 0.25f);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.color_ed2202));
                // MODE_EXACTLY draws the underline at the fixed 16 dp width set below, whatever
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(ScreenUtils.dpToPxInt(2));
                indicator.setLineHeight(ScreenUtils.dpToPxInt(5));
                indicator.setLineWidth(ScreenUtils.dpToPxInt(16));
                return indicator;
            }
        });
        mMagicIndicatorProduct.setNavigator(commonNavigator);
        // Binding keeps the strip's selection and scroll animation in step with pager swipes.
        ViewPagerHelper.bind(mMagicIndicatorProduct, mVpProduct);
    }

    private void initTab(List<String> mData, List<ProductHomeTab> productsTabs) {
        initMagicIndicatorProduct(mData);
        List<Fragment> mFragments = new ArrayList<>();
        // Loops over the names, so productsTabs must have at least as many entries. Its i-th
        // channel backs the i-th title.
        for (int i = 0; i < mData.size(); i++) {
            mFragments.add(ProductFragment.newInstance(productsTabs.get(i).getChannelid()));
        }
        // Child fragment manager ties the channel fragments to this fragment's lifecycle.
        TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mData, mFragments);
        mVpProduct.setAdapter(mTabPagerAdapter);
    }

    @Override
    public void setupProductTabList(List<ProductHomeTab> data) {
        // Cleared first so a second delivery replaces the titles instead of appending duplicates.
        mTabNames.clear();
        for (int i = 0; i < data.size(); i++) {
            mTabNames.add(data.get(i).getName());
        }
        initTab(mTabNames, data);
    }

    @Override
    public void setupFirstHotSearch(HotSearchKeywordBean data) {
        // Only the keyword text is shown here. The search page below is still opened with a null
        // keyword.
        mTvSearchProduct.setText(data.getKeyword());
    }

    @Override
    public void setTabVisible(int visible) {
        mGroupTabHome.setVisibility(visible);
    }

    @Override
    public void setDataFailed(int visible) {
        mCLDataFailed.setVisibility(visible);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading is deferred to the first time the fragment is shown, not done at creation.
        requestData();
    }

    private void requestData() {
        getPresenter().getProductTabListData();
        getPresenter().hotSearch();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.tv_search_product) {
            //跳转搜索页
            ARouter.getInstance().build("/product4/path_product_search")
                    .withString("keyword", null)
                    .withTransition(R.anim.in_bottom_to_up, R.anim.hold)
                    .navigation(mActivity);
        } else if (id == R.id.tv_category) {
            ARouter.getInstance().build("/product2/path_product_category").navigation();
        } else if (id == R.id.tv_retry) {
            // Shows the loading state, then resends both the tab list and hot keyword requests.
            showLoadingView();
            requestData();
        }
    }

    @Override
    public void finishRefreshAndLoadMore() {

    }
}
