package network;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A failed request: Volley's error with the server's answer, or an answer the app refused, with the
 * server's "message" as its body.
 */
public class ResponseError extends VolleyError {

    private final String body;

    public ResponseError(String message) {
        // This has no body and no network response, so getBody returns null.
        this(message, null);
    }

    public ResponseError(String message, String body) {
        super(message);
        this.body = body;
    }

    /**
     * Keeps the network response of the error that Volley handed over.
     */
    public ResponseError(VolleyError error) {
        // This keeps Volley's response so that hasBody and getBody can read its data.
        super(error.networkResponse);
        // The original error is kept as the cause for stack traces.
        initCause(error);
        this.body = null;
    }

    public boolean hasBody() {
        return body != null || (networkResponse != null && networkResponse.data != null && networkResponse.data.length > 0);
    }

    /**
     * The refused answer's message, or the HTTP answer's body: its "message" when it is a JSON
     * object that has one, else its whole text.
     */
    public String getBody() {
        if (body != null) {
            return body;
        }
        if (!hasBody()) {
            return null;
        }
        // The body is decoded as UTF-8 whatever charset the response names.
        String text = new String(networkResponse.data, StandardCharsets.UTF_8);
        try {
            // optString returns the whole text when the object has no "message".
            return new JSONObject(text).optString("message", text);
        } catch (JSONException e) {
            // The body is not a JSON object, so its text is returned unchanged.
            return text;
        }
    }
}
