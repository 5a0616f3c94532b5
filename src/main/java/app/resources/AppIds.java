/*
 * Holds fixed integer identifiers grouped by kind into nested holder classes: strings, attributes,
 * booleans, colors, dimensions, drawables, integers, layouts, styles, styleable data and views.
 * Nothing here runs or keeps state. Every member is a constant, and every class, outer and nested,
 * has a private constructor, so the types serve only as namespaces. Each int field is static,
 * final and set from a literal, so Java treats it as a compile-time constant and copies the value
 * into the code that reads it. A changed value therefore reaches a caller only after that caller
 * is recompiled.
 */
package app.resources;

/**
 * Application ids for app resources.
 */
public final class AppIds {

    /**
     * Private so the holder is never instantiated; only its static members are meant to be used.
     */
    private AppIds() {
    }

    /**
     * Holds a single string identifier.
     */
    public static final class StringIds {
        public static final int string01 = 2131558510;

        private StringIds() {
        }
    }

    /**
     * Eighteen attribute identifiers in ascending value order. Most of them reappear as elements
     * of the int arrays in StyleableIds, so a value changed here must be changed there too or the
     * two will no longer match.
     */
    public static final class AttrIds {
        public static final int attr01 = 2130968705;
        public static final int attr02 = 2130968751;
        public static final int attr03 = 2130968753;
        public static final int attr04 = 2130968754;
        public static final int attr05 = 2130968755;
        public static final int attr06 = 2130968756;
        public static final int attr07 = 2130968757;
        public static final int attr08 = 2130968758;
        public static final int attr09 = 2130968759;
        public static final int attr10 = 2130968760;
        public static final int attr11 = 2130968794;
        public static final int attr12 = 2130968797;
        public static final int attr13 = 2130968798;
        public static final int attr14 = 2130968799;
        public static final int attr15 = 2130968843;
        public static final int attr16 = 2130968852;
        public static final int attr17 = 2130968853;
        public static final int attr18 = 2130968982;

        private AttrIds() {
        }
    }

    /**
     * Holds a single boolean identifier.
     */
    public static final class BoolIds {

        public static final int bool01 = 2131034112;

        private BoolIds() {
        }
    }

    /**
     * Four color identifiers. color01 and color02 are adjacent values; color03 and color04 are not
     * adjacent to them or to each other.
     */
    public static final class ColorIds {
        public static final int color01 = 2131099758;
        public static final int color02 = 2131099759;
        public static final int color03 = 2131099775;
        public static final int color04 = 2131099778;

        private ColorIds() {
        }
    }

    /**
     * Twenty dimension identifiers in two runs that step by one. dimen01 to dimen05 form the first
     * run; after a jump, dimen06 to dimen20 form the second.
     */
    public static final class DimenIds {
        public static final int dimen01 = 2131165262;
        public static final int dimen02 = 2131165263;
        public static final int dimen03 = 2131165264;
        public static final int dimen04 = 2131165265;
        public static final int dimen05 = 2131165266;
        public static final int dimen06 = 2131165320;
        public static final int dimen07 = 2131165321;
        public static final int dimen08 = 2131165322;
        public static final int dimen09 = 2131165323;
        public static final int dimen10 = 2131165324;
        public static final int dimen11 = 2131165325;
        public static final int dimen12 = 2131165326;
        public static final int dimen13 = 2131165327;
        public static final int dimen14 = 2131165328;
        public static final int dimen15 = 2131165329;
        public static final int dimen16 = 2131165330;
        public static final int dimen17 = 2131165331;
        public static final int dimen18 = 2131165332;
        public static final int dimen19 = 2131165333;
        public static final int dimen20 = 2131165334;

        private DimenIds() {
        }
    }

    /**
     * Twelve drawable identifiers whose values rise by exactly one from drawable01 to drawable12.
     */
    public static final class DrawableIds {
        public static final int drawable01 = 2131230954;
        public static final int drawable02 = 2131230955;
        public static final int drawable03 = 2131230956;
        public static final int drawable04 = 2131230957;
        public static final int drawable05 = 2131230958;
        public static final int drawable06 = 2131230959;
        public static final int drawable07 = 2131230960;
        public static final int drawable08 = 2131230961;
        public static final int drawable09 = 2131230962;
        public static final int drawable10 = 2131230963;
        public static final int drawable11 = 2131230964;
        public static final int drawable12 = 2131230965;

        private DrawableIds() {
        }
    }

    /**
     * Holds a single integer identifier.
     */
    public static final class IntegerIds {
        public static final int integer01 = 2131361802;

        private IntegerIds() {
        }
    }

