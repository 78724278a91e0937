// Stand-in for JPush (cn.jpush.android), not served on Maven Central:
// the service the SDK binds to; the stand-in's has nothing to offer.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
