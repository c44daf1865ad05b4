// Stand-in for androidx.core.content.FileProvider (androidx core, not on Maven Central): serves the files of <DirInternal>/shared.
package androidx.core.content;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import java.io.File;

/**
 * Serves files from the shared folder under the app's files directory, finding each by the URI's
 * last segment.
 */
public class FileProvider extends android.content.ContentProvider {
    // content://<authority>/<file name>; the file must be in the shared folder.
    public static Uri getUriForFile(Context context, String authority, File file) {
        // androidx FileProvider maps the file through the path roots in its XML meta-data and
        // throws IllegalArgumentException for a file outside them; this keeps only the file name
        // and checks nothing.
        return new Uri.Builder().scheme("content").authority(authority).appendPath(file.getName()).build();
    }
    private File file(Uri uri) {
        return new File(new File(getContext().getFilesDir(), "shared"), uri.getLastPathSegment());
    }
    @Override
    public boolean onCreate() {
        return true;
    }
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] cols = projection == null ? new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE} : projection;
        Object[] row = new Object[cols.length];
        for (int i = 0; i < cols.length; i++)
            row[i] = OpenableColumns.DISPLAY_NAME.equals(cols[i]) ? file(uri).getName() : OpenableColumns.SIZE.equals(cols[i]) ? (Object) file(uri).length() : null;
        MatrixCursor c = new MatrixCursor(cols, 1);
        c.addRow(row);
        return c;
    }
    @Override
    public String getType(Uri uri) {
        String n = uri.getLastPathSegment(), t = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(n.substring(n.lastIndexOf('.') + 1).toLowerCase());
        return t == null ? "application/octet-stream" : t;
    }
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return file(uri).delete() ? 1 : 0;
    }
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
