// Stand-in for Play services' TaskCompletionSource under the name merged app-set code uses; compile only.
package tasks;

public class TaskSource {
    public final TaskResult task = new TaskResult();
}
