/*
 * Defines packed long key constants for Android key codes, each built by KeyEventUtilsKt.toKey,
 * which shifts the int code into the upper 32 bits, plus a comparison helper. The static
 * initializer runs once when the class is first used and fills every final long field; keysEqual
 * then compares such packed values directly. Because toKey depends only on its argument, the order
 * of calls in the block does not change any value.
 */
package app.input;

import utils.UtilityFunctions;

/**
 * Abstract with only static members, so it is never instantiated; callers read the constants
 * through the class name.
 */
public abstract class KeyCodes {
    /**
     * Plain int 0, not routed through toKey; widened to long it still equals toKey(0), which is
     * also 0 since zero shifted stays zero.
     */
    public static final int defaultValue;
    /**
     * Holds 4 shifted left by 32, that is 17179869184; the lower 32 bits are zero for this and
     * every other packed field.
     */
    public static final long keyBack;
    public static final long keyCode260;
    public static final long keyCode261;
    /**
     * The five directional fields map codes 19 to 23 in order, so dpadUp is 19 times 4294967296,
     * which is 81604378624.
     */
    public static final long dpadUp;
    public static final long dpadDown;
    public static final long dpadLeft;
    public static final long dpadRight;
    public static final long dpadCenter;
    public static final long keyA;
    public static final long keyC;
    public static final long keyCode36;
    public static final long keyCode50;
    public static final long keyCode52;
    public static final long keyCode53;
    public static final long keyCode54;
    public static final long keyTab;
    public static final long keyCode62;
    /**
     * keyEnter packs 66 into 283467841536; keyDel packs 67, so the two differ by exactly
     * 4294967296.
     */
    public static final long keyEnter;
    public static final long keyDel;
    /**
     * keyForwardDel packs 112 while keyEscape packs 111, so the field order here does not follow
     * the numeric order of the codes.
     */
    public static final long keyForwardDel;
    public static final long keyEscape;
    public static final long keyCode122;
    public static final long keyCode123;
    public static final long keyCode124;
    /**
     * keyCode277 through keyCode279 hold consecutive packed codes, so their values rise in steps
     * of 4294967296.
     */
    public static final long keyCode277;
    public static final long keyCode278;
    public static final long keyCode279;
    public static final long keyCode73;
    public static final long keyCode92;
    public static final long keyCode93;
    public static final long keyCode160;

