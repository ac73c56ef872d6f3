package app.network;

/**
 * The base of the app's requests to its server.
 */
public class BaseRequest {
}
