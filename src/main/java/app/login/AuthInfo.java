/*
 * Login result that Gson fills from the JSON keys token, userName and redirectUrl; only token has
 * a getter.
 */
package app.login;

import com.google.gson.annotations.SerializedName;

public class AuthInfo  {


    @SerializedName("token")
    private String token;
    @SerializedName("userName")
    private String userName;
    @SerializedName("redirectUrl")
    private String redirectUrl;

    public String getToken()
    {
        return token;
    }
}
