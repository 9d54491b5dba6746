// Stand-in for a Play services dynamic-loading type under its R8 name (not a Context); compile only.
package b3;

public class a_2 {
}
