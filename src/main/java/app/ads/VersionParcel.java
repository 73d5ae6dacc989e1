/*
 * Parcelable value holding major and minor version numbers, a state, a title and a description.
 * The short constructor fixes both versions at 1 and stores the state minus one; the full
 * constructor stores every value as given. writeToParcel writes fields 1 to 5 in order inside one
 * safe-parcel object.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionParcel extends parcel.SafeParcelableBase {
    public static final Parcelable.Creator<VersionParcel> CREATOR = new VersionParcelCreator();
    public final String description;
    public final int majorVersion;
    public final int minorVersion;
    public final int state;
    public final String title;

    public VersionParcel(int state, String title, String description) {
        this.majorVersion = 1;
        this.minorVersion = 1;
        this.title = title;
        this.description = description;
        // For example, state 3 is stored as 2. The full constructor applies no such shift, so the
        // same state argument gives different stored values.
        this.state = state - 1;
    }

    public VersionParcel(int majorVersion, int minorVersion, int state, String title, String description) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.title = title;
        this.description = description;
        this.state = state;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must be passed to finishObject after the last field, or the
        // object is never closed.
        int header = safeparcel.ParcelWriter.beginObject(parcel, 20293);
        // Int field headers: size 4 in the upper half, field id in the lower half
        int major = this.majorVersion;
        // 262145 is 0x40001, meaning size 4 and field id 1. 262146 and 262149 likewise mark ids 2
        // and 5.
        parcel.writeInt(262145);
        parcel.writeInt(major);
        int minor = this.minorVersion;
        parcel.writeInt(262146);
        parcel.writeInt(minor);
        // Title and description are written as fields 3 and 4, between the two version ints and
        // the state.
        safeparcel.ParcelWriter.writeString(parcel, 3, this.title, false);
        safeparcel.ParcelWriter.writeString(parcel, 4, this.description, false);
        int stateValue = this.state;
        parcel.writeInt(262149);
        parcel.writeInt(stateValue);
        safeparcel.ParcelWriter.finishObject(parcel, header);
    }
}
