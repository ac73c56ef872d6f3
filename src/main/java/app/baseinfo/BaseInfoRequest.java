package app.baseinfo;

import android.content.Context;

import app.network.BaseRequest;
import app.network.RequestListener;

import com.talrilor.ticket.packages.contorller.AppController;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import p1.e_2;

import t0.n_2;
import t0.p_2;
import t0.u_2;

public class BaseInfoRequest extends BaseRequest {

    /**
     * One listener carries both the parsed result and the errors from RequestListener.
     */
    public  interface BaseInfoListener extends RequestListener {
        void onBaseInfo(BaseInfo baseInfo);
    }



    public void fetchBaseInfo(Context context,
                              final BaseInfoListener listener
            , String baseUrl
            , String appVersion
    ) {
        // appVersion is appended as-is, without URL encoding, so it must already be query-safe.
        String events = baseUrl + "api/BaseInfo/GetInfo?OS=Android&Store=Bazaar&Version=" + appVersion;
        n_2<String> request = new u0.n_2(0,
                events,
                new p_2.b_2<String>() {
                    @Override
                    public void a(String result) {
                        try {
                            JSONObject response = new JSONObject(result);

                            // A missing "success" key throws and is reported via the catch. Only
                            // "false", in any case, counts as failure.
                            if (response.getString("success").equalsIgnoreCase("false")) {
                                listener.onError(new u_2("Exception Error : not Valid transaction data.", response.getString("message")));
                            } else {
                                e_2 gson = new e_2();
                                Type objType = new u1.a_2<BaseInfo>() {}.e();
                                // The result is nested as a JSON string under "response" and is
                                // parsed a second time.
                                BaseInfo baseInfo= gson.h(response.getString("response"), objType);

                                listener.onBaseInfo(baseInfo);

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
                // An empty inherited map may reject put, so it is swapped for a mutable HashMap
                // before the header is added.
                if (headers == null
                        || headers.equals(java.util.Collections.<String, String>emptyMap())) {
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

        // These values match LoginRequest, so both requests behave the same way.
        int socketTimeout = 30000;
        t0.e_2 policy = new t0.e_2(socketTimeout, 1, 1.0f);
        request.J(policy);
        request.L(false);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request);
    }
}
