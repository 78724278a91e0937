package app.order.view;

import com.renraria.user.mvp.bean.order.CityDistrictsBean;
import com.renraria.user.mvp.bean.order.ProvinceBean;

import app.mvp.base.BaseView;
import app.widget.AddressPicker;

import java.util.List;

/**
 * Callbacks for the address-edit screen: province data, city and district data, and confirmation
 * that the save succeeded.
 */
public interface AddressEditView extends BaseView {

    void setupProvinceList(List<ProvinceBean> provinceList);

    /**
     * The AddressPicker callback is passed along with the list so the picker can report the area
     * chosen.
     */
    void setupCityDistricsList(List<CityDistrictsBean> cityDistrictsList, AddressPicker.AreaSelectCallback callback);

    void saveAddressSuccess();
}
