/*
 * Fills a MyOrderDetailActivity's orderNo field from the "orderNo" string extra of its launching
 * intent when the router injects that target, after first looking up the router's serialization
 * service.
 */
package com.renraria.user.mvp.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderDetailActivity substitute = (MyOrderDetailActivity)target;
    // No default is given here, so a launch without the extra leaves orderNo null.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");

  }
}
