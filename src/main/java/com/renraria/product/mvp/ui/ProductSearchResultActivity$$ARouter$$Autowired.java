/*
 * Copies the launching Intent's "keyword", "series", "category_id" and "product_name" string
 * extras into the matching public fields of a ProductSearchResultActivity when ARouter injection
 * runs, after fetching the router's SerializationService into this object's field.
 */
package com.renraria.product.mvp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductSearchResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so inject must only receive a
    // ProductSearchResultActivity; any missing extra leaves its field null.
    ProductSearchResultActivity substitute = (ProductSearchResultActivity)target;
    substitute.mSearchKeyword = substitute.getIntent().getStringExtra("keyword");
    substitute.seriesId = substitute.getIntent().getStringExtra("series");
    substitute.categoryid = substitute.getIntent().getStringExtra("category_id");
    substitute.mSeriesName = substitute.getIntent().getStringExtra("product_name");
  }
}
