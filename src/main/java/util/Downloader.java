package util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a track, named by its uri, into a file. */
public final class Downloader {
  private Downloader() {
  }

  /** On failure no file is left behind, so callers can tell by the file's existence. */
  public static void download(Context context, File file, String url) {
    try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url));
         OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
    } catch (IOException e) {
      file.delete();
    }
  }
}
