/*
 * Holds a larger set of int resource identifiers in the same nested-holder layout as ResourceIds,
 * sharing many values but numbering names in its own sequence, so a name here often maps to a
 * different value than the same name there. Fields with literal initializers are compile-time
 * constants copied into callers; the ones assigned in static blocks are not, so they are read when
 * the holder class initializes and cannot serve as switch case labels.
 */
package app.resources.compat;

public final class CompatResourceIds {
    private CompatResourceIds() {
    }

    /**
     * Seven colors in ascending order; color01, color02, color05 and color07 are the four
     * ResourceIds.ColorIds values, and color03, color04 and color06 are extra.
     */
    public static final class ColorIds {
        public static final int color01 = 2131099758;
        public static final int color02 = 2131099759;
        public static final int color03;
        public static final int color04 = 2131099767;
        public static final int color05 = 2131099775;
        public static final int color06 = 2131099777;
        public static final int color07 = 2131099778;

        static {
            // Java requires this blank final to be assigned exactly once in a static initializer;
            // color03 takes 2131099760, which ResourceIds.ColorIds lacks.
            color03 = 2131099760;
        }

        private ColorIds() {
        }
    }

    /**
     * style01 to style10 step by one from 2131624195 to 2131624204, then come style11 and style12;
     * ResourceIds.StyleIds carries seven of these twelve.
     */
    public static final class StyleIds {
        public static final int style01 = 2131624195;
        public static final int style02 = 2131624196;
        public static final int style03 = 2131624197;
        public static final int style04 = 2131624198;
        public static final int style05 = 2131624199;
        public static final int style06 = 2131624200;
        public static final int style07 = 2131624201;
        public static final int style08 = 2131624202;
        public static final int style09 = 2131624203;
        public static final int style10 = 2131624204;
        public static final int style11 = 2131624325;
        public static final int style12 = 2131624326;

        private StyleIds() {
        }
    }

    /**
     * Each value matches ResourceIds.AttrIds one name later, attr01 here being attr02 there;
     * ResourceIds' attr01 and attr11 to attr18 have no entry here.
     */
    public static final class AttrIds {
        public static final int attr01 = 2130968751;
        public static final int attr02 = 2130968753;
        public static final int attr03 = 2130968754;
        public static final int attr04 = 2130968755;
        public static final int attr05 = 2130968756;
        public static final int attr06 = 2130968757;
        public static final int attr07 = 2130968758;
        public static final int attr08 = 2130968759;
        public static final int attr09 = 2130968760;

        private AttrIds() {
        }
    }

    public static final class StyleableIds {
        /**
         * attr02 to attr07 of this class, read with index01 (0) to index06 (5); same contents as
         * ResourceIds.StyleableIds.styleable03.
         */
        public static final int[] styleable01 = {2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758};
        /**
         * Three values not declared in AttrIds, then attr01, attr08 and attr09, read with index07
         * (0) to index12 (5); index10 (3) picks attr01.
         */
        public static final int[] styleable02 = {16844082, 16844083, 16844095, 2130968751, 2130968759, 2130968760};

        /**
         * Each index run starts at zero for its own array, so index01 and index07 both read
         * position 0, but of different arrays.
         */
        public static final int index01 = 0;
        public static final int index02 = 1;
        public static final int index03 = 2;
        public static final int index04 = 3;
        public static final int index05 = 4;
        public static final int index06 = 5;

        public static final int index07 = 0;
        public static final int index08 = 1;
        public static final int index09 = 2;
        public static final int index10 = 3;
        public static final int index11 = 4;
        public static final int index12 = 5;

        private StyleableIds() {
        }
    }

    public static final class BoolIds {
        public static final int bool01 = 2131034112;

        private BoolIds() {
        }
    }

    /**
     * integer02 is ResourceIds' integer01, while integer01 here is a new value assigned in the
     * static block below and is not a compile-time constant.
     */
    public static final class IntegerIds {
        public static final int integer01;
        public static final int integer02 = 2131361802;

        static {
            integer01 = 2131361796;
        }

        private IntegerIds() {
        }
    }

    public static final class StringIds {
        public static final int string01 = 2131558510;

        private StringIds() {
        }
    }

    /**
     * Identical, name for name, to ResourceIds.DimenIds: two runs stepping by one, dimen01 to
     * dimen05 and dimen06 to dimen20.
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
     * Not in ascending order, and names are shifted against ResourceIds.ViewIds: view01 here
     * (2131296710) is view02 there, and view07 here is view08 there.
     */
    public static final class ViewIds {
        public static final int view01 = 2131296710;
        public static final int view02 = 2131296711;
        public static final int view03 = 2131296712;
        public static final int view04 = 2131296722;
        public static final int view05 = 2131296724;
        public static final int view06;
        public static final int view07 = 2131296275;
        public static final int view08 = 2131296277;
        public static final int view09 = 2131296278;
        public static final int view10 = 2131296284;
        public static final int view11 = 2131296285;
        public static final int view12 = 2131296293;
        public static final int view13 = 2131296314;
        public static final int view14;
        public static final int view15 = 2131296355;
        public static final int view16;
        public static final int view17 = 2131296436;
        public static final int view18 = 2131296445;
        public static final int view19 = 2131296446;
        public static final int view20 = 2131296454;
        public static final int view21 = 2131296456;
        public static final int view22 = 2131296519;
        public static final int view23 = 2131296520;
        public static final int view24;
        public static final int view25 = 2131296562;
        public static final int view26 = 2131296563;
        public static final int view27 = 2131296564;
        public static final int view28 = 2131296565;
        public static final int view29 = 2131296626;
        public static final int view30 = 2131296627;
        public static final int view31;

        static {
            // These five are the only values in this holder that ResourceIds.ViewIds lacks; each
            // must be assigned exactly once here, or the class will not compile.
            view06 = 2131296267;
            view14 = 2131296342;
            view16 = 2131296409;
            view24 = 2131296551;
            view31 = 2131296701;
        }

        private ViewIds() {
        }
    }

    /**
     * Fifteen values stepping by one from 2131427438 to 2131427452 in name order;
     * ResourceIds.LayoutIds holds six of them, layout01, 02, 09, 10, 14 and 15 here.
     */
    public static final class LayoutIds {
        public static final int layout01 = 2131427438;
        public static final int layout02 = 2131427439;
        public static final int layout03;
        public static final int layout04 = 2131427441;
        public static final int layout05;
        public static final int layout06;
        public static final int layout07;
        public static final int layout08;
        public static final int layout09 = 2131427446;
        public static final int layout10 = 2131427447;
        public static final int layout11 = 2131427448;
        public static final int layout12;
        public static final int layout13;
        public static final int layout14 = 2131427451;
        public static final int layout15 = 2131427452;

        static {
            // All seven assigned here are absent from ResourceIds.LayoutIds, as are the literal
            // layout04 and layout11.
            layout03 = 2131427440;
            layout05 = 2131427442;
            layout06 = 2131427443;
            layout07 = 2131427444;
            layout08 = 2131427445;
            layout12 = 2131427449;
            layout13 = 2131427450;
        }

        private LayoutIds() {
        }
    }

    /**
     * Twelve values stepping by one, the same under the same names as ResourceIds.DrawableIds.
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

}
