package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.proto.ParcelReader;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvh;

public final class ParcelableSevenFieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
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
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case '\u0007':
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzvh(str, str2, str3, z, i, str4, z2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzvh[i];
    }
}
