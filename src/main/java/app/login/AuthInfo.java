package app.login;

import q1.c_2;

/**
 * Fields are filled by name from the server's login "response" JSON, so each annotation string
 * must match the server key exactly.
 */
public class AuthInfo  {


    @c_2("token")
    private String token;
    @c_2("userName")
    private String userName;
    @c_2("redirectUrl")
    private String redirectUrl;

    public String getToken()
    {
        return token;
    }
}
