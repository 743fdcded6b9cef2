/*
 * Data holder for one match event: player name, a time value, an extra time string and an event
 * type.
 */
package com.garsano.breathesportapp.utils;

public class MatchFact {

    String playerName;
    int time;
    public String event_type;

    String timeExtra;

    public MatchFact(String playerName, String note, int time, String event_type ,String timeExtra) {
        this.playerName = playerName;
        this.time = time;
        this.event_type = event_type;

        this.timeExtra = timeExtra;
    }

    public MatchFact() {
    }

    /**
     * Accessor names use underscores (player_name, time_extra), while the fields use camel case.
     */
    public String getPlayer_name() {
        return playerName;
    }

    public void setPlayer_name(String playerName) {
        this.playerName = playerName;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }


    public String getTime_extra() {
        return timeExtra;
    }

    public void setTime_extra(String timeExtra) {
        this.timeExtra = timeExtra;
    }
}
