/*
 * Plain data holder for a post: comment, cheer and boo counts, a time value, a header and a sport
 * name. It has matching accessors and a toString for debugging.
 */
package com.garsano.breathesportapp.utils;

public class PostItem {

    int commentNumber;
    int cheersNumber;
    int booNumber;

    int time;
    String header;

    String sport;


    public PostItem(int comment_number, int cheers_number, int boo_number, int time, String header, String sport) {


        this.commentNumber = comment_number;
        this.cheersNumber = cheers_number;
        this.booNumber = boo_number;
        this.time = time;
        this.header = header;
        this.sport = sport;
    }

    @Override
    public String toString() {
        // For counts 3, 5 and 0, time 12, header Goal and sport Football, this gives
        // PostItem{comment_number=3, cheers_number=5, boo_number=0, time=12, header='Goal,
        // sport='Football'}.
        return "PostItem{" +
                "comment_number=" + commentNumber +
                ", cheers_number=" + cheersNumber +
                ", boo_number=" + booNumber +
                ", time=" + time +
                ", header='" + header +
                ", sport='" + sport + '\'' +
                '}';
    }

    /**
     * Accessors use snake_case names that match the constructor parameters rather than the
     * camelCase fields.
     */
    public int getComment_number() {
        return commentNumber;
    }

    public void setComment_number(int comment_number) {
        this.commentNumber = comment_number;
    }

    public int getCheers_number() {
        return cheersNumber;
    }

    public void setCheers_number(int cheers_number) {
        this.cheersNumber = cheers_number;
    }

    public int getBoo_number() {
        return booNumber;
    }

    public void setBoo_number(int boo_number) {
        this.booNumber = boo_number;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }


}
