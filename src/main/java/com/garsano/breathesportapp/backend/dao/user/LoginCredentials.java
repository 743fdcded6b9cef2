/*
 * Login and password pair serialized under the Login and Password keys. loginKey and passwordKey
 * hold those same key strings for code that needs the names.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.google.gson.annotations.SerializedName;

public class LoginCredentials extends JsonDAO {

    public static String loginKey = "Login";
    public static String passwordKey = "Password";

    @SerializedName("Login")
    public String login;

    @SerializedName("Password")
    public String password;

    public LoginCredentials(String login, String password) {
        this.login = login;
        this.password = password;
    }

}
