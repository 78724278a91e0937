/*
 * Click handler bound to a grid item's view; on a click it routes by item type: type 1 opens the
 * web route with the link as url, and type 2 opens the search result route with the link as series
 * and the keyword as product_name. Any other type, or a null item, does nothing.
 */
package product.filter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.product.mvp.bean.MallGridItemBean;

/*
 多玩法跳转监听器
 */
public class MallGridClickListener implements View.OnClickListener {

	private MallGridItemBean item;

	public void bindItem(View view, MallGridItemBean item) {
		view.setOnClickListener(this);
		setItem(item);
	}

	@Override
	public void onClick(View v) {
		if (item != null) {
			// 1:打开网页,2:带结果筛选页
			int itemType = item.getType();
			String itemValue = item.getLink();

			if (itemType == 1) {
				ARouter.getInstance()
						.build("/base1/path_web")
						.withString("url", itemValue)
						.navigation(v.getContext());
			} else if (itemType == 2){
					ARouter.getInstance()
						.build("/product3/path_product_search_result")
						.withString("series", itemValue)
						.withString("product_name", item.getKeyword())
						.navigation(v.getContext());
			}
		}
	}

	private void setItem(MallGridItemBean item) {
		this.item = item;
	}
}
