// Stand-in for ConstraintLayout's solver SolverVariable; compile only.
package solver;

public class SolverVariable {
    public final int type;

    public SolverVariable(int type) {
        this.type = type;
    }

    public void reset() {
    }
}
