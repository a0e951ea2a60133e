/*
 * Runs one round of a word puzzle for a chosen category. Up to 8 words from GameSession are cut
 * into pieces of 2 or 3 letters, and the shuffled pieces become tappable cells placed by margins
 * in a RelativeLayout, while a GridView shows each word only once it is solved. Tapping cells
 * builds a candidate word in the edit field in tap order. Check either consumes those cells and
 * moves the word to the top of the list, or releases them. Hints spend a stored hint count;
 * clearing the board shows a completion or rating dialog based on a stored game counter, and
 * banner and interstitial ads load on creation.
 */
package galrifen.wordpuzzle;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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

public class PlayCategoryActivity extends BaseActivity implements View.OnClickListener {

	TextView textTittle;
	GridView gridView;
	EditText editTextWord;
	RelativeLayout reLayoutWord;
	/**
	 * Words of the current category, kept in the same list object the grid adapter reads, so
	 * reordering it in checkWord changes what the grid shows.
	 */
	ArrayList<LittleWord> listWord;
	/**
	 * Cells still on the board; a cell leaves this list when its word is solved, and an empty list
	 * means the round is complete.
	 */
	ArrayList<Cell> listCell;
	/**
	 * Cells chosen so far, in tap order, matching the order of their text in editTextWord.
	 */
	ArrayList<Cell> listCellClicked;
	Button btnCheck,btnUseHint1,btnUseHint2,btnUseHint3,btnReShuffle;
	int screenWidth;
	CustomListAdapter adapter;
	/**
	 * Name of the current category, used both as the title and as the key for fetching words.
	 */
	String contentStr;
	GameSession session;
	private InterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_category_grid);
		// Views must be bound before loadData sets the title and labels, and before creatCell
		// fills them.
		loadControl();
		loadData();
		creatCell(contentStr);
		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// The banner uses its own request, which marks the emulator as a test device; the
		// interstitial uses the plain request built above.
		AdView adView = (AdView) this.findViewById(R.id.adViewgrid);
		AdRequest adRequest1 = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.build();
		adView.loadAd(adRequest1);
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
		// Ad loading is asynchronous, so this shows an interstitial only if one is already loaded;
		// onPostResume and onStop try again later.
		displayInterstitial();
	}
	@Override
	protected void loadControl(){
		super.loadControl();
		textTittle=(TextView)this. findViewById(R.id.textTitle);
		gridView=(GridView)this.findViewById(R.id.gridView);
		editTextWord=(EditText)this.findViewById(R.id.editTextSelect);
		reLayoutWord=(RelativeLayout)this.findViewById(R.id.reLayoutWord);
		btnCheck=(Button)this.findViewById(R.id.btnCheck);
		btnUseHint1=(Button)this.findViewById(R.id.btnUseHint1);
		btnUseHint2=(Button)this.findViewById(R.id.btnUseHint2);
		btnUseHint3=(Button)this.findViewById(R.id.btnUseHint3);
		btnReShuffle=(Button)this.findViewById(R.id.btnReShuffle);

		btnCheck.setOnClickListener(this);
		btnUseHint1.setOnClickListener(this);
		btnUseHint2.setOnClickListener(this);
		btnUseHint3.setOnClickListener(this);
		btnReShuffle.setOnClickListener(this);
		// Tapping the title opens the category picker instead of going back.
		textTittle.setOnClickListener(this);
	}

	@Override
	protected void loadData(){
		super.loadData();
		//get the category passed in the intent
		Bundle extras = getIntent().getExtras(); 
		if (extras != null) 
		{ 
			// Without extras, contentStr stays unset and the title keeps its layout text.
			contentStr= extras.getString("content"); 
			textTittle.setText(contentStr);
		} 
		
		//set language
		updateLanguage();
	}

	public void updateLanguage(){
		// The stored language id is a string, parsed to an int and used as the index into each
		// localized string array.
		languageId=Integer.parseInt(Setting.load(Setting.KEY_LANGUAGE_ID, this));
		btnCheck.setText(LanguageConfig.loadStringValue(R.array.check, languageId, this));
		btnUseHint1.setText(LanguageConfig.loadStringValue(R.array.use_hint1, languageId, this));
		btnUseHint2.setText(LanguageConfig.loadStringValue(R.array.use_hint2, languageId, this));
		btnUseHint3.setText(LanguageConfig.loadStringValue(R.array.use_hint3, languageId, this));
		btnReShuffle.setText(LanguageConfig.loadStringValue(R.array.reshuffle, languageId, this));
		
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Resets the solved flag on every word this screen showed, so the same LittleWord objects
		// start unsolved when they are used again.
		for(int i=0;i<listWord.size();i++){
			listWord.get(i).setSolved(false);
		}
	}
	/**********************************************************************************
	 * ************************BEGIN PART FOR CREATING GRID OF CELLS********************
	 * *********************************************************************************/
	// split a word length into random pieces of 2 or 3 letters
	public ArrayList<String> getListCut(int wordLength){
		ArrayList<String> list=new ArrayList<String>();
		int leftlength= wordLength;
		// Picks 2 or 3 at random each pass and skips any choice that would leave exactly 1 letter.
		// For length 7 it may produce 3,2,2 or 2,3,2 or 2,2,3, and for length 4 only 2,2. Length 0
		// gives an empty list. When 3 is drawn with 2 left, it takes 2 and ends the loop.
		while (leftlength>0){
			int temp=new Random().nextInt(2)+2;
			if (temp<=leftlength){
				// Retries with a new random size rather than strand a single letter.
				if(leftlength-temp==1) continue;
				leftlength-=temp;	
				list.add(String.valueOf(temp));
				continue;
			}
			if (temp>leftlength){
				// A draw of 2 that exceeds what is left adds nothing, and the loop draws again.
				if(temp==3){
					list.add(String.valueOf(2));
					leftlength-=2;
				}
			}
		}
		return list;
	}

	/**
	 * Rebuilds the grid from scratch, with an empty typed word. Each word's seperateWord list,
	 * which hint 2 draws from, is refilled with its new pieces.
	 */
	public void creatCell(String contentStr){
		// Fresh lists replace the old ones, and the old cells leave the layout, so a rebuilt board
		// keeps no selection from the previous one.
		listCell= new ArrayList<Cell>();
		listCellClicked= new ArrayList<Cell>();
		editTextWord.setText("");
		reLayoutWord.removeAllViews();
		int maxWord=8;
		session=GameSession.getInstance();
		listWord=session.getListWordByCategory(contentStr,maxWord);
		// A new adapter also resets hintId to 0.
		adapter=new CustomListAdapter(listWord, this);
		gridView.setAdapter(adapter);
		//////////
		ArrayList<String> listTemp= new ArrayList<String>();
		// cut word to small word
		for(int i=0;i<listWord.size();i++){
			String word=listWord.get(i).getWord();
			int start=0;

			ArrayList<String> listCut=getListCut(word.length());
			listWord.get(i).getSeperateWord().clear();
			for(int j=0;j<listCut.size();j++){
				// The piece sizes are stored as strings, so each is parsed back to take the
				// substring. For "PUZZLE" cut into 3,3 this gives "PUZ" then "ZLE".
				listTemp.add(word.substring(start, Integer.parseInt(listCut.get(j))+start));
				if(j!=listCut.size()-1) start+=Integer.parseInt(listCut.get(j));
				listWord.get(i).getSeperateWord().add(listTemp.get(listTemp.size()-1));
			}
		}
		// END:cut word to small word

		//suffle cell
		ArrayList<String> tempList=new ArrayList<String>();
		for(int i=0;i<listTemp.size();i++){

			tempList.add(listTemp.get(i));
		}
		listTemp.clear();
		// Draws pieces at random out of the copy until it is empty, giving a random order.
		// remove(Object) drops the first equal string, which is harmless for duplicate pieces
		// because they are equal.
		while(tempList.size()!=0){
			String strTemp=tempList.get(new Random().nextInt(tempList.size()));
			listTemp.add(strTemp);
			tempList.remove(strTemp);
		}
		// END:suffle cell
		// create cell frome small word
		screenWidth=this.getScreenSize().widthPixels;
		// Sizes are fractions of the screen width. For 1000 px this gives cells of 170×100 with 20
		// px gaps, and col = 1000/190 = 5 cells per row.
		int cellWidth=(int)(screenWidth*0.17);
		int cellHeight=(int)(screenWidth*0.1);
		int leftMar=(int)(screenWidth*0.02);
		int topMar=(int)(screenWidth*0.02);
		// Rows are estimated at four pieces each plus one, and the count check below stops placing
		// once every piece has a cell.
		int line=(listTemp.size()/4)+1;
		int col=this.getScreenSize().widthPixels/(cellWidth+leftMar);
		int count=0;
		for(int i=0;i<line;i++){
			for(int j=0;j<col;j++){
				if(count<listTemp.size()){
					Cell cell=new Cell(this);
					cell.setText(listTemp.get(count));

					RelativeLayout.LayoutParams pr=new RelativeLayout.LayoutParams(cellWidth, cellHeight);
					// Absolute placement through margins: with a width of 1000, the cell in row 1,
					// column 2 sits at left 2*170+3*20 = 400 and top 100+2*20 = 140.
					pr.setMargins(j*cellWidth+(j+1)*leftMar, i*cellHeight+(i+1)*topMar, 0, 0);
					cell.setLayoutParams(pr);
					cell.setGravity(Gravity.CENTER);
					cell.setTextSize(0.026f*screenWidth);
					cell.setTextColor(Color.BLACK);
					cell.setTypeface(null,Typeface.BOLD);
					cell.setOriginalBackgroundId(R.drawable.btn_green_small);
					reLayoutWord.addView(cell);
					listCell.add(cell);
					count++;
					cell.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Cell temp=(Cell) v;
							// Tapping a chosen cell undoes it only if it was the last chosen,
							// which keeps the typed text equal to the chosen pieces in order.
							if(temp.isChosen()){
								//only the last chosen cell can be unchosen
								if(temp==listCellClicked.get(listCellClicked.size()-1)){
									temp.setChosen(false);							 
									temp.setBackgroundResource(temp.getOriginalBackgroundId());
									listCellClicked.remove(temp);
									String current=editTextWord.getText().toString();
									String part=temp.getText().toString();
									// Trims the piece's letters from the end of the typed word,
									// since the last chosen piece was appended last.
									if(current.endsWith(part)) editTextWord.setText(current.substring(0, current.length()-part.length()));
									else editTextWord.setText(current.replace(part, ""));
								}
							}
							else{								
								temp.setChosen(true);	
								temp.setBackgroundResource(R.drawable.btn_red_small);
								listCellClicked.add(temp);
								// Choosing appends the piece's text, so the typed word is the
								// concatenation of chosen pieces in tap order.
								editTextWord.setText(editTextWord.getText().toString()+temp.getText().toString());
							}

						}
					});
				}
			}
		}



	}

	/**********************************************************************************
	 * ******************************END PART FOR CREATING GRID OF CELLS****************
	 * *********************************************************************************/
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btnCheck:
			checkWord();
			break;
		case R.id.btnReShuffle:
			reShuffle();
			break;
		case R.id.textTitle:
			showListCategory();
			break;
		case R.id.btnUseHint1:
			// Hints 1 and 2 do nothing when the word at hintId is already solved, which is the
			// case once every word is solved because hintId stops at the last index.
			if(listWord.get(adapter.getHintId()).isSolved()==false){	
				if (Setting.hint_count_fun(this)>=1){
					// The hint count is reduced before the toast reads it, so the message shows
					// the count after this hint.
					Setting.hint_count_update(-1,this);
					// Shows the first letter of the word at hintId, the first unsolved one.
					String temp1=listWord.get(adapter.getHintId()).getWord().substring(0,1);
					temp1 += " \n "+"You have used 1 hint,"+Setting.hint_count_fun(this)+"hints remainings";

					Toast toast1 = Toast.makeText(this, temp1, Toast.LENGTH_LONG);
					toast1.show();
				}else
					Toast.makeText(this, "You dont have more hints,Please buy hints", Toast.LENGTH_SHORT).show(); 
			}

			break;
		case R.id.btnUseHint2:
			if(listWord.get(adapter.getHintId()).isSolved()==false){
				LittleWord littleWord=listWord.get(adapter.getHintId());
				// Hint 2 costs 2 from the stored count; with fewer than 2 left, only the refusal
				// toast appears.
				if (Setting.hint_count_fun(this)>=2){
					Setting.hint_count_update(-2,this);

					// Shows one of the 2–3 letter pieces the word at hintId was cut into.
					String temp2=littleWord.getSeperateWord().get(new Random().nextInt(littleWord.getSeperateWord().size()));
					temp2 += " \n "+"You have used 2 hint,"+Setting.hint_count_fun(this)+"hints remainings";

					Toast toast2 = Toast.makeText(this, temp2, Toast.LENGTH_LONG);
					toast2.show();
				}else
					Toast.makeText(this, "You dont have more hints,Please buy hints", Toast.LENGTH_SHORT).show(); 
			}
			break;
		case R.id.btnUseHint3:			
			// Hint 3 ignores hintId and reveals a whole random unsolved word, costing 3. It does
			// nothing when every word is solved.
			ArrayList<LittleWord> tempList=new ArrayList<LittleWord>();
			for(int i=0;i<listWord.size();i++){
				if(listWord.get(i).isSolved()==false)  tempList.add(listWord.get(i));

			}
			if(tempList.size()>0){
				if (Setting.hint_count_fun(this)>=3){
					Setting.hint_count_update(-3,this);

					String temp3=tempList.get(new Random().nextInt(tempList.size())).getWord();
					temp3 += " \n "+"You have used 3 hint,"+Setting.hint_count_fun(this)+"hints remainings";

					Toast toast3 = Toast.makeText(this, temp3, Toast.LENGTH_LONG);
					toast3.show();
				}else
					Toast.makeText(this, "You dont have more hints,Please buy hints", Toast.LENGTH_SHORT).show(); 
			}   
			break;
		default:
			break;
		}
	}

	/**
	 * Gives the remaining cells a new random order and places them again in the same layout
	 * pattern as creatCell. Solved cells are no longer in listCell, so their gaps close up; chosen
	 * cells and the typed word are unchanged.
	 */
	public void reShuffle(){
		ArrayList<Cell> tempList=new ArrayList<Cell>();
		for(int i=0;i<listCell.size();i++){	
			tempList.add(listCell.get(i));

		}
		listCell.clear();
		while(tempList.size()!=0){
			Cell cellTemp=tempList.get(new Random().nextInt(tempList.size()));
			listCell.add(cellTemp);
			tempList.remove(cellTemp);
		}
		// The geometry must match creatCell so cells keep the same size and spacing.
		screenWidth=this.getScreenSize().widthPixels;
		int cellWidth=(int)(screenWidth*0.17);
		int cellHeight=(int)(screenWidth*0.1);
		int leftMar=(int)(screenWidth*0.02);
		int topMar=(int)(screenWidth*0.02);
		int line=(listCell.size()/4)+1;
		int col=this.getScreenSize().widthPixels/(cellWidth+leftMar);
		int count=0;
		for(int i=0;i<line;i++){
			for(int j=0;j<col;j++){
				if(count<listCell.size()){					

					RelativeLayout.LayoutParams pr=new RelativeLayout.LayoutParams(cellWidth, cellHeight);
					pr.setMargins(j*cellWidth+(j+1)*leftMar, i*cellHeight+(i+1)*topMar, 0, 0);
					listCell.get(count).setLayoutParams(pr);				
					count++;
				}
			}
		}
	}

	public void checkWord(){
		// The typed word must equal a whole listed word exactly, with the same case, to count as
		// solved.
		String word=editTextWord.getText().toString();
		boolean check=false;
		for(int i=0;i<listWord.size();i++){
			// Stops right after a match, because the list was just reordered by moving that word
			// to index 0.
			if(check==true) break;
			if(word.equals(listWord.get(i).getWord())){				
				check=true;		
				listWord.get(i).setSolved(true);
				LittleWord temp=listWord.get(i);
				listWord.remove(i);
				listWord.add(0, temp);
				// Solved words gather at the top, so the first unsolved word, which hints 1 and 2
				// read, is now one row further down.
				adapter.setHintId(Math.min(adapter.getHintId() + 1, listWord.size() - 1));
				adapter.notifyDataSetChanged();
			}
		}
		if(check)
		{

			// On a match, the used cells leave listCell and turn INVISIBLE, which keeps their
			// space in the layout until a reshuffle.
			for(int j=0;j<listCellClicked.size();j++){
				listCell.remove(listCellClicked.get(j));
				listCellClicked.get(j).setVisibility(View.INVISIBLE);
			}
		}
		else {
			// On a miss, the chosen cells return to their normal background and can be chosen
			// again.
			for(int i=0;i<listCellClicked.size();i++){
				Cell temp=listCellClicked.get(i);
				temp.setChosen(false);
				temp.setBackgroundResource(temp.getOriginalBackgroundId());
			}
		}
		// Both outcomes start a new selection with an empty typed word.
		listCellClicked.clear();
		editTextWord.setText("");
		if(listCell.size()==0){
			//all words solved
			// A count of 5 brings the rating dialog; any other, also one past it, the completion dialog.
			if (Integer.parseInt(Setting.load(Setting.KEY_GAME_AMOUNT, this)) != 5) {
				this.showCompleteDialog();
				// The stored counter is read and written back as a string, one higher. After a
				// rating "No" resets it to 0, five more completion dialogs come before the rating
				// dialog shows again.
				Setting.save(Setting.KEY_GAME_AMOUNT, String.valueOf(Integer.parseInt(Setting.load(Setting.KEY_GAME_AMOUNT, this)) + 1), this);
				
			} else if (Integer.parseInt(Setting.load(Setting.KEY_GAME_AMOUNT, this)) == 5) {
					showRatingDialog();
					// The counter is raised to 6 before the user answers. A "Yes" leaves it there,
					// so the rating dialog does not come back as the count keeps rising; a "No"
					// later overwrites it with 0.
					Setting.save(Setting.KEY_GAME_AMOUNT, String.valueOf(Integer.parseInt(Setting.load(Setting.KEY_GAME_AMOUNT, this)) + 1), this);
				}
			
				
				
		}

	}
	//show rating dialog
	public void showRatingDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The message is picked from the string array by the stored language id, as in
		// updateLanguage.
		builder.setMessage(getResources()
				.getStringArray(R.array.rate_game_message)[Integer
				                                           .parseInt(Setting.load(Setting.KEY_LANGUAGE_ID, this))]);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				// you click yes
				
				for(int i=0;i<listWord.size();i++){
				listWord.get(i).setSolved(false);
				}
				creatCell(contentStr);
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
		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				Setting.save(Setting.KEY_GAME_AMOUNT,
						"0", PlayCategoryActivity.this);
			}
		});
		builder.create().show();
	}
	//show complete dialog
	public void showCompleteDialog() {
		// The dialog is shown and the method returns at once; the counter update in checkWord runs
		// before any button is pressed.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources()
				.getStringArray(R.array.complete_game_notice)[Integer
				                                              .parseInt(Setting.load(Setting.KEY_LANGUAGE_ID, this))]);
		builder.setPositiveButton("Choose Category",
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				// Choosing a category through this dialog adds 10 hints, then leaves this screen.
				Setting.hint_count_update(10, PlayCategoryActivity.this);
				onBackPressed();
			}
		});
		builder.create().show();
	}
	public void showListCategory() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Index 0 is preselected. Choosing a category clears the solved flags and rebuilds the
		// grid and the title for it in place.
		ArrayAdapter adapter = new ArrayAdapter(this, R.layout.listview_item, session.getListCategory());
		builder.setSingleChoiceItems(adapter, 0, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				for(int i=0;i<listWord.size();i++){
					listWord.get(i).setSolved(false);
				}
				contentStr=session.getListCategory().get(which);
				textTittle.setText(contentStr);
				creatCell(contentStr);
				dialog.dismiss();
			}			
		});
		builder.setTitle(getResources()
				.getStringArray(R.array.choose_category)[Integer
				                                         .parseInt(Setting.load(Setting.KEY_LANGUAGE_ID, this))]);
		builder.create().show();
	}
	@Override
	protected void onPostResume() {
		super.onPostResume();
		displayInterstitial();
	}
	@Override
	protected void onStop() {
		super.onStop();
		displayInterstitial();
	}
	/**
	 * Shows the interstitial only once it has finished loading; otherwise it does nothing.
	 */
	public void displayInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}

	}
	/**
	 * Grid adapter for the word list: each row shows its word only when solved, and the adapter
	 * also carries hintId for the hint buttons.
	 */
	public class CustomListAdapter extends BaseAdapter {
		private ArrayList<LittleWord> data;
		private Context context;
		/**
		 * This defaults to 0 and moves down one row with each solve. Hints 1 and 2 read it as an
		 * index into the word list.
		 */
		private int hintId;
		public CustomListAdapter(ArrayList<LittleWord> data,Context context) {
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
			LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call and convertView is not reused.
			View rowview=inflater.inflate(R.layout.item_word_grid, parent,false);
			TextView textName=(TextView) rowview.findViewById(R.id.textName);
			if(data.get(position).isSolved()){
				textName.setText(data.get(position).getWord());
				textName.setVisibility(View.VISIBLE);
			}
			else textName.setVisibility(View.INVISIBLE);



			return rowview;
		}

	}

}
