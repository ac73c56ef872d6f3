package ui;

/**
 * Told when the user presses a message bar's retry action.
 */
public interface RetryListener {
    /**
     * This is called from a click listener, so it runs on the main thread.
     */
    void onRetry();
}
