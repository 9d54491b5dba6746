package app.listeners2;

/**
 * One table_area row as handed to MeasurementDatabase.insertArea. The longitude list comes before
 * the latitude list, as in the table's columns ("longtitude", latitude).
 */
public final class AreaRecord {
    public final long time;
    public final String dateAndTime;
    public final String title;
    public final String notes;
    public final String longitude;
    public final String latitude;
    public final String area;
    public final double areaReal;
    public final String perimeter;
    public final double perimeterReal;

    public AreaRecord(long time, String dateAndTime, String title, String notes, String longitude,
                      String latitude, String area, double areaReal, String perimeter, double perimeterReal) {
        this.time = time;
        this.dateAndTime = dateAndTime;
        this.title = title;
        this.notes = notes;
        this.longitude = longitude;
        this.latitude = latitude;
        this.area = area;
        this.areaReal = areaReal;
        this.perimeter = perimeter;
        this.perimeterReal = perimeterReal;
    }
}
