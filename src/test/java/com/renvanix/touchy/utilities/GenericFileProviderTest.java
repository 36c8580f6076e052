/*
 * Writes a text file into the app's files directory, turns it into a content URI through the
 * support FileProvider, and reads it back through the content resolver, so the test passes only if
 * the provider's paths cover that directory.
 */
package com.renvanix.touchy.utilities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;

/**
 * The provider declared in the manifest shares the app's files through its paths.
 */
@RunWith(RobolectricTestRunner.class)
public class GenericFileProviderTest {

    @Test
    public void sharesAFileOfTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "taps.txt");
        // Closing the writer flushes the text before the provider opens the file.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("42 taps");
        }
        // getUriForFile throws IllegalArgumentException when no provider has this authority or the
        // file lies outside its configured paths.
        Uri uri = FileProvider.getUriForFile(app, "com.renvanix.lite.touchy.fileprovider", file);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(app.getContentResolver().openInputStream(uri)))) {
            // One readLine is enough because the written text has no newline.
            assertEquals("42 taps", reader.readLine());
        }
    }
}
