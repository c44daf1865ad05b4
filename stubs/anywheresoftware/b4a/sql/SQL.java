// Stand-in for anywheresoftware.b4a.sql.SQL (B4A runtime/library).
package anywheresoftware.b4a.sql;

public class SQL {
    public SQL() {
    }
    public void BeginTransaction() {
        throw new UnsupportedOperationException();
    }
    public void EndTransaction() {
        throw new UnsupportedOperationException();
    }
    public void ExecNonQuery(String Statement) {
        throw new UnsupportedOperationException();
    }
    public void ExecNonQuery2(String Statement, anywheresoftware.b4a.objects.collections.List Args) {
        throw new UnsupportedOperationException();
    }
    public android.database.Cursor ExecQuery(String Query) {
        throw new UnsupportedOperationException();
    }
    public android.database.Cursor ExecQuery2(String Query, String[] StringArgs) {
        throw new UnsupportedOperationException();
    }
    public String ExecQuerySingleResult(String Query) {
        throw new UnsupportedOperationException();
    }
    public String ExecQuerySingleResult2(String Query, String[] StringArgs) {
        throw new UnsupportedOperationException();
    }
    public void Initialize(String Dir, String FileName, boolean CreateIfNecessary) {
        throw new UnsupportedOperationException();
    }
    public boolean IsInitialized() {
        throw new UnsupportedOperationException();
    }
    public void TransactionSuccessful() {
        throw new UnsupportedOperationException();
    }

    public static class CursorWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.database.Cursor> {
        public CursorWrapper() {
        }
        public void Close() {
            throw new UnsupportedOperationException();
        }
        public byte[] GetBlob(String ColumnName) {
            throw new UnsupportedOperationException();
        }
        public int getColumnCount() {
            throw new UnsupportedOperationException();
        }
        public String GetColumnName(int Index) {
            throw new UnsupportedOperationException();
        }
        public Double GetDouble(String ColumnName) {
            throw new UnsupportedOperationException();
        }
        public Double GetDouble2(int Index) {
            throw new UnsupportedOperationException();
        }
        public int GetInt(String ColumnName) {
            throw new UnsupportedOperationException();
        }
        public int GetInt2(int Index) {
            throw new UnsupportedOperationException();
        }
        public Long GetLong(String ColumnName) {
            throw new UnsupportedOperationException();
        }
        public int getPosition() {
            throw new UnsupportedOperationException();
        }
        public int getRowCount() {
            throw new UnsupportedOperationException();
        }
        public String GetString(String ColumnName) {
            throw new UnsupportedOperationException();
        }
        public String GetString2(int Index) {
            throw new UnsupportedOperationException();
        }
        public void setPosition(int Value) {
            throw new UnsupportedOperationException();
        }
    }
}
