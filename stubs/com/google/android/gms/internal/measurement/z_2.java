// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.gms.internal.measurement;

public class z_2 extends b9.a_2 implements b0_2 {

}
