/*
 * Copies the route extras "porduct_id" and "type" from the launching intent into a
 * ProductComponentListActivity when ARouter injection runs. A missing "type" extra leaves the
 * field's current value, while a missing "porduct_id" sets productId to null.
 */
package com.renraria.product.mvp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductComponentListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductComponentListActivity substitute = (ProductComponentListActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("porduct_id");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
