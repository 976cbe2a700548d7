/*
 * Static helpers and an abstract drag-callback base. lenientFormat fills %s placeholders, turning
 * each argument into text through lenientToString. The version-gated methods choose a newer call
 * or a fallback by SDK level, and the alpha and view-flag methods keep static flags so a failed
 * lookup is never retried. The parcel readers expect readObjectHeader first to give the end
 * offset, then each field's header int, read by the caller, passed to a typed reader or
 * skipUnknownField, and enforceParcelEnd last. isInstantApp and createEmojiConfig query the
 * package manager, and isInstantApp caches its answer in static fields.
 */
package compat;

import P.d;
import P.e_2;

import X.p_2;
import X.q_2;

import colors.ColorUtils;

import v4.Intrinsics;

import w3.u0_2;

import transition.z_2;

import theme.ColorScheme;
import theme.ColorSchemeAware;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.Switch;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static compat and parcel-reading helpers, plus drag and edge callbacks that subclasses
 * implement.
 */
public abstract class CompatUtils {

    /**
     *
     * Substitutes each {@code %s} in {@code template} with an argument. These are matched by
     * position - the first {@code %s} gets {@code args[0]}, etc. If there are more arguments than
     * placeholders, the unmatched arguments will be appended to the end of the formatted message in
     * square braces.
     *
     * @param template a non-null string containing 0 or more {@code %s} placeholders.
     * @param args the arguments to be substituted into the message template. Arguments are
     *     converted to strings using {@link String#valueOf(Object)}. Arguments can be null.
     */
    public static String lenientFormat(String template, Object... args) {
        // Arguments are converted in place, so the caller's array is overwritten with strings. A
        // throwing toString does not abort formatting. The builder reserves 16 chars per argument;
        // for example, a 20-char template with 3 args starts at 68.
        for (int i = 0; i < args.length; i++) {
            args[i] = lenientToString(args[i]);
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
        int templateStart = 0;
        int i = 0;
        // Example: ("%s + %s", 1, 2, 3) gives "1 + 2 [3]". With fewer args than placeholders, the
        // remaining "%s" are left as literal text.
        while (i < args.length) {
            // The search runs on the template, not the builder, so a %s inside an argument's own
            // text is never taken as a placeholder.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            // Skip the two characters of "%s".
            templateStart = placeholderStart + 2;
        }
        // Copies everything after the last consumed placeholder, including any unmatched %s; with
        // no arguments this is the whole template.
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            // Continuing ("%s + %s", 1, 2, 3): after "1 + 2" i is 2, so " [3]" follows; only later
            // extras get a ", " separator.
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    private static String lenientToString(Object o) {
        // Null is handled before the try, so it gives the text "null" and never reaches toString.
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            // Default toString() behavior - see Object.toString()
            String objectToString =
                    o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            // The exception is logged at WARNING with its stack trace before the placeholder text
            // is returned.
            Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
            // The failure is embedded in the output, for example "<Foo@hash threw
            // java.lang.RuntimeException>", instead of being propagated.
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }

    public static Typeface createWeightedTypeface(
            final Configuration configuration, final Typeface typeface) {
        // fontWeightAdjustment exists only from Android 12. A null return means no adjusted
        // typeface, as it does when the adjustment is undefined or 0 or the typeface is null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return null;

        final int adjustment = configuration.fontWeightAdjustment;
        if (adjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && adjustment != 0
                && typeface != null) {
            // The new weight is the base weight plus the adjustment, for example 400 + 300 = 700,
            // passed through i3.b_2.k with bounds 1 and 1000.
            final int newWeight = i3.b_2.k(typeface.getWeight() + adjustment, 1, 1000);
            // The italic style of the source typeface is kept; only the weight changes.
            return Typeface.create(typeface, newWeight, typeface.isItalic());
        }

        return null;
    }

    /**
     * The input must be the same length as elementString or one char longer; any other difference
     * throws. Example: ("ace", "bd") gives "abcde".
     */
    public static String interleave(final String input, final String elementString) {
        int lengthDifference = input.length() - elementString.length();

        if (lengthDifference < 0 || lengthDifference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        final StringBuilder builder = new StringBuilder(input.length() + elementString.length());
        // The loop runs over input, the equal or longer string, so the length guard below matters
        // only for input's last char when it is one longer.
        for (int i = 0; i < input.length(); i++) {
            builder.append(input.charAt(i));
            if (elementString.length() > i) builder.append(elementString.charAt(i));
        }
        return builder.toString();
    }

    /**
     * Below Android 12, deltaDistance is returned unchanged. From Android 12 on, the result of
     * e_2.c is returned.
     */
    public static float onPullDistance(EdgeEffect view, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // The pull is still passed to d.a before the unchanged delta is returned.
            d.a(view, deltaDistance, displacement);
            return deltaDistance;
        }
        return e_2.c(view, deltaDistance, displacement);
    }

    /**
     * The cache for isInstantApp: the last answer and the application context it was computed for,
     * both written by that method.
     */
    public static Boolean instantApp;
    public static Context appContext;

    /**
     * Drag callbacks for subclasses; the abstract ones must be supplied, while setOffset,
     * setEnabledState, getMaxOffset and getScrollRange default to doing nothing or returning 0.
     */
    public abstract boolean isDragInProgress();

    public abstract void setDragEnabled(boolean enabled);

    public void setOffset(View view, int offset) {
    }

    public abstract void onViewPositionChanged(View changedView, int top, int dy);

    public abstract View getEdgeChild(int childIndex);

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public abstract boolean tryCaptureView(View child, int pointerId);

    public abstract void setState(int newState);

    public abstract void onViewReleased(
            View releasedChild, float xvel, float yvel);

    public int getMaxOffset() {
        return 0;
    }

    public void setEnabledState(boolean enabled) {
    }

    public int getScrollRange(View view) {
        return 0;
    }

    /**
     * This flag is shared by all instances. After the first NoSuchMethodError, both alpha methods
     * go straight to the plain view alpha without retrying.
     */
    public static boolean alphaSupported = true;

    public void setTransitionAlpha(View view, float alpha) {
        if (alphaSupported) {
            try {
                z_2.b(view, alpha);
            } catch (NoSuchMethodError e) {
                alphaSupported = false;
                // The fallback still applies this call's alpha, so the failed attempt loses no
                // update.
                view.setAlpha(alpha);
            }
        } else {
            view.setAlpha(alpha);
        }
    }

    /**
     * Reflective handle to View.mViewFlags, made accessible once; it stays null when the lookup
     * fails.
     */
    public static Field viewFlagsField;
    /**
     * The field lookup is attempted only once. If it fails, viewFlagsField stays null and
     * setViewFlags does nothing from then on.
     */
    public static boolean viewFlagsFetched;

    public void setViewFlags(View view, int flags) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            // Set even when the lookup fails, so a missing field is logged once instead of on
            // every call.
            viewFlagsFetched = true;
        }
        // An IllegalAccessException on the read or the write is caught and leaves the view's flags
        // as they were.
        if (viewFlagsField != null) {
            try {
                // Only bits 0xC are cleared before the OR, so any bit in flags outside 0xC would
                // also be set.
                int oldFlags = viewFlagsField.getInt(view);
                // Replace only the visibility bits.
                viewFlagsField.setInt(view, (oldFlags & ~0xC) | flags);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public float getTransitionAlpha(View view) {
        if (alphaSupported) {
            try {
                return z_2.a(view);
            } catch (NoSuchMethodError e) {
                alphaSupported = false;
                // As in setTransitionAlpha, the failing call still answers with the view's own
                // alpha.
                return view.getAlpha();
            }
        } else {
            return view.getAlpha();
        }
    }

    /**
     * Each reader first checks the field's header size. A boolean occupies a 4-byte int, and any
     * nonzero value reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int starting) {
        checkSizeAt(parcel, starting, 4);

        return parcel.readInt() != 0;
    }

    public static IBinder readIBinder(Parcel parcel, int target) {
        int size = readHeaderSize(parcel, target);
        int position = parcel.dataPosition();
        IBinder returned = null;
        // A size of 0 means the field is absent and null is returned. After a read, the position
        // jumps to start + size, keeping later reads aligned whatever the reader consumed.
        if (size != 0) {
            returned = parcel.readStrongBinder();
            parcel.setDataPosition(position + size);
        }
        return returned;
    }

    /**
     * Like readBoolean, a size header other than 4 throws n2.b_2 through checkSize before any
     * value is read.
     */
    public static int readInt(Parcel parcel, int starting) {
        checkSizeAt(parcel, starting, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int starting) {
        // A long field must declare exactly 8 bytes.
        checkSizeAt(parcel, starting, 8);
        return parcel.readLong();
    }

    /**
     * Must be called before the caller records dataPosition: in the extended case it consumes one
     * more int, which is why the readers here take the position only after it.
     */
    public static int readHeaderSize(Parcel parcel, int starting) {
        // The upper 16 bits of the header hold the size; for example, 0x00080002 gives 8. When
        // they are all ones, the real size is stored in the next int.
        if ((starting & 0xFFFF0000) != 0xFFFF0000) {
            // The char cast keeps the upper half unsigned, so 0xFFFE0001 gives 65534 instead of a
            // negative number.
            return ((char)(starting >> 16));
        } else {
            // Read the size from the next header.
            return parcel.readInt();
        }
    }

    /**
     * Advances past a field whose header int was already read, by the same size rules, so the next
     * header is read at the right offset.
     */
    public static void skipUnknownField(Parcel parcel, int start) {
        int size = readHeaderSize(parcel, start);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * This returns the offset where the object ends, for later use with enforceParcelEnd. The low
     * 16 bits of the header must match the object constant.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        // The size goes through readHeaderSize, so an object body longer than 65534 bytes uses the
        // extended form.
        int size = readHeaderSize(parcel, header);

        // Start is taken after the size is resolved, so end counts from the first byte of the
        // object's body.
        final int start = parcel.dataPosition();
        final int object = '\u4f45';

        if ((char)header != object) {
            throw new n2.b_2(("Expected object header. Got 0x" + Integer.toHexString(header)), parcel);
        } else {
            int end = start + size;
            // end < start catches int overflow of start + size. The end must also lie within the
            // parcel data.
            if (end >= start && end <= parcel.dataSize()) {
                return end;
            } else {
                throw new n2.b_2("Size read is invalid start=" + start + " end=" + end, parcel);
            }
        }
    }

    public static int findEnumValue(int ordinal) {
        // Ordinals 0..5 map to 1..6; for example, 2 gives 3. Any other ordinal falls back to 1.
        final int[] values = new int[]{1, 2, 3, 4, 5, 6};
        for (int item : values) {
            if ((item - 1) == ordinal) {
                return item;
            }
        }
        return 1;
    }

    /**
     * For example, expected 4 and actual 8 gives "Expected size 4 got 8 (0x8)".
     */
    public static void checkSize(final Parcel parcel, final int actual, final int expected) {
        if (actual != expected) {
            throw new n2.b_2(("Expected size " + expected + " got " + actual + " (0x" + Integer.toHexString(actual) + ")"), parcel);
        }
    }

    /**
     * Resolves the header's size and demands an exact match; readBoolean, readInt and readLong
     * rely on it.
     */
    public static void checkSizeAt(Parcel parcel, int target, int sizeCheck) {
        int size = readHeaderSize(parcel, target);
        checkSize(parcel, size, sizeCheck);
    }

    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        // from == to is allowed and denotes an empty range. Bounds are checked before order, so
        // (5, 3, size 2) throws IndexOutOfBoundsException.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        // Reached only with in-bounds indexes; for example, (3, 1, size 5) throws
        // IllegalArgumentException.
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /**
     * Queries providers for the emoji font action, takes the first one from a system app, gathers
     * its package signatures through the resolver into a font request and wraps that in p_2 and
     * q_2; null means no usable provider.
     */
    public static q_2 createEmojiConfig(Context context) {
        E0.c_2 signatureResolver;
        // From API 28 a different resolver class is used. Both are called through g below.
        if (Build.VERSION.SDK_INT >= 28) {
            signatureResolver = new X.c_2(5);
        } else {
            signatureResolver = new E0.c_2(5);
        }

        PackageManager packageManager = context.getPackageManager();
        u0_2.h(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();

        // The first provider that belongs to a system app is used.
        ProviderInfo provider = null;
        while (iterator.hasNext()) {
            ProviderInfo info = iterator.next().providerInfo;
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            // Flag 1 is ApplicationInfo.FLAG_SYSTEM, so providers from non-system apps are
            // skipped.
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                provider = info;
                break;
            }
        }

        G.c_2 fontRequest;
        if (provider != null) {
            try {
                String authority = provider.authority;
                String packageName = provider.packageName;
                // Each signature is turned into its raw bytes so the set can be carried in the
                // font request.
                Signature[] signatures = signatureResolver.g(packageManager, packageName);
                ArrayList<byte[]> certificates = new ArrayList<>();
                for (Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                // All of the package's signatures form one certificate set.
                List certificateSets = Collections.singletonList(certificates);
                fontRequest = new G.c_2(authority, packageName, "emojicompat-emoji-font", certificateSets);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                // A missing package yields no config, the same as when no provider is found.
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }

        return fontRequest != null ? new q_2(new p_2(context, fontRequest)) : null;
    }

    /**
     * The result is cached per application context, and a different application context recomputes
     * it. The method is synchronized because it writes the shared static fields.
     */
    public static synchronized boolean isInstantApp(Context context) {
        // The cache compares application contexts by identity, so different activities of the same
        // app share one answer.
        Context applicationContext = context.getApplicationContext();
        if (appContext != null && instantApp != null && appContext == applicationContext) {
            return instantApp;
        }

        // Cleared first so that, if the lookup below throws, the next call does not reuse the
        // previous answer.
        instantApp = null;
        // When q2.b_2.b() is true the package manager decides. Otherwise, the presence of the
        // instant-apps runtime class decides.
        if (q2.b_2.b()) {
            instantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantApp = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                instantApp = Boolean.FALSE;
            }
        }

        // The context is recorded only once an answer exists, pairing the two for the cache check
        // above.
        appContext = applicationContext;
        return instantApp;
    }

    public static int getColumnIndexSafe(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        // This retries with the backtick-quoted name. If that is also missing,
        // getColumnIndexOrThrow throws IllegalArgumentException.
        return index >= 0 ? index : cursor.getColumnIndexOrThrow('`'  + columnName + '`');
    }

    /**
     * Same pattern as readIBinder: a size of 0 gives null, and any other size moves the position
     * to the field's declared end.
     */
    public static Bundle readBundle(Parcel parcel, int target) {
        int size = readHeaderSize(parcel, target);
        int position = parcel.dataPosition();
        Bundle returned = null;
        if (size != 0) {
            returned = parcel.readBundle();
            parcel.setDataPosition((position + size));
        }
        return returned;
    }

    public static Parcelable readParcelable(Parcel parcel, int target, Parcelable.Creator creator) {
        int size = readHeaderSize(parcel, target);
        int position = parcel.dataPosition();
        Parcelable returned = null;
        if (size != 0) {
            // The creator reads from the current position; whatever it consumes, the position is
            // then reset to the declared end.
            returned = (Parcelable) creator.createFromParcel(parcel);
            parcel.setDataPosition((position + size));
        }
        return returned;
    }

    public static String readString(Parcel parcel, int target) {
        int size = readHeaderSize(parcel, target);
        int position = parcel.dataPosition();
        String val = null;
        if (size != 0) {
            val = parcel.readString();
            parcel.setDataPosition((position + size));
        }
        return val;
    }

    public static ArrayList<String> readStringList(Parcel parcel, int target) {
        int size = readHeaderSize(parcel, target);
        int position = parcel.dataPosition();
        ArrayList<String> ret = null;
        if (size != 0) {
            ret = parcel.createStringArrayList();
            parcel.setDataPosition((position + size));
        }
        return ret;
    }

    public static Object[] readTypedArray(Parcel parcel, int target, Parcelable.Creator creator) {
        int size = readHeaderSize(parcel, target);
        int position = parcel.dataPosition();
        Object[] ret = null;
        if (size != 0) {
            // Elements are built by the creator; an absent field gives null, not an empty array.
            ret = parcel.createTypedArray(creator);
            parcel.setDataPosition((position + size));
        }
        return ret;
    }

    public static ArrayList readTypedList(Parcel parcel, int target, Parcelable.Creator creator) {
        int size = readHeaderSize(parcel, target);
        int position = parcel.dataPosition();
        ArrayList ret = null;
        if (size != 0) {
            // As with readTypedArray, an absent field gives null rather than an empty list.
            ret = parcel.createTypedArrayList(creator);
            parcel.setDataPosition((position + size));
        }
        return ret;
    }

    /**
     * Any mismatch with the end from readObjectHeader throws, whether the position is short of it
     * or past it.
     */
    public static void enforceParcelEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new n2.b_2("Overread allowed size end=" + end, parcel);
        }
    }

    public static float getDistance(EdgeEffect effect) {
        // Below API 31 the distance is always reported as 0.
        return Build.VERSION.SDK_INT >= 31 ? e_2.b(effect) : 0.0F;
    }

}
