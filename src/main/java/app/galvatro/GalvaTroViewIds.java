package app.galvatro;

/**
 * 各種View.
 */
public abstract class GalvaTroViewIds {
    /**
     * Each value must equal the generated resource ID it stands for, or lookups hit the wrong view
     * or none at all. These are static final ints, so Java inlines them into every class that
     * reads them. A changed value only takes effect once those classes are rebuilt. Names come in
     * pairs, such as resIdA and resIdLowerA, and within each block of pairs the values rise in
     * name order.
     */
    public static final int resIdA = 2131362296;
    public static final int resIdLowerA = 2131361942;
    public static final int resIdB = 2131362297;
    public static final int resIdLowerB = 2131361950;
    public static final int resIdC = 2131362358;
    public static final int resIdLowerC = 2131361951;
    public static final int resIdD = 2131362361;
    public static final int resIdLowerD = 2131361955;
    public static final int resIdE = 2131362403;
    public static final int resIdLowerE = 2131361983;
    public static final int resIdF = 2131362462;
    public static final int resIdLowerF = 2131361989;
    public static final int resIdG = 2131362473;
    public static final int resIdLowerG = 2131361991;
    public static final int resIdH = 2131362487;
    public static final int resIdLowerH = 2131361999;
    public static final int resIdI = 2131362510;
    public static final int resIdLowerI = 2131362039;
    public static final int resIdJ = 2131362534;
    public static final int resIdLowerJ = 2131362044;
    public static final int resIdK = 2131362554;
    public static final int resIdLowerK = 2131362047;
    public static final int resIdL = 2131362584;
    public static final int resIdLowerL = 2131362070;
    public static final int resIdM = 2131362662;
    public static final int resIdLowerM = 2131362118;
    public static final int resIdN = 2131362683;
    public static final int resIdLowerN = 2131362156;
    public static final int resIdO = 2131362690;
    public static final int resIdLowerO = 2131362173;
    public static final int resIdP = 2131362745;
    public static final int resIdLowerP = 2131362177;
    public static final int resIdQ = 2131362749;
    public static final int resIdLowerQ = 2131362178;
    public static final int resIdR = 2131362833;
    public static final int resIdLowerR = 2131362190;
    public static final int resIdS = 2131362872;
    public static final int resIdLowerS = 2131362192;
    public static final int resIdT = 2131362889;
    public static final int resIdLowerT = 2131362194;
    public static final int resIdU = 2131362901;
    public static final int resIdLowerU = 2131362201;
    public static final int resIdV = 2131362909;
    public static final int resIdLowerV = 2131362203;
    public static final int resIdW = 2131362912;
    public static final int resIdLowerW = 2131362236;
    public static final int resIdX = 2131362915;
    public static final int resIdLowerX = 2131362285;
    public static final int resIdY = 2131362919;
    public static final int resIdLowerY = 2131362289;
    public static final int resIdZ = 2131362921;
    public static final int resIdLowerZ = 2131362290;

