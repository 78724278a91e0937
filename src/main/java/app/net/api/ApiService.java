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

import g.a.f_2;

import java.util.List;

import m.z.l_2;

/**
 * Every call returns a BaseBean wrapper; PresenterObserver treats code 1511200 as success and
 * everything else as failure.
 */
public interface ApiService {
    /*
    文件
     */
    //获取上传token
    @l_2("/capi/file/open/token")
    f_2<BaseBean<UploadBase64ResultBean>>getUploadToken();

    //获取支付通道列表
    @l_2("/capi/pay/public/pay/paytypelist")
    f_2<BaseBean<List<PayChannelListBean>>>getPayChannels(@m.z.a com.renraria.base_component.commonmodule.bean.req.PaymentChannelReq paymentChannelReq);

    //获取预支付信息
    @l_2("/capi/pay/public/pay/appprepay")
    f_2<BaseBean<PrePayBean>>prePay(@m.z.a PrePayReq prePayReq);

    //一键登录
    @l_2("/capi/account/open/user/onekeylogin")
    f_2<BaseBean<LoginBean>>oneKeyLogin(@m.z.a OneKeyLoginReq loginReq);

    /*
    验证码
     */
    // 获取验证码
    @l_2("/capi/push/open/captcha")
    f_2<BaseBean<GraphicVerifyCodeBean>> getCaptcha();

    /**
     * Fetches version data into CheckUpdateBean; like getCaptcha and getUploadToken, it sends no
     * request body.
     */
    @l_2("/capi/product/open/versioninfo")
    f_2<BaseBean<CheckUpdateBean>> getVersionInfo();
}
