/*
 * Copies launch extras into ViewBigImageActivity's fields under the keys named in its @Autowired
 * annotations. The position keeps its current value when its extra is absent. The image list is
 * parsed from a string extra into a List<String>, and only when ARouter provides a
 * SerializationService; otherwise mImageList is left as it was.
 */
package com.renraria.community.mvp.ui;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 *    自动生成的，勿改
 */
public class ViewBigImageActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ViewBigImageActivity substitute = (ViewBigImageActivity)target;
    substitute.mPosition = substitute.getIntent().getIntExtra("current_image_position", substitute.mPosition);
    if (null != serializationService) {
      substitute.mImageList = (List) serializationService.parseObject(substitute.getIntent().getStringExtra("big_image_list"), new TypeWrapper<List<String>>(){}.getType());
    }
    substitute.singleImageUrl = substitute.getIntent().getStringExtra("big_image_list_single");
  }
}
