/*
 * Gives every screen a shared language index, two empty hooks that each subclass overrides and
 * calls from its own onCreate, and the display's size in pixels.
 */
package galrifen.wordpuzzle;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Every screen but Promotion extends this: onCreate sets the layout, then calls loadControl to
 * look up the views and loadData to fill them.
 */
public class BaseActivity extends Activity {
    // Index into each localized string array, read from Setting by the screens.
    protected int languageId;

    /**
     * Both hooks are empty here, so a subclass's call to super adds nothing.
     */
    protected void loadControl() {
    }

    protected void loadData() {
    }

    // The boards size and place their cells by widthPixels.
    public DisplayMetrics getScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
