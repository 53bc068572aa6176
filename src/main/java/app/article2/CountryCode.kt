/*
 * Models a fixed table of countries, where each entry holds a display label, a two-letter code and
 * a calling number. The Defalut entry has an empty label and code and the number -1, and it stands
 * for "no country". getName cuts a short name out of the label, and getDialCode turns the private
 * number into a "+" string. The companion looks up entries by code and keeps a cached list of
 * every entry except Defalut. The lookup resolves to Defalut only when the caller passes it in as
 * the fallback.
 */
package app.article2

/**
 * The number stays private, so callers reach it only through getDialCode. Labels, codes and
 * numbers are plain constructor values; nothing checks them for format or uniqueness.
 */
enum class CountryCode(val label: String, val code: String, private val number: Int) {
    /**
     * The -1 number is never shown, because getDialCode returns an empty string for this entry.
     * Its empty code matches findByCode(""), but the lookup then discards the match and returns
     * the fallback instead.
     */
    Defalut("", "", -1),
    Afghanistan("Afghanistan (جمهوری اسلامی افغانستان)", "AF", 93),
    /**
     * Several entries share a number: AlandIslands and Finland both use 358, and other entries
     * share 1, 7, 44 and 590. A number alone therefore cannot lead back to one entry.
     */
    AlandIslands("ÅlandIslands", "AX", 358),
    Albania("Albania (Shqipëri)", "AL", 355),
    Algeria("Algeria (الجمهورية الجزائرية الديمقراطية الشعبية)", "DZ", 213),
    /**
     * Four-digit numbers such as 1684 are stored whole, so getDialCode gives "+1684" with no space
     * or split.
     */
    AmericanSamoa("AmericanSamoa", "AS", 1684),
    Andorra("Andorra", "AD", 376),
    Angola("Angola", "AO", 244),
    Anguilla("Anguilla", "AI", 1264),
    AntiguaandBarbuda("AntiguaandBarbuda", "AG", 1268),
    Argentina("Argentina", "AR", 54),
    Armenia("Armenia(Հայաստան)", "AM", 374),
    Aruba("Aruba", "AW", 297),
    Australia("Australia", "AU", 61),
    Austria("Austria(Österreich)", "AT", 43),
    Azerbaijan("Azerbaijan(Azərbaycan)", "AZ", 994),
    Bahamas("Bahamas", "BS", 1242),
    Bahrain("Bahrain(\u202bالبحرين\u202c)", "BH", 973),
    Bangladesh("Bangladesh(বাংলাদেশ)", "BD", 880),
    Barbados("Barbados", "BB", 1246),
    Belarus("Belarus(Беларусь)", "BY", 375),
    Belgium("Belgium(België)", "BE", 32),
    Belize("Belize", "BZ", 501),
    Benin("Benin(Bénin)", "BJ", 229),
    Bermuda("Bermuda", "BM", 1441),
    Bhutan("Bhutan(འབྲུག)", "BT", 975),
    Bolivia("Bolivia", "BO", 591),
    BosniaandHerzegovina("BosniaandHerzegovina(БоснаиХерцеговина)", "BA", 387),
    Botswana("Botswana", "BW", 267),
    Brazil("Brazil(Brasil)", "BR", 55),
    BritishIndianOceanTerritory("BritishIndianOceanTerritory", "IO", 246),
    BritishVirginIslands("BritishVirginIslands", "VG", 1284),
    Brunei("Brunei", "BN", 673),
    Bulgaria("Bulgaria(България)", "BG", 359),
    BurkinaFaso("BurkinaFaso", "BF", 226),
    Burundi("Burundi(Uburundi)", "BI", 257),
    Cambodia("Cambodia(កម្ពុជា)", "KH", 855),
    Cameroon("Cameroon(Cameroun)", "CM", 237),
    /**
     * Canada, DominicanRepublic, PuertoRico and UnitedStates all use 1, so each gives the dial
     * code "+1".
     */
    Canada("Canada", "CA", 1),
    CapeVerde("CapeVerde(KabuVerdi)", "CV", 238),
    CaribbeanNetherlands("CaribbeanNetherlands", "BQ", 599),
    CaymanIslands("CaymanIslands", "KY", 1345),
    CentralAfricanRepublic("CentralAfricanRepublic(Républiquecentrafricaine)", "CF", 236),
    Chad("Chad(Tchad)", "TD", 235),
    Chile("Chile", "CL", 56),
    China("China(中国)", "CN", 86),
    ChristmasIsland("ChristmasIsland", "CX", 61),
    /**
     * The label has no native-name suffix, but getName still cuts at the first "(" and gives
     * "Cocos" rather than "Cocos(Keeling)Islands".
     */
    Cocos("Cocos(Keeling)Islands", "CC", 61),
    Colombia("Colombia", "CO", 57),
    Comoros("Comoros(\u202bجزرالقمر\u202c)", "KM", 269),
    /**
     * getName returns "Congo" here and also for CongoRepublic, so short names are not unique
     * across entries.
     */
    CongoDRC("Congo(DRC)(JamhuriyaKidemokrasiayaKongo)", "CD", 243),
    CongoRepublic("Congo(Republic)(Congo-Brazzaville)", "CG", 242),
    CookIslands("CookIslands", "CK", 682),
    CostaRica("CostaRica", "CR", 506),
    CotedIvoire("Côted\u2019Ivoire", "CI", 225),
    Croatia("Croatia(Hrvatska)", "HR", 385),
    Cuba("Cuba", "CU", 53),
    Curacao("Curaçao", "CW", 599),
    Cyprus("Cyprus(Κύπρος)", "CY", 357),
    CzechRepublic("CzechRepublic(Českárepublika)", "CZ", 420),
    Denmark("Denmark(Danmark)", "DK", 45),
    Djibouti("Djibouti", "DJ", 253),
    Dominica("Dominica", "DM", 1767),
    DominicanRepublic("DominicanRepublic(RepúblicaDominicana)", "DO", 1),
    Ecuador("Ecuador", "EC", 593),
    Egypt("Egypt(\u202bمصر\u202c)", "EG", 20),
    ElSalvador("ElSalvador", "SV", 503),
    EquatorialGuinea("EquatorialGuinea(GuineaEcuatorial)", "GQ", 240),
    Eritrea("Eritrea", "ER", 291),
    Estonia("Estonia(Eesti)", "EE", 372),
    Ethiopia("Ethiopia", "ET", 251),
    FalklandIslands("FalklandIslands(IslasMalvinas)", "FK", 500),
    FaroeIslands("FaroeIslands(Føroyar)", "FO", 298),
    Fiji("Fiji", "FJ", 679),
    Finland("Finland(Suomi)", "FI", 358),
    France("France", "FR", 33),
    FrenchGuiana("FrenchGuiana(Guyanefrançaise)", "GF", 594),
    FrenchPolynesia("FrenchPolynesia(Polynésiefrançaise)", "PF", 689),
    Gabon("Gabon", "GA", 241),
    Gambia("Gambia", "GM", 220),
    Georgia("Georgia(საქართველო)", "GE", 995),
    Germany("Germany(Deutschland)", "DE", 49),
    Ghana("Ghana(Gaana)", "GH", 233),
    Gibraltar("Gibraltar", "GI", 350),
    Greece("Greece(Ελλάδα)", "GR", 30),
    Greenland("Greenland(KalaallitNunaat)", "GL", 299),
    Grenada("Grenada", "GD", 1473),
    Guadeloupe("Guadeloupe", "GP", 590),
    Guam("Guam", "GU", 1671),
    Guatemala("Guatemala", "GT", 502),
    Guernsey("Guernsey", "GG", 44),
    Guinea("Guinea(Guinée)", "GN", 224),
    GuineaBissau("Guinea-Bissau(GuinéBissau)", "GW", 245),
    Guyana("Guyana", "GY", 592),
    Haiti("Haiti", "HT", 509),
    Honduras("Honduras", "HN", 504),
    HongKong("HongKong(香港)", "HK", 852),
    Hungary("Hungary(Magyarország)", "HU", 36),
    Iceland("Iceland(Ísland)", "IS", 354),
    India("India(भारत)", "IN", 91),
    Indonesia("Indonesia", "ID", 62),
    Iran("Iran(\u202bایران\u202c)", "IR", 98),
    Iraq("Iraq(\u202bالعراق\u202c)", "IQ", 964),
    Ireland("Ireland", "IE", 353),
    IsleofMan("IsleofMan", "IM", 44),
    Israel("Israel(\u202bישראל\u202c)", "IL", 972),
    Italy("Italy(Italia)", "IT", 39),
    Jamaica("Jamaica", "JM", 1876),
    Japan("Japan(日本)", "JP", 81),
    Jersey("Jersey", "JE", 44),
    Jordan("Jordan(\u202bالأردن\u202c)", "JO", 962),
    Kazakhstan("Kazakhstan(Казахстан)", "KZ", 7),
    Kenya("Kenya", "KE", 254),
    Kiribati("Kiribati", "KI", 686),
    Kosovo("Kosovo", "XK", 383),
    Kuwait("Kuwait(\u202bالكويت\u202c)", "KW", 965),
    Kyrgyzstan("Kyrgyzstan(Кыргызстан)", "KG", 996),
    Laos("Laos(ລາວ)", "LA", 856),
    Latvia("Latvia(Latvija)", "LV", 371),
    Lebanon("Lebanon(\u202bلبنان\u202c)", "LB", 961),
    Lesotho("Lesotho", "LS", 266),
    Liberia("Liberia", "LR", 231),
    Libya("Libya(\u202bليبيا\u202c)", "LY", 218),
    Liechtenstein("Liechtenstein", "LI", 423),
    Lithuania("Lithuania(Lietuva)", "LT", 370),
    Luxembourg("Luxembourg", "LU", 352),
    Macau("Macau(澳門)", "MO", 853),
    Macedonia("Macedonia(FYROM)(Македонија)", "MK", 389),
    Madagascar("Madagascar(Madagasikara)", "MG", 261),
    Malawi("Malawi", "MW", 265),
    Malaysia("Malaysia", "MY", 60),
    Maldives("Maldives", "MV", 960),
    Mali("Mali", "ML", 223),
    Malta("Malta", "MT", 356),
    MarshallIslands("MarshallIslands", "MH", 692),
    Martinique("Martinique", "MQ", 596),
    Mauritania("Mauritania(\u202bموريتانيا\u202c)", "MR", 222),
    Mauritius("Mauritius(Moris)", "MU", 230),
    Mayotte("Mayotte", "YT", 262),
    Mexico("Mexico(México)", "MX", 52),
    Micronesia("Micronesia", "FM", 691),
    Moldova("Moldova(RepublicaMoldova)", "MD", 373),
    Monaco("Monaco", "MC", 377),
    Mongolia("Mongolia(Монгол)", "MN", 976),
    Montenegro("Montenegro(CrnaGora)", "ME", 382),
    Montserrat("Montserrat", "MS", 1664),
    Morocco("Morocco(\u202bالمغرب\u202c)", "MA", 212),
    Mozambique("Mozambique(Moçambique)", "MZ", 258),
    Myanmar("Myanmar(Burma)(မြန်မာ)", "MM", 95),
    Namibia("Namibia(Namibië)", "NA", 264),
    Nauru("Nauru", "NR", 674),
    Nepal("Nepal(नेपाल)", "NP", 977),
    Netherlands("Netherlands(Nederland)", "NL", 31),
    NewCaledonia("NewCaledonia(Nouvelle-Calédonie)", "NC", 687),
    NewZealand("NewZealand", "NZ", 64),
    Nicaragua("Nicaragua", "NI", 505),
    Niger("Niger(Nijar)", "NE", 227),
    Nigeria("Nigeria", "NG", 234),
    Niue("Niue", "NU", 683),
    NorfolkIsland("NorfolkIsland", "NF", 672),
    NorthKorea("NorthKorea(조선민주주의인민공화국)", "KP", 850),
    NorthernMarianaIslands("NorthernMarianaIslands", "MP", 1670),
    Norway("Norway(Norge)", "NO", 47),
    Oman("Oman(\u202bعُمان\u202c)", "OM", 968),
    Pakistan("Pakistan(\u202bپاکستان\u202c)", "PK", 92),
    Palau("Palau", "PW", 680),
    Palestine("Palestine(\u202bفلسطين\u202c)", "PS", 970),
    Panama("Panama(Panamá)", "PA", 507),
    PapuaNewGuinea("PapuaNewGuinea", "PG", 675),
    Paraguay("Paraguay", "PY", 595),
    Peru("Peru(Perú)", "PE", 51),
    Philippines("Philippines", "PH", 63),
    Poland("Poland(Polska)", "PL", 48),
    Portugal("Portugal", "PT", 351),
    PuertoRico("PuertoRico", "PR", 1),
    Qatar("Qatar(\u202bقطر\u202c)", "QA", 974),
    Reunion("Réunion(LaRéunion)", "RE", 262),
    Romania("Romania(România)", "RO", 40),
    Russia("Russia(Россия)", "RU", 7),
    Rwanda("Rwanda", "RW", 250),
    SaintBarthelemy("SaintBarthélemy(Saint-Barthélemy)", "BL", 590),
    SaintHelena("SaintHelena", "SH", 290),
    SaintKittsandNevis("SaintKittsandNevis", "KN", 1869),
    SaintLucia("SaintLucia", "LC", 1758),
    SaintMartin("SaintMartin(Saint-Martin(partiefrançaise))", "MF", 590),
    SaintPierreandMiquelon("SaintPierreandMiquelon(Saint-Pierre-et-Miquelon)", "PM", 508),
    SaintVincentandtheGrenadines("SaintVincentandtheGrenadines", "VC", 1784),
    Samoa("Samoa", "WS", 685),
    SanMarino("SanMarino", "SM", 378),
    SaoTomeandPrincipe("SãoToméandPríncipe(SãoToméePríncipe)", "ST", 239),
    SaudiArabia("SaudiArabia(\u202bالمملكةالعربيةالسعودية\u202c)", "SA", 966),
    Senegal("Senegal(Sénégal)", "SN", 221),
    Serbia("Serbia(Србија)", "RS", 381),
    Seychelles("Seychelles", "SC", 248),
    SierraLeone("SierraLeone", "SL", 232),
    Singapore("Singapore", "SG", 65),
    SintMaarten("SintMaarten", "SX", 1721),
    Slovakia("Slovakia(Slovensko)", "SK", 421),
    Slovenia("Slovenia(Slovenija)", "SI", 386),
    SolomonIslands("SolomonIslands", "SB", 677),
    Somalia("Somalia(Soomaaliya)", "SO", 252),
    SouthAfrica("SouthAfrica", "ZA", 27),
    SouthKorea("SouthKorea(대한민국)", "KR", 82),
    SouthSudan("SouthSudan(\u202bجنوبالسودان\u202c)", "SS", 211),
    Spain("Spain(España)", "ES", 34),
    SriLanka("SriLanka(ශ්\u200dරීලංකාව)", "LK", 94),
    Sudan("Sudan(\u202bالسودان\u202c)", "SD", 249),
    Suriname("Suriname", "SR", 597),
    SvalbardandJanMayen("SvalbardandJanMayen", "SJ", 47),
    Swaziland("Swaziland", "SZ", 268),
    Sweden("Sweden(Sverige)", "SE", 46),
    Switzerland("Switzerland(Schweiz)", "CH", 41),
    Syria("Syria(\u202bسوريا\u202c)", "SY", 963),
    Taiwan("Taiwan(台灣)", "TW", 886),
    Tajikistan("Tajikistan", "TJ", 992),
    Tanzania("Tanzania", "TZ", 255),
    Thailand("Thailand(ไทย)", "TH", 66),
    TimorLeste("Timor-Leste", "TL", 670),
    Togo("Togo", "TG", 228),
    Tokelau("Tokelau", "TK", 690),
    Tonga("Tonga", "TO", 676),
    TrinidadandTobago("TrinidadandTobago", "TT", 1868),
    Tunisia("Tunisia(\u202bتونس\u202c)", "TN", 216),
    Turkey("Turkey(Türkiye)", "TR", 90),
    Turkmenistan("Turkmenistan", "TM", 993),
    TurksandCaicosIslands("TurksandCaicosIslands", "TC", 1649),
    Tuvalu("Tuvalu", "TV", 688),
    /**
     * The dots in "U.S.VirginIslands" are kept by getName, since the label has no "(".
     */
    USVirginIslands("U.S.VirginIslands", "VI", 1340),
    Uganda("Uganda", "UG", 256),
    Ukraine("Ukraine(Україна)", "UA", 380),
    UnitedArabEmirates("UnitedArabEmirates(\u202bالإماراتالعربيةالمتحدة\u202c)", "AE", 971),
    UnitedKingdom("UnitedKingdom", "GB", 44),
    UnitedStates("UnitedStates", "US", 1),
    Uruguay("Uruguay", "UY", 598),
    Uzbekistan("Uzbekistan(Oʻzbekiston)", "UZ", 998),
    Vanuatu("Vanuatu", "VU", 678),
    VaticanCity("VaticanCity(CittàdelVaticano)", "VA", 39),
    Venezuela("Venezuela", "VE", 58),
    Vietnam("Vietnam(ViệtNam)", "VN", 84),
    WallisandFutuna("WallisandFutuna", "WF", 681),
    WesternSahara("WesternSahara(\u202bالصحراءالغربية\u202c)", "EH", 212),
    Yemen("Yemen(\u202bاليمن\u202c)", "YE", 967),
    Zambia("Zambia", "ZM", 260),
    Zimbabwe("Zimbabwe", "ZW", 263);

