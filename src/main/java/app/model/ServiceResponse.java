package app.model;

/**
 * Response envelope for report calls. The fetcher reads success first, and only on true hands
 * response onward.
 */
public class ServiceResponse {

    @q1.c_2("success")
    private Boolean success;
    @q1.c_2("message")
    private Object message;
    @q1.c_2("executeDate")
    private String executeDate;
    @q1.c_2("response")
    private VehicleReport response;

    public Object getMessage() {
        return message;
    }

    public VehicleReport getResponse() {
        return response;
    }

    public Boolean getSuccess() {
        return success;
    }
}
