/*
 * Keeps string flags in a SettingsMap and persists it to a "settings_flags" file in the app's
 * files directory.
 */
package com.garsano.breathesportapp.backend;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.backend.dao.user.SettingsMap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsStore {
    /**
     * Replaced by each load call, so its contents are whatever was last read from disk.
     */
    SettingsMap settings;

    public SettingsStore() {
    }

    public SettingsStore save() {
        // Saving before any load writes an empty map instead of failing on null.
        if(settings == null) settings = new SettingsMap();
        String json = settings.toJson();
        try{
            FileOutputStream fileOut = new FileOutputStream(new File(GarsaNoApplication.getInstance().getApplicationContext().getFilesDir(),"settings_flags"));
            try{
                DataOutputStream outStream=new DataOutputStream(fileOut);
                // writeUTF stores a length prefix and rejects text over 65535 encoded bytes; that
                // exception is caught below, and the file is left as opened.
                outStream.writeUTF(json);
            }finally{
                fileOut.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return this;
    }

    public SettingsStore load() {
        // Starts from a fallback text, so a missing or unreadable file still goes on to parsing.
        String json = "{\"array\":[]}";
        try{
            FileInputStream fileInputStream = new FileInputStream(new File(GarsaNoApplication.getInstance().getApplicationContext().getFilesDir(),"settings_flags"));
            try{
                DataInputStream inputStream=new DataInputStream(fileInputStream);
                json = inputStream.readUTF();
            }finally{
                fileInputStream.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        if(json != null) {
            try {
                // The stored text is wrapped as the value of "array" so that one JSON array of
                // objects, each with "Key" and "Value" strings, can be parsed.
                JSONObject jsonObject = new JSONObject("{\"array\":" + json + "}");
                JSONArray jsonArray = jsonObject.getJSONArray("array");
                SettingsMap map = new SettingsMap();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject mapObject = jsonArray.getJSONObject(i);
                    map.put(mapObject.getString("Key"), mapObject.getString("Value"));
                }
                // The map is replaced only after every element has parsed; any parse error falls
                // through to an empty map.
                settings = map;
                return this;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Missing file, bad JSON, or a null string all end here with an empty map.
        settings = new SettingsMap();
        return this;
    }

    public SettingsStore put(String key, String value) {
        // Reloads first, so writes made through another SettingsStore instance are not lost.
        load();
        if(null != key) {
            settings.put(key,value);
        }
        // Every put also sets "invalid" to "true", even when key is null and nothing else changes.
        settings.put("invalid","true");
        save();
        return this;
    }

    public boolean isEnabled(String key) {
        load();
        boolean isSetUp;
        String value = settings.get(key);
        // Matching ignores case, so "True" counts as enabled; "yes" or a missing key give false.
        isSetUp = (value != null && value.compareToIgnoreCase("true") == 0);
        System.out.println("Settings is " + key + " " + isSetUp);

        return isSetUp;
    }
}
