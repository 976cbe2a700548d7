/*
 * Runs one per-app analytics engine operation, chosen by the kind code given at construction.
 * Every branch first calls ensureReady on the dispatcher's engine and then works on the stored
 * AppMetadata. Most kinds hand that metadata to a single engine method. Kind 4 purges stored
 * batches, may clean up and may schedule an upload. Kind 5 copies the pending list, deletes the
 * app's rows from thirteen store tables and starts the app again if it is active. Every branch
 * dereferences dispatcher, so dispatcher and appMetadata must be set, by the three-argument
 * constructor or by assignment, before run.
 */
package analytics.service;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import guards.Guard;

import java.util.ArrayList;

import preconditions.Checks;

public final class AppDataResetTask implements Runnable {

    /**
     * Selects the branch in run: 0 updateApp, 1 syncApp, 2 checkApp, 3 startApp, 4 purge and
     * upload check, 5 data reset, and any other value updateApp followed by syncApp.
     */
    public final int kind;
    public AppMetadata appMetadata;

    public ServiceBinder dispatcher;

    public AppDataResetTask(int i) {
        this.kind = i;
    }

    public AppDataResetTask(ServiceBinder serviceBinder, AppMetadata metadata, int i) {
        this.kind = i;
        this.appMetadata = metadata;
        this.dispatcher = serviceBinder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ServiceBinder binder = this.dispatcher;
                binder.engine.ensureReady();
                binder.engine.updateApp(this.appMetadata);
                return;
            case 1:
                ServiceBinder binder2 = this.dispatcher;
                binder2.engine.ensureReady();
                binder2.engine.syncApp(this.appMetadata);
                return;
            case 2:
                ServiceBinder binder3 = this.dispatcher;
                binder3.engine.ensureReady();
                AnalyticsEngine engine = binder3.engine;
                Guard.check(engine);
                AppMetadata metadata = this.appMetadata;
                // checkApp is reached only with a non-empty app id.
                Checks.notEmpty(metadata.appId);
                engine.checkApp(metadata);
                return;
            case 3:
                ServiceBinder binder4 = this.dispatcher;
                binder4.engine.ensureReady();
                binder4.engine.startApp(this.appMetadata);
                return;
            case 4:
                ServiceBinder binder5 = this.dispatcher;
                binder5.engine.ensureReady();
                AnalyticsEngine engine2 = binder5.engine;
                Guard.check(engine2);
                AppMetadata metadata2 = this.appMetadata;
                Checks.notNull(metadata2);
                String str = metadata2.appId;
                Checks.notEmpty(str);
                // With time-based purge on, batches are purged for all apps (null id) older than a
                // cutoff. Otherwise only this app's batches are purged, with 0L as the second
                // argument.
                if (engine2.config().isEnabled(null, Flags.timeBasedPurge)) {
                    engine2.clock().getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    int limit = engine2.config().getInt(null, Flags.purgeLimit);
                    engine2.config();
                    // The cutoff is now minus maxAge. For example, a now of 1,000,000 ms and a
                    // maxAge of 600,000 ms give a cutoff of 400,000.
                    long longValue = currentTimeMillis - ((Long) Flags.maxAge.get(null)).longValue();
                    // Calls purgeBatch at most limit times and stops at the first call that
                    // returns false. A limit of 0 skips purging.
                    for (int i = 0; i < limit && engine2.purgeBatch(null, longValue); i++) {
                    }
                } else {
                    engine2.config();
                    // Same bounded loop, but the bound is purgeRounds and the purge is scoped to
                    // this app's id.
                    long intValue = ((Integer) Flags.purgeRounds.get(null)).intValue();
                    for (int i2 = 0; i2 < intValue && engine2.purgeBatch(str, 0L); i2++) {
                    }
                }
                if (engine2.config().isEnabled(null, Flags.cleanupEnabled)) {
                    engine2.cleanUp();
                }
                // An upload is scheduled only if every gate passes. The client-upload flag must be
                // on and the metadata's upload state must be CLIENT_UPLOAD_ELIGIBLE. The app id
                // must not be exempt, and the registry must hold an entry that passes the checks
                // below.
                if (engine2.config().isEnabled(null, Flags.clientUploadCheck)) {
                    com.google.android.gms.internal.measurement.G1_2 uploadState = com.google.android.gms.internal.measurement.G1_2.zza(metadata2.uploadState);
                    UploadManager uploadManager = engine2.uploadManager;
                    uploadManager.checkThread();
                    MeasurementCore core = (MeasurementCore) uploadManager.host;
                    if (core.config.isEnabled(null, Flags.clientUploadEnabled) && uploadState == com.google.android.gms.internal.measurement.G1_2.CLIENT_UPLOAD_ELIGIBLE && !UploadManager.isExempt(str)) {
                        com.google.android.gms.internal.measurement.a1_2 entry = uploadManager.registry().lookup(str);
                        // A missing registry entry leaves nothing scheduled. When scheduled, the
                        // upload uses the current wall-clock time.
                        if (entry != null && entry.E() && !entry.v().p().isEmpty()) {
                            engine2.clock().getClass();
                            engine2.scheduleUpload(str, System.currentTimeMillis());
                        }
                    }
                }
                return;
            case 5:
                ServiceBinder binder6 = this.dispatcher;
                binder6.engine.ensureReady();
                AnalyticsEngine engine3 = binder6.engine;
                // Copies pendingItems into a fresh list before the reset, so pendingCopy keeps the
                // entries that were pending at this point.
                if (engine3.pendingItems != null) {
                    ArrayList arrayList = new ArrayList();
                    engine3.pendingCopy = arrayList;
                    arrayList.addAll(engine3.pendingItems);
                }
                AnalyticsStore store = engine3.store;
                AnalyticsEngine.requireInitialized(store);
                AppMetadata metadata3 = this.appMetadata;
                String str2 = metadata3.appId;
                Checks.notNull(str2);
                Checks.notEmpty(str2);
                // The store must be on its own thread and ready before its database is opened for
                // the deletes.
                store.checkThread();
                store.verifyReady();
                try {
                    SQLiteDatabase database = store.database();
                    String[] strArr = {str2};
                    // Deletes every row keyed by this app_id from thirteen tables, one after
                    // another, and sums the row counts. For example, 1 apps row plus 40 events
                    // rows gives 41. If a delete throws, the later deletes in the chain do not
                    // run.
                    int delete = database.delete("apps", "app_id=?", strArr) + database.delete("events", "app_id=?", strArr) + database.delete("events_snapshot", "app_id=?", strArr) + database.delete("user_attributes", "app_id=?", strArr) + database.delete("conditional_properties", "app_id=?", strArr) + database.delete("raw_events", "app_id=?", strArr) + database.delete("raw_events_metadata", "app_id=?", strArr) + database.delete("queue", "app_id=?", strArr) + database.delete("audience_filter_values", "app_id=?", strArr) + database.delete("main_event_params", "app_id=?", strArr) + database.delete("default_event_params", "app_id=?", strArr) + database.delete("trigger_uris", "app_id=?", strArr) + database.delete("upload_queue", "app_id=?", strArr);
                    // A log entry is written only when at least one row was removed. Resetting an
                    // unknown app logs nothing.
                    if (delete > 0) {
                        store.logger().verbose.logPair("Reset analytics data. app, records", str2, Integer.valueOf(delete));
                    }
                } catch (SQLiteException e) {
                    // The SQLiteException is logged rather than rethrown, so the active-app
                    // restart below still runs.
                    store.logger().error.logPair("Error resetting analytics data. appId, error", Logger.wrapId(str2), e);
                }
                // After a reset, only an app whose metadata is marked active is started again
                // through startApp.
                if (metadata3.active) {
                    engine3.startApp(metadata3);
                    return;
                }
                return;
            default:
                // The fallback runs the kind 2 checks, then updates and syncs the same app in that
                // order.
                ServiceBinder binder7 = this.dispatcher;
                binder7.engine.ensureReady();
                AnalyticsEngine engine4 = binder7.engine;
                Guard.check(engine4);
                AppMetadata metadata4 = this.appMetadata;
                Checks.notEmpty(metadata4.appId);
                engine4.updateApp(metadata4);
                engine4.syncApp(metadata4);
                return;
        }
    }
}
