/*
 * Maps the outer JSON envelope of the report call; the fetcher uses its success flag to choose
 * between response and message.
 */
package app.model;

public class ServiceResponse {

    @com.google.gson.annotations.SerializedName("success")
    private Boolean success;
    @com.google.gson.annotations.SerializedName("message")
    private Object message;
    @com.google.gson.annotations.SerializedName("executeDate")
    private String executeDate;
    @com.google.gson.annotations.SerializedName("response")
    private VehicleReport response;

    public Object getMessage() {
        return message;
    }

    public VehicleReport getResponse() {
        return response;
    }

    /**
     * Boxed, so this is null when the key is absent.
     */
    public Boolean getSuccess() {
        return success;
    }
}
