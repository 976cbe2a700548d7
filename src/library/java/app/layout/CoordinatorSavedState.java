/*
 * Saves each child's state, keyed by view id, together with the wrapped superclass state. The
 * parcel holds a count, then an int array of ids, then a parcelable array in the same key order.
 * The parcel constructor reads them back in that order and rebuilds the sparse array.
 */
package app.layout;

import parcel.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import savedstate.WrappedSavedState;

public final class CoordinatorSavedState extends WrappedSavedState {
  public SparseArray<Parcelable> childStates;

  public CoordinatorSavedState(Parcelable source) {
    super(source);
  }

  public CoordinatorSavedState(Parcel parcel, ClassLoader loader) {
    super(parcel, loader);
    // The reads must mirror writeToParcel: size first, then ids, then states.
    final int size = parcel.readInt();
    final int[] ids = new int[size];
    parcel.readIntArray(ids);
    final Parcelable[] childMotions = parcel.readParcelableArray(loader);
    childStates = new SparseArray<>(size);
    for (int i = 0; i < size; i++) {
      // Ids come back in the order keyAt wrote them, pairing each id with the state at the same
      // index.
      childStates.append(ids[i], childMotions[i]);
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // A null map is written as a count of 0 with empty arrays, so reading it back gives an empty,
    // non-null map.
    final int size = childStates != null ? childStates.size() : 0;
    dest.writeInt(size);
    final int[] ids = new int[size];
    // This local array hides the field, so the field is reached through this.childStates.
    final Parcelable[] childStates = new Parcelable[size];
    for (int i = 0; i < size; i++) {
      ids[i] = this.childStates.keyAt(i);
      childStates[i] = this.childStates.valueAt(i);
    }
    dest.writeIntArray(ids);
    dest.writeParcelableArray(childStates, flags);
  }

  public static final Parcelable.Creator<CoordinatorSavedState> CREATOR =
      new ParcelableCreator(12);
}
