package app.tasks

/** A task held in a task queue's ring buffer until it is run. */
fun interface QueuedTask {
    fun run()
}
