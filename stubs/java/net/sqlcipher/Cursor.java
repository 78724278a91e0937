// Stand-in for SQLCipher for Android (net.sqlcipher), which greenDAO 3.3.0 uses for its encrypted
// databases: plain stand-in over Android's own android.database.sqlite, since SQLCipher is native
// code the host cannot load. Passwords are accepted and not used: the database is NOT encrypted.
// The cursor type SQLiteDatabase.rawQuery returns.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
