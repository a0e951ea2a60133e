/*
 * Runs one round of a word puzzle: it fetches up to eight words by date or by difficulty, cuts
 * each word into two- and three-letter pieces, shuffles the pieces onto a grid of tappable cells
 * and lists the clues beside them. Tapping cells builds a guess in the text field in tap order,
 * and the check button compares the guess with each word. A match hides the tapped cells and marks
 * the word solved in the clue list. When no cells are left, a completion or rating dialog starts a
 * fresh board. Hint buttons spend a stored hint count, and banner and interstitial ads are loaded
 * alongside.
 */
package galrifen.wordpuzzle;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import galrifen.wordpuzzle.objects.Cell;
import galrifen.wordpuzzle.objects.GameSession;
import galrifen.wordpuzzle.objects.LanguageConfig;
import galrifen.wordpuzzle.objects.LittleWord;
import galrifen.wordpuzzle.objects.Setting;

import java.util.ArrayList;
import java.util.Random;

public class PlayListActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Words of the current board, shared with the adapter, whose solved flags drive what each clue
     * row shows.
     */
    ArrayList<LittleWord> listWord;
    /**
     * Cells still on the board; checkWord drops cells of solved words, so an empty list means the
     * round is over.
     */
    ArrayList<Cell> listCell;
    /**
     * Cells chosen for the current guess, in tap order; only the last one can be unchosen, and
     * checkWord empties it after every check.
     */
    ArrayList<Cell> listCellClicked;
    ListView listView;
    CustomListAdapter adapter;
    EditText editTextWord;
    RelativeLayout reLayoutWord;
    Button btnCheck,btnUseHint1,btnUseHint2,btnUseHint3,btnReShuffle;
    int screenWidth;
    /**
     * Set by loadData and read by creatCell to decide whether words are fetched by date or by
     * difficulty.
     */
    String typeStr, contentStr;
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);
        // Order matters: loadData sets button texts through updateLanguage, so the views must be
        // bound first, and creatCell needs typeStr and contentStr from loadData.
        loadControl();
        loadData();
        creatCell();
        //For interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        //interstitial adrequest
        AdRequest adRequest = new AdRequest.Builder()
                .build();


        AdView mAdView = (AdView) findViewById(R.id.adViewdiff);
        AdRequest adRequest_d = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        // The banner request adds the emulator as a test device; the interstitial request built
        // above has no test device.
        mAdView.loadAd(adRequest_d);

       //interAdRequest
        interstitialAd.loadAd(adRequest);

        //show interstitial if already loaded
        displayInterstitial();
    }

    /*From base activity*/
    @Override
    protected void loadControl() {
        super.loadControl();
        listView = (ListView)findViewById(R.id.listView);
        editTextWord = (EditText)findViewById(R.id.editTextSelect);
        reLayoutWord = (RelativeLayout)findViewById(R.id.reLayoutWord);
        btnCheck = (Button)findViewById(R.id.btnCheck);
        btnUseHint1 = (Button)findViewById(R.id.btnUseHint1);
        btnUseHint2 = (Button)findViewById(R.id.btnUseHint2);
        btnUseHint3 = (Button)findViewById(R.id.btnUseHint3);
        btnReShuffle = (Button)findViewById(R.id.btnReShuffle);
        btnCheck.setOnClickListener(this);
        btnUseHint1.setOnClickListener(this);
        btnUseHint2.setOnClickListener(this);
        btnUseHint3.setOnClickListener(this);
        btnReShuffle.setOnClickListener(this);
        // Tapping a clue row moves the red highlight to it, and the one- and two-hint buttons act
        // on that highlighted word.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                adapter.setHintId(position);
                adapter.notifyDataSetChanged();

            }
        });

    }
    @Override
    protected void loadData(){
        super.loadData();
        typeStr="";
        contentStr="";
        // A "type" of "puzzle of day" reads the "content" extra as the date key; any other type,
        // or a missing one, reads "difficulty" instead.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            typeStr = extras.getString("type");
            if(typeStr != null && typeStr.equals("puzzle of day")) {
                contentStr = extras.getString("content");
                Toast.makeText(this, "Puzzle of Day " + contentStr, Toast.LENGTH_SHORT).show();
            } else    {
                contentStr = extras.getString("difficulty");
            }

        }
        updateLanguage();

    }

    public void updateLanguage() {
        // The saved language id picks the entry from each string array, so the id must index
        // within those arrays.
        languageId = Integer.parseInt(Setting.load(Setting.KEY_LANGUAGE_ID, this));
        btnCheck.setText(LanguageConfig.loadStringValue(R.array.check, languageId, this));
        btnUseHint1.setText(LanguageConfig.loadStringValue(R.array.use_hint1, languageId, this));
        btnUseHint2.setText(LanguageConfig.loadStringValue(R.array.use_hint2, languageId, this));
        btnUseHint3.setText(LanguageConfig.loadStringValue(R.array.use_hint3, languageId, this));
        btnReShuffle.setText(LanguageConfig.loadStringValue(R.array.reshuffle, languageId, this));
    }



    /**
     * Splits a word length into a list of piece sizes, each "2" or "3", whose sum is the length. A
     * cut that would leave exactly one letter is redrawn, and when 3 is too large it falls back to
     * 2. Example for length 4: drawing 3 leaves 1, so it redraws; drawing 2 leaves 2; then 3
     * exceeds 2 and becomes 2, giving ["2","2"].
     */
    public ArrayList<String> getListCut(int length){
        ArrayList<String> result = new ArrayList<String>();
        while(length>0){
            int rand =new Random().nextInt(2)+2;//2 or 3
            if(rand<=length){
                // A single leftover letter could not form a piece, so this draw is discarded and
                // the loop tries again.
                if(length-rand==1){
                   continue;
                } else{
                    length-=rand;
                    result.add(String.valueOf(rand));
                }
            } else if(rand>length && rand==3) {
                rand = 2;
                length-=rand;
                result.add(String.valueOf(rand));
            }

        }
        return result;
    }

    /**
     * Rebuilds the whole board: it fetches fresh words, resets the highlight by creating a new
     * adapter, cuts and shuffles the pieces, and replaces all cells. The completion and rating
     * dialogs call it to start a new round.
     */
    public void creatCell(){
        listCell = new ArrayList<Cell>();
        listCellClicked = new ArrayList<Cell>();
        reLayoutWord.removeAllViews();
        // At most eight words are requested for one board.
        int maxWord = 8;
        GameSession session = GameSession.getInstance();
        if(typeStr != null && typeStr.equals("puzzle of day"))  {
            listWord = session.getListWordByDate(contentStr,maxWord);
        } else  {
            listWord = session.getListWordByDifficulty(contentStr, maxWord);
        }

        adapter = new CustomListAdapter(listWord, this);
        listView.setAdapter(adapter);
        ArrayList<String> list = new ArrayList<String>();
        ArrayList<String> listCut;
        int startPoint;
        String str="";
        // Each piece is added both to the board list and to its word's own piece list, refilled
        // here, which the two-hint button draws from.
        for(int i=0; i<listWord.size(); i++){
            str=listWord.get(i).getWord();
            startPoint=0;
            listCut = getListCut(str.length());
            // Cleared first, so a rebuild does not append to the pieces of an earlier cut of the
            // same word.
            listWord.get(i).getSeperateWord().clear();
            for(int j=0; j<listCut.size(); j++) {
                list.add(str.substring(startPoint, startPoint + Integer.parseInt(listCut.get(j))));
                // Advances past the piece just taken. For "PUZZLE" cut as [3,3] the pieces are
                // "PUZ" and "ZLE".
                if(j!=listCut.size()-1){
                    startPoint+=Integer.parseInt(listCut.get(j));
                }

                listWord.get(i).getSeperateWord().add(list.get(list.size()-1));
            }

        }
        //shuffle
        ArrayList<String> middleList = new ArrayList<String>();
        // The shuffle draws a random remaining piece each time. remove(Object) drops the first
        // equal string, which is harmless for duplicates because equal pieces are interchangeable.
        for(int i=0; i<list.size(); i++){
            middleList.add(list.get(i));
        }
        list.clear();
        String item;
        while(middleList.size()!=0){
            item = middleList.get(new Random().nextInt(middleList.size()));
            list.add(item);
            middleList.remove(item);
        }
        screenWidth = getScreenSize().widthPixels;
        // Sizes are fractions of screen width. At 1080 px a cell is 183 by 108 with 21 px gaps, so
        // 1080/(183+21) gives 5 columns.
        final int cellWidth = (int)(screenWidth*0.17);
        int cellHeight = (int)(screenWidth*0.1);
        int leftMar = (int)(screenWidth*0.02);
        int topMar = (int)(screenWidth*0.02);
        // Rows are counted as if four cells fit per row; extra slots are skipped by the index
        // check below. For 20 pieces on 5 columns that is 6 rows, and 20 of the 30 slots are
        // filled.
        int row=list.size()/4+1;
        int colum = getScreenSize().widthPixels/(cellWidth+leftMar);
        int index=0;
        for(int i=0; i<row;i++){
            for(int j=0; j<colum; j++){
                if(index<list.size()){
                    Cell cell=new Cell(PlayListActivity.this);
                    cell.setText(list.get(index++));
                    RelativeLayout.LayoutParams pr=new RelativeLayout.LayoutParams(cellWidth,cellHeight);
                    // Places each cell by absolute margins: with the numbers above, column 2 sits
                    // at 2*183+3*21 = 429 px from the left and row 1 at 108+21 = 129 px from the
                    // top.
                    pr.setMargins(j*cellWidth+(j+1)*leftMar, i*cellHeight+i*topMar, 0, 0);
                    cell.setLayoutParams(pr);
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(0.025F*screenWidth);
                    cell.setTextColor(Color.BLACK);
                    cell.setOriginalBackgroundId(R.drawable.btn_green_small);
                    reLayoutWord.addView(cell);
                    listCell.add(cell);
                    cell.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Cell view =(Cell) v;
                            if(view.isChosen()){
                                // A chosen cell can be released only if it was the latest one
                                // chosen, so the guess text is undone one piece at a time.
                                if( view==listCellClicked.get(listCellClicked.size()-1)){
                                    view.setChosen(false);
                                    view.setBackgroundResource(view.getOriginalBackgroundId());
                                    listCellClicked.remove(view);
                                    // only the last chosen piece is removed, from the end of the text
                                    String text = editTextWord.getText().toString();
                                    String part = view.getText().toString();
                                    // The released piece is normally the tail of the text;
                                    // otherwise every occurrence of it is removed.
                                    if(text.endsWith(part)){
                                        editTextWord.setText(text.substring(0, text.length()-part.length()));
                                    } else{
                                        editTextWord.setText(text.replace(part, ""));
                                    }
                                }
                            } else{
                                // Choosing a cell turns it red and appends its piece to the guess,
                                // so the guess follows tap order.
                                view.setChosen(true);
                                view.setBackgroundResource(R.drawable.btn_red_small);
                                listCellClicked.add(view);
                                editTextWord.setText(editTextWord.getText().toString()+view.getText().toString());
                            }

                        }
                    });
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btnCheck: {
                checkWord();
                break;
            }
            case R.id.btnReShuffle: {
                reShuffle();
                break;
            }

            // Nothing happens if the highlighted word is already solved; otherwise it costs one
            // hint and shows the first letter of that word.
            case R.id.btnUseHint1: {
                if(
                        !listWord.get(adapter.getHintId()).isSolved()
                ) {
                    if(Setting.hint_count_fun(this)>=1) {
                        Setting.hint_count_update(-1, this);
                        String hintRemain = "You have used 1 hint," +Setting.hint_count_fun(this) +"hints remainings";
                        // Costs 1 hint; shows the first letter of the highlighted word.
                        String viewStr= listWord.get(adapter.getHintId()).getWord().substring(0, 1)+" \n "+hintRemain;
                        Toast.makeText(this, viewStr, Toast.LENGTH_LONG).show();

                    } else
                    Toast.makeText(this, "You dont have more hints,Please buy hints", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case R.id.btnUseHint2:{
                if(
                        !listWord.get(adapter.getHintId()).isSolved()
                ) {
                    LittleWord item =listWord.get(adapter.getHintId());
                    // The piece shown is one of those stored for the word in creatCell, picked at
                    // random.
                    if(Setting.hint_count_fun(this)>=2) {
                        Setting.hint_count_update(-2, this);
                        String hintRemain = "You have used 2 hint," +Setting.hint_count_fun(this) +"hints remainings";
                        // Costs 2 hints; shows one stored piece of the highlighted word.
                        String viewStr1= item.getSeperateWord().get(new Random().nextInt(item.getSeperateWord().size()))+" \n "+hintRemain;
                        Toast.makeText(this, viewStr1, Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(this, "You dont have more hints,Please buy hints", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case R.id.btnUseHint3: {
                // Collects the unsolved words. If there are none, the button does nothing and
                // spends no hints; otherwise three hints reveal one whole word picked at random.
                ArrayList<LittleWord> hintList=new ArrayList<LittleWord>();
                for(int i=0; i<listWord.size(); i++){
                    if(!listWord.get(i).isSolved()){
                        hintList.add(listWord.get(i));
                    }
                }
                if(hintList.size()>0){
                    if(Setting.hint_count_fun(this)>=3) {
                        Setting.hint_count_update(-3, this);
                        String hintRemain = "You have used 3 hint," +Setting.hint_count_fun(this) +"hints remainings";
                        String viewStr = hintList.get(new Random().nextInt(hintList.size())).getWord();
                        Toast.makeText(this, viewStr + " \n "+hintRemain,Toast.LENGTH_LONG).show();
                    }
                    else
                        Toast.makeText(this, "You dont have more hints,Please buy hints", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            default:{
                break;
            }
        }
    }
    /**
     * Shuffles the remaining cells and lays them out again with the same grid rules as creatCell.
     * Cells of solved words are no longer in listCell, so the gaps they left close up. Chosen
     * cells keep their state and the guess text is not changed.
     */
    public void reShuffle(){
        ArrayList<Cell> middleList = new ArrayList<Cell>();
        for(int i=0; i<listCell.size(); i++){
            middleList.add(listCell.get(i));
        }
        listCell.clear();
        Cell item;
        while(middleList.size()!=0){
            // Same random draw as the piece shuffle; remove(Object) on cells removes this exact
            // cell because cells compare by identity.
            item = middleList.get(new Random().nextInt(middleList.size()));
            listCell.add(item);
            middleList.remove(item);
        }
        screenWidth = getScreenSize().widthPixels;
        int cellWidth = (int)(screenWidth*0.17);
        int cellHeight = (int)(screenWidth*0.1);
        int leftMar = (int)(screenWidth*0.02);
        int topMar = (int)(screenWidth*0.02);
        int row=listCell.size()/4+1;
        int colum = getScreenSize().widthPixels/(cellWidth+leftMar);
        RelativeLayout.LayoutParams pr;
        int index=0;
        for(int i=0; i<row;i++){
            for(int j=0; j<colum; j++){
                if(index<listCell.size()){
                    pr=new RelativeLayout.LayoutParams(cellWidth,cellHeight);
                    pr.setMargins(j*cellWidth+(j+1)*leftMar, i*cellHeight+i*topMar, 0, 0);
                    listCell.get(index++).setLayoutParams(pr);
                }

            }
        }
    }
    /**
     * Compares the whole guess with each word in list order and stops at the first match. On a
     * match the chosen cells leave the board; on a miss they return to their original look. Either
     * way the guess and selection are cleared.
     */
    public void checkWord(){
        String word=editTextWord.getText().toString();
        boolean result = false;
        for(int i=0; i<listWord.size() && !result; i++){
            if(word.equals(listWord.get(i).getWord())) {
                // Marking the word solved makes its clue row show the word once the list is
                // redrawn.
                listWord.get(i).setSolved(true);
                // After a solve the highlight moves to the next row, whichever word was solved,
                // but never past the last row.
                adapter.setHintId(Math.min(adapter.getHintId() + 1, listWord.size() - 1));
                adapter.notifyDataSetChanged();
                result = true;
            }
        }
        if(result){
            // Removing the cells from listCell keeps them out of reShuffle and counts them toward
            // the end of the round; hiding them keeps the other cells in place.
            for(int i=0; i<listCellClicked.size(); i++){
                listCell.remove(listCellClicked.get(i));
                listCellClicked.get(i).setVisibility(View.INVISIBLE);
            }
        } else{
            // A wrong guess leaves the cells on the board and only undoes their chosen state and
            // red background.
            Cell item;
            for(int i=0; i<listCellClicked.size(); i++){
               item= listCellClicked.get(i);
                item.setChosen(false);
                item.setBackgroundResource(item.getOriginalBackgroundId());
            }
        }
        listCellClicked.clear();
        editTextWord.setText("");
        if(listCell.size() ==0) {
            // A count of 5 shows the rating dialog and any other count, also one past it, the
            // completion dialog; both add 1 to the stored count, and "No" resets it.
            if (Integer.parseInt(Setting.load(Setting.KEY_GAME_AMOUNT, this)) !=5) {
                showCompleteDialog();
                Setting.save(Setting.KEY_GAME_AMOUNT, String.valueOf(Integer.parseInt(Setting.load(Setting.KEY_GAME_AMOUNT, this)) + 1), this);
            }
            else if (Integer.parseInt(Setting.load(Setting.KEY_GAME_AMOUNT, this)) ==5){
                showRatingDialog();
                Setting.save(Setting.KEY_GAME_AMOUNT,String.valueOf(Integer.parseInt(Setting.load( Setting.KEY_GAME_AMOUNT, this))+1),this);
            }

        }
    }

    /**
     * Offered after the fifth completed board. The message is picked from a string array by the
     * saved language id.
     */
    public void showRatingDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage(getResources().getStringArray(R.array.rate_game_message)[Integer.parseInt(Setting.load(Setting.KEY_LANGUAGE_ID, this))]);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "Yes" clears the solved flags, builds a new board and then tries to open the
                // store page for this app.
                for(int i=0; i<listWord.size(); i++)
                {
                listWord.get(i).setSolved(false);
                }
                creatCell();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=galrifen.wordpuzzle"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app-store app on this device; the new board stays.
                    e.printStackTrace();
                }

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "No" sets the stored game count back to 0, so the rating dialog is offered again
                // after five more completed boards.
                Setting.save(Setting.KEY_GAME_AMOUNT,"0",PlayListActivity.this);
            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();

    }
    /**
     * Shown when a board is finished and the stored game count is not 5.
     */
    public void showCompleteDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage(getResources().getStringArray(R.array.complete_game_notice)[Integer.parseInt(Setting.load(Setting.KEY_LANGUAGE_ID, this))]);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok adds ten hints, clears the solved flags and builds a new board;
                // dismissing the dialog in another way does none of this.
                Setting.hint_count_update(10, PlayListActivity.this);
                for(int i=0; i<listWord.size(); i++){
                    listWord.get(i).setSolved(false);
                }
                creatCell();
            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();

    }
    /**
     * Shows one row per word with number, clue, length and, once solved, the word itself. The row
     * at hintId is drawn in red.
     */
    public class CustomListAdapter extends BaseAdapter{
        private ArrayList<LittleWord> data;
        private Context context;
        /**
         * Index of the highlighted row, starting at 0 for each new adapter. The hint buttons use
         * it as an index into listWord, and checkWord moves it.
         */
        private int hintId;

        public CustomListAdapter(ArrayList<LittleWord> data, Context context) {
            super();
            this.data=data;
            this.context=context;
            hintId=0;
        }

        public void setHintId(int id){
            hintId=id;
        }
        public int getHintId(){
            return hintId;
        }
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call without reusing convertView, so each redraw builds
            // a fresh row.
            LayoutInflater myInflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowview=myInflater.inflate(R.layout.item_word_list, parent, false);
            TextView textNumber=(TextView) rowview.findViewById(R.id.textNumber);
            TextView textClue=(TextView) rowview.findViewById(R.id.textClue);
            TextView textLength=(TextView) rowview.findViewById(R.id.textLength);
            TextView textWord=(TextView) rowview.findViewById(R.id.textWord);
            textNumber.setText(String.valueOf(position+1));
            textClue.setText(data.get(position).getClue());
            textLength.setText(data.get(position).getLength());
            if(data.get(position).isSolved())
                textWord.setText(data.get(position).getWord());
            else
                textWord.setText("");
            // Only the highlighted row is recoloured; the other rows keep the colours from the
            // layout.
            if(hintId==position){
                textNumber.setTextColor(context.getResources().getColor(R.color.red));
                textClue.setTextColor(context.getResources().getColor(R.color.red));
                textLength.setTextColor(context.getResources().getColor(R.color.red));
                textWord.setTextColor(context.getResources().getColor(R.color.red));
            }
            return rowview;
        }

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Clears the solved flags on the word objects obtained from GameSession as the screen is
        // torn down.
        for(int i=0; i<listWord.size(); i++){
            listWord.get(i).setSolved(false);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Shows the interstitial when the screen comes back, but only if it has finished loading
        // by then.
        displayInterstitial();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The same check runs when the screen stops, so a late-loading interstitial can still be
        // shown here.
        displayInterstitial();
    }

    public void displayInterstitial() {
        // The call in onCreate comes right after loadAd, so it shows an ad only if loading has
        // already finished at that point.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
