/*
 * Models the report body found under ServiceResponse's response key: vehicle-level header text,
 * the sum* values, and the per-row VehicleReportDetail entries held in data. Gson fills the fields
 * by their SerializedName keys, and the getters return them as stored.
 */
package app.model;

import java.util.List;

public class VehicleReport {
    /**
     * This is null when the server omits data or sends null, so callers of getItems must check
     * before iterating; an empty JSON array gives an empty list instead.
     */
    @com.google.gson.annotations.SerializedName("data")
    private List<VehicleReportDetail> data;
    @com.google.gson.annotations.SerializedName("plaqueNo")
    private String plaqueNo;
    @com.google.gson.annotations.SerializedName("carID")
    private String carID;
    @com.google.gson.annotations.SerializedName("driverName")
    private String driverName;
    @com.google.gson.annotations.SerializedName("ownerName")
    private String ownerName;
    @com.google.gson.annotations.SerializedName("carType")
    private String carType;
    @com.google.gson.annotations.SerializedName("capacity")
    private String capacity;
    @com.google.gson.annotations.SerializedName("pathrate")
    private String pathrate;
    /**
     * The totals are kept as the server's strings and are not computed from the rows here, so
     * numeric use needs parsing first.
     */
    @com.google.gson.annotations.SerializedName("sumTotalKilometers")
    private String sumTotalKilometers;
    @com.google.gson.annotations.SerializedName("sumFinalHourOfSoil")
    private String sumFinalHourOfSoil;
    @com.google.gson.annotations.SerializedName("sumHourlyDeduction")
    private String sumHourlyDeduction;
    @com.google.gson.annotations.SerializedName("sumTotalHours")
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

    /**
     * Exposes the data key under a different name and returns the list Gson built, not a copy, so
     * a caller that modifies it changes this report.
     */
    public List<VehicleReportDetail> getItems() {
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
