/*
 * When ARouter injects ModifyNickNameActivity, this copies the nick_name intent extra into its
 * mNickName field and fetches ARouter's SerializationService into a field.
 */
package com.renraria.user.mvp.ui.editinformation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyNickNameActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyNickNameActivity substitute = (ModifyNickNameActivity)target;
    substitute.mNickName = substitute.getIntent().getStringExtra("nick_name");
  }
}
