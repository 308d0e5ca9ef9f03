/*
 * Rebuilds a zzxr from a Parcel. It reads a header that gives an end position, then reads tagged
 * fields up to that position, filling five strings and two zzxq values, and finally builds the
 * zzxr from them.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzxq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxr;

public final class BarcodeParcelCreator implements Parcelable.Creator {
	
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        zzxq firstValue = null;
        zzxq secondValue = null;
        // Fields may arrive in any order. A field that never appears stays null in the constructed
        // zzxr.
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header int select the field, and the full int is still
            // passed to every ParcelReader call. Unknown tags are skipped rather than rejected.
            switch ((char) readInt) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    firstValue = (zzxq) ParcelReader.readParcelable(parcel, readInt, zzxq.CREATOR);
                    break;
                case 7:
                    secondValue = (zzxq) ParcelReader.readParcelable(parcel, readInt, zzxq.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Runs only after the loop reaches the header's end position, and passes that same
        // position back.
        ParcelReader.finishHeader(parcel, readHeader);
        return new zzxr(str, str2, str3, str4, str5, firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int i) {
        // Creates an empty zzxr array of length i, matching the type built by createFromParcel.
        return new zzxr[i];
    }
}
