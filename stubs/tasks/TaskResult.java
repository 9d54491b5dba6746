// Stand-in for Play services' Task under the name merged app-set code uses; compile only.
package tasks;

public class TaskResult {
    public boolean canceled;
    public Exception error;

    public boolean isSuccessful() {
        return !canceled && error == null;
    }

    public Exception getError() {
        return error;
    }

    public void setResult(Object result) {
    }
}
