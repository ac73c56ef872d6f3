/*
 * Requests base info with a Volley GET, unwraps the JSON envelope and hands a BaseInfo to the
 * listener. The reply must be an object with a success field: "false" in any case sends its
 * message to onError, and anything else has Gson parse the response field into BaseInfo for
 * onBaseInfo. Network failures, malformed JSON and missing keys all end in onError. The request is
 * queued uncached on the AppController queue, with a 30-second first timeout and one retry.
 */
package app.baseinfo;

import android.content.Context;

import app.network.BaseRequest;
import app.network.RequestListener;

import com.talrilor.ticket.packages.contorller.AppController;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import network.ResponseError;

public class BaseInfoRequest extends BaseRequest {

    public  interface BaseInfoListener extends RequestListener {
        void onBaseInfo(BaseInfo baseInfo);
    }



    public void fetchBaseInfo(Context context,
                              final BaseInfoListener listener
            , String baseUrl
            , String appVersion
    ) {
        // baseUrl is joined without a separator, so it must end in a slash; appVersion is inserted
        // as given, without URL encoding.
        String url = baseUrl + "api/BaseInfo/GetInfo?OS=Android&Store=Bazaar&Version=" + appVersion;
        Request<String> request = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        try {
                            JSONObject response = new JSONObject(result);

                            if (response.getString("success").equalsIgnoreCase("false")) {
                                listener.onError(new ResponseError("Exception Error : not Valid transaction data.", response.getString("message")));
                            } else {
                                Gson gson = new Gson();
                                Type objType = new TypeToken<BaseInfo>() {}.getType();
                                // The response field is read as text and then parsed a second
                                // time, by Gson, into BaseInfo.
                                BaseInfo baseInfo= gson.fromJson(response.getString("response"), objType);

                                listener.onBaseInfo(baseInfo);

                            }

                        } catch (Exception ex) {
                            // This also catches exceptions thrown by listener.onBaseInfo itself,
                            // so a listener can get onBaseInfo and then onError for the same
                            // reply.
                            listener.onError(new ResponseError(ex.toString()));
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(new ResponseError(error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();
                // Volley's default header map is empty and immutable, so a fresh HashMap replaces
                // it before Accept is added.
                if (headers == null
                        || headers.equals(java.util.Collections.<String, String>emptyMap())) {
                    headers = new HashMap<String, String>();
                }

                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                return new HashMap<String, String>();
            }
        };

        int socketTimeout = 30000;
        // Volley's retry adds the timeout times the multiplier to the timeout: 30 s, then 60 s on
        // the one retry, about 90 s in all before onErrorResponse.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        request.setShouldCache(false);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request);
    }
}
