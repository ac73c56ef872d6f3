package app.baseinfo;

import q1.c_2;

/**
 * Fields are filled from the server's "appVersion" object by the annotated key names.
 */
public class AppItem {

    @c_2("description")
    private String description;

    @c_2("id")
    private String appId;
    @c_2("version")
    private String version;
    /**
     * When the key is absent, locked stays false, so an older version is never forced to update.
     */
    @c_2("isLock")
    private boolean locked;

    public String getDescription() {return description;}

    public String getVersion() {return version;}

    public boolean isLocked() {return locked;}
}
