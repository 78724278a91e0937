/*
 * Receives the filter selection each time the filter popup closes.
 */
package product.filter;

import com.renraria.product.mvp.bean.FilterTransferBean;

/*
 过滤器监听器
 */
public interface FilterListener {
    void onFilterChanged(FilterTransferBean filterTransferBean);
}
