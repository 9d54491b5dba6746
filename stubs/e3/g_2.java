// Stand-in for Play services' app-set ID result callback binder under its R8 name; compile only.
package e3;

import android.os.Binder;

import tasks.TaskSource;

public class g_2 extends Binder {
    public final TaskSource task;

    public g_2(TaskSource task) {
        this.task = task;
    }
}
