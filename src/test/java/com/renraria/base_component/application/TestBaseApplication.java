package com.renraria.base_component.application;

import com.renraria.base_component.database.DbManager;

import testing.TestHost;

/**
 * The app's Application as Robolectric runs it for each test (it takes Test + the manifest's class
 * when there is one): each test starts as a new process of the app would, and at the test's end
 * what the test left running ends with it, as when Android ends the app's process.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // a new process of the app opens its database anew, in this test's files
        DbManager.getInstance().mDaoSession = null;
        DbManager.getInstance().mHelper = null;
        super.onCreate();
        TestHost.trackActivities(this);
    }

    @Override
    public void onTerminate() {
        TestHost.endActivities();
        super.onTerminate();
    }
}
