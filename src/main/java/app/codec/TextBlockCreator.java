/*
 * Rebuilds a zzvb from a Parcel by reading tagged fields until the object's end offset and then
 * calling the zzvb constructor with the collected values. Ids 1 and 4 are strings, 2 is a Rect, 3
 * is a list of Points, 5 and 6 are floats, and 7 is a list of zzvj. Any other id is skipped.
 */
package app.codec;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import app.proto.ParcelReader;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvj;

import java.util.ArrayList;

public final class TextBlockCreator implements Parcelable.Creator<zzvb> {
    @Override
    public final zzvb[] newArray(int size) {
        // Returns an array of the requested length filled with nulls, as Parcelable.Creator
        // requires for typed arrays.
        return new zzvb[size];
    }

    @Override
    public final zzvb createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's data ends; the loop below
        // stops there.
        int end = ParcelReader.validateObjectHeader(parcel);
        Rect rect = null;
        String str = null;
        String str2 = null;
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        float firstValue = 0.0f;
        float secondValue = 0.0f;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, and an
        // absent id keeps its null or 0 default.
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
                firstValue = ParcelReader.readFloat(parcel, header);
            } else if (fieldId == 6) {
                secondValue = ParcelReader.readFloat(parcel, header);
            } else if (fieldId != 7) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                arrayList2 = ParcelReader.createTypedList(parcel, header, zzvj.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the floats first, so its argument order differs from the id order.
        // Example: a parcel holding only ids 1 and 5 yields zzvb(the id 5 float, 0.0f, null, the
        // id 1 string, null, null, null).
        return new zzvb(firstValue, secondValue, rect, str, str2, arrayList, arrayList2);
    }
}
