package product.adapter;

import androidx.fragment.app.Fragment;

import com.renraria.product.mvp.bean.ProductCategoryBean;
import com.renraria.product.mvp.ui.ProductCategoryTabFragment;

import d.j.a.h_2;
import d.j.a.l_2;

import java.util.List;

/**
 * series 分类商品 viewpager adapter
 */
public class ProductCategoryPagerAdapter extends l_2 {

    public List<ProductCategoryBean> categories;

    public ProductCategoryPagerAdapter(h_2 fm, List<ProductCategoryBean> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public Fragment a(int position) {
        // A new tab fragment is built from the category id at this position, so page order follows
        // the categories list.
        return ProductCategoryTabFragment.newInstance(categories.get(position).getCategoryid());
    }

    @Override
    public int getCount() {
        // The page count is the list size, read on every call.
        return categories.size();
    }
}
