/*
 * Checks the puzzle-of-the-day list and the board it opens: the list shows today's date and up to
 * six earlier ones, newest first, and a tapped date opens the difficulty board with that date's
 * words.
 */
package galrifen.wordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import galrifen.wordpuzzle.objects.CommonUtils;
import galrifen.wordpuzzle.objects.GameSession;
import galrifen.wordpuzzle.objects.LittleWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PuzzleOfDayTest {
    @Test
    public void listsTodayAndEarlierDatesAndOpensADatesBoard() throws Exception {
        Screens.loadWordList();
        PuzzleOfDateActivity screen = Screens.start(Screens.fromMenu(R.id.btnPuzzleDay, -1));
        assertEquals("Puzzle of the day", screen.textTitle.getText().toString());
        // Today in the word list's month/day/yy, or the list's first date when today is not in it.
        List<String> dates = GameSession.getInstance().getListDate();
        int today = Math.max(0, dates.indexOf(CommonUtils.formatDate(new Date(), "M/d/yy")));
        // Keeps up to seven dates ending at today, reversed: if today is at index 10, indexes 4 to
        // 10 are kept and shown 10 first; if it is at index 2, only 0 to 2 are kept.
        List<String> expected = new ArrayList<String>(dates.subList(Math.max(0, today - 6), today + 1));
        Collections.reverse(expected);
        ListAdapter adapter = screen.listView.getAdapter();
        List<Object> shown = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i));
        }
        assertEquals(expected, shown);

        // Row 0 is today, or the first date when today is not in the list.
        screen.listView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        PlayListActivity board = Screens.start(intent);
        // The board announces the date in a toast.
        assertEquals("Puzzle of Day " + expected.get(0), ShadowToast.getTextOfLatestToast());
        // The board holds all 3 words of that date and only those.
        assertEquals(3, board.listWord.size());
        for (LittleWord word : board.listWord) {
            assertEquals(expected.get(0), word.getDate());
        }
        LittleWord word = board.listWord.get(1);
        Screens.tapWord(board.listCell, word.getWord());
        board.btnCheck.performClick();
        assertEquals(true, word.isSolved());
    }
}
