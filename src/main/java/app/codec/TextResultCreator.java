/*
 * Rebuilds a zzuq from a parcel: the object header gives the end position, then each field header
 * is read and dispatched by id until that end, and the five values go to the zzuq constructor.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.proto.ParcelReader;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuq;

public final class TextResultCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      // Returns a zzuq array of the requested size with every slot null.
      return new zzuq[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      // Fields absent from the parcel stay 0, and a repeated id keeps the last value read.
      int fourthField = 0;
      long fifthField = 0L;
      int thirdField = 0;
      int firstField = 0;
      int secondField = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits as the id, so a header of 0x00080003 selects field
         // 3; the full header still goes to ParcelReader.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                     } else {
                        fifthField = ParcelReader.readLong(parcel, header);
                     }
                  } else {
                     fourthField = ParcelReader.readInt(parcel, header);
                  }
               } else {
                  thirdField = ParcelReader.readInt(parcel, header);
               }
            } else {
               secondField = ParcelReader.readInt(parcel, header);
            }
         } else {
            firstField = ParcelReader.readInt(parcel, header);
         }
      }

      // Checks the position against end once every field has been consumed or skipped.
      ParcelReader.ensureAtEnd(parcel, end);
      return new zzuq(firstField, secondField, thirdField, fourthField, fifthField);
   }
}