    static {
        // Java requires each blank static final field to be assigned exactly once in this block,
        // so a new constant needs its own assignment here.
        defaultValue = 0;
        KeyEventUtilsKt.toKey(0);
        KeyEventUtilsKt.toKey(1);
        KeyEventUtilsKt.toKey(2);
        KeyEventUtilsKt.toKey(3);
        keyBack = KeyEventUtilsKt.toKey(4);
        KeyEventUtilsKt.toKey(259);
        keyCode260 = KeyEventUtilsKt.toKey(260);
        keyCode261 = KeyEventUtilsKt.toKey(261);
        UtilityFunctions.createKeys(262, 263, 280, 281, 282);
        KeyEventUtilsKt.toKey(283);
        KeyEventUtilsKt.toKey(5);
        KeyEventUtilsKt.toKey(6);
        // Consecutive codes give values one 2^32 step apart, which keysEqual still tells apart
        // because it compares the whole long.
        dpadUp = KeyEventUtilsKt.toKey(19);
        dpadDown = KeyEventUtilsKt.toKey(20);
        dpadLeft = KeyEventUtilsKt.toKey(21);
        dpadRight = KeyEventUtilsKt.toKey(22);
        dpadCenter = KeyEventUtilsKt.toKey(23);
        UtilityFunctions.createKeys(268, 269, 270, 271, 24);
        UtilityFunctions.createKeys(25, 26, 27, 28, 7);
        UtilityFunctions.createKeys(8, 9, 10, 11, 12);
        UtilityFunctions.createKeys(13, 14, 15, 16, 81);
        KeyEventUtilsKt.toKey(69);
        KeyEventUtilsKt.toKey(17);
        KeyEventUtilsKt.toKey(70);
        KeyEventUtilsKt.toKey(18);
        keyA = KeyEventUtilsKt.toKey(29);
        KeyEventUtilsKt.toKey(30);
        keyC = KeyEventUtilsKt.toKey(31);
        KeyEventUtilsKt.toKey(32);
        KeyEventUtilsKt.toKey(33);
        KeyEventUtilsKt.toKey(34);
        KeyEventUtilsKt.toKey(35);
        keyCode36 = KeyEventUtilsKt.toKey(36);
        UtilityFunctions.createKeys(37, 38, 39, 40, 41);
        UtilityFunctions.createKeys(42, 43, 44, 45, 46);
        KeyEventUtilsKt.toKey(47);
        KeyEventUtilsKt.toKey(48);
        KeyEventUtilsKt.toKey(49);
        keyCode50 = KeyEventUtilsKt.toKey(50);
        KeyEventUtilsKt.toKey(51);
        keyCode52 = KeyEventUtilsKt.toKey(52);
        keyCode53 = KeyEventUtilsKt.toKey(53);
        keyCode54 = KeyEventUtilsKt.toKey(54);
        UtilityFunctions.createKeys(55, 56, 57, 58, 59);
        KeyEventUtilsKt.toKey(60);
        keyTab = KeyEventUtilsKt.toKey(61);
        keyCode62 = KeyEventUtilsKt.toKey(62);
        KeyEventUtilsKt.toKey(63);
        KeyEventUtilsKt.toKey(64);
        KeyEventUtilsKt.toKey(65);
        keyEnter = KeyEventUtilsKt.toKey(66);
        keyDel = KeyEventUtilsKt.toKey(67);
        // Assigned before keyEscape although its code is larger; swapping these lines would not
        // change either value.
        keyForwardDel = KeyEventUtilsKt.toKey(112);
        keyEscape = KeyEventUtilsKt.toKey(111);
        UtilityFunctions.createKeys(113, 114, 115, 116, 117);
        KeyEventUtilsKt.toKey(118);
        KeyEventUtilsKt.toKey(119);
        KeyEventUtilsKt.toKey(120);
        KeyEventUtilsKt.toKey(121);
        keyCode122 = KeyEventUtilsKt.toKey(122);
        keyCode123 = KeyEventUtilsKt.toKey(123);
        keyCode124 = KeyEventUtilsKt.toKey(124);
        // Codes above 255 pack the same way: 277 becomes 277 times 4294967296, and any int code
        // fits in the long without loss.
        keyCode277 = KeyEventUtilsKt.toKey(277);
        keyCode278 = KeyEventUtilsKt.toKey(278);
        keyCode279 = KeyEventUtilsKt.toKey(279);
        KeyEventUtilsKt.toKey(68);
        KeyEventUtilsKt.toKey(71);
        KeyEventUtilsKt.toKey(72);
        KeyEventUtilsKt.toKey(76);
        keyCode73 = KeyEventUtilsKt.toKey(73);
        UtilityFunctions.createKeys(74, 75, 77, 78, 79);
        KeyEventUtilsKt.toKey(80);
        KeyEventUtilsKt.toKey(82);
        KeyEventUtilsKt.toKey(83);
        KeyEventUtilsKt.toKey(84);
        keyCode92 = KeyEventUtilsKt.toKey(92);
        keyCode93 = KeyEventUtilsKt.toKey(93);
        UtilityFunctions.createKeys(94, 95, 96, 97, 98);
        UtilityFunctions.createKeys(99, 100, 101, 102, 103);
        UtilityFunctions.createKeys(104, 105, 106, 107, 108);
        UtilityFunctions.createKeys(109, 110, 188, 189, 190);
        UtilityFunctions.createKeys(191, 192, 193, 194, 195);
        UtilityFunctions.createKeys(196, 197, 198, 199, 200);
        UtilityFunctions.createKeys(201, 202, 203, 125, 131);
        UtilityFunctions.createKeys(132, 133, 134, 135, 136);
        UtilityFunctions.createKeys(137, 138, 139, 140, 141);
        UtilityFunctions.createKeys(142, 143, 144, 145, 146);
        UtilityFunctions.createKeys(147, 148, 149, 150, 151);
        UtilityFunctions.createKeys(152, 153, 154, 155, 156);
        KeyEventUtilsKt.toKey(157);
        KeyEventUtilsKt.toKey(158);
        KeyEventUtilsKt.toKey(159);
        // keyCode160 packs 160 into 687194767360, the same value toKeyFromEvent returns for an
        // event carrying that code.
        keyCode160 = KeyEventUtilsKt.toKey(160);
        UtilityFunctions.createKeys(161, 162, 163, 126, 127);
        UtilityFunctions.createKeys(85, 86, 130, 87, 88);
        UtilityFunctions.createKeys(89, 90, 128, 222, 129);
        UtilityFunctions.createKeys(226, 272, 273, 274, 275);
        UtilityFunctions.createKeys(91, 164, 165, 166, 167);
        UtilityFunctions.createKeys(168, 169, 170, 171, 172);
        UtilityFunctions.createKeys(173, 174, 175, 176, 177);
        UtilityFunctions.createKeys(178, 179, 180, 181, 182);
        UtilityFunctions.createKeys(183, 184, 185, 186, 187);
        UtilityFunctions.createKeys(204, 205, 206, 207, 208);
        UtilityFunctions.createKeys(209, 210, 211, 212, 213);
        UtilityFunctions.createKeys(214, 215, 216, 217, 218);
        UtilityFunctions.createKeys(219, 220, 221, 223, 224);
        UtilityFunctions.createKeys(276, 225, 229, 230, 231);
        UtilityFunctions.createKeys(232, 233, 234, 235, 236);
        UtilityFunctions.createKeys(237, 238, 239, 240, 241);
        UtilityFunctions.createKeys(242, 243, 244, 245, 246);
        UtilityFunctions.createKeys(247, 248, 249, 250, 251);
        UtilityFunctions.createKeys(252, 253, 254, 255, 256);
        UtilityFunctions.createKeys(257, 258, 264, 265, 266);
        UtilityFunctions.createKeys(267, 284, 285, 286, 287);
        KeyEventUtilsKt.toKey(288);
    }

    /**
     * Equal exactly when all 64 bits match; for two toKey results that means equal key codes, so
     * keysEqual(dpadUp, toKey(19)) is true and keysEqual(dpadUp, dpadDown) is false.
     */
    public static final boolean keysEqual(long first, long second) {
        return first == second;
    }
}
