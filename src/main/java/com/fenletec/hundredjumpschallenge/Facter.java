package com.fenletec.hundredjumpschallenge;

public class Facter {
    /**
     * Scales from a 480x800 layout: w_f(240) at screenW 720 gives 360.
     */
    static float w_f(float w) {
        float new_value = (float) ((w / 480) * Loading.screenW);
        return new_value;
    }

    static float h_f(float h) {
        float new_value = (float) ((h / 800) * Loading.screenH);
        return new_value;
    }
}
