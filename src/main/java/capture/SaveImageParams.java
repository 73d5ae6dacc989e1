/*
 * Receives GPUImageView's picture-saved callback and shows a short toast naming the folder and
 * file it was constructed with.
 */
package capture;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/** Reports a saved ghost-camera picture (folder/file name) in a toast. */
public final class SaveImageParams implements GPUImageView.OnPictureSavedListener {
    private final Context context;
    private final String folderName;
    private final String fileName;

    public SaveImageParams(Context context, String folderName, String fileName) {
        this.context = context;
        this.folderName = folderName;
        this.fileName = fileName;
    }

    @Override
    public void onPictureSaved(Uri uri) {
        // The message uses only the folder and file names fixed at construction; the uri passed in
        // is not shown.
        Toast.makeText(context, context.getString(R.string.picture_saved, folderName, fileName), Toast.LENGTH_SHORT).show();
    }
}
