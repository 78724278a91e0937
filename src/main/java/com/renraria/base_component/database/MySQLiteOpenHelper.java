/*
 * Handles schema version upgrades by passing the DailyTaskBean and UserInfo tables to
 * MigrationHelper. The helper drops and recreates the tables through the listener, and the library
 * carries existing rows across schema changes. Tables not listed in the migrate call are left out
 * of this migration.
 */
package com.renraria.base_component.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renraria.base_component.database.dao.DailyTaskBeanDao;
import com.renraria.base_component.database.dao.DaoMaster;
import com.renraria.base_component.database.dao.UserInfoDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // Recreates tables from the current DAO schema, so new columns exist before the
                // old rows are restored.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, DailyTaskBeanDao.class, UserInfoDao.class);
    }
}