    /**
     * Six layout identifiers in three adjacent pairs: 01 and 02, 03 and 04, 05 and 06.
     */
    public static final class LayoutIds {
        public static final int layout01 = 2131427438;
        public static final int layout02 = 2131427439;
        public static final int layout03 = 2131427446;
        public static final int layout04 = 2131427447;
        public static final int layout05 = 2131427451;
        public static final int layout06 = 2131427452;

        private LayoutIds() {
        }
    }

    /**
     * Eight style identifiers in ascending order. style01 with style02 and style06 with style07
     * are the only pairs of adjacent values.
     */
    public static final class StyleIds {
        public static final int style01 = 2131624195;
        public static final int style02 = 2131624196;
        public static final int style03 = 2131624198;
        public static final int style04 = 2131624201;
        public static final int style05 = 2131624203;
        public static final int style06 = 2131624325;
        public static final int style07 = 2131624326;
        public static final int style08 = 2131624338;

        private StyleIds() {
        }
    }

    /**
     * Pairs plain indices with int arrays of identifiers. The indices come in four runs that each
     * restart at zero: 01–02, 03–09, 10–15 and 16–21. These runs have lengths 2, 7, 6 and 6, the
     * same as the lengths of styleableSet01 to styleableSet04 in order. Because styleableIdx01,
     * 03, 10 and 16 all equal 0, an index value alone does not say which array it belongs to.
     */
    public static final class StyleableIds {
        public static final int styleableIdx01 = 0;
        public static final int styleableIdx02 = 1;
        public static final int styleableIdx03 = 0;
        public static final int styleableIdx04 = 1;
        public static final int styleableIdx05 = 2;
        public static final int styleableIdx06 = 3;
        public static final int styleableIdx07 = 4;
        public static final int styleableIdx08 = 5;
        public static final int styleableIdx09 = 6;
        public static final int styleableIdx10 = 0;
        public static final int styleableIdx11 = 1;
        public static final int styleableIdx12 = 2;
        public static final int styleableIdx13 = 3;
        public static final int styleableIdx14 = 4;
        public static final int styleableIdx15 = 5;
        public static final int styleableIdx16 = 0;
        public static final int styleableIdx17 = 1;
        public static final int styleableIdx18 = 2;
        public static final int styleableIdx19 = 3;
        public static final int styleableIdx20 = 4;
        public static final int styleableIdx21 = 5;
        /**
         * Its two entries equal attr11 and attr18 in AttrIds, and like every set here they are in
         * ascending order.
         */
        public static final int[] styleableSet01 = {2130968794, 2130968982};
        /**
         * The first entry matches no AttrIds constant; the other six equal attr12 through attr17
         * in order.
         */
        public static final int[] styleableSet02 = {16842931, 2130968797, 2130968798, 2130968799, 2130968843, 2130968852, 2130968853};
        /**
         * Six entries, equal to attr03 through attr08 in order.
         */
        public static final int[] styleableSet03 = {2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758};
        /**
         * The first three entries match no AttrIds constant; the last three equal attr02, attr09
         * and attr10.
         */
        public static final int[] styleableSet04 = {16844082, 16844083, 16844095, 2130968751, 2130968759, 2130968760};

        private StyleableIds() {
        }
    }

    /**
     * Thirty-three view identifiers whose values increase with their number. The gaps between
     * neighbours are uneven, so no id can be derived from another by a fixed offset.
     */
    public static final class ViewIds {
        public static final int view01 = 2131296275;
        public static final int view02 = 2131296277;
        public static final int view03 = 2131296278;
        public static final int view04 = 2131296284;
        public static final int view05 = 2131296285;
        public static final int view06 = 2131296293;
        public static final int view07 = 2131296314;
        public static final int view08 = 2131296315;
        public static final int view09 = 2131296355;
        public static final int view10 = 2131296408;
        public static final int view11 = 2131296436;
        public static final int view12 = 2131296445;
        public static final int view13 = 2131296446;
        public static final int view14 = 2131296454;
        public static final int view15 = 2131296456;
        public static final int view16 = 2131296515;
        public static final int view17 = 2131296519;
        public static final int view18 = 2131296520;
        public static final int view19 = 2131296561;
        public static final int view20 = 2131296562;
        public static final int view21 = 2131296563;
        public static final int view22 = 2131296564;
        public static final int view23 = 2131296565;
        public static final int view24 = 2131296622;
        public static final int view25 = 2131296626;
        public static final int view26 = 2131296627;
        public static final int view27 = 2131296700;
        public static final int view28 = 2131296710;
        public static final int view29 = 2131296711;
        public static final int view30 = 2131296712;
        public static final int view31 = 2131296722;
        public static final int view32 = 2131296724;
        public static final int view33 = 2131296734;

        private ViewIds() {
        }
    }

}
