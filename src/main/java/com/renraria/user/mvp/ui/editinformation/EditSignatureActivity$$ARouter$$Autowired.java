/*
 * When ARouter injects EditSignatureActivity, this copies the signature intent extra into its
 * mSignature field and fetches ARouter's SerializationService into a field.
 */
package com.renraria.user.mvp.ui.editinformation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditSignatureActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditSignatureActivity substitute = (EditSignatureActivity)target;
    substitute.mSignature = substitute.getIntent().getStringExtra("signature");
  }
}
