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

import p1.e_2;

import t0.n_2;
import t0.p_2;
import t0.u_2;

import u0.k_2;

public class LoginRequest   extends BaseRequest
{
    /**
     * Shared by every caller and overwritten on each login. It stays null until a successful
     * response is parsed.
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
        // Cleared before sending, so a failed or pending login never leaves the previous user's
        // result readable here.
        loginResult = null;

        n_2<JSONObject> request=new k_2(1, baseUrl + "api/User/Login", param,
                new p_2.b_2<JSONObject>() {
                    @Override
                    public void a(JSONObject response) {
                        try {
                            // A missing "success" key throws and is reported through the catch
                            // below. Any value other than "false" in any case is treated as
                            // success.
                            if (response.getString("success").equalsIgnoreCase("false")) {
                                listener.onError(new u_2("Exception Error : not Valid transaction data.",
                                        response.getString("message")));
                            } else {
                                e_2 gson = new e_2();
                                Type objType = new u1.a_2<AuthInfo>() {}.e();
                                // The payload is a JSON string nested under "response", so it is
                                // parsed a second time into AuthInfo.
                                loginResult = gson.h(response.getString("response"), objType);
                                listener.onLoginSuccess(loginResult);
                            }
                        } catch (Exception ex) {
                            listener.onError(new u_2(ex.toString()));
                        }
                    }
                }
                , new p_2.a_2() {
            @Override
            public void a(u_2 error) {
                listener.onError(error);
            }
        }) {
            @Override
            public Map<String, String> m() {
                Map<String, String> headers = super.m();
                // An empty header map may be immutable, so put would throw. A fresh HashMap is
                // used whenever the inherited map is null or empty.
                if (headers == null || headers.equals(java.util.Collections.<String, String>emptyMap())) {
                    headers = new HashMap<String, String>();
                }

                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            protected Map<String, String> o() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };

        // Passed together with 1 and 1.0f, and the same values are used by BaseInfoRequest.
        int socketTimeout = 30000;
        t0.e_2 policy = new t0.e_2(socketTimeout, 1, 1.0f);
        request.J(policy);
        request.L(false);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request);
    }

}
