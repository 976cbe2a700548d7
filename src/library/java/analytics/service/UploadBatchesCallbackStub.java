/*
 * Receives an UploadBatchList over Binder and hands it to a waiting thread through a shared
 * AtomicReference. Transaction code 2 reads the list from the parcel and delivers it. Any other
 * code returns false, leaving the holder unchanged.
 */
package analytics.service;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends com.google.android.gms.internal.measurement.H_2 implements UploadBatchesCallback {

    public final AtomicReference holder;

    public UploadBatchesCallbackStub(AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.holder = atomicReference;
    }

    @Override // com.google.android.gms.internal.measurement.H_2
    public final boolean j(int i, Parcel parcel, Parcel parcel2) {
        if (i == 2) {
            UploadBatchList batchList = (UploadBatchList) com.google.android.gms.internal.measurement.G_2.a(parcel, UploadBatchList.CREATOR);
            com.google.android.gms.internal.measurement.G_2.d(parcel);
            deliver(batchList);
            return true;
        }
        return false;
    }

    @Override // analytics.UploadBatchesCallback
    public final void deliver(UploadBatchList batchList) {
        // Setting the value and calling notifyAll happen under the holder's monitor. A thread
        // waiting on that same holder therefore wakes and sees the new list.
        synchronized (this.holder) {
            this.holder.set(batchList);
            this.holder.notifyAll();
        }
    }
}
