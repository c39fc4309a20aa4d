/*
 * Two routing modes, DIRECT and INDIRECT, that carry no data of their own.
 */
package androids;

public enum RouteMode {
    DIRECT,
    INDIRECT
}
