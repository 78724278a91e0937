/*
 * Loads the news tab list when the fragment first becomes visible and builds a ViewPager with a
 * tab indicator from it, or shows a retry panel when the list is empty. The indicator is sized
 * from the screen width per tab. A cached boolean flag can request a one-time jump to the first
 * tab of type 2, and it is cleared after every tab response so it applies only once.
 */
package com.renraria.community.mvp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.renraria.base_component.mvp.fragment.BaseMvpFragment;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.NewsInnerTabListVO;
import com.renraria.community.mvp.presenter.CommunityNewsHomePresenter;

import app.util.ScreenUtils;
import app.util.cache.CacheStore;
import app.widget.ClickThrottle;
import app.community.adapter.NewsTabPagerAdapter;
import app.community.widget.NewsTabBinder;
import app.community.NewsInnerTabView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityNewsHomeFragment extends BaseMvpFragment<CommunityNewsHomePresenter> implements NewsInnerTabView, View.OnClickListener {
    public MagicIndicator mMagicIndicator;
    public ViewPager mVpMain;
    /**
     * Tab width and height scale 82 and 41 units of a 375-unit screen width: on a 1080 px screen
     * this gives 1080 * 82 / 375 = 236 px and 1080 * 41 / 375 = 118 px, with integer division
     * dropping the fraction.
     */
    public int oneTabsLength = ScreenUtils.getScreenWidth() * 82/375;
    public int oneTabsHeight = ScreenUtils.getScreenWidth() * 41/375;
    public List<NewsInnerTabListVO> tabLists = new ArrayList<>();
    public ConstraintLayout clDataFailed;
    public TextView tvRetry;
    public long lastClickTime = 0;

    /**
     * Returns the index of the first tab whose type is 2, and 0 when there is no such tab or no
     * tabs at all.
     */
    private int getGoodPriceTabIndex(){
        if (tabLists != null && tabLists.size() > 0){
            for (int i = 0; i < tabLists.size(); i ++){
                if (tabLists.get(i).getType() == 2){
                    return i;
                }
            }
        }
        return 0;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_home_news;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAction() {
        tvRetry.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        mMagicIndicator = view.findViewById(R.id.magic_indicator);
        mVpMain = view.findViewById(R.id.vp_main);
        clDataFailed = view.findViewById(R.id.cl_data_failed);
        tvRetry = view.findViewById(R.id.tv_retry);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        sentRequest();
    }

    private void sentRequest(){
        getPresenter().getInnerTabList();
    }
    
    public static CommunityNewsHomeFragment newInstance() {
        return new CommunityNewsHomeFragment();
    }
    
    @Override
    public void showInnerTabList(List<NewsInnerTabListVO> list) {
        try {
            if (list != null && list.size() > 0){
                ViewGroup.LayoutParams layoutParams = mMagicIndicator.getLayoutParams();
                // The indicator width grows with the tab count, for example 3 tabs of 236 px give
                // 708 px.
                layoutParams.width = list.size() * oneTabsLength;
                layoutParams.height = oneTabsHeight;
                mMagicIndicator.setLayoutParams(layoutParams);
                clDataFailed.setVisibility(View.GONE);
                // The list is copied into tabLists, which the pager adapter and
                // getGoodPriceTabIndex both read.
                tabLists.clear();
                tabLists.addAll(list);
                NewsTabPagerAdapter pagerAdapter = new NewsTabPagerAdapter(getChildFragmentManager(), tabLists);

                mVpMain.setAdapter(pagerAdapter);
                NewsTabBinder.bindNewsTabs(
                        mActivity,
                        mMagicIndicator,
                        mVpMain,
                        tabLists
                );
                // Moves to the type-2 tab only when the cached flag was set before this response
                // arrived.
                if (CacheStore.getBoolean("select_good_price_news_tab", false)){
                    mVpMain.setCurrentItem(getGoodPriceTabIndex());
                }
            }else {
                clDataFailed.setVisibility(View.VISIBLE);
            }
            // Cleared whether or not tabs arrived, so a later response never reuses the old
            // request.
            CacheStore.putBoolean("select_good_price_news_tab", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // an unchanged time means the click came too soon after the last one
        long currentTime = ClickThrottle.throttle(lastClickTime);
        if (lastClickTime == currentTime) {
            return;
        }
        lastClickTime = currentTime;
        int id = v.getId();
        // Retry asks for the tab list again; the failure panel stays until a non-empty list
        // arrives.
        if (id == R.id.tv_retry) {
            sentRequest();
        }
    }
}
