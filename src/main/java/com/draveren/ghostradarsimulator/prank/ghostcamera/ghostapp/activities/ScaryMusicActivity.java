/*
 * Lists music items in a vertical list and handles the per-row actions the adapter reports through
 * onItemAction. A tap can save a track to a fixed folder on shared storage, toggle playback
 * through the shared SoundPlayer, or share a cached copy as a file-provider content URI through a
 * chooser. selectedPosition remembers the row that started playback, so a second tap on that row
 * stops it. A consent dialog is shown on every creation.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;

import adapter.ScaryMusicAdapter;
import ads.ConsentDialog;
import sound.SoundPlayer;
import model.MusicItem;
import provider.ShareFileProvider;
import share.StreamClipHelper;
import app.ui.GhostBaseActivity;
import util.Downloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class ScaryMusicActivity extends GhostBaseActivity implements
    ScaryMusicAdapter.OnItemActionListener {

  public RecyclerView recyclerView;
  public ScaryMusicAdapter adapter;
  /**
   * Holds the adapter position of the row that last started playback; -1 means none.
   */
  public int selectedPosition = -1;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scary_music);
    recyclerView = findViewById(R.id.rv_scary_music);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
        false));
    // This activity receives the row actions through onItemAction.
    adapter = new ScaryMusicAdapter(this, this);
    recyclerView.setAdapter(adapter);
    ImageView ivBack = findViewById(R.id.back);
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });

    new ConsentDialog().show(this, R.layout.ad_unified_privacy);
  }

  /**
   * Dispatches on the id of the tapped view; unknown ids do nothing.
   */
  public void onItemAction(ScaryMusicAdapter.ViewHolder holder, int action, final MusicItem item) {
    switch (action) {
      case R.id.download:
        animateBounce(holder.downloadButton);
        // When checkStoragePermissions returns false the tap only animates and nothing is saved.
        if (checkStoragePermissions()) {
          File dir = new File("/storage/emulated/0/Ghost Music");
          dir.mkdirs();
          // The file name comes from the item title, so two items with the same title map to one
          // file and the second reports "file already saved".
          File file = new File(dir, item.title + ".mp3");
          String msg;
          if (file.exists()) {
            msg = "file already saved ";
          } else {
            Downloader.download(ScaryMusicActivity.this, file, item.url);
            // The file's presence right after the download call decides the outcome; if it is
            // absent, no message is shown.
            if (file.exists()) {
              msg = "file saved " + file.getAbsolutePath();
            } else {
              return;
            }
          }
          Toast.makeText(ScaryMusicActivity.this, msg, Toast.LENGTH_LONG).show();
        }
        return;
      case R.id.play_music:
        // Only a tap on the selected row while audio is playing stops playback; any other tap
        // starts this item's URL and replaces whatever was playing.
        if (selectedPosition == holder.getPosition() && SoundPlayer.isPlaying()) {
          SoundPlayer.stop();
          adapter.selectedPosition = -1;
        } else {
          animateBounce(holder.playButton);
          SoundPlayer.play(this, item.url, false);
          MediaPlayer mediaPlayer = SoundPlayer.player;
          // On natural completion the row's icon returns to the play image and the selection
          // clears, so the next tap on that row starts playback again.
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
        // Both branches end by recording this row as selected and redrawing every row so icons
        // reflect the new state.
        selectedPosition = holder.getPosition();
        adapter.notifyDataSetChanged();
        return;
      case R.id.share_music:
        animateBounce(holder.shareButton);
        holder.shareButton.invalidate();
        // The shared copy goes to the external cache directory, which the file-provider paths must
        // cover for getUri to return a URI.
        File file = new File(getExternalCacheDir(), item.title + ".mp3");
        Downloader.download(this, file, item.url);
        // The calling package is written under both the androidx and support-library keys so a
        // receiver reading either one finds it.
        Intent build =
            new Intent().setAction("android.intent.action.SEND").putExtra("androidx" + ".core"
                + ".app.EXTRA_CALLING_PACKAGE", getPackageName())
                .putExtra("android.support.v4.app" + ".EXTRA_CALLING_PACKAGE", getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // Unwrap the context chain to find the hosting activity.
        Context context = this;
        Activity activity;
        // Because this starts as the activity itself, the loop stops on its first pass at the
        // Activity branch.
        while (true) {
          if (!(context instanceof ContextWrapper)) {
            activity = null;
            break;
          } else if (context instanceof Activity) {
            activity = (Activity) context;
            break;
          } else {
            context = ((ContextWrapper) context).getBaseContext();
          }
        }
        if (activity != null) {
          ComponentName componentName = activity.getComponentName();
          build.putExtra("androidx.core.app" + ".EXTRA_CALLING_ACTIVITY", componentName)
              .putExtra("android.support.v4.app" + ".EXTRA_CALLING_ACTIVITY", componentName);
        }
        // The authority is the package name plus ".fileprovider", for example
        // "com.example.app.fileprovider".
        String str = getPackageName() + ".fileprovider";
        // Path helpers are parsed once per authority and cached.
        ShareFileProvider.FileProviderPathsHelper pathsHelper;
        // Locking the shared cache ensures concurrent callers parse the paths for an authority
        // only once; parse failures surface as IllegalArgumentException.
        synchronized (ShareFileProvider.strategyCache) {
          pathsHelper = ShareFileProvider.strategyCache.get(str);
          if (pathsHelper == null) {
            try {
              pathsHelper = ShareFileProvider.parseStrategy(this, str);
            } catch (IOException e) {
              throw new IllegalArgumentException(
                  "Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
            } catch (XmlPullParserException e) {
              throw new IllegalArgumentException(
                  "Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
            }
            ShareFileProvider.strategyCache.put(str, pathsHelper);
          }
        }
        Uri uri = pathsHelper.getUri(file);
        ArrayList<Uri> arrayList;
        // A null URI becomes a null list, which takes the no-stream branch below.
        if(uri != null) {
          arrayList = new ArrayList<>();
          arrayList.add(uri);
        } else {
          arrayList = null;
        }
        build.setType("audio/*");
        // Zero or one URI uses ACTION_SEND with a single stream extra; more than one would use
        // ACTION_SEND_MULTIPLE with a list extra.
        if (arrayList == null || arrayList.size() <= 1) {
          build.setAction("android.intent.action.SEND");
          if (arrayList == null || arrayList.isEmpty()) {
            build.removeExtra("android.intent.extra.STREAM");
            build.setClipData(null);
            // Clearing bit 1 removes FLAG_GRANT_READ_URI_PERMISSION, since no content URI is
            // attached.
            build.setFlags(build.getFlags() & ~1);
          } else {
            build.putExtra("android.intent.extra.STREAM", arrayList.get(0));
            StreamClipHelper.moveStreamsToClipData(build, arrayList);
          }
        } else {
          build.setAction("android.intent.action.SEND_MULTIPLE")
              .putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
          StreamClipHelper.moveStreamsToClipData(build, arrayList);
        }
        // A null title leaves the chooser with the system's default heading.
        startActivity(Intent.createChooser(build, null));
        return;
      case R.id.layout:
        holder.layout.getVisibility();
        return;
      default:
        return;
    }
  }

  @Override public void onTick() {
  }
}
