package app.model;

import java.util.List;

/**
 * Report header with its detail rows in data. The totals are Strings, the same as the row values.
 */
public class VehicleReport {
    /**
     * Null when the JSON has no data key, so check for null before iterating.
     */
    @q1.c_2("data")
    private List<VehicleReportDetail> data;
    @q1.c_2("plaqueNo")
    private String plaqueNo;
    @q1.c_2("carID")
    private String carID;
    @q1.c_2("driverName")
    private String driverName;
    @q1.c_2("ownerName")
    private String ownerName;
    @q1.c_2("carType")
    private String carType;
    @q1.c_2("capacity")
    private String capacity;
    @q1.c_2("pathrate")
    private String pathrate;
    /**
     * The sum values come straight from the server and are never recomputed from data here.
     */
    @q1.c_2("sumTotalKilometers")
    private String sumTotalKilometers;
    @q1.c_2("sumFinalHourOfSoil")
    private String sumFinalHourOfSoil;
    @q1.c_2("sumHourlyDeduction")
    private String sumHourlyDeduction;
    @q1.c_2("sumTotalHours")
    private String sumTotalHours;

    public String getCapacity() {
        return capacity;
    }

    public String getCarID() {
        return carID;
    }

    public String getCarType() {
        return carType;
    }

    public List<VehicleReportDetail> getData() {
        return data;
    }

    public String getOwnerName() {
        return  ownerName;
    }

    public String getPlaqueNo() {
        return plaqueNo;
    }

    public String getSumFinalHourOfSoil() {
        return sumFinalHourOfSoil;
    }

    public String getSumHourlyDeduction() {
        return sumHourlyDeduction;
    }

    public String getSumTotalHours() {
        return sumTotalHours;
    }

    public String getSumTotalKilometers() {
        return sumTotalKilometers;
    }
}
