package com.nordevo.stopwatch;

import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.context.GlobalContext;

import kotlin.Lazy;
import kotlin.LazyKt;

import startup.AppKoinDeclaration;

import app.wiring.SingletonFactory;

import android.app.Application;

/**
 * Application subclass that publishes itself in instance and starts Koin once per process from
 * onCreate.
 */
public final class App extends Application {

	public static Lazy gson;
	public static Lazy preferences;
	public static Lazy ratePrompt;
	public static Lazy stopwatchDependencies;
	public static Lazy timerPresets;
	public static Lazy stopwatchManager;
	public static Lazy themeManager;
	public static Lazy alarmRepository;
	public static Lazy analytics;

	public static App instance;

	@Override public void onCreate() {
		try {
			super.onCreate();
			// Set before Koin starts, so the declaration and the eager instances created below can
			// already read it.
			instance = this;
			// Each lazy wraps the SingletonFactory with the given index, 0 to 8, and builds its value
			// on first access under the lazy's lock.
			// They are made here, once per App, so each App of a process that makes several
			// (Robolectric) gets its own.
			gson = LazyKt.lazy(new SingletonFactory(0));
			preferences = LazyKt.lazy(new SingletonFactory(1));
			ratePrompt = LazyKt.lazy(new SingletonFactory(2));
			stopwatchDependencies = LazyKt.lazy(new SingletonFactory(3));
			timerPresets = LazyKt.lazy(new SingletonFactory(4));
			stopwatchManager = LazyKt.lazy(new SingletonFactory(5));
			themeManager = LazyKt.lazy(new SingletonFactory(6));
			alarmRepository = LazyKt.lazy(new SingletonFactory(7));
			analytics = LazyKt.lazy(new SingletonFactory(8));
			AppKoinDeclaration declaration = new AppKoinDeclaration(this, 1);
			// Starts Koin once for the whole process.
			// A later App in the same process (Robolectric) replaces the earlier one's Koin.
			if (GlobalContext.INSTANCE.getOrNull() != null) {
				DefaultContextExtKt.stopKoin();
			}
			DefaultContextExtKt.startKoin(declaration);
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
