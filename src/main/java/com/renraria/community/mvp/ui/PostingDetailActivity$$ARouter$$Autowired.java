/*
 * Fills a PostingDetailActivity's postingId from the launching intent's "postingId" string extra,
 * after first looking up the router's SerializationService into its own field.
 */
package com.renraria.community.mvp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostingDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostingDetailActivity substitute = (PostingDetailActivity)target;
    substitute.postingId = substitute.getIntent().getStringExtra("postingId");
  }
}
