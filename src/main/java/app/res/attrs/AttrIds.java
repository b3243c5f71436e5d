/*
 * Holds two kinds of public constants and no methods: int arrays named styleableN, which the class
 * comment calls attribute id arrays, and int position constants named styleableN_indexK. Each
 * position constant's value equals the K in its name and is below the length of array styleableN,
 * so pairing styleableN with styleableN_indexK reads element K without going out of bounds. In
 * every array here the ids rise strictly from first to last, so no id repeats within one array. An
 * id often sits at different positions in different arrays. Because of this, a position constant
 * is only meaningful with the array whose number it carries.
 */
package app.res.attrs;

/**
 * Attribute id arrays for styled attributes, each followed by the positions
 * of single attributes within that array.
 */
public final class AttrIds {

    /**
     * Worked example: styleable26 holds 42 ids. Indices 0 to 6 hold the seven small ids, and index
     * 7 holds 2130968714. Counting on from there, styleable26[30] is 2130968754, which is the
     * element this constant selects.
     */
    public static final int styleable26_index30 = 0x0000001e;

    /**
     * styleable74 and styleable73 list the same two ids in the same order. So styleable74_index0
     * and styleable73_index0 both select 2130968700, and both index1 constants select 2130969470.
     */
    public static final int styleable74_index0 = 0x00000000;

    /**
     * styleable118 has 63 ids, so valid positions run from 0 to 62. Position 15 holds 2130968824,
     * the id just after 2130968823 at position 14.
     */
    public static final int styleable118_index15 = 0x0000000f;

    /**
     * Selects styleable26[31], which is 2130968755, the last of the run that begins at position 25
     * with 2130968749.
     */
    public static final int styleable26_index31 = 0x0000001f;

    /**
     * Position 1 is the last valid slot of the two-element styleable74, so this constant selects
     * 2130969470.
     */
    public static final int styleable74_index1 = 0x00000001;

    public static final int styleable118_index16 = 0x00000010;

    /**
     * Selects styleable26[32] = 2130968895. This id also appears in styleable45 at position 5,
     * which shows that the same id takes different positions in different arrays.
     */
    public static final int styleable26_index32 = 0x00000020;

    /**
     * styleable67 holds the single id 16843296, so 0 is its only valid position. Any larger index
     * on that array throws ArrayIndexOutOfBoundsException.
     */
    public static final int styleable67_index0 = 0x00000000;

    /**
     * These are compile-time constants, so the Java compiler copies their values into the code
     * that uses them. If a value here changes, the classes that read it must be recompiled to see
     * the new number.
     */
    public static final int styleable118_index17 = 0x00000011;

    public static final int styleable26_index33 = 0x00000021;

    /**
     * Selects 2130969285. The same id is styleable23[11], styleable26[37] and styleable118[53], so
     * this value is fixed by the array it indexes and not by the id.
     */
    public static final int styleable75_index0 = 0x00000000;

    /**
     * styleable106 has eight ids. Position 0 holds 16843039, the only one of them below
     * 2130968611.
     */
    public static final int styleable106_index0 = 0x00000000;

    public static final int styleable118_index18 = 0x00000012;

    /**
     * Selects styleable26[34] = 2130968994, the id that comes after 2130968990 at position 33.
     */
    public static final int styleable26_index34 = 0x00000022;

    /**
     * styleable68 holds 21 ids, with positions 0 to 20. Position 0 holds 16842964, the smallest id
     * in that array.
     */
    public static final int styleable68_index0 = 0x00000000;

    /**
     * Selects 2130969288, the second and last id of styleable75. The same id also follows
     * 2130969285 directly in styleable23, styleable26 and styleable118.
     */
    public static final int styleable75_index1 = 0x00000001;

    public static final int styleable106_index1 = 0x00000001;

    /**
     * Position 19 of styleable118 holds 2130968828, which ends the short run that starts at
     * 2130968823 at position 14.
     */
    public static final int styleable118_index19 = 0x00000013;

    public static final int styleable26_index35 = 0x00000023;

    /**
     * Selects styleable68[1] = 16843191. The ids at positions 1 to 4 of styleable68, 16843191 to
     * 16843194, are also positions 0 to 3 of styleable71.
     */
    public static final int styleable68_index1 = 0x00000001;

    public static final int styleable106_index2 = 0x00000002;

    public static final int styleable118_index20 = 0x00000014;

    public static final int styleable26_index36 = 0x00000024;

    public static final int styleable68_index2 = 0x00000002;

    /**
     * styleable76 has three ids. Position 0 holds 16843958, and this is the only slot in which it
     * differs from styleable77.
     */
    public static final int styleable76_index0 = 0x00000000;

    public static final int styleable106_index3 = 0x00000003;

    public static final int styleable118_index21 = 0x00000015;

    /**
     * styleable23 holds 13 ids with positions 0 to 12. Position 0 holds 16843840, which is also
     * the last id of styleable122.
     */
    public static final int styleable23_index0 = 0x00000000;

    public static final int styleable26_index37 = 0x00000025;

    public static final int styleable68_index3 = 0x00000003;

    public static final int styleable76_index1 = 0x00000001;

    public static final int styleable106_index4 = 0x00000004;

    public static final int styleable118_index22 = 0x00000016;

    public static final int styleable23_index1 = 0x00000001;

    /**
     * Selects styleable26[39] = 2130969294. styleable45_index15 selects the same id from
     * styleable45, so two different position numbers can lead to one id.
     */
    public static final int styleable26_index39 = 0x00000027;

    /**
     * styleable44 holds 2130968659 and 2130968660. Its first id is also the only id in
     * styleable46.
     */
    public static final int styleable44_index0 = 0x00000000;

    public static final int styleable68_index4 = 0x00000004;

    public static final int styleable76_index2 = 0x00000002;

