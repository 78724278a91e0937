// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served on Maven Central:
// told when a custom view on the auth page is clicked.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
