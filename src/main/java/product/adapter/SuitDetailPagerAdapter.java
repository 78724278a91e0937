/*
 * Gives a suit detail ViewPager one page per tab, each built for the same suit id. A tab of type 1
 * becomes the info fragment, and every other type becomes a part fragment that is passed that
 * type.
 */
package product.adapter;

import androidx.fragment.app.Fragment;

import com.renraria.product.mvp.bean.TabBean;
import com.renraria.product.mvp.ui.ProductSuitDetailInfoFragment;
import com.renraria.product.mvp.ui.ProductSuitDetailPartFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 套装详情ViewPager adapter
 */
public class SuitDetailPagerAdapter extends FragmentPagerAdapter {
    public List<TabBean> tabs;
    public String suitId;

    public SuitDetailPagerAdapter(FragmentManager fm, List<TabBean> tabs, String suitId) {
        super(fm);
        this.tabs = tabs;
        this.suitId = suitId;
    }

    @Override
    public Fragment getItem(int position) {
        TabBean bean = tabs.get(position);
        // Only type 1 picks the info page; any other value, including ones not listed, goes to the
        // part fragment with its type.
        if (bean.getType() == 1)
            return ProductSuitDetailInfoFragment.newInstance(suitId);
        else return ProductSuitDetailPartFragment.newInstance(suitId, bean.getType());
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
}
