/*
 * Copies the two intent extras into the target NewsDetailsActivity's routed fields when inject is
 * called; the id becomes null if its extra is missing.
 */
package com.renraria.community.mvp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDetailsActivity substitute = (NewsDetailsActivity)target;
    substitute.mDetailId = substitute.getIntent().getStringExtra("news_detail_id");
    // Passing the field as the default keeps its current value, zero unless set, when no type
    // extra was sent.
    substitute.mDetailType = substitute.getIntent().getIntExtra("news_detail_type", substitute.mDetailType);
  }
}
