/*
 * Declares a type extending u_2 that also hands out a Source.
 */
package app.stopwatch.model;

import androidx.lifecycle.u_2;

import source.Source;

public interface ItemSource extends u_2 {
    Source getSource();
}
