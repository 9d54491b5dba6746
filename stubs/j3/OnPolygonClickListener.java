// Stand-in for GoogleMap.OnPolygonClickListener (sent by mapapi.OverlayListenerStub). No methods: the app implements it
// without handlers, and the stand-in map never fires it.
package j3;

public interface OnPolygonClickListener {
}
