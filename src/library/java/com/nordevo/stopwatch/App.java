/*
 * Starts the global Koin container at most once: holding the GlobalContext lock, it refuses a
 * second start, publishes the new application's koin, lets the declaration configure it and then
 * creates eager instances.
 */
package com.nordevo.stopwatch;

import koincontext.GlobalContext;

import koincore.KoinApplication;

import koinerror.KoinAppAlreadyStartedException;

import lazy.SynchronizedLazyImpl;

/**
 * Library internals (not built): Koin's startKoin as the shrinker inlined it into App.onCreate,
 * and a class-initialisation residue of App's static block. App calls the real startKoin instead.
 */
final class App {
	static {
		System.currentTimeMillis();
	}

	static void startKoin(AppKoinDeclaration declaration) {
			synchronized (GlobalContext.INSTANCE) {
				// The application is built before the already-started check, so a rejected second
				// start still constructs one and discards it.
				KoinApplication koinApplication = new KoinApplication();
				// Checked inside the lock, so two concurrent starts cannot both install a Koin;
				// the second one throws.
				if (GlobalContext._koin != null) {
					throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
				}
				// Installed globally before the declaration runs; eager instances are created only
				// after every declaration has loaded.
				GlobalContext._koin = koinApplication.koin;
				// The declaration runs while the GlobalContext lock is held, so a concurrent start
				// call waits until it returns.
				declaration.invoke(koinApplication);
				koinApplication.koin.createEagerInstances();
			}
	}
}
