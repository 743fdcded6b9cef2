/*
 * Comment author that Gson fills from JSON keys and Sugar ORM stores as a row in the authordao
 * table.
 */
package com.garsano.breathesportapp.backend.dao.comment;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table(name = "authordao")
public class AuthorDAO extends SugarRecord {

    @SerializedName("AvatarUrl")
    public String avatarUrl;
    /**
     * The server's string "Id" goes here, apart from the numeric row id that SugarRecord keeps.
     */
    @SerializedName("Id")
    public String myId;
    @SerializedName("Name")
    public String name;
    @SerializedName("Type")
    public String type;
    @SerializedName("UserName")
    public String username;

}
