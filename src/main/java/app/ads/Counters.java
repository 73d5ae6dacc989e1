/*
 * Plain mutable holder of seven public int fields, each starting at zero.
 */
package app.ads;

public final class Counters {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public int seventh;
}
