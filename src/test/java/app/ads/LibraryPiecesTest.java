/*
 * Unit tests for small library pieces, grouped with the Enclosed runner so each inner class runs
 * on its own. Only the classes that need Android types use Robolectric. They cover AppMetadata
 * wire parsing, the VersionParcel layout and session handler removal. They also cover lookups and
 * suppliers, BufferBuilder snapshots, ring-buffer draining in AbstractTaskQueue, async handler
 * creation and DelayedWorkTracker construction.
 */
package app.ads;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import androidx.work.RunnableScheduler;
import org.robolectric.RuntimeEnvironment;

import app.handlers.HandlerFactory;
import app.scheduling.DelayedWorkTracker;
import app.tasks.AbstractTaskQueue;
import app.tasks.QueuedTask;

import java.util.*;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(Enclosed.class)
public class LibraryPiecesTest {

    /**
     * Casting keeps the low 8 bits, so an int literal such as 0x96 becomes the byte -106 with the
     * same bit pattern.
     */
    private static ByteData bytes(int... b) {
        byte[] out = new byte[b.length];
        for (int i = 0; i < b.length; i++) out[i] = (byte) b[i];
        return new ByteData(out);
    }

    public static class AppMetadataTest {
        // field 1 varint, 2 fixed64, 3 length-delimited, 4 group holding a varint, 5 fixed32
        private static final ByteData ALL_WIRE_TYPES = bytes(0x08, 0x96, 0x01, 0x11, 1, 2, 3, 4, 5, 6, 7, 8,
                0x1A, 3, 'a', 'b', 'c', 0x23, 0x08, 0x01, 0x24, 0x2D, 1, 2, 3, 4);

        @Test
        public void parseSkipsUnknownFieldsOfEveryWireType() {
            // Empty input parses to a message with every field at its default.
            AppMetadata empty = AppMetadata.parseFrom(bytes());
            AppMetadata full = AppMetadata.parseFrom(ALL_WIRE_TYPES);
            // Even when every field in the input is unknown, parsing gives a new instance rather
            // than the default one.
            assertNotSame(AppMetadata.getDefaultInstance(), full);
            // The fields in ALL_WIRE_TYPES are unknown to AppMetadata, so skipping them leaves the
            // name and start time at their defaults.
            assertEquals("", full.getAppName());
            assertEquals(0L, full.getStartTimeMillis());
            assertEquals("", empty.getAppVersion());
            assertNotNull(AppMetadata.parseFrom(ALL_WIRE_TYPES, ExtensionRegistry.getEmptyRegistry()));
        }

        @Test
        public void malformedBytesThrow() {
            assertThrows(ParseException.class, () -> AppMetadata.parseFrom(bytes(0x08, 0x80)));      // truncated varint
            assertThrows(ParseException.class, () -> AppMetadata.parseFrom(bytes(0x1A, 5, 'a')));    // length past end
            assertThrows(ParseException.class, () -> AppMetadata.parseFrom(bytes(0x0E, 1)));         // wire type 6
            assertThrows(ParseException.class, () -> AppMetadata.parseFrom(bytes(0x0B, 0x14)));      // group 1 ended as 2
            assertThrows(ParseException.class, () -> AppMetadata.parseFrom(bytes(0x0C)));            // stray end-group
            // The registry overload fails the same way on a lone tag with no value after it.
            assertThrows(ParseException.class,
                    () -> AppMetadata.parseFrom(bytes(0x08), ExtensionRegistry.getEmptyRegistry()));
        }

