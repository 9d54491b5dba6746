// Stand-in for GoogleMap.OnMarkerDragListener (GoogleMap.setOnMarkerDragListener). No methods: the app implements it
// without handlers, and the stand-in map never fires it.
package j3;

public interface OnMarkerDragListener {
}
