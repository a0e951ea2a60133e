/*
 * Shows a grid of promotional tiles where each tile's title, asset image and web page come from
 * parallel arrays indexed by grid position. ImageAdapter builds each tile from Names and
 * ImageNames, and the grid's click listener opens the web_links entry at the same position with an
 * ACTION_VIEW intent. One click sound is shared by the close button and the grid, created in
 * onCreate and released in onDestroy. The back key is ignored, so the close button is the way to
 * leave. isPackageExisted checks the installed apps for a given package name.
 */
package galrifen.wordpuzzle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Promotion extends Activity {
	/**
	 * Click sound started by both the close button and grid taps; it exists from onCreate until
	 * onDestroy releases it.
	 */
	private MediaPlayer btn_sound;
	ImageButton btn;
	private GridView gridView;

	/**
	 * web_links, Names and ImageNames are parallel: entry i of each belongs to the same tile, and
	 * the tile count comes from Names.length, so all must keep the same order and length (24
	 * each). Example: position 21 shows "WORD PUZZLE", loads promotion/word_puzzle.jpg and opens
	 * the Word Puzzle page.
	 */
	String[] web_links = new String[] { "http://www.kids-apps.example/english/reading%20comphrehension.html",
			"http://www.kids-apps.example/english/nursery_rhymes_free.html",
			"http://www.kids-apps.example/english/Top%20_Nursery%20_Rhyme_%20songs.html",
			"http://www.kids-apps.example/english/best_nursery_rhymes.html",
			"http://www.kids-apps.example/english/Best_%20Nursery__%20Rhymes%20_Spanish.html",
			"http://www.kids-apps.example/english/20%20_Top_%20Nursery_%20rhymes_%20free.html",
			"http://www.kids-apps.example/english/nursery_sing_learn.html",
			"http://www.kids-apps.example/english/top_Spanish.html",
			"http://www.kids-apps.example/english/Math_%20Worksheet.html",
			"http://www.kids-apps.example/english/Math_%20Flashcard_%20Free.html",
			"http://www.kids-apps.example/english/reading%20comphrehension.html",
			"http://www.kids-apps.example/english/kids_flashcards.html",
			"http://www.kids-apps.example/english/Nursery%20_Rhymes.html",
			"http://www.kids-apps.example/english/dots.html",
			"http://www.kids-apps.example/english/Flow%20_and%20_Loops.html",
			"http://www.kids-apps.example/english/MathBrain_Trainer.html",
			"http://www.kids-apps.example/english/Word_%20search.html",
			"http://www.kids-apps.example/english/colors.html",
			"http://www.kids-apps.example/english/Flag_%20Quiz_%20and%20_Map%20_Logo_%20Quiz.html",
			"http://www.kids-apps.example/english/Trivia_%20Quiz.html",
			"http://www.kids-apps.example/english/Spelling_%20bee_%20free.html",
			"http://www.kids-apps.example/english/Word%20_Puzzle_%20free.html",
			"http://www.kids-apps.example/english/guess%20_the_word.html",
			"http://www.kids-apps.example/english/4_pics_1_word.html" };

	String[] play_link = new String[] { "galrifen.bookreadingapp", "galrifen.Nurseryrhymesvideovol1",
			"galrifen.Nurseryrhymesvideovol2", "galrifen.nurseryrhymesImagesVol1",
			"galrifen.spanishrhymesapp", "galrifen.rhymesapp5vol1", "galrifen.rhymesapp5vol2",
			"galrifen.Spanishnurseryrhymesvideovol1", "galrifen.mathquiz", "galrifen.mathquizflashcard",
			"galrifen.bookreadingapp", "galrifen.kidsapp", "galrifen.nurseryrhymesImagesVol2",
			"galrifen.dots", "galrifen.loops", "galrifen.mathtrainer", "galrifen.wordSearch",
			"galrifen.colortapbraingame", "galrifen.flagmapquiz", "galrifen.triviaquiz",
			"galrifen.spellingbee", "galrifen.wordpuzzle", "funapp.fourpicsoneword2",
			"funapp.fourpicsoneword" };

	String[] Names = new String[] { "READING COMPHREHENSION", "Nursery Rhymes", "Top Nursery Rhymes",
			"Top Nursery", "Best Nursery Rhymes", "20 TOP NURSERY RHYMES", "Nursery Rhymes sing and learn",
			"Top Nursery Rhymes", "Math Worksheet", "Math Flashcard", "Book Reading", "Kids Flashcard",
			"Nursery Rhymes", "Dots", "Loops and connect", "Math Brain Trainer", "Word Search", "color",
			"Logo Quiz - Flag and Maps", "Trivia Quiz", "Spelling Bee", "Word Puzzle", "Guess the Word",
			"4 pics 1 Word" };

	/**
	 * Each name is appended to "promotion/" and opened from the assets by getView, so it must
	 * match the asset file name exactly, spaces and case included.
	 */
	String[] ImageNames = new String[] { "reading.jpg", "Nursery_Rhymes1.jpg", "nursery_rhymes.jpg",
			"Nursery_Rhymes .jpg", "new_nursery_rhymes.jpg", "top_20_nursery.jpg", "icon.jpg",
			"nursery_rhymes_free.jpg", "math_practice.jpg", "math.jpg", "brain.jpg", "kids.jpg",
			"new_nursery_rhymes.jpg", "dots_flow.jpg", "flow.jpg", "brain_trainer.jpg", "word_search.jpg",
			"color.jpg", "flag.jpg", "trivia.jpg", "spelling_bee.jpg", "word_puzzle.jpg", "four_one.jpg",
			"four_one.jpg" };

	private ArrayList<String> link_array = new ArrayList<String>();
	private ArrayList<String> name_array = new ArrayList<String>();
	private ArrayList<String> web_linkarray = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.promotion_activity);// back layout

		// Fixed-size list view over web_links; the grid listener below reads this local list, not
		// the field of the same name.
		final List<String> web_linkarray = Arrays.asList(web_links);

		btn_sound = MediaPlayer.create(getBaseContext(), R.raw.click_btn2);
		btn = (ImageButton) findViewById(R.id.close_about);

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sound starts before finish(); the player itself is only released later in
				// onDestroy.
				btn_sound.start();

				finish();

			}

		});

		gridView = (GridView) findViewById(R.id.gridView);
		ImageAdapter imgadap = new ImageAdapter(Promotion.this);
		imgadap.notifyDataSetChanged();
		gridView.setAdapter(imgadap);// image
										// displaying

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				btn_sound.start();
				// The grid position is the same index the adapter used for Names and ImageNames,
				// so the opened page matches the tapped tile; ACTION_VIEW lets the system choose
				// the app that shows the link.
				Uri webUri = Uri.parse(web_linkarray.get(position));

				// Create Intent
				Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
				// Send user to the app's web page
				startActivity(webIntent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player created in onCreate; start() must not be called on it after this.
		btn_sound.release();
	}

	/**
	 * An empty body that does not call super makes the back key do nothing, leaving the close
	 * button as the way out.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * Linear scan of every installed app (flags 0); returns true on the first exact,
	 * case-sensitive package name match, otherwise false.
	 */
	public boolean isPackageExisted(String targetPackage) {
		boolean found = false;
		PackageManager pm = getPackageManager();
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(targetPackage)) {
				found = true;
				break;
			}
		}

		return found;
	}

	/**
	 * Inner, non-static class, so it reads the activity's Names and ImageNames arrays and uses its
	 * getAssets().
	 */
	public class ImageAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context mContext;

		public ImageAdapter(Context c) {
			mInflater = LayoutInflater.from(c);
			mContext = c;
		}

		/**
		 * The tile count follows Names; ImageNames and web_links must be at least this long or
		 * indexing by position fails.
		 */
		public int getCount() {
			return Names.length;
		}

		/**
		 * getItem and getItemId return null and 0; the click listener works from the position
		 * alone.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A view is inflated only when the grid has none to recycle; the holder caches the
			// three child lookups in the view's tag so recycled views skip findViewById.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.imglayout, null);
				holder = new ViewHolder();
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.imglogo = (ImageView) convertView.findViewById(R.id.imglogo);
				holder.imgcorrect = (ImageView) convertView.findViewById(R.id.imgcorrect);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			// The text is shown upper-cased while the tag keeps the original casing, e.g. "color"
			// displays as "COLOR" but is tagged "color".
			holder.title.setText("" + Names[position].toUpperCase());

			holder.title.setTag("" + Names[position]);

			// imgcorrect only gets layout settings here; this adapter sets no image on it.
			holder.imgcorrect.setAdjustViewBounds(true);
			holder.imgcorrect.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.imgcorrect.setPadding(1, 1, 1, 1);
			holder.imglogo.setAdjustViewBounds(true);
			holder.imglogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.imglogo.setPadding(8, 8, 8, 8);
			try

			{
				// get input stream
				InputStream ims = getAssets().open("promotion/" + ImageNames[position]);
				// load image as Drawable
				Drawable drawable = Drawable.createFromStream(ims, "image");
				// set image to ImageView
				holder.imglogo.setImageDrawable(drawable);
				ims.close();
			} catch (IOException ex) {
			}

			return convertView;
		}

		class ViewHolder {
			TextView title;
			ImageView imglogo;
			ImageView imgcorrect;
		}

	}
}
