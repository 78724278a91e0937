package com.renraria.stock.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity WeChat calls back into; it has nothing to handle and closes at once.
 */
public class WXEntryActivity extends Activity {
    /**
     * The app id of the last WeChat payment, kept for logging.
     */
    public static String payAppId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
