package models;

/** One story: its title, author and full text. */
public class StoryItem {
    public final String title;
    public final String author;
    public final String text;

    public StoryItem(String title, String author, String text) {
        this.title = title;
        this.author = author;
        this.text = text;
    }
}
