/*
 * Logs in by POSTing username and password as a JSON body to api/User/Login through Volley. A
 * reply whose success field is "false" in any case sends its message to onError. Otherwise Gson
 * parses the response field into AuthInfo, which is stored in the static loginResult before
 * onLoginSuccess is called. Volley failures and parse errors go to onError. The request is queued
 * uncached, with a 30-second first timeout and one retry.
 */
package app.login;

import android.content.Context;

import app.network.BaseRequest;
import app.network.LoginListener;

import com.talrilor.ticket.packages.contorller.AppController;

import java.lang.reflect.Type;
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

public class LoginRequest   extends BaseRequest
{
    /**
     * Static, so one value is shared by every LoginRequest and every reader; it is null until a
     * login succeeds and is reset at each new call.
     */
    public static AuthInfo loginResult;

    public void login(Context context,
                      final LoginListener listener
            , String baseUrl ,
                      String userName,
                      String pass
    ) throws JSONException {
        JSONObject param = new JSONObject();
        param.put("username", userName);
        param.put("password", pass);
        // Cleared first so that a token from an earlier login cannot be read while this one is
        // pending or after it fails.
        loginResult = null;

        // JsonObjectRequest sends param as the body; a reply that is not a JSON object becomes a
        // parse error and reaches onErrorResponse, not onResponse.
        Request<JSONObject> request=new JsonObjectRequest(Request.Method.POST, baseUrl + "api/User/Login", param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("success").equalsIgnoreCase("false")) {
                                listener.onError(new ResponseError("Exception Error : not Valid transaction data.",
                                        response.getString("message")));
                            } else {
                                Gson gson = new Gson();
                                Type objType = new TypeToken<AuthInfo>() {}.getType();
                                loginResult = gson.fromJson(response.getString("response"), objType);
                                listener.onLoginSuccess(loginResult);
                            }
                        } catch (Exception ex) {
                            // This also catches exceptions from onLoginSuccess; by then
                            // loginResult is already set.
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
                if (headers == null || headers.equals(java.util.Collections.<String, String>emptyMap())) {
                    headers = new HashMap<String, String>();
                }

                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // JsonObjectRequest supplies its own body from param, so this map is never sent.
                return new HashMap<String, String>();
            }
        };

        int socketTimeout = 30000;
        // The first attempt waits 30 s and the single retry waits 60 s, because Volley adds the
        // timeout times the 1.0 multiplier.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        request.setShouldCache(false);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request);
    }

}