    /**
     * The second block follows the same pairing, with names suffixed by 0.
     */
    public static final int resIdA0 = 2131363094;
    public static final int resIdLowerA0 = 2131362922;
    public static final int resIdB0 = 2131363095;
    public static final int resIdLowerB0 = 2131362963;
    public static final int resIdC0 = 2131363096;
    public static final int resIdLowerC0 = 2131363069;
    public static final int resIdD0 = 2131363097;
    public static final int resIdLowerD0 = 2131363070;
    public static final int resIdE0 = 2131363098;
    public static final int resIdLowerE0 = 2131363071;
    public static final int resIdF0 = 2131363100;
    public static final int resIdLowerF0 = 2131363072;
    public static final int resIdG0 = 2131363101;
    public static final int resIdLowerG0 = 2131363073;
    public static final int resIdH0 = 2131363102;
    public static final int resIdLowerH0 = 2131363074;
    public static final int resIdI0 = 2131363103;
    public static final int resIdLowerI0 = 2131363075;
    public static final int resIdJ0 = 2131363104;
    public static final int resIdLowerJ0 = 2131363076;
    public static final int resIdK0 = 2131363105;
    public static final int resIdLowerK0 = 2131363077;
    public static final int resIdL0 = 2131363106;
    public static final int resIdLowerL0 = 2131363078;
    public static final int resIdM0 = 2131363107;
    public static final int resIdLowerM0 = 2131363079;
    public static final int resIdN0 = 2131363108;
    public static final int resIdLowerN0 = 2131363080;
    public static final int resIdO0 = 2131363109;
    public static final int resIdLowerO0 = 2131363081;
    public static final int resIdP0 = 2131363110;
    public static final int resIdLowerP0 = 2131363082;
    public static final int resIdQ0 = 2131363111;
    public static final int resIdLowerQ0 = 2131363083;
    public static final int resIdR0 = 2131363112;
    public static final int resIdLowerR0 = 2131363084;
    public static final int resIdS0 = 2131363113;
    public static final int resIdLowerS0 = 2131363085;
    public static final int resIdT0 = 2131363114;
    public static final int resIdLowerT0 = 2131363086;
    public static final int resIdU0 = 2131363115;
    public static final int resIdLowerU0 = 2131363087;
    public static final int resIdV0 = 2131363140;
    public static final int resIdLowerV0 = 2131363088;
    public static final int resIdW0 = 2131363185;
    public static final int resIdLowerW0 = 2131363089;
    public static final int resIdX0 = 2131363196;
    public static final int resIdLowerX0 = 2131363090;
    public static final int resIdY0 = 2131363272;
    public static final int resIdLowerY0 = 2131363091;
    public static final int resIdZ0 = 2131363283;
    public static final int resIdLowerZ0 = 2131363093;

    /**
     * The third block follows the same pairing, with names suffixed by 1.
     */
    public static final int resIdA1 = 2131363443;
    public static final int resIdLowerA1 = 2131363289;
    public static final int resIdB1 = 2131363444;
    public static final int resIdLowerB1 = 2131363290;
    public static final int resIdC1 = 2131363445;
    public static final int resIdLowerC1 = 2131363291;
    public static final int resIdD1 = 2131363446;
    public static final int resIdLowerD1 = 2131363292;
    public static final int resIdE1 = 2131363447;
    public static final int resIdLowerE1 = 2131363303;
    public static final int resIdF1 = 2131363449;
    public static final int resIdLowerF1 = 2131363309;
    public static final int resIdG1 = 2131363476;
    public static final int resIdLowerG1 = 2131363331;
    public static final int resIdH1 = 2131363491;
    public static final int resIdLowerH1 = 2131363332;
    public static final int resIdI1 = 2131363496;
    public static final int resIdLowerI1 = 2131363333;
    public static final int resIdJ1 = 2131363502;
    public static final int resIdLowerJ1 = 2131363334;
    public static final int resIdK1 = 2131363542;
    public static final int resIdLowerK1 = 2131363340;
    public static final int resIdL1 = 2131363549;
    public static final int resIdLowerL1 = 2131363345;
    public static final int resIdM1 = 2131363550;
    public static final int resIdLowerM1 = 2131363346;
    public static final int resIdN1 = 2131363553;
    public static final int resIdLowerN1 = 2131363347;
    public static final int resIdO1 = 2131363555;
    public static final int resIdLowerO1 = 2131363354;
    public static final int resIdP1 = 2131363559;
    public static final int resIdLowerP1 = 2131363400;
    public static final int resIdQ1 = 2131363598;
    public static final int resIdLowerQ1 = 2131363401;
    public static final int resIdR1 = 2131363619;
    public static final int resIdLowerR1 = 2131363404;
    public static final int resIdS1 = 2131363620;
    public static final int resIdLowerS1 = 2131363407;
    /**
     * From T1 to Z1 only the lower-case names exist, so these constants have no upper-case
     * partner.
     */
    public static final int resIdLowerT1 = 2131363433;
    public static final int resIdLowerU1 = 2131363437;
    public static final int resIdLowerV1 = 2131363438;
    public static final int resIdLowerW1 = 2131363439;
    public static final int resIdLowerX1 = 2131363440;
    public static final int resIdLowerY1 = 2131363441;
    public static final int resIdLowerZ1 = 2131363442;
}
