/*
 * Robolectric tests of the shared session over the sample word list: how loading builds its value
 * lists, how the word queries apply a category, difficulty or date together with a limit, and the
 * cut rule each board uses.
 */
package galrifen.wordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import galrifen.wordpuzzle.objects.GameSession;
import galrifen.wordpuzzle.objects.LittleWord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSessionTest {
    private final GameSession session = GameSession.getInstance();

    @Before
    public void loadWordList() {
        Screens.loadWordList();
    }

    /** The header is skipped; categories, difficulties and dates are listed once each, and a 0 is not listed. */
    @Test
    public void prepareListsEachValueOnce() {
        // There are 393 word rows and the header line is not among them, so the first word is
        // "CAT".
        assertEquals(393, session.getListWord().size());
        assertEquals("CAT", session.getListWord().get(0).getWord());
        // The lists come in this order, and the menu dialogs pick items by index into them.
        assertEquals(Arrays.asList("Animals", "Fruits", "Colours"), session.getListCategory());
        assertEquals(Arrays.asList("Easy", "Medium", "Hard"), session.getListDifficulty());
        List<String> dates = session.getListDate();
        // 121 dates, all distinct, with fixed first and last entries.
        assertEquals(121, dates.size());
        assertEquals(121, new HashSet<String>(dates).size());
        assertEquals("12/1/26", dates.get(0));
        assertEquals("3/31/27", dates.get(120));
    }

    @Test
    public void wordListsKeepTheirLimits() {
        // A limit of 3 returns three different Animals words.
        List<LittleWord> three = session.getListWordByCategory("Animals", 3);
        assertEquals(3, new HashSet<LittleWord>(three).size());
        for (LittleWord word : three) {
            assertEquals("Animals", word.getCategory());
        }
        // A limit of -1 returns all 10 Animals words, but for a difficulty it returns none; a
        // limit of 8 returns 8 Hard words.
        assertEquals(10, session.getListWordByCategory("Animals", -1).size());
        assertEquals(0, session.getListWordByDifficulty("Hard", -1).size());
        assertEquals(8, session.getListWordByDifficulty("Hard", 8).size());
        // A date with only 3 words returns all 3, fewer than the limit of 8.
        List<LittleWord> day = session.getListWordByDate("12/1/26", 8);
        assertEquals(3, day.size());
        for (LittleWord word : day) {
            assertEquals("12/1/26", word.getDate());
        }
        // Dates match as exact text, so a leading zero finds nothing.
        assertEquals(0, session.getListWordByDate("12/01/26", 8).size());
    }

    /** Each board cuts a word into pieces of 2 and 3 letters that add up to its length. */
    @Test
    public void cutsArePiecesOfTwoAndThree() {
        // These screens are made with new and never created, so getListCut runs with no onCreate
        // state.
        PlayCategoryActivity category = new PlayCategoryActivity();
        PlayListActivity list = new PlayListActivity();
        PlayCategoryActivity_backup backup = new PlayCategoryActivity_backup();
        for (int length = 2; length <= 10; length++) {
            // Each length from 2 to 10 is cut 30 times on each of the three boards.
            for (int turn = 0; turn < 30; turn++) {
                for (ArrayList<String> cut : Arrays.asList(category.getListCut(length), list.getListCut(length),
                        backup.getListCut(length))) {
                    int sum = 0;
                    for (String piece : cut) {
                        assertTrue(piece.equals("2") || piece.equals("3"));
                        sum += Integer.parseInt(piece);
                    }
                    assertEquals(length, sum);
                }
            }
        }
    }
}
