/*
 * Fills ReleaseMomentActivity's circle id, circle name and topic id from string extras of its
 * launch Intent. A missing extra leaves its field null.
 */
package com.renraria.community.mvp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReleaseMomentActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseMomentActivity substitute = (ReleaseMomentActivity)target;
    // The keys must match the names in the activity's @Autowired annotations, because inject reads
    // the extras by these literal strings.
    substitute.mCircleId = substitute.getIntent().getStringExtra("release_circle_id");
    substitute.mCircleName = substitute.getIntent().getStringExtra("release_circle_name");
    substitute.mTopicId = substitute.getIntent().getStringExtra("release_topic_id");
  }
}
