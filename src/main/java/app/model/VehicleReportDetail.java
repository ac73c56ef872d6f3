package app.model;

/**
 * One row of a vehicle report as sent by the server. Every value, counts and rates included,
 * arrives as a String, so callers parse numbers themselves and must handle null or non-numeric
 * text. The field names differ from some JSON keys: workHour_1 maps to workHour1, go_1 to go1,
 * return_1 to return1, and so on. Renaming a field is harmless, but the annotation value must keep
 * matching the server key or the field stays null.
 */
public class VehicleReportDetail {

    @q1.c_2("cardID")
    private String cardID;
    @q1.c_2("carID")
    private String carID;
    @q1.c_2("carProductYear")
    private String carProductYear;
    @q1.c_2("carType")
    private String carType;
    @q1.c_2("carTypeTitle")
    private String carTypeTitle;
    @q1.c_2("capacity")
    private String capacity;
    @q1.c_2("finalHourlyRate")
    private String finalHourlyRate;
    @q1.c_2("plaqueNo")
    private String plaqueNo;
    @q1.c_2("driverName")
    private String driverName;
    @q1.c_2("shDate")
    private String shDate;
    @q1.c_2("brand")
    private String brand;
    @q1.c_2("brandTitle")
    private String brandTitle;
    @q1.c_2("hourlyRates")
    private String hourlyRates;
    @q1.c_2("finalRateForDeductingReportingHours")
    private String finalRateForDeductingReportingHours;
    @q1.c_2("finalRateOfReportingPeriodHours")
    private String finalRateOfReportingPeriodHours;
    @q1.c_2("pathCategoryName")
    private String pathCategoryName;
    @q1.c_2("pathLength")
    private String pathLength;
    @q1.c_2("pathrate")
    private String pathrate;
    @q1.c_2("finalRateOfKilometers")
    private String finalRateOfKilometers;
    @q1.c_2("pathTime")
    private String pathTime;
    @q1.c_2("finalHourlyRateOfPeriod")
    private String finalHourlyRateOfPeriod;
    @q1.c_2("hourlyRateSoil")
    private String hourlyRateSoil;
    @q1.c_2("finalHourlyRateOfSoilPeriod")
    private String finalHourlyRateOfSoilPeriod;
    @q1.c_2("totalFinalHourOfReportingPeriod")
    private String totalFinalHourOfReportingPeriod;
    @q1.c_2("workSoilRoad")
    private String workSoilRoad;
    @q1.c_2("totalHours")
    private String totalHours;
    @q1.c_2("totalKilometers")
    private String totalKilometers;
    /**
     * Only workHour 1 through 5 exist; there are no keys for other indexes.
     */
    @q1.c_2("workHour_1")
    private String workHour1;
    /**
     * The go and return pairs cover only indexes 1, 7, 14, 16, 19 and 23, and each go key has a
     * matching return key.
     */
    @q1.c_2("go_1")
    private String go1;
    @q1.c_2("return_1")
    private String return1;
    @q1.c_2("workHour_2")
    private String workHour2;
    @q1.c_2("workHour_3")
    private String workHour3;
    @q1.c_2("workHour_4")
    private String workHour4;
    @q1.c_2("workHour_5")
    private String workHour5;
    @q1.c_2("go_7")
    private String go7;
    @q1.c_2("return_7")
    private String return7;
    @q1.c_2("go_14")
    private String go14;
    @q1.c_2("return_14")
    private String return14;
    @q1.c_2("go_16")
    private String go16;
    @q1.c_2("return_16")
    private String return16;
    @q1.c_2("go_19")
    private String go19;
    @q1.c_2("return_19")
    private String return19;
    @q1.c_2("go_23")
    private String go23;
    @q1.c_2("return_23")
    private String return23;
    @q1.c_2("totalHourOfSoil")
    private String totalHourOfSoil;
    @q1.c_2("finalHourOfSoil")
    private String finalHourOfSoil;
    @q1.c_2("hourlyDeduction")
    private String hourlyDeduction;
    @q1.c_2("finalRateOfHourlyDeductions")
    private String finalRateOfHourlyDeductions;
    @q1.c_2("finalTotalOfHours")
    private String finalTotalOfHours;
    @q1.c_2("totalAmountOfHoursWorkedAndMissionKilometers")
    private String totalAmountOfHoursWorkedAndMissionKilometers;
    @q1.c_2("numberOfWorkingDays")
    private String numberOfWorkingDays;
    @q1.c_2("totalFamilyFare")
    private String totalFamilyFare;
    /**
     * These paging fields arrive with each row and have no getters, so nothing outside this class
     * reads them.
     */
    @q1.c_2("totalRecords")
    private String totalRecords;
    @q1.c_2("pageNumber")
    private String pageNumber;
    @q1.c_2("rowNumberMain")
    private String rowNumberMain;

    /**
     * Getters exist for only some fields; the rest are filled on parse but cannot be read from
     * outside.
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

    public String getShDate() {
        return shDate;
    }

    public String getTotalHourOfSoil() {
        return totalHourOfSoil;
    }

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

    public String getWorkSoilRoad() {
        return workSoilRoad;
    }
}
