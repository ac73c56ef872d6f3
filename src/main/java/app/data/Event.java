package app.data;

/**
 * An event handed to the app's event sinks.
 */
public class Event {
}
