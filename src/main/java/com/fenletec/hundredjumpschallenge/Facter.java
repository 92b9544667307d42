/*
 * Scales lengths from a 480x800 reference layout to the real screen.
 */
package com.fenletec.hundredjumpschallenge;

public class Facter {
    static float w_f(float w) {
        return w / 480 * Loading.screenW;
    }

    static float h_f(float h) {
        return h / 800 * Loading.screenH;
    }
}
