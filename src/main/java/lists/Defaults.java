package lists;

import java.util.Collections;
import java.util.List;

import model.Item;

/** The default item list Ghost_type starts with: none. */
public final class Defaults {
    public static final List<Item> items = Collections.emptyList();
}
