/*
 * A plain holder for one word-list row plus its board state. The session shares these objects
 * across screens, so a solved flag or a cut set on one board is seen by the next until a board
 * resets it.
 */
package galrifen.wordpuzzle.objects;

import java.util.ArrayList;

/**
 * One row of the word list CSV, all fields as text, with the board state: whether it is solved
 * and the pieces it was cut into.
 */
public class LittleWord {
    private String id;
    private String language;
    private String category;
    private String clue;
    private String word;
    /**
     * Kept as text; the difficulty board shows it as is in the length column.
     */
    private String length;
    private String word2;
    private String difficulty;
    /**
     * Text in month/day/yy form; boards match it by exact string, so a date written with a leading
     * zero never matches.
     */
    private String date;
    /**
     * Set when a board checks the word; leaving the difficulty board clears it.
     */
    private boolean solved;
    // The boards append each piece they cut; hint 2 shows one of them.
    private ArrayList<String> seperateWord = new ArrayList<String>();

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getClue() {
        return clue;
    }

    public void setClue(String clue) {
        this.clue = clue;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setWord2(String word2) {
        this.word2 = word2;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSolved() {
        return solved;
    }

    public void setSolved(boolean solved) {
        this.solved = solved;
    }

    /**
     * Returns the live list, so callers add to it in place.
     */
    public ArrayList<String> getSeperateWord() {
        return seperateWord;
    }
}
