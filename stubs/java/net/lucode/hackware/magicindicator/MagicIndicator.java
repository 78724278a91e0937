// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central:
// a FrameLayout that shows its navigator and passes page events on to it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Unlike MagicIndicator, this stub has no onPageScrollStateChanged, and setNavigator does not tell
 * the old navigator that it is detached before it replaces it.
 */
public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(IPagerNavigator newNavigator) {
        if (navigator == newNavigator) {
            return;
        }
        navigator = newNavigator;
        removeAllViews();
        if (newNavigator instanceof View) {
            addView((View) newNavigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            newNavigator.onAttachToMagicIndicator();
        }
    }
}
