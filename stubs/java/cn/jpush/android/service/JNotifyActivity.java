// Stand-in for JPush (cn.jpush.android), not served on Maven Central:
// the SDK's invisible activity opened from a notification; it closes at once.
package cn.jpush.android.service;

import android.app.Activity;
import android.os.Bundle;

public class JNotifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
