/*
 * Returns the entry at index languageId of a string-array resource, or an empty string when the
 * index is past the end.
 */
package galrifen.wordpuzzle.objects;

import android.content.Context;

public class LanguageConfig {
    public static String loadStringValue(int intArrayId,int languageId,Context context)
    {
        String result="";
        String[] arrayStr=context.getResources().getStringArray(intArrayId);
        if(arrayStr.length>languageId)
        {
            result=arrayStr[languageId];
        }
        return result;
    }
}
