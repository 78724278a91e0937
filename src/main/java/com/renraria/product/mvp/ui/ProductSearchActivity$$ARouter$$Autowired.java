/*
 * Copies the "keyword" string extra from the launching Intent into ProductSearchActivity.mKeyword
 * when ARouter injection runs; without the extra the field stays null and initData leaves the
 * search box empty.
 */
package com.renraria.product.mvp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductSearchActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductSearchActivity substitute = (ProductSearchActivity)target;
    substitute.mKeyword = substitute.getIntent().getStringExtra("keyword");
  }
}
