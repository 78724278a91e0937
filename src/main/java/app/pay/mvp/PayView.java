/*
 * Callbacks a payment screen implements: one receives the channel list, the other starts the app
 * payment from a pre-pay result.
 */
package app.pay.mvp;

import com.renraria.base_component.commonmodule.bean.pay.PayChannelListBean;
import com.renraria.base_component.commonmodule.bean.pay.PrePayBean;

import app.mvp.base.BaseView;

import java.util.List;

public interface PayView extends BaseView {

  void setPaymentChannelList(List<PayChannelListBean> list);

  void callAppPay(PrePayBean payBean);
}
