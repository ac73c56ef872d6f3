package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfo {

    /**
     * The versionName of the manifest, or "" when the package can't be read.
     */
    public String getVersionName(Context context) {
        try {
            // Flags 0 are enough, since only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