        @Test
        public void newBuilderBuildsAFreshMessage() {
            AppMetadataBuilder builder = AppMetadata.newBuilder();
            // The static setters write into the builder's instance. The later checks show that
            // neither the default instance nor a new builder sees those values.
            AppMetadata.setAppName(builder.instance, "ghost");
            AppMetadata.setStartTimeMillis(builder.instance, 5L);
            assertEquals("ghost", builder.instance.getAppName());
            assertEquals(5L, builder.instance.getStartTimeMillis());
            assertEquals("", AppMetadata.getDefaultInstance().getAppName());
            assertEquals("", AppMetadata.newBuilder().instance.getAppName());
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class VersionParcelTest {
        private static VersionParcel roundTrip(VersionParcel in, Parcel parcel) {
            // Writing leaves the parcel's position at the end, so it is rewound to 0 before
            // CREATOR reads.
            in.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return VersionParcel.CREATOR.createFromParcel(parcel);
        }

        @Test
        public void writesSafeParcelLayoutAndReadsItBack() {
            Parcel parcel = Parcel.obtain();
            VersionParcel out = roundTrip(new VersionParcel(2, 3, 4, "title", "text"), parcel);
            assertEquals(Arrays.asList(2, 3, 4, "title", "text"),
                    Arrays.asList(out.majorVersion, out.minorVersion, out.state, out.title, out.description));
            // Rewinds again so the raw ints the writer produced can be read in order.
            parcel.setDataPosition(0);
            assertEquals(0xFFFF0000 | 20293, parcel.readInt());
            // The second int must equal the whole data size minus the 8 bytes taken by the two
            // ints read so far.
            assertEquals(parcel.dataSize() - 8, parcel.readInt());
            // The third int must have 4 in its upper 16 bits and 1 in its lower 16 bits.
            assertEquals((4 << 16) | 1, parcel.readInt());
            parcel.recycle();

            Parcel other = Parcel.obtain();
            // The three-argument constructor reads back with both versions at 1, state 2 and the
            // null title still null.
            VersionParcel missing = roundTrip(new VersionParcel(3, null, "d"), other);
            assertEquals(Arrays.asList(1, 1, 2, null, "d"), Arrays.asList(missing.majorVersion,
                    missing.minorVersion, missing.state, missing.title, missing.description));
            other.recycle();
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class JavascriptSessionEnderTest {
        @Test
        public void closeUnregistersEverySessionHandler() {
            AdWebView webView = new AdWebView(RuntimeEnvironment.getApplication());
            // Three distinct handlers; other is registered under "click" but the session never
            // owns it.
            EventHandler click = new EventHandler() {}, load = new EventHandler() {}, other = new EventHandler() {};
            webView.handlers.put("click", new ArrayList<>(Arrays.asList(click, other)));
            webView.handlers.put("load", new ArrayList<>(Collections.singletonList(load)));
            JavascriptSessionImpl session = new JavascriptSessionImpl(webView);
            session.handlers.add(new AbstractMap.SimpleEntry<>("click", click));
            session.handlers.add(new AbstractMap.SimpleEntry<>("load", load));

            // close must remove only the session's own pairs from the view's lists and then empty
            // the session's list. That leaves other registered and the now empty "load" list still
            // mapped.
            new JavascriptSessionEnder(0).close(session);

            assertEquals(Collections.singletonList(other), webView.handlers.get("click"));
            assertTrue(webView.handlers.get("load").isEmpty());
            assertTrue(session.handlers.isEmpty());
        }
    }

    public static class SuppliersTest {
        @Test
        public void mapResolverLooksUpByName() {
            Resolved found = new Resolved() {};
            MapResolver resolver = new MapResolver(Collections.singletonMap("ad", found));
            assertSame(found, resolver.lookup(0, "ad"));
            // A name that is not in the map gives null rather than an exception.
            assertNull(resolver.lookup(0, "none"));
        }

        @Test
        public void providerAdapterAndAppOpenAdSpecGiveTheirValues() {
            // The adapter returns whatever value the source holds, a string and a boxed int alike.
            assertEquals("a", new ProviderAdapter(new ProviderModule(), new ProviderSource("a")).get());
            assertEquals(7, new ProviderAdapter(new ProviderModule(), new ProviderSource(7)).get());
            assertEquals("app_open_ad", new AppOpenAdSpec().get());
        }
    }

    public static class BufferBuilderTest {
        @Test
        public void buildListsAddedElementsInOrder() {
            assertTrue(new BufferBuilder().build().isEmpty());
            BufferBuilder builder = new BufferBuilder();
            for (int i = 1; i <= 5; i++) builder.a(i);   // past the first capacity of 4
            // build returns a snapshot: adding 6 afterwards leaves the built list at five
            // elements, while a fresh build includes the 6.
            List<Object> built = builder.build();
            builder.a(6);
            assertEquals(Arrays.asList(1, 2, 3, 4, 5), built);
            assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), builder.build());
        }
    }

    public static class AbstractTaskQueueTest {
        @Test
        public void runNextRunsTheHeadTaskAndWraps() {
            AbstractTaskQueue queue = new AbstractTaskQueue() {};
            // With no buffer set, runNext reports false instead of failing.
            assertFalse(queue.runNext());
            RingBuffer buffer = new RingBuffer();
            buffer.elements = new Object[8];
            queue.setQueue(buffer);
            // head and tail both start at 0, which counts as an empty queue.
            assertFalse(queue.runNext());

            List<String> ran = new ArrayList<>();
            buffer.elements[7] = (QueuedTask) () -> ran.add("first");
            buffer.elements[0] = (QueuedTask) () -> ran.add("second");
            // Head 7 and tail 1 in eight slots hold two tasks, in slot 7 and then slot 0, so
            // draining them wraps past the end of the array.
            buffer.head = 7;
            buffer.tail = 1;
            assertTrue(queue.runNext());
            // After a run, head advances around the end to 0 and the used slot is nulled, so the
            // finished task is no longer held.
            assertEquals(0, buffer.head);
            assertNull(buffer.elements[7]);
            assertTrue(queue.runNext());
            // head now equals tail at 1, so the queue reports empty again.
            assertFalse(queue.runNext());
            assertEquals(Arrays.asList("first", "second"), ran);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class HandlerFactoryTest {
        /**
         * Builds a handler on the main looper and reports whether sending through it marked the
         * message asynchronous. Android marks a message that way when it is enqueued by a handler
         * created as async.
         */
        private static boolean sendsAsync(boolean async) {
            Handler handler = HandlerFactory.createHandler(Looper.getMainLooper(), async);
            assertSame(Looper.getMainLooper(), handler.getLooper());
            Message message = Message.obtain(handler, () -> { });
            handler.sendMessage(message);
            return message.isAsynchronous();
        }

        @Test
        public void createHandlerIsAsynchronousOnlyWhenAsked() {
            assertTrue(sendsAsync(true));
            assertFalse(sendsAsync(false));
        }
    }

    public static class DelayedWorkTrackerTest {
        @Test
        public void constructorKeepsRunnableScheduler() {
            assertEquals("WM-DelayedWorkTracker", DelayedWorkTracker.TAG);
            RunnableScheduler runnableScheduler = new RunnableScheduler() {
                @Override public void scheduleWithDelay(long delayInMillis, Runnable runnable) {}
                @Override public void cancel(Runnable runnable) {}
            };
            // The constructor accepts a null first argument, keeps the scheduler it is given and
            // starts with no pending runnables.
            DelayedWorkTracker tracker = new DelayedWorkTracker(null, runnableScheduler);
            assertSame(runnableScheduler, tracker.runnableScheduler);
            assertTrue(tracker.pendingRunnables.isEmpty());
        }
    }
}
