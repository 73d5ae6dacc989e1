/*
 * Tests the two audio list screens, ScaryMusicActivity and ScaryTonesActivity, which share the
 * list id rv_scary_music and the same row buttons. Play toggles playback through SoundPlayer and
 * swaps its icon, and download copies the track once into the music folder. Share sends a chooser
 * with a content URI on the music screen, but on the tones screen it sets the ringtone behind the
 * write-settings app op. setUp gives every media source a 10-second length and grants storage, and
 * tap() lays the list out before clicking so the row views exist.
 */
package com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.draveren.ghostradarsimulator.prank.ghostcamera.ghostapp.R;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import sound.SoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicTonesTest {
  private static final Class<?>[] SCREENS = {ScaryMusicActivity.class, ScaryTonesActivity.class};

  @Before public void setUp() {
    // MediaInfo(10000, 0) means a 10000 ms duration with no preparation delay, so advancing the
    // clock 11 s after a start reaches completion.
    ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
  }

  private void allowWriteSettings(int mode) {
    Application app = RuntimeEnvironment.getApplication();
    // Sets the write-settings app op for this app's uid and package; MODE_ALLOWED leads to the
    // ringtone being set, MODE_ERRORED to the permission dialog.
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
  }

  @SuppressWarnings("unchecked")
  private Activity open(Class<?> screen) {
    return Robolectric.buildActivity((Class<Activity>) screen).setup().get();
  }

  /** Taps the view of the row as a user would, and lets the list redraw. */
  private ImageView tap(Activity a, int row, int id) {
    RecyclerView rv = a.findViewById(R.id.rv_scary_music);
    // Until it is measured and laid out the list has no view holders and
    // findViewHolderForAdapterPosition returns null; the 1000 by 2000 box leaves room for rows 0
    // and 1.
    rv.measure(0, 0);
    rv.layout(0, 0, 1000, 2000);
    ImageView v = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return v;
  }

  private int icon(ImageView v) {
    return shadowOf(v.getDrawable()).getCreatedFromResId();
  }

  @Test public void playStartsTheRowStopsItOnSecondTapAndResetsOnCompletion() {
    for (Class<?> screen : SCREENS) {
      Activity a = open(screen);
      for (int row = 0; row < 2; row++) {
        ImageView play = tap(a, row, R.id.play_music);
        assertTrue(SoundPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(play));
        tap(a, row, R.id.play_music);
        assertFalse(SoundPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, icon(play));
      }
      // Row 1 is played once more and the clock moved past its 10 s length, so completion must
      // stop playback and restore the play icon.
      ImageView play = tap(a, 1, R.id.play_music);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
      assertFalse(SoundPlayer.isPlaying());
      assertEquals(R.drawable.ic_play, icon(play));
    }
  }

  @Test public void downloadCopiesTheTrackOnceToTheMusicFolder() throws Exception {
    File dir = new File("/storage/emulated/0/Ghost Music");
    assertTrue(dir.isDirectory() || dir.mkdirs());
    // Four names used in order: the first two for rows 0 and 1 of the music screen, the last two
    // for the same rows of the tones screen, with n counting across both screens.
    String[] titles = {"Dark Whispers", "Haunted Bells", "Ghost Scream", "Creepy Laugh"};
    // Leftover copies are removed first so the first tap of each row really writes.
    for (String t : titles) new File(dir, t + ".mp3").delete();
    try {
      int n = 0;
      for (Class<?> screen : SCREENS) {
        Activity a = open(screen);
        for (int row = 0; row < 2; row++) {
          File f = new File(dir, titles[n++] + ".mp3");
          tap(a, row, R.id.download);
          assertEquals("file saved " + f.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
          // 3244 is the expected byte length of each copied track, the same figure the file
          // provider reports in the share test.
          assertEquals(3244, f.length());
          tap(a, row, R.id.download);
          // A second tap finds the file and writes nothing; the asserted text keeps its trailing
          // space.
          assertEquals("file already saved ", ShadowToast.getTextOfLatestToast());
        }
      }
    } finally {
      for (String t : titles) new File(dir, t + ".mp3").delete();
      // Deletes the folder, then each parent, stopping at the first delete that fails, such as on
      // a directory that still holds other files.
      for (File d = dir; d != null && d.delete(); d = d.getParentFile()) { }
    }
  }

  @Test public void downloadWithoutStorageAsksAndWritesNothing() {
    // Overrides the storage grant from setUp, so the tap must request the permission with code 137
    // and show no toast.
    shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(
        "android.permission.WRITE_EXTERNAL_STORAGE");
    Activity a = open(ScaryMusicActivity.class);
    tap(a, 0, R.id.download);
    assertNull(ShadowToast.getLatestToast());
    assertEquals(137, shadowOf(a).getLastRequestedPermission().requestCode);
  }

  @Test public void musicShareSendsAChooserWithAReadableContentUri() throws Exception {
    Activity a = open(ScaryMusicActivity.class);
    for (int row = 0; row < 2; row++) {
      tap(a, row, R.id.share_music);
      Intent chooser = shadowOf(a).getNextStartedActivity();
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
      assertEquals("content", uri.getScheme());
      assertEquals(a.getPackageName() + ".fileprovider", uri.getAuthority());
      // The URI also rides in the clip data and the intent carries FLAG_GRANT_READ_URI_PERMISSION,
      // which together let the chosen app read it.
      assertEquals(uri, send.getClipData().getItemAt(0).getUri());
      assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
      // Querying through the resolver shows the file provider serves the URI and reports its size.
      try (Cursor c = a.getContentResolver().query(uri, null, null, null, null)) {
        assertTrue(c.moveToFirst());
        assertEquals(3244, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
      }
    }
  }

  @Test public void toneShareSetsTheRingtoneWhenAllowed() {
    allowWriteSettings(AppOpsManager.MODE_ALLOWED);
    Activity a = open(ScaryTonesActivity.class);
    Uri before = null;
    for (int row = 0; row < 2; row++) {
      tap(a, row, R.id.share_music);
      assertEquals("Ringtone set", ShadowToast.getTextOfLatestToast());
      Uri now = RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE);
      assertNotNull(now);
      // Each row must change the ringtone; before starts as null, so row 0 only needs a non-null
      // URI.
      assertNotEquals(before, now);
      before = now;
    }
  }

  /** A media store that keeps nothing: every insert answers no entry. */
  public static class FullMediaStore extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri u) { return null; }
    /**
     * Returning null here means no media row is created for the tone.
     */
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  @Test public void toneShareSaysSoAndKeepsTheRingtoneWhenTheMediaStoreKeepsNothing() {
    allowWriteSettings(AppOpsManager.MODE_ALLOWED);
    // Registered under the media store authority, in place of the default media provider.
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new FullMediaStore());
    Activity a = open(ScaryTonesActivity.class);
    Uri before = Uri.parse("content://media/external/audio/media/7");
    // A known ringtone is set first so the test can check the failed attempt leaves it unchanged.
    RingtoneManager.setActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE, before);
    tap(a, 0, R.id.share_music);
    assertEquals("Ringtone not set", ShadowToast.getTextOfLatestToast());
    assertEquals(before, RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE));
  }

  @Test public void toneShareShowsTheWriteSettingsDialogWhenNotAllowed() {
    allowWriteSettings(AppOpsManager.MODE_ERRORED);
    Activity a = open(ScaryTonesActivity.class);
    for (int row = 0; row < 2; row++) {
      // The dialog showing before the tap, possibly null or the previous row's, so assertNotSame
      // proves the tap built a new one.
      Dialog shown = ShadowDialog.getLatestDialog();
      tap(a, row, R.id.share_music);
      AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
      assertNotSame(shown, d);
      assertTrue(d.isShowing());
      assertNull(ShadowToast.getLatestToast());
      // The first dialog is refused, the second opens the system write-settings screen.
      d.getButton(row == 0 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(d.isShowing());
      Intent open = shadowOf(a).getNextStartedActivity();
      if (row == 0) {
        assertNull(open);
      } else {
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", open.getAction());
        assertEquals("package:" + a.getPackageName(), open.getDataString());
      }
    }
  }
}
