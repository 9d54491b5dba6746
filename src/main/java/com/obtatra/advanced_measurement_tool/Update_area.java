/*
 * Edits a stored area measurement on a map. onCreate loads one row of table_area, chosen by the
 * UPDATE_ID extra, into title, notes, coordinate, area and perimeter strings, then wires the
 * drawer, ads, map fragment and floating buttons. Each addPoint call pushes a line, a marker and
 * the point onto three stacks kept in step, and deleteLastPoint pops them in reverse and
 * recomputes the perimeter from the latitudes and longitudes lists. Both end in updateTextViews,
 * which calls computeArea to replace the polygon overlay and shows area and distance with their
 * unit strings. While isSaved is true, taps and undos only change pointCount and button
 * visibility. Location updates are requested in onResume and removed in onPause when
 * locationEnabled is set.
 */
package com.obtatra.advanced_measurement_tool;

import android.content.pm.PackageManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.GoogleMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import mapmodel.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.android.gms.maps.MapsInitializer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.CallbackRouter;

import mapdelegate.PolygonDelegateProxy;

import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import com.google.android.material.snackbar.Snackbar;

import mapmodel.MarkerIcon;
import mapmodel.MapPolygon;
import mapmodel.MapLine;
import shapes.PolylineSpec;

import app.listeners2.AreaButtonListener;
import com.google.maps.android.SphericalUtil;
import app.listeners2.DrawerToggleListener;
import app.listeners2.ListenerAdapter;
import app.listeners2.MapCallback;
import app.listeners2.MeasurementDatabase;
import app.listeners2.SaveDialogShowListener;

import com.google.android.gms.ads.AdRequest;

public class Update_area extends AppCompatActivity implements LocationListener, OnMapsSdkInitializedCallback {
   public DrawerLayout drawerLayout;
   public DrawerToggleListener drawerToggle;
   public NavigationView navigationView;
   public GoogleMap map;
   public String perimeterFactor;
   public BigDecimal perimeterValue;
   public TextView areaTextView;
   public TextView distanceTextView;
   public Context context;
   public MapPolygon areaOverlay;
   public int zoomLevel;
   /**
    * points holds the tapped LatLngs in order; markerStack has one marker per point and
    * polylineStack one line per point after the first, so an undo can pop all three together.
    */
   public final Stack points;
   public final Stack markerStack;
   public final Stack polylineStack;
   public final int fillColor;
   /**
    * Counts taps minus undos and drives the delete button; unlike points.size() it also changes
    * while isSaved is true.
    */
   public int pointCount;
   public Cursor recordCursor;
   public BigDecimal perimeterMeters;
   public int editCount;
   public String longitudesText;
   public String latitudesText;
   public String areaString;
   public String areaUnit;
   public String areaFactor;
   public String perimeterUnit;
   public int recordId;
   public String title;
   public String notes;
   public String longitude;
   public String latitude;
   public String areaText;
   public String perimeterText;
   public int updateId;
   public float lineWidth;
   public int lineColor;
   public boolean locationEnabled;
   public int mapTypeIndex;
   public int mapTypeValue;
   public String mapTypeName;
   public int perimeterUnitIndex;
   public final ArrayList savedLatitudes;
   public final ArrayList savedLongitudes;
   public int areaUnitIndex;
   public Boolean isSaved;
   public boolean openListOnBack;
   public FloatingActionButton saveButton;
   public FloatingActionButton infoButton;
   public FloatingActionButton deleteLastButton;
   public String perimeterString;
   public String enteredTitle;
   public String enteredNotes;
   public boolean displayCompass;
   public boolean displayZoomLevel;
   public boolean displayMapToolbar;
   public ProgressDialog progressDialog;
   public TextView successTextView;
   public int locationProviderIndex;
   public Snackbar snackbar;
   /**
    * Coordinates in degrees that deleteLastPoint sums for the perimeter; each undo drops the last
    * entry of both lists.
    */
   public ArrayList latitudes;
   public ArrayList longitudes;
   /**
    * Scratch arrays rebuilt on each undo: index i holds a point in radians and the next* arrays
    * the following point, wrapping to index 0 at the end.
    */
   public double[] latRadians;
   public double[] nextLatRadians;
   public double[] lngRadians;
   public double[] nextLngRadians;
   public double tapPerimeterKm;
   public double tapSegmentKm;
   /**
    * Perimeter in kilometres from the last undo, reset to zero before each sum.
    */
   public double perimeterKm;
   public MeasurementDatabase dbHelper;
   /**
    * Static, so every instance draws its markers with the same icon.
    */
   public static MarkerIcon markerIcon;
   public AdView adView;
   public AdRequest adRequest;
   public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
   public LocationManager locationManager;

