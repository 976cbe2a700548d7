/*
 * Stands in for the media store with a fake provider, builds the picker view in a bare AppCompat
 * activity and walks one flow: open the chooser, lay out its list, pick the second ringtone,
 * preview it through the shadow media player, then clear it. The provider must be registered
 * before the chooser opens, as the listed titles come from its query.
 */
package ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.ringtonepicker.RingtonePickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The ringtone field: the chooser lists the device ringtones, a pick fills it, preview and clear. */
@RunWith(RobolectricTestRunner.class)
public class RingtonePickerTest {

    /** The media store with two built-in ringtones, whatever columns are asked for. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Gives two rows for any URI containing internal and none otherwise, so external storage
         * adds nothing. Each requested column is filled: _ID counts from 1, TITLE takes the name,
         * and any other column gets its own name with double quotes stripped, so "x" becomes x.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String[] titles = uri.toString().contains("internal") ? new String[] {"Bells", "Chimes"} : new String[0];
            for (int i = 0; i < titles.length; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    String column = projection[c];
                    row[c] = column.equals(MediaStore.Audio.Media._ID) ? (Object) (i + 1)
                            : column.equals(MediaStore.Audio.Media.TITLE) ? titles[i] : column.replace("\"", "");
                }
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void chooserListsRingtonesAndThePickIsPreviewedAndCleared() {
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RingtonePickerView picker = new RingtonePickerView(activity, null);
        activity.setContentView(picker);

        picker.findViewById(R.id.ringtone_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The list is the first child of the dialog's content frame; measuring and laying it out
        // by hand makes its view holders exist.
        RecyclerView list = (RecyclerView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is Chimes; clicking its title both fills the field and dismisses the chooser.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_view).performClick();

        assertFalse(chooser.isShowing());
        assertEquals("Chimes", picker.getRingtone().title);
        View play = picker.findViewById(R.id.ringtone_play);
        assertEquals(View.VISIBLE, play.getVisibility());

        // The shadow player rejects a data source it has no media info for; this one gets a 60_000
        // ms length and no preparation delay. The first play click starts the preview, the second
        // stops it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, picker.getRingtone().uri), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        play.performClick();
        assertTrue(picker.alertPlayer.isActive());
        play.performClick();
        assertFalse(picker.alertPlayer.isActive());

        picker.findViewById(R.id.ringtone_clear).performClick();
        assertNull(picker.getRingtone());
        assertEquals(View.GONE, play.getVisibility());
    }
}
