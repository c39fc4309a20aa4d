/*
 * Holds a group of SourceOption entries plus its position, enabled flag, count, page count, owner
 * and provider; name and url are set afterwards. addItem keeps a default option that getSelected
 * falls back to when no option reports itself selected.
 */
package androids;

import java.util.ArrayList;

public class ItemGroup {
	private Provider provider;
	private Owner owner;
	private boolean enabled;
	private int position;
	private int count;
	private ArrayList<SourceOption> items = new ArrayList<SourceOption>();
	private SourceOption defaultItem;
	private String url, name;
	private int pages;

	public int getCount() {
		return count;
	}

	public SourceOption getSelected() {
		for (SourceOption item : items) {
			if (item.isSelected()) {
				return item;
			}
		}
		// Null only while no item has been added.
		return defaultItem;
	}

	public Provider getProvider() {
		return provider;
	}

	public SourceOption findItem(String id) {
		for (SourceOption item : items) {
			if (item.getId().equals(id)) {
				return item;
			}
		}
		return null;
	}

	public Owner getOwner() {
		return owner;
	}

	public String getUrl() {
		return url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPages() {
		return pages;
	}

	public int getPosition() {
		return position;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Null is ignored; the first item becomes default, then any later rank-0 item replaces it, so
	 * for ranks 3, 0, 0 the third item wins.
	 */
	public void addItem(SourceOption item) {
		if (item != null) {
			items.add(item);
			if (defaultItem == null) {
				defaultItem = item;
			} else {
				if (item.getRank() == 0) {
					defaultItem = item;
				}
			}
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public ItemGroup(int position, boolean enabled, int count, Owner owner,
			Provider provider, int pages) {
		this.position = position;
		this.enabled = enabled;
		this.count = count;
		this.owner = owner;
		this.provider = provider;
		this.pages = pages;
	}
}