   public Update_area() {
      this.perimeterValue = new BigDecimal(0);
      // Alpha 128 of 255 makes the area polygon half transparent over the map.
      this.fillColor = Color.argb(128, 39, 112, 232);
      this.points = new Stack();
      this.polylineStack = new Stack();
      this.markerStack = new Stack();
      this.savedLatitudes = new ArrayList();
      this.savedLongitudes = new ArrayList();
      // Starting unsaved lets addPoint draw from the first tap.
      this.isSaved = false;
   }

   public final void onCreate(Bundle state) {
      super.onCreate(state);
      this.setContentView(R.layout.update_area);
      if (this.getSupportActionBar() != null) {
         this.getSupportActionBar().show();
         this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         this.getSupportActionBar().setHomeButtonEnabled(true);
         this.getSupportActionBar().setDisplayOptions(1, 1);
      }

      this.context = this.getApplicationContext();
      this.drawerLayout = (DrawerLayout)this.findViewById(R.id.drawerLayout);
      this.drawerToggle = new DrawerToggleListener(this, this.drawerLayout, 10);
      this.drawerLayout.addDrawerListener(this.drawerToggle);
      this.navigationView = (NavigationView)this.findViewById(R.id.navigation_view);
      this.navigationView.setNavigationItemSelectedListener(new CallbackRouter(25, this));
      this.navigationView.setItemIconTintList(null);
      // Initialization reports back through onMapsSdkInitialized on this activity.
      MapsInitializer.initialize(this.getApplicationContext(), MapsInitializer.Renderer.LATEST, this);
      this.context = this.getApplicationContext();
      this.successTextView = (TextView)this.findViewById(R.id.success);
      this.areaTextView = (TextView)this.findViewById(R.id.area);
      this.distanceTextView = (TextView)this.findViewById(R.id.distance_text);
      this.openListOnBack = false;
      this.dbHelper = new MeasurementDatabase(this.context);
      this.adView = (AdView)this.findViewById(R.id.adView);
      google.signature.ObjectHolder requestBuilder = new google.signature.ObjectHolder(13);
      this.adRequest = new AdRequest(requestBuilder);
      this.adView.loadAd(this.adRequest);
      com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", this.adRequest, new ListenerAdapter(this, 6));
      this.latitudes = new ArrayList();
      this.longitudes = new ArrayList();
      this.pointCount = 0;
      this.editCount = 0;
      this.locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
      // updateId stays 0 unless the id_for_update extra equals its own key, case ignored.
      if (this.getIntent().getStringExtra("id_for_update").equalsIgnoreCase("id_for_update")) {
         this.updateId = this.getIntent().getIntExtra("UPDATE_ID", 0);
      }

      // The id is bound as a query argument, and the cursor is closed right after reading so it
      // does not outlive onCreate.
      this.recordCursor = (new MeasurementDatabase(this)).getWritableDatabase().rawQuery("SELECT id, date_time, date_and_time, title, notes, longtitude, latitude, area, perimeter  FROM table_area WHERE id = ?", new String[]{"" + this.updateId});
      // Fields are filled only when exactly one row matches; otherwise title, notes and the other
      // record strings stay null.
      if (this.recordCursor.getCount() == 1) {
         this.recordCursor.moveToFirst();
         this.recordId = Integer.parseInt(this.recordCursor.getString(this.recordCursor.getColumnIndexOrThrow("id")));
         this.recordCursor.getString(this.recordCursor.getColumnIndexOrThrow("date_time"));
         this.recordCursor.getString(this.recordCursor.getColumnIndexOrThrow("date_and_time"));
         this.title = this.recordCursor.getString(this.recordCursor.getColumnIndexOrThrow("title"));
         this.notes = this.recordCursor.getString(this.recordCursor.getColumnIndexOrThrow("notes"));
         this.longitude = this.recordCursor.getString(this.recordCursor.getColumnIndexOrThrow("longtitude"));
         this.latitude = this.recordCursor.getString(this.recordCursor.getColumnIndexOrThrow("latitude"));
         this.areaText = this.recordCursor.getString(this.recordCursor.getColumnIndexOrThrow("area"));
         this.perimeterText = this.recordCursor.getString(this.recordCursor.getColumnIndexOrThrow("perimeter"));
      }
      this.recordCursor.close();

      // Nothing in this method assigns map, while addPoint, computeArea and onLocationChanged all
      // dereference it.
      Snippet_window_for_u_a mapFragment = (Snippet_window_for_u_a)this.getSupportFragmentManager().findFragmentById(R.id.fragment);
      mapFragment.requestMap(new MapCallback(this, 6));
      FloatingActionMenu fabMenu = (FloatingActionMenu)this.findViewById(R.id.fab_menu);
      this.infoButton = (FloatingActionButton)this.findViewById(R.id.fab_info);
      this.saveButton = (FloatingActionButton)this.findViewById(R.id.fab_save);
      this.deleteLastButton = (FloatingActionButton)this.findViewById(R.id.fab_delete_last_point);
      // setOnClickListener keeps only the last listener given, so after these five calls info uses
      // mode 2, save mode 0 and delete mode 1.
      this.saveButton.setOnClickListener(new AreaButtonListener(this, 2));
      this.infoButton.setOnClickListener(new AreaButtonListener(this, 2));
      this.deleteLastButton.setOnClickListener(new AreaButtonListener(this, 2));
      this.saveButton.setOnClickListener(new AreaButtonListener(this, 0));
      this.deleteLastButton.setOnClickListener(new AreaButtonListener(this, 1));
   }

