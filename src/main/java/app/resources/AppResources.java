/*
 * Holds integer ids as public static final int fields, grouped into nested classes by resource
 * kind. The Styleables class adds int arrays of ids plus small int positions into those arrays.
 * Almost every field gets its value from a literal. The rest are blank finals, assigned once in
 * their class's static block, which also builds the Styleables arrays. No field reads another, so
 * the classes can load in any order. Callers read the fields directly, since no class here can be
 * instantiated from outside.
 */
package app.resources;

/**
 * Aggregates the application's resource ids, grouped by resource type.
 */
public final class AppResources {
    /**
     * Private and empty, so code outside cannot create an AppResources; it serves only as the
     * enclosing namespace for the nested classes, and each of those repeats the same
     * private-constructor pattern.
     */
    private AppResources() {
    }

    /**
     * Animation resource ids.
     */
    public static final class Animations {
        /**
         * Under Java rules, a field initialized with a literal is a constant variable. A class
         * that reads Animations.a gets 2130771968 copied in when that class is compiled, and it
         * can use the field as a switch case label. Changing a value here therefore reaches a
         * reader only after the reader is compiled again.
         */
        public static final int a = 2130771968;
        public static final int b = 2130771969;
        /**
         * Values from a to l rise by exactly one, 2130771968 through 2130771979, so a to l are
         * twelve consecutive ids.
         */
        public static final int c = 2130771970;
        public static final int d = 2130771971;
        public static final int e = 2130771972;
        public static final int f = 2130771973;
        public static final int g = 2130771974;
        public static final int h = 2130771975;
        public static final int i = 2130771976;
        public static final int j = 2130771977;
        public static final int k = 2130771978;
        public static final int l = 2130771979;
        /**
         * m is 2130771981, not 2130771980, so one value between l and m belongs to no field here.
         * Code must not derive one id from another by adding an offset; each id has to be read
         * through its own field.
         */
        public static final int m = 2130771981;
        public static final int n = 2130771982;
        /**
         * o and p are blank finals that get their values only in the static block below. That
         * makes them ordinary static fields rather than constant variables. They cannot be switch
         * case labels, and reading either one makes Animations initialize instead of having the
         * number copied into the reader.
         */
        public static final int o;
        public static final int p;

        static {
            // Java requires every blank static final to be assigned exactly once before class
            // initialization ends. Leaving out either assignment, or assigning one twice, is a
            // compile error. The values 2130771983 and 2130771984 continue the run that ends at n,
            // 2130771982.
            o = 2130771983;
            p = 2130771984;
        }

        /**
         * Private, so Animations has no instances and its fields are reached only as Animations.a
         * and the like.
         */
        private Animations() {
        }
    }

    /**
     * Drawable resource ids.
     */
    public static final class Drawables {
        /**
         * The only drawable id held here. It is a literal-initialized constant copied into readers
         * at compile time, so a change needs those readers rebuilt.
         */
        public static final int a = 2130837504;

        /**
         * Blocks instantiation; Drawables exists only to group its one static field.
         */
        private Drawables() {
        }
    }

    /**
     * Attribute resource ids.
     */
    public static final class Attributes {
        /**
         * Values rise in the name order a to z, A to Z, a0 to z0, A0 to Z0, a1 and so on up to L5,
         * never in plain alphabetical order. For example, z is 2130968601 and A is 2130968602, so
         * A directly follows z, and Z at 2130968631 is followed by a0 at 2130968632.
         */
        public static final int A = 2130968602;
        public static final int A0 = 2130968670;
        public static final int A1 = 2130968733;
        public static final int A2 = 2130968796;
        public static final int A3 = 2130968920;
        public static final int A4 = 2130969002;
        public static final int A5 = 2130969078;
        /**
         * Within each suffix the lowercase names come first: a0 is 2130968632 while A0 is
         * 2130968670, and B0 is 2130968671, one above A0.
         */
        public static final int B = 2130968603;
        public static final int B0 = 2130968671;
        public static final int B1 = 2130968734;
        public static final int B2 = 2130968797;
        public static final int B3 = 2130968922;
        public static final int B4 = 2130969003;
        public static final int B5 = 2130969079;
        public static final int C = 2130968604;
        public static final int C0 = 2130968672;
        public static final int C1 = 2130968735;
        public static final int C2 = 2130968798;
        public static final int C3 = 2130968923;
        public static final int C4 = 2130969004;
        public static final int C5 = 2130969080;
        public static final int D = 2130968605;
        public static final int D0 = 2130968673;
        public static final int D1 = 2130968736;
        public static final int D2 = 2130968799;
        public static final int D3 = 2130968924;
        public static final int D4 = 2130969005;
        public static final int D5 = 2130969081;
        public static final int E = 2130968606;
        public static final int E0 = 2130968674;
        public static final int E1 = 2130968737;
        public static final int E2 = 2130968800;
        public static final int E3 = 2130968925;
        public static final int E4 = 2130969006;
        public static final int E5 = 2130969082;
        public static final int F = 2130968607;
        public static final int F0 = 2130968675;
        public static final int F1 = 2130968738;
        public static final int F2 = 2130968801;
        public static final int F3 = 2130968926;
        public static final int F4 = 2130969007;
        public static final int F5 = 2130969083;
        public static final int G = 2130968608;
        public static final int G0 = 2130968676;
        public static final int G1 = 2130968739;
        /**
         * G2 jumps to 2130968843 from F2 at 2130968801, and H2 is 2130968852. Many values in
         * between belong to no field here, so an id in that range received from elsewhere cannot
         * be mapped back to a name in Attributes.
         */
        public static final int G2 = 2130968843;
        public static final int G3 = 2130968927;
        public static final int G4 = 2130969008;
        public static final int G5 = 2130969084;
        public static final int H = 2130968609;
        public static final int H0 = 2130968677;
        public static final int H1 = 2130968740;
        public static final int H2 = 2130968852;
        public static final int H3 = 2130968931;
        public static final int H4 = 2130969009;
        public static final int H5 = 2130969085;
        public static final int I = 2130968613;
        public static final int I0 = 2130968678;
        public static final int I1 = 2130968741;
        public static final int I2 = 2130968853;
        public static final int I3 = 2130968940;
        public static final int I4 = 2130969010;
        public static final int I5 = 2130969086;
        public static final int J = 2130968614;
        public static final int J0 = 2130968679;
        public static final int J1 = 2130968742;
        public static final int J2 = 2130968855;
        public static final int J3 = 2130968951;
        public static final int J4 = 2130969011;
        public static final int J5 = 2130969087;
        public static final int K = 2130968615;
        public static final int K0 = 2130968680;
        public static final int K1 = 2130968746;
        public static final int K2 = 2130968856;
        public static final int K3 = 2130968952;
        public static final int K4 = 2130969012;
        public static final int K5 = 2130969088;
        public static final int L = 2130968616;
        public static final int L0 = 2130968681;
        public static final int L1 = 2130968747;
        public static final int L2 = 2130968862;
        public static final int L3 = 2130968953;
        public static final int L4 = 2130969013;
        public static final int L5 = 2130969089;
        public static final int M = 2130968617;
        public static final int M0 = 2130968682;
        public static final int M1 = 2130968748;
        public static final int M2 = 2130968863;
        public static final int M3 = 2130968954;
        public static final int M4 = 2130969014;
        /**
         * The series with suffix 4 ends at Z4 and suffix 5 ends at L5, so there is no M5 or later
         * name. The highest attribute value in the class is L5, 2130969089.
         */
        public static final int N = 2130968618;
        public static final int N0 = 2130968683;
        public static final int N1 = 2130968749;
        public static final int N2 = 2130968864;
        public static final int N3 = 2130968955;
        public static final int N4 = 2130969015;
        public static final int O = 2130968619;
        public static final int O0 = 2130968684;
        public static final int O1 = 2130968750;
        public static final int O2 = 2130968865;
        public static final int O3 = 2130968956;
        public static final int O4 = 2130969016;
        public static final int P = 2130968620;
        public static final int P0 = 2130968685;
        public static final int P1 = 2130968751;
        public static final int P2 = 2130968866;
        public static final int P3 = 2130968963;
        public static final int P4 = 2130969017;
        public static final int Q = 2130968621;
        public static final int Q0 = 2130968686;
        public static final int Q1 = 2130968752;
        public static final int Q2 = 2130968867;
        public static final int Q3 = 2130968964;
        public static final int Q4 = 2130969018;
        public static final int R = 2130968622;
        public static final int R0 = 2130968687;
        public static final int R1 = 2130968753;
        public static final int R2 = 2130968868;
        public static final int R3 = 2130968965;
        public static final int R4 = 2130969019;
        public static final int S = 2130968623;
        public static final int S0 = 2130968691;
        public static final int S1 = 2130968754;
        public static final int S2 = 2130968869;
        public static final int S3 = 2130968966;
        public static final int S4 = 2130969022;
        public static final int T = 2130968624;
        public static final int T0 = 2130968692;
        public static final int T1 = 2130968755;
        public static final int T2 = 2130968870;
        public static final int T3 = 2130968967;
        public static final int T4 = 2130969023;
        public static final int U = 2130968625;
        public static final int U0 = 2130968693;
        public static final int U1 = 2130968756;
        public static final int U2 = 2130968871;
        public static final int U3 = 2130968969;
        public static final int U4 = 2130969024;
        public static final int V = 2130968626;
        public static final int V0 = 2130968694;
        public static final int V1 = 2130968757;
        public static final int V2 = 2130968872;
        public static final int V3 = 2130968970;
        public static final int V4 = 2130969025;
        public static final int W = 2130968627;
        public static final int W0 = 2130968695;
        public static final int W1 = 2130968758;
        public static final int W2 = 2130968875;
        public static final int W3 = 2130968972;
        public static final int W4 = 2130969026;
        public static final int X = 2130968628;
        public static final int X0 = 2130968696;
        public static final int X1 = 2130968759;
        public static final int X2 = 2130968876;
        public static final int X3 = 2130968973;
        public static final int X4 = 2130969027;
        public static final int Y = 2130968630;
        public static final int Y0 = 2130968697;
        public static final int Y1 = 2130968760;
        public static final int Y2 = 2130968877;
        public static final int Y3 = 2130968974;
        public static final int Y4 = 2130969028;
        public static final int Z = 2130968631;
        public static final int Z0 = 2130968703;
        public static final int Z1 = 2130968761;
        public static final int Z2 = 2130968878;
        public static final int Z3 = 2130968975;
        public static final int Z4 = 2130969029;
        /**
         * Lowest value in Attributes, 2130968576. From here through z the values rise by exactly
         * one, so a to z hold 26 consecutive ids ending at 2130968601.
         */
        public static final int a = 2130968576;
        public static final int a0 = 2130968632;
        public static final int a1 = 2130968704;
        public static final int a2 = 2130968765;
        public static final int a3 = 2130968879;
        public static final int a4 = 2130968976;
        public static final int a5 = 2130969030;
        public static final int b = 2130968577;
        public static final int b0 = 2130968633;
        public static final int b1 = 2130968705;
        public static final int b2 = 2130968767;
        public static final int b3 = 2130968880;
        public static final int b4 = 2130968977;
        public static final int b5 = 2130969031;
        public static final int c = 2130968578;
        public static final int c0 = 2130968634;
        public static final int c1 = 2130968706;
        public static final int c2 = 2130968768;
        public static final int c3 = 2130968881;
        public static final int c4 = 2130968978;
        public static final int c5 = 2130969032;
        public static final int d = 2130968579;
        public static final int d0 = 2130968637;
        public static final int d1 = 2130968707;
        public static final int d2 = 2130968769;
        public static final int d3 = 2130968882;
        public static final int d4 = 2130968979;
        public static final int d5 = 2130969034;
        public static final int e = 2130968580;
        public static final int e0 = 2130968638;
        public static final int e1 = 2130968708;
        public static final int e2 = 2130968770;
        public static final int e3 = 2130968883;
        /**
         * e4 and f4, like k0 further down, are declared without an initializer and set in the
         * static block at the end of Attributes. Their values, 2130968980 and 2130968981, still
         * fall in the ascending run between d4 at 2130968979 and g4 at 2130968982.
         */
        public static final int e4;
        public static final int e5 = 2130969035;
        public static final int f = 2130968581;
        public static final int f0 = 2130968639;
        public static final int f1 = 2130968709;
        public static final int f2 = 2130968771;
        public static final int f3 = 2130968884;
        public static final int f4;
        public static final int f5 = 2130969036;
        public static final int g = 2130968582;
        public static final int g0 = 2130968640;
        public static final int g1 = 2130968711;
        public static final int g2 = 2130968772;
        public static final int g3 = 2130968885;
        public static final int g4 = 2130968982;
        public static final int g5 = 2130969037;
        public static final int h = 2130968583;
        public static final int h0 = 2130968641;
        public static final int h1 = 2130968712;
        public static final int h2 = 2130968773;
        public static final int h3 = 2130968888;
        public static final int h4 = 2130968983;
        public static final int h5 = 2130969038;
        public static final int i = 2130968584;
        public static final int i0 = 2130968642;
        public static final int i1 = 2130968714;
        public static final int i2 = 2130968774;
        public static final int i3 = 2130968890;
        public static final int i4 = 2130968984;
        public static final int i5 = 2130969039;
        public static final int j = 2130968585;
        public static final int j0 = 2130968646;
        public static final int j1 = 2130968715;
        public static final int j2 = 2130968775;
        public static final int j3 = 2130968891;
        public static final int j4 = 2130968985;
        public static final int j5 = 2130969040;
        public static final int k = 2130968586;
        /**
         * Set to 2130968647 in the static block, so it is not a constant variable. Using
         * Attributes.k0 as a switch case label will not compile. Using j0 or l0, its neighbours at
         * 2130968646 and 2130968648, will compile.
         */
        public static final int k0;
        public static final int k1 = 2130968716;
        public static final int k2 = 2130968776;
        public static final int k3 = 2130968892;
        public static final int k4 = 2130968986;
        public static final int k5 = 2130969041;
        public static final int l = 2130968587;
        public static final int l0 = 2130968648;
        public static final int l1 = 2130968717;
        public static final int l2 = 2130968777;
        public static final int l3 = 2130968893;
        public static final int l4 = 2130968987;
        public static final int l5 = 2130969042;
        public static final int m = 2130968588;
        public static final int m0 = 2130968649;
        public static final int m1 = 2130968718;
        public static final int m2 = 2130968778;
        public static final int m3 = 2130968894;
        public static final int m4 = 2130968988;
        public static final int m5 = 2130969043;
        public static final int n = 2130968589;
        public static final int n0 = 2130968650;
        public static final int n1 = 2130968719;
        public static final int n2 = 2130968779;
        public static final int n3 = 2130968895;
        public static final int n4 = 2130968989;
        public static final int n5 = 2130969044;
        public static final int o = 2130968590;
        public static final int o0 = 2130968651;
        public static final int o1 = 2130968720;
        public static final int o2 = 2130968780;
        public static final int o3 = 2130968896;
        public static final int o4 = 2130968990;
        public static final int o5 = 2130969045;
        public static final int p = 2130968591;
        public static final int p0 = 2130968652;
        public static final int p1 = 2130968721;
        public static final int p2 = 2130968782;
        public static final int p3 = 2130968897;
        public static final int p4 = 2130968991;
        public static final int p5 = 2130969046;
        public static final int q = 2130968592;
        public static final int q0 = 2130968653;
        public static final int q1 = 2130968722;
        public static final int q2 = 2130968784;
        public static final int q3 = 2130968898;
        public static final int q4 = 2130968992;
        public static final int q5 = 2130969054;
        public static final int r = 2130968593;
        public static final int r0 = 2130968654;
        public static final int r1 = 2130968723;
        public static final int r2 = 2130968785;
        public static final int r3 = 2130968899;
        public static final int r4 = 2130968993;
        public static final int r5 = 2130969055;
        public static final int s = 2130968594;
        public static final int s0 = 2130968655;
        public static final int s1 = 2130968724;
        public static final int s2 = 2130968786;
        public static final int s3 = 2130968900;
        public static final int s4 = 2130968994;
        public static final int s5 = 2130969056;
        public static final int t = 2130968595;
        public static final int t0 = 2130968656;
        public static final int t1 = 2130968725;
        public static final int t2 = 2130968788;
        public static final int t3 = 2130968901;
        public static final int t4 = 2130968995;
        public static final int t5 = 2130969057;
        public static final int u = 2130968596;
        public static final int u0 = 2130968657;
        public static final int u1 = 2130968726;
        public static final int u2 = 2130968789;
        public static final int u3 = 2130968906;
        public static final int u4 = 2130968996;
        public static final int u5 = 2130969058;
        public static final int v = 2130968597;
        public static final int v0 = 2130968658;
        public static final int v1 = 2130968727;
        public static final int v2 = 2130968790;
        public static final int v3 = 2130968907;
        public static final int v4 = 2130968997;
        public static final int v5 = 2130969059;
        public static final int w = 2130968598;
        public static final int w0 = 2130968659;
        public static final int w1 = 2130968728;
        public static final int w2 = 2130968791;
        public static final int w3 = 2130968908;
        public static final int w4 = 2130968998;
        public static final int w5 = 2130969060;
        public static final int x = 2130968599;
        public static final int x0 = 2130968660;
        public static final int x1 = 2130968730;
        public static final int x2 = 2130968792;
        public static final int x3 = 2130968909;
        public static final int x4 = 2130968999;
        public static final int x5 = 2130969061;
        public static final int y = 2130968600;
        public static final int y0 = 2130968668;
        public static final int y1 = 2130968731;
        public static final int y2 = 2130968794;
        public static final int y3 = 2130968911;
        public static final int y4 = 2130969000;
        public static final int y5 = 2130969062;
        public static final int z = 2130968601;
        public static final int z0 = 2130968669;
        public static final int z1 = 2130968732;
        public static final int z2 = 2130968795;
        public static final int z3 = 2130968919;
        public static final int z4 = 2130969001;
        public static final int z5 = 2130969076;

