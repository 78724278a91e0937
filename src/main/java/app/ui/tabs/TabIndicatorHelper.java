/*
 * Builds a MagicIndicator tab strip over a ViewPager. A CommonNavigator gets an adapter that makes
 * one title view per string, bold when selected, plus a padded, filled background indicator. The
 * strip is then bound to the pager, so swipes and tab taps stay in sync.
 */
package app.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renraria.base_component.widgets.indicator.CustomSimplePagerTitleView;
import com.renraria.community.R;

import app.util.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

/**
 * Tab 指示器辅助工具
 */
public class TabIndicatorHelper {
    
    /**
     * 设置 Tab 指示器
     * @param activity 上下文
     * @param magicIndicator 指示器视图
     * @param viewPager ViewPager
     * @param titles Tab 标题数组
     */
    public static void setupTabs(Activity activity, MagicIndicator magicIndicator, 
                                ViewPager viewPager, String[] titles) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the title views across the full navigator width instead of laying
        // them out in a scrollable row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles array gives zero tabs, so getTitleView is never asked to index
                // into it.
                return titles == null ? 0 : titles.length;
            }
            
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomSimplePagerTitleView pagerTitleView = new CustomSimplePagerTitleView(context);
                pagerTitleView.setGravity(Gravity.CENTER);
                pagerTitleView.setText(titles[index]);
                // Normal and selected colours are the same, so the selected tab is shown only by
                // the bold typeface and the filled indicator behind it.
                pagerTitleView.setNormalColor(activity.getResources().getColor(R.color.textColor));
                pagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.textColor));
                pagerTitleView.setSelectedTypeface(pagerTitleView.getTypefaceBold());
                pagerTitleView.setNormalTypeface(pagerTitleView.getTypefaceNormal());
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own index, so tapping the third title selects
                        // pager item 2.
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }
            
            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // The indicator reaches 18dp past the title on each side and 5dp above and below
                // it, converted to pixels for the current screen.
                indicator.setHorizontalPadding(ScreenUtils.dpToPxInt(18f));
                indicator.setVerticalPadding(ScreenUtils.dpToPxInt(5f));
                indicator.setFillColor(activity.getResources().getColor(R.color.color_f6f7f8));
                return indicator;
            }
        };
        
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding adds a page-change listener that forwards the pager's scroll and selection to
        // the indicator. That listener keeps the highlight following swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
