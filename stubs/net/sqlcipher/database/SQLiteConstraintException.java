// Stand-in for SQLCipher for Android (its native libraries don't load on the JVM); it doesn't encrypt.
package net.sqlcipher.database;

public class SQLiteConstraintException extends SQLiteException {
  public SQLiteConstraintException(String message) {
    super(message);
  }
}