        static {
            // Runs once, when Attributes is first initialized. The three assignments are
            // independent literals, so their order does not matter. The same three numbers also
            // appear as literal entries of Styleables arrays: 2130968980 and 2130968981 in h0, and
            // 2130968647 in e4. Those copies do not change if these do.
            e4 = 2130968980;
            f4 = 2130968981;
            k0 = 2130968647;
        }

        /**
         * Prevents instances; every member of Attributes is static.
         */
        private Attributes() {
        }
    }

    /**
     * Boolean resource ids.
     */
    public static final class Booleans {
        /**
         * Four consecutive ids from 2131034112 to 2131034115. All are constant variables, so each
         * is copied into readers at compile time, and none of them causes Booleans to load.
         */
        public static final int a = 2131034112;
        public static final int b = 2131034113;
        public static final int c = 2131034114;
        public static final int d = 2131034115;

        private Booleans() {
        }
    }

    /**
     * Color resource ids.
     */
    public static final class Colors {
        /**
         * Values rise through a to z (2131099648 to 2131099673), then A to Z, then a0 to z0 and A0
         * onward. A at 2131099677 leaves 2131099674 to 2131099676 unheld. The uppercase names with
         * suffix 0 stop at Q0, so there is no R0 or later.
         */
        public static final int A = 2131099677;
        public static final int A0 = 2131099768;
        public static final int B = 2131099678;
        public static final int B0 = 2131099769;
        public static final int C = 2131099679;
        public static final int C0 = 2131099770;
        public static final int D = 2131099680;
        public static final int D0 = 2131099774;
        public static final int E = 2131099687;
        public static final int E0 = 2131099775;
        public static final int F = 2131099688;
        public static final int F0 = 2131099777;
        public static final int G = 2131099689;
        public static final int G0 = 2131099778;
        public static final int H = 2131099690;
        public static final int H0 = 2131099779;
        public static final int I = 2131099691;
        public static final int I0 = 2131099780;
        public static final int J = 2131099692;
        public static final int J0 = 2131099783;
        public static final int K = 2131099694;
        public static final int K0 = 2131099784;
        public static final int L = 2131099695;
        public static final int L0 = 2131099785;
        /**
         * M and O through U are blank finals filled in the static block, while N between them has
         * a literal. The values still ascend: M is 2131099713, N is 2131099714 and O is
         * 2131099715. Only N, and the other literal fields, are constant variables.
         */
        public static final int M;
        public static final int M0 = 2131099786;
        public static final int N = 2131099714;
        public static final int N0 = 2131099787;
        public static final int O;
        public static final int O0 = 2131099788;
        public static final int P;
        public static final int P0 = 2131099792;
        public static final int Q;
        public static final int Q0 = 2131099793;
        public static final int R;
        public static final int S;
        public static final int T;
        public static final int U;
        public static final int V = 2131099722;
        public static final int W = 2131099723;
        public static final int X = 2131099727;
        public static final int Y = 2131099728;
        public static final int Z = 2131099729;
        /**
         * a is the lowest colour id, 2131099648, and a to z take 26 consecutive values up to
         * 2131099673.
         */
        public static final int a = 2131099648;
        public static final int a0 = 2131099730;
        public static final int b = 2131099649;
        public static final int b0 = 2131099731;
        public static final int c = 2131099650;
        public static final int c0 = 2131099732;
        public static final int d = 2131099651;
        public static final int d0 = 2131099733;
        public static final int e = 2131099652;
        public static final int e0 = 2131099741;
        public static final int f = 2131099653;
        public static final int f0 = 2131099742;
        public static final int g = 2131099654;
        public static final int g0 = 2131099746;
        public static final int h = 2131099655;
        public static final int h0 = 2131099747;
        public static final int i = 2131099656;
        public static final int i0 = 2131099748;
        public static final int j = 2131099657;
        public static final int j0 = 2131099749;
        public static final int k = 2131099658;
        public static final int k0 = 2131099750;
        public static final int l = 2131099659;
        public static final int l0 = 2131099751;
        public static final int m = 2131099660;
        public static final int m0 = 2131099752;
        public static final int n = 2131099661;
        public static final int n0 = 2131099753;
        public static final int o = 2131099662;
        public static final int o0 = 2131099754;
        public static final int p = 2131099663;
        public static final int p0 = 2131099755;
        public static final int q = 2131099664;
        public static final int q0 = 2131099756;
        public static final int r = 2131099665;
        public static final int r0 = 2131099757;
        public static final int s = 2131099666;
        public static final int s0 = 2131099758;
        public static final int t = 2131099667;
        public static final int t0 = 2131099759;
        public static final int u = 2131099668;
        public static final int u0 = 2131099760;
        public static final int v = 2131099669;
        public static final int v0 = 2131099763;
        public static final int w = 2131099670;
        public static final int w0 = 2131099764;
        public static final int x = 2131099671;
        public static final int x0 = 2131099765;
        public static final int y = 2131099672;
        public static final int y0 = 2131099766;
        public static final int z = 2131099673;
        public static final int z0 = 2131099767;

        static {
            // Runs once, on first initialization of Colors. Reading Colors.N copies 2131099714
            // into the reader at compile time and does not trigger this block. Reading Colors.M
            // does trigger it. Either way the reader sees the same fixed value.
            M = 2131099713;
            O = 2131099715;
            P = 2131099716;
            Q = 2131099717;
            R = 2131099718;
            S = 2131099719;
            T = 2131099720;
            U = 2131099721;
        }

        /**
         * Blocks instantiation; Colors only groups static ids.
         */
        private Colors() {
        }
    }

