// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn:GreenDaoUpgradeHelper),
// not served on Maven Central: upgrades a greenDAO schema by copying each given DAO's table into a
// temporary table, dropping and recreating all tables through the listener, and copying back the
// columns the old and new tables share. With no DAO classes given it only drops and recreates.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MigrationHelper {
    public static boolean DEBUG = false;
    private static final String TAG = "MigrationHelper";

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        List<String[]> columns = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            if (tableExists(db, config.tablename)) {
                String temp = quote(config.tablename + "_TEMP");
                db.execSQL("DROP TABLE IF EXISTS " + temp);
                db.execSQL("CREATE TEMPORARY TABLE " + temp + " AS SELECT * FROM " + quote(config.tablename));
                tables.add(config.tablename);
                columns.add(config.allColumns);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (int i = 0; i < tables.size(); i++) {
            String temp = quote(tables.get(i) + "_TEMP");
            List<String> kept = new ArrayList<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + temp + ")", null)) {
                while (c.moveToNext()) {
                    String name = c.getString(c.getColumnIndexOrThrow("name"));
                    if (Arrays.asList(columns.get(i)).contains(name)) {
                        kept.add(quote(name));
                    }
                }
            }
            if (!kept.isEmpty()) {
                String list = String.join(",", kept);
                db.execSQL("INSERT INTO " + quote(tables.get(i)) + " (" + list + ") SELECT " + list + " FROM " + temp);
            }
            db.execSQL("DROP TABLE " + temp);
            if (DEBUG) {
                Log.d(TAG, "restored " + tables.get(i) + " columns " + kept);
            }
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }
}
