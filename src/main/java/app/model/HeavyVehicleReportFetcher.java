/*
 * Posts a start/end date pair as JSON to the HeavyVehicleReportDetails endpoint and reports the
 * outcome through a callback. The success listener maps the reply with Gson into ServiceResponse
 * and either passes the inner VehicleReport to deliverReport or raises onError, while the error
 * listener forwards Volley failures. Headers are rebuilt on each getHeaders call from the static
 * LoginRequest.loginResult, so the token must be set before the request runs.
 */
package app.model;

import android.content.Context;
import android.text.format.DateUtils;

import com.talrilor.ticket.packages.contorller.AppController;

import app.login.LoginRequest;

import app.network.BaseRequest;
import app.network.RequestListener;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

import network.ResponseError;

/**
 * Fetch a heavy vehicle report from the backend server. The HTTP call to fetch
 * the vehicle details is queued through AppController.
 */
public class HeavyVehicleReportFetcher extends BaseRequest {

    /**
     * Extends RequestListener, which supplies the onError that each failure path below calls.
     */
    public interface HeavyVehicleReportCallback extends RequestListener {
        void deliverReport(VehicleReport report);
    }

    /**
     * userName and password are accepted but never sent. Only the two dates go into the body.
     */
    public void fetchReportDetails(Context context, HeavyVehicleReportCallback callback, String url, String userName, String password, String startDate, String endDate)  throws JSONException {

        // A null date leaves its key out of the body, since JSONObject.put with a null value
        // removes the mapping.
        JSONObject data = new JSONObject();

        data.put("StartDate", startDate);
        data.put("EndDate", endDate);

        // The base url must end with a slash: for example, base "h/" yields
        // "h/api/Vehicle/HeavyVehicleReportDetails".
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST,
                url + "api/Vehicle/HeavyVehicleReportDetails",
                data,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        try {

                            Type type = new TypeToken<ServiceResponse>() {}.getType();

                            Gson gson = new Gson();

                            ServiceResponse serviceResponse = gson.fromJson(object.toString(), type);

                            // success is a boxed Boolean, so a reply without it throws a
                            // NullPointerException on unboxing, and the catch below turns that
                            // into onError.
                            if(!serviceResponse.getSuccess()){
                                // message is an Object, so String.valueOf yields the text "null"
                                // when the server sent none.
                                callback.onError(new ResponseError("Exception Error : not Valid transaction data.", String.valueOf(serviceResponse.getMessage())));
                            }else{
                                callback.deliverReport(serviceResponse.getResponse());
                            }

                        } catch (Exception e) {
                            // This also catches exceptions thrown inside deliverReport, so a
                            // callback that fails can receive onError after deliverReport.
                            callback.onError(new ResponseError(e.toString()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(new ResponseError(error));
                    }
                }
        ){
            @Override
            public Map<String,String> getHeaders() throws AuthFailureError {
                // Volley's base getHeaders returns the immutable Collections.emptyMap(), so it is
                // replaced before put to avoid an UnsupportedOperationException.
                Map<String,String> headers = super.getHeaders();
                if (headers == null
                        || headers.equals(Collections.emptyMap())) {
                    headers = new HashMap<String,String>();
                }
                headers.put("Accept", "application/json");
                // Without a login result, the request goes out with no Authorization header.
                if(LoginRequest.loginResult != null)
                    headers.put("Authorization", "Bearer " + LoginRequest.loginResult.getToken());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                return new HashMap<String, String>();
            }
        };

        // The timeout is 30 * 1000 = 30000 ms with one retry, and a multiplier of 1.0 doubles it,
        // so the retry waits up to 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30 * (int) DateUtils.SECOND_IN_MILLIS, 1, 1.0F));
        // Disables Volley's cache, so each call reaches the server.
        request.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(request);
    }
}
