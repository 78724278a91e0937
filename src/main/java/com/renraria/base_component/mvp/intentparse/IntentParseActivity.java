/*
 * Passes the intent that launched this activity to DeepLinkRouter.handleIntent, then finishes at
 * once, so the activity shows nothing itself.
 */
package com.renraria.base_component.mvp.intentparse;

import android.os.Bundle;

import app.jump.router.DeepLinkRouter;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Description:intent 中转，交给解析处理后关闭
 */

public class IntentParseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeepLinkRouter.handleIntent(getIntent());
        finish();
    }
}
