// Stand-in for an AndroidX core font source type under its R8 name; compile only.
package l0;

public class e_2 {
}
