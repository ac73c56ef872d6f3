/*
 * Holds one row of the heavy vehicle report, filled by Gson from each element of the data array
 * that VehicleReport exposes through getItems. Every field is a String bound to a JSON key by
 * SerializedName, and the getters hand those strings back unchanged, with no parsing or defaults.
 */
package app.model;

/**
 * No constructor is declared, so Gson builds rows through the implicit no-argument one, and any
 * key the JSON omits leaves its field null.
 */
public class VehicleReportDetail {

    /**
     * cardID and carID are separate keys that differ by one letter; each binds to its own field,
     * so a row may carry both or either.
     */
    @com.google.gson.annotations.SerializedName("cardID")
    private String cardID;
    @com.google.gson.annotations.SerializedName("carID")
    private String carID;
    /**
     * Years, rates and lengths are typed as String. Gson reads a JSON number or boolean here as
     * its text, so 12.5 is stored as "12.5", while an object or array makes parsing fail, which
     * the fetcher reports through onError.
     */
    @com.google.gson.annotations.SerializedName("carProductYear")
    private String carProductYear;
    @com.google.gson.annotations.SerializedName("carType")
    private String carType;
    @com.google.gson.annotations.SerializedName("carTypeTitle")
    private String carTypeTitle;
    @com.google.gson.annotations.SerializedName("capacity")
    private String capacity;
    @com.google.gson.annotations.SerializedName("finalHourlyRate")
    private String finalHourlyRate;
    @com.google.gson.annotations.SerializedName("plaqueNo")
    private String plaqueNo;
    @com.google.gson.annotations.SerializedName("driverName")
    private String driverName;
    /**
     * shDate is kept as the server's text; no date parsing happens here, so its format is whatever
     * the server sends.
     */
    @com.google.gson.annotations.SerializedName("shDate")
    private String shDate;
    @com.google.gson.annotations.SerializedName("brand")
    private String brand;
    @com.google.gson.annotations.SerializedName("brandTitle")
    private String brandTitle;
    @com.google.gson.annotations.SerializedName("hourlyRates")
    private String hourlyRates;
    @com.google.gson.annotations.SerializedName("finalRateForDeductingReportingHours")
    private String finalRateForDeductingReportingHours;
    @com.google.gson.annotations.SerializedName("finalRateOfReportingPeriodHours")
    private String finalRateOfReportingPeriodHours;
    @com.google.gson.annotations.SerializedName("pathCategoryName")
    private String pathCategoryName;
    @com.google.gson.annotations.SerializedName("pathLength")
    private String pathLength;
    @com.google.gson.annotations.SerializedName("pathrate")
    private String pathrate;
    @com.google.gson.annotations.SerializedName("finalRateOfKilometers")
    private String finalRateOfKilometers;
    @com.google.gson.annotations.SerializedName("pathTime")
    private String pathTime;
    @com.google.gson.annotations.SerializedName("finalHourlyRateOfPeriod")
    private String finalHourlyRateOfPeriod;
    @com.google.gson.annotations.SerializedName("hourlyRateSoil")
    private String hourlyRateSoil;
    @com.google.gson.annotations.SerializedName("finalHourlyRateOfSoilPeriod")
    private String finalHourlyRateOfSoilPeriod;
    @com.google.gson.annotations.SerializedName("totalFinalHourOfReportingPeriod")
    private String totalFinalHourOfReportingPeriod;
    @com.google.gson.annotations.SerializedName("workSoilRoad")
    private String workSoilRoad;
    @com.google.gson.annotations.SerializedName("totalHours")
    private String totalHours;
    @com.google.gson.annotations.SerializedName("totalKilometers")
    private String totalKilometers;
    /**
     * The JSON keys use underscores, as in workHour_1, while the Java fields do not. Gson matches
     * on the SerializedName value, so renaming a Java field is harmless, but editing the
     * annotation string breaks the mapping.
     */
    @com.google.gson.annotations.SerializedName("workHour_1")
    private String workHour1;
    /**
     * go_N and return_N come in pairs for N of 1, 7, 14, 16, 19 and 23. Each key binds
     * independently, so one half of a pair can be present while the other is null.
     */
    @com.google.gson.annotations.SerializedName("go_1")
    private String go1;
    @com.google.gson.annotations.SerializedName("return_1")
    private String return1;
    @com.google.gson.annotations.SerializedName("workHour_2")
    private String workHour2;
    @com.google.gson.annotations.SerializedName("workHour_3")
    private String workHour3;
    @com.google.gson.annotations.SerializedName("workHour_4")
    private String workHour4;
    @com.google.gson.annotations.SerializedName("workHour_5")
    private String workHour5;
    @com.google.gson.annotations.SerializedName("go_7")
    private String go7;
    @com.google.gson.annotations.SerializedName("return_7")
    private String return7;
    @com.google.gson.annotations.SerializedName("go_14")
    private String go14;
    @com.google.gson.annotations.SerializedName("return_14")
    private String return14;
    @com.google.gson.annotations.SerializedName("go_16")
    private String go16;
    @com.google.gson.annotations.SerializedName("return_16")
    private String return16;
    @com.google.gson.annotations.SerializedName("go_19")
    private String go19;
    @com.google.gson.annotations.SerializedName("return_19")
    private String return19;
    @com.google.gson.annotations.SerializedName("go_23")
    private String go23;
    @com.google.gson.annotations.SerializedName("return_23")
    private String return23;
    /**
     * totalHourOfSoil and finalHourOfSoil are distinct keys with their own fields; neither is
     * derived from the other here.
     */
    @com.google.gson.annotations.SerializedName("totalHourOfSoil")
    private String totalHourOfSoil;
    @com.google.gson.annotations.SerializedName("finalHourOfSoil")
    private String finalHourOfSoil;
    @com.google.gson.annotations.SerializedName("hourlyDeduction")
    private String hourlyDeduction;
    @com.google.gson.annotations.SerializedName("finalRateOfHourlyDeductions")
    private String finalRateOfHourlyDeductions;
    @com.google.gson.annotations.SerializedName("finalTotalOfHours")
    private String finalTotalOfHours;
    @com.google.gson.annotations.SerializedName("totalAmountOfHoursWorkedAndMissionKilometers")
    private String totalAmountOfHoursWorkedAndMissionKilometers;
    @com.google.gson.annotations.SerializedName("numberOfWorkingDays")
    private String numberOfWorkingDays;
    @com.google.gson.annotations.SerializedName("totalFamilyFare")
    private String totalFamilyFare;
    /**
     * These values are read into each row like the rest; a count such as 40 is held as "40" and
     * must be parsed before any arithmetic.
     */
    @com.google.gson.annotations.SerializedName("totalRecords")
    private String totalRecords;
    @com.google.gson.annotations.SerializedName("pageNumber")
    private String pageNumber;
    @com.google.gson.annotations.SerializedName("rowNumberMain")
    private String rowNumberMain;

