// Stand-in (compile only) for the map fragment's lifecycle delegate; only ObjectHolder.dispatchAndClear names it.
package j3;

public class n_2 {
}
