/*
 * Version record that Gson fills by reflection from the JSON keys named in each @SerializedName;
 * the lock flag arrives under the key isLock.
 */
package app.baseinfo;

import com.google.gson.annotations.SerializedName;

public class AppItem {

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private String appId;
    @SerializedName("version")
    private String version;
    @SerializedName("isLock")
    private boolean locked;

    public String getDescription() {return description;}

    public String getVersion() {return version;}

    public boolean isLocked() {return locked;}
}