    /**
     * Dimension resource ids.
     */
    public static final class Dimensions {
        /**
         * Value order is a to z (2131165184 to 2131165209), A to Z, a0 to z0, A0 to Z0, a1 to z1,
         * then A1 to Z1, ending at Z1 with 2131165343. R1 at 2131165334 is followed by S1 at
         * 2131165336, which leaves one value unheld.
         */
        public static final int A = 2131165210;
        public static final int A0 = 2131165265;
        public static final int A1 = 2131165317;
        public static final int B = 2131165211;
        public static final int B0 = 2131165266;
        public static final int B1 = 2131165318;
        public static final int C = 2131165212;
        public static final int C0 = 2131165267;
        public static final int C1 = 2131165319;
        public static final int D = 2131165213;
        /**
         * One of eighteen blank finals in Dimensions, all assigned in the static block. D0 and E0
         * get 2131165268 and 2131165269 there, between C0 at 2131165267 and F0 at 2131165270.
         */
        public static final int D0;
        public static final int D1 = 2131165320;
        public static final int E = 2131165214;
        public static final int E0;
        public static final int E1 = 2131165321;
        public static final int F = 2131165215;
        public static final int F0 = 2131165270;
        public static final int F1 = 2131165322;
        public static final int G = 2131165216;
        public static final int G0;
        public static final int G1 = 2131165323;
        public static final int H = 2131165217;
        public static final int H0;
        public static final int H1 = 2131165324;
        public static final int I = 2131165218;
        public static final int I0;
        public static final int I1 = 2131165325;
        public static final int J = 2131165219;
        public static final int J0;
        public static final int J1 = 2131165326;
        public static final int K = 2131165220;
        public static final int K0;
        public static final int K1 = 2131165327;
        public static final int L = 2131165221;
        public static final int L0;
        public static final int L1 = 2131165328;
        public static final int M = 2131165222;
        public static final int M0 = 2131165277;
        public static final int M1 = 2131165329;
        public static final int N = 2131165223;
        public static final int N0;
        public static final int N1 = 2131165330;
        public static final int O = 2131165224;
        public static final int O0 = 2131165279;
        public static final int O1 = 2131165331;
        public static final int P = 2131165225;
        public static final int P0 = 2131165280;
        public static final int P1 = 2131165332;
        public static final int Q = 2131165226;
        public static final int Q0;
        public static final int Q1 = 2131165333;
        public static final int R = 2131165227;
        public static final int R0;
        public static final int R1 = 2131165334;
        public static final int S = 2131165228;
        public static final int S0;
        /**
         * S1 is the one place in the A1 to Z1 run where the values skip, from 2131165334 at R1 to
         * 2131165336; on both sides the run rises by one.
         */
        public static final int S1 = 2131165336;
        public static final int T = 2131165229;
        public static final int T0 = 2131165284;
        public static final int T1 = 2131165337;
        public static final int U = 2131165230;
        public static final int U0 = 2131165285;
        public static final int U1 = 2131165338;
        public static final int V = 2131165231;
        public static final int V0 = 2131165286;
        public static final int V1 = 2131165339;
        public static final int W = 2131165232;
        public static final int W0;
        public static final int W1 = 2131165340;
        public static final int X = 2131165233;
        public static final int X0 = 2131165288;
        public static final int X1 = 2131165341;
        public static final int Y = 2131165234;
        public static final int Y0 = 2131165289;
        public static final int Y1 = 2131165342;
        public static final int Z = 2131165235;
        public static final int Z0;
        public static final int Z1 = 2131165343;
        /**
         * Lowest dimension id, 2131165184. a to z take 26 consecutive values, and A continues at
         * 2131165210.
         */
        public static final int a = 2131165184;
        public static final int a0 = 2131165236;
        public static final int a1 = 2131165291;
        public static final int b = 2131165185;
        public static final int b0 = 2131165237;
        public static final int b1 = 2131165292;
        public static final int c = 2131165186;
        public static final int c0 = 2131165238;
        public static final int c1 = 2131165293;
        public static final int d = 2131165187;
        public static final int d0 = 2131165239;
        public static final int d1 = 2131165294;
        public static final int e = 2131165188;
        public static final int e0 = 2131165240;
        public static final int e1 = 2131165295;
        public static final int f = 2131165189;
        public static final int f0 = 2131165241;
        public static final int f1 = 2131165296;
        public static final int g = 2131165190;
        public static final int g0 = 2131165242;
        public static final int g1 = 2131165297;
        public static final int h = 2131165191;
        public static final int h0 = 2131165243;
        /**
         * h1 and i1 get 2131165298 and 2131165299 from the static block. Unlike g1 and j1, they
         * cannot appear where Java requires a constant expression, such as switch case labels or
         * annotation element values.
         */
        public static final int h1;
        public static final int i = 2131165192;
        public static final int i0 = 2131165244;
        public static final int i1;
        public static final int j = 2131165193;
        public static final int j0 = 2131165245;
        public static final int j1 = 2131165300;
        public static final int k = 2131165194;
        public static final int k0 = 2131165246;
        public static final int k1 = 2131165301;
        public static final int l = 2131165195;
        public static final int l0 = 2131165247;
        public static final int l1;
        public static final int m = 2131165196;
        public static final int m0 = 2131165248;
        public static final int m1 = 2131165303;
        public static final int n = 2131165197;
        public static final int n0 = 2131165249;
        public static final int n1;
        public static final int o = 2131165198;
        public static final int o0 = 2131165250;
        public static final int o1 = 2131165305;
        public static final int p = 2131165199;
        public static final int p0 = 2131165251;
        public static final int p1 = 2131165306;
        public static final int q = 2131165200;
        public static final int q0 = 2131165252;
        public static final int q1 = 2131165307;
        public static final int r = 2131165201;
        public static final int r0 = 2131165253;
        public static final int r1 = 2131165308;
        public static final int s = 2131165202;
        public static final int s0 = 2131165254;
        public static final int s1 = 2131165309;
        public static final int t = 2131165203;
        public static final int t0 = 2131165255;
        public static final int t1 = 2131165310;
        public static final int u = 2131165204;
        public static final int u0 = 2131165256;
        public static final int u1 = 2131165311;
        public static final int v = 2131165205;
        public static final int v0 = 2131165257;
        public static final int v1 = 2131165312;
        public static final int w = 2131165206;
        public static final int w0 = 2131165258;
        public static final int w1 = 2131165313;
        public static final int x = 2131165207;
        public static final int x0 = 2131165262;
        public static final int x1 = 2131165314;
        public static final int y = 2131165208;
        public static final int y0 = 2131165263;
        public static final int y1 = 2131165315;
        public static final int z = 2131165209;
        public static final int z0 = 2131165264;
        public static final int z1 = 2131165316;

        static {
            // Assigns each blank final of Dimensions exactly once. A field declared without an
            // initializer and left out of this block is a compile error, and so is a second
            // assignment. The block writes only its own fields and reads none, so its statements
            // can be reordered freely.
            D0 = 2131165268;
            E0 = 2131165269;
            G0 = 2131165271;
            H0 = 2131165272;
            I0 = 2131165273;
            J0 = 2131165274;
            K0 = 2131165275;
            L0 = 2131165276;
            N0 = 2131165278;
            Q0 = 2131165281;
            R0 = 2131165282;
            S0 = 2131165283;
            W0 = 2131165287;
            Z0 = 2131165290;
            h1 = 2131165298;
            i1 = 2131165299;
            l1 = 2131165302;
            n1 = 2131165304;
        }

        /**
         * Private, so Dimensions cannot be instantiated; its ids are reached only statically.
         */
        private Dimensions() {
        }
    }

    /**
     * Image resource ids.
     */
    public static final class Images {
        /**
         * Value order is a to z (2131230727 to 2131230752), A to Z (ending at Z, 2131230778), a0
         * to z0, then A0 onward. The uppercase run with suffix 0 has large jumps. For example, G0
         * is 2131230819 and I0 is 2131230845, with H0 set to 2131230844 in the static block
         * between them.
         */
        public static final int A = 2131230753;
        public static final int A0 = 2131230805;
        public static final int B = 2131230754;
        public static final int B0 = 2131230806;
        public static final int C = 2131230755;
        public static final int C0 = 2131230807;
        public static final int D = 2131230756;
        public static final int D0 = 2131230808;
        public static final int E = 2131230757;
        public static final int E0 = 2131230809;
        public static final int F = 2131230758;
        public static final int F0 = 2131230818;
        public static final int G = 2131230759;
        public static final int G0 = 2131230819;
        public static final int H = 2131230760;
        /**
         * H0 and N0 are the only blank finals in Images. N0 gets 2131230953 in the static block,
         * just below O0 at 2131230954.
         */
        public static final int H0;
        public static final int I = 2131230761;
        public static final int I0 = 2131230845;
        public static final int J = 2131230762;
        public static final int J0 = 2131230846;
        public static final int K = 2131230763;
        public static final int K0 = 2131230847;
        public static final int L = 2131230764;
        public static final int L0 = 2131230848;
        public static final int M = 2131230765;
        public static final int M0 = 2131230849;
        public static final int N = 2131230766;
        public static final int N0;
        public static final int O = 2131230767;
        public static final int O0 = 2131230954;
        public static final int P = 2131230768;
        public static final int P0 = 2131230955;
        public static final int Q = 2131230769;
        public static final int Q0 = 2131230956;
        public static final int R = 2131230770;
        public static final int R0 = 2131230957;
        public static final int S = 2131230771;
        public static final int S0 = 2131230958;
        public static final int T = 2131230772;
        public static final int T0 = 2131230959;
        public static final int U = 2131230773;
        public static final int U0 = 2131230960;
        public static final int V = 2131230774;
        public static final int V0 = 2131230961;
        public static final int W = 2131230775;
        public static final int W0 = 2131230962;
        public static final int X = 2131230776;
        public static final int X0 = 2131230963;
        public static final int Y = 2131230777;
        public static final int Y0 = 2131230964;
        public static final int Z = 2131230778;
        public static final int Z0 = 2131230965;
        /**
         * a1 and b1, at 2131231000 and 2131231001, are the only names here with suffix 1, and they
         * hold the highest values in Images.
         */
        public static final int a = 2131230727;
        public static final int a0 = 2131230779;
        public static final int a1 = 2131231000;
        public static final int b = 2131230728;
        public static final int b0 = 2131230780;
        public static final int b1 = 2131231001;
        public static final int c = 2131230729;
        public static final int c0 = 2131230781;
        public static final int d = 2131230730;
        public static final int d0 = 2131230782;
        public static final int e = 2131230731;
        public static final int e0 = 2131230783;
        public static final int f = 2131230732;
        public static final int f0 = 2131230784;
        public static final int g = 2131230733;
        public static final int g0 = 2131230785;
        public static final int h = 2131230734;
        public static final int h0 = 2131230786;
        public static final int i = 2131230735;
        public static final int i0 = 2131230787;
        public static final int j = 2131230736;
        public static final int j0 = 2131230788;
        public static final int k = 2131230737;
        public static final int k0 = 2131230789;
        public static final int l = 2131230738;
        public static final int l0 = 2131230790;
        public static final int m = 2131230739;
        public static final int m0 = 2131230791;
        public static final int n = 2131230740;
        public static final int n0 = 2131230792;
        public static final int o = 2131230741;
        public static final int o0 = 2131230793;
        public static final int p = 2131230742;
        public static final int p0 = 2131230794;
        public static final int q = 2131230743;
        public static final int q0 = 2131230795;
        public static final int r = 2131230744;
        public static final int r0 = 2131230796;
        public static final int s = 2131230745;
        public static final int s0 = 2131230797;
        public static final int t = 2131230746;
        public static final int t0 = 2131230798;
        public static final int u = 2131230747;
        public static final int u0 = 2131230799;
        public static final int v = 2131230748;
        public static final int v0 = 2131230800;
        public static final int w = 2131230749;
        public static final int w0 = 2131230801;
        public static final int x = 2131230750;
        public static final int x0 = 2131230802;
        public static final int y = 2131230751;
        public static final int y0 = 2131230803;
        public static final int z = 2131230752;
        public static final int z0 = 2131230804;

