package app.diagnostics;

/**
 * Interface for a stack trace filter.
 */
public interface StackTraceFilter {
    /**
     * Returns the frames with immediately repeated runs collapsed. The result can be the input
     * array itself.
     */
    StackTraceElement[] dedupeStackTrace(StackTraceElement[] elements);
}
