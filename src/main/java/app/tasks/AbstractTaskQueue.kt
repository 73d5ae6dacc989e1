/*
 * Pops the head element of a ring buffer and runs it as a QueuedTask on the calling thread. The
 * result reports whether a task ran.
 */
package app.tasks

import app.ads.RingBuffer

abstract class AbstractTaskQueue : TaskQueueBase() {

    var queue: RingBuffer? = null
    var enabled = false
    var scale: Long = 0

    fun scaleFor(enabled: Boolean): Long {
        return if (enabled) 0x100000000L else 1L
    }

    fun runNext(): Boolean {
        val queue = this.queue
        queue ?: return false

        // Take the head element of the ring buffer, if any
        var element: Any? = null
        val head = queue.head
        val tail = queue.tail
        if (head != tail) {
            @Suppress("UNCHECKED_CAST")
            val elements = queue.elements as Array<Any?>
            element = elements[head]
            elements[head] = null
            // Masking wraps the index. This is correct only when the array length is a power of
            // two: with size 8, a head of 7 becomes 0.
            queue.head = (head + 1) and (elements.size - 1)
        }

        val task = element as QueuedTask? ?: return false
        task.run()

        return true
    }

}
