package tracking

import a1.AnalyticsLogger

/** Kotlin callers log a screen as `logger.trackScreen(name)`. */
fun AnalyticsLogger.trackScreen(screen: String) = logScreen(screen)
