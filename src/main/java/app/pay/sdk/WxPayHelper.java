package app.pay.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.renraria.base_component.R;
import com.renraria.base_component.application.BaseApplication;
import com.renraria.base_component.commonmodule.bean.pay.PrepayEntity;
import com.renraria.stock.wxapi.WXEntryActivity;

import app.session.UserSession;
import app.util.ResourceUtil;

import f.j.a.a.f.f_2;

public final class WxPayHelper {
    public f.j.a.a.f.c_2 wxApi;

    /**
     * Shows a toast and returns false without sending when the installed client is below the
     * required version. Otherwise it returns the result of the send call.
     */
    public boolean sendWxPay(PrepayEntity data, Activity activity) {
        // Created once and then reused, so the first activity and UserSession.appId stay bound.
        // logTag is set only on this first call.
        if (wxApi == null) {
            WXEntryActivity.logTag = data.appid;
            wxApi = f_2.a(activity, UserSession.appId, true);
        }

        // 微信版本过低，不支持支付
        if (wxApi.b() < 570425345) {
            Toast.makeText(BaseApplication.getInstance(), ResourceUtil.getStringById(R.string.wx_notify), Toast.LENGTH_LONG).show();
            return false;
        }

        f.j.a.a.e.b req = new f.j.a.a.e.b();
        req.c = data.appid;
        req.d = data.partnerid;
        req.e = data.prepayid;
        req.f_4 = data.noncestr;
        req.g = data.timestamp;
        req.h = data.packagevalue;
        req.i = data.sign;
        return wxApi.a(req);
    }
}
