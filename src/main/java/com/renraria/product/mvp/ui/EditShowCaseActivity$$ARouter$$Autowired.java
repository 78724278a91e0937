/*
 * Injects EditShowCaseActivity's productId from the launching Intent's "porduct_id" string extra,
 * after fetching ARouter's SerializationService; it runs when ARouter.inject is called on that
 * activity.
 */
package com.renraria.product.mvp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditShowCaseActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditShowCaseActivity substitute = (EditShowCaseActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("porduct_id");
  }
}
