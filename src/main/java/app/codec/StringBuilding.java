/*
 * Appends each given string, in order, to a builder.
 */
package app.codec;

public abstract class StringBuilding {
    public static void appendAll(StringBuilder sb, String... strArr) {
        for (String append : strArr) {
            sb.append(append);
        }
    }
}
