/*
 * Exposes files read-only: query, insert, update, delete and getType do nothing, and only openFile
 * does work. openFile opens the file named by the URI path only when its canonical path begins
 * with the URI's decoded path and that path lies under the app's files directory. Any other path,
 * or any exception on the way, yields null instead of a descriptor.
 */
package es.evriria.roomdays;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

public class CustomContentProvider extends ContentProvider {
    @Override
    public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }
    @Override
    public final String getType(final Uri uri) {
        return null;
    }
    @Override
    public final Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }
    @Override
    public final boolean onCreate() {
        return false;
    }
    @Override
    public final ParcelFileDescriptor openFile(final Uri uri, final String s) {
        try {
            if (uri.getEncodedPath() != null && uri.getPath()!= null) {
                final File externalStorage = new File(uri.getEncodedPath());


                // Canonicalising resolves ".." segments and links before comparing, so a path such
                // as files/../x, whose canonical form no longer starts with its raw path, fails
                // the first test.
                if (externalStorage.getCanonicalPath().startsWith(uri.getPath())
                        && uri.getPath().startsWith(getContext().getFilesDir().getCanonicalPath() + File.separator)) {
                    return ParcelFileDescriptor.open(externalStorage, ParcelFileDescriptor.MODE_READ_ONLY);
                }

                // Thrown only to reach the catch below, so a rejected path also returns null.
                throw new IllegalArgumentException();

            }else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
    @Override
    public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        return null;
    }
    @Override
    public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }
}
