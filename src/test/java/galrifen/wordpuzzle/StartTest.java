/*
 * Launches the manifest's launcher activity under Robolectric and runs the main looper past the
 * splash delay. It then checks that the shared GameSession holds three categories, starts the
 * activity the splash requested, and collects the visible text of its view tree.
 */
package galrifen.wordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import galrifen.wordpuzzle.objects.GameSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would: the manifest's launcher activity, its 8-second delay, then the
 * activity it starts. The README's start command runs this test alone; it prints what the menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLoadsWordListAndOpensMenu() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("galrifen.wordpuzzle");
        Activity splash = Screens.start(launch);
        // Moves the paused main looper's clock forward eight seconds and runs every task due by
        // then, so the splash's delayed step fires without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(splash.isFinishing());
        // GameSession is a singleton, so this reads what the splash loaded into it.
        assertEquals(3, GameSession.getInstance().getListCategory().size());
        // Robolectric only records started intents, so the one the splash sent is launched here by
        // hand.
        Activity menu = Screens.start(shadowOf(splash).getNextStartedActivity());
        assertTrue(menu instanceof MenuActivity);
        StringBuilder shown = new StringBuilder();
        print(menu.getWindow().getDecorView(), shown);
        System.out.print(shown);
        assertTrue(shown.toString().contains("Puzzle of the day"));
    }

    /**
     * Walks the tree depth-first, writing one line per TextView; isShown skips views hidden
     * directly or through an ancestor, and buttons count because they are TextViews.
     */
    private static void print(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
