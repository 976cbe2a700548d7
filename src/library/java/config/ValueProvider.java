/*
 * Singleton that returns whatever integer ValueSource.read() gives, on every call.
 */
package config;

import values.ValueSource;

public final class ValueProvider {
    public static final ValueProvider INSTANCE = new ValueProvider();

    public final int getValue() {
        return ValueSource.read();
    }
}
