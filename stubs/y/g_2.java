// Stand-in for AndroidX's FontResourcesParserCompat.FontFileResourceEntry under its R8 name; compile only.
package y;

public class g_2 {
    public String a;
    public int b;
    public boolean c;
    public int f;
}
