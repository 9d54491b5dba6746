/*
 * Holds a single-element int array as a shared static constant.
 */
package resource;

public abstract class ThemeAttrs {
    public static final int[] attrs = {2130968993};
}
