/*
 * Robolectric tests that give small helper classes hand-built inputs and check what they return: a
 * group picking its selected item, a view-group alpha property, a privacy-flag check, two lookup
 * tables and a cursor-to-ContentValues mapper. The tests share no state, so each can run alone and
 * in any order.
 */
package androids;

import static androids.ChildrenAlphaProperty.CHILDREN_ALPHA;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    // The first item is the default until a rank-0 item replaces it (the last one wins);
    // the first selected item beats the default; lookup by id.
    @Test
    public void itemGroupDefaultSelectionAndLookup() {
        // The constructor arguments play no part here; an empty group has no selection, so
        // getSelected returns null.
        ItemGroup group = new ItemGroup(0, true, 0, null, null, 0);
        assertNull(group.getSelected());
        SourceOption first = new SourceOption("a", 2, false);
        SourceOption ranked = new SourceOption("b", 1, false);
        group.addItem(first);
        // A null item goes in between the others, and the later assertions show it neither becomes
        // the default nor breaks lookup.
        group.addItem(null);
        group.addItem(ranked);
        // "b" has rank 1, not 0, so it does not displace "a", which became the default when it was
        // added first.
        assertSame(first, group.getSelected());
        group.addItem(new SourceOption("c", 0, false));
        SourceOption lastZero = new SourceOption("d", 0, false);
        group.addItem(lastZero);
        // Both "c" and "d" have rank 0; "d" arrived later, so it holds the default.
        assertSame(lastZero, group.getSelected());
        SourceOption selected = new SourceOption("e", 3, true);
        group.addItem(selected);
        group.addItem(new SourceOption("f", 3, true));
        // "e" and "f" are both flagged selected; getSelected keeps "e", the first one, and a
        // selected item beats the rank-0 default "d".
        assertSame(selected, group.getSelected());
        // findItem matches on the id string given as the first constructor argument and returns
        // null for an id no item has.
        assertSame(ranked, group.findItem("b"));
        assertNull(group.findItem("x"));
    }

    // 1.0 until set; set reaches the current children only.
    @Test
    public void childrenAlphaDefaultsToOneAndSetsCurrentChildren() {
        Context ctx = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(ctx);
        View child = new View(ctx);
        parent.addView(child);
        // Before any set, get reports 1 even though the property has never been written.
        assertEquals(1f, CHILDREN_ALPHA.get(parent), 0f);
        CHILDREN_ALPHA.set(parent, 0.25f);
        View later = new View(ctx);
        parent.addView(later);
        // get still reports 0.25 after a child at alpha 1 has been added, so the value read back
        // does not follow the newest child.
        assertEquals(0.25f, CHILDREN_ALPHA.get(parent), 0f);
        assertEquals(0.25f, child.getAlpha(), 0f);
        // The child added after set keeps its own alpha of 1, because set does not reach views
        // added later.
        assertEquals(1f, later.getAlpha(), 0f);
    }

    // Any non-empty value under "do_not_sell" counts.
    @Test
    public void doNotSellIsAnyNonEmptyValueOfItsKey() {
        // The value is not parsed as a boolean: "0" and "false" both count as do-not-sell because
        // only emptiness matters.
        assertTrue(PrivacyUtils.isDoNotSell("do_not_sell", "0"));
        assertTrue(PrivacyUtils.isDoNotSell("do_not_sell", "false"));
        assertFalse(PrivacyUtils.isDoNotSell("do_not_sell", ""));
        // A non-empty value under any other key is ignored.
        assertFalse(PrivacyUtils.isDoNotSell("gdpr", "1"));
    }

    // Both switch tables map DIRECT to 1 and INDIRECT to 2; a cursor row becomes
    // ContentValues with each column's own type.
    @Test
    public void routeModeTablesAndCursorRowAsContentValues() {
        // Each table is indexed by the enum's ordinal, and both tables are expected to hold the
        // same numbers for the two constants.
        for (int[] table : new int[][]{RouteModeMap.$SwitchMap$androids$RouteMode,
                RouteModeMap.$SwitchMap$androids$RouteMode$}) {
            assertEquals(1, table[RouteMode.DIRECT.ordinal()]);
            assertEquals(2, table[RouteMode.INDIRECT.ordinal()]);
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"i", "f", "s", "n", "b"});
        // The row holds one value of each cursor type: integer, floating point, string, null and
        // blob.
        cursor.addRow(new Object[]{5L, 1.5, "x", null, new byte[]{7}});
        // The mapper reads the current row, so the cursor must be moved onto a row before apply is
        // called.
        cursor.moveToFirst();
        ContentValues values = (ContentValues) CursorMapper.getInstance().apply(cursor);
        // The integer column comes back as a Long and the float column as a Double, matching the
        // boxed types used in the row.
        assertEquals(5L, values.get("i"));
        assertEquals(1.5, values.get("f"));
        assertEquals("x", values.get("s"));
        // containsKey is needed because get alone returns null both for a missing key and for a
        // key stored with a null value.
        assertTrue(values.containsKey("n") && values.get("n") == null);
        assertArrayEquals(new byte[]{7}, values.getAsByteArray("b"));
    }
}
