package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefStore {

    // key prefrence
    public SharedPreferences prefs;

    /**
     * open connection to read/witer SharedPreference file
     * 
     * @param con
     * @return
     */
    public static PrefStore open(Context con) {

        // Any exception while opening is printed and null is returned, so callers must check the
        // result before use.
        try {
            PrefStore es = new PrefStore();
            es.prefs = con.getSharedPreferences("numerology_pref", Context.MODE_PRIVATE);
            return es;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * set the preference in boolean
     * 
     * @param key
     * @param value
     */
    public final void setBoolean(String key, boolean value) {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean(key, value);
        // apply() updates memory at once and writes to disk in the background. Nothing reports
        // whether the write succeeded.
        ed.apply();
    }

    /**
     * set the preference in integer
     * 
     * @param key
     * @param value
     */
    public final void setInt(int value, String key) {
        // The value comes before the key here, the reverse of the other setters.
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt(key, value);
        ed.apply();
    }

    /**
     * set the preference in string
     * 
     * @param key
     * @param value
     */
    public final void setString(String key, String value) {
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString(key, value);
        ed.apply();
    }


}
