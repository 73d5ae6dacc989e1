package model;

/** One track of the music and tones lists: its title and the uri of the track shipped with the app. */
public class MusicItem {
  public final String title;
  public final String url;

  public MusicItem(String title, String url) {
    this.title = title;
    this.url = url;
  }
}
