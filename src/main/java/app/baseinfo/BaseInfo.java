package app.baseinfo;

import com.google.gson.annotations.SerializedName;

public class BaseInfo  {

    @SerializedName("supportPhone")
    private String supportPhone;
    @SerializedName("supportSMS")
    private String supportSms;
    @SerializedName("appVersion")
    private AppItem appInfo;

    /**
     * Throws if the response had no "appVersion" object.
     */
    public String getAppDescription() {return appInfo.getDescription(); }

    public String getSupportPhone() {return supportPhone; }
    public String getSupportSms() {return supportSms; }

    /**
     * True only when this app is older than the server's version and the server marks it locked.
     * Any parse failure also returns true.
     */
    public boolean isUpdateRequired(String appVersion)
    {
        boolean result= true;
        try {
            // Each version needs at least three dot-separated numeric parts. Fewer parts throw and
            // fall through to true, as does a null appInfo or null version.
            String[] appVersions = appVersion.split("\\.");
            String[] apiAppVersions = this.appInfo.getVersion().split("\\.");

            // The parts compare as numbers, the first that differs deciding: "1.10.0" is newer
            // than "1.9.0" and older than "2.0.0". Parts beyond the third are ignored.
            int compared = 0;
            for (int i = 2; i >= 0; i--) {
                int part = Integer.compare(Integer.parseInt(appVersions[i]), Integer.parseInt(apiAppVersions[i]));
                if (part != 0) compared = part;
            }

            // Equal versions give false, as does a newer server version that is not locked.
            result=(compared<0)&&this.appInfo.isLocked();
        }
        catch (Exception ex)
        {
            // unparsable versions count as requiring an update
        }
        return result;

    }
}
