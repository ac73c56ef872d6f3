package app.ui;

/**
 * Told when the permissions that BaseActivity asked for are granted.
 */
public interface PermissionCallback {
    void onPermissionResult(boolean granted);
}
