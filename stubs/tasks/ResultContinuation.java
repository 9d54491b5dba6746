// Stand-in for Play services' Continuation under the name merged app-set code uses; compile only.
package tasks;

public interface ResultContinuation {
    Object onAppSetIdResult(TaskResult task);
}
