/*
 * Holds one layout's polygon list with a selected position, plus visibility and dirty flags and a
 * child list.
 */
package app.tiles;

import java.util.ArrayList;
import java.util.List;

public final class PolygonGroup {

    public final List polygons;
    public final ArrayList children = new ArrayList();
    public int selectedIndex = -1;
    public boolean visible = true;
    public boolean dirty = false;

    public PolygonGroup( ArrayList polygons ){
        this.polygons = polygons;
    }

    /**
     * Out-of-range indexes are ignored, so the previous selection stays.
     */
    public final void select(int index){
        if( index < 0 || index >= polygons.size() )
            return;

        selectedIndex = index;
    }

}
