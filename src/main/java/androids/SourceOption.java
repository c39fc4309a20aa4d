/*
 * Immutable value holding an option's id, rank and selected flag, set once in the constructor and
 * read through the getters.
 */
package androids;

/**
 * One option of an ItemGroup: its id, its rank (0 makes it the group's default) and whether it
 * is selected.
 */
public class SourceOption {

    private final String id;
    private final int rank;
    /**
     * Fixed at construction, so a change of selection needs a new instance.
     */
    private final boolean selected;

    public SourceOption(String id, int rank, boolean selected) {
        this.id = id;
        this.rank = rank;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public int getRank() {
        return rank;
    }

    public boolean isSelected() {
        return selected;
    }
}
