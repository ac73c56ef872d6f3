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
        boolean rslt= true;
        try {
            // Each version needs at least three dot-separated numeric parts. Fewer parts throw and
            // fall through to true, as does a null appInfo or null version.
            String[] appVersions = appVersion.split("\\.");
            String[] apiAppVersions = this.appInfo.getVersion().split("\\.");

            // For "1.2.3": 1*10000 + 2*1000 + 3*100 = 12300. Parts beyond the third are ignored.
            int appVersionInt = Integer.parseInt(appVersions[0])*10000 +
                    Integer.parseInt( appVersions[1])*1000+
                    Integer.parseInt( appVersions[2])*100 ;
            int apiAppVersionInt = Integer.parseInt(apiAppVersions[0])*10000 +
                    Integer.parseInt( apiAppVersions[1])*1000+
                    Integer.parseInt( apiAppVersions[2])*100 ;

            // Equal versions give false, as does a newer server version that is not locked.
            rslt=(appVersionInt<apiAppVersionInt)&&this.appInfo.isLocked();
        }
        catch (Exception ex)
        {
            // unparsable versions count as requiring an update
        }
        return rslt;

    }
}
