/*
 * Holds one Function1 that does one of four jobs, chosen by kind and applied to the captured
 * object: it slices a string, finishes a task, ends a file store's tracking, or turns collection
 * elements into text.
 */
package app.codec;

import app.store.Failure;
import app.store.FileStore;
import app.tasks.TaskHandle;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class LambdaMapper extends Lambda implements Function1 {
    public final int kind;
    public final Object captured;

    public LambdaMapper(int kind, Object captured) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                IntProgression range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                String str = (String) this.captured;
                int i = range.getFirst();
                // The range is inclusive, so the end is last plus one: range 2..4 on "abcdef"
                // gives "cde".
                Object subSequence = str.subSequence(i, range.getLast() + 1);
                return subSequence.toString();
            case 1:
                Throwable error = (Throwable) obj;
                ((TaskHandle) this.captured).finish();
                return Unit.INSTANCE;
            case 2:
                Throwable cause = (Throwable) obj;
                // A null cause means normal completion, so state changes only on failure.
                if (cause != null) {
                    ((FileStore) this.captured).state.setValue(new Failure(cause));
                }
                // The file's path leaves the shared active set under its lock in both the success
                // and the failure case.
                synchronized (FileStore.activeFilesLock) {
                    FileStore.activeFiles.remove(((FileStore) this.captured).getFile().getAbsolutePath());
                }
                return Unit.INSTANCE;
            default:
                // A collection that contains itself prints a marker instead of recursing into its
                // own text.
                if (obj == ((AbstractCollection) this.captured)) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
        }
    }
}
