package app.tasks

/** Base of the task queues (AbstractTaskQueue). */
abstract class TaskQueueBase
