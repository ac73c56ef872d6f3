package app.network;

import network.ResponseError;

/**
 * Told of a request that failed: no answer, an HTTP error, or an answer with "success" false.
 */
public interface RequestListener {
    /**
     * error.getBody() gives the server's message, or null when the answer carried none.
     */
    void onError(ResponseError error);
}
