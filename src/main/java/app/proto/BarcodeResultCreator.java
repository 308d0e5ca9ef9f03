/*
 * Reads a zzl back from a Parcel by walking tagged fields until the end position taken from the
 * object header, dispatching each on its 16-bit id to a ParcelReader helper. Nested objects and
 * arrays are built with the CREATOR of zzp, zzq, zzn or zzi, and the seven collected values are
 * copied into a new zzl after ParcelReader.ensureAtEnd is called.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;

public final class BarcodeResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    zzp parcelable = null;
    String text = null;
    String otherText = null;
    zzq[] typedArray = null;
    zzn[] otherTypedArray = null;
    String[] stringArray = null;
    zzi[] lastTypedArray = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Ids 2 to 8 are read; any other id, including 1, is skipped, and a repeated id overwrites
      // the earlier value.
      switch ((char) header) {
        case 2:
          parcelable = (zzp) ParcelReader.createParcelable(parcel, header, zzp.CREATOR);
          break;
        case 3:
          text = ParcelReader.createString(parcel, header);
          break;
        case 4:
          otherText = ParcelReader.createString(parcel, header);
          break;
        case 5:
          typedArray = (zzq[]) ParcelReader.createTypedArray(parcel, header, zzq.CREATOR);
          break;
        case 6:
          otherTypedArray = (zzn[]) ParcelReader.createTypedArray(parcel, header, zzn.CREATOR);
          break;
        case 7:
          stringArray = ParcelReader.createStringArray(parcel, header);
          break;
        case 8:
          lastTypedArray = (zzi[]) ParcelReader.createTypedArray(parcel, header, zzi.CREATOR);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    // Fields absent from the parcel stay null in the result.
    zzl result = new zzl();
    result.zza = parcelable;
    result.zzb = text;
    result.zzc = otherText;
    result.zzd = typedArray;
    result.zze = otherTypedArray;
    result.zzf = stringArray;
    result.zzg = lastTypedArray;
    return result;
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzl[i];
  }
}