    /**
     * The getters are sorted as strings, which is why getGo7 comes after getGo23. Each returns the
     * stored reference, and null means the key was absent or JSON null.
     */
    public String getGo1() {
        return go1;
    }

    public String getGo14() {
        return go14;
    }

    public String getGo16() {
        return go16;
    }

    public String getGo19() {
        return go19;
    }

    public String getGo23() {
        return go23;
    }

    public String getGo7() {
        return go7;
    }

    /**
     * Returns hourlyDeduction only; finalRateOfHourlyDeductions is a separate key with its own
     * field.
     */
    public String getHourlyDeduction() {
        return hourlyDeduction;
    }

    public String getReturn1() {
        return return1;
    }

    public String getReturn14() {
        return return14;
    }

    public String getReturn16() {
        return return16;
    }

    public String getReturn19() {
        return return19;
    }

    public String getReturn23() {
        return return23;
    }

    public String getReturn7() {
        return return7;
    }

    /**
     * Returns the raw shDate text; callers that sort or compare by date must parse it themselves.
     */
    public String getShDate() {
        return shDate;
    }

    public String getTotalHourOfSoil() {
        return totalHourOfSoil;
    }

    /**
     * Returns totalHours, not finalTotalOfHours or totalHourOfSoil, which are separate keys with
     * their own fields.
     */
    public String getTotalHours() {
        return totalHours;
    }

    public String getTotalKilometers() {
        return totalKilometers;
    }

    public String getWorkHour1() {
        return workHour1;
    }

    public String getWorkHour2() {
        return workHour2;
    }

    public String getWorkHour3() {
        return workHour3;
    }

    public String getWorkHour4() {
        return workHour4;
    }

    public String getWorkHour5() {
        return workHour5;
    }

    /**
     * Returned as raw text; nothing here interprets it as a flag or a number.
     */
    public String getWorkSoilRoad() {
        return workSoilRoad;
    }
}
