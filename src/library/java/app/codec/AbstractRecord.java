/*
 * Declares an abstract record type with no members of its own.
 */
package app.codec;

import app.resources.StringResources;

public abstract class AbstractRecord extends StringResources {
}
