/*
 * Feeds a ViewPager one page per product category, each page a ProductCategoryTabFragment built
 * from that category's id. The list passed to the constructor is held by reference, so the page
 * count follows its current size.
 */
package product.adapter;

import androidx.fragment.app.Fragment;

import com.renraria.product.mvp.bean.ProductCategoryBean;
import com.renraria.product.mvp.ui.ProductCategoryTabFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * series 分类商品 viewpager adapter
 */
public class ProductCategoryPagerAdapter extends FragmentPagerAdapter {

    public List<ProductCategoryBean> categories;

    public ProductCategoryPagerAdapter(FragmentManager fm, List<ProductCategoryBean> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager does not already hold a fragment
        // for the position, so it creates a fresh tab fragment each time.
        return ProductCategoryTabFragment.newInstance(categories.get(position).getCategoryid());
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
