package parcel;

import android.os.Parcelable;

/** Base of the SafeParcel-written parcelables (app.ads.VersionParcel). */
public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
