// Stand-in for SQLCipher for Android (its native libraries don't load on the JVM); it doesn't encrypt.
package net.sqlcipher.database;

public class SQLiteException extends android.database.sqlite.SQLiteException {
  public SQLiteException(String message) {
    super(message);
  }
}
