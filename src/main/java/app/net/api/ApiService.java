/*
 * Declares the app's POST endpoints for Retrofit. ApiClient.createService turns the interface into
 * a proxy whose calls return RxJava Observables of BaseBean, and the Gson converter ApiClient
 * registers serialises the @Body requests to JSON. A call is not sent until its Observable is
 * subscribed.
 */
package app.net.api;

import com.renraria.base_component.commonmodule.bean.pay.PayChannelListBean;
import com.renraria.base_component.commonmodule.bean.pay.PrePayBean;
import com.renraria.base_component.commonmodule.bean.req.PaymentChannelReq;
import com.renraria.base_component.commonmodule.bean.req.PrePayReq;
import com.renraria.base_component.commonmodule.bean.web.UploadBase64ResultBean;
import com.renraria.base_component.mvp.bean.GraphicVerifyCodeBean;
import com.renraria.base_component.mvp.bean.LoginBean;
import com.renraria.base_component.mvp.bean.request.OneKeyLoginReq;
import com.renraria.base_component.net.bean.other.CheckUpdateBean;
import com.renraria.base_component.net.bean.response.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL has.
 */
public interface ApiService {
    /*
    文件
     */
    //获取上传token
    @POST("/capi/file/open/token")
    Observable<BaseBean<UploadBase64ResultBean>>getUploadToken();

    //获取支付通道列表
    @POST("/capi/pay/public/pay/paytypelist")
    Observable<BaseBean<List<PayChannelListBean>>>getPayChannels(@Body PaymentChannelReq paymentChannelReq);

    //获取预支付信息
    @POST("/capi/pay/public/pay/appprepay")
    Observable<BaseBean<PrePayBean>>prePay(@Body PrePayReq prePayReq);

    //一键登录
    @POST("/capi/account/open/user/onekeylogin")
    Observable<BaseBean<LoginBean>>oneKeyLogin(@Body OneKeyLoginReq loginReq);

    /*
    验证码
     */
    // 获取验证码
    @POST("/capi/push/open/captcha")
    Observable<BaseBean<GraphicVerifyCodeBean>> getCaptcha();

    /**
     * Takes no body, like getUploadToken and getCaptcha.
     */
    @POST("/capi/product/open/versioninfo")
    Observable<BaseBean<CheckUpdateBean>> getVersionInfo();
}
