/*
 * Copies the intent extra notification_type into MessageNotificationActivity.type when ARouter
 * injects that activity. If the extra is absent, getIntExtra returns the field's current value, so
 * type keeps its default of 0.
 */
package com.renraria.user.mvp.ui.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageNotificationActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageNotificationActivity substitute = (MessageNotificationActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("notification_type", substitute.type);
  }
}
