/*
 * Names the profile strings by attribute: a default label, three gender choices, then all
 * forty-seven prefectures. Each field copies an id from the app's R, so it works wherever a string
 * resource id is taken, such as getString or setText.
 */
package app.common.res;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * String resources of the profile attributes (gender, prefecture).
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int defaultLabel = R.string.profile_default_label;
    public static final int male = R.string.profile_male;
    public static final int female = R.string.profile_female;
    public static final int notApplicable = R.string.profile_not_applicable;
    /**
     * The prefectures follow the standard code order, from 01 prefHokkaido to 47 prefOkinawa. The
     * ids themselves are assigned by the resource build and need not follow that order, so mapping
     * a code to a string takes an explicit table rather than adding the code to prefHokkaido's id.
     */
    public static final int prefHokkaido = R.string.profile_pref_hokkaido;
    public static final int prefAomori = R.string.profile_pref_aomori;
    public static final int prefIwate = R.string.profile_pref_iwate;
    public static final int prefMiyagi = R.string.profile_pref_miyagi;
    public static final int prefAkita = R.string.profile_pref_akita;
    public static final int prefYamagata = R.string.profile_pref_yamagata;
    public static final int prefFukushima = R.string.profile_pref_fukushima;
    public static final int prefIbaraki = R.string.profile_pref_ibaraki;
    public static final int prefTochigi = R.string.profile_pref_tochigi;
    public static final int prefGunma = R.string.profile_pref_gunma;
    public static final int prefSaitama = R.string.profile_pref_saitama;
    public static final int prefChiba = R.string.profile_pref_chiba;
    /**
     * prefTokyo is the thirteenth prefecture field, matching its code 13.
     */
    public static final int prefTokyo = R.string.profile_pref_tokyo;
    public static final int prefKanagawa = R.string.profile_pref_kanagawa;
    public static final int prefNiigata = R.string.profile_pref_niigata;
    public static final int prefToyama = R.string.profile_pref_toyama;
    public static final int prefIshikawa = R.string.profile_pref_ishikawa;
    public static final int prefFukui = R.string.profile_pref_fukui;
    public static final int prefYamanashi = R.string.profile_pref_yamanashi;
    public static final int prefNagano = R.string.profile_pref_nagano;
    public static final int prefGifu = R.string.profile_pref_gifu;
    public static final int prefShizuoka = R.string.profile_pref_shizuoka;
    public static final int prefAichi = R.string.profile_pref_aichi;
    public static final int prefMie = R.string.profile_pref_mie;
    public static final int prefShiga = R.string.profile_pref_shiga;
    public static final int prefKyoto = R.string.profile_pref_kyoto;
    /**
     * prefOsaka is the twenty-seventh field, matching its code 27.
     */
    public static final int prefOsaka = R.string.profile_pref_osaka;
    public static final int prefHyogo = R.string.profile_pref_hyogo;
    public static final int prefNara = R.string.profile_pref_nara;
    public static final int prefWakayama = R.string.profile_pref_wakayama;
    public static final int prefTottori = R.string.profile_pref_tottori;
    public static final int prefShimane = R.string.profile_pref_shimane;
    public static final int prefOkayama = R.string.profile_pref_okayama;
    public static final int prefHiroshima = R.string.profile_pref_hiroshima;
    public static final int prefYamaguchi = R.string.profile_pref_yamaguchi;
    public static final int prefTokushima = R.string.profile_pref_tokushima;
    public static final int prefKagawa = R.string.profile_pref_kagawa;
    public static final int prefEhime = R.string.profile_pref_ehime;
    public static final int prefKochi = R.string.profile_pref_kochi;
    /**
     * prefFukuoka is the fortieth field, matching its code 40.
     */
    public static final int prefFukuoka = R.string.profile_pref_fukuoka;
    public static final int prefSaga = R.string.profile_pref_saga;
    public static final int prefNagasaki = R.string.profile_pref_nagasaki;
    public static final int prefKumamoto = R.string.profile_pref_kumamoto;
    public static final int prefOita = R.string.profile_pref_oita;
    public static final int prefMiyazaki = R.string.profile_pref_miyazaki;
    public static final int prefKagoshima = R.string.profile_pref_kagoshima;
    /**
     * prefOkinawa, the forty-seventh and last, closes the list; a table built from these fields
     * has 47 entries.
     */
    public static final int prefOkinawa = R.string.profile_pref_okinawa;
}
