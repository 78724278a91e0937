package product.adapter;

import androidx.fragment.app.Fragment;

import com.renraria.product.mvp.bean.TabBean;
import com.renraria.product.mvp.ui.ProductSuitDetailInfoFragment;
import com.renraria.product.mvp.ui.ProductSuitDetailPartFragment;

import d.j.a.h_2;
import d.j.a.l_2;

import java.util.List;

/**
 * 套装详情ViewPager adapter
 */
public class SuitDetailPagerAdapter extends l_2 {
    public List<TabBean> tabs;
    public String suitId;

    public SuitDetailPagerAdapter(h_2 fm, List<TabBean> tabs, String suitId) {
        super(fm);
        this.tabs = tabs;
        this.suitId = suitId;
    }

    @Override
    public Fragment a(int position) {
        TabBean bean = tabs.get(position);
        // Type 1 gets the info fragment. Every other type goes to the part fragment, which is also
        // given the type.
        if (bean.getType() == 1)
            return ProductSuitDetailInfoFragment.newsInstance(suitId);
        else return ProductSuitDetailPartFragment.newsInstance(suitId, bean.getType());
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
}
