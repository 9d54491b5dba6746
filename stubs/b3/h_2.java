// Stand-in (compile only) for a pending-work item of the deferred-lifecycle helper (j3.o).
package b3;

public interface h_2 {
    void a();
}
