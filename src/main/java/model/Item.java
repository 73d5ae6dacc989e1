package model;

/** An entry of lists.Defaults.items; Ghost_type keeps that list and reads no member of it. */
public final class Item {
}
