/*
 * Animatable Property that fades every direct child of a ViewGroup together. set applies one alpha
 * to each current child and records it as a tag on the group; get reads that tag back, defaulting
 * to opaque 1.0 when it was never set.
 */
package androids;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
	public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty(
			"childrenAlpha");

	private ChildrenAlphaProperty(String name) {
		super(Float.class, name);
	}

	@Override
	public void set(ViewGroup object, Float value) {
		float alpha = value;
		object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
		int numChildren = object.getChildCount();
		for (int i = 0; i < numChildren; i++) {
			object.getChildAt(i).setAlpha(alpha);
		}
	}

	@Override
	public Float get(ViewGroup object) {
		Float alpha = (Float) object
				.getTag(R.id.mtrl_internal_children_alpha_tag);
		if (alpha != null) {
			return alpha;
		}
		return 1.0f;
	}
}
