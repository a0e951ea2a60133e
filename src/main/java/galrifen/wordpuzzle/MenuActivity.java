/*
 * Main menu: it reads the language index from Setting, localizes the puzzle-of-the-day label and
 * routes four buttons. The category and difficulty buttons open a single-choice dialog over the
 * session's lists, and the picked text goes as an intent extra to the board. The other two buttons
 * start their screens directly. loadControl must run before loadData, because loadData writes into
 * a button that loadControl looks up.
 */
package galrifen.wordpuzzle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import galrifen.wordpuzzle.objects.GameSession;
import galrifen.wordpuzzle.objects.LanguageConfig;
import galrifen.wordpuzzle.objects.Setting;

import java.util.ArrayList;

/**
 * Opened by SplashActivity once the word list is loaded; leads to every other screen.
 */
public class MenuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Looked up in loadControl and null until then.
     */
    Button btnByCategory, btnByDifficulty, btnPuzzleDay, btnMoreApps;
    /**
     * The shared singleton; its category and difficulty lists feed the dialogs.
     */
    GameSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        loadControl();
        loadData();
    }

    @Override
    protected void loadControl() {
        super.loadControl();
        btnByCategory = (Button) findViewById(R.id.btnByCategory);
        btnByDifficulty = (Button) findViewById(R.id.btnByDifficulty);
        btnPuzzleDay = (Button) findViewById(R.id.btnPuzzleDay);
        btnMoreApps = (Button) findViewById(R.id.btnMoreApps);
        btnByCategory.setOnClickListener(this);
        btnByDifficulty.setOnClickListener(this);
        btnPuzzleDay.setOnClickListener(this);
        btnMoreApps.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        session = GameSession.getInstance();
        // Setting stores the index as text, so a value that is not an integer makes parseInt throw
        // and the screen fail to open.
        languageId = Integer.parseInt(Setting.load(Setting.KEY_LANGUAGE_ID, this));
        btnPuzzleDay.setText(LanguageConfig.loadStringValue(R.array.puzzle_day, languageId, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnByCategory:
                // PlayCategoryActivity gets the chosen category under "content"; with the sample
                // list, item 1 is "Fruits".
                showList(session.getListCategory(), LanguageConfig.loadStringValue(R.array.choose_category, languageId, this),
                        new Intent(this, PlayCategoryActivity.class), "content");
                break;
            case R.id.btnByDifficulty:
                // PlayListActivity gets "type" = "difficulty" and the chosen level under
                // "difficulty"; for example, item 2 gives "Hard".
                showList(session.getListDifficulty(), "Choose difficulty",
                        new Intent(this, PlayListActivity.class).putExtra("type", "difficulty"), "difficulty");
                break;
            case R.id.btnPuzzleDay:
                startActivity(new Intent(this, PuzzleOfDateActivity.class));
                break;
            case R.id.btnMoreApps:
                startActivity(new Intent(this, Promotion.class));
                break;
            default:
                break;
        }
    }

    // A list dialog as PlayCategoryActivity.showListCategory builds one: the chosen item goes to the
    // board under the extra key.
    public void showList(final ArrayList<String> list, String title, final Intent intent, final String key) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.listview_item, list);
        // Item 0 starts checked, but nothing opens until an item is tapped; which is that item's
        // index in list.
        builder.setSingleChoiceItems(adapter, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closed before the board starts, so the menu shows no dialog when the player
                // returns to it.
                dialog.dismiss();
                startActivity(intent.putExtra(key, list.get(which)));
            }
        });
        builder.setTitle(title);
        builder.create().show();
    }
}