        static {
            // Reading Images.H0 or Images.N0 from another class triggers this block, and with it
            // the initialization of Images, the first time either field is read. Reading any
            // literal-initialized field of Images does not.
            H0 = 2131230844;
            N0 = 2131230953;
        }

        private Images() {
        }
    }

    /**
     * View id resource ids.
     */
    public static final class Ids {
        /**
         * Value order runs a to z, A to Z, a0 to z0, A0 to Z0, a1 to z1, then A1 onward, with wide
         * gaps. For example, t is 2131296286, u is 2131296288 and w is 2131296293 after v at
         * 2131296289. The highest value is N1, 2131297002.
         */
        public static final int A = 2131296341;
        public static final int A0 = 2131296571;
        public static final int A1 = 2131296730;
        public static final int B = 2131296342;
        public static final int B0 = 2131296580;
        public static final int B1 = 2131296734;
        public static final int C = 2131296346;
        public static final int C0 = 2131296596;
        public static final int C1 = 2131296735;
        public static final int D = 2131296354;
        public static final int D0 = 2131296597;
        /**
         * Declared blank and set to 2131296737 in the static block, which places it between C1 at
         * 2131296735 and E1 at 2131296738.
         */
        public static final int D1;
        public static final int E = 2131296355;
        public static final int E0 = 2131296599;
        public static final int E1 = 2131296738;
        public static final int F = 2131296377;
        public static final int F0 = 2131296622;
        public static final int F1 = 2131296739;
        public static final int G = 2131296379;
        public static final int G0 = 2131296626;
        public static final int G1 = 2131296740;
        public static final int H;
        public static final int H0 = 2131296627;
        public static final int H1 = 2131296741;
        public static final int I = 2131296383;
        public static final int I0 = 2131296641;
        public static final int I1 = 2131296742;
        public static final int J = 2131296384;
        public static final int J0 = 2131296642;
        /**
         * J1 jumps from 2131296742 at I1 to 2131296969, the widest step in the A1 run, which then
         * ends with L1, M1 and N1 spread up to 2131297002.
         */
        public static final int J1 = 2131296969;
        public static final int K = 2131296389;
        public static final int K0 = 2131296643;
        public static final int K1 = 2131296970;
        public static final int L = 2131296391;
        public static final int L0 = 2131296647;
        public static final int L1;
        public static final int M;
        public static final int M0 = 2131296649;
        public static final int M1 = 2131296993;
        public static final int N = 2131296394;
        public static final int N0 = 2131296650;
        public static final int N1 = 2131297002;
        public static final int O;
        public static final int O0 = 2131296651;
        public static final int P;
        public static final int P0 = 2131296652;
        public static final int Q = 2131296397;
        public static final int Q0 = 2131296653;
        public static final int R = 2131296405;
        public static final int R0 = 2131296654;
        public static final int S = 2131296408;
        public static final int S0 = 2131296655;
        public static final int T = 2131296409;
        public static final int T0 = 2131296656;
        public static final int U = 2131296414;
        public static final int U0 = 2131296657;
        public static final int V = 2131296416;
        public static final int V0 = 2131296658;
        public static final int W = 2131296423;
        public static final int W0 = 2131296659;
        public static final int X = 2131296431;
        public static final int X0 = 2131296660;
        public static final int Y = 2131296436;
        public static final int Y0 = 2131296661;
        public static final int Z = 2131296440;
        public static final int Z0 = 2131296662;
        public static final int a = 2131296267;
        public static final int a0 = 2131296443;
        public static final int a1 = 2131296669;
        public static final int b = 2131296268;
        public static final int b0;
        public static final int b1 = 2131296676;
        public static final int c = 2131296269;
        public static final int c0 = 2131296446;
        public static final int c1;
        public static final int d = 2131296270;
        public static final int d0 = 2131296448;
        public static final int d1;
        public static final int e = 2131296271;
        public static final int e0 = 2131296454;
        public static final int e1;
        public static final int f = 2131296272;
        public static final int f0 = 2131296456;
        public static final int f1 = 2131296689;
        public static final int g = 2131296273;
        public static final int g0 = 2131296468;
        public static final int g1 = 2131296691;
        public static final int h = 2131296274;
        public static final int h0;
        public static final int h1 = 2131296694;
        public static final int i = 2131296275;
        public static final int i0 = 2131296515;
        public static final int i1 = 2131296695;
        public static final int j = 2131296276;
        public static final int j0 = 2131296519;
        public static final int j1 = 2131296696;
        public static final int k = 2131296277;
        public static final int k0 = 2131296520;
        public static final int k1 = 2131296700;
        public static final int l = 2131296278;
        public static final int l0 = 2131296525;
        public static final int l1 = 2131296701;
        public static final int m = 2131296279;
        public static final int m0 = 2131296527;
        public static final int m1 = 2131296703;
        public static final int n = 2131296280;
        public static final int n0 = 2131296550;
        public static final int n1 = 2131296704;
        public static final int o = 2131296281;
        public static final int o0 = 2131296551;
        public static final int o1 = 2131296708;
        public static final int p = 2131296282;
        public static final int p0 = 2131296552;
        public static final int p1 = 2131296710;
        public static final int q = 2131296283;
        public static final int q0 = 2131296555;
        public static final int q1 = 2131296711;
        public static final int r = 2131296284;
        public static final int r0 = 2131296556;
        public static final int r1 = 2131296712;
        public static final int s = 2131296285;
        public static final int s0 = 2131296557;
        public static final int s1 = 2131296713;
        public static final int t = 2131296286;
        public static final int t0 = 2131296561;
        public static final int t1 = 2131296714;
        public static final int u = 2131296288;
        public static final int u0 = 2131296562;
        public static final int u1 = 2131296718;
        public static final int v = 2131296289;
        public static final int v0 = 2131296563;
        public static final int v1;
        public static final int w = 2131296293;
        public static final int w0 = 2131296564;
        public static final int w1;
        public static final int x = 2131296309;
        public static final int x0 = 2131296565;
        public static final int x1 = 2131296722;
        public static final int y = 2131296314;
        public static final int y0 = 2131296568;
        public static final int y1 = 2131296724;
        public static final int z = 2131296315;
        public static final int z0 = 2131296570;
        public static final int z1 = 2131296725;

        static {
            // The statements are not in name order (D1 comes before H, and L1 before M). Each one
            // assigns a different field from a literal, and nothing reads the fields during the
            // block, so any order gives the same result.
            D1 = 2131296737;
            H = 2131296382;
            L1 = 2131296986;
            M = 2131296393;
            O = 2131296395;
            P = 2131296396;
            b0 = 2131296445;
            c1 = 2131296683;
            d1 = 2131296684;
            e1 = 2131296685;
            h0 = 2131296513;
            v1 = 2131296720;
            w1 = 2131296721;
        }

        /**
         * Blocks instantiation; Ids holds only static ids.
         */
        private Ids() {
        }
    }

    /**
     * Integer resource ids.
     */
    public static final class Integers {
        /**
         * a and b are 2131361792 and 2131361793. c is set to 2131361794 in the static block, and d
         * to h continue by one up to 2131361799.
         */
        public static final int a = 2131361792;
        public static final int b = 2131361793;
        public static final int c;
        public static final int d = 2131361795;
        public static final int e = 2131361796;
        public static final int f = 2131361797;
        public static final int g = 2131361798;
        public static final int h = 2131361799;
        /**
         * i skips to 2131361801, so 2131361800 has no name here; j follows at 2131361802.
         */
        public static final int i = 2131361801;
        public static final int j = 2131361802;

        static {
            // The only assignment in the static block of Integers. c is the only field here that
            // is not a constant variable, so reading Integers.c is the one read that makes this
            // class initialize.
            c = 2131361794;
        }

        private Integers() {
        }
    }

    /**
     * Layout resource ids.
     */
    public static final class Layouts {
        /**
         * Values rise from a (2131427328) through z (2131427353) to A (2131427354), then jump to B
         * at 2131427389.
         */
        public static final int A = 2131427354;
        public static final int B;
        public static final int C;
        public static final int D;
        public static final int E;
        public static final int F;
        public static final int G;
        public static final int H = 2131427395;
        public static final int I;
        public static final int J;
        public static final int K;
        public static final int L;
        public static final int M;
        public static final int N;
        public static final int O;
        /**
         * P to Z continue by one from 2131427438 to 2131427448, and a0 to d0 carry on to
         * 2131427452.
         */
        public static final int P = 2131427438;
        public static final int Q = 2131427439;
        public static final int R = 2131427440;
        public static final int S = 2131427441;
        public static final int T = 2131427442;
        public static final int U = 2131427443;
        public static final int V = 2131427444;
        public static final int W = 2131427445;
        public static final int X = 2131427446;
        public static final int Y = 2131427447;
        public static final int Z = 2131427448;
        public static final int a = 2131427328;
        public static final int a0 = 2131427449;
        public static final int b = 2131427329;
        public static final int b0 = 2131427450;
        public static final int c = 2131427330;
        public static final int c0 = 2131427451;
        public static final int d = 2131427331;
        public static final int d0 = 2131427452;
        public static final int e = 2131427332;
        /**
         * e0 jumps from d0 at 2131427452 to 2131427464. h0 at 2131427468 is the highest layout id
         * and the last name, so no i0 exists.
         */
        public static final int e0 = 2131427464;
        public static final int f = 2131427333;
        public static final int f0 = 2131427465;
        public static final int g = 2131427334;
        public static final int g0 = 2131427466;
        public static final int h = 2131427335;
        public static final int h0 = 2131427468;
        public static final int i = 2131427336;
        public static final int j = 2131427337;
        public static final int k = 2131427338;
        public static final int l = 2131427339;
        public static final int m = 2131427340;
        public static final int n = 2131427341;
        public static final int o = 2131427342;
        public static final int p = 2131427343;
        public static final int q = 2131427344;
        public static final int r = 2131427345;
        public static final int s = 2131427346;
        public static final int t = 2131427347;
        public static final int u = 2131427348;
        public static final int v = 2131427349;
        public static final int w = 2131427350;
        public static final int x = 2131427351;
        public static final int y = 2131427352;
        public static final int z = 2131427353;

        static {
            B = 2131427389;
            C = 2131427390;
            D = 2131427391;
            E = 2131427392;
            F = 2131427393;
            G = 2131427394;
            I = 2131427396;
            J = 2131427397;
            K = 2131427398;
            L = 2131427399;
            M = 2131427400;
            N = 2131427401;
            O = 2131427402;
        }

        /**
         * Private, so Layouts cannot be instantiated.
         */
        private Layouts() {
        }
    }

    /**
     * Menu resource ids.
     */
    public static final class Menus {
        /**
         * a to z hold 2131558400 to 2131558425, and A to C continue by one to 2131558428. After
         * that the values spread out: D is 2131558453, E is 2131558455 and F is 2131558459, so the
         * ids between them are not named here.
         */
        public static final int A = 2131558426;
        public static final int B = 2131558427;
        public static final int C = 2131558428;
        public static final int D = 2131558453;
        public static final int E = 2131558455;
        /**
         * The only blank final in Menus, set to 2131558459 in the static block. Every other menu
         * id is copied into readers at compile time, but reading Menus.F goes through the field
         * and initializes Menus first.
         */
        public static final int F;
        public static final int G = 2131558476;
        public static final int H = 2131558477;
        public static final int I = 2131558478;
        public static final int J = 2131558479;
        public static final int K = 2131558480;
        /**
         * L and M, at 2131558506 and 2131558510, are the two highest menu ids, with values between
         * them and after K at 2131558480 left unnamed.
         */
        public static final int L = 2131558506;
        public static final int M = 2131558510;
        public static final int a = 2131558400;
        public static final int b = 2131558401;
        public static final int c = 2131558402;
        public static final int d = 2131558403;
        public static final int e = 2131558404;
        public static final int f = 2131558405;
        public static final int g = 2131558406;
        public static final int h = 2131558407;
        public static final int i = 2131558408;
        public static final int j = 2131558409;
        public static final int k = 2131558410;
        public static final int l = 2131558411;
        public static final int m = 2131558412;
        public static final int n = 2131558413;
        public static final int o = 2131558414;
        public static final int p = 2131558415;
        public static final int q = 2131558416;
        public static final int r = 2131558417;
        public static final int s = 2131558418;
        public static final int t = 2131558419;
        public static final int u = 2131558420;
        public static final int v = 2131558421;
        public static final int w = 2131558422;
        public static final int x = 2131558423;
        public static final int y = 2131558424;
        public static final int z = 2131558425;

