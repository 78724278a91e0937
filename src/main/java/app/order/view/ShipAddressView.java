/*
 * Callbacks for the shipping-address list: the list itself, and the results of setting a default
 * or deleting an address.
 */
package app.order.view;

import com.renraria.user.mvp.bean.order.ShipAddressBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface ShipAddressView extends BaseView{
    void setupAddressList(List<ShipAddressBean> addressList);

    /**
     * The position points to the list row affected by the successful change.
     */
    void setupAddressDefaultSuccess(int position);

    void deleteAddressSuccess(int position);

    void setupEmptyViewVisibility(int visibility);
}
