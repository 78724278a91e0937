// Stand-in for Umeng share (com.umeng.socialize), not served on Maven Central.
// Plain stand-in of an outside service: there are no share clients on the host, so isInstall
// answers true for every platform (letting the app's share flow run to ShareAction, whose result
// comes from the stand-in); onActivityResult and release have nothing to do.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
