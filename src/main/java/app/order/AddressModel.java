/*
 * Loads the province, city and district options and saves an address through the shared
 * ApiService. Each method sends its request on an io thread and delivers the result to the
 * caller's PresenterObserver on the Android main thread. Nothing here enforces the order of calls,
 * so the caller chains province loading, district loading and saving itself.
 */
package app.order;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import com.renraria.user.mvp.bean.order.CityDistrictsBean;
import com.renraria.user.mvp.bean.order.ProvinceBean;
import com.renraria.user.mvp.bean.request.GetCityDistrictsReq;
import com.renraria.user.mvp.bean.request.SaveAddressReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressModel extends BasePresenter2 {
    /**
     * Provinces come back as a list, and the observer gets it on the main thread so it can update
     * the view directly.
     */
    public void getProvinces(PresenterObserver<List<ProvinceBean>> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .getProvinces().subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }

    /**
     * The caller fills GetCityDistrictsReq, usually from a chosen province, before this runs.
     */
    public void getCityDistricts(GetCityDistrictsReq getCityDistrictsReq,PresenterObserver<List<CityDistrictsBean>> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .getCityDistricts(getCityDistrictsReq).subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }

    /**
     * The observer gets an untyped Object, so success is judged by the callback it receives, not
     * by the payload.
     */
    public void saveAddress(SaveAddressReq saveAddressReq,PresenterObserver<Object> observer) {
        ApiManager.getInstance().getService()
                // io线程
                 .saveAddress(saveAddressReq).subscribeOn(Schedulers.io())
                // 主线程
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }
}
