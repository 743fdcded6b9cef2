/*
 * Base class that gives subclasses JSON output through the shared Gson instance, and makes
 * toString return that same JSON.
 */
package com.garsano.breathesportapp.backend.dao;

import com.garsano.breathesportapp.utils.Globals;

public class JsonDAO {
    @Override
    public String toString() {
        return toJson();
    }

    public String toJson() {
        return Globals.getGson().toJson(this);
    }
}
