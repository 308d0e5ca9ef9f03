/*
 * Rebuilds a zzl from a Parcel written as a sequence of numbered fields. createFromParcel reads an
 * object header to learn where the object ends, then reads one field header after another up to
 * that position. Each header is dispatched by field number into a local variable, and the helper
 * reads the value. Fields it does not know are skipped, and the collected values go to the zzl
 * constructor in field-number order.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.proto.ParcelReader;
import com.google.android.gms.internal.mlkit_vision_text_common.zzf;
import com.google.android.gms.internal.mlkit_vision_text_common.zzl;
import com.google.android.gms.internal.mlkit_vision_text_common.zzr;

public final class TextParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop, so fields belonging to whatever follows in
        // the parcel are never consumed.
        int end = ParcelReader.readObjectHeader(parcel);
        zzr[] elements = null;
        zzf firstValue = null;
        zzf secondValue = null;
        zzf thirdValue = null;
        String firstText = null;
        String secondText = null;
        float floatValue = 0.0f;
        int firstInt = 0;
        boolean flag = false;
        int secondInt = 0;
        int thirdInt = 0;
        // Absent fields keep their defaults of null, 0, 0.0f or false. A field that repeats
        // overwrites its earlier value, so the last copy wins.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field number sits in the low 16 bits of the header.
            switch ((char) header) {
                case 2:
                    elements = (zzr[]) ParcelReader.createTypedArray(parcel, header, zzr.CREATOR);
                    break;
                case 3:
                    firstValue = (zzf) ParcelReader.createTypedObject(parcel, header, zzf.CREATOR);
                    break;
                case 4:
                    secondValue = (zzf) ParcelReader.createTypedObject(parcel, header, zzf.CREATOR);
                    break;
                case 5:
                    thirdValue = (zzf) ParcelReader.createTypedObject(parcel, header, zzf.CREATOR);
                    break;
                case 6:
                    firstText = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    floatValue = ParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    secondText = ParcelReader.readString(parcel, header);
                    break;
                // The char literals '\t', '\n' and '\f' are fields 9, 10 and 12.
                case '\t':
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case '\n':
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case '\f':
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                // Field 1 and any number above 12 land here, so newer writers can add fields
                // without breaking this reader.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Finishes the object using the end position recorded at the start.
        ParcelReader.finishObjectHeader(parcel, end);
        // The arguments follow field numbers 2 to 12 in order: elements, three zzf values,
        // firstText, floatValue, secondText, firstInt, flag, secondInt, thirdInt.
        return new zzl(elements, firstValue, secondValue, thirdValue, firstText, floatValue, secondText, firstInt, flag, secondInt, thirdInt);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzl[i];
    }
}
