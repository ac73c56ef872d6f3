package network;

import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;

/**
 * A failed request: Volley's error with the server's answer, or an answer the app refused, with the
 * server's "message" as its body.
 */
public class ResponseError extends VolleyError {

    private final String body;

    public ResponseError(String message) {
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
        super(error.networkResponse);
        initCause(error);
        this.body = null;
    }

    public boolean hasBody() {
        return body != null || (networkResponse != null && networkResponse.data != null && networkResponse.data.length > 0);
    }

    public String getBody() {
        if (body != null) {
            return body;
        }
        return hasBody() ? new String(networkResponse.data, StandardCharsets.UTF_8) : null;
    }
}
