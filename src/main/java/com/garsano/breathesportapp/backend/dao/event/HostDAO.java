/*
 * Maps a host's Id, AvatarUrl, UserName and Name from JSON; LiveEventDAO holds these objects in
 * its hosts array.
 */
package com.garsano.breathesportapp.backend.dao.event;

import com.google.gson.annotations.SerializedName;

public class HostDAO {
    @SerializedName("Id")
    public String myId;
    @SerializedName("AvatarUrl")
    public String avatarUrl;
    @SerializedName("UserName")
    public String userName;
    @SerializedName("Name")
    public String name;

    @Override
    public String toString() {
        // The label reads HostsDAO, not the class name.
        return "HostsDAO{" +
                "myId='" + myId + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", userName='" + userName + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
