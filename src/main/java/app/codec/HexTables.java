package app.codec;

import java.util.Arrays;

/**
 * Only the lowercase byte-to-hex table is kept.
 */
public abstract class HexTables {
    public static final int[] hexTable;

    // Each entry packs the two hex digit chars of a byte value, high digit in the upper bits.
    // The remaining tables are built but not kept.
    static {
        char[] lowerDigits = "0123456789abcdef".toCharArray();
        int[] lowerHex = new int[256];
        for (int i = 0; i < 256; i++) {
            // High nibble goes in the upper char, low nibble in the lower. For example, 0xA7 (167)
            // stores ('a' << 8) | '7'.
            lowerHex[i] = (lowerDigits[i >> 4] << '\b') | lowerDigits[i & 15];
        }
        hexTable = lowerHex;
        char[] upperDigits = "0123456789ABCDEF".toCharArray();
        int[] upperHex = new int[256];
        for (int i2 = 0; i2 < 256; i2++) {
            upperHex[i2] = (upperDigits[i2 >> 4] << '\b') | upperDigits[i2 & 15];
        }
        int[] digitValues = new int[256];
        // -1 marks chars that are not hex digits. Upper and lower case digits map to the same
        // value.
        Arrays.fill(digitValues, -1);
        for (int i3 = 0; i3 < lowerDigits.length; i3++) {
            digitValues[lowerDigits[i3]] = i3;
        }
        for (int i4 = 0; i4 < upperDigits.length; i4++) {
            digitValues[upperDigits[i4]] = i4;
        }
        long[] longDigitValues = new long[256];
        Arrays.fill(longDigitValues, -1);
        for (int i5 = 0; i5 < lowerDigits.length; i5++) {
            longDigitValues[lowerDigits[i5]] = (long) i5;
        }
        for (int i6 = 0; i6 < upperDigits.length; i6++) {
            longDigitValues[upperDigits[i6]] = (long) i6;
        }
    }
}
