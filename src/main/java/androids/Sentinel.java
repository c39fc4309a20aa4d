/*
 * Package-private final class with no members, nameable only inside this package.
 */
package androids;

final class Sentinel {}
