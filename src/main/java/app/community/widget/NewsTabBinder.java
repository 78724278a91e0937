/*
 * Turns a news tab list into a MagicIndicator strip bound to a ViewPager. The anonymous
 * CommonNavigatorAdapter builds one title per tab, each switching the pager on click, plus a
 * padded fill-colour indicator that wraps the selected title. ViewPagerHelper.bind then feeds
 * pager scroll events back to the indicator.
 */
package app.community.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.viewpager.widget.ViewPager;

import com.renraria.base_component.widgets.indicator.CustomSimplePagerTitleView;
import com.renraria.community.R;
import com.renraria.community.mvp.bean.NewsInnerTabListVO;

import app.util.ScreenUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

/**
 * 新闻栏目的tab栏目指示器工具类
 */
public class NewsTabBinder {
    public static void bindNewsTabs(Activity activity, MagicIndicator indicator, ViewPager viewPager, List<NewsInnerTabListVO> tabList) {

        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator navigator = new CommonNavigator(activity);
        // Adjust mode spreads the titles across the full width instead of letting the strip
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setScrollPivotX(0.35f);

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list produces an empty strip here.
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomSimplePagerTitleView simplePagerTitleView = new CustomSimplePagerTitleView(context);
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setText(tabList.get(index).getName());
                simplePagerTitleView.setNormalColor(activity.getResources().getColor(R.color.textColor));
                // The normal and selected colours are the same, so selection shows only through
                // the bold typeface and the indicator fill.
                simplePagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.textColor));
                simplePagerTitleView.setSelectedTypeface(simplePagerTitleView.getTypefaceBold());
                simplePagerTitleView.setNormalTypeface(simplePagerTitleView.getTypefaceNormal());
                // index is captured per title, so tapping the third title selects page 2.
                simplePagerTitleView.setOnClickListener(view -> // 点击切换
                        viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // The filled background extends 13 dp beyond the title horizontally and 3 dp
                // vertically.
                indicator.setHorizontalPadding(ScreenUtils.dpToPxInt(13f));
                indicator.setVerticalPadding(ScreenUtils.dpToPxInt(3f));
                indicator.setFillColor(activity.getResources().getColor(R.color.color_f5f5f5));
                return indicator;
            }
        });

        indicator.setNavigator(navigator);
        // The offscreen limit equals the tab count, so with 4 tabs all 4 pages are created and
        // kept alive together instead of being destroyed on swipe.
        viewPager.setOffscreenPageLimit(tabList.size());
        // Without this binding, the indicator would not follow swipes in the pager.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
