/*
 * Checks that GenericFileProvider maps a file in the app's files directory to a content URI under
 * the given authority, with "files" as the path segment and the file name after it. The file is
 * never created, since only the URI is built.
 */
package ido.example.kutest.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GenericFileProviderTest {

    @Test
    public void givesContentUriForAppFile() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "clip.mp4");
        Uri uri = GenericFileProvider.getUriForFile(context, "ido.example.kutest.kuku0490.provider", file);
        assertEquals("content://ido.example.kutest.kuku0490.provider/files/clip.mp4", uri.toString());
    }
}
