/*
 * Checks that ThemeManager loads colours stored in its preferences and that refresh() recomputes
 * the text colour from the background.
 */
package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

    @Test
    public void storedColoursAreLoadedAndDerivedColoursFollowAChange() {
        Application app = RuntimeEnvironment.getApplication();
        ThemeManager first = new ThemeManager(app);
        first.prefs.edit().putInt("background_color", Color.WHITE).putInt("hours_color", Color.RED).commit();

        // A second manager reads the colours just committed; the stored hours colour shows up as
        // the accent colour.
        ColorScheme scheme = new ThemeManager(app).colorScheme;
        assertEquals(Color.WHITE, scheme.backgroundColor);
        assertEquals(Color.RED, scheme.accentColor);
        int textOnWhite = scheme.textColor;
        assertNotEquals(Color.WHITE, textOnWhite);

        // The text colour must differ from the background both on white and, after refresh(), on
        // black.
        scheme.backgroundColor = Color.BLACK;
        scheme.refresh();
        assertNotEquals(textOnWhite, scheme.textColor);
        assertNotEquals(Color.BLACK, scheme.textColor);
    }
}
