// Stand-in for SQLCipher for Android (its native libraries don't load on the JVM); it doesn't encrypt.
package net.sqlcipher.database;

public class SQLiteStatement {
  private final android.database.sqlite.SQLiteStatement statement;

  SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
    this.statement = statement;
  }

  public void bindString(int index, String value) {
    statement.bindString(index, value);
  }

  public void execute() {
    statement.execute();
  }

  public void close() {
    statement.close();
  }
}
