/*
 * Holds one shared greenDAO session over the "nico.db" database, opened encrypted with a key from
 * LinkConverter. init(context) must be called before the first getDaoSession, because the helper
 * is built from the stored context.
 */
package com.renraria.base_component.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renraria.base_component.database.dao.DaoMaster;
import com.renraria.base_component.database.dao.DaoSession;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import app.device.LinkConverter;

/**
 * 描    述：数据库框架开启
 */
public class DbManager {
    public static DbManager instance;
    public Context context;
    public MySQLiteOpenHelper mHelper;
    public static final String DB_NAME = "nico.db";

    public DaoMaster mDaoMaster;

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public DaoSession mDaoSession;

    /**
     * The lock is taken only while no instance exists, so later calls return without
     * synchronising.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置debug模式开启或关闭
     */
    public void setDebugMode(boolean flag) {
        // Sets a static flag in the migration library, so it affects every helper in the process.
        MigrationHelper.DEBUG = flag;
    }

    /**
     * 获取可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new MySQLiteOpenHelper(context, DB_NAME, null);
        }
        return mHelper.getReadableDatabase();
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new MySQLiteOpenHelper(context, DB_NAME, null);
        }
        return mHelper.getWritableDatabase();
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 获取数据库会话
     */
    public DaoSession getDaoSession() {
        // Built once; later calls reuse the same session, and this replaces any helper made by the
        // readable or writable getters.
        if (mDaoSession == null) {
            mHelper = new MySQLiteOpenHelper(context, DB_NAME, null);
            mDaoMaster = new DaoMaster(mHelper.getEncryptedReadableDb(LinkConverter.getDbKey("com.example.app")));
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }
}