    /**
     * Selects styleable106[5] = 2130968651. Positions 4 and 5 of styleable106 hold the pair
     * 2130968650, 2130968651, which is also found in styleable45 and styleable68.
     */
    public static final int styleable106_index5 = 0x00000005;

    public static final int styleable118_index23 = 0x00000017;

    public static final int styleable23_index2 = 0x00000002;

    public static final int styleable26_index40 = 0x00000028;

    public static final int styleable44_index1 = 0x00000001;

    public static final int styleable68_index5 = 0x00000005;

    public static final int styleable106_index6 = 0x00000006;

    public static final int styleable118_index24 = 0x00000018;

    public static final int styleable23_index3 = 0x00000003;

    public static final int styleable26_index41 = 0x00000029;

    public static final int styleable68_index6 = 0x00000006;

    /**
     * styleable77 holds 16842804, 16844159 and 2130969114. Positions 1 and 2 hold the same ids as
     * in styleable76, so the index1 and index2 constants of either array read equal values.
     */
    public static final int styleable77_index0 = 0x00000000;

    public static final int styleable106_index7 = 0x00000007;

    public static final int styleable118_index25 = 0x00000019;

    public static final int styleable23_index4 = 0x00000004;

    /**
     * styleable45 holds 17 ids with positions 0 to 16. Position 0 holds 16842766, which is also
     * the first id of styleable104 and styleable118.
     */
    public static final int styleable45_index0 = 0x00000000;

    public static final int styleable68_index7 = 0x00000007;

    public static final int styleable77_index1 = 0x00000001;

    public static final int styleable118_index26 = 0x0000001a;

    public static final int styleable23_index5 = 0x00000005;

    /**
     * styleable27 holds seven ids. Position 0 holds 2130968713, and the ids at positions 4 and 6
     * also appear in styleable69.
     */
    public static final int styleable27_index0 = 0x00000000;

    public static final int styleable45_index1 = 0x00000001;

    public static final int styleable68_index8 = 0x00000008;

    public static final int styleable77_index2 = 0x00000002;

    public static final int styleable118_index27 = 0x0000001b;

    public static final int styleable23_index6 = 0x00000006;

    public static final int styleable27_index1 = 0x00000001;

    public static final int styleable45_index2 = 0x00000002;

    public static final int styleable68_index9 = 0x00000009;

    public static final int styleable118_index28 = 0x0000001c;

    public static final int styleable23_index7 = 0x00000007;

    public static final int styleable27_index2 = 0x00000002;

    public static final int styleable45_index3 = 0x00000003;

    public static final int styleable68_index10 = 0x0000000a;

    public static final int styleable118_index29 = 0x0000001d;

    public static final int styleable23_index8 = 0x00000008;

    public static final int styleable27_index3 = 0x00000003;

    public static final int styleable45_index4 = 0x00000004;

    public static final int styleable68_index11 = 0x0000000b;

    /**
     * styleable79 holds one id, 2130969198, so this is its only valid position.
     */
    public static final int styleable79_index0 = 0x00000000;

    public static final int styleable118_index30 = 0x0000001e;

    public static final int styleable23_index9 = 0x00000009;

    public static final int styleable27_index4 = 0x00000004;

    public static final int styleable45_index5 = 0x00000005;

    public static final int styleable68_index12 = 0x0000000c;

    public static final int styleable118_index31 = 0x0000001f;

    public static final int styleable23_index10 = 0x0000000a;

    public static final int styleable27_index5 = 0x00000005;

    public static final int styleable45_index6 = 0x00000006;

    public static final int styleable68_index13 = 0x0000000d;

    public static final int styleable118_index32 = 0x00000020;

    public static final int styleable23_index11 = 0x0000000b;

    public static final int styleable27_index6 = 0x00000006;

    public static final int styleable45_index7 = 0x00000007;

    public static final int styleable68_index14 = 0x0000000e;

    public static final int styleable118_index33 = 0x00000021;

    public static final int styleable45_index8 = 0x00000008;

    public static final int styleable68_index15 = 0x0000000f;

    public static final int styleable118_index34 = 0x00000022;

    public static final int styleable45_index9 = 0x00000009;

    public static final int styleable68_index16 = 0x00000010;

    public static final int styleable118_index35 = 0x00000023;

    /**
     * styleable29 holds two ids, 2130968745 and 2130968748. Position 0 selects the first.
     */
    public static final int styleable29_index0 = 0x00000000;

    public static final int styleable45_index10 = 0x0000000a;

    /**
     * Selects styleable68[19] = 2130969330. Position 20, the last one, holds 2130969331. Positions
     * 17 and 18 hold 2130969285 and 2130969288.
     */
    public static final int styleable68_index19 = 0x00000013;

    /**
     * styleable116 holds 16 ids with positions 0 to 15. Position 0 holds 16842901, which is also
     * the second id of styleable26.
     */
    public static final int styleable116_index0 = 0x00000000;

    public static final int styleable118_index36 = 0x00000024;

    /**
     * Selects styleable26[0] = 16842804. The same id also opens styleable16, styleable17,
     * styleable77, styleable119 and styleable121.
     */
    public static final int styleable26_index0 = 0x00000000;

    public static final int styleable29_index1 = 0x00000001;

    public static final int styleable45_index11 = 0x0000000b;

    public static final int styleable68_index20 = 0x00000014;

    public static final int styleable116_index1 = 0x00000001;

    public static final int styleable118_index37 = 0x00000025;

    public static final int styleable26_index1 = 0x00000001;

    public static final int styleable45_index12 = 0x0000000c;

    public static final int styleable116_index2 = 0x00000002;

    public static final int styleable118_index38 = 0x00000026;

    public static final int styleable26_index2 = 0x00000002;

