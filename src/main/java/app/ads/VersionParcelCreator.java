/*
 * Reads a VersionParcel from the header-prefixed layout. Each field starts with an int holding its
 * id and size. The creator jumps past every field by its size, so unknown ids and over-long fields
 * are skipped.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a VersionParcel back from the SafeParcel layout VersionParcel.writeToParcel writes. */
public final class VersionParcelCreator implements Parcelable.Creator<VersionParcel> {
    @Override
    public VersionParcel createFromParcel(Parcel parcel) {
        int objectHeader = parcel.readInt();
        // The object's own header gives the total byte count. Adding the position after it gives
        // the end offset.
        int end = size(parcel, objectHeader);
        end += parcel.dataPosition();
        int major = 0, minor = 0, state = 0;
        String title = null, description = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = size(parcel, header);
            int start = parcel.dataPosition();
            // The low 16 bits hold the field id; ids outside 1 to 5 fall through unread.
            switch (header & 0xFFFF) {
                case 1: major = parcel.readInt(); break;
                case 2: minor = parcel.readInt(); break;
                case 3: title = parcel.readString(); break;
                case 4: description = parcel.readString(); break;
                case 5: state = parcel.readInt(); break;
                default: break; // unknown field: skipped below
            }
            // Moves to the field's end whatever was read, so a field shorter or longer than
            // expected does not shift the next one.
            parcel.setDataPosition(start + size);
        }
        parcel.setDataPosition(end);
        return new VersionParcel(major, minor, state, title, description);
    }

    @Override
    public VersionParcel[] newArray(int size) {
        return new VersionParcel[size];
    }

    /** A field's size: the header's upper half, or the next int when that half is 0xFFFF. */
    private static int size(Parcel parcel, int header) {
        // For example, header 0x00040001 means field 1 with 4 bytes. For 0xFFFF0003 the size is
        // read from the next int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }
}
