/*
 * Profile-change request body with a name, a bio and three password fields. The static key strings
 * repeat the JSON key names, and categoriesKey names a key that has no field in this class.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.google.gson.annotations.SerializedName;

public class ProfileUpdateRequest extends JsonDAO {

    public static String nameKey = "Name";
    public static String currentPasswordKey = "CurrentPassword";
    public static String passwordKey = "Password";
    public static String confirmPasswordKey = "ConfirmPassword";
    public static String bioKey = "Bio";
    public static String categoriesKey = "Categories";

    @SerializedName("Name")
    public String name;

    @SerializedName("CurrentPassword")
    public String currentPassword;

    @SerializedName("Password")
    public String password;

    @SerializedName("ConfirmPassword")
    public String confirmPassword;

    @SerializedName("Bio")
    public String bio;

    /**
     * Argument order differs from field order: the new password comes second, its confirmation
     * third and the current password fourth, so swapping these arguments sends the wrong values.
     */
    public ProfileUpdateRequest(String name, String password, String confirmPassword, String currentPassword, String bio) {
        this.name = name;
        this.currentPassword = currentPassword;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.bio = bio;
    }

}
