/*
 * Builds the section tab strip for a ViewPager. Each tab gets a custom title layout whose text
 * colour snaps between two colours on selection, while its scale is interpolated during swipes.
 * The strip shows a fixed-width line under the selected tab. Clicking a title moves the pager, and
 * ViewPagerHelper.bind makes the indicator follow swipes.
 */
package app.community.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renraria.community.R;
import com.renraria.community.mvp.bean.TabListVO;

import app.util.ScreenUtils;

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
 * 板块导航栏绑定工具类
 */
public class TabIndicatorBinder {
    public static void bindTabs(Activity activity, List<TabListVO> tabs, ViewPager viewPager, MagicIndicator indicator) {

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Without adjust mode the titles keep their own widths, and when the strip scrolls, the
        // selected title sits 25% in from the left.
        commonNavigator.setScrollPivotX(0.25f);
        // 10 dp of padding at both ends keeps the first and last titles off the edges.
        commonNavigator.setLeftPadding(ScreenUtils.dpToPxInt(10.0f));
        commonNavigator.setRightPadding(ScreenUtils.dpToPxInt(10.0f));

        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // An index past the end of the list gets an empty title view instead of an
                // IndexOutOfBoundsException.
                if (index < tabs.size()) {
                    commonPagerTitleView.setContentView(R.layout.indicator_discover_tab_title);
                    TextView titleTextView = commonPagerTitleView.findViewById(R.id.tv_title);
                    titleTextView.setText(tabs.get(index).getName());
                    titleTextView.setTextSize(20f);
                    titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    titleTextView.setGravity(Gravity.CENTER);
                    int padding = ScreenUtils.dpToPxInt(15f);
                    // 15 dp of side padding widens each title's touch and spacing area.
                    titleTextView.setPadding(padding, 0, padding, 0);

                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onDeselected(int position, int totalCount) {
                            // Colours change instantly on selection, while size changes gradually
                            // in onEnter and onLeave.
                            titleTextView.setTextColor(activity.getResources().getColor(R.color.color_B4B4B4));
                        }

                        @Override
                        public void onSelected(int position, int totalCount) {
                            titleTextView.setTextColor(activity.getResources().getColor(R.color.color_323232));
                        }

                        @Override
                        public void onEnter(int position, int totalCount, float percent, boolean leftToRight) {
                            //scale value [0.75,1.0]
                            float scale = 0.25f * percent + 0.75f;
                            // percent is how far the swipe has brought this title in, so 0.4 gives
                            // 0.25×0.4+0.75 = 0.85.
                            titleTextView.setScaleY(scale);
                            titleTextView.setScaleX(scale);
                        }

                        @Override
                        public void onLeave(int position, int totalCount, float percent, boolean leftToRight) {
                            //scale [1.0，0.75]
                            float scale = -0.25f * percent + 1.0f;
                            // Mirrors onEnter: at percent 0.4 the leaving title shrinks to 1.0−0.1
                            // = 0.9.
                            titleTextView.setScaleY(scale);
                            titleTextView.setScaleX(scale);
                        }
                    });

                    // Tapping a title selects its page, and the pager then drives the selection
                    // callbacks above.
                    commonPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                }
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(activity.getResources().getColor(R.color.color_ed2202));
                indicator.setRoundRadius(ScreenUtils.dpToPxInt(2.0f));
                // MODE_EXACTLY draws the line at the set 16 dp width whatever the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ScreenUtils.dpToPxInt(5f));
                indicator.setLineWidth(ScreenUtils.dpToPxInt(16.0f));
                return indicator;
            }
        };

        commonNavigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(commonNavigator);
        // The offscreen limit equals the tab count, so every section page is created up front and
        // kept when swiping away.
        viewPager.setOffscreenPageLimit(tabs.size());
        // Binding last lets pager scroll events drive the navigator's enter and leave callbacks.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
