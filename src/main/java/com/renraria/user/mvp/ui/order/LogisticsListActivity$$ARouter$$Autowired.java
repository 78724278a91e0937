/*
 * Sets LogisticsListActivity's orderNo from the launch intent's string extra orderNo when ARouter
 * injects it; a missing extra leaves orderNo null.
 */
package com.renraria.user.mvp.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogisticsListActivity substitute = (LogisticsListActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
