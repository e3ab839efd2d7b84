/*
 * Defines the common base for the vector icons, plus a static registry that holds one instance of
 * each. Every subclass implements draw to render its shape into a width-by-height box with
 * offsets, and can erase instead of paint through the per-instance CLEAR xfermode. Outline drawing
 * relies on shared static settings: subclasses whose draw checks outlineMode read outlineColor and
 * outlineWidth. drawOutline is the hook such subclasses override to switch that mode on around a
 * draw call.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public abstract class Icon
{
    /**
     * The instances are built once, when Icon is first initialised. Classes from app.icons and
     * app.icons.icons are written with full names because several simple names, such as CloudIcon,
     * CameraIcon, TriangleIcon and ShieldIcon, also exist in this package and would otherwise
     * resolve here.
     */
    public final static Icon[] icons = new Icon[]{
            new MapPinIcon(),
            new CircleBadgeIcon(),
            new FlameIcon(),
            new WingedBadgeDrawable(),
            new SunIcon(),
            new ScaledIconRenderer(),
            new FaceIcon(),
            new BlobIcon2(),
            new Icon390(),
            new HexagonIcon(),
            new TriangleIcon(),
            new PersonIcon(),
            new AppleIcon(),
            new MoonIcon(),
            new BowIcon(),
            new CrabIcon(),
            new BoxIcon(),
            new OutlinedIconB(),
            new HeartIcon(),
            new CameraIcon(),
            new CrossedRingIcon(),
            new LeafIcon2(),
            new InboxIcon(),
            new VerifiedBadgeIcon(),
            new BadgeIcon(),
            new CrownIcon(),
            new PinIcon(),
            new HeartSquareIcon(),
            new StarIcon(),
            new BranchIcon(),
            new FigureIcon2(),
            new StarBadgeIcon(),
            new RingArcIcon(),
            new Icon512(),
            new TrophyIcon(),
            new StarIcon2(),
            new StarIcon3(),
            new OutlinedIconA(),
            new StarBadgeDrawable(),
            new TagIcon(),
            new FlowerIcon(),
            new CloudIcon3(),
            new CloudIcon(),
            new FigureIcon(),
            new app.icons.PathIconPainter(),
            new app.icons.GearIcon(),
            new app.icons.CloudIcon(),
            new app.icons.CloudIcon2(),
            new app.icons.icons.ArrowIcon(),
            new app.icons.ChainLinkIcon(),
            new app.icons.CrescentIcon(),
            new app.icons.CrossIcon(),
            new app.icons.RotateHandler(),
            new app.icons.icons.VectorIcon(),
            new app.icons.CameraIcon(),
            new app.icons.BugIcon(),
            new app.icons.HouseIcon(),
            new app.icons.OutlineIcon(),
            new app.icons.IconPathOne(),
            new app.icons.IconPathTwo(),
            new app.icons.icons.RingIcon(),
            new app.icons.IconDrawable(),
            new app.icons.icons.SquareIcon(),
            new app.icons.icons.ClockIcon(),
            new app.icons.ShieldIcon(),
            new app.icons.TriangleIcon(),
            new app.icons.SealIcon(),
            new app.icons.OutlineIconDrawable(),
            new app.icons.LogoIcon(),
            new app.icons.icons.WaveIcon(),
            new WideHexagonIcon(),
            new BlobIcon(),
            new FlagIcon(),
            new DropletIcon(),
            new ShapeIcon(),
            new ShieldIcon2(),
            new LeafIcon3(),
            new ArcIcon(),
            new DropletIcon2(),
            new TeardropIcon(),
            new LeafIcon4(),
            new CircleIcon2(),
            new RectIcon(),
            new DoorFrameIcon(),
            new ShieldIcon(),
            new LeafIcon(),
            new BlobIcon3(),
            new IconRendererVariantB(),
            new IconRendererVariantB(),
            new IconRendererVariantC(),
            new BookmarkIcon(),
            new ShieldIcon3(),
            new RibbonIcon(),
            new ShieldIcon4(),
            new WedgeIcon2(),
            new DropIcon(),
            new WedgeIcon(),
            new PennantIcon(),
            new CircleIcon(),
            new IconRendererVariantD(),
            new IconRendererVariantF(),
            new TabIcon(),
            new PinIcon2(),
            new IconRendererVariantE(),
            new DropIcon2(),
            new BannerIcon(),
            new CloudIcon2(),
            new ScallopIcon()
    };
    /**
     * Evaluates to 9. PersonIcon applies it as a stroke width directly in pixels, without
     * multiplying by its scale, so the outline keeps the same thickness at any icon size.
     */
    public static float outlineWidth = 3 * 3f;
    public static int outlineColor = Color.WHITE;
    // When set, shapes are drawn only as an outline with outlineColor and outlineWidth.
    public static boolean outlineMode = false;
    /**
     * CLEAR mode turns every pixel the paint covers transparent, whatever the paint's colour.
     * Subclasses set it on both paints when draw is asked to cut out.
     */
    public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    /**
     * When applyXfermode is true, the icon draws with xfermode so its shape is cut out instead of
     * painted.
     */
    public abstract void draw(final Canvas canvas, float width, float height, float offsetX, float offsetY, boolean applyXfermode);

    /**
     * Does nothing by default, so an icon that does not override it draws no outline. Overriding
     * classes such as PersonIcon set outlineMode around one draw call.
     */
    public void drawOutline(final Canvas canvas, float width, float height, float offsetX, float offsetY) { }
}
