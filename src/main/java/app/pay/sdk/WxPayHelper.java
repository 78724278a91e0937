/*
 * Starts a WeChat Pay request from a server pre-pay entity. On the first call it records the
 * entity's appid for WXEntryActivity and creates the IWXAPI. When the installed WeChat reports a
 * supported API level below the checked threshold, it shows a toast and returns false. Otherwise
 * it copies the pre-pay fields into a PayReq and returns the result of sendReq.
 */
package app.pay.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.renraria.base_component.R;
import com.renraria.base_component.application.BaseApplication;
import com.renraria.base_component.commonmodule.bean.pay.PrepayEntity;
import com.renraria.stock.wxapi.WXEntryActivity;

import app.session.UserSession;
import app.util.ResourceUtil;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxPayHelper {
    public IWXAPI wxApi;

    public boolean sendWxPay(PrepayEntity data, Activity activity) {
        // Created once and then reused, so the first activity and UserSession.appId stay bound.
        // payAppId is set only on this first call.
        if (wxApi == null) {
            WXEntryActivity.payAppId = data.appid;
            wxApi = WXAPIFactory.createWXAPI(activity, UserSession.appId, true);
        }

        // 微信版本过低，不支持支付
        if (wxApi.getWXAppSupportAPI() < 570425345) {
            Toast.makeText(BaseApplication.getInstance(), ResourceUtil.getStringById(R.string.wx_notify), Toast.LENGTH_LONG).show();
            return false;
        }

        // Every field is copied unchanged from the pre-pay entity, which also supplies the
        // matching sign.
        PayReq req = new PayReq();
        req.appId = data.appid;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.packageValue = data.packagevalue;
        req.sign = data.sign;
        // The returned boolean only says whether the request was handed to WeChat; the payment
        // outcome is not known here.
        return wxApi.sendReq(req);
    }
}
