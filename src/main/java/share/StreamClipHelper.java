package share;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/** Puts the shared stream uris into the intent's clip data, so the read grant covers them. */
public final class StreamClipHelper {
  private StreamClipHelper() {
  }

  public static void moveStreamsToClipData(Intent intent, ArrayList<Uri> uris) {
    ClipData clip = new ClipData(null, new String[] {intent.getType()}, new ClipData.Item(uris.get(0)));
    for (int i = 1; i < uris.size(); i++) {
      clip.addItem(new ClipData.Item(uris.get(i)));
    }
    intent.setClipData(clip);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
  }
}
