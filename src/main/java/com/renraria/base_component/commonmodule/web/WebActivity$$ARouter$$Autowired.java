/*
 * Copies the launch intent's "url" and "show_titlebar" extras into a WebActivity when ARouter
 * injects it.
 */
package com.renraria.base_component.commonmodule.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    // If the extra is absent, the flag keeps the value the field already holds, so a repeat inject
    // does not reset it.
    substitute.isShowTitle = substitute.getIntent().getBooleanExtra("show_titlebar", substitute.isShowTitle);
  }
}
