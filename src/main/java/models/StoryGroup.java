package models;

import java.util.List;

/** A story category: its image and its stories. */
public class StoryGroup {
    public final int image;
    public final List<StoryItem> stories;

    public StoryGroup(int image, List<StoryItem> stories) {
        this.image = image;
        this.stories = stories;
    }
}