    /**
     * styleable30 holds three ids. Position 0 holds 2130968746, and position 1 holds 2130969157,
     * which is also the single id of styleable95.
     */
    public static final int styleable30_index0 = 0x00000000;

    /**
     * Selects styleable45[15] = 2130969294, the position just before the last id, 2130969469.
     */
    public static final int styleable45_index15 = 0x0000000f;

    /**
     * styleable69 holds 2130968712, 2130969283 and 2130969301. The last two also sit at positions
     * 4 and 6 of styleable27.
     */
    public static final int styleable69_index0 = 0x00000000;

    public static final int styleable116_index3 = 0x00000003;

    public static final int styleable118_index39 = 0x00000027;

    public static final int styleable26_index3 = 0x00000003;

    public static final int styleable30_index1 = 0x00000001;

    public static final int styleable45_index16 = 0x00000010;

    public static final int styleable69_index1 = 0x00000001;

    public static final int styleable116_index4 = 0x00000004;

    /**
     * Position 40 of styleable118 holds 2130968983. It is the first of a pair that ends at
     * position 41 with 2130968984.
     */
    public static final int styleable118_index40 = 0x00000028;

    public static final int styleable26_index4 = 0x00000004;

    public static final int styleable30_index2 = 0x00000002;

    public static final int styleable69_index2 = 0x00000002;

    public static final int styleable116_index5 = 0x00000005;

    public static final int styleable118_index41 = 0x00000029;

    public static final int styleable26_index5 = 0x00000005;

    /**
     * styleable46 holds one id, 2130968659, which is also position 0 of styleable44.
     */
    public static final int styleable46_index0 = 0x00000000;

    public static final int styleable116_index6 = 0x00000006;

    public static final int styleable118_index42 = 0x0000002a;

    public static final int styleable26_index6 = 0x00000006;

    /**
     * styleable31 holds 17 ids with positions 0 to 16. Position 0 holds 2130968760.
     */
    public static final int styleable31_index0 = 0x00000000;

    /**
     * Selects styleable70[1] = 2130968843. Position 0 of styleable70 holds 16843277, and no
     * constant in this class names that slot.
     */
    public static final int styleable70_index1 = 0x00000001;

    public static final int styleable116_index7 = 0x00000007;

    public static final int styleable118_index43 = 0x0000002b;

    public static final int styleable26_index7 = 0x00000007;

    public static final int styleable31_index1 = 0x00000001;

    /**
     * styleable47 holds 2130969031 and 2130969115. Position 0 selects the first.
     */
    public static final int styleable47_index0 = 0x00000000;

    public static final int styleable70_index2 = 0x00000002;

    public static final int styleable116_index8 = 0x00000008;

    public static final int styleable118_index44 = 0x0000002c;

    public static final int styleable26_index8 = 0x00000008;

    public static final int styleable31_index2 = 0x00000002;

    public static final int styleable47_index1 = 0x00000001;

    public static final int styleable70_index3 = 0x00000003;

    public static final int styleable116_index9 = 0x00000009;

    public static final int styleable118_index45 = 0x0000002d;

    public static final int styleable26_index9 = 0x00000009;

    public static final int styleable31_index3 = 0x00000003;

    public static final int styleable70_index4 = 0x00000004;

    public static final int styleable116_index10 = 0x0000000a;

    public static final int styleable118_index46 = 0x0000002e;

    public static final int styleable26_index10 = 0x0000000a;

    public static final int styleable31_index4 = 0x00000004;

    /**
     * Selects styleable70[6] = 2130969259. The ten-id array ends at position 9 with 2130969494.
     */
    public static final int styleable70_index6 = 0x00000006;

    /**
     * styleable95 holds one id, 2130969157, so 0 is its only valid position.
     */
    public static final int styleable95_index0 = 0x00000000;

    /**
     * Selects styleable116[12] = 2130968952. This is the first id in styleable116 that is above
     * 16844165.
     */
    public static final int styleable116_index12 = 0x0000000c;

    public static final int styleable118_index47 = 0x0000002f;

    public static final int styleable26_index11 = 0x0000000b;

    public static final int styleable31_index5 = 0x00000005;

    public static final int styleable70_index7 = 0x00000007;

    /**
     * Selects styleable116[14] = 2130969378. The array ends at position 15 with 2130969406.
     */
    public static final int styleable116_index14 = 0x0000000e;

    public static final int styleable118_index48 = 0x00000030;

    public static final int styleable26_index12 = 0x0000000c;

    public static final int styleable31_index6 = 0x00000006;

    /**
     * styleable50 holds three ids. Position 0 holds 16843017.
     */
    public static final int styleable50_index0 = 0x00000000;

    public static final int styleable70_index8 = 0x00000008;

    public static final int styleable118_index49 = 0x00000031;

    public static final int styleable26_index13 = 0x0000000d;

    public static final int styleable31_index7 = 0x00000007;

    public static final int styleable50_index1 = 0x00000001;

    public static final int styleable70_index9 = 0x00000009;

    /**
     * styleable117 holds one id, 2130969404, so 0 is its only valid position.
     */
    public static final int styleable117_index0 = 0x00000000;

    public static final int styleable118_index50 = 0x00000032;

    public static final int styleable26_index14 = 0x0000000e;

    public static final int styleable31_index8 = 0x00000008;

    public static final int styleable50_index2 = 0x00000002;

    public static final int styleable118_index51 = 0x00000033;

    /**
     * styleable11 holds eight ids. Its position constants 0 to 7 name every slot, and position 0
     * holds 16842964.
     */
    public static final int styleable11_index0 = 0x00000000;

    public static final int styleable26_index15 = 0x0000000f;

    public static final int styleable31_index9 = 0x00000009;

    /**
     * styleable71 holds ten ids. Its position constants 0 to 9 name every slot, and position 0
     * holds 16843191.
     */
    public static final int styleable71_index0 = 0x00000000;

