/*
 * Implements six interfaces in one class, and kind decides which object j builds. b and c each
 * allocate a new Bitmap, and d recycles one. e turns a JSON settings object into a tb.a_2, filling
 * in defaults for optional keys that are absent and deriving an expiry time. k shortens a stack
 * trace by collapsing consecutive repeats of a call cycle. kind is the only state and is fixed at
 * construction, so the methods need no call order.
 */
package app.filter;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReportingAdapter implements fb.e_2, lg.a_2, tb.c_2, ub.a_2, y8.j0_2, z4.a_2 {

   /**
    * Read only by j: 1 selects the rd.d_2 branch, and every other value selects the xd.d_2 one.
    */
   public final int kind;
   public CrashReportingAdapter(int kind) {
      this.kind = kind;
   }

   @Override
   public Object a_4() {
      return new y8.a_2();
   }

   @Override
   public Bitmap b(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
   }

   @Override
   public Bitmap c(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
   }

   @Override
   public void d(Bitmap bitmap) {
      // The bitmap is recycled in place, so the caller must not use it afterwards.
      bitmap.recycle();
   }

   @Override
   public tb.a_2 e(sd.a_2 configContext, JSONObject jSONObject) throws JSONException {
      int maxCustomExceptionEvents;
      jSONObject.optInt("settings_version", 0);
      int optInt = jSONObject.optInt("cache_duration", 3600);
      double optDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
      double optDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
      int optInt2 = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
      // Without a session object, the default 8 is read from an empty JSONObject, so both branches
      // share one optInt default.
      if (jSONObject.has("session")) {
         maxCustomExceptionEvents = jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8);
      } else {
         maxCustomExceptionEvents = new JSONObject().optInt("max_custom_exception_events", 8);
      }
      g4.o_2 sessionSettings = new g4.o_2(maxCustomExceptionEvents, 11);
      // Unlike the opt reads above, features is required: getJSONObject throws JSONException if it
      // is absent.
      JSONObject jSONObject2 = jSONObject.getJSONObject("features");
      boolean optBoolean = jSONObject2.optBoolean("collect_reports", true);
      boolean optBoolean2 = jSONObject2.optBoolean("collect_anrs", false);
      // expires_at is used as given when present; otherwise expiry is now plus cache_duration
      // seconds in milliseconds, e.g. 3600 adds 3,600,000, and 1000L keeps the product in long.
      return new tb.a_2(jSONObject.has("expires_at") ? jSONObject.optLong("expires_at") : System.currentTimeMillis() + (optInt * 1000L), sessionSettings, new b7.v_2(optBoolean, optBoolean2, jSONObject2.optBoolean("collect_build_ids", false)), optDouble, optDouble2, optInt2);
   }

   @Override
   public void f(int i) {
   }

   @Override
   public void g() {
   }

   @Override
   public Object j(v.g1_2 serviceRegistry) {
      switch (kind) {
         case 1:
            return new rd.d_2(serviceRegistry.d(rd.h_2.class));
         default:
            return new xd.d_2((rd.g) serviceRegistry.b(rd.g.class));
      }
   }

   // Collapses repeated call cycles; each cycle is kept at most a limited number of times in a row.
   @Override
   public StackTraceElement[] k(StackTraceElement[] stackTraceElements) {
      // Maps each frame to the last position where it was the current frame; a hit means a
      // candidate cycle whose length is the distance back to that position.
      Map<StackTraceElement, Integer> topStackMap = new HashMap<StackTraceElement, Integer>();
      int limitHop = 10;

      StackTraceElement[] newArray = new StackTraceElement[stackTraceElements.length];

      int index = 0;
      int i = 0;
      int hop = 1;

      while (i < stackTraceElements.length) {
         StackTraceElement current = stackTraceElements[i];
         Integer previous = topStackMap.get(current);
         int next = i;
         boolean repeated = false;
         if (previous != null) {
            int loop = i - previous;
            // A cycle counts as repeated only if a full copy of it fits before the end and matches
            // frame by frame.
            if ((i + loop) <= stackTraceElements.length) {
               repeated = true;
               for (int l = 0; l < loop; l++) {
                  if (!stackTraceElements[previous + l].equals(stackTraceElements[i + l])) {
                     repeated = false;
                     break;
                  }
               }
            }
         }
         if (repeated) {
            int tmpLength = i - previous;
            if (hop < limitHop) {
               System.arraycopy(stackTraceElements, i, newArray, index, tmpLength);
               index += tmpLength;
               hop++;
            }
            // Whether the block was copied or dropped, i then jumps past the whole repeated block.
            next = i + (tmpLength - 1);
         } else {
            newArray[index] = stackTraceElements[i];
            index++;
            hop = 1;
         }
         topStackMap.put(current, i);
         i = next + 1;

      }
         StackTraceElement[] rebuildArray = new StackTraceElement[index];
      System.arraycopy(newArray,0,rebuildArray,0,index);
      // E.g. A B repeated 15 times: A and B go in singly, then nine repeats are copied until hop
      // reaches 10, which leaves 20 of 30 frames; the input array itself is returned when nothing
      // was dropped.
      return (index < stackTraceElements.length) ? rebuildArray : stackTraceElements;
   }
}