    /**
     * Compares by identity with the sentinel, so only Defalut gives true.
     */
    fun isDefault() = this == Defalut

    /**
     * Splits on the literal "(" and keeps the first piece, which is the text before the first
     * parenthesis or the whole label if there is none. For example, "Japan(日本)" gives "Japan", and
     * "Macedonia(FYROM)(Македонија)" gives "Macedonia". For Defalut the label is empty, so the
     * split gives one empty piece and the result is "".
     */
    fun getName() = label.split("(")[0]

    /**
     * The Defalut check comes first so that the sentinel gives "" instead of "+-1". Every other
     * entry gives "+" followed by its number in decimal, with no padding; for example, Japan gives
     * "+81" and Anguilla gives "+1264".
     */
    fun getDialCode() = if (this == Defalut) "" else "+$number"
    /**
     * An identity check against the single Japan entry.
     */
    fun isJapan() = this == Japan

    /**
     * findByCode scans values() in declaration order and returns the first entry whose code equals
     * the argument exactly, so the match is case-sensitive and "jp" finds nothing.
     * findByCode("JP") returns Japan. A miss gives null and a Defalut match is filtered to null,
     * so both end at the fallback. Passing Defalut as the fallback (the default argument) is the
     * only way the result can be Defalut.
     */
    companion object {
        // Falls back to the given default when nothing matches or the match is Defalut
        fun findByCode(code: String, default: CountryCode = Defalut) =
            values().find { it.code == code }.takeIf { it != Defalut } ?: default

        /**
         * This list is built once, when the companion is first used. It keeps declaration order
         * and drops only Defalut, so it holds every other entry. Caching it avoids building a new
         * array from values() on each call.
         */
        private val notDefaultValues = values().filter { !it.isDefault() }
        /**
         * Returns the same cached list on every call, typed as a read-only List.
         */
        fun getNotDefaultValues() = notDefaultValues
    }
}
