/*
 * Builds tile layouts from a layout type and a pixel width and height. In multi mode, create lays
 * out every candidate set of four-cornered polygons in w-by-h coordinates. It collects them in
 * order into a list of PolygonGroup entries, then keeps only the one entry the type picks,
 * sometimes choosing by whether the area is taller than wide. It also sets the class-wide scale.
 * Otherwise create passes the type to a TilePathBuilder constructor or returns null.
 */
package app.tiles;

import android.graphics.PointF;

import java.util.ArrayList;

import util.PaintHelper;

/**
 * Instances carry their result in shapes. create is the only shown way to get a configured one.
 * Its non-multi results are TilePathBuilder objects, which Java requires to be assignable to
 * TileFactory for those returns to compile.
 */
public class TileFactory
{

    /**
     * Fifteen rows of int values whose lengths differ, so any lookup must bound the second index
     * by tileIds[row].length rather than by a shared width. The array reference is final but its
     * elements are not, so a write into a row is seen by every reader.
     */
    public static final int[][] tileIds = new int[][]
    {
        {
            2131165418, 2131165419, 2131165430, 2131165441, 2131165452, 2131165463,
            2131165474, 2131165485, 2131165487, 2131165488, 2131165420, 2131165421, 2131165422, 2131165423, 2131165424,
            2131165425, 2131165426, 2131165427, 2131165428, 2131165429, 2131165431, 2131165432, 2131165433, 2131165434,
            2131165435, 2131165436, 2131165437, 2131165438, 2131165439, 2131165440, 2131165442, 2131165443, 2131165444,
            2131165445, 2131165446, 2131165447, 2131165448, 2131165449, 2131165450, 2131165451, 2131165453, 2131165454,
            2131165455, 2131165456, 2131165457, 2131165458, 2131165459, 2131165460, 2131165461, 2131165462, 2131165464,
            2131165465, 2131165466, 2131165467, 2131165468, 2131165469, 2131165470, 2131165471, 2131165472, 2131165473,
            2131165475, 2131165476, 2131165477, 2131165478, 2131165479, 2131165480, 2131165481, 2131165482, 2131165483,
            2131165484, 2131165486
        },
        {
            2131165489, 2131165490, 2131165507, 2131165506, 2131165501, 2131165512, 2131165514, 2131165515, 2131165516,
            2131165517, 2131165518, 2131165519, 2131165491, 2131165492, 2131165493, 2131165494, 2131165495, 2131165496,
            2131165497, 2131165498, 2131165499, 2131165500, 2131165502, 2131165503, 2131165504, 2131165505, 2131165508,
            2131165509, 2131165510, 2131165511, 2131165513
        },
        {
            2131165554, 2131165569, 2131165566, 2131165543, 2131165567, 2131165568, 2131165570, 2131165521, 2131165532,
            2131165564, 2131165563, 2131165572, 2131165520, 2131165573, 2131165522, 2131165523, 2131165524, 2131165525,
            2131165526, 2131165527, 2131165528, 2131165529, 2131165530, 2131165531, 2131165533, 2131165534, 2131165535,
            2131165536, 2131165537, 2131165538, 2131165539, 2131165540, 2131165541, 2131165542, 2131165544, 2131165545,
            2131165546, 2131165547, 2131165548, 2131165549, 2131165550, 2131165551, 2131165552, 2131165553, 2131165555,
            2131165556, 2131165557, 2131165558, 2131165565, 2131165559, 2131165560, 2131165561, 2131165562, 2131165571
        },
        {
            2131165574, 2131165604, 2131165602, 2131165603, 2131165596, 2131165598, 2131165599, 2131165600, 2131165601,
            2131165575, 2131165586, 2131165597, 2131165605, 2131165606, 2131165607, 2131165608, 2131165609, 2131165610,
            2131165576, 2131165577, 2131165578, 2131165579, 2131165580, 2131165581, 2131165582, 2131165583, 2131165584,
            2131165585, 2131165587, 2131165588, 2131165589, 2131165590, 2131165591, 2131165592, 2131165593, 2131165594,
            2131165595
        },
        {
            2131165611, 2131165612, 2131165643, 2131165639, 2131165644, 2131165638, 2131165645, 2131165637, 2131165634,
            2131165636, 2131165640, 2131165641, 2131165625, 2131165626, 2131165627, 2131165628, 2131165629, 2131165623,
            2131165642, 2131165646, 2131165647, 2131165613, 2131165614, 2131165615, 2131165616, 2131165617, 2131165618,
            2131165619, 2131165620, 2131165621, 2131165622, 2131165624, 2131165630, 2131165631, 2131165632, 2131165633,
            2131165635
        },
        {
            2131165653, 2131165654, 2131165655, 2131165656, 2131165648, 2131165649, 2131165657, 2131165658, 2131165659,
            2131165660, 2131165661, 2131165662, 2131165663, 2131165664, 2131165650, 2131165651, 2131165652
        },
        {
            2131165669, 2131165668, 2131165665, 2131165666, 2131165670, 2131165671, 2131165672, 2131165673, 2131165674,
            2131165675, 2131165676, 2131165667
        },
        {
            2131165677, 2131165678, 2131165686, 2131165687, 2131165688, 2131165689, 2131165690, 2131165691, 2131165692,
            2131165693, 2131165679, 2131165680, 2131165681, 2131165682, 2131165683, 2131165684, 2131165685
        },
        {
            2131165699, 2131165694, 2131165695, 2131165698, 2131165700, 2131165701, 2131165702, 2131165703, 2131165704,
            2131165705, 2131165706, 2131165707, 2131165696, 2131165697
        },
        {
            2131165358, 2131165362, 2131165359, 2131165360, 2131165361, 2131165353, 2131165354, 2131165355, 2131165356,
            2131165357
        },
        {
            2131165371, 2131165373, 2131165374, 2131165375, 2131165365, 2131165366, 2131165367, 2131165363, 2131165364,
            2131165368, 2131165369, 2131165370, 2131165372
        },
        {
            2131165376, 2131165381, 2131165382, 2131165383, 2131165384, 2131165377, 2131165378, 2131165379, 2131165380
        },
        {
            2131165387, 2131165394, 2131165390, 2131165391, 2131165392, 2131165393, 2131165385, 2131165386, 2131165388,
            2131165389
        },
        {
            2131165405, 2131165406, 2131165407, 2131165397, 2131165398, 2131165399, 2131165395, 2131165396, 2131165400,
            2131165401, 2131165402, 2131165403, 2131165404
        },
        {
            2131165415, 2131165416, 2131165408, 2131165409, 2131165410, 2131165411, 2131165412, 2131165413, 2131165414,
            2131165417
        },
    };

