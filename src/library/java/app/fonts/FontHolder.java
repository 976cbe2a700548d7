/*
 * A final class with no members of its own; every behaviour comes from its superclass.
 */
package app.fonts;

public final class FontHolder extends i3.b_2 {
}
