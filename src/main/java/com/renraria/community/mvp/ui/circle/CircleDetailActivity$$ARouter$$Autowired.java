/*
 * Fills the circle detail screen's route fields when ARouter injects it, reading the circle id and
 * the from-type from the launching intent. It also looks up the serialization service. fromType
 * keeps its current value when its extra is absent.
 */
package com.renraria.community.mvp.ui.circle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleDetailActivity substitute = (CircleDetailActivity)target;
    substitute.groupId = substitute.getIntent().getStringExtra("circle_id");
    substitute.fromType = substitute.getIntent().getIntExtra("circle_detail_from_type", substitute.fromType);
  }
}
