/*
 * Rebuilds a zzvd from a Parcel by reading tagged fields up to the object's end offset and then
 * calling the zzvd constructor with them. Ids 1 and 4 are strings, 2 is a Rect, 3 is a list of
 * Points, 5 is a list of zzvb, and 6 and 7 are floats. Any other id is skipped.
 */
package app.codec;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import app.proto.ParcelReader;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;

import java.util.ArrayList;

public final class TextLineCreator implements Parcelable.Creator<zzvd> {
    @Override
    public final zzvd[] newArray(int size) {
        // Allocates an array of the requested length with every slot null, as Parcelable.Creator
        // requires.
        return new zzvd[size];
    }

    @Override
    public final zzvd createFromParcel(Parcel parcel) {
        // The result marks where this object's data ends in the parcel, and the loop reads fields
        // only until that position.
        int end = ParcelReader.validateObjectHeader(parcel);
        float firstValue = 0.0f;
        float secondValue = 0.0f;
        Rect rect = null;
        String str = null;
        String str2 = null;
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        // Field order in the parcel does not matter. A duplicate id replaces the earlier value,
        // and a missing id leaves its null or 0.0f default.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId == 1) {
                str = ParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                rect = (Rect) ParcelReader.createParcelable(parcel, header, Rect.CREATOR);
            } else if (fieldId == 3) {
                arrayList = ParcelReader.createTypedList(parcel, header, Point.CREATOR);
            } else if (fieldId == 4) {
                str2 = ParcelReader.createString(parcel, header);
            } else if (fieldId == 5) {
                arrayList2 = ParcelReader.createTypedList(parcel, header, zzvb.CREATOR);
            } else if (fieldId == 6) {
                firstValue = ParcelReader.readFloat(parcel, header);
            } else if (fieldId != 7) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                secondValue = ParcelReader.readFloat(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The floats from ids 6 and 7 come first in the constructor. Example: a parcel with only
        // ids 2 and 7 gives zzvd(0.0f, the id 7 float, the Rect, null, null, null, null).
        return new zzvd(firstValue, secondValue, rect, str, str2, arrayList, arrayList2);
    }
}
