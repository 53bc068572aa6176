/*
 * Holds 365 named int constants, each between 0 and 73, and 143 named int arrays, with no methods
 * and no instance state. Every array element lies in one of two bands: 16842752 to 16844359, or
 * 2130968578 to 2130970027. The class is abstract and every member is static, so callers read
 * values through the class name and never need an instance. The int constants are copied into each
 * reading class when that class is compiled. The arrays are built once, when the class is first
 * initialized, and those same array objects are then shared by every reader. Nothing in the file
 * links a constant to an array; any pairing is made by the code that reads them.
 */
package res.ids;

/**
 * There is no declared constructor, so Java supplies an implicit public no-argument one. Because
 * the class is abstract, new ResourceIds() is rejected, but a subclass can still be declared.
 * Static members can also be reached through a subclass name, because static field lookup searches
 * supertypes.
 */
public abstract class ResourceIds {
    /**
     * Each int here is a compile-time constant, so javac writes its value directly into every
     * class that reads it. After a value changes, every reader must be recompiled, or it keeps
     * using the old number. Being constant expressions, these fields can also be used as switch
     * case labels and annotation element values.
     */
    public static final int A0 = 6;
    public static final int A1 = 28;
    public static final int A3 = 16;
    public static final int A6 = 11;
    public static final int A7 = 19;
    /**
     * A8 holds 73, the largest value among the int constants, and 0 is the smallest. A8 continues
     * the run a8 to q8 (45 to 61) and r8 to z8 (64 to 72), so A8 = z8 + 1.
     */
    public static final int A8 = 73;
    public static final int B0 = 7;
    public static final int B1 = 29;
    public static final int B3 = 19;
    public static final int B6 = 12;
    public static final int B7 = 20;
    public static final int C0 = 8;
    public static final int C1 = 30;
    public static final int C3 = 20;
    /**
     * C5 is the first of many constants holding 0; C8, D2, D4, F3, G and G4 hold 0 as well. Two
     * constants with the same value cannot both be case labels in one switch, because Java rejects
     * duplicate labels. A number read back at runtime also cannot be traced to a single name.
     */
    public static final int C5 = 0;
    public static final int C6 = 13;
    public static final int C7 = 21;
    public static final int C8 = 0;
    public static final int D0 = 9;
    public static final int D1 = 31;
    public static final int D2 = 0;
    public static final int D3 = 21;
    public static final int D4 = 0;
    public static final int D5 = 1;
    public static final int D6 = 14;
    public static final int D7 = 22;
    public static final int D8 = 1;
    public static final int E0 = 10;
    public static final int E1 = 32;
    public static final int E2 = 1;
    public static final int E4 = 1;
    public static final int E5 = 2;
    public static final int E6 = 15;
    public static final int E7 = 23;
    public static final int E8 = 2;
    public static final int F0 = 11;
    public static final int F1 = 33;
    public static final int F2 = 2;
    public static final int F3 = 0;
    public static final int F5 = 3;
    public static final int F6 = 16;
    public static final int F7 = 24;
    /**
     * The single uppercase letters G through Z hold consecutive values 0 to 19. For example, M is
     * 6 and Z - G is 19. They still share values with other names: G and l are both 0.
     */
    public static final int G = 0;
    public static final int G0 = 12;
    public static final int G1 = 34;
    public static final int G3 = 1;
    public static final int G4 = 0;
    public static final int G5 = 4;
    public static final int G6 = 17;
    public static final int G7 = 25;
    public static final int H = 1;
    public static final int H0 = 13;
    public static final int H1 = 35;
    public static final int H3 = 2;
    public static final int H4 = 1;
    public static final int H5 = 5;
    public static final int H6 = 18;
    public static final int H7 = 26;
    public static final int I = 2;
    public static final int I0 = 14;
    public static final int I1 = 36;
    public static final int I3 = 3;
    public static final int I5 = 6;
    public static final int I6 = 19;
    public static final int I7 = 27;
    public static final int J = 3;
    public static final int J0 = 15;
    public static final int J1 = 37;
    public static final int J5 = 7;
    public static final int J6 = 20;
    public static final int J7 = 28;
    public static final int K = 4;
    public static final int K0 = 16;
    /**
     * K1 holds 39 although J1 holds 37, so 38 is skipped in this run. A constant's value cannot be
     * worked out by counting from its alphabetical neighbour; read the value itself.
     */
    public static final int K1 = 39;
    public static final int K3 = 1;
    public static final int K4 = 0;
    public static final int K5 = 8;
    public static final int K6 = 21;
    public static final int K7 = 29;
    public static final int L = 5;
    public static final int L0 = 17;
    public static final int L1 = 40;
    public static final int L3 = 2;
    public static final int L4 = 1;
    public static final int L5 = 9;
    public static final int L6 = 22;
    public static final int L7 = 30;
    public static final int M = 6;
    public static final int M0 = 18;
    public static final int M1 = 41;
    public static final int M3 = 3;
    public static final int M4 = 2;
    public static final int M6 = 23;
    public static final int M7 = 31;
    public static final int N = 7;
    public static final int N0 = 19;
    public static final int N3 = 4;
    public static final int N6 = 24;
    public static final int N7 = 32;
    public static final int O = 8;
    public static final int O0 = 20;
    public static final int O1 = 0;
    public static final int O3 = 5;
    public static final int O4 = 0;
    public static final int O5 = 2;
    public static final int O6 = 25;
    public static final int O7 = 33;
    public static final int P = 9;
    public static final int P0 = 21;
    public static final int P1 = 1;
    public static final int P3 = 7;
    public static final int P4 = 1;
    public static final int P5 = 3;
    public static final int P6 = 26;
    public static final int P7 = 34;
    public static final int Q = 10;
    /**
     * Q0 holds 23 while P0 holds 21, so this run also skips a value. Q0 equals d0, and P0 equals
     * b0 (both 21), so the uppercase and lowercase 0-suffix runs overlap in value.
     */
    public static final int Q0 = 23;
    public static final int Q1 = 2;
    public static final int Q3 = 8;
    public static final int Q4 = 2;
    public static final int Q5 = 4;
    public static final int Q7 = 35;
    /**
     * R (11) and r (6) differ only in letter case and are both int. Typing one for the other
     * compiles without complaint and silently yields the wrong number. The same holds for S and s
     * (12 and 7) and for T and t (13 and 8).
     */
    public static final int R = 11;
    public static final int R1 = 3;
    public static final int R3 = 9;
    public static final int R5 = 5;
    public static final int R6 = 0;
    public static final int R7 = 36;
    public static final int S = 12;
    public static final int S1 = 4;
    public static final int S3 = 10;
    public static final int S5 = 6;
    public static final int S6 = 1;
    public static final int S7 = 37;
    public static final int T = 13;
    public static final int T1 = 5;
    public static final int T4 = 0;
    public static final int T6 = 2;
    public static final int T7 = 38;
    public static final int U = 14;
    public static final int U0 = 3;
    public static final int U1 = 6;
    public static final int U3 = 0;
    public static final int U4 = 1;
    public static final int U6 = 3;
    public static final int U7 = 39;
    public static final int V = 15;
    public static final int V2 = 0;
    public static final int V3 = 1;
    public static final int V4 = 2;
    public static final int V6 = 4;
    public static final int V7 = 40;
    public static final int W = 16;
    public static final int W0 = 0;
    public static final int W2 = 1;
    public static final int W3 = 2;
    public static final int W4 = 3;
    public static final int W5 = 0;
    public static final int W6 = 5;
    public static final int W7 = 41;
    public static final int X = 17;
    public static final int X1 = 0;
    public static final int X2 = 2;
    public static final int X3 = 3;
    public static final int X4 = 4;
    public static final int X5 = 1;
    public static final int X6 = 6;
    public static final int X7 = 42;
    public static final int Y = 18;
    public static final int Y1 = 1;
    public static final int Y3 = 4;
    public static final int Y5 = 2;
    public static final int Y6 = 7;
    public static final int Y7 = 43;
    public static final int Z = 19;
    public static final int Z0 = 0;
    public static final int Z3 = 5;
    public static final int Z5 = 3;
    public static final int Z6 = 8;
    public static final int Z7 = 44;
    /**
     * a0 holds 20 but A0 holds 6. Java names are case-sensitive, and these are separate constants
     * of the same type, so a mix-up produces no error.
     */
    public static final int a0 = 20;
    public static final int a1 = 1;
    public static final int a2 = 0;
    public static final int a4 = 6;
    public static final int a6 = 4;
    public static final int a7 = 9;
    public static final int a8 = 45;
    public static final int b0 = 21;
    public static final int b1 = 3;
    public static final int b2 = 1;
    public static final int b4 = 7;
    public static final int b6 = 5;
    public static final int b7 = 10;
    public static final int b8 = 46;
    public static final int c0 = 22;
    public static final int c1 = 4;
    public static final int c2 = 2;
    public static final int c3 = 0;
    public static final int c4 = 8;
    public static final int c6 = 6;
    public static final int c7 = 12;
    public static final int c8 = 47;
    public static final int d0 = 23;
    public static final int d1 = 5;
    public static final int d3 = 1;
    public static final int d4 = 9;
    public static final int d6 = 7;
    public static final int d7 = 14;
    public static final int d8 = 48;
    public static final int e0 = 24;
    public static final int e1 = 6;
    public static final int e3 = 2;
    public static final int e6 = 8;
    public static final int e8 = 49;
    public static final int f0 = 25;
    public static final int f1 = 7;
    public static final int f3 = 3;
    public static final int f4 = 0;
    public static final int f6 = 9;
    public static final int f7 = 0;
    public static final int f8 = 50;
    public static final int g0 = 26;
    public static final int g1 = 8;
    public static final int g3 = 4;
    public static final int g4 = 1;
    public static final int g8 = 51;
    public static final int h1 = 9;
    public static final int h3 = 5;
    public static final int h4 = 2;
    /**
     * The 7-suffix lowercase names h7 through z7 run 0 to 18, and the uppercase names A7 through
     * Z7 continue from 19 to 44. The earlier lowercase names reuse values from this chain: f7 is 0
     * like h7, a7 is 9 like q7, and d7 is 14 like v7.
     */
    public static final int h7 = 0;
    public static final int h8 = 52;
    public static final int i0 = 1;
    public static final int i1 = 10;
    public static final int i3 = 6;
    public static final int i4 = 3;
    public static final int i7 = 1;
    public static final int i8 = 53;
    public static final int j0 = 2;
    public static final int j1 = 11;
    public static final int j4 = 4;
    public static final int j7 = 2;
    public static final int j8 = 54;
    public static final int k0 = 3;
    public static final int k1 = 12;
    public static final int k3 = 0;
    public static final int k4 = 5;
    public static final int k7 = 3;
    public static final int k8 = 55;
    /**
     * The single lowercase letters l through t run 0 to 8, and w, x and y start again at 0, 1 and
     * 2. So l and w are both 0, m and x are both 1, and each of them also equals a same-valued
     * uppercase letter, such as G for 0.
     */
    public static final int l = 0;
    public static final int l0 = 4;
    public static final int l1 = 13;
    public static final int l3 = 1;
    public static final int l4 = 6;
    public static final int l7 = 4;
    public static final int l8 = 56;
    public static final int m = 1;
    public static final int m0 = 5;
    public static final int m1 = 14;
    public static final int m3 = 2;
    public static final int m4 = 7;
    public static final int m7 = 5;
    public static final int m8 = 57;
    public static final int n = 2;
    public static final int n0 = 6;
    public static final int n1 = 15;
    public static final int n3 = 3;
    public static final int n4 = 11;
    public static final int n7 = 6;
    public static final int n8 = 58;
    public static final int o = 3;
    public static final int o0 = 7;
    public static final int o1 = 16;
    public static final int o3 = 4;
    public static final int o4 = 12;
    public static final int o7 = 7;
    public static final int o8 = 59;
    public static final int p = 4;
    public static final int p0 = 8;
    public static final int p1 = 17;
    public static final int p3 = 5;
    public static final int p6 = 0;
    public static final int p7 = 8;
    public static final int p8 = 60;
    public static final int q = 5;
    public static final int q0 = 9;
    public static final int q1 = 18;
    public static final int q3 = 6;
    public static final int q4 = 0;
    public static final int q6 = 1;
    public static final int q7 = 9;
    public static final int q8 = 61;
    public static final int r = 6;
    public static final int r1 = 19;
    public static final int r3 = 7;
    public static final int r4 = 1;
    public static final int r5 = 0;
    public static final int r6 = 2;
    public static final int r7 = 10;
    /**
     * r8 holds 64 while q8 holds 61, so 62 and 63 are not used in the 8-suffix run. Code that
     * loops from a8 to z8 by value would meet those two gaps.
     */
    public static final int r8 = 64;
    public static final int s = 7;
    public static final int s1 = 20;
    public static final int s2 = 0;
    public static final int s3 = 8;
    public static final int s4 = 2;
    public static final int s6 = 3;
    public static final int s7 = 11;
    public static final int s8 = 65;
    public static final int t = 8;
    public static final int t1 = 21;
    public static final int t2 = 1;
    public static final int t3 = 9;
    public static final int t4 = 3;
    public static final int t6 = 4;
    public static final int t7 = 12;
    public static final int t8 = 66;
    public static final int u0 = 0;
    public static final int u1 = 22;
    public static final int u3 = 10;
    public static final int u4 = 4;
    public static final int u6 = 5;
    public static final int u7 = 13;
    public static final int u8 = 67;
    public static final int v0 = 1;
    public static final int v1 = 23;
    public static final int v3 = 11;
    public static final int v4 = 6;
    public static final int v5 = 0;
    public static final int v6 = 6;
    public static final int v7 = 14;
    public static final int v8 = 68;
    public static final int w = 0;
    public static final int w0 = 2;
    public static final int w1 = 24;
    public static final int w2 = 0;
    public static final int w3 = 12;
    public static final int w4 = 7;
    public static final int w6 = 7;
    public static final int w7 = 15;
    public static final int w8 = 69;
    public static final int x = 1;
    public static final int x0 = 3;
    public static final int x1 = 25;
    public static final int x3 = 13;
    public static final int x4 = 8;
    public static final int x6 = 8;
    public static final int x7 = 16;
    public static final int x8 = 70;
    public static final int y = 2;
    public static final int y0 = 4;
    public static final int y1 = 26;
    public static final int y2 = 0;
    public static final int y3 = 14;
    public static final int y4 = 9;
    public static final int y5 = 0;
    public static final int y6 = 9;
    public static final int y7 = 17;
    public static final int y8 = 71;
    public static final int z0 = 5;
    public static final int z1 = 27;
    public static final int z2 = 1;
    public static final int z3 = 15;
    public static final int z4 = 10;
    public static final int z6 = 10;
    public static final int z7 = 18;
    public static final int z8 = 72;
    /**
     * Array a has 29 elements in ascending order, so a[28] is 2130969942 and a[29] throws
     * ArrayIndexOutOfBoundsException. Reading any array field triggers class initialization, which
     * builds every array in declaration order. Reading only an int constant does not trigger it,
     * because the constant is already inlined.
     */
    public static final int[] a = new int[]{2130968659, 2130968666, 2130968667, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968979, 2130969007, 2130969008, 2130969042, 2130969184, 2130969192, 2130969200, 2130969201, 2130969206, 2130969227, 2130969252, 2130969379, 2130969512, 2130969573, 2130969594, 2130969595, 2130969752, 2130969756, 2130969928, 2130969942};
    /**
     * The final modifier fixes which array b refers to, not its contents. Because one instance is
     * shared, an assignment such as b[0] = 5 would be seen by every reader. b has one element,
     * 16842931, the same value that begins m2, T2 and k5.
     */
    public static final int[] b = new int[]{16842931};
    public static final int[] c = new int[]{16843071};
    /**
     * d has length 0, so a for-each loop over it runs zero times and d[0] throws
     * ArrayIndexOutOfBoundsException. d and z are both empty but are separate objects: d == z is
     * false, while java.util.Arrays.equals(d, z) is true.
     */
    public static final int[] d = new int[0];
    public static final int[] e = new int[]{2130968659, 2130968666, 2130968825, 2130969184, 2130969756, 2130969942};
    public static final int[] f = new int[]{2130969075, 2130969234};
    public static final int[] g = new int[]{16842994, 2130968737, 2130968740, 2130969368, 2130969369, 2130969508, 2130969677, 2130969697};
    /**
     * h and i6 have identical contents, six values from 16843036 to 16843533, but each initializer
     * creates its own array. Comparing them with == gives false, and writing to an element of one
     * leaves the other unchanged.
     */
    public static final int[] h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] i = new int[]{16842960, 16843161};
    public static final int[] j = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] k = new int[]{16842964, 16843919, 16844096, 2130969042, 2130969076, 2130969357, 2130969358, 2130969359, 2130969742};
    public static final int[] u = new int[]{2130969733, 2130969734, 2130969738, 2130969739};
    public static final int[] v = new int[]{2130969353, 2130969354, 2130969355};
    /**
     * z is empty, so z.length is 0. java.util.Arrays.binarySearch(z, anything) returns -1, the
     * insertion-point encoding -(0) - 1, rather than throwing.
     */
    public static final int[] z = new int[0];
    public static final int[] A = new int[]{16843033, 2130969721, 2130969925, 2130969926};
    public static final int[] B = new int[]{16843074, 2130969918, 2130969919, 2130969920};
    public static final int[] C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] D = new int[]{16842804, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130969020, 2130969021, 2130969022, 2130969023, 2130969025, 2130969026, 2130969027, 2130969028, 2130969047, 2130969111, 2130969147, 2130969157, 2130969282, 2130969361, 2130969833, 2130969888};
    /**
     * E is one of the longest arrays and is in ascending order: two values from the lower band
     * come first, then the upper band. Because it is sorted, Arrays.binarySearch works on it; for
     * example, searching for 16842926 returns 1. Every element adds bytecode to the class
     * initializer, which the JVM limits to 65,535 bytes, so tables this size cannot grow without
     * bound.
     */
    public static final int[] E = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968616, 2130968622, 2130968623, 2130968624, 2130968625, 2130968649, 2130968709, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968742, 2130968743, 2130968771, 2130968782, 2130968838, 2130968839, 2130968840, 2130968842, 2130968843, 2130968844, 2130968845, 2130968870, 2130968872, 2130968894, 2130968947, 2130968998, 2130969003, 2130969004, 2130969010, 2130969015, 2130969033, 2130969034, 2130969038, 2130969039, 2130969041, 2130969200, 2130969220, 2130969364, 2130969365, 2130969366, 2130969367, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969543, 2130969544, 2130969545, 2130969572, 2130969574, 2130969602, 2130969604, 2130969605, 2130969606, 2130969642, 2130969647, 2130969649, 2130969650, 2130969708, 2130969709, 2130969772, 2130969856, 2130969858, 2130969859, 2130969860, 2130969862, 2130969863, 2130969864, 2130969865, 2130969876, 2130969877, 2130969945, 2130969946, 2130969948, 2130969949, 2130969995, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020};
    public static final int[] F = new int[]{2130968647, 2130968660, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130969202, 2130969203, 2130969281, 2130969437, 2130969442, 2130969520, 2130969522, 2130969992, 2130969993};
    public static final int[] h0 = new int[]{16843065, 2130969189, 2130969228, 2130969233, 2130969452, 2130969668, 2130969670, 2130969959, 2130969962, 2130969969};
    public static final int[] r0 = new int[]{2130968620, 2130968668, 2130969042, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969193, 2130969447, 2130969511, 2130969535, 2130969537, 2130969538, 2130969616};
    public static final int[] s0 = new int[]{16843072, 2130968914, 2130969246, 2130969654, 2130969662};
    public static final int[] t0 = new int[]{16843039, 16843040, 16843840, 2130968668, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130968704, 2130969167, 2130969384, 2130969385, 2130969386, 2130969535, 2130969537, 2130969538, 2130969542, 2130969654, 2130969662, 2130969667};
    public static final int[] R0 = new int[]{2130968629};
    public static final int[] S0 = new int[]{2130969601, 2130969665};
    public static final int[] T0 = new int[]{16843071, 16843072, 2130968746, 2130968747, 2130968748, 2130968750, 2130968751, 2130968752, 2130968938, 2130968939, 2130968941, 2130968942, 2130968944};
    public static final int[] V0 = new int[]{2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764};
    public static final int[] X0 = new int[]{16843016, 2130968768, 2130968769, 2130968770};
    /**
     * Y0 has 42 elements in ascending order: seven lower-band values at indices 0 to 6, then 35
     * upper-band values. Y0[6] is 16843237 and Y0[7] is 2130968774.
     */
    public static final int[] Y0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968774, 2130968775, 2130968779, 2130968780, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968798, 2130968799, 2130968800, 2130968802, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130969062, 2130969190, 2130969207, 2130969212, 2130969624, 2130969654, 2130969662, 2130969673, 2130969878, 2130969893};
    public static final int[] N1 = new int[]{2130968773, 2130968794, 2130968795, 2130968796, 2130969651, 2130969698, 2130969700};
    public static final int[] V1 = new int[]{2130969229, 2130969231, 2130969232};
    public static final int[] W1 = new int[]{2130968814, 2130968817};
    public static final int[] Z1 = new int[]{2130968815, 2130969415, 2130969652};
    public static final int[] d2 = new int[]{2130968829, 2130968830, 2130968831, 2130968945, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969093, 2130969159, 2130969441, 2130969631, 2130969633, 2130969743, 2130969928, 2130969930, 2130969931, 2130969938, 2130969941, 2130969944};
    public static final int[] e2 = new int[]{2130969291, 2130969292};
    public static final int[] f2 = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969277};
    public static final int[] g2 = new int[]{16843015, 2130968734, 2130968744, 2130968745};
    /**
     * h2 and k2 share their first 13 elements, indices 0 to 12. At index 13 they part: h2[13] is
     * 16843551, while k2[13] is 16843189, because k2 inserts 16843189 and 16843190 there. An index
     * that is right for one array is therefore not right for the other beyond position 12.
     */
    public static final int[] h2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968690, 2130968691, 2130968692, 2130968766, 2130968919, 2130968920, 2130969019, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969180, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969351, 2130969356, 2130969502, 2130969503, 2130969551, 2130969560, 2130969570, 2130969596, 2130969597, 2130969598, 2130969972, 2130969974, 2130969976, 2130970000};
    public static final int[] i2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968690, 2130968691, 2130968692, 2130968766, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968916, 2130968919, 2130968920, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969180, 2130969285, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969351, 2130969352, 2130969356};
    public static final int[] j2 = new int[]{2130968930, 2130969565};
    public static final int[] k2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968690, 2130968691, 2130968692, 2130968766, 2130968915, 2130968919, 2130968920, 2130968997, 2130969019, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969180, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969335, 2130969336, 2130969337, 2130969338, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969351, 2130969356, 2130969502, 2130969503, 2130969551, 2130969560, 2130969570, 2130969598, 2130969731, 2130969974, 2130969976};
    public static final int[] l2 = new int[]{2130969276, 2130969741};
    public static final int[] m2 = new int[]{16842931, 2130969288, 2130969289, 2130969290, 2130969339, 2130969349, 2130969350};
    public static final int[] n2 = new int[]{2130968646, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968980, 2130968981, 2130968982, 2130969449};
    public static final int[] o2 = new int[]{2130968643, 2130968644, 2130968687, 2130968837, 2130969024, 2130969166, 2130969707, 2130969899};
    /**
     * p2 holds only 2130969042. The same number appears as a separate literal in a, k, r0, q2, u2,
     * j3, i5, k5, z5 and V5. Editing it in one array leaves all the other arrays unchanged.
     */
    public static final int[] p2 = new int[]{2130969042};
    public static final int[] q2 = new int[]{2130968828, 2130969042, 2130969086, 2130969087, 2130969190, 2130969673, 2130969687};
    public static final int[] r2 = new int[]{2130968693, 2130968694};
    public static final int[] u2 = new int[]{16842766, 2130968668, 2130968669, 2130968708, 2130969042, 2130969062, 2130969101, 2130969102, 2130969190, 2130969205, 2130969440, 2130969591, 2130969624, 2130969654, 2130969662, 2130969673, 2130969985};
    /**
     * v2 holds a single value equal to r2[0], 2130968693. r2 has one more element, 2130968694, so
     * v2.length is 1 and r2.length is 2.
     */
    public static final int[] v2 = new int[]{2130968693};
    public static final int[] x2 = new int[]{2130969263, 2130969362};
    public static final int[] A2 = new int[]{2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155};
    public static final int[] B2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969146, 2130969156, 2130969157, 2130969158, 2130969981};
    public static final int[] C2 = new int[]{16843017, 16843264, 2130969161};
    /**
     * G2 is {16842755, 16842960, 16842961}, and H2 is the same array with the middle value
     * removed. Index 0 matches in both, but G2[1] is 16842960 while H2[1] is 16842961.
     */
    public static final int[] G2 = new int[]{16842755, 16842960, 16842961};
    public static final int[] H2 = new int[]{16842755, 16842961};
    public static final int[] I2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] J2 = new int[]{16843173, 16844052};
    public static final int[] K2 = new int[]{2130968632, 2130968705, 2130968727, 2130968946, 2130968968, 2130969221, 2130969222, 2130969223, 2130969224, 2130969533, 2130969626, 2130969627, 2130969628, 2130970003};
    public static final int[] L2 = new int[]{2130969384, 2130969385, 2130969386, 2130969535, 2130969537, 2130969538, 2130969540, 2130969542};
    public static final int[] M2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968972, 2130969163, 2130969502, 2130969504, 2130969972, 2130969974, 2130969976};
    /**
     * N2 and P2 both have 21 elements and agree at indices 0 to 15. From index 16 they differ:
     * N2[16] is 2130970005 while P2[16] is 2130970004. N2 ends at 2130970009 and P2 at 2130970008.
     */
    public static final int[] N2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968972, 2130969163, 2130969502, 2130969504, 2130969974, 2130969976, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009};
    public static final int[] O2 = new int[]{2130968972, 2130969019, 2130969163, 2130969274, 2130969504, 2130969551, 2130969554, 2130969555, 2130969556, 2130969557, 2130969701, 2130969974};
    public static final int[] P2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968972, 2130969163, 2130969502, 2130969504, 2130969974, 2130969976, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008};
    public static final int[] Q2 = new int[]{2130969163, 2130969504, 2130969505, 2130969506, 2130969523, 2130969525, 2130969526, 2130969978, 2130969979, 2130969980, 2130969997, 2130969998, 2130969999};
    public static final int[] R2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968690, 2130968691, 2130968692, 2130968766, 2130968919, 2130968920, 2130969180, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969351, 2130969356, 2130969439, 2130969444, 2130969451, 2130969455};
    public static final int[] S2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969008, 2130969013, 2130969445, 2130969671};
    public static final int[] T2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] U2 = new int[]{2130969226, 2130969230, 2130969968};
    public static final int[] Y2 = new int[]{16843436, 16843437};
    public static final int[] Z2 = new int[]{2130968661, 2130968662, 2130968663, 2130968664, 2130968668};
    /**
     * a3 holds six consecutive values, 2130969387 to 2130969392, so a3[k] equals a3[0] + k for k
     * from 0 to 5. Arrays such as a have gaps between elements, so this identity does not hold for
     * them.
     */
    public static final int[] a3 = new int[]{2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392};
    public static final int[] b3 = new int[]{16843296, 16843916, 2130969032, 2130969693, 2130969694, 2130969695, 2130969696};
    public static final int[] j3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668, 2130968669, 2130968956, 2130969042, 2130969206, 2130969208, 2130969209, 2130969210, 2130969213, 2130969214, 2130969624, 2130969654, 2130969662, 2130969744, 2130969745, 2130969943};
    public static final int[] E3 = new int[]{16842766, 2130968772, 2130969651, 2130969700};
    public static final int[] J3 = new int[]{16843277, 2130968668, 2130968983, 2130968984, 2130968985, 2130968986, 2130969518, 2130969603, 2130970025, 2130970026, 2130970027};
    public static final int[] T3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969244, 2130969256, 2130969257, 2130969264, 2130969265, 2130969270};
    public static final int[] e4 = new int[]{16843237, 2130968749, 2130968774, 2130968776, 2130968777, 2130968778, 2130968779, 2130969624, 2130969654, 2130969662, 2130969735, 2130969744, 2130969745};
    public static final int[] p4 = new int[]{16843015, 2130968734, 2130968736, 2130968738, 2130968739, 2130968744, 2130968765, 2130968781, 2130969065, 2130969072, 2130969987};
    public static final int[] A4 = new int[]{2130969736, 2130969737};
    public static final int[] B4 = new int[]{2130969009, 2130969011, 2130969012, 2130969014, 2130969283};
    public static final int[] C4 = new int[]{2130968744, 2130969987};
    /**
     * F4 is the pair 2130969654 and 2130969662. The same two values appear, in that order, inside
     * s0, t0, Y0, u2, j3, e4, j5, k5, M5, N5, V5 and g7, each written as its own literal.
     */
    public static final int[] F4 = new int[]{2130969654, 2130969662};
    public static final int[] I4 = new int[]{2130969903, 2130969904, 2130969905, 2130969906, 2130969963, 2130969964, 2130969965};
    /**
     * J4 and N4 both have three elements and differ only at index 0: J4[0] is 16843958 and N4[0]
     * is 16842804. Indices 1 and 2 hold 16844159 and 2130969361 in both.
     */
    public static final int[] J4 = new int[]{16843958, 16844159, 2130969361};
    public static final int[] N4 = new int[]{16842804, 16844159, 2130969361};
    public static final int[] R4 = new int[]{2130968668, 2130968816, 2130969275};
    public static final int[] S4 = new int[]{2130969380, 2130969382, 2130969511, 2130969753, 2130969929};
    public static final int[] Y4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] Z4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968631, 2130968931, 2130969213, 2130969214, 2130969521, 2130969669, 2130969951};
    public static final int[] a5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969590, 2130969746};
    /**
     * b5 holds six consecutive values, 2130969456 to 2130969461, so b5[5] - b5[0] is 5. Like every
     * other array here, it is a separate object even where its values overlap other tables.
     */
    public static final int[] b5 = new int[]{2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461};
    public static final int[] c5 = new int[]{2130968634, 2130968637, 2130969019, 2130969501, 2130969503, 2130969551, 2130969596, 2130969597, 2130969598, 2130969974};
    public static final int[] d5 = new int[]{2130969524, 2130969527};
    public static final int[] e5 = new int[]{2130968641, 2130968969, 2130969285, 2130969462, 2130969502, 2130969674};
    public static final int[] f5 = new int[]{2130968987, 2130969286};
    public static final int[] g5 = new int[]{2130969830, 2130969831, 2130969832};
    public static final int[] h5 = new int[]{16843093, 16843097, 16843173, 2130969383, 2130969654};
    public static final int[] i5 = new int[]{2130968614, 2130968668, 2130969042, 2130969242, 2130969243, 2130969248, 2130969249, 2130969253, 2130969254, 2130969255, 2130969267, 2130969268, 2130969269, 2130969270, 2130969280, 2130969446};
    public static final int[] j5 = new int[]{2130969183, 2130969251, 2130969448, 2130969535, 2130969540, 2130969542, 2130969654, 2130969662};
    public static final int[] k5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968711, 2130969011, 2130969012, 2130969030, 2130969042, 2130969183, 2130969243, 2130969245, 2130969247, 2130969248, 2130969249, 2130969250, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969266, 2130969268, 2130969270, 2130969271, 2130969446, 2130969654, 2130969662, 2130969747, 2130969748, 2130969749, 2130969750, 2130969952};
    public static final int[] l5 = new int[]{2130968813, 2130969829};
    public static final int[] m5 = new int[]{2130968648, 2130969016, 2130969017, 2130969018, 2130969360, 2130969434, 2130969443, 2130969507, 2130969516, 2130969529, 2130969625, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969954, 2130969955, 2130969956};
    public static final int[] n5 = new int[]{16843126, 16843465, 2130969532};
    public static final int[] o5 = new int[]{2130969732};
    public static final int[] p5 = new int[]{16842972, 16843551, 2130969327, 2130969502, 2130970000};
    public static final int[] q5 = new int[]{2130969415};
    public static final int[] s5 = new int[]{2130969453, 2130969991};
    public static final int[] t5 = new int[]{2130969534, 2130969541};
    public static final int[] u5 = new int[]{16842948, 16842987, 16842993, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969287, 2130969622, 2130969706, 2130969722};
    public static final int[] w5 = new int[]{2130969236};
    public static final int[] x5 = new int[]{2130968700};
    public static final int[] z5 = new int[]{16842804, 16843087, 16843088, 2130968668, 2130968988, 2130968990, 2130969042, 2130969160, 2130969191, 2130969511, 2130969744, 2130969745, 2130969927};
    public static final int[] A5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636, 2130968650, 2130968658, 2130968668, 2130968818, 2130968913, 2130968989, 2130969168, 2130969183, 2130969191, 2130969215, 2130969284, 2130969599, 2130969600, 2130969639, 2130969640, 2130969641, 2130969751, 2130969762, 2130969986, 2130970001};
    public static final int[] B5 = new int[]{2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961};
    public static final int[] M5 = new int[]{2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130969654, 2130969662, 2130969744, 2130969745};
    public static final int[] N5 = new int[]{16843039, 16843040, 16843840, 2130968668, 2130968695, 2130968950, 2130969654, 2130969662};
    public static final int[] T5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969181, 2130969182, 2130969278, 2130969279, 2130969454, 2130969900, 2130969901, 2130969902, 2130969907, 2130969908, 2130969909, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969921, 2130969922, 2130969923, 2130969959, 2130969960, 2130969961, 2130969966, 2130969967, 2130969968};
    public static final int[] U5 = new int[]{2130969703, 2130969704, 2130969705};
    public static final int[] V5 = new int[]{16843039, 2130968612, 2130968638, 2130968665, 2130968668, 2130968669, 2130969042, 2130969435, 2130969654, 2130969662};
    public static final int[] g6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969573};
    public static final int[] h6 = new int[]{16842960, 2130968921};
    public static final int[] i6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * j6 holds only 16843161, the same value as j[0] and i[1]. Indexing j6 at 1 throws
     * ArrayIndexOutOfBoundsException, because its length is 1.
     */
    public static final int[] j6 = new int[]{16843161};
    public static final int[] k6 = new int[]{2130968991};
    public static final int[] l6 = new int[]{16843044, 16843045, 16843074, 2130969676, 2130969715, 2130969768, 2130969769, 2130969773, 2130969910, 2130969911, 2130969912, 2130969958, 2130969970, 2130969971};
    /**
     * m6 holds only 2130969987, which is also the last element of both C4 and p4. C4[1] and p4[10]
     * equal m6[0].
     */
    public static final int[] m6 = new int[]{2130969987};
    public static final int[] n6 = new int[]{16842754, 16842994, 16843087};
    public static final int[] o6 = new int[]{2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969799, 2130969800, 2130969802, 2130969803, 2130969804};
    public static final int[] Q6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969147, 2130969157, 2130969833, 2130969888};
    public static final int[] e7 = new int[]{2130969883};
    public static final int[] g7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968970, 2130968971, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969073, 2130969074, 2130969077, 2130969185, 2130969186, 2130969187, 2130969188, 2130969196, 2130969197, 2130969198, 2130969199, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969562, 2130969563, 2130969564, 2130969587, 2130969588, 2130969589, 2130969654, 2130969662, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969759, 2130969760, 2130969761};
    public static final int[] B8 = new int[]{16842804, 2130969060, 2130969061};
    public static final int[] F8 = new int[]{16842927, 16843072, 2130968735, 2130968826, 2130968827, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130969379, 2130969381, 2130969436, 2130969446, 2130969509, 2130969510, 2130969573, 2130969752, 2130969754, 2130969755, 2130969928, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969939, 2130969940};
    public static final int[] G8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968668, 2130969672};
    public static final int[] H8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969972};
    public static final int[] I8 = new int[]{16842960, 2130968656, 2130968917, 2130968918, 2130969036, 2130969286, 2130969499, 2130969551, 2130969723, 2130969973, 2130969975};
    public static final int[] J8 = new int[]{2130968921, 2130969612, 2130969613, 2130969614, 2130969615};
    public static final int[] K8 = new int[]{16842752, 16842970, 2130969536, 2130969539, 2130969898};
    public static final int[] L8 = new int[]{16842964, 2130968668, 2130968669};
    /**
     * M8 holds one value, 16842948. The same value is the first element of h2, i2, k2, R2 and u5,
     * and the second element of S2.
     */
    public static final int[] M8 = new int[]{16842948};
    /**
     * N8 is the last array built during class initialization. It has three ascending elements, so
     * Arrays.binarySearch(N8, 16842994) returns 1 and N8[2] is 16842995.
     */
    public static final int[] N8 = new int[]{16842960, 16842994, 16842995};
}
