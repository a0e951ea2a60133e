/*
 * Runs one word-building round for a category. Words drawn for that category are cut into chunks
 * of two or three letters, shuffled, and laid out as tappable cells in a four-column grid. Tapping
 * a cell appends its chunk to the text field and records the cell in listCellClicked, and only the
 * last chosen cell can be undone. Checking compares the built text with the drawn words, hiding
 * the used cells on a match and releasing them otherwise. Views must be bound before data is
 * loaded, and the category must be loaded before cells are built.
 */
package galrifen.wordpuzzle;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import galrifen.wordpuzzle.objects.Cell;
import galrifen.wordpuzzle.objects.GameSession;
import galrifen.wordpuzzle.objects.LanguageConfig;
import galrifen.wordpuzzle.objects.LittleWord;
import galrifen.wordpuzzle.objects.Setting;

import java.util.ArrayList;
import java.util.Random;

public class PlayCategoryActivity_backup extends BaseActivity implements OnClickListener {
    String contentStr, typeStr;
    TextView textTittle, textResult;
    EditText editTextWord;
    /**
     * Cells still in play; cells used in a correct word are taken out by checkWord.
     */
    ArrayList<Cell> listCell;
    RelativeLayout reLayoutWord;
    int screenWidth;
    Button btnCheck, btnUseHints, btnReShuffle;
    /**
     * Words drawn for this round, each carrying its solved flag.
     */
    ArrayList<LittleWord> listWord;
    /**
     * Chosen cells in the order they were tapped, which matches the order of their chunks in the
     * text field.
     */
    ArrayList<Cell> listCellClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_category);
        // loadData writes to the title and buttons found here, and creatCell needs contentStr from
        // loadData, so this order must hold.
        loadControl();
        loadData();
        creatCell();
    }

    @Override
    protected void loadControl() {
        super.loadControl();
        textTittle = (TextView) findViewById(R.id.textTitle);
        textResult = (TextView) findViewById(R.id.textResult);
        editTextWord = (EditText) findViewById(R.id.editTextSelect);
        reLayoutWord = (RelativeLayout) findViewById(R.id.reLayoutWord);
        btnCheck = (Button) findViewById(R.id.btnCheck);
        btnUseHints = (Button) findViewById(R.id.btnUseHints);
        btnReShuffle = (Button) findViewById(R.id.btnReShuffle);
        btnCheck.setOnClickListener(this);
        btnUseHints.setOnClickListener(this);
        btnReShuffle.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            contentStr = bundle.getString("content");
            textTittle.setText(contentStr);
        }
        this.updateLanguage();
    }

    public void updateLanguage() {
        // The language id is stored as a string setting and parsed here, then used to pick each
        // button label from its string array.
        this.languageId = Integer.parseInt(Setting.load(Setting.KEY_LANGUAGE_ID, this));
        btnCheck.setText(LanguageConfig.loadStringValue(R.array.check, languageId, this));
        btnUseHints.setText(LanguageConfig.loadStringValue(R.array.use_hints, languageId, this));
        btnReShuffle.setText(LanguageConfig.loadStringValue(R.array.reshuffle, languageId, this));
    }

    // Splits a word length into random chunk sizes of 2 or 3, never leaving a single letter.
    public ArrayList<String> getListCut(int lengthWord) {
        ArrayList<String> listResult = new ArrayList<String>();
        // Each pass draws 2 or 3 and keeps it only if the remainder is not 1. For length 4, a draw
        // of 3 is rejected and the loop retries until 2 is drawn, giving [2, 2]. For length 5 the
        // result is [3, 2] or [2, 3].
        while (lengthWord > 0) {
            Random random = new Random();
            int point = random.nextInt(2) + 2;
            if (point <= lengthWord) {
                if ((lengthWord - point) == 1)
                    continue;
                lengthWord = lengthWord - point;
                listResult.add(String.valueOf(point));
            } else if ((point > lengthWord) && (point == 3)) {
                point = 2;
                lengthWord = lengthWord - point;
                listResult.add(String.valueOf(point));
            }
        }
        return listResult;
    }

    public void creatCell() {
        listCell = new ArrayList<Cell>();
        listCellClicked = new ArrayList<Cell>();
        editTextWord.setText("");
        reLayoutWord.removeAllViews();
        int maxWord = 8;
        GameSession session = GameSession.getInstance();
        listWord = session.getListWordByCategory(contentStr, maxWord);
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < listWord.size(); i++) {
            String word = listWord.get(i).getWord();
            int start = 0;
            ArrayList<String> listCut = getListCut(word.length());
            for (int j = 0; j < listCut.size(); j++) {
                // Each chunk size is added to the running start offset, so "PLANET" cut as [3, 3]
                // yields "PLA" and "NET".
                list.add(word.substring(start, Integer.parseInt(listCut.get(j)) + start));
                if (j != (listCut.size() - 1))
                    start = start + Integer.parseInt(listCut.get(j));
            }
        }

        ArrayList<String> middle = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            middle.add(list.get(i));
        }
        list.clear();
        // Shuffles by moving a randomly picked chunk from the copy into the emptied list until the
        // copy is empty. remove(Object) drops a single equal string, so repeated chunks are each
        // kept.
        while (middle.size() != 0) {
            int pointRandom = new Random().nextInt(middle.size());
            String stringRandom = middle.get(pointRandom);
            list.add(stringRandom);
            middle.remove(stringRandom);
        }
        screenWidth = this.getScreenSize().widthPixels;
        int cellWidth = (int) (0.17 * screenWidth);
        int cellHeight = (int) (0.1 * screenWidth);
        int leftMar = (int) (0.05 * screenWidth);
        int topMar = (int) (0.06 * screenWidth);
        // One row more than the whole rows of four, so 10 chunks give 3 rows; the index check
        // below stops placing cells once every chunk has one.
        int row = list.size() / 4 + 1;
        int colum = 4;
        int index = 0;
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < colum; j++) {
                if (index < list.size()) {
                    Cell cell = new Cell(this);
                    cell.setText(list.get(index));
                    LayoutParams pr = new LayoutParams(cellWidth, cellHeight);
                    // Cells are positioned by margins from the top-left corner. On a
                    // 1000-pixel-wide screen, cells are 170 by 100 with gaps of 50 and 60, so
                    // column 3 of row 1 sits at left 710 and top 220.
                    pr.setMargins(j * cellWidth + (j + 1) * leftMar, i * cellHeight + (i + 1) * topMar, 0, 0);
                    cell.setLayoutParams(pr);
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(0.027F * screenWidth);
                    cell.setTextColor(Color.BLACK);
                    // The green background is stored so that deselecting a cell or failing a check
                    // can restore it.
                    cell.setOriginalBackgroundId(R.drawable.btn_green_small);
                    reLayoutWord.addView(cell);
                    listCell.add(cell);
                    index++;
                    // Tapping a free cell selects it; tapping a chosen cell undoes it only if it
                    // was the last one chosen.
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Cell cellTemp = (Cell) v;
                            if (cellTemp.isChosen()) {
                                // Only the most recently chosen cell can be deselected
                                if (cellTemp == listCellClicked.get(listCellClicked.size() - 1)) {
                                    cellTemp.setChosen(false);
                                    cellTemp.setBackgroundResource(cellTemp.getOriginalBackgroundId());
                                    listCellClicked.remove(cellTemp);
                                    // Only its chunk at the end of the text is removed.
                                    String text = editTextWord.getText().toString();
                                    String part = cellTemp.getText().toString();
                                    if (text.endsWith(part))
                                        editTextWord.setText(text.substring(0, text.length() - part.length()));
                                    else
                                        editTextWord.setText(text.replace(part, ""));
                                }
                            } else {
                                // Selecting turns the cell red and appends its chunk, so the text
                                // always reads the chosen chunks in tap order.
                                cellTemp.setChosen(true);
                                cellTemp.setBackgroundResource(R.drawable.btn_red_small);
                                listCellClicked.add(cellTemp);
                                editTextWord.setText(editTextWord.getText().toString()
                                        + cellTemp.getText().toString());
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCheck:
                this.checkWord();
                break;
            case R.id.btnUseHints:
                // Collects the unsolved words and shows one at random; nothing is shown once every
                // word is solved.
                ArrayList<LittleWord> listCurrent = new ArrayList<LittleWord>();
                for (int i = 0; i < listWord.size(); i++) {
                    if (!listWord.get(i).isSolved()) {
                        listCurrent.add(listWord.get(i));
                    }
                }
                if (listCurrent.size() > 0) {
                    Random random = new Random();
                    Toast.makeText(this,
                            listCurrent.get(random.nextInt(listCurrent.size())).getWord(), Toast.LENGTH_LONG)
                            .show();
                }
                break;
            case R.id.btnReShuffle:
                // Rebuilds every cell and the typed text from a fresh draw of words, so any chunks
                // already chosen are dropped, and unsolves the old words.
                for (int i = 0; i < listWord.size(); i++) {
                    listWord.get(i).setSolved(false);
                }
                this.creatCell();
                break;

        }
    }

    public void checkWord() {
        String stringInput = editTextWord.getText().toString();
        boolean found = false;
        // Stops at the first drawn word that equals the typed text exactly, marks it solved and
        // shows it as the result.
        for (int i = 0; i < listWord.size(); i++) {
            if (found == false) {
                if (stringInput.equals(listWord.get(i).getWord())) {
                    found = true;
                    listWord.get(i).setSolved(true);
                    textResult.setText(stringInput);
                }
            } else
                break;
        }
        if (found) {
            // Matched cells leave listCell and become INVISIBLE rather than GONE, so they keep
            // their space and the grid does not shift.
            for (int i = 0; i < listCellClicked.size(); i++) {
                listCell.remove(listCellClicked.get(i));
                listCellClicked.get(i).setVisibility(Cell.INVISIBLE);
            }
        } else {
            // On a miss, every chosen cell is released and given back its original background, so
            // its chunk can be used again.
            for (int i = 0; i < listCellClicked.size(); i++) {
                Cell cellTemp = listCellClicked.get(i);
                cellTemp.setChosen(false);
                cellTemp.setBackgroundResource(cellTemp.getOriginalBackgroundId());
            }
        }
        // In both cases the selection and the typed text start over for the next attempt.
        listCellClicked.clear();
        editTextWord.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the solved flags on the words drawn for this screen so they are not left marked
        // solved after it closes.
        for (int i = 0; i < listWord.size(); i++) {
            listWord.get(i).setSolved(false);
        }
    }
}
