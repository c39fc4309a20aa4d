package androids;

/**
 * The owner of an ItemGroup. ItemGroup only stores and returns it, so it declares no members.
 */
public interface Owner {}
