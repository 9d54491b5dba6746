/*
 * Models a connection point owned by an AreaRecord. It can link to a target anchor with a margin,
 * plus a separate margin used when the target's owner has visibility 8. Each target keeps the
 * anchors pointing at it in its dependents set. connectInternal checks isConnectionAllowed and
 * then records the link on both sides; reset undoes the link. The dependents set drives
 * addToSolver and hasDependentConnection.
 */
package widget;

import java.util.ArrayList;
import java.util.HashSet;

import grouping.WidgetGroup;
import solver.SolverVariable;

public final class Anchor {
    public int margin;
    public boolean marginVisible;
    public Anchor target;
    public SolverVariable solverVariable;
    /**
     * Anchors whose target is this one; null rather than empty when there are none.
     */
    public HashSet dependents = null;
    public int targetMargin = 0;
    /**
     * Integer.MIN_VALUE means no gone margin is set.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public final AreaRecord owner;
    public final AnchorType type;

    /**
     * Returns 0 when the owner has visibility 8. Returns the gone margin when one is set and the
     * target's owner has visibility 8, and targetMargin otherwise. For example, targetMargin 8 and
     * goneMargin 5 with such a target gives 5.
     */
    public final int getMargin() {
        if (owner.visibility == 8) {
            return 0;
        }
        int goneMargin = this.goneMargin;
        if (goneMargin != Integer.MIN_VALUE) {
            Anchor target = this.target;
            if (target != null && target.owner.visibility == 8) {
                return goneMargin;
            }
        }
        return targetMargin;
    }

    /**
     * Null targets are rejected. Same-type pairs pass, except baseline pairs where either owner
     * lacks a baseline. Pairs of different types are judged by this anchor's ordinal.
     */
    public final boolean isConnectionAllowed(Anchor target) {
        boolean allowed = false;
        if (target == null) {
            return false;
        }
        AnchorType baseline = AnchorType.BASELINE;
        AnchorType thisType = this.type;
        AreaRecord targetOwner = target.owner;
        AnchorType targetType = target.type;
        if (targetType == thisType) {
            return thisType != baseline || targetOwner.hasBaseline && owner.hasBaseline;
        }
        int ordinal = thisType.ordinal();
        final AnchorType centerY = AnchorType.CENTER_Y;
        final AnchorType right = AnchorType.RIGHT;
        final AnchorType centerX = AnchorType.CENTER_X;
        final AnchorType left = AnchorType.LEFT;
        // Ordinals 0, 7 and 8 accept no other type. 1 and 3 accept LEFT or RIGHT, plus CENTER_X
        // when the target owner is a GuideWidget. 2 and 4 do the same with TOP, BOTTOM and
        // CENTER_Y. 5 rejects LEFT and RIGHT; 6 rejects BASELINE and both centers.
        switch (ordinal) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                {
                    boolean sideMatch;
                    if (targetType != left && targetType != right) {
                        sideMatch = false;
                    } else {
                        sideMatch = true;
                    }
                    return targetOwner instanceof GuideWidget ? sideMatch || targetType == centerX ? true : allowed : sideMatch;
                }
            case 2:
            case 4:
                {
                    boolean sideMatch;
                    if (targetType != AnchorType.TOP && targetType != AnchorType.BOTTOM) {
                        sideMatch = false;
                    } else {
                        sideMatch = true;
                    }
                    return targetOwner instanceof GuideWidget ? sideMatch || targetType == centerY ? true : allowed : sideMatch;
                }
            case 5:
                return targetType != left && targetType != right;
            case 6:
                return targetType != baseline && targetType != centerX && targetType != centerY ? true : allowed;
            default:
                throw new AssertionError(thisType.name());
        }
    }

    @Override
    public final String toString() {
        return owner.debugName + ":" + type.toString();
    }

    public Anchor(AreaRecord owner, AnchorType type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Passing Integer.MIN_VALUE leaves no gone margin, so getMargin returns this margin.
     */
    public final void connect(Anchor target, int margin) {
        connectInternal(target, margin, Integer.MIN_VALUE, false);
    }

    /**
     * force skips the compatibility check. The target's dependents set is created on demand before
     * this anchor joins it, and both margins are overwritten. A null target disconnects instead.
     */
    public final boolean connectInternal(Anchor target, int margin, int goneMargin, boolean force) {
        if (target == null) {
            reset();
            return true;
        }
        if (!force && !isConnectionAllowed(target)) {
            return false;
        }
        this.target = target;
        if (target.dependents == null) {
            target.dependents = new HashSet();
        }
        HashSet dependents = this.target.dependents;
        if (dependents != null) {
            dependents.add(this);
        }
        this.targetMargin = margin;
        this.goneMargin = goneMargin;
        return true;
    }

    /**
     * Runs a dependency search from the owner of each anchor that targets this one; does nothing
     * when no anchor does.
     */
    public final void addToSolver(int mode, WidgetGroup group, ArrayList list) {
        HashSet dependents = this.dependents;
        if (dependents != null) {
            for (Anchor anchor : (HashSet<Anchor>) dependents) {
                dependency.DependencyFinder.findDependents(anchor.owner, mode, list, group);
            }
        }
    }

    /**
     * The margin counts only after setMargin; reset hides it again.
     */
    public final int getVisibleMargin() {
        if (!marginVisible) {
            return 0;
        }
        return margin;
    }

    /**
     * Maps this anchor's ordinal to an anchor of the same owner: 1 to right, 2 to bottom, 3 to
     * left and 4 to top. Ordinals 0 and 5 to 8 give null.
     */
    public final Anchor getPrimaryAnchor() {
        AnchorType type = this.type;
        int ordinal = type.ordinal();
        AreaRecord owner = this.owner;
        switch (ordinal) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return owner.rightAnchor;
            case 2:
                return owner.bottomAnchor;
            case 3:
                return owner.leftAnchor;
            case 4:
                return owner.topAnchor;
            default:
                throw new AssertionError(type.name());
        }
    }

    /**
     * Returns true once any dependent's mapped anchor is connected to something.
     */
    public final boolean hasDependentConnection() {
        HashSet dependents = this.dependents;
        if (dependents == null) {
            return false;
        }
        for (Anchor anchor : (HashSet<Anchor>) dependents) {
            if (anchor.getPrimaryAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return target != null;
    }

    /**
     * Leaves the target's dependents, dropping that set once it is empty. Then clears its own
     * dependents and restores the link and margin fields to their defaults.
     */
    public final void reset() {
        Anchor target = this.target;
        if (target != null) {
            HashSet dependents = target.dependents;
            if (dependents != null) {
                dependents.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        this.dependents = null;
        this.target = null;
        targetMargin = 0;
        goneMargin = Integer.MIN_VALUE;
        marginVisible = false;
        margin = 0;
    }

    /**
     * Resets an existing variable instead of allocating a new one.
     */
    public final void createSolverVariable() {
        SolverVariable existing = solverVariable;
        if (existing == null) {
            solverVariable = new SolverVariable(1);
        } else {
            existing.reset();
        }
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        marginVisible = true;
    }
}
