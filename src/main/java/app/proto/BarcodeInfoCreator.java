/*
 * Rebuilds a zzt from a Parcel by reading tagged fields up to the end position given by the object
 * header, then copying the three collected values into a new zzt once ParcelReader.ensureAtEnd has
 * been called.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzt;

public final class BarcodeInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    String text = null;
    String otherText = null;
    int number = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Casting to char keeps the low 16 bits as the field id, so a header of 0x00100003 selects
      // id 3; the full header still goes to the helper.
      char fieldId = (char) header;
      if (fieldId == 2) {
        text = ParcelReader.createString(parcel, header);
      } else if (fieldId == 3) {
        otherText = ParcelReader.createString(parcel, header);
      } else if (fieldId != 4) {
        ParcelReader.skipUnknownField(parcel, header);
      } else {
        number = ParcelReader.readInt(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    zzt result = new zzt();
    result.zza = text;
    result.zzb = otherText;
    result.zzc = number;
    return result;
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzt[size];
  }
}
