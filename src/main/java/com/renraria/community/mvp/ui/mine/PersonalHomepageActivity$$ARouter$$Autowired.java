/*
 * Sets a PersonalHomepageActivity's uid from the launch intent's "uid" extra, after first fetching
 * the router's serialization service.
 */
package com.renraria.community.mvp.ui.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalHomepageActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalHomepageActivity substitute = (PersonalHomepageActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
  }
}
