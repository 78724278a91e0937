/*
 * Fills ProductPartDetailActivity's productId from the launching Intent's "porduct_id" string
 * extra when ARouter injection runs, which the activity triggers from beforeInitView before any
 * view setup.
 */
package com.renraria.product.mvp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductPartDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductPartDetailActivity substitute = (ProductPartDetailActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("porduct_id");
  }
}
