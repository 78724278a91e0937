/*
 * Copies the launch intent's extras into an EditAddressActivity's routed fields when ARouter
 * injects it, after fetching the serialization service.
 */
package com.renraria.user.mvp.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.user.mvp.bean.order.ShipAddressBean;

public class EditAddressActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditAddressActivity substitute = (EditAddressActivity)target;
    // The field's current value is the default, so an intent without isEditMode leaves it
    // unchanged.
    substitute.isEditMode = substitute.getIntent().getBooleanExtra("isEditMode", substitute.isEditMode);
    substitute.mShipAddressBean = (ShipAddressBean) substitute.getIntent().getParcelableExtra("address_bean");
  }
}