        static {
            F = 2131558459;
        }

        /**
         * Blocks instantiation; Menus holds only static ids.
         */
        private Menus() {
        }
    }

    /**
     * String resource ids.
     */
    public static final class Strings {
        /**
         * Name order and value order disagree here. B0 is 2131624012 while A0 is 2131624015, and m
         * is 2131623952 while l is 2131623953. A neighbouring name therefore tells nothing about a
         * string id's value.
         */
        public static final int A = 2131623967;
        public static final int A0 = 2131624015;
        public static final int A1 = 2131624071;
        public static final int A2 = 2131624139;
        public static final int A3 = 2131624193;
        public static final int A4 = 2131624238;
        public static final int A5 = 2131624301;
        public static final int B = 2131623968;
        /**
         * B0, C0 and D0 (2131624012 to 2131624014) sit below A0 at 2131624015, and A0 in turn sits
         * below j0 at 2131624016. Values must be looked up by name, never inferred from position
         * in the list.
         */
        public static final int B0 = 2131624012;
        public static final int B1 = 2131624072;
        public static final int B2 = 2131624140;
        public static final int B3 = 2131624194;
        /**
         * B4 and ten others in Strings are blank finals assigned in the static block. B4 gets
         * 2131624239, between A4 at 2131624238 and C4 at 2131624240.
         */
        public static final int B4;
        public static final int B5 = 2131624302;
        public static final int C = 2131623969;
        public static final int C0 = 2131624013;
        public static final int C1 = 2131624073;
        public static final int C2 = 2131624141;
        public static final int C3 = 2131624195;
        public static final int C4 = 2131624240;
        public static final int C5 = 2131624303;
        public static final int D = 2131623970;
        public static final int D0 = 2131624014;
        public static final int D1 = 2131624074;
        public static final int D2 = 2131624142;
        public static final int D3 = 2131624196;
        public static final int D4 = 2131624241;
        public static final int D5 = 2131624304;
        public static final int E = 2131623971;
        public static final int E0 = 2131624023;
        public static final int E1 = 2131624075;
        public static final int E2 = 2131624144;
        public static final int E3 = 2131624197;
        public static final int E4 = 2131624253;
        public static final int E5 = 2131624305;
        public static final int F = 2131623972;
        /**
         * F0 is 2131624028 while E0, G0, H0 and I0 are 2131624023 to 2131624026, and J0 is
         * 2131624027. F0 sits after J0 by value, though it comes before G0 by name.
         */
        public static final int F0 = 2131624028;
        public static final int F1 = 2131624076;
        public static final int F2 = 2131624145;
        public static final int F3 = 2131624198;
        public static final int F4 = 2131624254;
        public static final int F5 = 2131624306;
        public static final int G = 2131623973;
        public static final int G0 = 2131624024;
        public static final int G1 = 2131624077;
        public static final int G2 = 2131624147;
        public static final int G3 = 2131624199;
        public static final int G4 = 2131624255;
        public static final int G5 = 2131624307;
        public static final int H = 2131623974;
        public static final int H0 = 2131624025;
        public static final int H1 = 2131624078;
        public static final int H2 = 2131624148;
        public static final int H3 = 2131624200;
        public static final int H4 = 2131624256;
        public static final int H5 = 2131624308;
        public static final int I = 2131623975;
        public static final int I0 = 2131624026;
        public static final int I1 = 2131624079;
        public static final int I2 = 2131624149;
        public static final int I3 = 2131624201;
        public static final int I4 = 2131624257;
        public static final int I5 = 2131624309;
        public static final int J = 2131623976;
        public static final int J0 = 2131624027;
        public static final int J1 = 2131624080;
        public static final int J2 = 2131624150;
        public static final int J3 = 2131624202;
        public static final int J4 = 2131624258;
        public static final int J5 = 2131624310;
        public static final int K = 2131623977;
        public static final int K0 = 2131624029;
        public static final int K1 = 2131624081;
        public static final int K2 = 2131624151;
        public static final int K3 = 2131624203;
        public static final int K4 = 2131624259;
        public static final int K5 = 2131624311;
        public static final int L = 2131623978;
        public static final int L0 = 2131624030;
        public static final int L1 = 2131624082;
        public static final int L2 = 2131624152;
        public static final int L3 = 2131624204;
        public static final int L4 = 2131624260;
        public static final int L5 = 2131624312;
        public static final int M = 2131623979;
        public static final int M0 = 2131624031;
        public static final int M1 = 2131624083;
        public static final int M2 = 2131624153;
        public static final int M3;
        public static final int M4 = 2131624261;
        public static final int M5 = 2131624313;
        public static final int N = 2131623980;
        public static final int N0 = 2131624032;
        public static final int N1 = 2131624084;
        public static final int N2 = 2131624154;
        public static final int N3 = 2131624206;
        public static final int N4 = 2131624262;
        public static final int N5 = 2131624314;
        public static final int O = 2131623981;
        public static final int O0 = 2131624033;
        public static final int O1 = 2131624085;
        public static final int O2 = 2131624155;
        public static final int O3 = 2131624207;
        public static final int O4 = 2131624263;
        public static final int O5 = 2131624315;
        public static final int P = 2131623982;
        public static final int P0 = 2131624034;
        public static final int P1 = 2131624086;
        public static final int P2 = 2131624156;
        public static final int P3 = 2131624208;
        public static final int P4 = 2131624264;
        public static final int P5 = 2131624316;
        public static final int Q = 2131623983;
        public static final int Q0 = 2131624035;
        public static final int Q1 = 2131624087;
        public static final int Q2 = 2131624157;
        public static final int Q3 = 2131624209;
        public static final int Q4 = 2131624270;
        public static final int Q5 = 2131624317;
        public static final int R = 2131623984;
        public static final int R0 = 2131624036;
        public static final int R1 = 2131624088;
        public static final int R2 = 2131624158;
        public static final int R3 = 2131624210;
        public static final int R4 = 2131624271;
        public static final int R5 = 2131624318;
        public static final int S = 2131623985;
        public static final int S0 = 2131624037;
        public static final int S1 = 2131624089;
        public static final int S2 = 2131624159;
        public static final int S3;
        public static final int S4 = 2131624265;
        public static final int S5 = 2131624319;
        public static final int T = 2131623986;
        public static final int T0 = 2131624042;
        public static final int T1 = 2131624090;
        public static final int T2 = 2131624160;
        public static final int T3 = 2131624212;
        public static final int T4 = 2131624266;
        public static final int T5 = 2131624320;
        public static final int U = 2131623987;
        public static final int U0 = 2131624038;
        public static final int U1 = 2131624091;
        public static final int U2 = 2131624161;
        public static final int U3 = 2131624213;
        public static final int U4 = 2131624267;
        public static final int U5 = 2131624321;
        public static final int V = 2131623988;
        public static final int V0 = 2131624039;
        public static final int V1 = 2131624092;
        public static final int V2 = 2131624162;
        public static final int V3 = 2131624214;
        public static final int V4 = 2131624268;
        public static final int V5 = 2131624322;
        public static final int W = 2131623989;
        public static final int W0 = 2131624040;
        public static final int W1 = 2131624093;
        public static final int W2 = 2131624163;
        public static final int W3 = 2131624243;
        public static final int W4 = 2131624269;
        public static final int W5 = 2131624323;
        public static final int X = 2131623990;
        public static final int X0 = 2131624041;
        public static final int X1 = 2131624094;
        public static final int X2 = 2131624164;
        public static final int X3 = 2131624244;
        public static final int X4 = 2131624272;
        public static final int X5 = 2131624324;
        public static final int Y = 2131623991;
        public static final int Y0 = 2131624043;
        public static final int Y1 = 2131624095;
        public static final int Y2 = 2131624165;
        public static final int Y3 = 2131624245;
        public static final int Y4 = 2131624273;
        public static final int Y5 = 2131624325;
        public static final int Z = 2131623992;
        public static final int Z0 = 2131624044;
        public static final int Z1 = 2131624096;
        public static final int Z2 = 2131624166;
        public static final int Z3 = 2131624246;
        public static final int Z4 = 2131624274;
        public static final int Z5 = 2131624326;
        /**
         * a is the lowest string id, 2131623938, and a to f rise by one to 2131623943.
         */
        public static final int a = 2131623938;
        public static final int a0 = 2131623993;
        public static final int a1 = 2131624045;
        public static final int a2 = 2131624097;
        public static final int a3 = 2131624167;
        public static final int a4 = 2131624247;
        public static final int a5 = 2131624275;
        /**
         * The suffix-6 names exist only in lowercase, a6 to l6, and run consecutively from
         * 2131624327 to 2131624338. c6, e6, i6 and l6 have literals, while the other eight are set
         * in the static block.
         */
        public static final int a6;
        public static final int b = 2131623939;
        public static final int b0 = 2131623994;
        public static final int b1 = 2131624046;
        public static final int b2 = 2131624098;
        public static final int b3 = 2131624168;
        public static final int b4 = 2131624248;
        public static final int b5 = 2131624276;
        public static final int b6;
        public static final int c = 2131623940;
        public static final int c0 = 2131623995;
        public static final int c1 = 2131624047;
        public static final int c2 = 2131624099;
        public static final int c3 = 2131624169;
        public static final int c4 = 2131624249;
        public static final int c5 = 2131624277;
        public static final int c6 = 2131624329;
        public static final int d = 2131623941;
        public static final int d0 = 2131623996;
        public static final int d1 = 2131624048;
        public static final int d2 = 2131624100;
        public static final int d3 = 2131624170;
        public static final int d4 = 2131624215;
        public static final int d5 = 2131624278;
        public static final int d6;
        public static final int e = 2131623942;
        public static final int e0 = 2131623997;
        public static final int e1 = 2131624049;
        public static final int e2 = 2131624101;
        public static final int e3 = 2131624171;
        public static final int e4 = 2131624216;
        public static final int e5 = 2131624279;
        public static final int e6 = 2131624331;
        public static final int f = 2131623943;
        public static final int f0 = 2131623998;
        public static final int f1 = 2131624050;
        public static final int f2 = 2131624102;
        public static final int f3 = 2131624172;
        public static final int f4 = 2131624217;
        public static final int f5 = 2131624280;
        public static final int f6;
        /**
         * g is 2131623946, three above f at 2131623943, so 2131623944 and 2131623945 have no name
         * in Strings.
         */
        public static final int g = 2131623946;
        public static final int g0 = 2131623999;
        public static final int g1 = 2131624051;
        public static final int g2 = 2131624103;
        public static final int g3 = 2131624173;
        public static final int g4 = 2131624218;
        public static final int g5 = 2131624281;
        public static final int g6;
        public static final int h = 2131623947;
        public static final int h0 = 2131624000;
        public static final int h1 = 2131624052;
        public static final int h2 = 2131624104;
        public static final int h3 = 2131624174;
        public static final int h4 = 2131624219;
        public static final int h5 = 2131624282;
        public static final int h6;
        public static final int i = 2131623948;
        public static final int i0 = 2131624001;
        public static final int i1 = 2131624053;
        public static final int i2 = 2131624121;
        public static final int i3 = 2131624175;
        public static final int i4 = 2131624222;
        public static final int i5 = 2131624283;
        public static final int i6 = 2131624335;
        public static final int j = 2131623949;
        public static final int j0 = 2131624016;
        public static final int j1 = 2131624054;
        public static final int j2 = 2131624122;
        public static final int j3 = 2131624176;
        public static final int j4 = 2131624220;
        public static final int j5 = 2131624284;
        public static final int j6;
        public static final int k = 2131623950;
        public static final int k0 = 2131624017;
        public static final int k1 = 2131624055;
        public static final int k2 = 2131624123;
        public static final int k3 = 2131624177;
        public static final int k4 = 2131624221;
        public static final int k5 = 2131624285;
        public static final int k6;
        public static final int l = 2131623953;
        public static final int l0 = 2131624018;
        public static final int l1 = 2131624056;
        public static final int l2 = 2131624124;
        public static final int l3 = 2131624178;
        public static final int l4 = 2131624223;
        public static final int l5 = 2131624286;
        public static final int l6 = 2131624338;
        public static final int m = 2131623952;
        public static final int m0 = 2131624019;
        public static final int m1 = 2131624057;
        public static final int m2 = 2131624125;
        public static final int m3 = 2131624179;
        public static final int m4 = 2131624224;
        public static final int m5 = 2131624287;
        public static final int n = 2131623954;
        public static final int n0 = 2131624020;
        public static final int n1 = 2131624063;
        public static final int n2 = 2131624126;
        public static final int n3 = 2131624180;
        public static final int n4 = 2131624227;
        public static final int n5 = 2131624288;
        public static final int o = 2131623955;
        public static final int o0 = 2131624021;
        public static final int o1 = 2131624064;
        public static final int o2 = 2131624127;
        public static final int o3 = 2131624181;
        public static final int o4 = 2131624225;
        public static final int o5 = 2131624289;
        public static final int p = 2131623956;
        public static final int p0 = 2131624022;
        public static final int p1 = 2131624058;
        public static final int p2 = 2131624128;
        public static final int p3 = 2131624182;
        public static final int p4 = 2131624226;
        public static final int p5 = 2131624290;
        public static final int q = 2131623957;
        public static final int q0 = 2131624002;
        public static final int q1 = 2131624059;
        public static final int q2 = 2131624129;
        public static final int q3 = 2131624183;
        public static final int q4 = 2131624228;
        public static final int q5 = 2131624291;
        public static final int r = 2131623958;
        public static final int r0 = 2131624003;
        public static final int r1 = 2131624060;
        public static final int r2 = 2131624130;
        public static final int r3 = 2131624184;
        public static final int r4 = 2131624229;
        public static final int r5 = 2131624292;
        public static final int s = 2131623959;
        public static final int s0 = 2131624004;
        public static final int s1 = 2131624061;
        public static final int s2 = 2131624132;
        public static final int s3 = 2131624185;
        public static final int s4 = 2131624230;
        public static final int s5 = 2131624293;
        public static final int t = 2131623960;
        public static final int t0 = 2131624008;
        public static final int t1 = 2131624062;
        public static final int t2 = 2131624133;
        public static final int t3 = 2131624186;
        public static final int t4 = 2131624233;
        public static final int t5 = 2131624294;
        public static final int u = 2131623961;
        public static final int u0 = 2131624005;
        public static final int u1 = 2131624065;
        public static final int u2 = 2131624134;
        public static final int u3 = 2131624187;
        public static final int u4 = 2131624231;
        public static final int u5 = 2131624295;
        public static final int v = 2131623962;
        public static final int v0 = 2131624006;
        public static final int v1 = 2131624066;
        public static final int v2 = 2131624135;
        public static final int v3 = 2131624188;
        public static final int v4 = 2131624232;
        public static final int v5 = 2131624296;
        public static final int w = 2131623963;
        public static final int w0 = 2131624007;
        public static final int w1 = 2131624067;
        public static final int w2 = 2131624136;
        public static final int w3 = 2131624189;
        public static final int w4 = 2131624234;
        public static final int w5 = 2131624297;
        public static final int x = 2131623964;
        public static final int x0 = 2131624009;
        public static final int x1 = 2131624068;
        public static final int x2 = 2131624137;
        public static final int x3 = 2131624190;
        public static final int x4 = 2131624235;
        public static final int x5 = 2131624298;
        public static final int y = 2131623965;
        public static final int y0 = 2131624010;
        public static final int y1 = 2131624069;
        /**
         * y2 at 2131624143 sits between E2 at 2131624144 and D2 at 2131624142 by value, while x2
         * and z2 around it by name are 2131624137 and 2131624138.
         */
        public static final int y2 = 2131624143;
        public static final int y3 = 2131624191;
        public static final int y4 = 2131624236;
        public static final int y5 = 2131624299;
        public static final int z = 2131623966;
        public static final int z0 = 2131624011;
        public static final int z1 = 2131624070;
        public static final int z2 = 2131624138;
        public static final int z3 = 2131624192;
        public static final int z4 = 2131624237;
        public static final int z5 = 2131624300;

