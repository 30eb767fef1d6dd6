/*
 * Wraps the private "AppConfig" preferences file. The constructor opens the file and creates one
 * editor, which the setter reuses for every write. The getter returns the sentinel "NF" when a key
 * is absent; the setter's apply updates memory immediately and writes to disk in the background.
 */
package com.example.sos_app_new_server;

import android.content.Context;
import android.content.SharedPreferences;

////This class sets shared preferences and retrieves them

public class SharedPrefHandler {
    public static final String CONFIGS="AppConfig";
    public String val;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    SharedPrefHandler sph;
    SharedPrefHandler(Context ctx){
        sharedPreferences=ctx.getSharedPreferences(CONFIGS,Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
    }
    public String getSharedPreferences(String key){
        if(sharedPreferences.contains(key)) {
            val=sharedPreferences.getString(key,null);
            return val;
        }
        return "NF";
    }
    public void setSharedPreferences(String key,String val){
        editor.putString(key,val).apply();
    }
}
