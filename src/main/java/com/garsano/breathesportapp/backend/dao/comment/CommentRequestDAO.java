/*
 * Single-field body whose inherited toJson and toString give JSON with the "Message" key taken
 * from the constructor.
 */
package com.garsano.breathesportapp.backend.dao.comment;

import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.google.gson.annotations.SerializedName;

public class CommentRequestDAO extends JsonDAO {
    @SerializedName("Message")
    public String message;

    public CommentRequestDAO(String message) {
        this.message = message;
    }
}