        static {
            // Assigns the eleven blank finals of Strings. The values are independent literals, so
            // the order of the block (B4, M3, S3, then the suffix-6 names) carries no meaning.
            // Moving a field between a literal initializer and this block changes only whether it
            // is a constant variable, not its value.
            B4 = 2131624239;
            M3 = 2131624205;
            S3 = 2131624211;
            a6 = 2131624327;
            b6 = 2131624328;
            d6 = 2131624330;
            f6 = 2131624332;
            g6 = 2131624333;
            h6 = 2131624334;
            j6 = 2131624336;
            k6 = 2131624337;
        }

        /**
         * Private, so Strings cannot be instantiated.
         */
        private Strings() {
        }
    }

    /**
     * Styleable attribute arrays and the indices into them.
     */
    public static final class Styleables {
        public static final int A = 25;
        public static final int A0 = 2;
        public static final int A1 = 37;
        public static final int A2 = 89;
        /**
         * A3 to H3 hold 8 to 15 and continue the run s3 to z3 (0 to 7), sixteen positions for the
         * sixteen entries of r3. They are blank finals set in the static block, so unlike literal
         * neighbours such as A2 they cannot serve as switch case labels.
         */
        public static final int A3;
        public static final int A4;
        public static final int A5 = 5;
        public static final int A6 = 3;
        public static final int A7 = 11;
        public static final int A8;
        public static final int B = 26;
        public static final int B0 = 3;
        public static final int B1 = 38;
        public static final int B2 = 90;
        public static final int B3;
        public static final int B5 = 6;
        public static final int B6 = 4;
        public static final int B7 = 12;
        public static final int B8;
        public static final int C = 27;
        public static final int C0 = 4;
        public static final int C1 = 39;
        public static final int C2 = 91;
        public static final int C3;
        public static final int C4;
        public static final int C5 = 7;
        public static final int C6 = 5;
        public static final int C7 = 13;
        public static final int C8;
        public static final int D = 28;
        public static final int D0 = 5;
        public static final int D1 = 40;
        public static final int D2 = 92;
        public static final int D3;
        public static final int D5 = 8;
        public static final int D6 = 6;
        public static final int E0 = 6;
        public static final int E1 = 41;
        public static final int E2 = 93;
        public static final int E3;
        /**
         * E4 to J4 hold 0 to 5 and follow array D4, which has six entries. E4 is an int and E is
         * an int[], so the type of each Styleables field has to be checked rather than assumed
         * from its name.
         */
        public static final int E4 = 0;
        public static final int E5 = 9;
        public static final int E6 = 7;
        public static final int E7;
        /**
         * E8 to Z8 hold 0 to 21 and a9 to g9 hold 22 to 28, a run of 29 that matches the 29
         * entries of D8. After g9, the runs i9 to m9, o9 to q9 and s9 to u9 cover h9, n9 and r9,
         * which have five, three and three entries.
         */
        public static final int E8 = 0;
        /**
         * F comes after the one-entry array E and is 0. H comes after the one-entry array G and is
         * also 0. That is the only position in a one-entry array that does not throw
         * ArrayIndexOutOfBoundsException.
         */
        public static final int F = 0;
        public static final int F1 = 42;
        public static final int F2 = 94;
        public static final int F3;
        public static final int F4 = 1;
        public static final int F5 = 10;
        public static final int F6 = 8;
        public static final int F7;
        public static final int F8 = 1;
        public static final int G0 = 0;
        public static final int G1 = 43;
        public static final int G2 = 95;
        public static final int G3;
        public static final int G4 = 2;
        public static final int G5 = 11;
        public static final int G6 = 9;
        public static final int G7;
        public static final int G8 = 2;
        public static final int H = 0;
        public static final int H0 = 1;
        public static final int H1 = 44;
        public static final int H2 = 96;
        public static final int H3;
        public static final int H4 = 3;
        public static final int H5 = 12;
        public static final int H6 = 10;
        public static final int H8 = 3;
        public static final int I0 = 2;
        public static final int I1 = 45;
        public static final int I2 = 97;
        public static final int I4 = 4;
        public static final int I5 = 13;
        public static final int I7;
        public static final int I8 = 4;
        public static final int J = 0;
        public static final int J0 = 3;
        public static final int J1 = 46;
        public static final int J2 = 98;
        public static final int J3;
        public static final int J4 = 5;
        public static final int J5 = 14;
        public static final int J6;
        public static final int J7;
        public static final int J8 = 5;
        public static final int K = 1;
        public static final int K0 = 4;
        public static final int K1 = 47;
        public static final int K2 = 99;
        public static final int K3;
        public static final int K5 = 15;
        public static final int K7;
        public static final int K8 = 6;
        public static final int L = 2;
        public static final int L0 = 5;
        public static final int L1 = 48;
        public static final int L2 = 100;
        public static final int L4 = 0;
        public static final int L5 = 16;
        public static final int L6;
        public static final int L7;
        public static final int L8 = 7;
        public static final int M = 3;
        public static final int M0 = 6;
        public static final int M1 = 49;
        public static final int M2 = 101;
        public static final int M3 = 0;
        public static final int M4 = 1;
        public static final int M5 = 17;
        public static final int M7;
        public static final int M8 = 8;
        public static final int N = 4;
        public static final int N0 = 7;
        public static final int N1 = 50;
        public static final int N2 = 102;
        public static final int N3 = 1;
        public static final int N4 = 2;
        public static final int N5 = 18;
        public static final int N6 = 0;
        public static final int N7;
        public static final int N8 = 9;
        public static final int O = 5;
        public static final int O1 = 51;
        public static final int O2 = 103;
        public static final int O3 = 2;
        public static final int O4 = 3;
        public static final int O5 = 19;
        public static final int O6 = 1;
        public static final int O7;
        public static final int O8 = 10;
        /**
         * P0 starts the longest run: P0 to Z0 hold 0 to 10, a1 to Z1 hold 11 to 62, a2 to Z2 hold
         * 63 to 114, and a3 to e3 hold 115 to 119. That makes 120 positions, the same as the entry
         * count of O0, the array named just before P0 and the only one here with more than 29
         * entries.
         */
        public static final int P0 = 0;
        public static final int P1 = 52;
        public static final int P2 = 104;
        public static final int P4 = 4;
        public static final int P5 = 20;
        public static final int P6 = 2;
        public static final int P7;
        public static final int P8 = 11;
        public static final int Q = 0;
        public static final int Q0 = 1;
        public static final int Q1 = 53;
        public static final int Q2 = 105;
        public static final int Q3 = 0;
        public static final int Q4 = 5;
        public static final int Q5 = 21;
        public static final int Q6 = 3;
        public static final int Q7;
        public static final int Q8 = 12;
        public static final int R = 1;
        public static final int R0 = 2;
        public static final int R1 = 54;
        public static final int R2 = 106;
        public static final int R3 = 1;
        public static final int R5 = 22;
        public static final int R6 = 4;
        public static final int R7;
        public static final int R8 = 13;
        public static final int S0 = 3;
        public static final int S1 = 55;
        public static final int S2 = 107;
        public static final int S3 = 2;
        public static final int S4;
        public static final int S6 = 5;
        public static final int S7;
        public static final int S8 = 14;
        public static final int T = 0;
        public static final int T0 = 4;
        public static final int T1 = 56;
        public static final int T2 = 108;
        public static final int T4;
        public static final int T5 = 0;
        public static final int T6 = 6;
        public static final int T7;
        public static final int T8 = 15;
        public static final int U = 1;
        public static final int U0 = 5;
        public static final int U1 = 57;
        public static final int U2 = 109;
        public static final int U3 = 0;
        public static final int U4;
        public static final int U5 = 1;
        public static final int U6 = 7;
        public static final int U7;
        public static final int U8 = 16;
        public static final int V = 2;
        public static final int V0 = 6;
        public static final int V1 = 58;
        public static final int V2 = 110;
        public static final int V3 = 1;
        public static final int V5 = 2;
        public static final int V6 = 8;
        public static final int V7;
        public static final int V8 = 17;
        public static final int W = 3;
        public static final int W0 = 7;
        public static final int W1 = 59;
        public static final int W2 = 111;
        public static final int W4 = 0;
        public static final int W5 = 3;
        public static final int W6 = 9;
        public static final int W7;
        public static final int W8 = 18;
        public static final int X = 4;
        public static final int X0 = 8;
        public static final int X1 = 60;
        public static final int X2 = 112;
        public static final int X3 = 0;
        public static final int X4 = 1;
        public static final int X5 = 4;
        public static final int X6 = 10;
        public static final int X7;
        public static final int X8 = 19;
        public static final int Y = 5;
        public static final int Y0 = 9;
        public static final int Y1 = 61;
        public static final int Y2 = 113;
        public static final int Y3 = 1;
        public static final int Y4 = 2;
        public static final int Y5 = 5;
        public static final int Y6 = 11;
        public static final int Y8 = 20;
        public static final int Z = 6;
        public static final int Z0 = 10;
        public static final int Z1 = 62;
        public static final int Z2 = 114;
        public static final int Z3 = 2;
        public static final int Z4 = 3;
        public static final int Z5 = 6;
        public static final int Z6 = 12;
        /**
         * Z7 is 0 and the literals a8 to l8 are 1 to 12, thirteen positions for the thirteen
         * entries of Y7. The run for m8 that follows is set entirely in the static block.
         */
        public static final int Z7 = 0;
        public static final int Z8 = 21;
        public static final int a0 = 7;
        public static final int a1 = 11;
        public static final int a2 = 63;
        public static final int a3 = 115;
        public static final int a4 = 3;
        public static final int a5 = 4;
        public static final int a6 = 7;
        public static final int a7 = 13;
        public static final int a8 = 1;
        public static final int a9 = 22;
        /**
         * b starts at 0 and, with c to z and A to D, counts up to 28 at D, one position for each
         * of the 29 entries of array a. So Styleables.a[Styleables.D] is the last entry,
         * 2130969046.
         */
        public static final int b = 0;
        public static final int b1 = 12;
        public static final int b2 = 64;
        public static final int b3 = 116;
        public static final int b4 = 4;
        public static final int b5 = 5;
        public static final int b6 = 8;
        public static final int b7 = 14;
        public static final int b8 = 2;
        public static final int b9 = 23;
        public static final int c = 1;
        /**
         * c0 to g0 hold 0 to 4 for the five-entry b0. They are blank finals set in the static
         * block, whereas the run for array a uses literals. The values are of the same kind either
         * way; only their status as constant variables differs.
         */
        public static final int c0;
        public static final int c1 = 13;
        public static final int c2 = 65;
        public static final int c3 = 117;
        public static final int c4 = 5;
        public static final int c5 = 6;
        public static final int c7 = 15;
        public static final int c8 = 3;
        public static final int c9 = 24;
        public static final int d = 2;
        public static final int d0;
        public static final int d1 = 14;
        public static final int d2 = 66;
        public static final int d3 = 118;
        public static final int d4 = 6;
        public static final int d5 = 7;
        public static final int d6;
        public static final int d7 = 16;
        public static final int d8 = 4;
        public static final int d9 = 25;
        public static final int e = 3;
        public static final int e0;
        public static final int e1 = 15;
        public static final int e2 = 67;
        public static final int e3 = 119;
        public static final int e5 = 8;
        public static final int e6;
        public static final int e8 = 5;
        public static final int e9 = 26;
        public static final int f = 4;
        public static final int f0;
        public static final int f1 = 16;
        public static final int f2 = 68;
        public static final int f4 = 0;
        public static final int f6;
        public static final int f7;
        public static final int f8 = 6;
        public static final int f9 = 27;
        public static final int g = 5;
        public static final int g0;
        public static final int g1 = 17;
        public static final int g2 = 69;
        public static final int g3;
        public static final int g4 = 1;
        public static final int g5 = 0;
        public static final int g6;
        public static final int g7;
        public static final int g8 = 7;
        public static final int g9 = 28;
        public static final int h = 6;
        public static final int h1 = 18;
        public static final int h2 = 70;
        public static final int h3;
        public static final int h4 = 2;
        public static final int h5 = 1;
        public static final int h6;
        public static final int h7;
        public static final int h8 = 8;
        public static final int i = 7;
        public static final int i0 = 0;
        public static final int i1 = 19;
        public static final int i2 = 71;
        public static final int i3;
        public static final int i5 = 2;
        public static final int i6;
        public static final int i8 = 9;
        public static final int i9 = 0;
        public static final int j = 8;
        public static final int j0 = 1;
        public static final int j1 = 20;
        public static final int j2 = 72;
        public static final int j3;
        public static final int j4 = 0;
        public static final int j5 = 3;
        public static final int j6;
        public static final int j7 = 0;
        public static final int j8 = 10;
        public static final int j9 = 1;
        public static final int k = 9;
        public static final int k1 = 21;
        public static final int k2 = 73;
        public static final int k3;
        public static final int k4 = 1;
        public static final int k6;
        public static final int k7 = 1;
        public static final int k8 = 11;
        public static final int k9 = 2;
        public static final int l = 10;
        public static final int l0;
        public static final int l1 = 22;
        public static final int l2 = 74;
        public static final int l4 = 2;
        public static final int l5 = 0;
        public static final int l6;
        public static final int l7 = 2;
        public static final int l8 = 12;
        public static final int l9 = 3;
        public static final int m = 11;
        public static final int m0;
        public static final int m1 = 23;
        public static final int m2 = 75;
        public static final int m3;
        public static final int m4 = 3;
        public static final int m5 = 1;
        public static final int m6;
        public static final int m7 = 3;
        public static final int m9 = 4;
        public static final int n = 12;
        public static final int n1 = 24;
        public static final int n2 = 76;
        public static final int n3;
        public static final int n4 = 4;
        public static final int n7 = 4;
        /**
         * n8 to z8 hold 0 to 12 and A8 to C8 hold 13 to 15. All are set in the static block,
         * giving sixteen positions for the sixteen entries of m8.
         */
        public static final int n8;
        public static final int o = 13;
        public static final int o0 = 0;
        public static final int o1 = 25;
        public static final int o2 = 77;
        public static final int o3;
        public static final int o4 = 5;
        public static final int o5 = 0;
        public static final int o6 = 0;
        public static final int o8;
        public static final int o9 = 0;
        public static final int p = 14;
        public static final int p0 = 1;
        public static final int p1 = 26;
        public static final int p2 = 78;
        public static final int p4 = 6;
        public static final int p5 = 1;
        public static final int p6 = 1;
        public static final int p7 = 0;
        public static final int p8;
        public static final int p9 = 1;
        public static final int q = 15;
        public static final int q0 = 2;
        public static final int q1 = 27;
        public static final int q2 = 79;
        public static final int q3 = 0;
        public static final int q4 = 7;
        public static final int q5 = 2;
        public static final int q6 = 2;
        public static final int q7 = 1;
        public static final int q8;
        public static final int q9 = 2;
        public static final int r = 16;
        public static final int r0 = 3;
        public static final int r1 = 28;
        public static final int r2 = 80;
        public static final int r5 = 3;
        public static final int r7 = 2;
        public static final int r8;
        public static final int s = 17;
        public static final int s1 = 29;
        public static final int s2 = 81;
        public static final int s3;
        public static final int s4;
        public static final int s5 = 4;
        public static final int s6 = 0;
        public static final int s7 = 3;
        public static final int s8;
        public static final int s9 = 0;
        public static final int t = 18;
        public static final int t0 = 0;
        public static final int t1 = 30;
        public static final int t2 = 82;
        public static final int t3;
        public static final int t4;
        public static final int t5 = 5;
        public static final int t7 = 4;
        public static final int t8;
        public static final int t9 = 1;
        public static final int u = 19;
        public static final int u0 = 1;
        public static final int u1 = 31;
        public static final int u2 = 83;
        public static final int u3;
        public static final int u4;
        public static final int u6 = 0;
        public static final int u7 = 5;
        public static final int u8;
        public static final int u9 = 2;
        public static final int v = 20;
        public static final int v0 = 2;
        public static final int v1 = 32;
        public static final int v2 = 84;
        public static final int v3;
        public static final int v4;
        public static final int v5 = 0;
        public static final int v6 = 1;
        public static final int v7 = 6;
        public static final int v8;
        public static final int w = 21;
        public static final int w0 = 3;
        public static final int w1 = 33;
        public static final int w2 = 85;
        public static final int w3;
        public static final int w4;
        public static final int w5 = 1;
        public static final int w7 = 7;
        public static final int w8;
        public static final int x = 22;
        public static final int x1 = 34;
        public static final int x2 = 86;
        public static final int x3;
        public static final int x4;
        public static final int x5 = 2;
        public static final int x6 = 0;
        public static final int x7 = 8;
        public static final int x8;
        public static final int y = 23;
        public static final int y0 = 0;
        public static final int y1 = 35;
        public static final int y2 = 87;
        public static final int y3;
        public static final int y4;
        public static final int y5 = 3;
        public static final int y6 = 1;
        public static final int y7 = 9;
        public static final int y8;
        public static final int z = 24;
        public static final int z0 = 1;
        public static final int z1 = 36;
        public static final int z2 = 88;
        public static final int z3;
        public static final int z4;
        public static final int z5 = 4;
        public static final int z6 = 2;
        public static final int z7 = 10;
        public static final int z8;
        /**
         * The int[] fields are blank finals built in the static block. final fixes only which
         * array each field refers to; the elements stay writable. Every reader shares the one
         * instance, so a store such as Styleables.a[0] = 0 anywhere in the program is seen by
         * every other reader.
         */
        public static final int[] a;
        public static final int[] E;
        public static final int[] G;
        public static final int[] I;
        public static final int[] P;
        public static final int[] S;
        public static final int[] b0;
        public static final int[] h0;
        public static final int[] k0;
        public static final int[] n0;
        public static final int[] s0;
        public static final int[] x0;
        public static final int[] F0;
        public static final int[] O0;
        public static final int[] f3;
        public static final int[] l3;
        public static final int[] p3;
        public static final int[] r3;
        public static final int[] I3;
        public static final int[] L3;
        public static final int[] P3;
        public static final int[] T3;
        public static final int[] W3;
        public static final int[] e4;
        public static final int[] i4;
        public static final int[] r4;
        public static final int[] B4;
        public static final int[] D4;
        public static final int[] K4;
        public static final int[] R4;
        public static final int[] V4;
        public static final int[] f5;
        public static final int[] k5;
        public static final int[] n5;
        public static final int[] u5;
        public static final int[] S5;
        public static final int[] c6;
        public static final int[] n6;
        public static final int[] r6;
        public static final int[] t6;
        public static final int[] w6;
        public static final int[] I6;
        public static final int[] K6;
        public static final int[] M6;
        public static final int[] e7;
        public static final int[] i7;
        public static final int[] o7;
        public static final int[] D7;
        public static final int[] H7;
        public static final int[] Y7;
        public static final int[] m8;
        public static final int[] D8;
        public static final int[] h9;
        public static final int[] n9;
        public static final int[] r9;

