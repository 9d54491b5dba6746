// Stand-in for AndroidX's FontResourcesParserCompat.FontFamilyFilesResourceEntry under its R8 name; compile only.
package y;

public class f_2 {
    public Object[] a;
}
