/*
 * Reads and writes the app's default SharedPreferences: a first-run flag, string values under keys
 * the caller gives, and a hint counter.
 */
package galrifen.wordpuzzle.objects;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Setting {

    /**
     * These keys are public and not final, so save and load callers share them; a changed key no
     * longer finds values stored under the old one.
     */
    public static String KEY_LANGUAGE_ID="language id";
    public static String KEY_HINTS_AMOUNT="hint amount";
    public static String KEY_GAME_AMOUNT="game amounts";
    public static String hint_count="hintcount";
    public static boolean checkFirstRun(Context context)
    {
        // A flag that was never stored reads as true, so launches count as first runs until
        // updateFisrtRun stores false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isFirstRun", true);

    }
    public static  void updateFisrtRun(boolean isFirstRun,Context context)
    {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = pre.edit();
        edit.putBoolean("isFirstRun", isFirstRun);
        // commit writes the change before returning.
        edit.commit();
    }
    public static void save(String key,String value,Context context)
    {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = pre.edit();
        edit.putString(key, value);
        edit.commit();
    }
    public static String load(String key,Context context)
    {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        // A key that was never saved reads as "0", the same as a stored "0".
        String value = pre.getString(key, "0");
        return value;
    }
    public static int hint_count_fun(Context context) {

        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        // The hint count reads as 150 until a count is stored.
        int count=pre.getInt(hint_count, 150);
        return count;
    }
    public static void hint_count_update(int hint,Context context) {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = pre.edit();
        // Adds the delta to the current count, so a negative value spends hints, e.g. 150 and -10
        // store 140.
        edit.putInt(hint_count, (hint_count_fun(context)+hint));
        edit.commit();
    }
}
