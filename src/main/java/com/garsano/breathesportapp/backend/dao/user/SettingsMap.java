/*
 * Collects string settings in a Hashtable and writes them out as a JSON array of StringSetting
 * objects.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.JsonDAO;

import java.util.Hashtable;
import java.util.Set;

public class SettingsMap extends JsonDAO {

    /**
     * Hashtable rejects null keys and values with a NullPointerException, so put needs both to be
     * non-null.
     */
    Hashtable<String, String> entries = new Hashtable<>();

    public void put(String key, String value) {
        entries.put(key, value);
    }

    public String get(String key) {
        return entries.get(key);
    }

    @Override
    public String toJson() {
        StringBuilder jsonBuilder = new StringBuilder();
        jsonBuilder.append("[");
        Set<String> keysList = entries.keySet();
        // Hashtable key order is not fixed, so entries come out in any order; two entries a=1 and
        // b=2 give [A,B] or [B,A], where A and B are each StringSetting's toJson output.
        for (String key : keysList) {
            String keyValue = entries.get(key);
            StringSetting stringSetting = new StringSetting(key, keyValue);
            jsonBuilder.append(stringSetting.toJson());
            jsonBuilder.append(",");
        }
        // drop the trailing comma, if any entry was written
        if (!entries.isEmpty()) {
            jsonBuilder.deleteCharAt(jsonBuilder.length() - 1);
        }
        jsonBuilder.append("]");
        return jsonBuilder.toString();
    }

}
