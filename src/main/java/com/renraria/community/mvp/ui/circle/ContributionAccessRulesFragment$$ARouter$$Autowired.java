/*
 * Fills ContributionAccessRulesFragment's mCircleId and mCircleName from its argument bundle,
 * under the "circle_id" and "circle_name" keys that its @Autowired fields name.
 */
package com.renraria.community.mvp.ui.circle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContributionAccessRulesFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContributionAccessRulesFragment substitute = (ContributionAccessRulesFragment)target;
    // The fragment needs an arguments bundle before inject runs, because getArguments() is read
    // without a null check.
    substitute.mCircleId = substitute.getArguments().getString("circle_id");
    substitute.mCircleName = substitute.getArguments().getString("circle_name");
  }
}