        static {
            // Assigns the blank-final positions first, then builds each array. No statement reads
            // another field, so the order inside the block affects no value. The block runs when
            // Styleables is first initialized, for example on the first read of an array or of a
            // blank-final position such as A3. Reading a literal position such as A, whose value
            // 25 is copied into the reader, does not trigger it.
            A3 = 8;
            A4 = 8;
            A8 = 13;
            B3 = 9;
            B8 = 14;
            C3 = 10;
            C4 = 0;
            C8 = 15;
            D3 = 11;
            E3 = 12;
            E7 = 0;
            F3 = 13;
            F7 = 1;
            G3 = 14;
            G7 = 2;
            H3 = 15;
            I7 = 0;
            J3 = 0;
            J6 = 0;
            J7 = 1;
            K3 = 1;
            K7 = 2;
            L6 = 0;
            L7 = 3;
            M7 = 4;
            N7 = 5;
            O7 = 6;
            P7 = 7;
            Q7 = 8;
            R7 = 9;
            S4 = 0;
            S7 = 10;
            T4 = 1;
            T7 = 11;
            U4 = 2;
            U7 = 12;
            V7 = 13;
            W7 = 14;
            X7 = 15;
            c0 = 0;
            d0 = 1;
            d6 = 0;
            e0 = 2;
            e6 = 1;
            f0 = 3;
            f6 = 2;
            f7 = 0;
            g0 = 4;
            g3 = 0;
            g6 = 3;
            g7 = 1;
            h3 = 1;
            h6 = 4;
            h7 = 2;
            i3 = 2;
            i6 = 5;
            j3 = 3;
            j6 = 6;
            k3 = 4;
            k6 = 7;
            l0 = 0;
            l6 = 8;
            m0 = 1;
            m3 = 0;
            m6 = 9;
            n3 = 1;
            n8 = 0;
            o3 = 2;
            o8 = 1;
            p8 = 2;
            q8 = 3;
            r8 = 4;
            s3 = 0;
            s4 = 0;
            s8 = 5;
            t3 = 1;
            t4 = 1;
            t8 = 6;
            u3 = 2;
            u4 = 2;
            u8 = 7;
            v3 = 3;
            v4 = 3;
            v8 = 8;
            w3 = 4;
            w4 = 4;
            w8 = 9;
            x3 = 5;
            x4 = 5;
            x8 = 10;
            y3 = 6;
            y4 = 6;
            y8 = 11;
            z3 = 7;
            z4 = 7;
            z8 = 12;
            // Entries are written as literals, not as references to Attributes fields, yet they
            // match them: 2130968628, 2130968630 and 2130968631 are Attributes.X, Y and Z. Editing
            // an Attributes value therefore leaves this array unchanged. Like every array built
            // here, its entries rise in value. It has 29 entries, so its valid positions are 0 to
            // 28.
            a = new int[]{2130968628, 2130968630, 2130968631, 2130968692, 2130968693, 2130968694, 2130968695,
                    2130968696, 2130968697, 2130968711, 2130968716, 2130968717, 2130968728, 2130968769, 2130968770,
                    2130968774, 2130968775, 2130968776, 2130968782, 2130968790, 2130968875, 2130968884, 2130968907,
                    2130968919, 2130968920, 2130968986, 2130968989, 2130969036, 2130969046};
            // E and G each hold a single entry, a number below 2130968576, the lowest Attributes
            // value, so it matches no Attributes field. With one entry, 0 is the only usable
            // position.
            E = new int[]{16842931};
            G = new int[]{16843071};
            // Six entries, indexed by J to O. Its first two, 2130968628 and 2130968630, are also
            // the first two entries of array a, but each new int[] is a separate array, so writing
            // into one leaves the other unchanged.
            I = new int[]{2130968628, 2130968630, 2130968671, 2130968769, 2130968989, 2130969046};
            // The two entries equal the values of Attributes.z1 (2130968732) and Attributes.q2
            // (2130968784). Q and R, holding 0 and 1, supply one position for each.
            P = new int[]{2130968732, 2130968784};
            S = new int[]{16842994, 2130968655, 2130968656, 2130968864, 2130968865, 2130968881, 2130968969, 2130968970};
            b0 = new int[]{16842964, 16843919, 16844096, 2130968728, 2130968733};
            // The entries are the values Attributes.e4 and Attributes.f4 receive in their static
            // block, repeated here as literals. Building or reading this array therefore does not
            // initialize Attributes.
            h0 = new int[]{2130968980, 2130968981};
            k0 = new int[]{2130968855, 2130968856};
            n0 = new int[]{16843033, 2130968977, 2130969034, 2130969035};
            s0 = new int[]{16843074, 2130969030, 2130969031, 2130969032};
            x0 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            F0 = new int[]{16842804, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968752, 2130969011};
            // The largest array, with 120 entries: two below 2130968576, then 118 Attributes
            // values from a (2130968576) up to L5 (2130969089). Inserting or removing an entry
            // shifts every later position by one. The run P0 to e3, which counts 0 to 119, would
            // then no longer line up with the entries one for one.
            O0 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
                    2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
                    2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                    2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                    2130968609, 2130968613, 2130968614, 2130968615, 2130968616, 2130968622, 2130968646, 2130968649,
                    2130968650, 2130968651, 2130968652, 2130968653, 2130968657, 2130968658, 2130968668, 2130968669,
                    2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684,
                    2130968685, 2130968686, 2130968704, 2130968714, 2130968715, 2130968718, 2130968720, 2130968723,
                    2130968724, 2130968725, 2130968726, 2130968727, 2130968774, 2130968780, 2130968862, 2130968863,
                    2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968894,
                    2130968895, 2130968896, 2130968906, 2130968908, 2130968924, 2130968925, 2130968926, 2130968927,
                    2130968955, 2130968956, 2130968963, 2130968964, 2130968974, 2130968975, 2130968993, 2130969012,
                    2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969022,
                    2130969024, 2130969055, 2130969056, 2130969057, 2130969058, 2130969078, 2130969080, 2130969081,
                    2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089};
            // The five entries run from 2130968728, the value of Attributes.w1, up to 2130968880.
            // The five positions g3 to k3 that cover them are blank finals assigned earlier in
            // this same block, before this array is built.
            f3 = new int[]{2130968728, 2130968788, 2130968789, 2130968792, 2130968880};
            l3 = new int[]{2130968638, 2130968640, 2130968641};
            p3 = new int[]{2130968617};
            // Sixteen entries, indexed by the run s3 to H3 (0 to 15). Entries 13 and 14,
            // 2130969036 and 2130969037, are the values of Attributes.f5 and g5.
            r3 = new int[]{2130968674, 2130968675, 2130968703, 2130968734, 2130968735, 2130968736, 2130968737,
                    2130968738, 2130968739, 2130968740, 2130968951, 2130968952, 2130968983, 2130969036, 2130969037,
                    2130969054};
            I3 = new int[]{2130968800, 2130968801};
            L3 = new int[]{16843173, 16843551, 2130968618};
            P3 = new int[]{16843015, 2130968659, 2130968660};
            T3 = new int[]{2130968794, 2130968982};
            W3 = new int[]{16842931, 2130968797, 2130968798, 2130968799, 2130968843, 2130968852, 2130968853};
            // The entries equal Attributes.k0, l0 and T4 (2130968647, 2130968648 and 2130969023).
            // Styleables.e4 is an int[] while Attributes.e4 is an int, so a name shared across
            // classes says nothing about the field's type.
            e4 = new int[]{2130968647, 2130968648, 2130969023};
            i4 = new int[]{2130968620, 2130968621, 2130968634, 2130968676, 2130968721, 2130968765, 2130968973,
                    2130969026};
            r4 = new int[]{2130968632, 2130968633, 2130968642, 2130968728, 2130968741, 2130968742, 2130968911,
                    2130968940, 2130969076};
            B4 = new int[]{2130968637};
            D4 = new int[]{2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758};
            K4 = new int[]{16844082, 16844083, 16844095, 2130968751, 2130968759, 2130968760};
            R4 = new int[]{16843017, 16843264, 2130968761};
            V4 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968717, 2130968719, 2130968879,
                    2130968966};
            f5 = new int[]{16842931, 16842996, 16842997, 16843137};
            k5 = new int[]{16843436, 16843437};
            n5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            // Twenty-three entries: thirteen below 2130968576, then ten Attributes values. The run
            // v5 to R5 covers positions 0 to 22, so u5[R5] is the last entry, 2130969059.
            u5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968619, 2130968691,
                    2130968777, 2130968778, 2130968885, 2130968965, 2130969059};
            S5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130968909, 2130968984};
            c6 = new int[]{16842964, 16842973, 16843039, 2130968728, 2130968768, 2130968788, 2130968789, 2130968791,
                    2130968792, 2130968880};
            n6 = new int[]{16843126, 16843465, 2130968888};
            r6 = new int[]{2130968979};
            t6 = new int[]{2130968890, 2130968893};
            w6 = new int[]{16842948, 16842993, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968796,
                    2130968931, 2130968972, 2130968978};
            I6 = new int[]{2130968785};
            K6 = new int[]{2130968639};
            // Seventeen entries: four below 2130968576, then thirteen Attributes values. N6 to Z6
            // (0 to 12) and a7 to d7 (13 to 16) give its seventeen positions.
            M6 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968670, 2130968687, 2130968712, 2130968767,
                    2130968779, 2130968795, 2130968922, 2130968923, 2130968953, 2130968954, 2130968985, 2130968990,
                    2130969079};
            e7 = new int[]{16843039, 2130968728, 2130968877};
            i7 = new int[]{16842930, 16843126, 16843131, 16843362, 2130968907};
            o7 = new int[]{16843044, 16843045, 16843074, 2130968967, 2130968976, 2130968991, 2130968992, 2130968994,
                    2130969027, 2130969028, 2130969029, 2130969060, 2130969061, 2130969062};
            D7 = new int[]{16842754, 16842994, 16843087};
            // Sixteen consecutive Attributes values, 2130968995 to 2130969010 (Attributes.t4
            // through I4). The positions I7 to X7, all blank finals set earlier in this block,
            // cover them.
            H7 = new int[]{2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001,
                    2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009,
                    2130969010};
            Y7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 2130968752, 2130969011};
            m8 = new int[]{16842906, 16843088, 2130968706, 2130968707, 2130968708, 2130968709, 2130968730, 2130968731,
                    2130968771, 2130968772, 2130968773, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901};
            // A second 29-entry array besides a. The two share values but not positions:
            // 2130968692 is entry 3 of a and entry 5 of D8. Each position must therefore be used
            // only with the array its run follows.
            D8 = new int[]{16842927, 16843072, 2130968654, 2130968672, 2130968673, 2130968692, 2130968693, 2130968694,
                    2130968695, 2130968696, 2130968697, 2130968875, 2130968876, 2130968878, 2130968882, 2130968883,
                    2130968907, 2130968986, 2130968987, 2130968988, 2130969036, 2130969038, 2130969039, 2130969040,
                    2130969041, 2130969042, 2130969043, 2130969044, 2130969045};
            h9 = new int[]{16842752, 16842970, 2130968891, 2130968892, 2130969025};
            n9 = new int[]{16842964, 2130968632, 2130968633};
            // The last array built, with three entries below 2130968576, covered by s9, t9 and u9
            // (0 to 2). Once this statement completes, Styleables has finished initializing and
            // every blank final has its value.
            r9 = new int[]{16842960, 16842994, 16842995};
        }

        /**
         * Private, so no Styleables object exists; all access goes through the static fields.
         */
        private Styleables() {
        }
    }
}
