/*
 * One static method, residue(), reads ViewFieldHolder.reflectedField, which loads and initialises
 * that class on first use, and builds two lists it does not keep.
 */
package com.nordevo.stopwatch.settings;

import app.core.ViewFieldHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Dead reads that the shrinker left in SettingsActivity (a field read kept for ViewCompat's class
 * initialisation, and two unused lists). Not built.
 */
final class SettingsActivity {
    static void residue() {
            Field reflectedField = ViewFieldHolder.reflectedField;
        new ArrayList<>(3);
        new ArrayList<>();
    }
}
