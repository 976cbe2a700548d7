package com.nordevo.stopwatch;

import koincontext.GlobalContext;

import koincore.KoinApplication;

import koinerror.KoinAppAlreadyStartedException;

import lazy.SynchronizedLazyImpl;

import startup.AppKoinDeclaration;

import app.wiring.SingletonFactory;

import android.app.Application;

/**
 * Application subclass that publishes itself in instance and starts Koin once per process from
 * onCreate.
 */
public final class App extends Application {

	public static final SynchronizedLazyImpl firstDependency;
	public static final SynchronizedLazyImpl secondDependency;
	public static final SynchronizedLazyImpl thirdDependency;
	public static final SynchronizedLazyImpl fourthDependency;
	public static final SynchronizedLazyImpl fifthDependency;
	public static final SynchronizedLazyImpl sixthDependency;
	public static final SynchronizedLazyImpl seventhDependency;
	public static final SynchronizedLazyImpl eighthDependency;
	public static final SynchronizedLazyImpl ninthDependency;

	public static App instance;

	static {
		System.currentTimeMillis();
		// Each lazy wraps the SingletonFactory with the given index, 0 to 8, and builds its value
		// on first access under the lazy's lock.
		firstDependency = new SynchronizedLazyImpl(new SingletonFactory(0));
		secondDependency = new SynchronizedLazyImpl(new SingletonFactory(1));
		thirdDependency = new SynchronizedLazyImpl(new SingletonFactory(2));
		fourthDependency = new SynchronizedLazyImpl(new SingletonFactory(3));
		fifthDependency = new SynchronizedLazyImpl(new SingletonFactory(4));
		sixthDependency = new SynchronizedLazyImpl(new SingletonFactory(5));
		seventhDependency = new SynchronizedLazyImpl(new SingletonFactory(6));
		eighthDependency = new SynchronizedLazyImpl(new SingletonFactory(7));
		ninthDependency = new SynchronizedLazyImpl(new SingletonFactory(8));
	}

	@Override public void onCreate() {
		try {
			super.onCreate();
			// Set before Koin starts, so the declaration and the eager instances created below can
			// already read it.
			instance = this;
			AppKoinDeclaration declaration = new AppKoinDeclaration(this, 1);
			// Starts Koin once for the whole process.
			synchronized (GlobalContext.INSTANCE) {
				KoinApplication koinApplication = new KoinApplication();
				// Checked inside the lock, so two concurrent starts cannot both install a Koin;
				// the second one throws.
				if (GlobalContext._koin != null) {
					throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
				}
				// Installed globally before the declaration runs; eager instances are created only
				// after every declaration has loaded.
				GlobalContext._koin = koinApplication.koin;
				declaration.invoke(koinApplication);
				koinApplication.koin.createEagerInstances();
			}
		} catch (Throwable throwable) {
			// Any failure, checked or not, leaves onCreate unchanged and unwrapped.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the original throwable is thrown as is.
		throw (T) thrown;
	}

}