    /**
     * Selects styleable118[0] = 16842766. Positions 1 and 2 hold 16842906 and 16843088, and every
     * later position holds a larger id.
     */
    public static final int styleable118_index0 = 0x00000000;

    public static final int styleable118_index52 = 0x00000034;

    public static final int styleable11_index1 = 0x00000001;

    public static final int styleable26_index16 = 0x00000010;

    public static final int styleable31_index10 = 0x0000000a;

    public static final int styleable71_index1 = 0x00000001;

    /**
     * styleable100 holds one id, 2130968666, so 0 is its only valid position.
     */
    public static final int styleable100_index0 = 0x00000000;

    public static final int styleable118_index1 = 0x00000001;

    /**
     * Selects styleable118[55] = 2130969316. Positions 53 and 54 hold 2130969285 and 2130969288.
     */
    public static final int styleable118_index55 = 0x00000037;

    public static final int styleable11_index2 = 0x00000002;

    public static final int styleable26_index17 = 0x00000011;

    public static final int styleable31_index11 = 0x0000000b;

    public static final int styleable71_index2 = 0x00000002;

    public static final int styleable118_index2 = 0x00000002;

    public static final int styleable118_index56 = 0x00000038;

    public static final int styleable11_index3 = 0x00000003;

    public static final int styleable26_index18 = 0x00000012;

    public static final int styleable31_index12 = 0x0000000c;

    public static final int styleable71_index3 = 0x00000003;

    public static final int styleable118_index3 = 0x00000003;

    public static final int styleable118_index57 = 0x00000039;

    public static final int styleable11_index4 = 0x00000004;

    public static final int styleable26_index19 = 0x00000013;

    public static final int styleable31_index13 = 0x0000000d;

    public static final int styleable71_index4 = 0x00000004;

    /**
     * styleable102 holds ten ids with positions 0 to 9. Position 0 holds 2130968812.
     */
    public static final int styleable102_index0 = 0x00000000;

    public static final int styleable118_index4 = 0x00000004;

    public static final int styleable118_index58 = 0x0000003a;

    public static final int styleable11_index5 = 0x00000005;

    public static final int styleable26_index20 = 0x00000014;

    public static final int styleable31_index14 = 0x0000000e;

    public static final int styleable71_index5 = 0x00000005;

    public static final int styleable102_index1 = 0x00000001;

    public static final int styleable118_index5 = 0x00000005;

    public static final int styleable118_index59 = 0x0000003b;

    /**
     * Position 6 of styleable11 holds 2130969112. It follows 2130969111 at position 5 and comes
     * before 2130969328 at position 7.
     */
    public static final int styleable11_index6 = 0x00000006;

    public static final int styleable26_index21 = 0x00000015;

    public static final int styleable31_index15 = 0x0000000f;

    public static final int styleable71_index6 = 0x00000006;

    public static final int styleable102_index2 = 0x00000002;

    public static final int styleable118_index6 = 0x00000006;

    public static final int styleable118_index60 = 0x0000003c;

    public static final int styleable11_index7 = 0x00000007;

    public static final int styleable26_index22 = 0x00000016;

    /**
     * Selects styleable31[16] = 2130969439, the last id of that 17-element array.
     */
    public static final int styleable31_index16 = 0x00000010;

    public static final int styleable71_index7 = 0x00000007;

    public static final int styleable102_index3 = 0x00000003;

    public static final int styleable118_index7 = 0x00000007;

    /**
     * Selects styleable118[61] = 2130969339, the id just before the final position.
     */
    public static final int styleable118_index61 = 0x0000003d;

    public static final int styleable26_index23 = 0x00000017;

    public static final int styleable71_index8 = 0x00000008;

    public static final int styleable102_index4 = 0x00000004;

    public static final int styleable118_index8 = 0x00000008;

    /**
     * Selects styleable118[62] = 2130969340. This is the highest valid position of the 63-element
     * styleable118.
     */
    public static final int styleable118_index62 = 0x0000003e;

    public static final int styleable26_index24 = 0x00000018;

    /**
     * styleable32 holds 2130969053 and 2130969054. Position 0 selects the first.
     */
    public static final int styleable32_index0 = 0x00000000;

    public static final int styleable71_index9 = 0x00000009;

    /**
     * Selects styleable102[5] = 2130968818. The id at position 4 is 2130968816, because 2130968817
     * is not in this array. That id sits at styleable68[8] instead.
     */
    public static final int styleable102_index5 = 0x00000005;

    public static final int styleable118_index9 = 0x00000009;

    /**
     * styleable13 holds 2130969109 and 2130969110. Position 0 selects the first.
     */
    public static final int styleable13_index0 = 0x00000000;

    public static final int styleable26_index25 = 0x00000019;

    public static final int styleable32_index1 = 0x00000001;

    public static final int styleable102_index6 = 0x00000006;

    public static final int styleable118_index10 = 0x0000000a;

    /**
     * styleable119 holds three ids. Position 0 holds 16842804, the same id found at position 0 of
     * styleable26.
     */
    public static final int styleable119_index0 = 0x00000000;

    public static final int styleable13_index1 = 0x00000001;

    public static final int styleable26_index26 = 0x0000001a;

    public static final int styleable102_index7 = 0x00000007;

    public static final int styleable118_index11 = 0x0000000b;

    public static final int styleable119_index1 = 0x00000001;

    public static final int styleable26_index27 = 0x0000001b;

    /**
     * styleable73 holds 2130968700 and 2130969470. Position 0 selects the first, just as
     * styleable74_index0 does for its identical array.
     */
    public static final int styleable73_index0 = 0x00000000;

    public static final int styleable102_index8 = 0x00000008;

    public static final int styleable118_index12 = 0x0000000c;

    public static final int styleable119_index2 = 0x00000002;

