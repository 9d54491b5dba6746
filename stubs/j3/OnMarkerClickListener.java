// Stand-in for GoogleMap.OnMarkerClickListener (sent by mapapi.MarkerListenerStub). No methods: the app implements it
// without handlers, and the stand-in map never fires it.
package j3;

public interface OnMarkerClickListener {
}