   /**
    * Extends the outline with point: a line from the previous point, then a marker, then the point
    * itself, then fresh labels.
    */
   public final void addPoint(LatLng point) {
      ++this.pointCount;
      // Undos on an empty outline can push pointCount below zero, so the count can still be zero
      // or less here and leave the delete button hidden.
      if (this.pointCount >= 1) {
         this.deleteLastButton.setVisibility(View.GONE);
         this.deleteLastButton.setVisibility(View.VISIBLE);
      } else {
         this.deleteLastButton.setVisibility(View.GONE);
      }

      // While saved, taps still raise pointCount but draw nothing.
      if (!this.isSaved) {
         // The first point has no predecessor, so no line is drawn for it.
         if (!this.points.isEmpty()) {
            Stack lines = this.polylineStack;
            GoogleMap lineMap = this.map;
            PolylineSpec lineOptions = new PolylineSpec();
            lineOptions.color = this.lineColor;
            lineOptions.width = this.lineWidth;
            // peek reads the previous point without removing it.
            lineOptions.addPoint((LatLng)this.points.peek());
            lineOptions.addPoint(point);
            lines.push(lineMap.addPolyline(lineOptions));
            // points does not yet hold the new point, so size 2 here means this tap is the third:
            // save appears once a polygon is possible. Taps one and two leave it hidden, tap three
            // shows it.
            if (this.points.size() >= 2) {
               this.saveButton.setVisibility(View.VISIBLE);
            } else {
               this.saveButton.setVisibility(View.GONE);
            }
         }

         Stack markers = this.markerStack;
         GoogleMap markerMap = this.map;
         shapes.MarkerSpec markerOptions = new shapes.MarkerSpec();
         markerOptions.setPosition(point);
         markerOptions.enabled = true;
         markerOptions.icon = markerIcon;
         markers.push(markerMap.addMarker(markerOptions));
         // Pushed before updateTextViews so the labels and polygon count the new point.
         this.points.push(point);
         this.updateTextViews();
      }

   }

   // Removes the previous polygon overlay, draws a new one for three or more points and returns its area.
   public final String computeArea() {
      if (this.areaOverlay != null) {
         // A RemoteException from the map delegate is rethrown unchecked as
         // RuntimeRemoteException.
         try {
            PolygonDelegateProxy delegate = (PolygonDelegateProxy)this.areaOverlay.a;
            delegate.send(delegate.newRequest(), 1);
         } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
         }
      }

