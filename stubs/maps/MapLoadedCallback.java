// Stand-in for GoogleMap.OnMapLoadedCallback: the stand-in map (e_2.D) posts one call of it.
package maps;

public interface MapLoadedCallback {
    void dismissDialog();
}
