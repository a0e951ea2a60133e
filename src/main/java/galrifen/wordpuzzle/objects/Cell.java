/*
 * A TextView that also remembers whether the player has chosen it and which background resource to
 * fall back to.
 */
package galrifen.wordpuzzle.objects;

import android.content.Context;
import android.widget.TextView;

/**
 * One tappable piece of a word on a board. It shows its original background from the start and
 * the boards put it back when the cell is unchosen.
 */
public class Cell extends TextView {
    private boolean chosen;
    private int originalBackgroundId;

    public Cell(Context context) {
        super(context);
    }

    public boolean isChosen() {
        return chosen;
    }

    /**
     * Sets only the flag; the boards swap the background themselves.
     */
    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public int getOriginalBackgroundId() {
        return originalBackgroundId;
    }

    public void setOriginalBackgroundId(int originalBackgroundId) {
        this.originalBackgroundId = originalBackgroundId;
        setBackgroundResource(originalBackgroundId);
    }
}