    public static final int styleable26_index28 = 0x0000001c;

    public static final int styleable73_index1 = 0x00000001;

    public static final int styleable102_index9 = 0x00000009;

    public static final int styleable118_index13 = 0x0000000d;

    /**
     * Selects styleable26[29] = 2130968753, one slot before the id that styleable26_index30
     * selects.
     */
    public static final int styleable26_index29 = 0x0000001d;

    /**
     * Selects styleable118[14] = 2130968823. This is the first of the six ids at positions 14 to
     * 19 that run from 2130968823 to 2130968828.
     */
    public static final int styleable118_index14 = 0x0000000e;

    /**
     * Each array constant is final, which fixes only the reference. Elements can still be assigned
     * through it, so anything written into these arrays is seen by every reader. styleable1 holds
     * 29 ids, with positions 0 to 28.
     */
    public static final int[] styleable1 = new int[] {
      2130968641, 2130968648, 2130968649, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799,
      2130968800, 2130968838, 2130968858, 2130968859, 2130968884, 2130968972, 2130968979, 2130968985,
      2130968986, 2130968989, 2130969002, 2130969022, 2130969132, 2130969199, 2130969247, 2130969254,
      2130969255, 2130969334, 2130969337, 2130969428, 2130969438
    };

    /**
     * Holds one id, 16842931. The same id opens styleable40 and styleable62.
     */
    public static final int[] styleable2 = new int[] {
      16842931
    };

    public static final int[] styleable3 = new int[] {
      16843071
    };

