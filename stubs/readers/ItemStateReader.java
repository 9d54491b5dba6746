// Stand-in for AndroidX core's font StyleExtractor (private in the real library) as merged code
// names it: the weight and the italic flag of a font entry; compile only.
package readers;

public interface ItemStateReader {
    int getItemIndex(Object item);

    boolean isItemSelected(Object item);
}
