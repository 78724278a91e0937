/*
 * Copies the "isReLogin" boolean extra of the target activity's launching intent into its
 * isReLogin field, and keeps the field's current value when the extra is absent.
 * ARouter.inject(this) in PhoneLoginActivity runs this.
 */
package com.renraria.user.mvp.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneLoginActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneLoginActivity substitute = (PhoneLoginActivity)target;
    substitute.isReLogin = substitute.getIntent().getBooleanExtra("isReLogin", substitute.isReLogin);
  }
}
