// Stand-in for ConstraintLayout's ConstraintAnchor.Type (Anchor's ordinal switches depend on this
// order); compile only.
package widget;

public enum AnchorType {
    NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
}
