// Stand-in for an AppCompat widget callback interface under its R8 name; compile only.
package androidx.appcompat.widget;

public interface i1_2 {
    void j(int value);

    void k(int value);
}
