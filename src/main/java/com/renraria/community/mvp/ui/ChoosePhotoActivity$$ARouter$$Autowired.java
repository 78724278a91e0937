/*
 * Copies four launch extras from ChoosePhotoActivity's Intent into its matching fields when inject
 * runs, after looking up the serialization service through ARouter.
 */
package com.renraria.community.mvp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChoosePhotoActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChoosePhotoActivity substitute = (ChoosePhotoActivity)target;
        // Each read passes the field's current value as the default, so a missing extra leaves the
        // field as it was; for example, the count stays 0 unless the caller supplies it.
        substitute.mMaxImageCount = substitute.getIntent().getIntExtra("max_choose_photo_count", substitute.mMaxImageCount);
        substitute.mHasChosenImageVideo = substitute.getIntent().getBooleanExtra("has_chosen_image_video", substitute.mHasChosenImageVideo);
        substitute.mToChooseDrawing = substitute.getIntent().getBooleanExtra("to_choose_drawing", substitute.mToChooseDrawing);
        substitute.mResetChooseDrawing = substitute.getIntent().getBooleanExtra("reset_choose_drawing", substitute.mResetChooseDrawing);

    }
}
