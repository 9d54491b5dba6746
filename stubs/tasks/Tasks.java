// Stand-in for the Play services Tasks helper (merged app-set code only).
package tasks;

public final class Tasks {
    private Tasks() {
    }

    /** A task that failed with the exception. */
    public static TaskResult forException(Exception exception) {
        TaskResult task = new TaskResult();
        task.error = exception;
        return task;
    }
}
