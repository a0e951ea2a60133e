/*
 * Helpers shared by the tests: loadWordList fills the session, fromMenu turns a menu tap into the
 * intent the menu starts, and start builds that screen. tapWord and solveAll spell words by
 * backtracking over the board's free cells.
 */
package galrifen.wordpuzzle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import galrifen.wordpuzzle.objects.Cell;
import galrifen.wordpuzzle.objects.GameSession;
import galrifen.wordpuzzle.objects.LittleWord;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the tests do as Android and the player would: start screens, tap the menu and the cells. */
class Screens {
    static void loadWordList() {
        GameSession.getInstance().prepare(R.raw.wordlistsample, RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component; the cast to T is unchecked, so a wrong T
        // fails at the caller.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /** Taps a menu button, and the given item of the list dialog it opens (none when below 0). */
    static Intent fromMenu(int buttonId, int item) {
        // Builds a new menu on each call; the intent returned is the next one it started, or null
        // when nothing started.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(buttonId).performClick();
        if (item >= 0) {
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        }
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Taps free cells whose pieces spell the word, in order. */
    static List<Cell> tapWord(List<Cell> cells, String word) {
        List<Cell> picked = new ArrayList<Cell>();
        // Fails with the word as the message when no free cells spell it.
        assertTrue(word, pick(cells, word, picked));
        for (Cell cell : picked) {
            cell.performClick();
        }
        return picked;
    }

    private static boolean pick(List<Cell> cells, String rest, List<Cell> picked) {
        if (rest.isEmpty()) {
            return true;
        }
        for (Cell cell : cells) {
            String piece = cell.getText().toString();
            // A cell is used at most once per word, so "NANA" needs two different "NA" cells. A
            // dead end drops the last cell and tries the next: for "BANANA", a cell "BAN" is
            // dropped when no cell starts "ANA".
            if (!cell.isChosen() && !picked.contains(cell) && rest.startsWith(piece)) {
                picked.add(cell);
                if (pick(cells, rest.substring(piece.length()), picked)) {
                    return true;
                }
                picked.remove(picked.size() - 1);
            }
        }
        return false;
    }

    static void solveAll(List<LittleWord> words, List<Cell> cells, View check) {
        // Iterates over a copy, since each solve moves a word to the front of the board's list.
        for (LittleWord word : new ArrayList<LittleWord>(words)) {
            tapWord(cells, word.getWord());
            check.performClick();
        }
    }
}
