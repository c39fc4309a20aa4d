/*
 * Both tables are sized from RouteMode.values() and filled alike: DIRECT maps to 1, INDIRECT to 2,
 * and any other constant stays 0.
 */
package androids;

// Ordinal-to-case lookup tables for switches over RouteMode.
public final class RouteModeMap {
    public static final int[] $SwitchMap$androids$RouteMode = new int[RouteMode.values().length];
    public static final int[] $SwitchMap$androids$RouteMode$;

    static {
        RouteMode direct = RouteMode.DIRECT;
        $SwitchMap$androids$RouteMode[direct.ordinal()] = 1;
        RouteMode indirect = RouteMode.INDIRECT;
        $SwitchMap$androids$RouteMode[indirect.ordinal()] = 2;
        // The second table is filled from the same two constants, so it repeats the first exactly.
        $SwitchMap$androids$RouteMode$ = new int[RouteMode.values().length];
        $SwitchMap$androids$RouteMode$[direct.ordinal()] = 1;
        $SwitchMap$androids$RouteMode$[indirect.ordinal()] = 2;
    }
}
