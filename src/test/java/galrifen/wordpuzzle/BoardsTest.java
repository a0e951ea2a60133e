/*
 * Robolectric tests that drive the category boards, the difficulty board, and the hint and
 * game-count rules through taps, as the player would. Each test fills the shared session from the
 * sample word list, starts screens through the menu with Screens, finds cells that spell a word,
 * and checks the board's fields, backgrounds, toasts and dialogs. Hints and the game count live in
 * Setting, read and written through the application context; the hint count starts at 150 in a
 * fresh test, and the completion case counts from there.
 */
package galrifen.wordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galrifen.wordpuzzle.objects.Cell;
import galrifen.wordpuzzle.objects.GameSession;
import galrifen.wordpuzzle.objects.LittleWord;
import galrifen.wordpuzzle.objects.Setting;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoardsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The session is a shared singleton; each test fills it from the sample list before starting
     * any screen.
     */
    @Before
    public void loadWordList() {
        Screens.loadWordList();
    }

    /**
     * Gives each cell's place as "left,top" from its RelativeLayout margins, in list order; a cell
     * without those params would throw ClassCastException.
     */
    private static List<String> places(List<Cell> cells) {
        List<String> places = new ArrayList<String>();
        for (Cell cell : cells) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cell.getLayoutParams();
            places.add(params.leftMargin + "," + params.topMargin);
        }
        return places;
    }

    /**
     * Returns the drawable resource that the view's background was built from, which tells chosen
     * (red) cells from free (green) ones.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Clicks a button of the newest dialog, then runs posted main-looper work, so effects such as
     * finishing or dealing again have happened before the next assertion.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoryBoardPlaysAWordThroughItsCells() throws Exception {
        // Item 1 of the category list is "Fruits" in the sample list.
        PlayCategoryActivity board = Screens.start(Screens.fromMenu(R.id.btnByCategory, 1));
        assertEquals("Fruits", board.textTittle.getText().toString());
        assertEquals(8, board.listWord.size());
        // Places of all cells before any play, used later to check where a reshuffle puts the
        // rest.
        List<String> slots = places(board.listCell);
        LittleWord word = board.listWord.get(5);
        List<Cell> cells = Screens.tapWord(board.listCell, word.getWord());
        assertEquals(word.getWord(), board.editTextWord.getText().toString());
        Cell last = cells.get(cells.size() - 1);
        assertEquals(R.drawable.btn_red_small, background(last));
        // A second tap unchooses the cell: it turns green again and its piece drops off the end of
        // the typed text.
        last.performClick();
        assertFalse(last.isChosen());
        assertEquals(R.drawable.btn_green_small, background(last));
        assertEquals(word.getWord(), board.editTextWord.getText() + last.getText().toString());
        last.performClick();
        // With the word typed in full, Check solves it.
        board.btnCheck.performClick();

        assertTrue(word.isSolved());
        // A solved word moves to the front of the board's list, and the cell last tapped hides and
        // leaves listCell.
        assertSame(word, board.listWord.get(0));
        assertEquals(View.INVISIBLE, last.getVisibility());
        assertFalse(board.listCell.contains(last));
        View row = board.gridView.getAdapter().getView(0, null, board.gridView);
        assertEquals(word.getWord(), ((TextView) row.findViewById(R.id.textName)).getText().toString());
        int hints = Setting.hint_count_fun(app);
        board.btnUseHint1.performClick();
        assertEquals(hints - 1, Setting.hint_count_fun(app));
        // Reshuffle puts the remaining cells into the first places of the original layout: with,
        // say, 20 slots and 17 cells left, the 17 cells take the first 17 slots in any order.
        board.btnReShuffle.performClick();
        assertEquals(new HashSet<String>(slots.subList(0, board.listCell.size())), new HashSet<String>(places(board.listCell)));
    }

    /** A category dealt again cuts its words afresh; the title chooses another: its words, under its name, with the old words unsolved and nothing typed. */
    @Test
    public void titleDealsTheChosenCategoryAfresh() throws Exception {
        // Started twice on the same category; the word objects are shared, so the join check below
        // shows that the second start replaced the first cut rather than adding to it.
        Screens.start(Screens.fromMenu(R.id.btnByCategory, 1));
        PlayCategoryActivity board = Screens.start(Screens.fromMenu(R.id.btnByCategory, 1));
        for (LittleWord each : board.listWord) {
            assertEquals(each.getWord(), String.join("", each.getSeperateWord()));
        }
        LittleWord word = board.listWord.get(0);
        Screens.tapWord(board.listCell, word.getWord());
        board.btnCheck.performClick();
        // This leaves a chosen cell and a solved word, both of which the new deal must clear.
        board.listCell.get(0).performClick();
        board.textTittle.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getListView().isShown());
        // Item 2 of the category list is "Colours".
        shadowOf(dialog).clickOnItem(2);
        assertEquals("Colours", board.textTittle.getText().toString());
        assertEquals("Colours", board.contentStr);
        assertEquals("", board.editTextWord.getText().toString());
        assertFalse(word.isSolved());
        for (LittleWord other : board.listWord) {
            assertEquals("Colours", other.getCategory());
        }
    }

    @Test
    public void difficultyBoardListsCluesAndPlaysAWord() throws Exception {
        Intent intent = Screens.fromMenu(R.id.btnByDifficulty, 2);
        assertEquals("Hard", intent.getStringExtra("difficulty"));
        PlayListActivity board = Screens.start(intent);
        assertEquals(8, board.listWord.size());
        int red = app.getColor(R.color.red);
        // Tapping row 3 marks it as the hint row; after its word is solved, the mark moves on to
        // row 4.
        board.listView.performItemClick(null, 3, 3);
        LittleWord word = board.listWord.get(3);
        assertEquals("Hard", word.getDifficulty());
        Screens.tapWord(board.listCell, word.getWord());
        board.btnCheck.performClick();

        assertTrue(word.isSolved());
        View row = board.adapter.getView(3, null, board.listView);
        // Rows are numbered from 1, so position 3 shows "4".
        assertEquals("4", ((TextView) row.findViewById(R.id.textNumber)).getText().toString());
        assertEquals(word.getClue(), ((TextView) row.findViewById(R.id.textClue)).getText().toString());
        assertEquals(word.getLength(), ((TextView) row.findViewById(R.id.textLength)).getText().toString());
        assertEquals(word.getWord(), ((TextView) row.findViewById(R.id.textWord)).getText().toString());
        assertEquals(4, board.adapter.getHintId());
        TextView hinted = board.adapter.getView(4, null, board.listView).findViewById(R.id.textClue);
        assertEquals(red, hinted.getCurrentTextColor());
        assertFalse(red == ((TextView) row.findViewById(R.id.textClue)).getCurrentTextColor());
    }

    /** After a solve the hint row moves on but stays on the last row, where Hint 1 still acts. */
    @Test
    public void hintRowStopsAtTheLastRow() throws Exception {
        // Marks the last of the 8 Hard rows and solves another word, so the mark would move past
        // the end.
        PlayListActivity board = Screens.start(Screens.fromMenu(R.id.btnByDifficulty, 2));
        int last = board.listWord.size() - 1;
        board.listView.performItemClick(null, last, last);
        Screens.tapWord(board.listCell, board.listWord.get(0).getWord());
        board.btnCheck.performClick();
        assertEquals(last, board.adapter.getHintId());
        int hints = Setting.hint_count_fun(app);
        board.btnUseHint1.performClick();
        assertEquals(hints - 1, Setting.hint_count_fun(app));
    }

    @Test
    public void leavingTheListBoardUnsolvesItsWords() throws Exception {
        // Built through a controller so the test can drive the lifecycle through to destroy.
        ActivityController<PlayListActivity> screen = Robolectric.buildActivity(PlayListActivity.class,
                Screens.fromMenu(R.id.btnByDifficulty, 0)).setup();
        LittleWord word = screen.get().listWord.get(0);
        Screens.tapWord(screen.get().listCell, word.getWord());
        screen.get().btnCheck.performClick();
        assertTrue(word.isSolved());
        // Word objects are shared through the session, so destroying the board must clear the
        // solved flag it set.
        screen.pause().stop().destroy();
        assertFalse(word.isSolved());
    }

    @Test
    public void olderCategoryBoardShowsASolvedWord() throws Exception {
        // PlayCategoryActivity_backup is opened directly, with the category under "content",
        // without going through the menu.
        PlayCategoryActivity_backup board = Screens.start(
                new Intent(app, PlayCategoryActivity_backup.class).putExtra("content", "Animals"));
        String word = board.listWord.get(2).getWord();
        List<Cell> cells = Screens.tapWord(board.listCell, word);
        board.btnCheck.performClick();
        // This board writes the solved word into textResult.
        assertEquals(word, board.textResult.getText().toString());
        assertEquals(View.INVISIBLE, cells.get(0).getVisibility());

        // The hint toast names one of the board's words.
        board.btnUseHints.performClick();
        List<String> words = new ArrayList<String>();
        for (LittleWord each : board.listWord) {
            words.add(each.getWord());
        }
        assertTrue(words.contains(ShadowToast.getTextOfLatestToast()));
        // A cell is chosen before the reshuffle; afterwards the board has a new cell list, every
        // cell is in the layout, and the typed text is empty.
        List<Cell> before = board.listCell;
        before.get(0).performClick();
        board.btnReShuffle.performClick();
        assertNotSame(before, board.listCell);
        assertEquals(board.listCell.size(), ((RelativeLayout) board.findViewById(R.id.reLayoutWord)).getChildCount());
        assertEquals("", board.editTextWord.getText().toString());

        // Length 4 can only be cut 2+2, so this word added under its own category has two cells
        // that both read "NA".
        LittleWord twice = new LittleWord();
        twice.setWord("NANA");
        twice.setCategory("Twice");
        GameSession.getInstance().getListWord().add(twice);
        board = Screens.start(new Intent(app, PlayCategoryActivity_backup.class).putExtra("content", "Twice"));
        // Taps cell 0, then chooses and unchooses cell 1, after which one "NA" must stay typed.
        board.listCell.get(0).performClick();
        board.listCell.get(1).performClick();
        board.listCell.get(1).performClick();
        assertEquals("NA", board.editTextWord.getText().toString());
    }

    /** Hints 1 to 3 cost 1 to 3 of the count that starts at 150, and take nothing when too few are left. */
    @Test
    public void hintsTakeTheirCostOrNothing() throws Exception {
        // The same checks run on a category board and a difficulty board.
        Activity[] boards = {Screens.start(Screens.fromMenu(R.id.btnByCategory, 0)),
                Screens.start(Screens.fromMenu(R.id.btnByDifficulty, 0))};
        for (Activity board : boards) {
            // hint_count_update adds its argument, so this sets the count to 150 whatever it was;
            // from 160, for example, it adds -10.
            Setting.hint_count_update(150 - Setting.hint_count_fun(app), app);
            board.findViewById(R.id.btnUseHint1).performClick();
            assertEquals(149, Setting.hint_count_fun(app));
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith("You have used 1 hint,149hints remainings"));
            board.findViewById(R.id.btnUseHint2).performClick();
            assertEquals(147, Setting.hint_count_fun(app));
            // Costs so far are 1 + 2 + 3 = 6, leaving 144.
            board.findViewById(R.id.btnUseHint3).performClick();
            assertEquals(144, Setting.hint_count_fun(app));
            String shown = ShadowToast.getTextOfLatestToast();
            // Hint 3's toast starts with two or more capitals and a space, then a line break
            // before the count message.
            assertTrue(shown, shown.matches("[A-Z]{2,} \n You have used 3 hint,144hints remainings"));

            // With the count set to 2, hint 3 costs too much and takes nothing, hint 2 takes both
            // hints, and hint 1 finds 0 and takes nothing.
            Setting.hint_count_update(2 - 144, app);
            board.findViewById(R.id.btnUseHint3).performClick();
            assertEquals("You dont have more hints,Please buy hints", ShadowToast.getTextOfLatestToast());
            board.findViewById(R.id.btnUseHint2).performClick();
            assertEquals(0, Setting.hint_count_fun(app));
            board.findViewById(R.id.btnUseHint1).performClick();
            assertEquals(0, Setting.hint_count_fun(app));
            assertEquals("You dont have more hints,Please buy hints", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void wrongCheckUnchoosesTheCells() throws Exception {
        PlayCategoryActivity category = Screens.start(Screens.fromMenu(R.id.btnByCategory, 0));
        PlayListActivity list = Screens.start(Screens.fromMenu(R.id.btnByDifficulty, 1));
        // One row per board: its cells, its Check button and its typed-text field.
        Object[][] boards = {{category.listCell, category.btnCheck, category.editTextWord},
                {list.listCell, list.btnCheck, list.editTextWord}};
        for (Object[] board : boards) {
            List<Cell> cells = (List<Cell>) board[0];
            int count = cells.size();
            Cell piece = null;
            // Takes the last two-letter piece, which on its own is taken to spell no word on
            // either board, so Check fails.
            for (Cell cell : cells) {
                if (cell.getText().length() == 2) piece = cell;
            }
            piece.performClick();
            ((Button) board[1]).performClick();
            assertFalse(piece.isChosen());
            assertEquals(R.drawable.btn_green_small, background(piece));
            assertEquals(View.VISIBLE, piece.getVisibility());
            assertEquals(count, cells.size());
            assertEquals("", ((TextView) board[2]).getText().toString());
        }
    }

    /** Games 1 to 5 end in the completion dialog, the sixth in the rating dialog: "Yes" opens the store page, later games end in the completion dialog again, "No" starts the count again. */
    @Test
    public void gameCountBringsTheRatingDialog() throws Exception {
        PlayCategoryActivity category = Screens.start(Screens.fromMenu(R.id.btnByCategory, 0));
        // Solving every word ends the game: the game count becomes 1 and the completion dialog
        // shows the first notice.
        Screens.solveAll(category.listWord, category.listCell, category.btnCheck);
        ShadowAlertDialog done = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals(app.getResources().getStringArray(R.array.complete_game_notice)[0], done.getMessage().toString());
        assertEquals("1", Setting.load(Setting.KEY_GAME_AMOUNT, app));
        // The dialog's positive button gives 10 hints (150 to 160) and closes the category board.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(160, Setting.hint_count_fun(app));
        assertTrue(category.isFinishing());

        PlayListActivity list = Screens.start(Screens.fromMenu(R.id.btnByDifficulty, 0));
        List<LittleWord> solved = list.listWord;
        Screens.solveAll(list.listWord, list.listCell, list.btnCheck);
        // On the difficulty board the same button gives 10 more (170) and deals a new word list
        // with all its cells in the layout.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(170, Setting.hint_count_fun(app));
        assertNotSame(solved, list.listWord);
        assertEquals(list.listCell.size(), list.reLayoutWord.getChildCount());

        // With the count at 5, the next finished game is the sixth, which brings the rating dialog
        // instead.
        Setting.save(Setting.KEY_GAME_AMOUNT, "5", app);
        solved = list.listWord;
        Screens.solveAll(list.listWord, list.listCell, list.btnCheck);
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getResources().getStringArray(R.array.rate_game_message)[0], shadowOf(rating).getMessage().toString());
        assertEquals("6", Setting.load(Setting.KEY_GAME_AMOUNT, app));
        press(AlertDialog.BUTTON_POSITIVE);
        // Yes starts the store page for this package, and the board deals again.
        assertEquals("market://details?id=galrifen.wordpuzzle", shadowOf(list).getNextStartedActivity().getDataString());
        assertNotSame(solved, list.listWord);
        assertEquals(list.listCell.size(), list.reLayoutWord.getChildCount());
        // The count goes from 6 to 7 and the completion dialog is back.
        Screens.solveAll(list.listWord, list.listCell, list.btnCheck);
        assertEquals(done.getMessage(), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertEquals("7", Setting.load(Setting.KEY_GAME_AMOUNT, app));

        Setting.save(Setting.KEY_GAME_AMOUNT, "5", app);
        category = Screens.start(Screens.fromMenu(R.id.btnByCategory, 0));
        Screens.solveAll(category.listWord, category.listCell, category.btnCheck);
        assertEquals("6", Setting.load(Setting.KEY_GAME_AMOUNT, app));
        // No on the rating dialog sets the count back to 0.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("0", Setting.load(Setting.KEY_GAME_AMOUNT, app));
        // Once past 6, finishing a game raises the count to 7.
        Setting.save(Setting.KEY_GAME_AMOUNT, "6", app);
        category = Screens.start(Screens.fromMenu(R.id.btnByCategory, 0));
        Screens.solveAll(category.listWord, category.listCell, category.btnCheck);
        assertEquals("7", Setting.load(Setting.KEY_GAME_AMOUNT, app));
    }
}
