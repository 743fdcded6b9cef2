/*
 * Holds the Id, Ok and GeneratedIn keys of a JSON reply; toString prints all three as label-value
 * pairs on one line.
 */
package com.garsano.breathesportapp.backend.dao.comment;

import com.google.gson.annotations.SerializedName;

public class CommentIdDAO {
    @SerializedName("Id")
    public String commentId;
    @SerializedName("Ok")
    public boolean ok;
    @SerializedName("GeneratedIn")
    public String generatedIn;

    @Override
    public String toString() {
        return "CommentId " + commentId + " Ok " + ok + " GeneratedIn " + generatedIn;
    }
}
