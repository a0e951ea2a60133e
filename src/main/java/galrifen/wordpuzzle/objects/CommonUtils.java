/*
 * Static helpers that turn a Date into text and back, using a SimpleDateFormat built from the
 * given pattern on each call; DATE_FORMAT is a day/month/year pattern.
 */
package galrifen.wordpuzzle.objects;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {
    public static final String DATE_FORMAT = "dd/MM/yyyy";
    public static String formatDate(Date date,String formatPattern){
        SimpleDateFormat simpleFormat=new SimpleDateFormat(formatPattern);
        return simpleFormat.format(date);
    }
    /**
     * Returns null on a parse failure, not the new Date() it starts with, after printing and
     * logging the error.
     */
    public static Date convertToDate(String dateStr,String formatPattern){
        Date result=new Date();
        SimpleDateFormat simpleFormat=new SimpleDateFormat(formatPattern);
        try {
            result = simpleFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            result=null;
            Log.i("Error:",e.toString());
        }
        return result;
    }
}
