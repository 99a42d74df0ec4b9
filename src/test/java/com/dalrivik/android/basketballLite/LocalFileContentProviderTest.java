/*
 * Checks that LocalFileContentProvider opens files inside the app's files directory read-only,
 * decoding percent-escapes in the URI path, and throws UnsupportedOperationException for every
 * other provider operation.
 */
package com.dalrivik.android.basketballLite;

import static com.dalrivik.android.basketballLite.MainMenuTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalFileContentProviderTest {

  static final String ROOT = "content://com.dalrivik.android.basketballLite.localfile";

  @Test
  public void servesFilesUnderItsRootReadOnly() throws Exception {
    LocalFileContentProvider provider =
        Robolectric.setupContentProvider(LocalFileContentProvider.class, ROOT.substring(10));
    write(provider.getContext(), "my stats%.html", "<p>");
    // "%20" and "%25" decode to the space and "%" in the stored name. Even when "rw" is requested,
    // the descriptor reads but throws IOException on write.
    ParcelFileDescriptor file = provider.openFile(Uri.parse(ROOT + "/my%20stats%25.html"), "rw");
    ParcelFileDescriptor.AutoCloseInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(file);
    assertEquals("<p>", new String(in.readAllBytes()));
    assertThrows(IOException.class,
        () -> new FileOutputStream(provider.openFile(Uri.parse(ROOT + "/my%20stats%25.html"), "rw").getFileDescriptor()).write(1));

    // A path that climbs out of the files directory with ".." is refused with
    // FileNotFoundException.
    assertThrows(FileNotFoundException.class, () -> provider.openFile(Uri.parse(ROOT + "/../shared_prefs/x"), "r"));
    Uri uri = Uri.parse(ROOT);
    assertThrows(UnsupportedOperationException.class, () -> provider.query(uri, null, null, null, null));
    assertThrows(UnsupportedOperationException.class, () -> provider.insert(uri, null));
    assertThrows(UnsupportedOperationException.class, () -> provider.update(uri, null, null, null));
    assertThrows(UnsupportedOperationException.class, () -> provider.delete(uri, null, null));
    assertThrows(UnsupportedOperationException.class, () -> provider.getType(uri));
  }
}