      if (this.points.size() >= 3) {
         // SphericalUtil returns square metres for the ring closed from the last point back to the
         // first; the Stack is passed as the List it is.
         double area = SphericalUtil.computeArea(this.points);
         GoogleMap polygonMap = this.map;
         shapes.PolygonSpec polygonOptions = new shapes.PolygonSpec();
         Iterator iterator = this.points.iterator();

         while(iterator.hasNext()) {
            LatLng point = (LatLng)iterator.next();
            polygonOptions.points.add(point);
         }

         // Zero stroke leaves only the half-transparent fill visible.
         polygonOptions.strokeWidth = 0.0F;
         polygonOptions.fillColor = this.fillColor;
         this.areaOverlay = polygonMap.addPolygon(polygonOptions);
         // Truncates to three decimals and drops trailing zeros: 1234.56789 becomes 1234.567 and
         // 1200.000 becomes 1200.
         return (new BigDecimal(area)).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
      } else {
         // Below three points the result is the string 0, which updateTextViews reads as no area.
         BigDecimal zero = new BigDecimal(0.0);
         return zero.toString();
      }
   }

   public final void updateTextViews() {
      String text;
      TextView target;
      // computeArea is still called below three points so that a polygon left over after an
      // undo is removed.
      if (this.points.size() < 2) {
         String area = this.computeArea();
         // Both forms a zero area can take are checked; either one clears the area label.
         if (area.equalsIgnoreCase("0")) {
            this.areaTextView.setText("");
         }

         if (area.equalsIgnoreCase("0.000")) {
            this.areaTextView.setText("");
         }

         this.distanceTextView.setText("");
      } else if (this.points.size() == 2) {
         String area = this.computeArea();
         if (area.equalsIgnoreCase("0")) {
            this.areaTextView.setText("");
         }

         if (area.equalsIgnoreCase("0.000")) {
            this.areaTextView.setText("");
         }

         target = this.distanceTextView;
         // The distance line shows perimeterValue, which deleteLastPoint fills with the unit-converted
         // length.
         text = this.perimeterValue.toPlainString() + this.perimeterUnit;
         target.setText(text);
      } else if (this.points.size() >= 3) {
         // perimeterValue is not recomputed here; it shows whatever value was last stored in it.
         this.distanceTextView.setText(this.perimeterValue.toPlainString() + this.perimeterUnit);
         target = this.areaTextView;
         BigDecimal area = new BigDecimal(this.computeArea());
         // areaFactor converts square metres to the chosen unit: an area of 1000 with factor
         // 0.0001 gives 0.1000, shown as 0.1 followed by areaUnit.
         BigDecimal factor = new BigDecimal(this.areaFactor);
         String converted = area.multiply(factor).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
         target.setText(converted + this.areaUnit);
      }

   }

   public final void onLocationChanged(Location location) {
      // Either permission turns on the my-location layer; without both, the camera still moves.
      if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
         this.map.setMyLocationEnabled(true);
      }

      LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
      // Centres the camera on the new location at zoomLevel, with zero tilt and zero bearing.
      CameraPosition camera = new CameraPosition(position, (float)this.zoomLevel, 0.0F, 0.0F);
      this.map.moveCamera(CameraUpdateFactory.newCameraPosition(camera));
   }

   /**
    * Opens a dialog prefilled with the stored title and notes.
    */
   public final void showEditDialog() {
      LayoutInflater inflater = this.getLayoutInflater();
      View dialogView = inflater.inflate(R.layout.custom_dialog_update_the_area, null);
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setView(dialogView);
      // Buttons get null listeners here; the dialog, both inputs and mode 2 go to
      // SaveDialogShowListener, attached before show so it is in place when the dialog appears.
      builder.setPositiveButton("OK", null);
      builder.setNegativeButton("CANCEL", null);
      AlertDialog dialog = builder.create();
      // The title goes into the field with id input_distance.
      EditText titleInput = (EditText)dialogView.findViewById(R.id.input_distance);
      titleInput.setText(this.title);
      titleInput.setTextColor(Color.BLACK);
      titleInput.setHintTextColor(Color.GRAY);
      EditText notesInput = (EditText)dialogView.findViewById(R.id.input_notes);
      notesInput.setText(this.notes);
      notesInput.setTextColor(Color.BLACK);
      notesInput.setHintTextColor(Color.GRAY);
      dialog.setOnShowListener(new SaveDialogShowListener(this, titleInput, notesInput, dialog, 2));
      dialog.show();
   }

   public final void onPostCreate(Bundle state) {
      super.onPostCreate(state);
      // Runs after onCreate, so drawerToggle already exists when syncState is called.
      this.drawerToggle.syncState();
   }

   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.menu_main, menu);
      return true;
   }

   public final boolean onOptionsItemSelected(MenuItem item) {
      // The drawer toggle gets the first chance at the item; only items it does not consume reach
      // the default handling.
      return this.drawerToggle.onOptionsItemSelected(item) ? true : super.onOptionsItemSelected(item);
   }

   public final void onBackPressed() {
      DrawerLayout layout = (DrawerLayout)this.findViewById(R.id.drawerLayout);
      // An open drawer is closed first and the screen stays.
      if (layout.isDrawerOpen(GravityCompat.START)) {
         layout.closeDrawer(GravityCompat.START);
      } else {
         // onCreate sets openListOnBack to false; only when it is true does back open
         // Display_all_areas instead of finishing.
         if (!this.openListOnBack) {
            this.finish();
         }

         if (this.openListOnBack) {
            Intent intent = new Intent(this, Display_all_areas.class);
            // NEW_TASK with CLEAR_TASK makes the list screen replace the whole back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
         }
      }

   }

   public final void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
      // The renderer is ignored: every branch returns without action.
      switch(renderer) {
      case LATEST:
         return;
      default:
      }
   }

   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // Forwarded so the drawer toggle sees the new configuration as well.
      this.drawerToggle.onConfigurationChanged(newConfig);
   }

   public final void onResume() {
      super.onResume();
      // locationProviderIndex 0 selects the network provider and 1 GPS; other values request
      // nothing. Updates use a minimum interval of 3600000 ms, one hour, and a minimum distance of
      // 10000 m.
      if (this.locationEnabled) {
         // The permission check comes first because requesting updates needs one of the location
         // permissions.
         if (this.locationProviderIndex == 0 && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            this.locationManager.requestLocationUpdates("network", 3600000L, 10000.0F, this);
         }

         if (this.locationProviderIndex == 1 && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            this.locationManager.requestLocationUpdates("gps", 3600000L, 10000.0F, this);
         }
      }

      if (this.adView != null) {
         this.adView.resume();
      }

   }

   /**
    * Required by LocationListener; provider status changes are ignored.
    */
   public final void onStatusChanged(String provider, int status, Bundle extras) {
   }

   public final void onProviderEnabled(String provider) {
   }

   public final void onProviderDisabled(String provider) {
   }

   public final void onPause() {
      // Updates are removed under the same conditions onResume checked, before the superclass
      // pauses.
      if (this.locationEnabled && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
         this.locationManager.removeUpdates(this);
      }

      if (this.adView != null) {
         this.adView.pause();
      }

      super.onPause();
   }

   public final void onDestroy() {
      if (this.locationEnabled && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
         // Turns the my-location layer off before the activity is destroyed.
         this.map.setMyLocationEnabled(false);
      }

      if (this.adView != null) {
         this.adView.destroy();
      }

      super.onDestroy();
   }

   /**
    * Undoes the last tap for the given activity. editCount rises and pointCount falls on every
    * call, even when nothing is removed.
    */
   public static void deleteLastPoint(final Update_area activity) {
      ++activity.editCount;
      --activity.pointCount;
      if (activity.pointCount <= 0) {
         activity.deleteLastButton.setVisibility(View.GONE);
      } else {
         activity.deleteLastButton.setVisibility(View.VISIBLE);
      }

      // When saved, or when there is nothing left to remove, only the counters and button
      // visibility change. The map and the stacks are left untouched.
      if (!activity.isSaved && !activity.points.isEmpty()) {
         // Pops in reverse of addPoint's pushes: marker first, then the point.
         mapmodel.MapMarker marker = (mapmodel.MapMarker)activity.markerStack.pop();
         marker.remove();
         LatLng removedPoint = (LatLng)activity.points.pop();
         // A line exists only between two points, so removing the sole remaining point pops no
         // line. With one point left, only its marker and the point go.
         if (!activity.points.isEmpty() && !activity.polylineStack.isEmpty()) {
            ((MapLine)activity.polylineStack.pop()).remove();
         }

         // Save stays hidden until three points remain, matching addPoint.
         if (activity.points.size() <= 2) {
            activity.saveButton.setVisibility(View.GONE);
         } else {
            activity.saveButton.setVisibility(View.VISIBLE);
         }

         activity.perimeterKm = 0.0D;
         ArrayList lats = activity.latitudes;
         // Drops the last coordinate of each list to mirror the popped point.
         lats.remove(lats.size() - 1);
         ArrayList lngs = activity.longitudes;
         lngs.remove(lngs.size() - 1);
         double cosine;
         BigDecimal product;
         BigDecimal meters;
         BigDecimal km;
         // Below two points perimeterKm stays 0 and perimeterValue keeps its old value;
         // updateTextViews clears the distance label in that case.
         if (activity.points.size() >= 2) {
            activity.latRadians = new double[activity.latitudes.size()];
            activity.nextLatRadians = new double[activity.latitudes.size()];
            activity.lngRadians = new double[activity.latitudes.size()];
            activity.nextLngRadians = new double[activity.latitudes.size()];

            // Sums great-circle distances (earth radius 6371.01 km) around the closed ring of points.
            for(int i = 0; i < activity.latitudes.size(); ++i) {
               // 0.017453292519943295 is pi/180, turning degrees into radians.
               activity.latRadians[i] = (Double)activity.latitudes.get(i) * 0.017453292519943295D;
               if (i < activity.latitudes.size() - 1) {
                  activity.nextLatRadians[i] = (Double)activity.latitudes.get(i + 1) * 0.017453292519943295D;
               } else if (i == activity.latitudes.size() - 1) {
                  activity.nextLatRadians[i] = (Double)activity.latitudes.get(0) * 0.017453292519943295D;
               }

               activity.lngRadians[i] = (Double)activity.longitudes.get(i) * 0.017453292519943295D;
               if (i < activity.latitudes.size() - 1) {
                  activity.nextLngRadians[i] = (Double)activity.longitudes.get(i + 1) * 0.017453292519943295D;
               } else if (i == activity.latitudes.size() - 1) {
                  activity.nextLngRadians[i] = (Double)activity.longitudes.get(0) * 0.017453292519943295D;
               }

               // Spherical law of cosines: the cosine of the central angle between point i and the
               // next one in the ring.
               cosine = Math.sin(activity.latRadians[i]) * Math.sin(activity.nextLatRadians[i]) + Math.cos(activity.latRadians[i]) * Math.cos(activity.nextLatRadians[i]) * Math.cos(activity.nextLngRadians[i] - activity.lngRadians[i]);
               // Math.min caps rounding error above 1, which would make acos return NaN for nearly
               // identical points.
               double segment = Math.acos(Math.min(1.0D, cosine));
               // The angle in radians times the earth radius gives kilometres.
               segment *= 6371.01D;
               activity.perimeterKm += segment;
            }
         }

         // With two points the ring loop measures A to B and back again, so the sum is halved to
         // get the one-way length. For two points 1 km apart with perimeterFactor "1", perimeterKm is
         // 2.0 and perimeterValue becomes 1000.000, while perimeterMeters keeps the full 2000.000.
         if (activity.points.size() == 2) {
            km = new BigDecimal(activity.perimeterKm);
            meters = (new BigDecimal(1000)).multiply(km);
            product = (new BigDecimal(activity.perimeterFactor)).multiply(meters);
            BigDecimal two = new BigDecimal(2);
            activity.perimeterValue = product.divide(two);
            activity.perimeterValue = activity.perimeterValue.setScale(3, BigDecimal.ROUND_DOWN);
            meters = new BigDecimal(activity.perimeterKm);
            product = new BigDecimal(1000);
            // perimeterMeters stays in plain metres and is not multiplied by perimeterFactor.
            activity.perimeterMeters = meters.multiply(product);
            activity.perimeterMeters = activity.perimeterMeters.setScale(3, BigDecimal.ROUND_DOWN);
         } else if (activity.points.size() >= 3) {
            // Three or more points: the full ring, closing segment included, in metres times
            // perimeterFactor, truncated to three decimals. perimeterKm 0.5 with factor 3.28084
            // gives 1640.420.
            cosine = activity.perimeterKm;
            km = new BigDecimal(cosine);
            meters = (new BigDecimal(1000)).multiply(km);
            product = (new BigDecimal(activity.perimeterFactor)).multiply(meters);
            activity.perimeterValue = product.setScale(3, BigDecimal.ROUND_DOWN);
            km = new BigDecimal(activity.perimeterKm);
            meters = new BigDecimal(1000);
            activity.perimeterMeters = km.multiply(meters);
            activity.perimeterMeters = activity.perimeterMeters.setScale(3, BigDecimal.ROUND_DOWN);
         }

         // Refreshes the labels and the polygon for the shortened outline.
         activity.updateTextViews();
      }

   }
}
