/*
 * Hands out read-only file descriptors for paths named by a content URI, resolved under one base
 * folder: the external storage root when it is mounted, otherwise the app's private files
 * directory. openFile joins the URI path onto that base, uses isInside to check that the canonical
 * result stays under the base, and opens it read-only. Every other provider operation throws
 * UnsupportedOperationException, and onCreate has nothing to set up.
 */
package com.dalrivik.android.basketballLite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;

/** 
 * A content provider that serves local data files read-only.
 * */

public class LocalFileContentProvider extends ContentProvider {
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode)
        throws FileNotFoundException {
            /** get sdcard or phone path. */
		URI webUri;
		File baseDir;
		// The base is picked on each call, so a change in storage state between calls switches
		// folders; a URI path of /playerstats.html becomes <external root>/playerstats.html while
		// storage is mounted.
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			baseDir = Environment.getExternalStorageDirectory();
	    	webUri= new File(Environment.getExternalStorageDirectory() + uri.getPath()).toURI();
		} else {
			baseDir = getContext().getFilesDir();
	    	webUri = new File(getContext().getFilesDir() + uri.getPath()).toURI();
		}
            File file = new File(webUri.getPath());
            // Without this check a path such as /../other would canonicalize to a file outside the
            // base and be opened; such requests get FileNotFoundException instead.
            if (!isInside(baseDir, file)) {
                throw new FileNotFoundException(uri.getPath());
            }
            // The requested mode is ignored, so a caller asking for write access still gets a
            // read-only descriptor.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

    /**
     * Compares canonical paths, so links and .. segments are resolved first; the added trailing
     * separator keeps /sdcard2/x from counting as inside /sdcard. The base itself counts as
     * inside, and an IOException while canonicalizing means refusal.
     */
    private static boolean isInside(File baseDir, File file) {
        try {
            String base = baseDir.getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
    /** not supported. */
    @Override
	public int delete(Uri uri, String s, String[] as) {
        throw new UnsupportedOperationException("Not supported by this provider");
    }
    /** not supported. */
    @Override
	public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not supported by this provider");
    }
    /** not supported. */
    @Override
	public Uri insert(Uri uri, ContentValues contentvalues) {
        throw new UnsupportedOperationException("Not supported by this provider");
    }
    /** not supported. */
    @Override
	public Cursor query(Uri uri, String[] as, String s, String[] as1, String s1) {
        throw new UnsupportedOperationException("Not supported by this provider");
    }
    /** not supported. */
    @Override
	public int update(Uri uri, ContentValues contentvalues, String s, String[] as) {
        throw new UnsupportedOperationException("Not supported by this provider");
    }

	@Override
	public boolean onCreate() {
		return true;
	}
}
