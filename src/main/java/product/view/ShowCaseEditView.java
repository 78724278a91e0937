/*
 * Lets a showcase editor receive product info, the bean's item list and a default list, and be
 * told when saving succeeds or the load view should hide.
 */
package product.view;

import com.renraria.product.mvp.bean.EditShowCaseBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface ShowCaseEditView extends BaseView {
    void setupProductInfo(EditShowCaseBean data);

    void setupPriceNumList(List<EditShowCaseBean.ItemsBean> items);

    void setupDefaultList();

    void showCaseEditAddSuccess();

    void hideLoadView();
}
