// Stand-in (compile only) for the deferred-lifecycle helper of the map fragment: the delegate, the saved
// state and the queue of pending work that ObjectHolder.dispatchAndClear runs.
package j3;

import java.util.LinkedList;

public class o {
    public n_2 a;
    public Object b;
    public LinkedList c = new LinkedList();
}
