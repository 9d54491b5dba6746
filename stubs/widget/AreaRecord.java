// Stand-in for ConstraintLayout's solver ConstraintWidget as the merged widget/ code names it (not a
// View; unrelated to app.listeners2.AreaRecord); compile only.
package widget;

public class AreaRecord {
    public int visibility;
    public boolean hasBaseline;
    public String debugName;
    public Anchor leftAnchor;
    public Anchor topAnchor;
    public Anchor rightAnchor;
    public Anchor bottomAnchor;
}
