/*
 * Creates and writes the local SQLite store for saved measurements: one table for distance paths
 * and one for area polygons. Each row holds a time stamp, a formatted date, a title, notes,
 * coordinate text, and the measured value twice: as text and as a "_real" copy. Area rows go in
 * through insertArea, while SaveDialogClickListener inserts distance rows itself through
 * getWritableDatabase.
 */
package app.listeners2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class MeasurementDatabase extends SQLiteOpenHelper {

    public MeasurementDatabase(Context context) {
        // Database file name and schema version 1; the null cursor factory means default cursors.
        super(context, "gps_measurement", null, 1);
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Every column but id and date_time has TEXT affinity, so SQLite stores the numbers put
        // into distance_real, area_real and perimeter_real as text.
        sqLiteDatabase.execSQL("CREATE TABLE table_distance(id INTEGER PRIMARY KEY,date_time NUMERIC,date_and_time TEXT,title TEXT,notes TEXT,longtitude TEXT,latitude TEXT,distance TEXT,distance_real TEXT )");
        sqLiteDatabase.execSQL("CREATE TABLE table_area(id INTEGER PRIMARY KEY,date_time NUMERIC,date_and_time TEXT,title TEXT,notes TEXT,longtitude TEXT,latitude TEXT,area TEXT,area_real TEXT,perimeter TEXT,perimeter_real TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        onCreate(sqLiteDatabase);
    }

    public void insertArea(AreaRecord record) {
        // Each call opens, writes one row and closes the connection; id is left out so SQLite
        // assigns it, and each AreaRecord field maps onto the table_area column of the same
        // meaning.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("date_time", record.time);
        values.put("date_and_time", record.dateAndTime);
        values.put("title", record.title);
        values.put("notes", record.notes);
        values.put("longtitude", record.longitude);
        values.put("latitude", record.latitude);
        values.put("area", record.area);
        values.put("area_real", record.areaReal);
        values.put("perimeter", record.perimeter);
        values.put("perimeter_real", record.perimeterReal);

        db.insert("table_area", null, values);
        db.close();
    }
}
