/*
 * Runs one startup job chosen by kind. Kind 0 calls incrementAndGet on n2_2.i. Kind 1 loads emoji
 * data inside a named trace section. The TaskSource constructor sets kind 2.
 */
package analytics.service;

import android.os.Trace;

import com.google.android.gms.internal.measurement.n2_2;

import emoji.EmojiLoader;

import java.lang.reflect.Method;

import tasks.TaskSource;

import tracing.TraceHelper;

public final class StartupTask implements Runnable {

    public final int kind;

    public StartupTask(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                n2_2.i.incrementAndGet();
                return;
            case 1:
                try {
                    Method sectionMethod = TraceHelper.sectionMethod;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading happens only when an EmojiLoader instance already exists. Otherwise
                    // the trace section opens and closes with no work.
                    if (EmojiLoader.instance != null) {
                        EmojiLoader.get().load();
                    }
                } catch (Throwable th) {
                    // The trace section ends on the throwing path as well, keeping begin and end
                    // paired, and the Throwable is rethrown unchanged.
                    Method sectionMethod = TraceHelper.sectionMethod;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                return;
            default:
                throw null;
        }
    }

    public StartupTask(TaskSource source) {
        this.kind = 2;
    }
}
