/*
 * Orders android.os.Message objects by getWhen, ascending: a message due at 100 sorts before one
 * due at 200, and equal times compare as 0.
 */
package app.session;

import android.os.Message;

import java.util.Comparator;

public final class MessageWhenComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        Message messageT = (Message) t;
        Message messageT2 = (Message) t2;
        return messageT.getWhen() == messageT2.getWhen() ? 0 : Long.valueOf(messageT.getWhen()).compareTo(messageT2.getWhen());
    }
}
