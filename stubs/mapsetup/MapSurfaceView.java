// Part of the Google Maps stand-in: the view ScreenTarget shows. Draws the stand-in map's shapes in Web
// Mercator around its camera (world width 256 * 2^zoom dp) and turns a tap into GoogleMap.performClick(LatLng).
package mapsetup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import mapmodel.MapLine;
import mapmodel.MapMarker;

public final class MapSurfaceView extends View {
    // Background per map type: none, normal, satellite, terrain, hybrid.
    private static final int[] BACKGROUND = {0xFFFFFFFF, 0xFFF2EFE9, 0xFF3B4A2F, 0xFFE4E8D0, 0xFF44553A};

    private final androidx.activity.result.GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;

    public MapSurfaceView(Context context, androidx.activity.result.GoogleMap map) {
        super(context);
        this.map = map;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map.setChangeListener(this::postInvalidate);
    }

    private double worldWidth() {
        return 256.0 * Math.pow(2.0, map.getCamera().zoom) * getResources().getDisplayMetrics().density;
    }

    private static double worldX(LatLng p, double w) {
        return (p.longitude + 180.0) / 360.0 * w;
    }

    private static double worldY(LatLng p, double w) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, p.latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * w;
    }

    /** Where {@code point} is drawn, in view pixels. */
    private PointF toScreen(LatLng point) {
        double w = worldWidth();
        LatLng center = map.getCamera().target;
        return new PointF((float) (worldX(point, w) - worldX(center, w) + getWidth() / 2.0),
                (float) (worldY(point, w) - worldY(center, w) + getHeight() / 2.0));
    }

    /** The map point under view pixel (x, y). */
    private LatLng fromScreen(float x, float y) {
        double w = worldWidth();
        LatLng center = map.getCamera().target;
        double wx = x - getWidth() / 2.0 + worldX(center, w);
        double wy = y - getHeight() / 2.0 + worldY(center, w);
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / w))));
        return new LatLng(lat, wx / w * 360.0 - 180.0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
            map.performClick(fromScreen(event.getX(), event.getY()));
        }
        return true;
    }

    private Path path(List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int k = 0; k < points.size(); k++) {
            PointF p = toScreen(points.get(k));
            if (k == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int type = map.getMapType();
        // Each map type is only a flat color, where Google Maps draws tiles. An unknown type falls
        // back to the normal color.
        canvas.drawColor(BACKGROUND[type >= 0 && type < BACKGROUND.length ? type : 1]);
        for (mapmodel.MapPolygon polygon : map.getPolygons()) {
            Path path = path(polygon.getPoints(), true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            if (polygon.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(polygon.getStrokeWidth());
                paint.setColor(polygon.getStrokeColor());
                canvas.drawPath(path, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        for (MapLine line : map.getPolylines()) {
            paint.setStrokeWidth(line.getWidth());
            paint.setColor(line.getColor());
            canvas.drawPath(path(line.getPoints(), false), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (MapMarker marker : map.getMarkers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            // Every marker is a plain circle. A drawable icon (resId) is ignored and drawn at hue
            // 0, which is red, unlike Google Maps, which shows the icon's bitmap.
            float hue = marker.getIcon() == null || Float.isNaN(marker.getIcon().hue) ? 0.0f : marker.getIcon().hue;
            paint.setColor(Color.HSVToColor(new float[] {hue, 1.0f, 1.0f}));
            PointF p = toScreen(marker.getPosition());
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
    }
}
