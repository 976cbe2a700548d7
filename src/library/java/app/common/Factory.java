/*
 * Declares a factory that builds a Component from a k0_2 argument.
 */
package app.common;

import B2.k0_2;

public interface Factory {
    Component create(k0_2 params);
}
