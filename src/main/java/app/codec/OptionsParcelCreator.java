/*
 * Rebuilds a zzd from a parcel. It reads field headers up to the end offset that
 * validateObjectHeader returns and dispatches on each field id. ensureAtEnd then checks the final
 * position.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_common.zzd;

import app.proto.ParcelReader;

public final class OptionsParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field missing from the parcel keeps its zero default, and a repeated id overwrites the
        // earlier value.
        int i = 0;
        int end = ParcelReader.validateObjectHeader(parcel);
        int u = 0;
        int v = 0;
        int w = 0;
        long x = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 2:
                    u = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    v = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    w = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    x = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // An unknown id is skipped rather than failing the read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments go in the order of fields 2, 3, 4, 6 and then 5. For example, field 2 = 7
        // and field 6 = 1 with the rest absent gives zzd(7, 0, 0, 1, 0).
        return new zzd(u, v, w, i, x);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzd[size];
    }
}
