// Stand-in for anywheresoftware.b4a.sql.SQL (B4A runtime/library) on android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQL {
    private SQLiteDatabase db;
    public SQL() {
    }
    public void BeginTransaction() {
        db.beginTransaction();
    }
    public void EndTransaction() {
        db.endTransaction();
    }
    public void ExecNonQuery(String Statement) {
        db.execSQL(Statement);
    }
    public void ExecNonQuery2(String Statement, anywheresoftware.b4a.objects.collections.List Args) {
        db.execSQL(Statement, Args.getObject().toArray());
    }
    public android.database.Cursor ExecQuery(String Query) {
        return db.rawQuery(Query, null);
    }
    public android.database.Cursor ExecQuery2(String Query, String[] StringArgs) {
        return db.rawQuery(Query, StringArgs);
    }
    public String ExecQuerySingleResult(String Query) {
        return ExecQuerySingleResult2(Query, null);
    }
    public String ExecQuerySingleResult2(String Query, String[] StringArgs) {
        try (Cursor c = db.rawQuery(Query, StringArgs)) {
            return c.moveToFirst() && c.getColumnCount() > 0 ? c.getString(0) : null;
        }
    }
    // Opening the file that is already open keeps the connection (the modules call Initialize again on resume).
    public void Initialize(String Dir, String FileName, boolean CreateIfNecessary) {
        String path = new java.io.File(Dir, FileName).toString();
        if (db != null && db.isOpen() && db.getPath().equals(path)) return;
        db = SQLiteDatabase.openDatabase(path, null, (CreateIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0) | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
    public boolean IsInitialized() {
        return db != null;
    }
    public void TransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public static class CursorWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.database.Cursor> {
        public CursorWrapper() {
        }
        public void Close() {
            getObject().close();
        }
        public byte[] GetBlob(String ColumnName) {
            return getObject().getBlob(col(ColumnName));
        }
        public int getColumnCount() {
            return getObject().getColumnCount();
        }
        public String GetColumnName(int Index) {
            return getObject().getColumnName(Index);
        }
        public Double GetDouble(String ColumnName) {
            return GetDouble2(col(ColumnName));
        }
        public Double GetDouble2(int Index) {
            return getObject().getDouble(Index);
        }
        public int GetInt(String ColumnName) {
            return getObject().getInt(col(ColumnName));
        }
        public int GetInt2(int Index) {
            return getObject().getInt(Index);
        }
        public Long GetLong(String ColumnName) {
            int i = col(ColumnName);
            return getObject().isNull(i) ? null : getObject().getLong(i);
        }
        public int getPosition() {
            return getObject().getPosition();
        }
        public int getRowCount() {
            return getObject().getCount();
        }
        public String GetString(String ColumnName) {
            return getObject().getString(col(ColumnName));
        }
        public String GetString2(int Index) {
            return getObject().getString(Index);
        }
        public void setPosition(int Value) {
            getObject().moveToPosition(Value);
        }
        private int col(String name) {
            return getObject().getColumnIndexOrThrow(name);
        }
    }
}
