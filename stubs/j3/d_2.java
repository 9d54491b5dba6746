// Stand-in for GoogleMap.OnMarkerDragListener (e_2.E). No methods: the app implements it
// without handlers, and the stand-in map never fires it.
package j3;

public interface d_2 {
}
