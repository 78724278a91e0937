/*
 * Fills the detail activity's routed fields from the Intent that launched it. The product id comes
 * from "good_price_product_id", and the list position comes from "good_price_item_position", which
 * keeps its current value when that extra is absent.
 */
package com.renraria.product.mvp.ui.productdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodPriceProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodPriceProductDetailActivity substitute = (GoodPriceProductDetailActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("good_price_product_id");
    substitute.itemPosition = substitute.getIntent().getIntExtra("good_price_item_position", substitute.itemPosition);
  }
}
