package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.proto.ParcelReader;

import com.google.android.gms.internal.mlkit_vision_text_common.zzp;

public final class ParcelableStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if (((char) readInt) != '\u0002') {
                ParcelReader.skipField(parcel, readInt);
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzp(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzp[i];
    }
}
