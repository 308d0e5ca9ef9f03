/*
 * Declares o_2 interface constants built from dotted identifier strings. Interface fields are
 * static and final, and they are set in declaration order when the interface is initialized. The
 * helper methods build extra o_2 objects along the way.
 */
package qk;

import fk.o_2;

public interface a_2 {
    o_2 a = createA();

    // The identifiers built before the returned one are created only for their side effects.
    static o_2 createA() {
        new o_2("1.3.14.3.2.2");
        new o_2("1.3.14.3.2.3");
        new o_2("1.3.14.3.2.4");
        new o_2("1.3.14.3.2.6");
        return new o_2("1.3.14.3.2.7");
    }

    o_2 b = createB();

    static o_2 createB() {
        new o_2("1.3.14.3.2.8");
        new o_2("1.3.14.3.2.9");
        new o_2("1.3.14.3.2.17");
        return new o_2("1.3.14.3.2.26");
    }

    o_2 c = new o_2("1.3.14.3.2.27");
    o_2 d = new o_2("1.3.14.3.2.29");
    boolean initialized = initialize();

    /**
     * Builds one more o_2 and returns true, so initialized reads true once the interface's
     * constants have been set up.
     */
    static boolean initialize() {
        new o_2("1.3.14.7.2.1.1");
        return true;
    }
}
