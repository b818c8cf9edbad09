// Stand-in for the AMap 3D map SDK (its served map draws nothing on the JVM): the map of a MapView. It keeps the
// lines and markers added and the camera (centre and zoom on the Web Mercator plane), draws them plainly, and answers
// a screenshot with that drawing. It has no tiles and no location of its own.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /** status 0: the map was not drawn (it has no size yet). */
        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<CameraUpdate> pending = new ArrayList<>();
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    OnMapTouchListener touchListener;
    double centreX = 0.5, centreY = 0.5;
    float zoom = 10;

    AMap(MapView view) {
        this.view = view;
    }

    static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    static double y(LatLng p) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** A tile's side in pixels: 256dp. */
    double tile() {
        return 256 * view.getResources().getDisplayMetrics().density;
    }

    /** Pixels per unit of the plane at the current zoom. */
    double scale() {
        return tile() * Math.pow(2, zoom);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    /** Moves the camera now, or once the view has a size (a box fit needs it). */
    public void moveCamera(CameraUpdate update) {
        pending.add(update);
        applyPending();
    }

    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) handler.postDelayed(callback::onFinish, durationMs);
    }

    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        handler.post(() -> {
            Bitmap shot = null;
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                draw(new Canvas(shot));
            }
            listener.onMapScreenShot(shot);
            listener.onMapScreenShot(shot, shot == null ? 0 : 1);
        });
    }

    void applyPending() {
        int w = view.getWidth(), h = view.getHeight();
        if (w == 0 || h == 0) return;
        for (CameraUpdate update : pending) update.move.apply(this, w, h);
        pending.clear();
        view.invalidate();
    }

    /** The plain map: a ground colour, the lines, then each marker's image standing on its point. */
    void draw(Canvas canvas) {
        applyPending();
        canvas.drawColor(Color.parseColor("#E9EEE4"));
        double scale = scale();
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeCap(Paint.Cap.ROUND);
        line.setStrokeJoin(Paint.Join.ROUND);
        for (PolylineOptions p : polylines) {
            Path path = new Path();
            for (int i = 0; i < p.getPoints().size(); i++) {
                LatLng point = p.getPoints().get(i);
                float px = (float) ((x(point) - centreX) * scale + cx), py = (float) ((y(point) - centreY) * scale + cy);
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            line.setColor(p.getColor());
            line.setStrokeWidth(p.getWidth());
            canvas.drawPath(path, line);
        }
        for (MarkerOptions m : markers) {
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap(view.getResources());
            if (m.getPosition() == null || icon == null) continue;
            float px = (float) ((x(m.getPosition()) - centreX) * scale + cx), py = (float) ((y(m.getPosition()) - centreY) * scale + cy);
            canvas.drawBitmap(icon, px - icon.getWidth() / 2f, py - icon.getHeight(), null);
        }
    }
}
