package provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves files under the roots of its paths xml (meta-data android.support.FILE_PROVIDER_PATHS)
 * as content://authority/root-name/path uris, read only.
 */
public class ShareFileProvider extends ContentProvider {
  /** Parsed paths, one per authority. */
  public static final HashMap<String, FileProviderPathsHelper> strategyCache = new HashMap<>();

  /** Reads the provider's paths xml; its external-cache-path roots map a name to a folder. */
  public static FileProviderPathsHelper parseStrategy(Context context, String authority)
      throws IOException, XmlPullParserException {
    FileProviderPathsHelper helper = new FileProviderPathsHelper(authority);
    PackageManager pm = context.getPackageManager();
    XmlResourceParser in = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA)
        .loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
    int type;
    while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
      // Only external-cache-path tags are read; every other root type in the xml is skipped.
      if (type == XmlPullParser.START_TAG && "external-cache-path".equals(in.getName())) {
        // The path attribute is resolved under the external cache folder and made canonical, so
        // the prefix tests in getUri and getFile compare like with like. For example, path
        // "shared" gives root <cache>/shared.
        File root = new File(context.getExternalCacheDir(), in.getAttributeValue(null, "path"));
        // A repeated name replaces the earlier root.
        helper.roots.put(in.getAttributeValue(null, "name"), root.getCanonicalFile());
      }
    }
    return helper;
  }

  /** Maps files to content uris and back. */
  public static class FileProviderPathsHelper {
    private final String authority;
    private final HashMap<String, File> roots = new HashMap<>();

    FileProviderPathsHelper(String authority) {
      this.authority = authority;
    }

    /** The content uri of the file, or null when it lies under no root. */
    public Uri getUri(File file) {
      String path;
      try {
        // Canonicalizing resolves ".." and symlinks before the prefix test.
        path = file.getCanonicalPath();
      } catch (IOException e) {
        throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
      }
      // The first matching root in HashMap order wins; with nested roots, which one matches
      // depends on that order.
      for (Map.Entry<String, File> root : roots.entrySet()) {
        String rootPath = root.getValue().getPath();
        // The trailing slash stops a sibling such as /cache/shared2 from matching root
        // /cache/shared, and the root folder itself never matches.
        if (path.startsWith(rootPath + "/")) {
          return new Uri.Builder().scheme("content").authority(authority)
              .encodedPath(Uri.encode(root.getKey()) + '/'
                  + Uri.encode(path.substring(rootPath.length() + 1), "/"))
              .build();
        }
      }
      return null;
    }

    File getFile(Uri uri) throws FileNotFoundException {
      String path = uri.getEncodedPath();
      // The encoded path starts with "/", so the search begins at 1. For "/images/a%20b.png" the
      // split is at 7, the root name is "images" and the rest decodes to "a b.png".
      int split = path.indexOf('/', 1);
      File root = split < 0 ? null : roots.get(Uri.decode(path.substring(1, split)));
      try {
        // A path under no root, or one that climbs out of its root, is refused.
        if (root != null) {
          // The file is canonicalized again, so a ".." that leaves the root fails the prefix check
          // below.
          File file = new File(root, Uri.decode(path.substring(split + 1))).getCanonicalFile();
          if (file.getPath().startsWith(root.getPath() + "/")) {
            return file;
          }
        }
      } catch (IOException e) {
        // Reported below as not found.
      }
      throw new FileNotFoundException(uri.toString());
    }
  }

  private File fileFor(Uri uri) throws FileNotFoundException {
    FileProviderPathsHelper helper;
    // The cache is static and shared by every instance, and provider calls can arrive on several
    // threads. The lock makes each authority's xml be parsed once.
    synchronized (strategyCache) {
      helper = strategyCache.get(uri.getAuthority());
      if (helper == null) {
        try {
          helper = parseStrategy(getContext(), uri.getAuthority());
        } catch (IOException | XmlPullParserException e) {
          // Parse failures come out as IllegalArgumentException, not FileNotFoundException.
          throw new IllegalArgumentException(
              "Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        strategyCache.put(uri.getAuthority(), helper);
      }
    }
    return helper.getFile(uri);
  }

  @Override public boolean onCreate() {
    return true;
  }

  @Override public Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    File file;
    try {
      file = fileFor(uri);
    } catch (FileNotFoundException e) {
      // A uri that maps to no file yields a null cursor rather than an exception.
      return null;
    }
    // The cursor always has these two columns and one row, whatever projection is asked for.
    MatrixCursor cursor =
        new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
    cursor.addRow(new Object[] {file.getName(), file.length()});
    return cursor;
  }

  @Override public String getType(Uri uri) {
    // The type comes only from the uri's extension, with no file lookup; an unknown extension
    // falls back to application/octet-stream.
    String type = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    return type != null ? type : "application/octet-stream";
  }

  @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // The file is opened read only whatever mode is requested.
    return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("No external inserts");
  }

  @Override public int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    throw new UnsupportedOperationException("No external updates");
  }

  @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("No external deletes");
  }
}
