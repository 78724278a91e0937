/*
 * Reads the "circle_id" fragment argument into ContributionRankingFragment.mCircleId through
 * ARouter's injection hook, after looking up the SerializationService; a fragment built without
 * arguments makes getArguments() null and the read throws.
 */
package com.renraria.community.mvp.ui.circle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContributionRankingFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContributionRankingFragment substitute = (ContributionRankingFragment) target;
    substitute.mCircleId = substitute.getArguments().getString("circle_id");
  }
}
