/*
 * Holds two kinds of fixed data: int arrays that the static block fills once, and named int
 * constants with literal values. There are no methods, so callers read the fields directly, and
 * the class keeps no state beyond these fields. Each ID_ field is a compile-time constant, so
 * reading one copies a literal into the caller and does not initialize this class. The arrays
 * exist only after the static block has run, which Java does on the first read of any ATTRS_
 * field. The ID_ values form many short runs that rise by one, and the runs reuse the same small
 * numbers, so one number often appears under several names.
 */
package app.resources;

/**
 * Declared final, so no subclass can exist. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry no fields of its own; every member is static and is
 * reached through the class name.
 */
public final class ResourceIds {
    /**
     * Blank final: there is no initializer here, so Java requires the static block to assign it
     * exactly once, and a missing or repeated assignment is a compile error. The same holds for
     * every ATTRS_ field down to ATTRS_A8. final fixes only which array the field refers to.
     */
    public static final int[] ATTRS_a;
    public static final int[] ATTRS_b;
    public static final int[] ATTRS_c;
    /**
     * Assigned a zero-length array below rather than null, so .length is 0 and a loop over it runs
     * no iterations; any index read, even [0], throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_d;
    public static final int[] ATTRS_e;
    public static final int[] ATTRS_f;
    public static final int[] ATTRS_g;
    public static final int[] ATTRS_h;
    public static final int[] ATTRS_i;
    public static final int[] ATTRS_j;
    public static final int[] ATTRS_k;
    public static final int[] ATTRS_t;
    public static final int[] ATTRS_u;
    /**
     * The second empty array. It is a separate object from ATTRS_d, so ATTRS_d == ATTRS_y is false
     * while Arrays.equals(ATTRS_d, ATTRS_y) is true.
     */
    public static final int[] ATTRS_y;
    public static final int[] ATTRS_z;
    public static final int[] ATTRS_A;
    public static final int[] ATTRS_B;
    public static final int[] ATTRS_C;
    public static final int[] ATTRS_D;
    public static final int[] ATTRS_E;
    public static final int[] ATTRS_R;
    public static final int[] ATTRS_S;
    public static final int[] ATTRS_T;
    public static final int[] ATTRS_W;
    /**
     * ATTRS_s0 and most fields named with a digit are assigned short lists below; for example
     * ATTRS_s0 gets one value, so its only valid index is 0.
     */
    public static final int[] ATTRS_s0;
    public static final int[] ATTRS_t0;
    public static final int[] ATTRS_u0;
    public static final int[] ATTRS_v0;
    public static final int[] ATTRS_w0;
    public static final int[] ATTRS_m1;
    public static final int[] ATTRS_n1;
    public static final int[] ATTRS_o1;
    public static final int[] ATTRS_r1;
    public static final int[] ATTRS_v1;
    public static final int[] ATTRS_U1;
    public static final int[] ATTRS_X1;
    public static final int[] ATTRS_Y1;
    public static final int[] ATTRS_Z1;
    public static final int[] ATTRS_a2;
    public static final int[] ATTRS_b2;
    public static final int[] ATTRS_c2;
    public static final int[] ATTRS_d2;
    public static final int[] ATTRS_e2;
    public static final int[] ATTRS_f2;
    public static final int[] ATTRS_g2;
    public static final int[] ATTRS_h2;
    public static final int[] ATTRS_i2;
    public static final int[] ATTRS_j2;
    public static final int[] ATTRS_m2;
    public static final int[] ATTRS_C2;
    public static final int[] ATTRS_E2;
    public static final int[] ATTRS_F2;
    public static final int[] ATTRS_G2;
    public static final int[] ATTRS_H2;
    public static final int[] ATTRS_L2;
    public static final int[] ATTRS_M2;
    public static final int[] ATTRS_N2;
    public static final int[] ATTRS_O2;
    public static final int[] ATTRS_P2;
    public static final int[] ATTRS_Q2;
    public static final int[] ATTRS_R2;
    public static final int[] ATTRS_S2;
    public static final int[] ATTRS_T2;
    public static final int[] ATTRS_U2;
    public static final int[] ATTRS_V2;
    public static final int[] ATTRS_W2;
    public static final int[] ATTRS_X2;
    public static final int[] ATTRS_Y2;
    public static final int[] ATTRS_Z2;
    public static final int[] ATTRS_a3;
    public static final int[] ATTRS_b3;
    public static final int[] ATTRS_c3;
    public static final int[] ATTRS_d3;
    public static final int[] ATTRS_k3;
    public static final int[] ATTRS_F3;
    public static final int[] ATTRS_J3;
    public static final int[] ATTRS_S3;
    public static final int[] ATTRS_d4;
    public static final int[] ATTRS_e4;
    public static final int[] ATTRS_p4;
    public static final int[] ATTRS_q4;
    public static final int[] ATTRS_r4;
    public static final int[] ATTRS_u4;
    public static final int[] ATTRS_x4;
    public static final int[] ATTRS_y4;
    public static final int[] ATTRS_C4;
    public static final int[] ATTRS_G4;
    public static final int[] ATTRS_H4;
    public static final int[] ATTRS_I4;
    public static final int[] ATTRS_J4;
    public static final int[] ATTRS_K4;
    public static final int[] ATTRS_L4;
    public static final int[] ATTRS_M4;
    public static final int[] ATTRS_N4;
    public static final int[] ATTRS_O4;
    public static final int[] ATTRS_P4;
    public static final int[] ATTRS_Q4;
    public static final int[] ATTRS_R4;
    public static final int[] ATTRS_X4;
    public static final int[] ATTRS_m5;
    public static final int[] ATTRS_n5;
    public static final int[] ATTRS_o5;
    public static final int[] ATTRS_p5;
    public static final int[] ATTRS_q5;
    public static final int[] ATTRS_r5;
    public static final int[] ATTRS_s5;
    public static final int[] ATTRS_t5;
    public static final int[] ATTRS_v5;
    public static final int[] ATTRS_w5;
    public static final int[] ATTRS_x5;
    public static final int[] ATTRS_y5;
    public static final int[] ATTRS_z5;
    public static final int[] ATTRS_B5;
    public static final int[] ATTRS_C5;
    public static final int[] ATTRS_N5;
    public static final int[] ATTRS_O5;
    public static final int[] ATTRS_P5;
    public static final int[] ATTRS_Q5;
    public static final int[] ATTRS_b6;
    public static final int[] ATTRS_c6;
    public static final int[] ATTRS_d6;
    public static final int[] ATTRS_e6;
    public static final int[] ATTRS_f6;
    public static final int[] ATTRS_g6;
    public static final int[] ATTRS_h6;
    public static final int[] ATTRS_i6;
    public static final int[] ATTRS_j6;
    public static final int[] ATTRS_K6;
    public static final int[] ATTRS_Y6;
    public static final int[] ATTRS_a7;
    public static final int[] ATTRS_o8;
    public static final int[] ATTRS_s8;
    public static final int[] ATTRS_t8;
    public static final int[] ATTRS_u8;
    public static final int[] ATTRS_v8;
    public static final int[] ATTRS_w8;
    public static final int[] ATTRS_x8;
    public static final int[] ATTRS_y8;
    public static final int[] ATTRS_z8;
    public static final int[] ATTRS_A8;
    /**
     * Unlike the arrays, each ID_ field has a constant initializer, so javac inlines its literal
     * into every class that reads it; a changed value reaches those classes only when they are
     * recompiled. ID_A0 through ID_Z0 rise by one from 3 to 28: ID_A0 is 3, ID_B0 is 4 and ID_Z0
     * is 28.
     */
    public static final int ID_A0 = 3;
    /**
     * ID_A1 through ID_T1 form a second run, one step per letter from 4 to 23, so ID_E1 is 8 and
     * ID_T1 is 23.
     */
    public static final int ID_A1 = 4;
    /**
     * ID_A2 and ID_A3 both hold 15. Two constants with the same value cannot both be case labels
     * in one switch, because Java rejects duplicate case constants, so such a switch has to branch
     * on only one of them.
     */
    public static final int ID_A2 = 15;
    public static final int ID_A3 = 15;
    public static final int ID_A4 = 1;
    /**
     * Zero is the most shared value here: ID_A5, ID_D2, ID_D4, ID_D5, ID_F and many later
     * constants are all 0, so a value read back at run time cannot tell which of those names
     * produced it.
     */
    public static final int ID_A5 = 0;
    /**
     * ID_A6 through ID_J6 run from 16 to 25 in letter order, so ID_E6 is 20.
     */
    public static final int ID_A6 = 16;
    /**
     * ID_A7 = 25 sits in the longest run of the class. That run starts at ID_b7 = 0, climbs
     * through ID_z7 = 24, continues with ID_A7 to ID_Z7 at 25 to 50 and ID_a8 to ID_f8 at 51 to
     * 56, then resumes with ID_g8 to ID_n8 at 59 to 66.
     */
    public static final int ID_A7 = 25;
    public static final int ID_B0 = 4;
    public static final int ID_B1 = 5;
    public static final int ID_B2 = 16;
    public static final int ID_B3 = 16;
    /**
     * ID_B4 = 2 ends a short run with ID_A4 = 1; ID_D4, ID_E4 and ID_F4 start again at 0, 1, 2.
     */
    public static final int ID_B4 = 2;
    public static final int ID_B6 = 17;
    public static final int ID_B7 = 26;
    public static final int ID_C0 = 5;
    public static final int ID_C1 = 6;
    public static final int ID_C3 = 19;
    public static final int ID_C6 = 18;
    public static final int ID_C7 = 27;
    public static final int ID_D0 = 6;
    public static final int ID_D1 = 7;
    public static final int ID_D2 = 0;
    public static final int ID_D3 = 20;
    public static final int ID_D4 = 0;
    public static final int ID_D5 = 0;
    public static final int ID_D6 = 19;
    public static final int ID_D7 = 28;
    public static final int ID_E0 = 7;
    public static final int ID_E1 = 8;
    public static final int ID_E3 = 21;
    /**
     * ID_E5 through ID_M5 count 1 to 9, one letter per step, and pair with ID_D5 = 0 just before
     * them.
     */
    public static final int ID_E4 = 1;
    public static final int ID_E5 = 1;
    public static final int ID_E6 = 20;
    public static final int ID_E7 = 29;
    /**
     * ID_F through ID_Q, the single-letter uppercase names, hold 0 to 11 in letter order: ID_F is
     * 0, ID_K is 5 and ID_Q is 11.
     */
    public static final int ID_F = 0;
    public static final int ID_F0 = 8;
    public static final int ID_F1 = 9;
    public static final int ID_F4 = 2;
    public static final int ID_F5 = 2;
    public static final int ID_F6 = 21;
    public static final int ID_F7 = 30;
    public static final int ID_G = 1;
    public static final int ID_G0 = 9;
    public static final int ID_G1 = 10;
    public static final int ID_G3 = 0;
    public static final int ID_G5 = 3;
    public static final int ID_G6 = 22;
    public static final int ID_G7 = 31;
    public static final int ID_H = 2;
    public static final int ID_H0 = 10;
    public static final int ID_H1 = 11;
    /**
     * ID_G3 = 0 and ID_H3 = 1 start a *3 run, while ID_K3 is also 1 and ID_L3 to ID_N3 continue at
     * 2 to 4; ID_O3 then jumps to 6 and runs on to ID_R3 = 9.
     */
    public static final int ID_H3 = 1;
    public static final int ID_H5 = 4;
    public static final int ID_H6 = 23;
    public static final int ID_H7 = 32;
    public static final int ID_I = 3;
    public static final int ID_I0 = 11;
    public static final int ID_I1 = 12;
    /**
     * ID_I2, ID_J2 and ID_K2 count 0, 1, 2, the same numbers ID_D4, ID_E4 and ID_F4 hold.
     */
    public static final int ID_I2 = 0;
    public static final int ID_I3 = 2;
    public static final int ID_I5 = 5;
    public static final int ID_I6 = 24;
    public static final int ID_I7 = 33;
    public static final int ID_J = 4;
    public static final int ID_J0 = 12;
    public static final int ID_J1 = 13;
    public static final int ID_J2 = 1;
    public static final int ID_J5 = 6;
    public static final int ID_J6 = 25;
    public static final int ID_J7 = 34;
    public static final int ID_K = 5;
    public static final int ID_K0 = 13;
    public static final int ID_K1 = 14;
    public static final int ID_K2 = 2;
    public static final int ID_K3 = 1;
    public static final int ID_K5 = 7;
    public static final int ID_K7 = 35;
    public static final int ID_L = 6;
    public static final int ID_L0 = 14;
    public static final int ID_L1 = 15;
    public static final int ID_L3 = 2;
    public static final int ID_L5 = 8;
    /**
     * ID_L6 through ID_V6 count 0 to 10, so ID_Q6 is 5; the same numbers appear again under the
     * lowercase ID_k6 series.
     */
    public static final int ID_L6 = 0;
    public static final int ID_L7 = 36;
    public static final int ID_M = 7;
    public static final int ID_M0 = 15;
    public static final int ID_M1 = 16;
    public static final int ID_M3 = 3;
    public static final int ID_M5 = 9;
    public static final int ID_M6 = 1;
    public static final int ID_M7 = 37;
    public static final int ID_N = 8;
    public static final int ID_N0 = 16;
    public static final int ID_N1 = 17;
    public static final int ID_N3 = 4;
    public static final int ID_N6 = 2;
    public static final int ID_N7 = 38;
    public static final int ID_O = 9;
    public static final int ID_O0 = 17;
    public static final int ID_O1 = 18;
    public static final int ID_O3 = 6;
    public static final int ID_O6 = 3;
    public static final int ID_O7 = 39;
    public static final int ID_P = 10;
    public static final int ID_P0 = 18;
    public static final int ID_P1 = 19;
    public static final int ID_P3 = 7;
    public static final int ID_P6 = 4;
    public static final int ID_P7 = 40;
    public static final int ID_Q = 11;
    public static final int ID_Q0 = 19;
    public static final int ID_Q1 = 20;
    public static final int ID_Q3 = 8;
    public static final int ID_Q6 = 5;
    public static final int ID_Q7 = 41;
    public static final int ID_R0 = 20;
    public static final int ID_R1 = 21;
    public static final int ID_R3 = 9;
    /**
     * ID_R5 through ID_Z5 count 0 to 8, one per letter; the lowercase ID_a5 through ID_l5 further
     * down run 2 to 13.
     */
    public static final int ID_R5 = 0;
    public static final int ID_R6 = 6;
    public static final int ID_R7 = 42;
    public static final int ID_S0 = 21;
    public static final int ID_S1 = 22;
    /**
     * ID_S4 through ID_W4 count 0 to 4, so ID_U4 is 2.
     */
    public static final int ID_S4 = 0;
    public static final int ID_S5 = 1;
    public static final int ID_S6 = 7;
    public static final int ID_S7 = 43;
    public static final int ID_T0 = 22;
    public static final int ID_T1 = 23;
    /**
     * ID_T3 through ID_Z3 count 0 to 6, so ID_W3 is 3 and ID_Z3 is 6.
     */
    public static final int ID_T3 = 0;
    public static final int ID_T4 = 1;
    public static final int ID_T5 = 2;
    public static final int ID_T6 = 8;
    public static final int ID_T7 = 44;
    /**
     * ID_U and ID_V form a two-value run, 0 and 1.
     */
    public static final int ID_U = 0;
    public static final int ID_U0 = 23;
    public static final int ID_U3 = 1;
    public static final int ID_U4 = 2;
    public static final int ID_U5 = 3;
    public static final int ID_U6 = 9;
    public static final int ID_U7 = 45;
    public static final int ID_V = 1;
    public static final int ID_V0 = 24;
    /**
     * ID_V1 and ID_W1 restart the *1 numbering at 0 and 1, overlapping the 4 to 23 run of ID_A1 to
     * ID_T1.
     */
    public static final int ID_V1 = 0;
    public static final int ID_V3 = 2;
    public static final int ID_V4 = 3;
    public static final int ID_V5 = 4;
    public static final int ID_V6 = 10;
    public static final int ID_V7 = 46;
    public static final int ID_W0 = 25;
    public static final int ID_W1 = 1;
    public static final int ID_W3 = 3;
    public static final int ID_W4 = 4;
    public static final int ID_W5 = 5;
    public static final int ID_W6 = 12;
    public static final int ID_W7 = 47;
    /**
     * ID_X, ID_Y and ID_Z restart at 0 and count to 2, overlapping ID_F, ID_G and ID_H.
     */
    public static final int ID_X = 0;
    public static final int ID_X0 = 26;
    public static final int ID_X3 = 4;
    public static final int ID_X5 = 6;
    public static final int ID_X6 = 14;
    public static final int ID_X7 = 48;
    public static final int ID_Y = 1;
    public static final int ID_Y0 = 27;
    public static final int ID_Y3 = 5;
    /**
     * ID_Y4 and ID_Z4 form their own run, 0 and 1.
     */
    public static final int ID_Y4 = 0;
    public static final int ID_Y5 = 7;
    public static final int ID_Y7 = 49;
    public static final int ID_Z = 2;
    public static final int ID_Z0 = 28;
    public static final int ID_Z3 = 6;
    public static final int ID_Z4 = 1;
    public static final int ID_Z5 = 8;
    public static final int ID_Z6 = 0;
    public static final int ID_Z7 = 50;
    /**
     * ID_a0 = 3 continues a run that starts at ID_x0 = 0, ID_y0 = 1 and ID_z0 = 2 and climbs by
     * one to ID_r0 = 20, so ID_j0 is 12.
     */
    public static final int ID_a0 = 3;
    /**
     * ID_a1 through ID_i1 run 29 to 37. ID_j1 is 39, and ID_k1 and ID_l1 follow at 40 and 41, so
     * no *1 constant in this class holds 38.
     */
    public static final int ID_a1 = 29;
    public static final int ID_a4 = 7;
    public static final int ID_a5 = 2;
    public static final int ID_a6 = 9;
    public static final int ID_a8 = 51;
    public static final int ID_b0 = 4;
    public static final int ID_b1 = 30;
    public static final int ID_b4 = 8;
    public static final int ID_b5 = 3;
    public static final int ID_b7 = 0;
    public static final int ID_b8 = 52;
    public static final int ID_c0 = 5;
    public static final int ID_c1 = 31;
    public static final int ID_c4 = 9;
    public static final int ID_c5 = 4;
    public static final int ID_c7 = 1;
    public static final int ID_c8 = 53;
    public static final int ID_d0 = 6;
    public static final int ID_d1 = 32;
    public static final int ID_d5 = 5;
    public static final int ID_d7 = 2;
    public static final int ID_d8 = 54;
    public static final int ID_e0 = 7;
    public static final int ID_e1 = 33;
    /**
     * ID_e3 through ID_j3 count 0 to 5, matching in value ID_T3 through ID_Y3.
     */
    public static final int ID_e3 = 0;
    public static final int ID_e5 = 6;
    public static final int ID_e7 = 3;
    public static final int ID_e8 = 55;
    public static final int ID_f0 = 8;
    public static final int ID_f1 = 34;
    public static final int ID_f3 = 1;
    /**
     * ID_f4 through ID_j4 count 0 to 4. ID_k4 is 6, and ID_l4 through ID_o4 continue at 7 to 10.
     */
    public static final int ID_f4 = 0;
    public static final int ID_f5 = 7;
    public static final int ID_f7 = 4;
    public static final int ID_f8 = 56;
    public static final int ID_g0 = 9;
    public static final int ID_g1 = 35;
    public static final int ID_g3 = 2;
    public static final int ID_g4 = 1;
    public static final int ID_g5 = 8;
    public static final int ID_g7 = 5;
    /**
     * ID_g8 through ID_n8 run 59 to 66. ID_n8 = 66 is the largest ID_ value, and 0 the smallest,
     * so every constant here lies in 0..66.
     */
    public static final int ID_g8 = 59;
    public static final int ID_h0 = 10;
    public static final int ID_h1 = 36;
    public static final int ID_h3 = 3;
    public static final int ID_h4 = 2;
    public static final int ID_h5 = 9;
    public static final int ID_h7 = 6;
    public static final int ID_h8 = 60;
    public static final int ID_i0 = 11;
    public static final int ID_i1 = 37;
    public static final int ID_i3 = 4;
    public static final int ID_i4 = 3;
    public static final int ID_i5 = 10;
    public static final int ID_i7 = 7;
    public static final int ID_i8 = 61;
    public static final int ID_j0 = 12;
    public static final int ID_j1 = 39;
    public static final int ID_j3 = 5;
    public static final int ID_j4 = 4;
    public static final int ID_j5 = 11;
    public static final int ID_j7 = 8;
    public static final int ID_j8 = 62;
    public static final int ID_k0 = 13;
    public static final int ID_k1 = 40;
    /**
     * ID_k2 and ID_l2 form a two-value run, 0 and 1.
     */
    public static final int ID_k2 = 0;
    public static final int ID_k4 = 6;
    public static final int ID_k5 = 12;
    /**
     * ID_k6 through ID_z6 count 0 to 15 with no gap, so ID_p6 is 5 and ID_z6 is 15.
     */
    public static final int ID_k6 = 0;
    public static final int ID_k7 = 9;
    public static final int ID_k8 = 63;
    /**
     * ID_l through ID_s, the single-letter lowercase names, hold 0 to 7 in letter order, so ID_o
     * is 3.
     */
    public static final int ID_l = 0;
    public static final int ID_l0 = 14;
    public static final int ID_l1 = 41;
    public static final int ID_l2 = 1;
    /**
     * ID_l3 through ID_z3 count 0 to 14 with no gap: ID_t3 is 8 and ID_z3 is 14.
     */
    public static final int ID_l3 = 0;
    public static final int ID_l4 = 7;
    public static final int ID_l5 = 13;
    public static final int ID_l6 = 1;
    public static final int ID_l7 = 10;
    public static final int ID_l8 = 64;
    public static final int ID_m = 1;
    public static final int ID_m0 = 15;
    public static final int ID_m3 = 1;
    public static final int ID_m4 = 8;
    public static final int ID_m6 = 2;
    public static final int ID_m7 = 11;
    public static final int ID_m8 = 65;
    public static final int ID_n = 2;
    public static final int ID_n0 = 16;
    /**
     * ID_n2 through ID_z2 count 0 to 12 with no gap, so ID_t2 is 6 and ID_z2 is 12.
     */
    public static final int ID_n2 = 0;
    public static final int ID_n3 = 2;
    public static final int ID_n4 = 9;
    public static final int ID_n6 = 3;
    public static final int ID_n7 = 12;
    public static final int ID_n8 = 66;
    public static final int ID_o = 3;
    public static final int ID_o0 = 17;
    public static final int ID_o2 = 1;
    public static final int ID_o3 = 3;
    public static final int ID_o4 = 10;
    public static final int ID_o6 = 4;
    public static final int ID_o7 = 13;
    public static final int ID_p = 4;
    public static final int ID_p0 = 18;
    /**
     * ID_p1 and ID_q1 are 0 and 1. The *1 suffix restarts at 0 again under ID_s1 and ID_w1, and
     * once more under ID_x1.
     */
    public static final int ID_p1 = 0;
    public static final int ID_p2 = 2;
    public static final int ID_p3 = 4;
    public static final int ID_p6 = 5;
    public static final int ID_p7 = 14;
    /**
     * ID_p8, ID_q8 and ID_r8 are 0, 1 and 2, a run of their own that shares only the suffix with
     * ID_a8 to ID_n8 at 51 and above.
     */
    public static final int ID_p8 = 0;
    public static final int ID_q = 5;
    public static final int ID_q0 = 19;
    public static final int ID_q1 = 1;
    public static final int ID_q2 = 3;
    public static final int ID_q3 = 5;
    public static final int ID_q6 = 6;
    public static final int ID_q7 = 15;
    public static final int ID_q8 = 1;
    public static final int ID_r = 6;
    public static final int ID_r0 = 20;
    public static final int ID_r2 = 4;
    public static final int ID_r3 = 6;
    public static final int ID_r6 = 7;
    public static final int ID_r7 = 16;
    public static final int ID_r8 = 2;
    public static final int ID_s = 7;
    /**
     * ID_s1, ID_t1 and ID_u1 count 0 to 2.
     */
    public static final int ID_s1 = 0;
    public static final int ID_s2 = 5;
    public static final int ID_s3 = 7;
    /**
     * ID_s4 and ID_t4 are 0 and 1, as are ID_v4 and ID_w4 below.
     */
    public static final int ID_s4 = 0;
    public static final int ID_s6 = 8;
    public static final int ID_s7 = 17;
    public static final int ID_t1 = 1;
    public static final int ID_t2 = 6;
    public static final int ID_t3 = 8;
    public static final int ID_t4 = 1;
    public static final int ID_t6 = 9;
    public static final int ID_t7 = 18;
    public static final int ID_u1 = 2;
    public static final int ID_u2 = 7;
    public static final int ID_u3 = 9;
    /**
     * ID_u5 is 0 and stands alone among the lowercase *5 names, which otherwise run 2 to 13.
     */
    public static final int ID_u5 = 0;
    public static final int ID_u6 = 10;
    public static final int ID_u7 = 19;
    /**
     * ID_v, ID_w and ID_x restart at 0 and count to 2, overlapping ID_l, ID_m and ID_n.
     */
    public static final int ID_v = 0;
    public static final int ID_v2 = 8;
    public static final int ID_v3 = 10;
    public static final int ID_v4 = 0;
    public static final int ID_v6 = 11;
    public static final int ID_v7 = 20;
    public static final int ID_w = 1;
    /**
     * ID_w1 is 0, and ID_x1 through ID_z1 continue at 1 to 3.
     */
    public static final int ID_w1 = 0;
    public static final int ID_w2 = 9;
    public static final int ID_w3 = 11;
    public static final int ID_w4 = 1;
    public static final int ID_w6 = 12;
    public static final int ID_w7 = 21;
    public static final int ID_x = 2;
    public static final int ID_x0 = 0;
    public static final int ID_x1 = 1;
    public static final int ID_x2 = 10;
    public static final int ID_x3 = 12;
    public static final int ID_x6 = 13;
    public static final int ID_x7 = 22;
    public static final int ID_y0 = 1;
    public static final int ID_y1 = 2;
    public static final int ID_y2 = 11;
    public static final int ID_y3 = 13;
    public static final int ID_y6 = 14;
    public static final int ID_y7 = 23;
    public static final int ID_z0 = 2;
    public static final int ID_z1 = 3;
    public static final int ID_z2 = 12;
    public static final int ID_z3 = 14;
    /**
     * ID_z4 is 0 and ends the constants; nothing assigns or checks them at run time, since their
     * values are fixed at compile time.
     */
    public static final int ID_z4 = 0;
    public static final int ID_z6 = 15;
    public static final int ID_z7 = 24;

