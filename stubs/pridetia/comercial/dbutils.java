// Stand-in for pridetia.comercial.dbutils (B4X DBUtils code module): InsertMaps and DeleteRecord.
package pridetia.comercial;

import anywheresoftware.b4a.objects.collections.List;

public class dbutils {
    // DELETE FROM [table] WHERE [k1] = ? AND ...
    public static String _deleterecord(anywheresoftware.b4a.BA _ba, anywheresoftware.b4a.sql.SQL _sql, String _tablename, anywheresoftware.b4a.objects.collections.Map _wherefieldequals) throws Exception {
        // An empty map returns here with nothing logged, unlike DBUtils, which logs a message
        // before returning.
        if (_wherefieldequals.getSize() == 0) return "";
        StringBuilder sb = new StringBuilder("DELETE FROM [" + _tablename + "] WHERE ");
        List args = new List();
        args.Initialize();
        for (Object k : _wherefieldequals.getObject().keySet()) {
            sb.append(args.getSize() > 0 ? " AND [" : "[").append(k).append("] = ?");
            args.Add(_wherefieldequals.Get(k));
        }
        _sql.ExecNonQuery2(sb.toString(), args);
        return "";
    }
    // One INSERT per map, in one transaction; an error ends the loop and the transaction is not committed (logged, as DBUtils does).
    public static String _insertmaps(anywheresoftware.b4a.BA _ba, anywheresoftware.b4a.sql.SQL _sql, String _tablename, anywheresoftware.b4a.objects.collections.List _listofmaps) throws Exception {
        if (_listofmaps.getSize() > 1 && _listofmaps.Get(0).equals(_listofmaps.Get(1))) {
            android.util.Log.w("B4A", "Same Map found twice in list. Each item in the list should include a different map object.");
            return "";
        }
        _sql.BeginTransaction();
        try {
            for (int i = 0; i < _listofmaps.getSize(); i++) {
                StringBuilder cols = new StringBuilder(), vals = new StringBuilder();
                List args = new List();
                args.Initialize();
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) _listofmaps.Get(i)).entrySet()) {
                    String sep = args.getSize() > 0 ? ", " : "";
                    cols.append(sep).append('[').append(e.getKey()).append(']');
                    vals.append(sep).append('?');
                    args.Add(e.getValue());
                }
                _sql.ExecNonQuery2("INSERT INTO [" + _tablename + "] (" + cols + ") VALUES (" + vals + ")", args);
            }
            _sql.TransactionSuccessful();
        } catch (Exception e) {
            android.util.Log.e("B4A", "InsertMaps", e);
        }
        _sql.EndTransaction();
        return "";
    }
}
