// Stand-in for an AndroidX owner type under its R8 name; compile only.
package c;

public class b_2 {
}
