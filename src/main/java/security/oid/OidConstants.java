package security.oid;

import fk.o_2;

/**
 * Interface fields are implicitly static and final, and they are initialized in declaration order
 * when the interface is first initialized.
 */
public interface OidConstants {
   o_2 baseOid = new o_2("1.2.410.200004.1.4");
   o_2 extensionOid = createExtensionOid();
   boolean registered = registerOids();

   // Only the last of the identifiers built here is kept.
   static o_2 createExtensionOid()
   {
      o_2 base = new o_2("1.2.410.200004.1.7");
      base = new o_2("1.2.410.200004.1.15");
      base = new o_2("1.2.410.200004.7.1.1.1");

      return base;
   }

   // The identifier is built and then discarded.
   static boolean registerOids()
   {
      new o_2("1.2.840.113549.1.9.16.0.24");

      return true;
   }
}
