/*
 * Fills an AccessRecordListActivity's fields from the intent that started it, after fetching a
 * SerializationService from ARouter and keeping it on this object. The two int extras fall back to
 * the field's current value when missing.
 */
package com.renraria.community.mvp.ui.circle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AccessRecordListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccessRecordListActivity substitute = (AccessRecordListActivity)target;
    // A missing circle_id extra leaves mCircleId null, since getStringExtra returns null for an
    // absent key.
    substitute.mCircleId = substitute.getIntent().getStringExtra("circle_id");
    substitute.mTotalValue = substitute.getIntent().getIntExtra("contribution_total_value", substitute.mTotalValue);
    substitute.mWeekValue = substitute.getIntent().getIntExtra("contribution_week_value", substitute.mWeekValue);
  }
}
