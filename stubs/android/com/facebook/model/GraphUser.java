// Stand-in for Facebook SDK 3's user record, which can't be had here: a sign-in and sharing
// service.
package com.facebook.model;

public class GraphUser {
    final String id;
    final String name;
    final String email;

    public GraphUser(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Only "email" is known. */
    public Object getProperty(String property) {
        return "email".equals(property) ? email : null;
    }
}
