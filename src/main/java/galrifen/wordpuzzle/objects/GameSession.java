/*
 * Loads word rows from a comma-separated raw resource into one shared instance and hands out
 * random selections of them. prepare rebuilds every list, skips the header row, and collects each
 * distinct category, difficulty and date in the order it first appears. It must run before any
 * getter or selection method, because the lists are null until then. Every getter and helper reads
 * the static instance's fields, not its own object's, so after setInstance all callers see the new
 * object's data. The three selection methods filter on one field and then draw matching words at
 * random without repeats.
 */
package galrifen.wordpuzzle.objects;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class GameSession {
    private static GameSession instance = new GameSession();
    private ArrayList<LittleWord> listWord;

    // Singleton pattern
    public static GameSession getInstance() {
        return instance;
    }

    public static void setInstance(GameSession instance) {
        GameSession.instance = instance;
    }

    public ArrayList<String> getListCategory() {
        return instance.listCategory;
    }

    private ArrayList<String> listCategory;

    public ArrayList<String> getListDifficulty() {
        return instance.listDifficulty;
    }

    private ArrayList<String> listDifficulty;

    public ArrayList<String> getListDate() {
        return instance.listDate;
    }

    private ArrayList<String> listDate;

    public ArrayList<LittleWord> getListWord() {
        return instance.listWord;
    }

    //load CSV

    /**
     * @param csvId:R.raw.filecsv
     * @param context used to open the raw resource
     */
    public void prepare(int csvId, Context context) {
        // Fresh lists on each call, so calling prepare again drops the words from an earlier load
        // instead of appending to them.
        instance.listWord = new ArrayList<LittleWord>();
        instance.listCategory = new ArrayList<String>();
        instance.listDifficulty = new ArrayList<String>();
        instance.listDate=new ArrayList<String>();
        InputStream inputStream = context.getResources().openRawResource(
                csvId);

        // Create a buffer to read the raw resource file
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

        String line = "";
        String[] arrLine;
        // Closing the reader closes the raw resource stream too, also when a row fails.
        try (bufferedReader) {
            int i = 0;
            while ((line = bufferedReader.readLine()) != null) {
                // The row index is logged before parsing so that a failing row can be found; i
                // counts every line read, the header included.
                Log.d("question error line", String.valueOf(i));
                // The first line is the header
                if (i != 0) {
                    // A plain split on commas, so a field that holds a comma shifts all later
                    // columns. Each data row needs at least 11 fields because index 10 is read,
                    // and a shorter row throws ArrayIndexOutOfBoundsException, which the
                    // IOException handler does not catch.
                    arrLine = line.split(",");

                    LittleWord temp = new LittleWord();

                    temp.setId(arrLine[0]);
                    temp.setLanguage(arrLine[1]);
                    temp.setCategory(arrLine[2]);
                    temp.setClue(arrLine[3]);
                    temp.setWord(arrLine[4]);
                    temp.setLength(arrLine[5]);
                    temp.setWord2(arrLine[6]);
                    temp.setDifficulty(arrLine[7]);
                    // Columns 8 and 9 are not read. Below, a category of "0" is kept off
                    // listCategory, while a difficulty is listed whatever its value.
                    temp.setDate(arrLine[10]);
                    // JUST ADD WORD
                    instance.listWord.add(temp);

                    // ADD CATEGORY NOT EXIST
                    if (checkCategory(temp.getCategory()) && !temp.getCategory().equals("0"))
                        instance.listCategory.add(temp.getCategory());

                    // ADD DIFFICULTY NOT EXIST
                    if (checkDifficulty(temp.getDifficulty()))
                        instance.listDifficulty.add(temp.getDifficulty());
                    //ADD DATE NOT EXIST
                    if(!temp.getDate().equals("0")){
                        // A date of "0" is kept off listDate, though its word stays in listWord;
                        // checkDate lets each date appear only once.
                        if(checkDate(temp.getDate()))
                        {
                            System.out.println("There is a special character in my string"+temp.getDate());
                            instance.listDate.add(temp.getDate());
                        }
                    }

                }
                i++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the category is not yet listed, and also when the list is null or empty.
     * The match is an exact, case-sensitive equals, and a null argument throws once the list has
     * an entry.
     */
    public boolean checkCategory(String category) {
        if (instance.listCategory != null && instance.listCategory.size() > 0) {
            for (int i = 0; i < instance.listCategory.size(); i++) {
                if (category.equals(instance.listCategory.get(i)))
                    return false;
            }
        }
        return true;
    }

    /**
     * Same duplicate check as checkCategory, made against listDifficulty.
     */
    public boolean checkDifficulty(String difficulty) {
        if (instance.listDifficulty != null && instance.listDifficulty.size() > 0) {
            for (int i = 0; i < instance.listDifficulty.size(); i++) {
                if (difficulty.equals(instance.listDifficulty.get(i)))
                    return false;
            }
        }
        return true;
    }

    /**
     * Same duplicate check, made against listDate.
     */
    public boolean checkDate(String date)
    {
        if (instance.listDate != null && instance.listDate.size() > 0) {
            for (int i = 0; i < instance.listDate.size(); i++) {
                if (date.equals(instance.listDate.get(i)))
                    return false;
            }
        }
        return true;
    }

    /**
     * Returns up to maxNumberWordInList words whose category matches, in random order. A limit of
     * -1 means no limit, because it is widened to the full word count, which no filtered list can
     * exceed. Example: 5 matches with a limit of 3 give 3 distinct words, and a limit of 0 gives
     * an empty list.
     */
    public ArrayList<LittleWord> getListWordByCategory(String category,
                                                       int maxNumberWordInList) {
        ArrayList<LittleWord> result = new ArrayList<LittleWord>();
        for (int i = 0; i < instance.listWord.size(); i++) {
            if (instance.listWord.get(i).getCategory().equals(category)) {
                result.add(instance.listWord.get(i));
            }
        }
        if (maxNumberWordInList == -1) {
            maxNumberWordInList = instance.listWord.size();
        }
        // The draw consumes this copy of the matches, so a picked word is removed and cannot come
        // up again; result is cleared and then refilled.
        ArrayList<LittleWord> middleList = new ArrayList<LittleWord>();
        for (int i = 0; i < result.size(); i++) {
            middleList.add(result.get(i));
        }
        result.clear();
        // Pick words at random without repetition
        while (middleList.size() != 0
                && result.size() < maxNumberWordInList) {
            // A new Random is made for each pick, and the index covers only the words left, e.g. 0
            // to 4 on the first of 5.
            LittleWord item = middleList.get(new Random()
                    .nextInt(middleList.size()));
            result.add(item);
            middleList.remove(item);
        }
        return result;
    }

    /**
     * Same filter and draw by difficulty, but -1 is not widened here, so any negative limit
     * returns an empty list.
     */
    public ArrayList<LittleWord> getListWordByDifficulty(String difficulty,
                                                         int maxNumberWordInList) {
        ArrayList<LittleWord> result = new ArrayList<LittleWord>();
        for (int i = 0; i < instance.listWord.size(); i++) {
            if (instance.listWord.get(i).getDifficulty().equals(difficulty)) {
                result.add(instance.listWord.get(i));
            }
        }
        ArrayList<LittleWord> middleList = new ArrayList<LittleWord>();
        for (int i = 0; i < result.size(); i++) {
            middleList.add(result.get(i));
        }
        result.clear();
        while (middleList.size() != 0
                && result.size() < maxNumberWordInList) {
            LittleWord item = middleList.get(new Random()
                    .nextInt(middleList.size()));
            result.add(item);
            middleList.remove(item);
        }
        return result;
    }
    /**
     * Same filter and draw by the date string, compared exactly as read from column 10; a negative
     * limit also returns an empty list.
     */
    public ArrayList<LittleWord> getListWordByDate(String date,
                                                   int maxNumberWordInList)
    {
        ArrayList<LittleWord> result = new ArrayList<LittleWord>();
        for (int i = 0; i < instance.listWord.size(); i++) {
            if (instance.listWord.get(i).getDate().equals(date)) {
                result.add(instance.listWord.get(i));
            }
        }
        ArrayList<LittleWord> middleList = new ArrayList<LittleWord>();
        for (int i = 0; i < result.size(); i++) {
            middleList.add(result.get(i));
        }
        result.clear();
        while (middleList.size() != 0
                && result.size() < maxNumberWordInList) {
            LittleWord item = middleList.get(new Random()
                    .nextInt(middleList.size()));
            result.add(item);
            middleList.remove(item);
        }
        return result;
    }

}
