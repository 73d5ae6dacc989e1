/*
 * Shows tones in a two-column grid with the same download and play-toggle actions as the music
 * screen. The share action instead copies a cached tone into the MediaStore audio collection and
 * makes it the default phone ringtone. The ringtone step runs only on Android Q and later. A
 * dialog asks for write-settings permission on every creation, and again when that action is
 * tapped without the permission.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.content.ContentValues;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import ads.ConsentDialog;
import adapter.ScaryTonesAdapter;
import sound.SoundPlayer;
import model.MusicItem;
import app.ui.GhostBaseActivity;
import ui.NegativeClickListener;
import app.ui.WriteSettingsClickListener;
import util.Downloader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ScaryTonesActivity extends GhostBaseActivity implements ScaryTonesAdapter.OnItemActionListener {
  public RecyclerView recyclerView;
  public ScaryTonesAdapter adapter;
  public int selectedPosition = -1;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reuses the music screen's layout and RecyclerView id; only the layout manager and adapter
    // differ.
    setContentView(R.layout.activity_scary_music);
    recyclerView = findViewById(R.id.rv_scary_music);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    adapter = new ScaryTonesAdapter(this, this);
    recyclerView.setAdapter(adapter);

    // Shown unconditionally, even when the permission is already held.
    showWriteSettingsDialog();
    ImageView ivBack = findViewById(R.id.back);
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    new ConsentDialog().show(this, R.layout.ad_unified_privacy);
  }

  /**
   * Dispatches on the tapped view's id; download and play behave as on the music screen.
   */
  public void onItemAction(ScaryTonesAdapter.ViewHolder holder, int action, final MusicItem item) {
    switch (action) {
      case R.id.download:
        animateBounce(holder.downloadButton);
        if (checkStoragePermissions()) {
          File dir = new File("/storage/emulated/0/Ghost Music");
          dir.mkdirs();
          File file = new File(dir, item.title + ".mp3");
          String msg;
          // A title matching an existing file in the folder skips the download and reports "file
          // already saved".
          if (file.exists()) {
            msg = "file already saved ";
          } else {
            Downloader.download(ScaryTonesActivity.this, file, item.url);
            if (file.exists()) {
              msg = "file saved " + file.getAbsolutePath();
            } else {
              return;
            }
          }
          Toast.makeText(ScaryTonesActivity.this, msg, Toast.LENGTH_LONG).show();
        }
        return;
      case R.id.play_music:
        // A second tap on the playing row stops audio; any other tap starts this item and moves
        // the selection to it.
        if (selectedPosition == holder.getPosition() && SoundPlayer.isPlaying()) {
          SoundPlayer.stop();
          adapter.selectedPosition = -1;
        } else {
          animateBounce(holder.playButton);
          SoundPlayer.play(this, item.url, false);
          MediaPlayer mediaPlayer = SoundPlayer.player;
          mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override public void onCompletion(MediaPlayer mp) {
              holder.playButton.setImageResource(R.drawable.ic_play);
              selectedPosition = -1;
            }
          });
          SoundPlayer.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override public void onCompletion(MediaPlayer mp) {
              holder.playButton.setImageResource(R.drawable.ic_play);
              selectedPosition = -1;
            }
          });
        }
        selectedPosition = holder.getPosition();
        adapter.notifyDataSetChanged();
        return;
      case R.id.share_music:
        animateBounce(holder.shareButton);
        holder.shareButton.invalidate();
        File file = new File(getExternalCacheDir(), item.title + ".mp3");
        // The tone is downloaded to the cache before the permission check, so a refused permission
        // still leaves the cached file.
        Downloader.download(this, file, item.url);

        int currentapiVersion = Build.VERSION.SDK_INT;
        // Above API 22, changing system settings needs the write-settings grant; without it the
        // dialog reappears and no MediaStore row is inserted.
        if (currentapiVersion > 22 && !Settings.System.canWrite(this)) {
          showWriteSettingsDialog();
          return;
        }
        String path = file.getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        // For ".../Boo.mp3" the extension is "mp3" and the lookup gives "audio/mpeg"; an empty or
        // unknown extension leaves the MIME type null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String mimeType = null;
        if (extension != null) {
          mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        // Below Q the prepared values are discarded and no message is shown.
        if (currentapiVersion >= Build.VERSION_CODES.Q) {
          Uri newUri =
              this.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                  (android.content.ContentValues) values);
          boolean saved = false;
          try (OutputStream outputStream

                   = this.getContentResolver().openOutputStream(newUri)) {
            // The tone is copied through a single buffer sized to the file length.
            int size = (int) file.length();
            byte[] bytes = new byte[size];
            try {
              BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
              buf.read(bytes, 0, bytes.length);
              buf.close();
              outputStream.write(bytes);
              outputStream.close();
              outputStream.flush();
              // saved becomes true only after every read and write step completes; any exception
              // leaves it false so the "Ringtone not set" message shows.
              saved = true;
            } catch (IOException e) {
            }
          } catch (Exception e) {
          }

          // Makes the inserted MediaStore entry the default phone ringtone, once the tone is in it.
          if (saved) {
            RingtoneManager.setActualDefaultRingtoneUri(
                getApplicationContext(),
                RingtoneManager.TYPE_RINGTONE,
                newUri
            );
            Toast.makeText(ScaryTonesActivity.this, "Ringtone set", Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(ScaryTonesActivity.this, "Ringtone not set", Toast.LENGTH_SHORT).show();
          }
        }
        return;
      case R.id.layout:
        // Taps on the row container do nothing, whatever its visibility.
        if (holder.layout.getVisibility() == View.VISIBLE) {
          return;
        }
      default:
        return;
    }
  }

  /**
   * Builds the permission prompt; the positive button's listener receives this activity, and the
   * negative button uses a shared listener instance.
   */
  public void showWriteSettingsDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(getString(R.string.grant_write_settings_permission));
    builder.setMessage(getString(R.string.text_write_settings_permission));
    builder.setPositiveButton(getString(R.string.open_settings_permission),
        new WriteSettingsClickListener(this));
    builder.setNegativeButton(android.R.string.no, NegativeClickListener.INSTANCE);
    builder.create().show();
  }

  @Override public void onTick() {
  }

}
