/*
 * Opens the more-apps screen from the menu and checks four things: the grid shows 24 entries, each
 * with its name in upper case and a logo of nonzero width; tapping an entry views its link; Back
 * does not end the screen; and the close button does.
 */
package galrifen.wordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    @Test
    public void gridShowsEachAppAndOpensItsLink() throws Exception {
        // A device decodes the click sound; Robolectric is told it can.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // With item -1, this button opens its screen directly, without a dialog.
        Promotion screen = Screens.start(Screens.fromMenu(R.id.btnMoreApps, -1));
        GridView grid = (GridView) screen.findViewById(R.id.gridView);
        assertEquals(24, grid.getAdapter().getCount());
        for (int i = 0; i < 24; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(screen.Names[i].toUpperCase(), ((TextView) cell.findViewById(R.id.title)).getText().toString());
            assertTrue(((ImageView) cell.findViewById(R.id.imglogo)).getDrawable().getIntrinsicWidth() > 0);
        }

        // Tapping position 5 starts a view intent for the link at index 5.
        grid.performItemClick(null, 5, 0);
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(screen.web_links[5], link.getDataString());
        // Back is consumed, so the screen stays open.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.close_about).performClick();
        assertTrue(screen.isFinishing());
    }
}
