/*
 * Fills the two @Autowired fields of DrawingDetailActivity from its launching intent. The
 * "post_drawing_list" string is turned into a List<String> by the SerializationService ARouter
 * provides, and that field is left untouched when no such service is registered.
 * "post_drawing_user" is copied as is.
 */
package com.renraria.community.mvp.ui;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class DrawingDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DrawingDetailActivity substitute = (DrawingDetailActivity)target;
    if (serializationService != null) {
      substitute.mImageList = serializationService.parseObject(substitute.getIntent().getStringExtra("post_drawing_list"), new TypeWrapper<List<String>>(){}.getType());
    }
    substitute.mPostDrawingUser = substitute.getIntent().getStringExtra("post_drawing_user");
  }
}
