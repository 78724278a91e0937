/*
 * Sets a MyOrderListActivity's tabIndex from the "my_order_tab" int extra of its launching intent
 * when the router injects the target, after first looking up the router's serialization service.
 */
package com.renraria.user.mvp.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderListActivity substitute = (MyOrderListActivity)target;
    // The field's current value is the default, so a launch without the extra keeps tabIndex
    // unchanged.
    substitute.tabIndex = substitute.getIntent().getIntExtra("my_order_tab", substitute.tabIndex);

  }
}