    static {
        // Twenty-nine values in ascending order, 8 + 8 + 8 + 5 across the four rows. Literals such
        // as 2130904234 stay below Integer.MAX_VALUE (2147483647), so they compile as plain int
        // literals; a value above that limit would not fit in an int.
        ATTRS_a = new int[]{2130903110, 2130903117, 2130903118, 2130903330, 2130903331, 2130903332, 2130903333, 2130903334,
                2130903335, 2130903373, 2130903394, 2130903395, 2130903426, 2130903544, 2130903551, 2130903557,
                2130903558, 2130903562, 2130903581, 2130903605, 2130903733, 2130903882, 2130903938, 2130903947,
                2130903948, 2130904084, 2130904088, 2130904220, 2130904234};
        // One element, so index 0 is the only valid one. The same value 16842931 also opens
        // ATTRS_e2, ATTRS_Y2 and ATTRS_n5.
        ATTRS_b = new int[]{16842931};
        ATTRS_c = new int[]{16843071};
        // new int[0] gives a real zero-length array, so .length is 0 and a for-each over ATTRS_d
        // needs no null check.
        ATTRS_d = new int[0];
        // Six values. It shares 2130903110, 2130903117, 2130903544, 2130904088 and 2130904234 with
        // ATTRS_a, and adds 2130903266, which ATTRS_a does not contain.
        ATTRS_e = new int[]{2130903110, 2130903117, 2130903266, 2130903544, 2130904088, 2130904234};
        ATTRS_f = new int[]{2130903452, 2130903587};
        // Mixes a value in the 168... range with values in the 2130... range; here, as in ATTRS_a,
        // the list is in ascending order, so the smaller value comes first.
        ATTRS_g = new int[]{16842994, 2130903173, 2130903176, 2130903721, 2130903722, 2130903877, 2130904013, 2130904019};
        // Holds the same six values in the same order as ATTRS_d6. They are still two arrays, so
        // ATTRS_h == ATTRS_d6 is false while Arrays.equals on them is true.
        ATTRS_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_i = new int[]{16842960, 16843161};
        // Starts with 16843161, which is also the last value of ATTRS_i and the only value of
        // ATTRS_e6.
        ATTRS_j = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_k = new int[]{16842964, 16843919, 16844096, 2130903426, 2130903453, 2130903711, 2130903712, 2130904074};
        ATTRS_t = new int[]{2130904065, 2130904066, 2130904070, 2130904071};
        ATTRS_u = new int[]{2130903707, 2130903708, 2130903709};
        // A second zero-length array, built separately from ATTRS_d.
        ATTRS_y = new int[0];
        ATTRS_z = new int[]{16843033, 2130904054, 2130904218, 2130904219};
        ATTRS_A = new int[]{16843074, 2130904214, 2130904215, 2130904216};
        ATTRS_B = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // Twenty-two values, 8 + 8 + 6 across the rows. Its first value, 16842804, also opens
        // ATTRS_B, ATTRS_w0, ATTRS_C4, ATTRS_o8 and ATTRS_t8. Its last four, 2130903522,
        // 2130903531, 2130904130 and 2130904187, are also the last four of ATTRS_K6.
        ATTRS_C = new int[]{16842804, 2130903104, 2130903105, 2130903106, 2130903107, 2130903108, 2130903407, 2130903408,
                2130903409, 2130903410, 2130903412, 2130903413, 2130903414, 2130903415, 2130903430, 2130903486,
                2130903522, 2130903531, 2130903631, 2130903714, 2130904130, 2130904187};
        // The longest array here: fifteen rows of 8 plus a last row of 7 give 127 values. By
        // comparison, ATTRS_Z1 has 124, ATTRS_c2 122 and ATTRS_a2 115.
        ATTRS_D = new int[]{16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048,
                2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903057,
                2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
                2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073,
                2130903074, 2130903075, 2130903080, 2130903082, 2130903083, 2130903084, 2130903085, 2130903103,
                2130903146, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903178, 2130903179,
                2130903212, 2130903223, 2130903279, 2130903280, 2130903281, 2130903283, 2130903284, 2130903285,
                2130903286, 2130903304, 2130903306, 2130903317, 2130903345, 2130903391, 2130903392, 2130903393,
                2130903397, 2130903402, 2130903419, 2130903420, 2130903423, 2130903424, 2130903425, 2130903557,
                2130903575, 2130903717, 2130903718, 2130903719, 2130903720, 2130903723, 2130903724, 2130903725,
                2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903909, 2130903910,
                2130903911, 2130903937, 2130903939, 2130903955, 2130903957, 2130903958, 2130903959, 2130903985,
                2130903988, 2130903989, 2130903990, 2130904041, 2130904042, 2130904095, 2130904153, 2130904155,
                2130904156, 2130904157, 2130904159, 2130904160, 2130904161, 2130904162, 2130904173, 2130904174,
                2130904237, 2130904238, 2130904240, 2130904241, 2130904287, 2130904301, 2130904302, 2130904303,
                2130904304, 2130904305, 2130904306, 2130904307, 2130904308, 2130904309, 2130904310};
        ATTRS_E = new int[]{2130903111, 2130903121, 2130903122, 2130903124, 2130903125, 2130903126, 2130903559, 2130903560,
                2130903808, 2130903889, 2130904285, 2130904286};
        ATTRS_R = new int[]{16843065, 2130903549, 2130903582, 2130903821, 2130904006, 2130904008, 2130904249, 2130904252,
                2130904257};
        ATTRS_S = new int[]{2130903119, 2130903426, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475,
                2130903476, 2130903552, 2130903816, 2130903881, 2130903902, 2130903904, 2130903905, 2130903969};
        ATTRS_T = new int[]{16843072, 2130903599};
        // Among its 22 values are 2130903760, 2130903761, 2130903762, 2130903902, 2130903904,
        // 2130903905 and 2130903908, which are exactly the seven values of ATTRS_Q2.
        ATTRS_W = new int[]{16843039, 16843040, 16843840, 2130903119, 2130903133, 2130903134, 2130903135, 2130903136,
                2130903137, 2130903139, 2130903140, 2130903141, 2130903537, 2130903760, 2130903761, 2130903762,
                2130903902, 2130903904, 2130903905, 2130903908, 2130903994, 2130904002};
        ATTRS_s0 = new int[]{2130903086};
        ATTRS_t0 = new int[]{2130903954, 2130904005};
        // Its values 2130903336, 2130903337, 2130903339, 2130903340 and 2130903342 are a subset of
        // the run 2130903336 to 2130903342 that opens ATTRS_N5; ATTRS_N5 also has 2130903338 and
        // 2130903341.
        ATTRS_u0 = new int[]{16843071, 16843072, 2130903189, 2130903190, 2130903191, 2130903193, 2130903194, 2130903195,
                2130903336, 2130903337, 2130903339, 2130903340, 2130903342};
        ATTRS_v0 = new int[]{16843016, 2130903209, 2130903210, 2130903211};
        ATTRS_w0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903215, 2130903216,
                2130903220, 2130903221, 2130903224, 2130903225, 2130903226, 2130903228, 2130903229, 2130903230,
                2130903231, 2130903232, 2130903233, 2130903234, 2130903239, 2130903240, 2130903241, 2130903243,
                2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265, 2130903440,
                2130903550, 2130903563, 2130903567, 2130903972, 2130903994, 2130904002, 2130904010, 2130904177,
                2130904192};
        ATTRS_m1 = new int[]{2130903214, 2130903235, 2130903236, 2130903237, 2130903991, 2130904020, 2130904021};
        ATTRS_n1 = new int[]{2130903583, 2130903585, 2130903586};
        ATTRS_o1 = new int[]{2130903255, 2130903258};
        ATTRS_r1 = new int[]{2130903256, 2130903791, 2130903992};
        ATTRS_v1 = new int[]{2130903270, 2130903271, 2130903272, 2130903343, 2130903455, 2130903456, 2130903457, 2130903458,
                2130903459, 2130903460, 2130903461, 2130903462, 2130903469, 2130903533, 2130903811, 2130903980,
                2130903982, 2130904075, 2130904220, 2130904222, 2130904223, 2130904230, 2130904233, 2130904236};
        ATTRS_U1 = new int[]{2130903645, 2130903646};
        ATTRS_X1 = new int[]{16843173, 16843551, 16844359, 2130903087, 2130903627};
        ATTRS_Y1 = new int[]{16843015, 2130903170, 2130903180, 2130903181};
        // 124 values, 9 + 10 + 10 on the first rows, then eleven rows of 8 and a last row of 7.
        // ATTRS_c2 is close to it but not equal: ATTRS_c2 has 16843189 and 16843190, which this
        // array lacks, while this array has 2130903665, which ATTRS_c2 lacks.
        ATTRS_Z1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903092, 2130903093,
                2130903128, 2130903129, 2130903130, 2130903208, 2130903325, 2130903326, 2130903406, 2130903502,
                2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510,
                2130903511, 2130903512, 2130903513, 2130903514, 2130903516, 2130903517, 2130903518, 2130903519,
                2130903520, 2130903540, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652,
                2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660,
                2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668,
                2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676,
                2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684,
                2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692,
                2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701,
                2130903702, 2130903705, 2130903710, 2130903871, 2130903872, 2130903917, 2130903924, 2130903930,
                2130903949, 2130903950, 2130903951, 2130904260, 2130904262, 2130904264, 2130904292};
        // 115 values. It opens with 16842948, as do ATTRS_Z1, ATTRS_c2, ATTRS_W2, ATTRS_x5 and the
        // one-element ATTRS_z8.
        ATTRS_a2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903128, 2130903129, 2130903130,
                2130903208, 2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903322, 2130903325,
                2130903326, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508,
                2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903516, 2130903517,
                2130903518, 2130903519, 2130903520, 2130903540, 2130903639, 2130903647, 2130903648, 2130903649,
                2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657,
                2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665,
                2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673,
                2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681,
                2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689,
                2130903690, 2130903691, 2130903692, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698,
                2130903699, 2130903700, 2130903701, 2130903702, 2130903705, 2130903706, 2130903710};
        ATTRS_b2 = new int[]{2130903328, 2130903929};
        ATTRS_c2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130903092, 2130903093, 2130903128, 2130903129, 2130903130, 2130903208, 2130903321, 2130903325,
                2130903326, 2130903389, 2130903406, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506,
                2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514,
                2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903540, 2130903647, 2130903648,
                2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656,
                2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664,
                2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673,
                2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681,
                2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903689, 2130903690,
                2130903691, 2130903692, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699,
                2130903700, 2130903701, 2130903702, 2130903705, 2130903710, 2130903871, 2130903872, 2130903917,
                2130903924, 2130903930, 2130903951, 2130904262, 2130904264};
        ATTRS_d2 = new int[]{2130903626, 2130904073};
        // Seven values, starting with the single value of ATTRS_b.
        ATTRS_e2 = new int[]{16842931, 2130903642, 2130903643, 2130903644, 2130903693, 2130903703, 2130903704};
        ATTRS_f2 = new int[]{2130903101, 2130903367, 2130903368, 2130903369, 2130903370, 2130903371, 2130903372, 2130903374,
                2130903375, 2130903376, 2130903818};
        ATTRS_g2 = new int[]{2130903099, 2130903100, 2130903127, 2130903278, 2130903411, 2130903536, 2130904040, 2130904199};
        ATTRS_h2 = new int[]{2130903426};
        ATTRS_i2 = new int[]{2130903269, 2130903426, 2130903463, 2130903550, 2130904010, 2130904014};
        ATTRS_j2 = new int[]{2130903131, 2130903132};
        ATTRS_m2 = new int[]{16842766, 2130903119, 2130903120, 2130903145, 2130903426, 2130903440, 2130903477, 2130903478,
                2130903550, 2130903561, 2130903810, 2130903945, 2130903972, 2130903994, 2130904002, 2130904010,
                2130904280};
        // Its single value, 2130903131, is the first of the two values in ATTRS_j2.
        ATTRS_C2 = new int[]{2130903131};
        ATTRS_E2 = new int[]{2130903616, 2130903715};
        ATTRS_F2 = new int[]{2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529};
        ATTRS_G2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903521, 2130903530, 2130903531, 2130903532,
                2130904269};
        ATTRS_H2 = new int[]{16843017, 16843264, 2130903534};
        ATTRS_L2 = new int[]{16842755, 16842960, 16842961};
        // ATTRS_L2 without its middle value 16842960: both start with 16842755 and end with
        // 16842961.
        ATTRS_M2 = new int[]{16842755, 16842961};
        ATTRS_N2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTRS_O2 = new int[]{16843173, 16844052};
        ATTRS_P2 = new int[]{2130903089, 2130903142, 2130903164, 2130903344, 2130903364, 2130903576, 2130903577, 2130903578,
                2130903579, 2130903900, 2130903974, 2130903975, 2130903977, 2130904294};
        ATTRS_Q2 = new int[]{2130903760, 2130903761, 2130903762, 2130903902, 2130903904, 2130903905, 2130903908};
        ATTRS_R2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130903366, 2130903535, 2130903871, 2130903873, 2130904260, 2130904262,
                2130904264};
        // Same length, 21, as ATTRS_U2, with the same first twenty values in the same places
        // except for one. This array ends with 2130904300 and has no 2130904295, while ATTRS_U2
        // has 2130904295 and ends at 2130904299.
        ATTRS_S2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130903366, 2130903535, 2130903871, 2130903873, 2130904262, 2130904264, 2130904296,
                2130904297, 2130904298, 2130904299, 2130904300};
        ATTRS_T2 = new int[]{2130903366, 2130903406, 2130903535, 2130903624, 2130903873, 2130903917, 2130903919, 2130903920,
                2130903921, 2130903922, 2130904022, 2130904262};
        // See ATTRS_S2: the two lists differ only in 2130904295 here versus 2130904300 there.
        ATTRS_U2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130903366, 2130903535, 2130903871, 2130903873, 2130904262, 2130904264, 2130904295,
                2130904296, 2130904297, 2130904298, 2130904299};
        ATTRS_V2 = new int[]{2130903535, 2130903873, 2130903874, 2130903875, 2130903892, 2130903894, 2130903895, 2130904266,
                2130904267, 2130904268, 2130904289, 2130904290, 2130904291};
        ATTRS_W2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130903128, 2130903129, 2130903130, 2130903208, 2130903325, 2130903326, 2130903540, 2130903647,
                2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655,
                2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663,
                2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671,
                2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679,
                2130903680, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688,
                2130903689, 2130903690, 2130903691, 2130903692, 2130903694, 2130903695, 2130903696, 2130903697,
                2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903705, 2130903710, 2130903809,
                2130903813, 2130903820, 2130903824};
        ATTRS_X2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903395, 2130903400, 2130903814, 2130904009};
        ATTRS_Y2 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_Z2 = new int[]{2130903580, 2130903584};
        // Two values only, so valid indices are 0 and 1.
        ATTRS_a3 = new int[]{16843436, 16843437};
        ATTRS_b3 = new int[]{2130903112, 2130903113, 2130903114, 2130903115};
        ATTRS_c3 = new int[]{2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768};
        ATTRS_d3 = new int[]{16843296, 16843916, 2130904015, 2130904016, 2130904017, 2130904018};
        ATTRS_k3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903119, 2130903120, 2130903352,
                2130903426, 2130903562, 2130903564, 2130903565, 2130903566, 2130903568, 2130903569, 2130903972,
                2130903994, 2130904002, 2130904076, 2130904077, 2130904235};
        ATTRS_F3 = new int[]{2130903213, 2130903991, 2130904021};
        ATTRS_J3 = new int[]{16843277, 2130903379, 2130903380, 2130903381, 2130903382, 2130903887, 2130903956, 2130904315,
                2130904316, 2130904317};
        ATTRS_S3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903597, 2130903609, 2130903610, 2130903617,
                2130903618, 2130903622};
        ATTRS_d4 = new int[]{16843237, 2130903192, 2130903215, 2130903217, 2130903218, 2130903219, 2130903220, 2130903972,
                2130903994, 2130904002, 2130904067, 2130904076, 2130904077};
        ATTRS_e4 = new int[]{16843015, 2130903170, 2130903172, 2130903174, 2130903175, 2130903180, 2130903207, 2130903222,
                2130903442, 2130903448, 2130904281};
        ATTRS_p4 = new int[]{2130904068, 2130904069};
        ATTRS_q4 = new int[]{2130903396, 2130903398, 2130903399, 2130903401, 2130903632};
        ATTRS_r4 = new int[]{2130903180, 2130904281};
        ATTRS_u4 = new int[]{2130903994, 2130904002};
        ATTRS_x4 = new int[]{2130904202, 2130904203, 2130904204, 2130904253, 2130904254, 2130904255};
        // Differs from ATTRS_C4 only in its first value, 16843958 here and 16842804 there; both
        // continue with 16844159 and 2130903714.
        ATTRS_y4 = new int[]{16843958, 16844159, 2130903714};
        ATTRS_C4 = new int[]{16842804, 16844159, 2130903714};
        ATTRS_G4 = new int[]{2130903257, 2130903625};
        ATTRS_H4 = new int[]{2130903734, 2130903736, 2130903881, 2130904085, 2130904221};
        // Six values. All but 16843232 also appear in ATTRS_J4, which has 16843233 at that point
        // instead.
        ATTRS_I4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // Twenty-three values. The first thirteen are in the 168... range and the rest in the
        // 2130... range, in ascending order.
        ATTRS_J4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903088, 2130903329,
                2130903568, 2130903569, 2130903891, 2130904007, 2130904243};
        ATTRS_K4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903944, 2130904078};
        ATTRS_L4 = new int[]{2130903825, 2130903826, 2130903827, 2130903828, 2130903829, 2130903830};
        ATTRS_M4 = new int[]{2130903092, 2130903093, 2130903406, 2130903870, 2130903872, 2130903917, 2130903949, 2130903950,
                2130903951, 2130904262};
        ATTRS_N4 = new int[]{2130903893, 2130903896};
        ATTRS_O4 = new int[]{2130903096, 2130903365, 2130903639, 2130903831, 2130903871, 2130904011};
        ATTRS_P4 = new int[]{2130903383, 2130903640};
        ATTRS_Q4 = new int[]{2130904127, 2130904128, 2130904129};
        ATTRS_R4 = new int[]{16843093, 16843097, 16843173, 2130903759, 2130903994};
        ATTRS_X4 = new int[]{2130903119, 2130903426, 2130903595, 2130903596, 2130903601, 2130903602, 2130903606, 2130903607,
                2130903608, 2130903620, 2130903621, 2130903622, 2130903630, 2130903815};
        ATTRS_m5 = new int[]{2130903543, 2130903604, 2130903817, 2130903902, 2130903908};
        ATTRS_n5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903148, 2130903398, 2130903399, 2130903417,
                2130903426, 2130903543, 2130903596, 2130903598, 2130903600, 2130903601, 2130903602, 2130903603,
                2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615,
                2130903619, 2130903622, 2130903623, 2130903815, 2130903994, 2130904002, 2130904079, 2130904080,
                2130904081, 2130904082, 2130904244};
        ATTRS_o5 = new int[]{2130903254, 2130904125};
        ATTRS_p5 = new int[]{2130903102, 2130903403, 2130903404, 2130903405, 2130903713, 2130903805, 2130903812, 2130903876,
                2130903885, 2130903898, 2130903973, 2130904049, 2130904050, 2130904051, 2130904052, 2130904053,
                2130904245, 2130904246, 2130904247};
        ATTRS_q5 = new int[]{16843126, 16843465, 2130903899};
        ATTRS_r5 = new int[]{2130904064};
        ATTRS_s5 = new int[]{16842972, 16843551, 2130903681, 2130903871, 2130904292};
        ATTRS_t5 = new int[]{2130903791};
        ATTRS_v5 = new int[]{2130903822, 2130904284};
        ATTRS_w5 = new int[]{2130903901, 2130903907};
        ATTRS_x5 = new int[]{16842948, 16842987, 16842993, 2130903479, 2130903480, 2130903481, 2130903482, 2130903483,
                2130903641, 2130903971, 2130904039, 2130904055};
        ATTRS_y5 = new int[]{2130903588};
        ATTRS_z5 = new int[]{2130903138};
        ATTRS_B5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903259, 2130903320, 2130903385, 2130903538,
                2130903570, 2130903638, 2130903952, 2130903953, 2130903983, 2130903984, 2130904083, 2130904092,
                2130904293};
        ATTRS_C5 = new int[]{2130903347, 2130903348, 2130903349, 2130903350, 2130903351, 2130903353, 2130903354, 2130903355,
                2130903356, 2130903357};
        ATTRS_N5 = new int[]{2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903341, 2130903342, 2130903994,
                2130904002, 2130904076, 2130904077};
        ATTRS_O5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903541, 2130903542, 2130903628, 2130903629,
                2130904200, 2130904201, 2130904205, 2130904206, 2130904207, 2130904211, 2130904212, 2130904213,
                2130904217, 2130904249, 2130904250, 2130904251, 2130904256};
        ATTRS_P5 = new int[]{2130904024, 2130904025, 2130904026};
        ATTRS_Q5 = new int[]{16843039, 2130903077, 2130903094, 2130903116, 2130903119, 2130903120, 2130903426, 2130903806,
                2130903994, 2130904002};
        // Five values, starting with four in the 168... range.
        ATTRS_b6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903938};
        ATTRS_c6 = new int[]{16842960, 2130903327};
        // Same contents as ATTRS_h; see the note there on == versus Arrays.equals.
        ATTRS_d6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // One value, 16843161, also found at the end of ATTRS_i and the start of ATTRS_j.
        ATTRS_e6 = new int[]{16843161};
        ATTRS_f6 = new int[]{2130903386};
        ATTRS_g6 = new int[]{16843044, 16843045, 16843074, 2130904012, 2130904048, 2130904093, 2130904094, 2130904096,
                2130904208, 2130904209, 2130904210, 2130904248, 2130904258, 2130904259};
        // One value, 2130904281, which is also the last value of ATTRS_r4 and ATTRS_e4.
        ATTRS_h6 = new int[]{2130904281};
        ATTRS_i6 = new int[]{16842754, 16842994, 16843087};
        ATTRS_j6 = new int[]{2130904097, 2130904098, 2130904099, 2130904100, 2130904101, 2130904102, 2130904103, 2130904104,
                2130904105, 2130904106, 2130904107, 2130904108, 2130904109, 2130904110, 2130904111, 2130904112,
                2130904113, 2130904114, 2130904115, 2130904116, 2130904117, 2130904118, 2130904120, 2130904122,
                2130904123, 2130904124};
        ATTRS_K6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130903522, 2130903531, 2130904130, 2130904187};
        ATTRS_Y6 = new int[]{2130904182};
        // Sixty-seven values: 9 on the first row, seven rows of 8, then 2 on the last row.
        ATTRS_a7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903153, 2130903154,
                2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162,
                2130903163, 2130903358, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903432,
                2130903433, 2130903434, 2130903435, 2130903436, 2130903437, 2130903443, 2130903444, 2130903445,
                2130903446, 2130903447, 2130903449, 2130903450, 2130903454, 2130903545, 2130903546, 2130903547,
                2130903548, 2130903553, 2130903554, 2130903555, 2130903556, 2130903912, 2130903913, 2130903914,
                2130903915, 2130903916, 2130903926, 2130903927, 2130903928, 2130903941, 2130903942, 2130903943,
                2130903994, 2130904002, 2130904058, 2130904059, 2130904060, 2130904061, 2130904062, 2130904089,
                2130904090, 2130904091};
        ATTRS_o8 = new int[]{16842804, 2130903438, 2130903439};
        ATTRS_s8 = new int[]{16842927, 16843072, 2130903171, 2130903267, 2130903268, 2130903330, 2130903331, 2130903332,
                2130903333, 2130903334, 2130903335, 2130903733, 2130903735, 2130903807, 2130903815, 2130903879,
                2130903880, 2130903938, 2130904084, 2130904086, 2130904087, 2130904220, 2130904224, 2130904225,
                2130904226, 2130904227, 2130904228, 2130904229, 2130904231, 2130904232};
        ATTRS_t8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903119};
        ATTRS_u8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130904260};
        ATTRS_v8 = new int[]{16842960, 2130903109, 2130903323, 2130903324, 2130903421, 2130903640, 2130903868, 2130903917,
                2130904056, 2130904261, 2130904263};
        ATTRS_w8 = new int[]{2130903327, 2130903965, 2130903966, 2130903967, 2130903968};
        ATTRS_x8 = new int[]{16842752, 16842970, 2130903903, 2130903906, 2130904198};
        ATTRS_y8 = new int[]{16842964, 2130903119, 2130903120};
        // One value, 16842948, the same number that opens several of the long lists above.
        ATTRS_z8 = new int[]{16842948};
        // Last assignment in the block. Java rejects the class if any blank static final is left
        // unassigned, so once initialization completes, every ATTRS_ field holds a non-null array.
        ATTRS_A8 = new int[]{16842960, 16842994, 16842995};
    }
}
