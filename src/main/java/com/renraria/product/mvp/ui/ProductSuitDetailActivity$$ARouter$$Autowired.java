/*
 * Copies the launching Intent's "porduct_id" string extra into ProductSuitDetailActivity.productId
 * during ARouter injection, after fetching the router's SerializationService; a missing extra
 * leaves productId null.
 */
package com.renraria.product.mvp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductSuitDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductSuitDetailActivity substitute = (ProductSuitDetailActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("porduct_id");
  }
}
