/*
 * Fixed int arrays, each in ascending order with no value repeated inside it, and int constants
 * whose values are positions within such arrays. A constant used as an index must be below that
 * array's length, or Java throws ArrayIndexOutOfBoundsException. Java copies these compile-time
 * constant values into the classes that use them, so a changed value reaches those classes only
 * when they are rebuilt.
 */
package app.resources;

// Attribute arrays and the indices into them
public final class ResourceIds {
    /**
     * 29 entries, positions 0 to 28. Positions follow the order of the values, so inserting a
     * value moves every later entry up one, and any index stored for those entries would then name
     * a different one.
     */
    public static final int[] styleableLowerA = {
            2130968638, 2130968645, 2130968646, 2130968788, 2130968789, 2130968790,
            2130968791, 2130968792, 2130968793, 2130968831, 2130968849, 2130968850,
            2130968874, 2130969004, 2130969011, 2130969017, 2130969018, 2130969021,
            2130969032, 2130969050, 2130969160, 2130969257, 2130969302, 2130969309,
            2130969310, 2130969388, 2130969392, 2130969485, 2130969497
    };
    /**
     * One entry each here and in styleableLowerV and styleableJ0, so 0 is the only valid position.
     */
    public static final int[] styleableLowerT = {
            16842931
    };
    public static final int[] styleableLowerV = {
            16843071
    };
    /**
     * Six entries. Five of its values also appear in styleableLowerA but at other positions:
     * 2130969004 is at 3 here and at 13 there.
     */
    public static final int[] styleableLowerX = {
            2130968638, 2130968645, 2130968751, 2130969004, 2130969392, 2130969497
    };
    /**
     * Eight entries, positions 0 to 7; because values ascend, the one smaller value sits at
     * position 0.
     */
    public static final int[] styleableD = {
            16842994, 2130968692, 2130968693, 2130969149, 2130969150, 2130969253,
            2130969352, 2130969354
    };
    public static final int[] styleableM = {
            16843033, 2130969367, 2130969483, 2130969484
    };
    public static final int[] styleableQ = {
            16843074, 2130969477, 2130969478, 2130969479
    };
    /**
     * Seven entries; 16842804 is at position 0 both here and in styleableLowerD0.
     */
    public static final int[] styleableV = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667
    };
    /**
     * 21 entries, positions 0 to 20; 2130968981, 2130968993, 2130969433 and 2130969461 sit at 15,
     * 16, 19 and 20 here but at 12 to 15 in styleableLowerR2.
     */
    public static final int[] styleableLowerD0 = {
            16842804, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636,
            2130968858, 2130968859, 2130968860, 2130968861, 2130968863, 2130968864,
            2130968865, 2130968866, 2130968919, 2130968981, 2130968993, 2130969073,
            2130969142, 2130969433, 2130969461
    };
    /**
     * 127 entries, positions 0 to 126. It is the only array here with more than 30 entries, so it
     * is the only one that can take index values above 29, such as 86 or 116 to 126.
     */
    public static final int[] styleableLowerU0 = {
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
            2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968615,
            2130968616, 2130968617, 2130968618, 2130968631, 2130968668, 2130968685,
            2130968686, 2130968687, 2130968688, 2130968689, 2130968694, 2130968695,
            2130968707, 2130968716, 2130968759, 2130968760, 2130968761, 2130968762,
            2130968763, 2130968764, 2130968765, 2130968772, 2130968773, 2130968779,
            2130968803, 2130968844, 2130968845, 2130968846, 2130968851, 2130968853,
            2130968868, 2130968869, 2130968871, 2130968872, 2130968873, 2130969017,
            2130969030, 2130969145, 2130969146, 2130969147, 2130969148, 2130969151,
            2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969158, 2130969159, 2130969280, 2130969281, 2130969282, 2130969301,
            2130969303, 2130969313, 2130969315, 2130969316, 2130969317, 2130969333,
            2130969334, 2130969335, 2130969336, 2130969364, 2130969365, 2130969400,
            2130969444, 2130969446, 2130969447, 2130969448, 2130969450, 2130969451,
            2130969452, 2130969453, 2130969456, 2130969457, 2130969499, 2130969500,
            2130969501, 2130969502, 2130969530, 2130969539, 2130969540, 2130969541,
            2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547,
            2130969548
    };
    public static final int[] styleableJ0 = {
            2130968619
    };
    public static final int[] styleableL0 = {
            16843015, 2130968690, 2130968696, 2130968697
    };
    /**
     * Nine entries, positions 0 to 8, the same length as styleableI1.
     */
    public static final int[] styleableQ0 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968850,
            2130968852, 2130969209, 2130969347
    };
    public static final int[] styleableLowerA1 = {
            16843436, 16843437
    };
    /**
     * Six entries; all but 16843232 also sit in styleableLowerK1, at positions 1, 2, 4, 5 and 6.
     */
    public static final int[] styleableLowerD1 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * 23 entries, positions 0 to 22.
     */
    public static final int[] styleableLowerK1 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237,
            16843375, 2130968591, 2130968611, 2130968613, 2130968621, 2130968787,
            2130969027, 2130969028, 2130969263, 2130969345, 2130969504
    };
    public static final int[] styleableI1 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969307, 2130969386
    };
    public static final int[] styleableN1 = {
            16843126, 16843465, 2130969270
    };
    public static final int[] styleableQ1 = {
            2130969272, 2130969278
    };
    /**
     * 17 entries, positions 0 to 16.
     */
    public static final int[] styleableT1 = {
            16842970, 16843039, 16843296, 16843364, 2130968744, 2130968780,
            2130968839, 2130969000, 2130969029, 2130969074, 2130969311, 2130969312,
            2130969331, 2130969332, 2130969387, 2130969396, 2130969532
    };
    public static final int[] styleableLowerL2 = {
            16842930, 16843126, 16843131, 16843362, 2130969302
    };
    /**
     * 16 entries; its first twelve values are all smaller than its last four.
     */
    public static final int[] styleableLowerR2 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
            2130968981, 2130968993, 2130969433, 2130969461
    };
    /**
     * 30 entries, positions 0 to 29. It shares ten values with styleableLowerA, among them
     * 2130968788 to 2130968793, which sit at positions 5 to 10 here and 3 to 8 there.
     */
    public static final int[] styleableE2 = {
            16842927, 16843072, 2130968691, 2130968752, 2130968753, 2130968788,
            2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130969160,
            2130969161, 2130969202, 2130969210, 2130969254, 2130969255, 2130969302,
            2130969388, 2130969390, 2130969391, 2130969485, 2130969489, 2130969490,
            2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496
    };

    public static final int[] styleableLowerI3 = {
            16842752, 16842970, 2130969274, 2130969277, 2130969463
    };
    /**
     * Three entries here and in styleableLowerP3, so the valid positions are 0 to 2.
     */
    public static final int[] styleableLowerL3 = {
            16842964, 2130968647, 2130968648
    };
    public static final int[] styleableLowerP3 = {
            16842960, 16842994, 16842995
    };



    /**
     * resE0 to resI0 run 122 to 126 by one; only styleableLowerU0, whose last position is 126, is
     * long enough for any of them.
     */
    public static final int resE0=122;
    /**
     * resE to resL run 0 to 7 by one, so together they need an array of at least eight entries;
     * styleableD has exactly eight.
     */
    public static final int resE =0;
    /**
     * resA1 to resH1 together run 15 to 22 by one. 22 is the last position of the 23-entry
     * styleableLowerK1, and styleableLowerA, styleableLowerU0 and styleableE2 are the only other
     * arrays long enough.
     */
    public static final int resE1=19;

    public static final int resF0=123;
    public static final int resF =1;
    public static final int resF1=20;
    /**
     * resF2 is 0, and resG2 to resZ2 climb by one from 2 to 21. No uppercase suffix-2 constant
     * holds 1, and 21 needs an array of at least 22 entries.
     */
    public static final int resF2=0;

    public static final int resG0=124;
    public static final int resG =2;
    public static final int resG1=21;
    public static final int resG2=2;

    public static final int resH0=125;
    public static final int resH =3;
    public static final int resH1=22;
    public static final int resH2=3;

    public static final int resI0=126;
    public static final int resI =4;
    public static final int resI2=4;

    /**
     * Different names may hold the same value: resJ1, resN and resS are all 1, because a constant
     * records only a number, not an array.
     */
    public static final int resJ1=1;
    public static final int resJ =5;
    public static final int resJ2=5;

    public static final int resK0=0;
    public static final int resK =6;
    public static final int resK1=5;
    public static final int resK2=6;

    public static final int resL1=7;
    public static final int resL =7;
    public static final int resL2=7;

    public static final int resM1=8;
    public static final int resM0=0;
    public static final int resM2=8;

    public static final int resN0=1;
    public static final int resN =1;
    public static final int resN2=9;

    public static final int resO0=2;
    public static final int resO =2;
    public static final int resO1=0;
    public static final int resO2=10;

    public static final int resP0=3;
    public static final int resP =3;
    public static final int resP1=2;
    public static final int resP2=11;

    public static final int resQ2=12;

    /**
     * resR0 to resZ0 run 0 to 8 by one; the shortest arrays that can take all nine are styleableQ0
     * and styleableI1, with nine entries each.
     */
    public static final int resR0=0;
    public static final int resR =0;
    public static final int resR1=0;
    public static final int resR2=13;

    public static final int resS0=1;
    public static final int resS =1;
    public static final int resS1=1;
    public static final int resS2=14;

    public static final int resT0=2;
    public static final int resT =2;
    public static final int resT2=15;

    public static final int resU0=3;
    public static final int resU =3;
    public static final int resU1=0;
    public static final int resU2=16;

    public static final int resV0=4;
    public static final int resV1=1;
    public static final int resV2=17;

    public static final int resW0=5;
    /**
     * resW to resZ restart at 0 and run to 3, repeating the values of resR to resU.
     */
    public static final int resW =0;
    public static final int resW1=2;
    public static final int resW2=18;

    public static final int resX0=6;
    public static final int resX =1;
    public static final int resX1=3;
    public static final int resX2=19;

    public static final int resY0=7;
    public static final int resY =2;
    public static final int resY1=4;
    public static final int resY2=20;

    public static final int resZ0=8;
    public static final int resZ =3;
    public static final int resZ1=5;
    public static final int resZ2=21;

    /**
     * resA0 to resD0 (118 to 121) sit between resLowerZ0 (117) and resE0 (122), so the run from
     * 116 to 126 has no gap.
     */
    public static final int resA0=118;
    public static final int resA =3;
    public static final int resA1=15;
    /**
     * resA2 to resD2 (12 to 15) repeat the values of resQ2 to resT2.
     */
    public static final int resA2=12;

    public static final int resB0=119;
    public static final int resB =4;
    public static final int resB1=16;
    public static final int resB2=13;

    public static final int resC0=120;
    public static final int resC =5;
    public static final int resC1=17;
    public static final int resC2=14;

    public static final int resD0=121;
    public static final int resD1=18;
    public static final int resD2=15;

    /**
     * resLowerA0 to resLowerC0 are 4 to 6, the same values as resLowerH0 to resLowerJ0.
     */
    public static final int resLowerA0=4;
    /**
     * resLowerA2 to resLowerK2 run 6 to 16 by one; 16 needs an array of at least 17 entries, the
     * length of styleableT1.
     */
    public static final int resLowerA2=6;
    /**
     * resLowerA3 to resLowerH3 run 22 to 29 by one; 29 fits only styleableE2, where it is the last
     * position, and styleableLowerU0.
     */
    public static final int resLowerA3=22;

    /**
     * The plain lowercase constants rise with gaps: 0 to 3, then 7, 9, 10, 12 and on up to
     * resLowerS at 28. That is the last position of the 29-entry styleableLowerA; only it,
     * styleableE2 and styleableLowerU0 are long enough.
     */
    public static final int resLowerB=0;
    public static final int resLowerB0=5;
    public static final int resLowerB1=0;
    public static final int resLowerB2=7;
    public static final int resLowerB3=23;

    public static final int resLowerC=1;
    public static final int resLowerC0=6;
    public static final int resLowerC1=1;
    public static final int resLowerC2=8;
    public static final int resLowerC3=24;

    public static final int resLowerD=2;
    public static final int resLowerD2=9;
    public static final int resLowerD3=25;

    public static final int resLowerE=3;
    /**
     * resLowerE0 to resLowerR0 climb by one from 1 to 14. resLowerS0 then jumps to 17, so no
     * suffix-0 constant holds 15 or 16.
     */
    public static final int resLowerE0=1;
    public static final int resLowerE1=0;
    public static final int resLowerE2=10;
    public static final int resLowerE3=26;

    public static final int resLowerF=7;
    public static final int resLowerF0=2;
    public static final int resLowerF1=1;
    public static final int resLowerF2=11;
    public static final int resLowerF3=27;

    public static final int resLowerG=9;
    public static final int resLowerG0=3;
    public static final int resLowerG1=2;
    public static final int resLowerG2=12;
    public static final int resLowerG3=28;

    public static final int resLowerH=10;
    public static final int resLowerH0=4;
    public static final int resLowerH1=3;
    public static final int resLowerH2=13;
    public static final int resLowerH3=29;

    public static final int resLowerI=12;
    public static final int resLowerI0=5;
    public static final int resLowerI1=4;
    public static final int resLowerI2=14;

    public static final int resLowerJ=13;
    public static final int resLowerJ0=6;
    public static final int resLowerJ1=5;
    public static final int resLowerJ2=15;
    /**
     * resLowerJ3 is 0, and the later suffix-3 constants stay between 0 and 4 (K3 4, M3 0, N3 1, O3
     * 2, Q3 0, R3 1, S3 2), far below resLowerA3 to resLowerH3.
     */
    public static final int resLowerJ3=0;

    public static final int resLowerK=14;
    public static final int resLowerK0=7;
    public static final int resLowerK2=16;
    public static final int resLowerK3=4;

    public static final int resLowerL=15;
    public static final int resLowerL0=8;
    /**
     * resLowerL1 to resLowerZ1 run 0 to 14 by one, so 14 needs an array of at least 15 entries.
     */
    public static final int resLowerL1=0;

    public static final int resLowerM=17;
    public static final int resLowerM0=9;
    public static final int resLowerM1=1;
    /**
     * resLowerM2 to resLowerQ2 run 0 to 4, and resLowerS2 to resLowerX2 restart at 0 and reach 5;
     * resLowerY2 and resLowerZ2 then jump to 10 and 11.
     */
    public static final int resLowerM2=0;
    public static final int resLowerM3=0;

    public static final int resLowerN=20;
    public static final int resLowerN0=10;
    public static final int resLowerN1=2;
    public static final int resLowerN2=1;
    public static final int resLowerN3=1;

    public static final int resLowerO=22;
    public static final int resLowerO0=11;
    public static final int resLowerO1=3;
    public static final int resLowerO2=2;
    public static final int resLowerO3=2;

    public static final int resLowerP=25;
    public static final int resLowerP0=12;
    public static final int resLowerP1=4;
    public static final int resLowerP2=3;


    public static final int resLowerQ=26;
    public static final int resLowerQ0=13;
    public static final int resLowerQ1=5;
    public static final int resLowerQ2=4;
    public static final int resLowerQ3=0;

    public static final int resLowerR=27;
    public static final int resLowerR0=14;
    public static final int resLowerR1=6;
    public static final int resLowerR3=1;

    public static final int resLowerS=28;
    public static final int resLowerS0=17;
    public static final int resLowerS1=7;
    public static final int resLowerS2=0;
    public static final int resLowerS3=2;

    public static final int resLowerT0=18;
    public static final int resLowerT1=8;
    public static final int resLowerT2=1;


    /**
     * After resLowerS at 28, the plain lowercase constants restart low: resLowerU, resLowerW and
     * resLowerY are 0, and resLowerZ is 2.
     */
    public static final int resLowerU=0;
    public static final int resLowerU1=9;
    public static final int resLowerU2=2;

    public static final int resLowerV0=0;
    public static final int resLowerV1=10;
    public static final int resLowerV2=3;


    public static final int resLowerW=0;
    public static final int resLowerW0=1;
    public static final int resLowerW1=11;
    public static final int resLowerW2=4;


    /**
     * 86 is the only constant value between 30 and 115; of the arrays here, only styleableLowerU0
     * can take it.
     */
    public static final int resLowerX0=86;
    public static final int resLowerX1=12;
    public static final int resLowerX2=5;

    public static final int resLowerY=0;
    public static final int resLowerY0=116;
    public static final int resLowerY1=13;
    public static final int resLowerY2=10;

    public static final int resLowerZ=2;
    public static final int resLowerZ0=117;
    public static final int resLowerZ1=14;
    /**
     * resLowerZ2 (11) is the last constant; suffix-2 values across the whole class range from 0 to
     * 21.
     */
    public static final int resLowerZ2=11;


}
