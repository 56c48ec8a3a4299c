// Stand-in for SQLCipher for Android (its native libraries don't load on the JVM); it doesn't encrypt.
// A database opened here is a plain framework SQLite database; the passphrase is ignored.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLiteDatabase {
  public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;

  private static final Pattern EXPORT =
      Pattern.compile("\\s*SELECT\\s+sqlcipher_export\\s*\\(\\s*'(\\w+)'\\s*,\\s*'(\\w+)'\\s*\\)\\s*;?\\s*", Pattern.CASE_INSENSITIVE);

  /** Loads native libraries through a LibraryLoader. */
  public interface LibraryLoader {
    void loadLibraries(String... libNames);
  }

  /** Makes the cursors of queries. */
  public interface CursorFactory {
  }

  /** Called around the keying of a connection. */
  public interface SQLiteDatabaseHook {
  }

  private final android.database.sqlite.SQLiteDatabase database;

  private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
    this.database = database;
  }

  /** The stand-in has no native libraries, so the loader is asked for none. */
  public static void loadLibs(Context context, LibraryLoader loader) {
  }

  /** The UTF-8 bytes of a passphrase. */
  public static byte[] getBytes(char[] passphrase) {
    ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(passphrase));
    byte[] bytes = new byte[buffer.remaining()];
    buffer.get(bytes);
    return bytes;
  }

  public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
    return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
  }

  public static SQLiteDatabase openDatabase(String path, byte[] password, CursorFactory factory, int flags,
      SQLiteDatabaseHook hook, DatabaseErrorHandler errorHandler) {
    return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags, errorHandler));
  }

  public int getVersion() {
    return database.getVersion();
  }

  public void setVersion(int version) {
    database.setVersion(version);
  }

  public SQLiteStatement compileStatement(String sql) {
    return new SQLiteStatement(database.compileStatement(sql));
  }

  /**
   * Runs sql. sqlcipher_export('to', 'from') is carried out here: it copies the tables with their
   * rows, then the indices, triggers and views of the attached database 'from' into 'to'
   * (android_metadata, which the framework makes in both, is left as it is).
   */
  public void rawExecSQL(String sql) {
    Matcher export = EXPORT.matcher(sql);
    if (!export.matches()) {
      database.execSQL(sql);
      return;
    }
    String to = export.group(1);
    String from = export.group(2);
    List<String[]> tables = new ArrayList<>();
    List<String> others = new ArrayList<>();
    try (Cursor cursor = database.rawQuery("SELECT type, name, sql FROM " + from
        + ".sqlite_master WHERE sql IS NOT NULL AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata' ORDER BY rowid", null)) {
      while (cursor.moveToNext()) {
        if ("table".equals(cursor.getString(0))) {
          tables.add(new String[] {cursor.getString(1), cursor.getString(2)});
        } else {
          others.add(cursor.getString(2));
        }
      }
    }
    for (String[] table : tables) {
      database.execSQL(qualify(table[1], to));
      database.execSQL("INSERT INTO " + to + ".\"" + table[0] + "\" SELECT * FROM " + from + ".\"" + table[0] + "\"");
    }
    for (String statement : others) {
      database.execSQL(qualify(statement, to));
    }
  }

  /** Puts schema before the name a CREATE statement makes. */
  private static String qualify(String create, String schema) {
    return create.replaceFirst("(?i)^(CREATE\\s+(?:UNIQUE\\s+)?(?:TABLE|INDEX|TRIGGER|VIEW)\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?)", "$1" + schema + ".");
  }

  public void close() {
    database.close();
  }
}
