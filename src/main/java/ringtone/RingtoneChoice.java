/*
 * A value type for a ringtone pick, compared by content. equals and hashCode use the same two
 * fields, and either may be null, so two choices with null titles and equal Uris are equal and
 * hash alike.
 */
package ringtone;

import android.net.Uri;

import java.util.Objects;

/**
 * A chosen ringtone: its title and its Uri. Gson stores it inside alarms and timer presets under
 * these field names; equal title and Uri make equal choices.
 */
public final class RingtoneChoice {
    public String title;
    public Uri uri;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RingtoneChoice)) {
            return false;
        }
        RingtoneChoice choice = (RingtoneChoice) other;
        return Objects.equals(title, choice.title) && Objects.equals(uri, choice.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, uri);
    }
}
