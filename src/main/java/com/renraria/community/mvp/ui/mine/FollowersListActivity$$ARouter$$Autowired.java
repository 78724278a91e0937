/*
 * Copies the launch intent's "uid" and "is_followers" extras into the FollowersListActivity handed
 * to inject, after fetching the router's serialization service.
 */
package com.renraria.community.mvp.ui.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowersListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowersListActivity substitute = (FollowersListActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    // The field's current value is the default, so a missing extra keeps what it already held.
    substitute.isFollowers = substitute.getIntent().getBooleanExtra("is_followers", substitute.isFollowers);
  }
}