    /**
     * Class-wide rather than per instance. Every multi create for types 1 to 9 overwrites it: 0.7
     * for type 1, 0.95 for types 3 and 5, and 1 otherwise. After two calls it holds only the later
     * call's value. Multi calls with other types, and all non-multi calls, leave it as it was,
     * starting from 1.0.
     */
    public static float scale = 1.0f;

    /**
     * In multi mode this list receives at most one PolygonGroup, the layout chosen by type. On an
     * instance made by the no-argument constructor it stays null until something assigns it.
     */
    public ArrayList shapes;

    /**
     * Leaves shapes null and scale untouched; create does not call this constructor itself.
     */
    public TileFactory() {}

    /**
     * Returns a factory for a layout type sized w by h. With multi set, it always returns a new
     * TileFactory whose shapes holds one group for types 1 to 9 and nothing for any other type.
     * Without multi, types 1 to 15 each map to one TilePathBuilder constructor call and any other
     * type yields null, so callers must check for null. w and h are multiplied into every corner
     * as pixel extents.
     */
    public static TileFactory create(int type, int w, int h, boolean multi){
        // Every candidate layout is built on each call even though only one survives, so the work
        // depends on the number of layouts, not on w or h.
        if( multi ){
            // A fresh instance per call, with its own shapes list, so no two factories from create
            // share that list.
            final TileFactory factory = new TileFactory(0);
            factory.shapes = new ArrayList();
            // parent collects the polygons of the layout being built, one PointF[4] of corners per
            // polygon. After each PaintHelper.expand call it is replaced by the list expand
            // returns, and later adds go to that list.
            ArrayList parent = new ArrayList();
            // groups holds the finished layouts in build order. The type checks at the end read it
            // by position, 0 to 11, so inserting, removing or reordering a layout here shifts
            // every later index and changes which layout each type gets.
            final ArrayList groups = new ArrayList();
            // 0: 전체
            parent.add(new PointF[]{
                new PointF( w * 0, h * 0 ),
                new PointF( w * 0, h * 1 ),
                new PointF( w * 1, h * 1 ),
                new PointF( w * 1, h * 0 ) } );
            // Closes the full-area rectangle as the first layout. Because w * 0 and w * 1 are int
            // products widened to float by the PointF constructor, the rectangle spans exactly
            // 0..w and 0..h. The positions read at the end line up only if each expand call adds
            // exactly one entry to groups: ten expand calls plus two direct new PolygonGroup adds
            // make twelve layouts, indexes 0 to 11.
            parent = PaintHelper.expand( parent, groups );
            // 1: V 분할
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 1.0f ),
                new PointF( w * 0.5f, h * 1.0f ),
                new PointF( w * 0.5f, h * 0.0f ),
                new PointF( w * 0.0f, h * 0.0f ) } );
            // The second half of the left/right split runs from x = w/2 to w, so the two shapes
            // tile the area with no overlap. For w = 200 the split line sits at x = 100.
            parent.add( new PointF[]{
                new PointF( w * 0.5f, h * 0.0f  ),
                new PointF( w * 1.0f, h * 0.0f  ),
                new PointF( w * 1.0f, h * 1.0f  ),
                new PointF( w * 0.5f, h * 1.0f  )
            } );
            // Ends the two-column layout, stored as groups index 1.
            parent = PaintHelper.expand( parent, groups );
            // 2: H 분할
            parent.add(new PointF[]{
                new PointF( w * 0.0f, h * 1.0f  ),
                new PointF( w * 0.0f, h * 0.5f  ),
                new PointF( w * 1.0f, h * 0.5f  ),
                new PointF( w * 1.0f, h * 1.0f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 0.5f  ),
                new PointF( w * 0.0f, h * 0.0f  ),
                new PointF( w * 1.0f, h * 0.0f  ),
                new PointF( w * 1.0f, h * 0.5f  ) } );
            // Ends the two-row layout, split at y = h/2, stored as groups index 2. Type 2 chooses
            // between index 1 and this one by the area's shape.
            parent = PaintHelper.expand( parent, groups );
            // The next layout, index 3, has three rectangles that overlap instead of tiling. This
            // one spans x 0.2w to 0.8w and y 0 to 0.6h, while the two below span y 0.4h to h, so
            // each lower one shares a band 0.2h deep with it. For h = 500 that band runs from y
            // 200 to 300.
            parent.add( new PointF[]{
                new PointF( w * 0.2f, h * 0.6f  ),
                new PointF( w * 0.8f, h * 0.6f  ),
                new PointF( w * 0.8f, h * 0.0f  ),
                new PointF( w * 0.2f, h * 0.0f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 1.0f  ),
                new PointF( w * 0.5f, h * 1.0f  ),
                new PointF( w * 0.5f, h * 0.4f  ),
                new PointF( w * 0.0f, h * 0.4f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.5f, h * 1.0f  ),
                new PointF( w * 1.0f, h * 1.0f  ),
                new PointF( w * 1.0f, h * 0.4f  ),
                new PointF( w * 0.5f, h * 0.4f  ) } );
            // Ends the three-rectangle layout as groups index 3, used by type 3.
            parent = PaintHelper.expand( parent, groups );
            // 4: 십자 분할
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 0.5f  ),
                new PointF( w * 0.5f, h * 0.5f  ),
                new PointF( w * 0.5f, h * 0.0f  ),
                new PointF( w * 0.0f, h * 0.0f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 1.0f  ),
                new PointF( w * 0.5f, h * 1.0f  ),
                new PointF( w * 0.5f, h * 0.5f  ),
                new PointF( w * 0.0f, h * 0.5f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.5f, h * 0.5f  ),
                new PointF( w * 1.0f, h * 0.5f  ),
                new PointF( w * 1.0f, h * 0.0f  ),
                new PointF( w * 0.5f, h * 0.0f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.5f, h * 1.0f  ),
                new PointF( w * 0.5f, h * 0.5f  ),
                new PointF( w * 1.0f, h * 0.5f  ),
                new PointF( w * 1.0f, h * 1.0f  ) } );
            // Ends the four-quadrant layout as groups index 4, used by type 4.
            parent = PaintHelper.expand( parent, groups );

            // 5: 십자 분할 + 중앙
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 0.5f  ),
                new PointF( w * 0.5f, h * 0.5f  ),
                new PointF( w * 0.5f, h * 0.0f  ),
                new PointF( w * 0.0f, h * 0.0f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 1.0f  ),
                new PointF( w * 0.5f, h * 1.0f  ),
                new PointF( w * 0.5f, h * 0.5f  ),
                new PointF( w * 0.0f, h * 0.5f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.5f, h * 0.5f  ),
                new PointF( w * 1.0f, h * 0.5f  ),
                new PointF( w * 1.0f, h * 0.0f  ),
                new PointF( w * 0.5f, h * 0.0f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.5f, h * 1.0f  ),
                new PointF( w * 0.5f, h * 0.5f  ),
                new PointF( w * 1.0f, h * 0.5f  ),
                new PointF( w * 1.0f, h * 1.0f  ) } );
            // The fifth polygon is a centred square running from a quarter to three quarters of
            // each side, laid over the four quadrants so it covers one corner of each. For w = h =
            // 400 it spans 100 to 300 on both axes.
            parent.add( new PointF[]{
                new PointF( w * 0.25f, h * 0.25f  ),
                new PointF( w * 0.25f, h * 0.75f  ),
                new PointF( w * 0.75f, h * 0.75f  ),
                new PointF( w * 0.75f, h * 0.25f  ) } );

            // Here the layout is wrapped directly rather than through expand, which lets select
            // run on it before it is stored. select(4) picks the centre square, the last of the
            // five polygons added. The bounds check in select accepts 4 because the list holds
            // five entries. This becomes groups index 5.
            PolygonGroup group = new PolygonGroup(parent);
            group.select(4);
            groups.add(group);

            // 6: 2x3 분할
            parent = new ArrayList();
            // A fresh list is needed because the group above keeps the old parent list itself as
            // its polygons, so further adds would change that group. This layout splits x in
            // halves and y in thirds. The floats 0.33333334f and 0.6666667f are the floats nearest
            // 1/3 and 2/3; for h = 300 they round to exactly 100.0f and 200.0f.
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 1.0f  ),
                new PointF( w * 0.0f, h * 0.6666667f  ),
                new PointF( w * 0.5f, h * 0.6666667f  ),
                new PointF( w * 0.5f, h * 1.0f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.5f, h * 1.0f  ),
                new PointF( w * 1.0f, h * 1.0f  ),
                new PointF( w * 1.0f, h * 0.6666667f  ),
                new PointF( w * 0.5f, h * 0.6666667f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.0f, h * 0.6666667f  ),
                    new PointF( w * 0.0f, h * 0.33333334f  ),
                    new PointF( w * 0.5f, h * 0.33333334f  ),
                    new PointF( w * 0.5f, h * 0.6666667f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.5f, h * 0.33333334f  ),
                    new PointF( w * 1.0f, h * 0.33333334f  ),
                    new PointF( w * 1.0f, h * 0.6666667f  ),
                    new PointF( w * 0.5f, h * 0.6666667f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.0f, h * 0.33333334f  ),
                    new PointF( w * 0.0f, h * 0.0f  ),
                    new PointF( w * 0.5f, h * 0.0f  ),
                    new PointF( w * 0.5f, h * 0.33333334f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 1.0f, h * 0.33333334f  ),
                new PointF( w * 1.0f, h * 0.0f  ),
                new PointF( w * 0.5f, h * 0.0f  ),
                new PointF( w * 0.5f, h * 0.33333334f  ) } );
            // Ends the two-column, three-row grid as groups index 6, which type 6 uses when h > w.
            parent = PaintHelper.expand( parent, groups );
            // 7: 3x2 분할
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 1f  ),
                new PointF( w * 0.0f, h * 0.5f  ),
                new PointF( w * 0.33333334f, h * 0.5f  ),
                new PointF( w * 0.33333334f, h * 1f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 0.5f  ),
                new PointF( w * 0.0f, h * 0.0f  ),
                new PointF( w * 0.33333334f, h * 0.0f  ),
                new PointF( w * 0.33333334f, h * 0.5f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.33333334f, h * 0.0f  ),
                new PointF( w * 0.6666667f, h * 0.0f  ),
                new PointF( w * 0.6666667f, h * 0.5f  ),
                new PointF( w * 0.33333334f, h * 0.5f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.33333334f, h * 1f  ),
                new PointF( w * 0.6666667f, h * 1f  ),
                new PointF( w * 0.6666667f, h * 0.5f  ),
                new PointF( w * 0.33333334f, h * 0.5f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.6666667f, h * 0.0f  ),
                new PointF( w * 1f, h * 0.0f  ),
                new PointF( w * 1f, h * 0.5f  ),
                new PointF( w * 0.6666667f, h * 0.5f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 1f, h * 0.5f  ),
                new PointF( w * 1f, h * 1f  ),
                new PointF( w * 0.6666667f, h * 1f  ),
                new PointF( w * 0.6666667f, h * 0.5f  ) } );
            // Ends the three-column, two-row grid as groups index 7, type 6's choice when w >= h.
            parent = PaintHelper.expand( parent, groups );
            // 8: 2x3 분할 + 중앙
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 1.0f  ),
                new PointF( w * 0.0f, h * 0.6666667f  ),
                new PointF( w * 0.5f, h * 0.6666667f  ),
                new PointF( w * 0.5f, h * 1.0f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.5f, h * 1.0f  ),
                new PointF( w * 1.0f, h * 1.0f  ),
                new PointF( w * 1.0f, h * 0.6666667f  ),
                new PointF( w * 0.5f, h * 0.6666667f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 0.6666667f  ),
                new PointF( w * 0.0f, h * 0.33333334f  ),
                new PointF( w * 0.5f, h * 0.33333334f  ),
                new PointF( w * 0.5f, h * 0.6666667f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.5f, h * 0.33333334f  ),
                new PointF( w * 1.0f, h * 0.33333334f  ),
                new PointF( w * 1.0f, h * 0.6666667f  ),
                new PointF( w * 0.5f, h * 0.6666667f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 0.33333334f  ),
                new PointF( w * 0.0f, h * 0.0f  ),
                new PointF( w * 0.5f, h * 0.0f  ),
                new PointF( w * 0.5f, h * 0.33333334f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 1.0f, h * 0.33333334f  ),
                new PointF( w * 1.0f, h * 0.0f  ),
                new PointF( w * 0.5f, h * 0.0f  ),
                new PointF( w * 0.5f, h * 0.33333334f  ) } );
            // The same centred square as in the quadrant-plus-centre layout is laid over the six
            // cells. It reaches into all six, since its y range 0.25 to 0.75 crosses all three
            // rows and its x range crosses both columns.
            parent.add( new PointF[]{
                    new PointF( w * 0.25f, h * 0.25f  ),
                    new PointF( w * 0.25f, h * 0.75f  ),
                    new PointF( w * 0.75f, h * 0.75f  ),
                    new PointF( w * 0.75f, h * 0.25f  ) } );
            // Ends the two-column, three-row grid with the centre square as groups index 8, type
            // 7's choice when h > w.
            parent = PaintHelper.expand( parent, groups );
            // 9: 3x2 분할 + 중앙
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 1f  ),
                new PointF( w * 0.0f, h * 0.5f  ),
                new PointF( w * 0.33333334f, h * 0.5f  ),
                new PointF( w * 0.33333334f, h * 1f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.0f, h * 0.5f  ),
                new PointF( w * 0.0f, h * 0.0f  ),
                new PointF( w * 0.33333334f, h * 0.0f  ),
                new PointF( w * 0.33333334f, h * 0.5f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.33333334f, h * 0.0f  ),
                new PointF( w * 0.6666667f, h * 0.0f  ),
                new PointF( w * 0.6666667f, h * 0.5f  ),
                new PointF( w * 0.33333334f, h * 0.5f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.33333334f, h * 1f  ),
                new PointF( w * 0.6666667f, h * 1f  ),
                new PointF( w * 0.6666667f, h * 0.5f  ),
                new PointF( w * 0.33333334f, h * 0.5f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 0.6666667f, h * 0.0f  ),
                new PointF( w * 1f, h * 0.0f  ),
                new PointF( w * 1f, h * 0.5f  ),
                new PointF( w * 0.6666667f, h * 0.5f  ) } );
            parent.add( new PointF[]{
                new PointF( w * 1f, h * 0.5f  ),
                new PointF( w * 1f, h * 1f  ),
                new PointF( w * 0.6666667f, h * 1f  ),
                new PointF( w * 0.6666667f, h * 0.5f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.25f, h * 0.25f  ),
                    new PointF( w * 0.25f, h * 0.75f  ),
                    new PointF( w * 0.75f, h * 0.75f  ),
                    new PointF( w * 0.75f, h * 0.25f  ) } );
            // Ends the three-column, two-row grid with the centre square as groups index 9, type
            // 7's choice when w >= h.
            parent = PaintHelper.expand( parent, groups );
            // Index 10 is eight rectangles that overlap instead of tiling. Four are 0.4-sided
            // squares in the corners. The other four are edge pieces that reach 0.45 of the way in
            // from their side and span 0.3 to 0.7 along it. For w = 100 the corner square at x = 0
            // ends at x = 40 and the neighbouring edge piece starts at x = 30, so they share a
            // strip 10 wide.
            parent.add( new PointF[]{
                    new PointF( w * 0.0f, h * 0.4f  ),
                    new PointF( w * 0.0f, h * 0.0f  ),
                    new PointF( w * 0.4f, h * 0.0f  ),
                    new PointF( w * 0.4f, h * 0.4f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.3f, h * 0.45f  ),
                    new PointF( w * 0.7f, h * 0.45f  ),
                    new PointF( w * 0.7f, h * 0.0f  ),
                    new PointF( w * 0.3f, h * 0.0f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.6f, h * 0.0f  ),
                    new PointF( w * 1f, h * 0.0f  ),
                    new PointF( w * 1f, h * 0.4f  ),
                    new PointF( w * 0.6f, h * 0.4f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.0f, h * 0.7f  ),
                    new PointF( w * 0.0f, h * 0.3f  ),
                    new PointF( w * 0.45f, h * 0.3f  ),
                    new PointF( w * 0.45f, h * 0.7f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.0f, h * 1f  ),
                    new PointF( w * 0.0f, h * 0.6f  ),
                    new PointF( w * 0.4f, h * 0.6f  ),
                    new PointF( w * 0.4f, h * 1f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.3f, h * 0.55f  ),
                    new PointF( w * 0.7f, h * 0.55f  ),
                    new PointF( w * 0.7f, h * 1f  ),
                    new PointF( w * 0.3f, h * 1f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.6f, h * 0.6f  ),
                    new PointF( w * 1f, h * 0.6f  ),
                    new PointF( w * 1f, h * 1f  ),
                    new PointF( w * 0.6f, h * 1f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.55f, h * 0.7f  ),
                    new PointF( w * 0.55f, h * 0.3f  ),
                    new PointF( w * 1f, h * 0.3f  ),
                    new PointF( w * 1f, h * 0.7f  ) } );
            // Ends the eight-piece layout as groups index 10, used by type 8.
            parent = PaintHelper.expand( parent, groups );
            // Index 11 is a three-by-three grid of equal cells. They are added in this order: the
            // row at y 0 to h/3 across, the middle-row cell at x = 0, the row at 2h/3 to h across,
            // the middle-row cell at x = w, then the centre cell last. List position 8 is
            // therefore the centre.
            parent.add( new PointF[]{
                    new PointF( w * 0.0f, h * 0.33333334f  ),
                    new PointF( w * 0.0f, h * 0.0f  ),
                    new PointF( w * 0.33333334f, h * 0.0f  ),
                    new PointF( w * 0.33333334f, h * 0.33333334f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.33333334f, h * 0.33333334f  ),
                    new PointF( w * 0.6666667f, h * 0.33333334f  ),
                    new PointF( w * 0.6666667f, h * 0.0f  ),
                    new PointF( w * 0.33333334f, h * 0.0f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.6666667f, h * 0.0f  ),
                    new PointF( w * 1f, h * 0.0f  ),
                    new PointF( w * 1f, h * 0.33333334f  ),
                    new PointF( w * 0.6666667f, h * 0.33333334f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.0f, h * 0.6666667f  ),
                    new PointF( w * 0.0f, h * 0.33333334f  ),
                    new PointF( w * 0.33333334f, h * 0.33333334f  ),
                    new PointF( w * 0.33333334f, h * 0.6666667f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.0f, h * 1f  ),
                    new PointF( w * 0.0f, h * 0.6666667f  ),
                    new PointF( w * 0.33333334f, h * 0.6666667f  ),
                    new PointF( w * 0.33333334f, h * 1f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.33333334f, h * 0.6666667f  ),
                    new PointF( w * 0.6666667f, h * 0.6666667f  ),
                    new PointF( w * 0.6666667f, h * 1f  ),
                    new PointF( w * 0.33333334f, h * 1f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.6666667f, h * 0.6666667f  ),
                    new PointF( w * 1f, h * 0.6666667f  ),
                    new PointF( w * 1f, h * 1f  ),
                    new PointF( w * 0.6666667f, h * 1f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.6666667f, h * 0.6666667f  ),
                    new PointF( w * 0.6666667f, h * 0.33333334f  ),
                    new PointF( w * 1f, h * 0.33333334f  ),
                    new PointF( w * 1f, h * 0.6666667f  ) } );
            parent.add( new PointF[]{
                    new PointF( w * 0.6666667f, h * 0.6666667f  ),
                    new PointF( w * 0.6666667f, h * 0.33333334f  ),
                    new PointF( w * 0.33333334f, h * 0.33333334f  ),
                    new PointF( w * 0.33333334f, h * 0.6666667f  ) } );

            // This last layout is wrapped directly with no selection set, leaving selectedIndex at
            // -1. It becomes groups index 11, used by type 9, and no expand call follows it.
            groups.add( new PolygonGroup(parent) );

            // Type 1 keeps the full-area rectangle and sets scale to 0.7. The next check is a
            // separate if, so type 1 still falls into that check's else branch, where nothing
            // matches and nothing more is added.
            if( type == 1 ){
                factory.shapes.add(groups.get(0));
                scale = 0.7f;
            }
            // Types 2, 6 and 7 pick by orientation so the split runs along the longer side. h > w
            // chooses the variant that divides h, and a square area (h == w) gets the same choice
            // as a wide one.
            if( type == 2 ){
                // For w = 300 and h = 600 this picks index 2, two 300 by 300 halves stacked along
                // y. With w = 600 and h = 300 it picks index 1, two 300 by 300 halves side by
                // side.
                if( h > w ) {
                    factory.shapes.add(groups.get(2));
                }
                else {
                    factory.shapes.add(groups.get(1));
                }
                scale = 1f;
            }
            else {
                // Each remaining check tests a different type value, so at most one of them
                // matches and each call adds at most one group here.
                if( type == 3 ) {
                    factory.shapes.add(groups.get(3));
                    scale = 0.95f;
                }
                if( type == 4 ){
                    factory.shapes.add(groups.get(4));
                    scale = 1f;
                }
                if( type == 5 ) {
                    factory.shapes.add(groups.get(5));
                    scale = 0.95f;
                }
                // For w = 400 and h = 600, h > w picks index 6, whose cells are 200 by 200, two
                // across and three down. With w = 600 and h = 400, index 7 gives 200 by 200 cells
                // three across and two down.
                if( type == 6 ){
                    if( h > w ) {
                        factory.shapes.add(groups.get(6));
                    }
                    else {
                        factory.shapes.add(groups.get(7));
                    }
                    scale = 1f;
                }
                // The same orientation rule as type 6, applied to the layouts that add the centred
                // square.
                if( type == 7 ){
                    if( h > w ) {
                        factory.shapes.add(groups.get(8));
                    }
                    else {
                        factory.shapes.add(groups.get(9));
                    }
                    scale = 1f;
                }
                // Types 8 and 9 take the overlapping eight-piece layout and the three-by-three
                // grid, with no orientation check.
                if( type == 8 ){
                    factory.shapes.add(groups.get(10));
                    scale = 1f;
                }
                if( type == 9 ){
                    factory.shapes.add(groups.get(11));
                    scale = 1f;
                }
            }

            // For multi types outside 1 to 9, such as 0 or 10, the factory is still returned, but
            // its shapes list is empty and scale is unchanged. Callers cannot rely on the list
            // being non-empty.
            return factory;
        }

        // the trailing dummy arguments select the matching constructor overload
        if( type == 1 )
            return new TilePathBuilder(w, h, 6, (byte) 0);
        // Without multi, each type from 1 to 15 builds one TilePathBuilder from w, h and the
        // literals shown. The literal values and their types decide which constructor runs, so
        // changing a literal's type, such as (short) 0 to 0, can send the call to another
        // overload.
        if( type == 2 )
            return new TilePathBuilder(w, h, 7, '\0');
        if( type == 3 )
            return new TilePathBuilder(w, h, 8, '\0');
        if( type == 4 )
            return new TilePathBuilder(w, h, false, (short) 0);
        if( type == 5 )
            return new TilePathBuilder(w, h, (byte) 0, false);
        if( type == 6 )
            return new TilePathBuilder(w, h, 11, 0);
        if( type == 7 )
            return new TilePathBuilder(w, h, 12, 0);
        if( type == 8 )
            return new TilePathBuilder(w, h, 13, (short) 0);
        if( type == 9 )
            return new TilePathBuilder(w, h, 14, (short) 0);
        // Types 10, 11 and 14 use three-argument forms; the other types use four.
        if( type == 10 )
            return new TilePathBuilder(w, h, 0);
        if( type == 11 )
            return new TilePathBuilder(w, h, 1);
        if( type == 12 )
            return new TilePathBuilder(w, h, 2, false);
        if( type == 13 )
            return new TilePathBuilder(w, h, 3, false);
        if( type == 14 )
            return new TilePathBuilder(w, h, (short) 0);
        if( type == 15 )
            return new TilePathBuilder(w, h, 5, (byte) 0);

        // Any other type, including 0, negative values and anything above 15, ends here with null.
        return null;
    }

    /**
     * create's multi branch builds instances through this overload. The body does nothing with its
     * argument and leaves shapes null for create to fill.
     */
    public TileFactory(int unused) {}

}
