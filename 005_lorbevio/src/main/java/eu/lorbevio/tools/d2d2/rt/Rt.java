package eu.lorbevio.tools.d2d2.rt;

public class Rt {

    /**
     * Generic method for a standard Udom-Objects, using default Formatter with defaultMode
     */
    public static eu.lorbevio.tools.format.Format toFormat(Object o) {
        // A fresh formatter is used for every call, so no mode set by another caller carries over.
        return new __Formatter().toFormat(o);
    }

    /**
     * Generic method for a standard Udom-Objects, using default Formatter
     */
    public static eu.lorbevio.tools.format.Format toFormat(Object o, Integer mode_) {
        // The mode is set on this private formatter only, so it affects just this one conversion.
        __Formatter f = new __Formatter();
        f.mode = mode_;
        return f.toFormat(o);
    }
}
