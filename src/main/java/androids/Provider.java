package androids;

/**
 * The provider an ItemGroup is held for. ItemGroup only stores and returns it, so it declares no
 * members.
 */
public interface Provider {}
