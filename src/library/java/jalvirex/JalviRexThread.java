/*
 * Starts, from its constructor, a thread that waits up to the timeout on a one-count latch; on
 * timeout or interruption it flushes the target, if it has not been collected, and sets saved,
 * while counting the latch down first skips the flush entirely.
 */
package jalvirex;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class JalviRexThread extends Thread {

	public final WeakReference storeRef;
	public boolean saved;
	public final CountDownLatch latch;
	public final long timeoutMillis;

	public JalviRexThread(FlushTarget toFlush, long timeout) {
		this.storeRef = new WeakReference(toFlush);
		this.timeoutMillis = timeout;
		this.latch = new CountDownLatch(1);
		this.saved = false;
		this.start();
	}

	@Override
	public final void run() {
		try {
			// await returns false only when the timeout elapsed before the latch reached zero.
			if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
				FlushTarget store = (FlushTarget) this.storeRef.get();
				if (store != null) {
					store.flush();
					this.saved = true;
				}
			}
		} catch (InterruptedException e) {
			FlushTarget store = (FlushTarget) this.storeRef.get();
			if (store != null) {
				store.flush();
				this.saved = true;
			}
		}
	}

}
