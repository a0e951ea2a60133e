/*
 * Lists the puzzle dated today plus up to six earlier entries from the session's date list, and
 * opens PlayListActivity for the tapped one. onCreate runs loadControl before loadData because
 * loadData's updateLanguage writes to textTitle, which loadControl looks up. loadData copies the
 * session dates, finds today's index with getIndex, then walks backwards from it to fill
 * puzzlelist. The click listener maps a row position straight to the matching puzzlelist entry.
 */
package galrifen.wordpuzzle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import galrifen.wordpuzzle.objects.GameSession;
import galrifen.wordpuzzle.objects.LanguageConfig;
import galrifen.wordpuzzle.objects.Setting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class PuzzleOfDateActivity extends BaseActivity {

    /**
     * Backing list for the ListView; row i shows entry i, which the click listener sends on.
     */
    ArrayList<String> puzzlelist=new ArrayList<String>();
    ListView listView;
    TextView textTitle;
    GameSession session;
    ArrayList<String> listStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_category);
        loadControl();
        loadData();
    }

    @Override
    protected void loadControl() {
        super.loadControl();
        textTitle = (TextView) findViewById(R.id.textTitle);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PuzzleOfDateActivity.this, PlayListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "puzzle of day");
                // The date string itself is passed as "content", and "type" tells PlayListActivity
                // which mode it was started in.
                bundle.putString("content", puzzlelist.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        updateLanguage();
        session = GameSession.getInstance();
        // The session's dates are copied into a new list; getIndex and the loop below both read
        // this copy.
        listStr = new ArrayList<String>(session.getListDate());
        int index=getIndex();
        // today's puzzle and up to six earlier ones
        for(int i=index,j=0;i>=0 && j<7;i--,j++)
        {
            // Example: with today at index 10, entries 10 down to 4 are added; at index 2, only 2,
            // 1 and 0. If no entry matches today, index is 0 and only the first entry is listed;
            // an empty date list makes get(0) throw IndexOutOfBoundsException.
            puzzlelist.add(listStr.get(i));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, puzzlelist);
        listView.setAdapter(adapter);
    }
    // index of today's date (month/day/year, two- or four-digit year), or 0 if not found
    private int getIndex(){
        int index=0;
        for(int i=0;i<listStr.size();i++){
            // Each entry must split on "/" into at least three numeric parts in month/day/year
            // order, otherwise an index or number format exception ends the scan.
            String[] arrDate=listStr.get(i).split("/");
            int month = Integer.parseInt(arrDate[0]);
            int date = Integer.parseInt(arrDate[1]);
            int year = Integer.parseInt(arrDate[2]);
            // Today is read in the device's default time zone, so the matched entry follows local
            // time.
            Calendar calendar=Calendar.getInstance(TimeZone.getDefault());
            int currentday=calendar.get(Calendar.DAY_OF_MONTH);
            int currentmonth=calendar.get(Calendar.MONTH)+1;

            int currentyear=calendar.get(Calendar.YEAR);
            String yearstring=""+currentyear;
            // Keeps the last two characters of the four-digit year, so an entry written with a
            // two-digit year matches as well as one with the full year; leading zeros such as "03"
            // already parse to 3.
            yearstring=yearstring.substring(yearstring.length()-2);
            int currentyear2=Integer.parseInt(yearstring);
            // The first matching entry wins and ends the scan.
            if((month==currentmonth) && (date==currentday) && (currentyear==year || currentyear2==year))
            {
                index= i;
                break;
            }

        }
        return index;
    }
    public void updateLanguage(){
        // Sets the inherited languageId from the stored setting; a non-numeric stored value makes
        // parseInt throw.
        languageId = Integer.parseInt(Setting.load(Setting.KEY_LANGUAGE_ID, this));
        // The title is picked from the puzzle_day string array by language id, and textTitle must
        // already be set by loadControl.
        textTitle.setText(LanguageConfig.loadStringValue(
                R.array.puzzle_day, languageId, this));
    }
}
