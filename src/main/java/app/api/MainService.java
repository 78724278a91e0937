/*
 * Declares the Retrofit endpoints as RxJava Observables, each wrapping its payload in BaseBean.
 * ApiManager builds the implementation through ApiClient. None of the methods takes parameters, so
 * the method signatures add nothing to any request.
 */
package app.api;

import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.base_component.mvp.bean.LoginBean;
import com.renraria.main.mvp.bean.main.BasicPolicyBean;
import com.renraria.main.mvp.bean.main.NewMessageBean;
import com.renraria.main.mvp.bean.main.SignInBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MainService {


    @POST("/capi/account/user/autologin")
    Observable<BaseBean<LoginBean>> autoLogin();

    @POST("/capi/product/open/policy")
    Observable<BaseBean<BasicPolicyBean>> getPolicy();

    @POST("/capi/community/message/notreadcount")
    Observable<BaseBean<NewMessageBean>> getUnreadMessageCount();

    /**
     * The payload is a bare Integer inside BaseBean rather than a bean type.
     */
    @POST("/capi/account/checkin/warn")
    Observable<BaseBean<Integer>> getCheckinWarning();

    /**
     * getConfigTime is the only endpoint here declared with GET; every other endpoint uses POST.
     */
    @GET("/capi/account/open/config/querytime")
    Observable<BaseBean<Long>> getConfigTime();

    @POST("/capi/account/checkin")
    Observable<BaseBean<SignInBean>> checkIn();

}
