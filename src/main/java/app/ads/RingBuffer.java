package app.ads;

/**
 * A ring buffer of tasks: elements from head (inclusive) to tail (exclusive), indices wrapping by
 * masking, so the size stays a power of two. head == tail when empty.
 */
public final class RingBuffer {
    public Object[] elements = new Object[16];
    public int head;
    public int tail;
}
