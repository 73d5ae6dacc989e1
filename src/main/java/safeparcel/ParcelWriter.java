package safeparcel;

import android.os.Parcel;

/**
 * Writes the SafeParcel layout: each field is an int header (size << 16 | field id), or, for
 * variable-size data, 0xFFFF0000 | field id followed by an int size, then the field's data.
 * The whole object is such a field with id 20293.
 */
public final class ParcelWriter {
    /** Starts the object; returns where its data begins, for finishObject. */
    public static int beginObject(Parcel parcel, int id) {
        return beginVariableData(parcel, id);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    /** Writes value as field id; a null is left out, or written as an empty field when writeNull. */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(value);
        finishVariableData(parcel, start);
    }

    private static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the size of the data since start into the int before it. */
    private static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