    /**
     * Holds no ids. Its length is 0, so a loop over it runs zero times, and any index on it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleable4 = new int[] {
    };

    public static final int[] styleable5 = new int[] {
      2130968641, 2130968648, 2130968756, 2130968972, 2130969337, 2130969438
    };

    public static final int[] styleable6 = new int[] {
      2130968906, 2130969010
    };

    public static final int[] styleable7 = new int[] {
      16842994, 2130968695, 2130968696, 2130969121, 2130969122, 2130969194, 2130969297, 2130969299
    };

    /**
     * Lists the same six ids as styleable109. Each array creation expression makes a separate
     * array object, so a write into one does not change the other.
     */
    public static final int[] styleable8 = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] styleable9 = new int[] {
      16842960, 16843161
    };

    public static final int[] styleable10 = new int[] {
      16843161, 16843849, 16843850, 16843851
    };

    /**
     * Eight ids. Every position 0 to 7 has a styleable11_index constant, the first three positions
     * hold the smaller ids, and positions 3 to 7 hold the larger ones.
     */
    public static final int[] styleable11 = new int[] {
      16842964, 16843919, 16844096, 2130968884, 2130968907, 2130969111, 2130969112, 2130969328
    };

    public static final int[] styleable12 = new int[] {
      2130969322, 2130969323, 2130969325, 2130969326
    };

    public static final int[] styleable13 = new int[] {
      2130969109, 2130969110
    };

    public static final int[] styleable14 = new int[] {
      16843033, 2130969312, 2130969426, 2130969427
    };

    public static final int[] styleable15 = new int[] {
      16843074, 2130969422, 2130969423, 2130969424
    };

    public static final int[] styleable16 = new int[] {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    public static final int[] styleable17 = new int[] {
      16842804, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968867, 2130968868,
      2130968869, 2130968870, 2130968872, 2130968873, 2130968874, 2130968875, 2130968930, 2130968952,
      2130968961, 2130969044, 2130969114, 2130969378, 2130969406
    };

    public static final int[] styleable18 = new int[] {
      16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
      2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591,
      2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
      2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
      2130968608, 2130968609, 2130968613, 2130968617, 2130968618, 2130968619, 2130968620, 2130968634,
      2130968671, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968698, 2130968699,
      2130968711, 2130968720, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769,
      2130968770, 2130968777, 2130968778, 2130968785, 2130968810, 2130968855, 2130968856, 2130968857,
      2130968860, 2130968862, 2130968878, 2130968879, 2130968881, 2130968882, 2130968883, 2130968985,
      2130969000, 2130969117, 2130969118, 2130969119, 2130969120, 2130969123, 2130969124, 2130969125,
      2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969221, 2130969222,
      2130969223, 2130969246, 2130969248, 2130969258, 2130969260, 2130969261, 2130969262, 2130969279,
      2130969280, 2130969281, 2130969282, 2130969309, 2130969310, 2130969344, 2130969389, 2130969391,
      2130969392, 2130969393, 2130969395, 2130969396, 2130969397, 2130969398, 2130969401, 2130969402,
      2130969440, 2130969441, 2130969442, 2130969443, 2130969473, 2130969482, 2130969483, 2130969484,
      2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491
    };

    public static final int[] styleable19 = new int[] {
      2130968642, 2130968652, 2130968654, 2130968987, 2130969165, 2130969204, 2130969472
    };

    public static final int[] styleable20 = new int[] {
      16843065, 2130968977, 2130969003, 2130969175, 2130969290, 2130969292, 2130969450, 2130969453,
      2130969455
    };

    public static final int[] styleable21 = new int[] {
      2130968650, 2130968884, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968980,
      2130969215, 2130969217, 2130969218
    };

    public static final int[] styleable22 = new int[] {
      2130968650, 2130968884, 2130969014, 2130969017, 2130969019, 2130969020, 2130969023, 2130969035,
      2130969036, 2130969037, 2130969043, 2130969172
    };

    /**
     * Thirteen ids with positions 0 to 12. The named positions go up to 11, which selects
     * 2130969285.
     */
    public static final int[] styleable23 = new int[] {
      16843840, 2130968650, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968667,
      2130968668, 2130968669, 2130968966, 2130969285, 2130969288
    };

    public static final int[] styleable24 = new int[] {
      2130968621
    };

    public static final int[] styleable25 = new int[] {
      16843071, 16843072, 2130968702, 2130968703, 2130968704, 2130968706, 2130968707, 2130968708,
      2130968801, 2130968802, 2130968804, 2130968805, 2130968807
    };

    /**
     * Forty-two ids with positions 0 to 41. Positions 0 to 6 hold the smaller ids from 16842804 to
     * 16843237, and positions 7 to 41 hold the ids from 2130968714 to 2130969407.
     */
    public static final int[] styleable26 = new int[] {
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968714, 2130968715,
      2130968718, 2130968719, 2130968721, 2130968722, 2130968723, 2130968725, 2130968726, 2130968727,
      2130968728, 2130968729, 2130968730, 2130968731, 2130968736, 2130968737, 2130968738, 2130968740,
      2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968895,
      2130968978, 2130968990, 2130968994, 2130969269, 2130969285, 2130969288, 2130969294, 2130969403,
      2130969407
    };

    /**
     * Seven ids, named by styleable27_index0 to styleable27_index6.
     */
    public static final int[] styleable27 = new int[] {
      2130968713, 2130968732, 2130968733, 2130968734, 2130969283, 2130969300, 2130969301
    };

    public static final int[] styleable28 = new int[] {
      2130969004, 2130969006, 2130969007
    };

    public static final int[] styleable29 = new int[] {
      2130968745, 2130968748
    };

    public static final int[] styleable30 = new int[] {
      2130968746, 2130969157, 2130969284
    };

    /**
     * Seventeen ids, named by styleable31_index0 to styleable31_index16.
     */
    public static final int[] styleable31 = new int[] {
      2130968760, 2130968761, 2130968808, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913,
      2130968914, 2130968915, 2130969168, 2130969274, 2130969276, 2130969329, 2130969428, 2130969429,
      2130969439
    };

    public static final int[] styleable32 = new int[] {
      2130969053, 2130969054
    };

    public static final int[] styleable33 = new int[] {
      16843173, 16843551, 2130968622
    };

    public static final int[] styleable34 = new int[] {
      16843015, 2130968693, 2130968700, 2130968701
    };

    public static final int[] styleable35 = new int[] {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
      16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
      16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968656,
      2130968657, 2130968658, 2130968710, 2130968790, 2130968791, 2130968866, 2130968932, 2130968933,
      2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941,
      2130968942, 2130968943, 2130968944, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950,
      2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062,
      2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070,
      2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
      2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
      2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
      2130969095, 2130969096, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
      2130969104, 2130969105, 2130969188, 2130969189, 2130969229, 2130969236, 2130969459, 2130969461,
      2130969474
    };

    public static final int[] styleable36 = new int[] {
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
      16843071, 16843072, 16843699, 16843700, 16843840, 2130968656, 2130968657, 2130968658, 2130968710,
      2130968787, 2130968790, 2130968791, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936,
      2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944,
      2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130969047, 2130969055, 2130969056,
      2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
      2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
      2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
      2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
      2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
      2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
      2130969108
    };

    public static final int[] styleable37 = new int[] {
      2130968793, 2130969240
    };

    public static final int[] styleable38 = new int[] {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
      16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
      16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
      2130968625, 2130968656, 2130968657, 2130968658, 2130968710, 2130968790, 2130968791, 2130968853,
      2130968866, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938,
      2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968946, 2130968947,
      2130968948, 2130968949, 2130968950, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
      2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067,
      2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075,
      2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
      2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091,
      2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969098, 2130969099, 2130969100,
      2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969188, 2130969189, 2130969229,
      2130969236, 2130969459, 2130969461
    };

    public static final int[] styleable39 = new int[] {
      2130969040, 2130969327
    };

    public static final int[] styleable40 = new int[] {
      16842931, 2130969050, 2130969051, 2130969052, 2130969097, 2130969106, 2130969107
    };

    public static final int[] styleable41 = new int[] {
      2130968633, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968839,
      2130968840
    };

    public static final int[] styleable42 = new int[] {
      2130968631, 2130968632, 2130968655, 2130968763, 2130968871, 2130968965, 2130969308, 2130969410
    };

    public static final int[] styleable43 = new int[] {
      2130968759, 2130968884, 2130968916, 2130968978, 2130969294, 2130969298
    };

    public static final int[] styleable44 = new int[] {
      2130968659, 2130968660
    };

    /**
     * Seventeen ids with positions 0 to 16. Positions 13 and 14 hold 2130969285 and 2130969288.
     */
    public static final int[] styleable45 = new int[] {
      16842766, 2130968650, 2130968651, 2130968670, 2130968884, 2130968895, 2130968923, 2130968924,
      2130968978, 2130968988, 2130969167, 2130969253, 2130969269, 2130969285, 2130969288, 2130969294,
      2130969469
    };

    public static final int[] styleable46 = new int[] {
      2130968659
    };

    public static final int[] styleable47 = new int[] {
      2130969031, 2130969115
    };

    public static final int[] styleable48 = new int[] {
      2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959
    };

    public static final int[] styleable49 = new int[] {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130968951, 2130968960, 2130968961, 2130968962,
      2130969467
    };

    public static final int[] styleable50 = new int[] {
      16843017, 16843264, 2130968963
    };

    public static final int[] styleable51 = new int[] {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
      16844049, 16844050, 16844051
    };

    public static final int[] styleable52 = new int[] {
      16843173, 16844052
    };

    public static final int[] styleable53 = new int[] {
      2130968624, 2130968687, 2130968809, 2130968829, 2130969213, 2130969270, 2130969271, 2130969272,
      2130969476
    };

    public static final int[] styleable54 = new int[] {
      2130969215, 2130969217, 2130969218
    };

    public static final int[] styleable55 = new int[] {
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
      16843560, 16843770, 16843840, 2130968831, 2130968964, 2130969188, 2130969190, 2130969459, 2130969461
    };

    public static final int[] styleable56 = new int[] {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
      16843840, 2130968831, 2130968964, 2130969188, 2130969190, 2130969459, 2130969461, 2130969478,
      2130969479, 2130969480, 2130969481
    };

    public static final int[] styleable57 = new int[] {
      2130968831, 2130968866, 2130968964, 2130969038, 2130969190, 2130969229, 2130969231, 2130969232,
      2130969233, 2130969234, 2130969302, 2130969459
    };

    public static final int[] styleable58 = new int[] {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
      16843840, 2130968831, 2130968964, 2130969188, 2130969190, 2130969459, 2130969461, 2130969477,
      2130969478, 2130969479, 2130969480
    };

    public static final int[] styleable59 = new int[] {
      2130968964, 2130969190, 2130969191, 2130969192, 2130969206, 2130969208, 2130969209, 2130969463,
      2130969464, 2130969465
    };

    public static final int[] styleable60 = new int[] {
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
      2130968656, 2130968657, 2130968658, 2130968710, 2130968790, 2130968791, 2130969055, 2130969056,
      2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
      2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
      2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
      2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087, 2130969088, 2130969089,
      2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969098,
      2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969166,
      2130969170, 2130969174, 2130969178
    };

    public static final int[] styleable61 = new int[] {
      16842927, 16842948, 16843046, 16843047, 16843048, 2130968859, 2130968861, 2130969171, 2130969293
    };

    public static final int[] styleable62 = new int[] {
      16842931, 16842996, 16842997, 16843137
    };

    public static final int[] styleable63 = new int[] {
      2130969001, 2130969005
    };

    public static final int[] styleable64 = new int[] {
      16843436, 16843437
    };

    public static final int[] styleable65 = new int[] {
      2130968643, 2130968644, 2130968645, 2130968646
    };

    public static final int[] styleable66 = new int[] {
      2130969134, 2130969135, 2130969136, 2130969137, 2130969138
    };

    public static final int[] styleable67 = new int[] {
      16843296
    };

    /**
     * Twenty-one ids. Positions 17 to 20 hold 2130969285, 2130969288, 2130969330 and 2130969331.
     */
    public static final int[] styleable68 = new int[] {
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968650, 2130968651, 2130968817,
      2130968884, 2130968989, 2130968991, 2130968992, 2130968993, 2130968995, 2130968996, 2130969269,
      2130969285, 2130969288, 2130969330, 2130969331
    };

    public static final int[] styleable69 = new int[] {
      2130968712, 2130969283, 2130969301
    };

    /**
     * Ten ids. Position 0 holds 16843277, and the rest run from 2130968843 to 2130969494.
     */
    public static final int[] styleable70 = new int[] {
      16843277, 2130968843, 2130968844, 2130968845, 2130968846, 2130969202, 2130969259, 2130969492,
      2130969493, 2130969494
    };

    public static final int[] styleable71 = new int[] {
      16843191, 16843192, 16843193, 16843194, 2130969015, 2130969024, 2130969025, 2130969032,
      2130969033, 2130969037
    };

    public static final int[] styleable72 = new int[] {
      16843237, 2130968705, 2130968714, 2130968716, 2130968717, 2130968718, 2130969269, 2130969285,
      2130969288, 2130969324, 2130969330, 2130969331
    };

    public static final int[] styleable73 = new int[] {
      2130968700, 2130969470
    };

    /**
     * Same ids in the same order as styleable73, but held in a separate array object.
     */
    public static final int[] styleable74 = new int[] {
      2130968700, 2130969470
    };

    public static final int[] styleable75 = new int[] {
      2130969285, 2130969288
    };

    /**
     * Three ids, named by styleable76_index0 to styleable76_index2.
     */
    public static final int[] styleable76 = new int[] {
      16843958, 16844159, 2130969114
    };

    public static final int[] styleable77 = new int[] {
      16842804, 16844159, 2130969114
    };

    public static final int[] styleable78 = new int[] {
      2130968747, 2130969039
    };

    public static final int[] styleable79 = new int[] {
      2130969198
    };

    public static final int[] styleable80 = new int[] {
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] styleable81 = new int[] {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
      16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968623, 2130968794,
      2130968995, 2130968996, 2130969205, 2130969291, 2130969445
    };

    public static final int[] styleable82 = new int[] {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969252, 2130969332
    };

    public static final int[] styleable83 = new int[] {
      2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184
    };

    public static final int[] styleable84 = new int[] {
      2130968625, 2130968866, 2130969187, 2130969189, 2130969229, 2130969459
    };

    public static final int[] styleable85 = new int[] {
      2130969207, 2130969210
    };

    public static final int[] styleable86 = new int[] {
      2130968628, 2130968830, 2130969047, 2130969185, 2130969188, 2130969295
    };

    public static final int[] styleable87 = new int[] {
      2130968847, 2130969048
    };

    public static final int[] styleable88 = new int[] {
      2130969375, 2130969376, 2130969377
    };

    public static final int[] styleable89 = new int[] {
      16842964, 16842973, 16843039, 2130968884, 2130968971, 2130969014, 2130969016, 2130969018,
      2130969019, 2130969020, 2130969021, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028,
      2130969029, 2130969030, 2130969034, 2130969037, 2130969172, 2130969285, 2130969288
    };

    public static final int[] styleable90 = new int[] {
      2130968744, 2130969373
    };

    public static final int[] styleable91 = new int[] {
      2130968863, 2130968864, 2130968865, 2130969113, 2130969162, 2130969169, 2130969193, 2130969201,
      2130969211, 2130969446, 2130969447, 2130969448
    };

    public static final int[] styleable92 = new int[] {
      16843126, 16843465, 2130969212
    };

    public static final int[] styleable93 = new int[] {
      2130969321
    };

    public static final int[] styleable94 = new int[] {
      16842972, 16843551, 2130969086, 2130969188, 2130969474
    };

    public static final int[] styleable95 = new int[] {
      2130969157
    };

    public static final int[] styleable96 = new int[] {
      2130969176, 2130969471
    };

    public static final int[] styleable97 = new int[] {
      2130969214, 2130969220
    };

    public static final int[] styleable98 = new int[] {
      16842948, 16842987, 16842993, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929,
      2130969049, 2130969268, 2130969307, 2130969313
    };

    public static final int[] styleable99 = new int[] {
      2130969011
    };

    public static final int[] styleable100 = new int[] {
      2130968666
    };

    public static final int[] styleable101 = new int[] {
      16842970, 16843039, 16843296, 16843364, 2130968749, 2130968786, 2130968849, 2130968967,
      2130968997, 2130969046, 2130969256, 2130969257, 2130969277, 2130969278, 2130969333, 2130969341,
      2130969475
    };

    /**
     * Ten ids with positions 0 to 9, all from 2130968812 to 2130968822.
     */
    public static final int[] styleable102 = new int[] {
      2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968818, 2130968819, 2130968820,
      2130968821, 2130968822
    };

    public static final int[] styleable103 = new int[] {
      2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130969285,
      2130969288, 2130969330, 2130969331
    };

    public static final int[] styleable104 = new int[] {
      16842766, 16842788, 16843078, 16843486, 16843487, 2130968969, 2130968970, 2130969041, 2130969042,
      2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969419, 2130969420, 2130969421,
      2130969425, 2130969450, 2130969451, 2130969452, 2130969454
    };

    public static final int[] styleable105 = new int[] {
      2130969304, 2130969305, 2130969306
    };

    /**
     * Eight ids, named by styleable106_index0 to styleable106_index7.
     */
    public static final int[] styleable106 = new int[] {
      16843039, 2130968611, 2130968626, 2130968647, 2130968650, 2130968651, 2130968884, 2130969163
    };

    public static final int[] styleable107 = new int[] {
      16842930, 16843126, 16843131, 16843362, 2130969247
    };

    public static final int[] styleable108 = new int[] {
      16842960, 2130968792
    };

    public static final int[] styleable109 = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] styleable110 = new int[] {
      16843161
    };

    public static final int[] styleable111 = new int[] {
      2130968850
    };

    public static final int[] styleable112 = new int[] {
      16843044, 16843045, 16843074, 2130969296, 2130969311, 2130969342, 2130969343, 2130969345,
      2130969416, 2130969417, 2130969418, 2130969449, 2130969456, 2130969457
    };

    public static final int[] styleable113 = new int[] {
      2130969470
    };

    public static final int[] styleable114 = new int[] {
      16842754, 16842994, 16843087
    };

    public static final int[] styleable115 = new int[] {
      2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
      2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
      2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969370,
      2130969371, 2130969372
    };

    /**
     * Sixteen ids with positions 0 to 15. The named positions skip 11 and 13.
     */
    public static final int[] styleable116 = new int[] {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
      16843108, 16843692, 16844165, 2130968952, 2130968961, 2130969378, 2130969406
    };

    public static final int[] styleable117 = new int[] {
      2130969404
    };

    /**
     * Sixty-three ids with positions 0 to 62. Position 0 holds 16842766, and position 62 holds
     * 2130969340.
     */
    public static final int[] styleable118 = new int[] {
      16842766, 16842906, 16843088, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680,
      2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968823, 2130968824,
      2130968825, 2130968826, 2130968827, 2130968828, 2130968887, 2130968888, 2130968889, 2130968890,
      2130968891, 2130968892, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968903,
      2130968904, 2130968908, 2130968973, 2130968974, 2130968975, 2130968976, 2130968981, 2130968982,
      2130968983, 2130968984, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969237,
      2130969238, 2130969239, 2130969249, 2130969250, 2130969251, 2130969285, 2130969288, 2130969316,
      2130969317, 2130969318, 2130969319, 2130969320, 2130969338, 2130969339, 2130969340
    };

    /**
     * Three ids, named by styleable119_index0 to styleable119_index2.
     */
    public static final int[] styleable119 = new int[] {
      16842804, 2130968893, 2130968894
    };

    public static final int[] styleable120 = new int[] {
      16842927, 16843072, 2130968694, 2130968757, 2130968758, 2130968795, 2130968796, 2130968797,
      2130968798, 2130968799, 2130968800, 2130969132, 2130969133, 2130969164, 2130969172, 2130969196,
      2130969197, 2130969247, 2130969334, 2130969335, 2130969336, 2130969428, 2130969430, 2130969431,
      2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437
    };

    public static final int[] styleable121 = new int[] {
      16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968650
    };

    public static final int[] styleable122 = new int[] {
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
      16843770, 16843840
    };

    public static final int[] styleable123 = new int[] {
      16842960, 2130968640, 2130968788, 2130968789, 2130968880, 2130969048, 2130969186, 2130969229,
      2130969314, 2130969458, 2130969460
    };

    public static final int[] styleable124 = new int[] {
      2130968792, 2130969264, 2130969265, 2130969266, 2130969267
    };

    public static final int[] styleable125 = new int[] {
      16842752, 16842970, 2130969216, 2130969219, 2130969408
    };

    public static final int[] styleable126 = new int[] {
      16842964, 2130968650, 2130968651
    };

    /**
     * Holds one id, 16842948, which is also position 0 of styleable35, styleable36, styleable38,
     * styleable60 and styleable98.
     */
    public static final int[] styleable127 = new int[] {
      16842948
    };

    /**
     * Three ids in ascending order: 16842960, 16842994 and 16842995.
     */
    public static final int[] styleable128 = new int[] {
      16842960, 16842994, 16842995
    };

}
