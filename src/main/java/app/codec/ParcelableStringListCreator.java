/*
 * Rebuilds a zzvf from a Parcel. It reads the header to learn where the object ends, then loops
 * over tagged fields until that position. Field 1 is read as a String and field 2 as a typed list
 * built with zzuz.CREATOR. Other fields are skipped. Absent fields stay null.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.proto.ParcelReader;

import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvf;

import java.util.ArrayList;

public final class ParcelableStringListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String str = null;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, which carry the field id.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    arrayList = ParcelReader.readTypedList(parcel, readInt, zzuz.CREATOR);
                }
            } else {
                str = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzvf(str, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        // Used by Parcelable array creation; the elements start out null.
        return new zzvf[i];
    }
}
