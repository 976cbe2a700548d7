/*
 * Creates threads with numbered names, counting from 1 in each factory. An AtomicInteger supplies
 * the numbers, so concurrent callers get distinct ones. The no-argument form delegates to
 * Executors.defaultThreadFactory and renames each thread PlayBillingLibrary-1,
 * PlayBillingLibrary-2 and so on. The String form builds plain threads named like AdWorker(io) #1
 * for the prefix io.
 */
package billing.override;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Holds a ThreadFactory in mode 0 and a String prefix in mode 1.
     */
    public final Object namePrefix;
    public final AtomicInteger threadCounter;
    public final int mode;

    public NamedThreadFactory() {
        this.mode = 0;
        this.threadCounter = new AtomicInteger(1);
        this.namePrefix = Executors.defaultThreadFactory();
    }

    public NamedThreadFactory(String str) {
        this.mode = 1;
        this.threadCounter = new AtomicInteger(1);
        this.namePrefix = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread;
        switch (this.mode) {
            case 0:
                AtomicInteger atomicInteger = this.threadCounter;
                ThreadFactory threadFactory = (ThreadFactory) this.namePrefix;
                newThread = threadFactory.newThread(runnable);
                newThread.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
                break;
            default:
                newThread = new Thread(runnable, "AdWorker(" + (String) this.namePrefix + ") #" + this.threadCounter.getAndIncrement());
                break;
        }
        return newThread;
    }
}
