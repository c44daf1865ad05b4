// Stand-in for pridetia.comercial.dbutils (B4A runtime/library).
package pridetia.comercial;

public class dbutils {
    public static String _deleterecord(anywheresoftware.b4a.BA _ba, anywheresoftware.b4a.sql.SQL _sql, String _tablename, anywheresoftware.b4a.objects.collections.Map _wherefieldequals) throws Exception {
        throw new UnsupportedOperationException();
    }
    public static String _insertmaps(anywheresoftware.b4a.BA _ba, anywheresoftware.b4a.sql.SQL _sql, String _tablename, anywheresoftware.b4a.objects.collections.List _listofmaps) throws Exception {
        throw new UnsupportedOperationException();
    }
}
