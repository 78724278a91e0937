/*
 * Copies the "circle_id", "circle_image" and "circle_name" intent extras into the matching
 * LeaderBoardActivity fields through ARouter's injection hook, after looking up the
 * SerializationService; an absent extra leaves its field null.
 */
package com.renraria.community.mvp.ui.circle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LeaderBoardActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeaderBoardActivity substitute = (LeaderBoardActivity) target;
    substitute.mCircleId = substitute.getIntent().getStringExtra("circle_id");
    substitute.mCircleImage = substitute.getIntent().getStringExtra("circle_image");
    substitute.mCircleName = substitute.getIntent().getStringExtra("circle_name");
  }
}
