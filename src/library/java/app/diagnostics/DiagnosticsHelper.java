/*
 * Gathers several unrelated helpers behind one class: it shortens stack traces by dropping
 * repeated frame blocks, logs profile-install result codes, picks between local and remote module
 * versions, and pings URLs with a three-way outcome. The kind field set by each constructor only
 * changes which collection createCollection builds. The methods share no mutable state, so they
 * can be called in any order.
 */
package app.diagnostics;

import app.insets.AppServices;
import app.insets.InsetsHelper30;

import app.registry.ClientRegistry;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.ads.AdsLocks;
import app.ads.AdsLog;
import app.ads.ClientUtil;
import app.ads.PingResult;
import app.clockface.ClockFace;
import app.delegate.DelegateCallbacks;
import app.factory.ObjectFactory;
import app.modules.ModulePolicy;
import app.modules.ModuleSelection;
import app.modules.ModuleVersions;
import app.ping.UrlPinger;
import app.styling.StyleListener;
import app.theme.ColorScheme;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

public class DiagnosticsHelper implements StackTraceFilter, DelegateCallbacks, ObjectFactory,
        StyleListener, ModulePolicy, UrlPinger {
    public static DiagnosticsHelper defaultInstance = null;
    public static volatile DiagnosticsHelper volatileInstance;
    public final int kind;

    public DiagnosticsHelper(int kind) {
        this.kind = kind;
    }

    public DiagnosticsHelper(AppServices appServices) {
        this.kind = 20;
    }

    /**
     * Picks the insets helper by API level: 30 and up uses InsetsHelper30, older levels use
     * AppServices.
     */
    public DiagnosticsHelper(View view) {
        this.kind = 1;
        if (Build.VERSION.SDK_INT >= 30) {
            new InsetsHelper30(view);
        } else {
            new AppServices(view);
        }
    }

    @Override
    public StackTraceElement[] dedupeStackTrace(StackTraceElement[] elements) {
        // Maps each frame to the index where it was last seen; the gap from there to the current
        // index is the candidate block length.
        HashMap hashMap = new HashMap();
        // Counts copies of the current repeated block; any single-frame copy resets it to 1, so a
        // block is kept at most ten times in a row.
        int repeats = 1;
        StackTraceElement[] deduped = new StackTraceElement[elements.length];
        int count = 0;
        for (int index = 0; index < elements.length; index++) {
            StackTraceElement element = elements[index];
            Integer previous = (Integer) hashMap.get(element);
            // Last index handled in this pass; a repeated block moves it to the block's end.
            int lastIndex = index;
            // A block fits only if index plus its length stays within the array, which also keeps
            // the index + offset reads below in bounds.
            if (previous == null || index + (index - previous.intValue()) > elements.length) {
                deduped[count] = elements[index];
                count++;
                repeats = 1;
            } else {
                // Compares the earlier block [previous, index) with [index, index + length) frame
                // by frame.
                int offset = 0;
                while (true) {
                    if (offset >= (index - previous.intValue())) {
                        int blockLength = index - previous.intValue();
                        // Trace A B A B A B: A and B are copied singly, then each later A B block
                        // is copied while repeats is under 10. All six frames are kept, so the
                        // original array is returned.
                        if (repeats < 10) {
                            System.arraycopy(elements, index, deduped, count, blockLength);
                            count += blockLength;
                            repeats++;
                        }
                        // The whole matched block counts as handled even when it is not copied, so
                        // its frames are skipped.
                        lastIndex = index + blockLength - 1;
                        break;
                    } else if (!elements[previous.intValue() + offset]
                            .equals(elements[index + offset])) {
                        deduped[count] = elements[index];
                        count++;
                        repeats = 1;
                        break;
                    } else {
                        offset++;
                    }
                }
            }
            // Only the frame at the block start is recorded; frames skipped inside a block keep
            // their older indexes.
            hashMap.put(element, index);
            index = lastIndex;
        }
        // When nothing was dropped, the input array itself is returned, not a copy.
        if (count >= elements.length) {
            return elements;
        }
        StackTraceElement[] result = new StackTraceElement[count];
        System.arraycopy(deduped, 0, result, 0, count);
        return result;
    }

    public boolean hasContent(CharSequence charSequence) {
        return false;
    }

    @Override
    public void logResult(int i, Serializable serializable) {
        String str;
        // Codes 9 and any unknown value map to an empty message.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Only codes 6, 7 and 8 log at error level, and for them the payload must be a Throwable
        // or the cast fails.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", str);
        }
    }

    @Override
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public float getScaleFactor(float f, float f2) {
        return 1.0f;
    }

    @Override
    public void logEvent(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public Object createCollection() {
        // Kind 9 yields an ArrayDeque; every other kind yields a TreeMap.
        switch (this.kind) {
            case 9:
                return new ArrayDeque();
            default:
                return new TreeMap();
        }
    }

    @Override
    public ModuleSelection resolveAvailability(Context context, String str, ModuleVersions versions) {
        ModuleSelection result = new ModuleSelection();
        int localVersion = versions.getLocalVersion(context, str);
        result.localVersion = localVersion;
        // The remote lookup passes true only when no local version was found.
        if (localVersion != 0) {
            result.remoteVersion = versions.getRemoteVersion(context, str, false);
        } else {
            result.remoteVersion = versions.getRemoteVersion(context, str, true);
        }
        int i = result.localVersion;
        // For example, local 0 and remote 0 gives 0, local 5 and remote 5 gives -1, and local 3
        // and remote 5 gives 1.
        if (i == 0 && result.remoteVersion == 0) {
            result.selection = 0;
        } else if (i >= result.remoteVersion) {
            result.selection = -1;
        } else {
            result.selection = 1;
        }
        return result;
    }

    public PingResult pingUrl(String str) {
        // Starts as a permanent failure, so parse errors and non-2xx codes other than 502 keep
        // that result.
        PingResult result = PingResult.PERMANENT_FAILURE;
        try {
            AdsLog.debug("Pinging URL: " + str);
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URI(str).toURL().openConnection();
            try {
                ClientUtil clientUtil = ClientRegistry.instance.clientUtil;
                // Connect and read each wait up to 60 seconds, redirects are followed, and caches
                // are bypassed.
                httpURLConnection.setConnectTimeout(60000);
                httpURLConnection.setInstanceFollowRedirects(true);
                httpURLConnection.setReadTimeout(60000);
                httpURLConnection.setUseCaches(false);
                synchronized (AdsLocks.lock) {
                }
                new ArrayList<>();
                synchronized (AdsLocks.lock) {
                }
                int responseCode = httpURLConnection.getResponseCode();
                synchronized (AdsLocks.lock) {
                }
                if (responseCode < 200 || responseCode >= 300) {
                    AdsLog.warn("Received non-success response code " + responseCode + " from pinging URL: " + str);
                    // Only 502 among the failure codes counts as worth retrying.
                    if (responseCode == 502) {
                        result = PingResult.RETRIABLE_FAILURE;
                    }
                } else {
                    result = PingResult.SUCCESS;
                }
                httpURLConnection.disconnect();
            } catch (Throwable th) {
                // The connection is closed on both the normal and the exceptional path; the error
                // is then rethrown to the outer handlers.
                httpURLConnection.disconnect();
                throw th;
            }
        } catch (IndexOutOfBoundsException | URISyntaxException e) {
            AdsLog.warn("Error while parsing ping URL: " + str + ". " + e.getMessage());
        } catch (IOException | RuntimeException e2) {
            AdsLog.warn("Error while pinging URL: " + str + ". " + e2.getMessage());
            result = PingResult.RETRIABLE_FAILURE;
        }
        return result;
    }
}
