// Stand-in for an AndroidX accessibility node type under its R8 name; compile only.
package i0;

public class i_2 {
}
