/*
 * Declares 475 public compile-time int constants: 474 named after time zone regions and zones,
 * from africa_abidjan to wet, plus a final zoneinfomap entry. The class is final and holds nothing
 * but these constants, which callers read as TzdataResources.NAME. Fields appear in ascending
 * character order of their names, and their values climb by one from 0x7f070001, so a field's
 * value minus 0x7f070000 equals its position in the list. Because javac copies static final int
 * constants into every class that reads them, a changed value reaches callers only after they are
 * recompiled.
 */
package app.tzdata.resources;

/**
 * Raw resource ids of the bundled time zone data files.
 */
public final class TzdataResources {
    /**
     * First entry. Under the usual Android id layout, 0x7f070001 splits into package byte 0x7f,
     * type byte 0x07 and a 16-bit entry number 0x0001. Every later field keeps the same 0x7f07 top
     * half, and only the entry number grows, by one per field. No field here uses entry 0, so
     * position and entry number match: abidjan is entry 1 and position 1.
     */
    public static final int joda_time_android_tzdata_africa_abidjan = 0x7f070001;
    /**
     * Like every field here, this one is public static final with a literal initializer, which
     * makes it a constant variable in the Java sense. It can therefore appear in switch case
     * labels and annotation values, and each read of it is replaced by the literal 0x7f070002 when
     * the reading class is compiled.
     */
    public static final int joda_time_android_tzdata_africa_accra = 0x7f070002;
    public static final int joda_time_android_tzdata_africa_addis_ababa = 0x7f070003;
    public static final int joda_time_android_tzdata_africa_algiers = 0x7f070004;
    /**
     * asmara and the next field, asmera, differ by one letter and are kept as two separate
     * constants with their own values, 0x7f070005 and 0x7f070006. The two names never share an id.
     */
    public static final int joda_time_android_tzdata_africa_asmara = 0x7f070005;
    public static final int joda_time_android_tzdata_africa_asmera = 0x7f070006;
    public static final int joda_time_android_tzdata_africa_bamako = 0x7f070007;
    public static final int joda_time_android_tzdata_africa_bangui = 0x7f070008;
    public static final int joda_time_android_tzdata_africa_banjul = 0x7f070009;
    public static final int joda_time_android_tzdata_africa_bissau = 0x7f07000a;
    public static final int joda_time_android_tzdata_africa_blantyre = 0x7f07000b;
    public static final int joda_time_android_tzdata_africa_brazzaville = 0x7f07000c;
    public static final int joda_time_android_tzdata_africa_bujumbura = 0x7f07000d;
    public static final int joda_time_android_tzdata_africa_cairo = 0x7f07000e;
    public static final int joda_time_android_tzdata_africa_casablanca = 0x7f07000f;
    public static final int joda_time_android_tzdata_africa_ceuta = 0x7f070010;
    public static final int joda_time_android_tzdata_africa_conakry = 0x7f070011;
    public static final int joda_time_android_tzdata_africa_dakar = 0x7f070012;
    public static final int joda_time_android_tzdata_africa_dar_es_salaam = 0x7f070013;
    public static final int joda_time_android_tzdata_africa_djibouti = 0x7f070014;
    public static final int joda_time_android_tzdata_africa_douala = 0x7f070015;
    public static final int joda_time_android_tzdata_africa_el_aaiun = 0x7f070016;
    public static final int joda_time_android_tzdata_africa_freetown = 0x7f070017;
    public static final int joda_time_android_tzdata_africa_gaborone = 0x7f070018;
    public static final int joda_time_android_tzdata_africa_harare = 0x7f070019;
    public static final int joda_time_android_tzdata_africa_johannesburg = 0x7f07001a;
    public static final int joda_time_android_tzdata_africa_juba = 0x7f07001b;
    public static final int joda_time_android_tzdata_africa_kampala = 0x7f07001c;
    public static final int joda_time_android_tzdata_africa_khartoum = 0x7f07001d;
    public static final int joda_time_android_tzdata_africa_kigali = 0x7f07001e;
    public static final int joda_time_android_tzdata_africa_kinshasa = 0x7f07001f;
    public static final int joda_time_android_tzdata_africa_lagos = 0x7f070020;
    public static final int joda_time_android_tzdata_africa_libreville = 0x7f070021;
    public static final int joda_time_android_tzdata_africa_lome = 0x7f070022;
    public static final int joda_time_android_tzdata_africa_luanda = 0x7f070023;
    public static final int joda_time_android_tzdata_africa_lubumbashi = 0x7f070024;
    public static final int joda_time_android_tzdata_africa_lusaka = 0x7f070025;
    public static final int joda_time_android_tzdata_africa_malabo = 0x7f070026;
    public static final int joda_time_android_tzdata_africa_maputo = 0x7f070027;
    public static final int joda_time_android_tzdata_africa_maseru = 0x7f070028;
    public static final int joda_time_android_tzdata_africa_mbabane = 0x7f070029;
    public static final int joda_time_android_tzdata_africa_mogadishu = 0x7f07002a;
    public static final int joda_time_android_tzdata_africa_monrovia = 0x7f07002b;
    public static final int joda_time_android_tzdata_africa_nairobi = 0x7f07002c;
    public static final int joda_time_android_tzdata_africa_ndjamena = 0x7f07002d;
    public static final int joda_time_android_tzdata_africa_niamey = 0x7f07002e;
    public static final int joda_time_android_tzdata_africa_nouakchott = 0x7f07002f;
    public static final int joda_time_android_tzdata_africa_ouagadougou = 0x7f070030;
    public static final int joda_time_android_tzdata_africa_porto_novo = 0x7f070031;
    public static final int joda_time_android_tzdata_africa_sao_tome = 0x7f070032;
    public static final int joda_time_android_tzdata_africa_timbuktu = 0x7f070033;
    public static final int joda_time_android_tzdata_africa_tripoli = 0x7f070034;
    public static final int joda_time_android_tzdata_africa_tunis = 0x7f070035;
    /**
     * Last of the africa_ fields. Its entry is 0x36 = 54, and the africa_ block runs from abidjan
     * at entry 1 to windhoek at entry 54 with no gap, so it holds 54 fields.
     */
    public static final int joda_time_android_tzdata_africa_windhoek = 0x7f070036;
    /**
     * The america_ block starts at entry 0x37 = 55, right after the 54 africa_ entries, because
     * 'm' follows 'f' at the second letter of the region. It runs to yellowknife at 0xcd = 205,
     * which is 151 fields in all.
     */
    public static final int joda_time_android_tzdata_america_adak = 0x7f070037;
    public static final int joda_time_android_tzdata_america_anchorage = 0x7f070038;
    public static final int joda_time_android_tzdata_america_anguilla = 0x7f070039;
    public static final int joda_time_android_tzdata_america_antigua = 0x7f07003a;
    public static final int joda_time_android_tzdata_america_araguaina = 0x7f07003b;
    /**
     * Nested names such as america_argentina_ are sorted as plain text, not grouped apart. The 13
     * argentina fields, 0x3c to 0x48, therefore sit between antigua and aruba: 'g' in argentina
     * comes before 'u' in aruba at the third letter.
     */
    public static final int joda_time_android_tzdata_america_argentina_buenos_aires = 0x7f07003c;
    public static final int joda_time_android_tzdata_america_argentina_catamarca = 0x7f07003d;
    public static final int joda_time_android_tzdata_america_argentina_comodrivadavia = 0x7f07003e;
    public static final int joda_time_android_tzdata_america_argentina_cordoba = 0x7f07003f;
    public static final int joda_time_android_tzdata_america_argentina_jujuy = 0x7f070040;
    public static final int joda_time_android_tzdata_america_argentina_la_rioja = 0x7f070041;
    public static final int joda_time_android_tzdata_america_argentina_mendoza = 0x7f070042;
    public static final int joda_time_android_tzdata_america_argentina_rio_gallegos = 0x7f070043;
    public static final int joda_time_android_tzdata_america_argentina_salta = 0x7f070044;
    public static final int joda_time_android_tzdata_america_argentina_san_juan = 0x7f070045;
    public static final int joda_time_android_tzdata_america_argentina_san_luis = 0x7f070046;
    public static final int joda_time_android_tzdata_america_argentina_tucuman = 0x7f070047;
    public static final int joda_time_android_tzdata_america_argentina_ushuaia = 0x7f070048;
    public static final int joda_time_android_tzdata_america_aruba = 0x7f070049;
    public static final int joda_time_android_tzdata_america_asuncion = 0x7f07004a;
    public static final int joda_time_android_tzdata_america_atikokan = 0x7f07004b;
    public static final int joda_time_android_tzdata_america_bahia = 0x7f07004c;
    /**
     * A name that is a prefix of a longer one sorts first. bahia gets 0x4c and bahia_banderas gets
     * 0x4d; dawson and dawson_creek later follow the same rule.
     */
    public static final int joda_time_android_tzdata_america_bahia_banderas = 0x7f07004d;
    public static final int joda_time_android_tzdata_america_barbados = 0x7f07004e;
    public static final int joda_time_android_tzdata_america_belem = 0x7f07004f;
    public static final int joda_time_android_tzdata_america_belize = 0x7f070050;
    public static final int joda_time_android_tzdata_america_blanc_sablon = 0x7f070051;
    public static final int joda_time_android_tzdata_america_boa_vista = 0x7f070052;
    public static final int joda_time_android_tzdata_america_bogota = 0x7f070053;
    public static final int joda_time_android_tzdata_america_boise = 0x7f070054;
    public static final int joda_time_android_tzdata_america_cambridge_bay = 0x7f070055;
    public static final int joda_time_android_tzdata_america_campo_grande = 0x7f070056;
    public static final int joda_time_android_tzdata_america_cancun = 0x7f070057;
    public static final int joda_time_android_tzdata_america_caracas = 0x7f070058;
    public static final int joda_time_android_tzdata_america_cayenne = 0x7f070059;
    public static final int joda_time_android_tzdata_america_cayman = 0x7f07005a;
    public static final int joda_time_android_tzdata_america_chicago = 0x7f07005b;
    public static final int joda_time_android_tzdata_america_chihuahua = 0x7f07005c;
    public static final int joda_time_android_tzdata_america_coral_harbour = 0x7f07005d;
    public static final int joda_time_android_tzdata_america_costa_rica = 0x7f07005e;
    public static final int joda_time_android_tzdata_america_creston = 0x7f07005f;
    public static final int joda_time_android_tzdata_america_cuiaba = 0x7f070060;
    public static final int joda_time_android_tzdata_america_curacao = 0x7f070061;
    public static final int joda_time_android_tzdata_america_danmarkshavn = 0x7f070062;
    public static final int joda_time_android_tzdata_america_dawson = 0x7f070063;
    public static final int joda_time_android_tzdata_america_dawson_creek = 0x7f070064;
    public static final int joda_time_android_tzdata_america_denver = 0x7f070065;
    public static final int joda_time_android_tzdata_america_detroit = 0x7f070066;
    public static final int joda_time_android_tzdata_america_dominica = 0x7f070067;
    public static final int joda_time_android_tzdata_america_edmonton = 0x7f070068;
    public static final int joda_time_android_tzdata_america_eirunepe = 0x7f070069;
    public static final int joda_time_android_tzdata_america_el_salvador = 0x7f07006a;
    public static final int joda_time_android_tzdata_america_ensenada = 0x7f07006b;
    public static final int joda_time_android_tzdata_america_fortaleza = 0x7f07006c;
    public static final int joda_time_android_tzdata_america_glace_bay = 0x7f07006d;
    public static final int joda_time_android_tzdata_america_godthab = 0x7f07006e;
    public static final int joda_time_android_tzdata_america_goose_bay = 0x7f07006f;
    public static final int joda_time_android_tzdata_america_grand_turk = 0x7f070070;
    public static final int joda_time_android_tzdata_america_grenada = 0x7f070071;
    public static final int joda_time_android_tzdata_america_guadeloupe = 0x7f070072;
    public static final int joda_time_android_tzdata_america_guatemala = 0x7f070073;
    public static final int joda_time_android_tzdata_america_guayaquil = 0x7f070074;
    public static final int joda_time_android_tzdata_america_guyana = 0x7f070075;
    public static final int joda_time_android_tzdata_america_halifax = 0x7f070076;
    public static final int joda_time_android_tzdata_america_havana = 0x7f070077;
    public static final int joda_time_android_tzdata_america_hermosillo = 0x7f070078;
    /**
     * The eight indiana fields take entries 0x79 through 0x80. Passing from 0x7f to 0x80 in the
     * low byte is only one step of the 16-bit entry number and leaves the 0x7f07 top half
     * unchanged.
     */
    public static final int joda_time_android_tzdata_america_indiana_indianapolis = 0x7f070079;
    public static final int joda_time_android_tzdata_america_indiana_knox = 0x7f07007a;
    public static final int joda_time_android_tzdata_america_indiana_marengo = 0x7f07007b;
    public static final int joda_time_android_tzdata_america_indiana_petersburg = 0x7f07007c;
    public static final int joda_time_android_tzdata_america_indiana_tell_city = 0x7f07007d;
    public static final int joda_time_android_tzdata_america_indiana_vevay = 0x7f07007e;
    public static final int joda_time_android_tzdata_america_indiana_vincennes = 0x7f07007f;
    public static final int joda_time_android_tzdata_america_indiana_winamac = 0x7f070080;
    public static final int joda_time_android_tzdata_america_inuvik = 0x7f070081;
    public static final int joda_time_android_tzdata_america_iqaluit = 0x7f070082;
    public static final int joda_time_android_tzdata_america_jamaica = 0x7f070083;
    public static final int joda_time_android_tzdata_america_juneau = 0x7f070084;
    public static final int joda_time_android_tzdata_america_kentucky_louisville = 0x7f070085;
    public static final int joda_time_android_tzdata_america_kentucky_monticello = 0x7f070086;
    public static final int joda_time_android_tzdata_america_kralendijk = 0x7f070087;
    public static final int joda_time_android_tzdata_america_la_paz = 0x7f070088;
    public static final int joda_time_android_tzdata_america_lima = 0x7f070089;
    public static final int joda_time_android_tzdata_america_los_angeles = 0x7f07008a;
    public static final int joda_time_android_tzdata_america_lower_princes = 0x7f07008b;
    public static final int joda_time_android_tzdata_america_maceio = 0x7f07008c;
    public static final int joda_time_android_tzdata_america_managua = 0x7f07008d;
    public static final int joda_time_android_tzdata_america_manaus = 0x7f07008e;
    public static final int joda_time_android_tzdata_america_marigot = 0x7f07008f;
    public static final int joda_time_android_tzdata_america_martinique = 0x7f070090;
    public static final int joda_time_android_tzdata_america_matamoros = 0x7f070091;
    public static final int joda_time_android_tzdata_america_mazatlan = 0x7f070092;
    public static final int joda_time_android_tzdata_america_menominee = 0x7f070093;
    public static final int joda_time_android_tzdata_america_merida = 0x7f070094;
    public static final int joda_time_android_tzdata_america_metlakatla = 0x7f070095;
    public static final int joda_time_android_tzdata_america_mexico_city = 0x7f070096;
    public static final int joda_time_android_tzdata_america_miquelon = 0x7f070097;
    public static final int joda_time_android_tzdata_america_moncton = 0x7f070098;
    public static final int joda_time_android_tzdata_america_monterrey = 0x7f070099;
    public static final int joda_time_android_tzdata_america_montevideo = 0x7f07009a;
    public static final int joda_time_android_tzdata_america_montreal = 0x7f07009b;
    public static final int joda_time_android_tzdata_america_montserrat = 0x7f07009c;
    public static final int joda_time_android_tzdata_america_nassau = 0x7f07009d;
    public static final int joda_time_android_tzdata_america_new_york = 0x7f07009e;
    public static final int joda_time_android_tzdata_america_nipigon = 0x7f07009f;
    public static final int joda_time_android_tzdata_america_nome = 0x7f0700a0;
    public static final int joda_time_android_tzdata_america_noronha = 0x7f0700a1;
    /**
     * The three north_dakota fields, 0xa2 to 0xa4, come after noronha at 0xa1 because 'o' comes
     * before 't' at the fourth letter ("noro" against "nort"). They come before ojinaga because
     * 'n' precedes 'o'.
     */
    public static final int joda_time_android_tzdata_america_north_dakota_beulah = 0x7f0700a2;
    public static final int joda_time_android_tzdata_america_north_dakota_center = 0x7f0700a3;
    public static final int joda_time_android_tzdata_america_north_dakota_new_salem = 0x7f0700a4;
    public static final int joda_time_android_tzdata_america_ojinaga = 0x7f0700a5;
    public static final int joda_time_android_tzdata_america_panama = 0x7f0700a6;
    public static final int joda_time_android_tzdata_america_pangnirtung = 0x7f0700a7;
    public static final int joda_time_android_tzdata_america_paramaribo = 0x7f0700a8;
    public static final int joda_time_android_tzdata_america_phoenix = 0x7f0700a9;
    public static final int joda_time_android_tzdata_america_port_au_prince = 0x7f0700aa;
    public static final int joda_time_android_tzdata_america_port_of_spain = 0x7f0700ab;
    public static final int joda_time_android_tzdata_america_porto_velho = 0x7f0700ac;
    public static final int joda_time_android_tzdata_america_puerto_rico = 0x7f0700ad;
    public static final int joda_time_android_tzdata_america_rainy_river = 0x7f0700ae;
    public static final int joda_time_android_tzdata_america_rankin_inlet = 0x7f0700af;
    public static final int joda_time_android_tzdata_america_recife = 0x7f0700b0;
    public static final int joda_time_android_tzdata_america_regina = 0x7f0700b1;
    public static final int joda_time_android_tzdata_america_resolute = 0x7f0700b2;
    public static final int joda_time_android_tzdata_america_rio_branco = 0x7f0700b3;
    public static final int joda_time_android_tzdata_america_rosario = 0x7f0700b4;
    /**
     * santa_isabel (0xb5) comes before santarem (0xb6) because '_' is 0x5F in ASCII and sorts
     * below any lowercase letter, here 'r' at 0x72. Where two names share a prefix, the one with
     * an underscore at the first differing spot therefore comes first.
     */
    public static final int joda_time_android_tzdata_america_santa_isabel = 0x7f0700b5;
    public static final int joda_time_android_tzdata_america_santarem = 0x7f0700b6;
    public static final int joda_time_android_tzdata_america_santiago = 0x7f0700b7;
    public static final int joda_time_android_tzdata_america_santo_domingo = 0x7f0700b8;
    public static final int joda_time_android_tzdata_america_sao_paulo = 0x7f0700b9;
    public static final int joda_time_android_tzdata_america_scoresbysund = 0x7f0700ba;
    public static final int joda_time_android_tzdata_america_sitka = 0x7f0700bb;
    /**
     * The st_ fields follow sitka because 't' follows 'i' at the second letter. Inside that run
     * they sort by the text after st_, from barthelemy at 0xbc to vincent at 0xc1, six fields.
     */
    public static final int joda_time_android_tzdata_america_st_barthelemy = 0x7f0700bc;
    public static final int joda_time_android_tzdata_america_st_johns = 0x7f0700bd;
    public static final int joda_time_android_tzdata_america_st_kitts = 0x7f0700be;
    public static final int joda_time_android_tzdata_america_st_lucia = 0x7f0700bf;
    public static final int joda_time_android_tzdata_america_st_thomas = 0x7f0700c0;
    public static final int joda_time_android_tzdata_america_st_vincent = 0x7f0700c1;
    public static final int joda_time_android_tzdata_america_swift_current = 0x7f0700c2;
    public static final int joda_time_android_tzdata_america_tegucigalpa = 0x7f0700c3;
    public static final int joda_time_android_tzdata_america_thule = 0x7f0700c4;
    public static final int joda_time_android_tzdata_america_thunder_bay = 0x7f0700c5;
    public static final int joda_time_android_tzdata_america_tijuana = 0x7f0700c6;
    public static final int joda_time_android_tzdata_america_toronto = 0x7f0700c7;
    public static final int joda_time_android_tzdata_america_tortola = 0x7f0700c8;
    public static final int joda_time_android_tzdata_america_vancouver = 0x7f0700c9;
    public static final int joda_time_android_tzdata_america_whitehorse = 0x7f0700ca;
    public static final int joda_time_android_tzdata_america_winnipeg = 0x7f0700cb;
    public static final int joda_time_android_tzdata_america_yakutat = 0x7f0700cc;
    public static final int joda_time_android_tzdata_america_yellowknife = 0x7f0700cd;
    /**
     * The antarctica_ block holds 12 fields, 0xce to 0xd9. It follows every america_ name because
     * 't' follows 'e' at the fourth letter ("amer" against "ant" differ at the second letter, 'm'
     * before 'n').
     */
    public static final int joda_time_android_tzdata_antarctica_casey = 0x7f0700ce;
    public static final int joda_time_android_tzdata_antarctica_davis = 0x7f0700cf;
    public static final int joda_time_android_tzdata_antarctica_dumontdurville = 0x7f0700d0;
    public static final int joda_time_android_tzdata_antarctica_macquarie = 0x7f0700d1;
    public static final int joda_time_android_tzdata_antarctica_mawson = 0x7f0700d2;
    public static final int joda_time_android_tzdata_antarctica_mcmurdo = 0x7f0700d3;
    public static final int joda_time_android_tzdata_antarctica_palmer = 0x7f0700d4;
    public static final int joda_time_android_tzdata_antarctica_rothera = 0x7f0700d5;
    public static final int joda_time_android_tzdata_antarctica_south_pole = 0x7f0700d6;
    public static final int joda_time_android_tzdata_antarctica_syowa = 0x7f0700d7;
    public static final int joda_time_android_tzdata_antarctica_troll = 0x7f0700d8;
    public static final int joda_time_android_tzdata_antarctica_vostok = 0x7f0700d9;
    /**
     * The asia_ block runs from aden at 0xda = 218 to yerevan at 0x12e = 302, which is 85 fields.
     * It follows antarctica_ because 's' follows 'n' at the second letter.
     */
    public static final int joda_time_android_tzdata_asia_aden = 0x7f0700da;
    public static final int joda_time_android_tzdata_asia_almaty = 0x7f0700db;
    public static final int joda_time_android_tzdata_asia_amman = 0x7f0700dc;
    public static final int joda_time_android_tzdata_asia_anadyr = 0x7f0700dd;
    public static final int joda_time_android_tzdata_asia_aqtau = 0x7f0700de;
    public static final int joda_time_android_tzdata_asia_aqtobe = 0x7f0700df;
    public static final int joda_time_android_tzdata_asia_ashgabat = 0x7f0700e0;
    public static final int joda_time_android_tzdata_asia_baghdad = 0x7f0700e1;
    public static final int joda_time_android_tzdata_asia_bahrain = 0x7f0700e2;
    public static final int joda_time_android_tzdata_asia_baku = 0x7f0700e3;
    public static final int joda_time_android_tzdata_asia_bangkok = 0x7f0700e4;
    public static final int joda_time_android_tzdata_asia_beirut = 0x7f0700e5;
    public static final int joda_time_android_tzdata_asia_bishkek = 0x7f0700e6;
    public static final int joda_time_android_tzdata_asia_brunei = 0x7f0700e7;
    public static final int joda_time_android_tzdata_asia_chita = 0x7f0700e8;
    public static final int joda_time_android_tzdata_asia_choibalsan = 0x7f0700e9;
    /**
     * chongqing and chungking are two spellings held as two constants, 0xea and 0xeb. As with
     * asmara and asmera, neither reuses the other's value.
     */
    public static final int joda_time_android_tzdata_asia_chongqing = 0x7f0700ea;
    public static final int joda_time_android_tzdata_asia_chungking = 0x7f0700eb;
    public static final int joda_time_android_tzdata_asia_colombo = 0x7f0700ec;
    public static final int joda_time_android_tzdata_asia_damascus = 0x7f0700ed;
    public static final int joda_time_android_tzdata_asia_dhaka = 0x7f0700ee;
    public static final int joda_time_android_tzdata_asia_dili = 0x7f0700ef;
    public static final int joda_time_android_tzdata_asia_dubai = 0x7f0700f0;
    public static final int joda_time_android_tzdata_asia_dushanbe = 0x7f0700f1;
    public static final int joda_time_android_tzdata_asia_gaza = 0x7f0700f2;
    public static final int joda_time_android_tzdata_asia_hanoi = 0x7f0700f3;
    public static final int joda_time_android_tzdata_asia_harbin = 0x7f0700f4;
    public static final int joda_time_android_tzdata_asia_hebron = 0x7f0700f5;
    /**
     * ho_chi_minh (0xf6) precedes hong_kong (0xf7) by the same underscore rule: at the third
     * character, '_' sorts below 'n'.
     */
    public static final int joda_time_android_tzdata_asia_ho_chi_minh = 0x7f0700f6;
    public static final int joda_time_android_tzdata_asia_hong_kong = 0x7f0700f7;
    public static final int joda_time_android_tzdata_asia_hovd = 0x7f0700f8;
    public static final int joda_time_android_tzdata_asia_irkutsk = 0x7f0700f9;
    /**
     * asia_istanbul (0x7f0700fa) and europe_istanbul (0x7f07017a) share a city name but fall under
     * different region prefixes. Sorting places them 0x80 = 128 entries apart, and each keeps its
     * own id.
     */
    public static final int joda_time_android_tzdata_asia_istanbul = 0x7f0700fa;
    public static final int joda_time_android_tzdata_asia_jakarta = 0x7f0700fb;
    public static final int joda_time_android_tzdata_asia_jayapura = 0x7f0700fc;
    public static final int joda_time_android_tzdata_asia_jerusalem = 0x7f0700fd;
    public static final int joda_time_android_tzdata_asia_kabul = 0x7f0700fe;
    /**
     * kamchatka is entry 0xff = 255, and the next field, karachi, is 0x100 = 256. From there on
     * the entry number needs a second byte. This stays far inside the 16-bit entry range, which
     * ends at 0xffff; the largest entry here is 0x1db.
     */
    public static final int joda_time_android_tzdata_asia_kamchatka = 0x7f0700ff;
    public static final int joda_time_android_tzdata_asia_karachi = 0x7f070100;
    public static final int joda_time_android_tzdata_asia_kashgar = 0x7f070101;
    public static final int joda_time_android_tzdata_asia_kathmandu = 0x7f070102;
    public static final int joda_time_android_tzdata_asia_khandyga = 0x7f070103;
    public static final int joda_time_android_tzdata_asia_kolkata = 0x7f070104;
    public static final int joda_time_android_tzdata_asia_krasnoyarsk = 0x7f070105;
    public static final int joda_time_android_tzdata_asia_kuala_lumpur = 0x7f070106;
    public static final int joda_time_android_tzdata_asia_kuching = 0x7f070107;
    public static final int joda_time_android_tzdata_asia_kuwait = 0x7f070108;
    public static final int joda_time_android_tzdata_asia_macau = 0x7f070109;
    public static final int joda_time_android_tzdata_asia_magadan = 0x7f07010a;
    public static final int joda_time_android_tzdata_asia_makassar = 0x7f07010b;
    public static final int joda_time_android_tzdata_asia_manila = 0x7f07010c;
    public static final int joda_time_android_tzdata_asia_muscat = 0x7f07010d;
    public static final int joda_time_android_tzdata_asia_nicosia = 0x7f07010e;
    public static final int joda_time_android_tzdata_asia_novokuznetsk = 0x7f07010f;
    public static final int joda_time_android_tzdata_asia_novosibirsk = 0x7f070110;
    public static final int joda_time_android_tzdata_asia_omsk = 0x7f070111;
    public static final int joda_time_android_tzdata_asia_oral = 0x7f070112;
    public static final int joda_time_android_tzdata_asia_phnom_penh = 0x7f070113;
    public static final int joda_time_android_tzdata_asia_pontianak = 0x7f070114;
    public static final int joda_time_android_tzdata_asia_pyongyang = 0x7f070115;
    public static final int joda_time_android_tzdata_asia_qatar = 0x7f070116;
    public static final int joda_time_android_tzdata_asia_qyzylorda = 0x7f070117;
    public static final int joda_time_android_tzdata_asia_rangoon = 0x7f070118;
    public static final int joda_time_android_tzdata_asia_riyadh = 0x7f070119;
    public static final int joda_time_android_tzdata_asia_sakhalin = 0x7f07011a;
    public static final int joda_time_android_tzdata_asia_samarkand = 0x7f07011b;
    public static final int joda_time_android_tzdata_asia_seoul = 0x7f07011c;
    public static final int joda_time_android_tzdata_asia_shanghai = 0x7f07011d;
    public static final int joda_time_android_tzdata_asia_singapore = 0x7f07011e;
    public static final int joda_time_android_tzdata_asia_srednekolymsk = 0x7f07011f;
    public static final int joda_time_android_tzdata_asia_taipei = 0x7f070120;
    public static final int joda_time_android_tzdata_asia_tashkent = 0x7f070121;
    public static final int joda_time_android_tzdata_asia_tbilisi = 0x7f070122;
    public static final int joda_time_android_tzdata_asia_tehran = 0x7f070123;
    public static final int joda_time_android_tzdata_asia_tel_aviv = 0x7f070124;
    public static final int joda_time_android_tzdata_asia_thimphu = 0x7f070125;
    public static final int joda_time_android_tzdata_asia_tokyo = 0x7f070126;
    public static final int joda_time_android_tzdata_asia_ulaanbaatar = 0x7f070127;
    public static final int joda_time_android_tzdata_asia_urumqi = 0x7f070128;
    public static final int joda_time_android_tzdata_asia_ust_nera = 0x7f070129;
    public static final int joda_time_android_tzdata_asia_vientiane = 0x7f07012a;
    public static final int joda_time_android_tzdata_asia_vladivostok = 0x7f07012b;
    public static final int joda_time_android_tzdata_asia_yakutsk = 0x7f07012c;
    public static final int joda_time_android_tzdata_asia_yekaterinburg = 0x7f07012d;
    public static final int joda_time_android_tzdata_asia_yerevan = 0x7f07012e;
    /**
     * The atlantic_ block has 11 fields, 0x12f to 0x139. It sorts after asia_ because 't' follows
     * 's' at the second letter.
     */
    public static final int joda_time_android_tzdata_atlantic_azores = 0x7f07012f;
    public static final int joda_time_android_tzdata_atlantic_bermuda = 0x7f070130;
    public static final int joda_time_android_tzdata_atlantic_canary = 0x7f070131;
    public static final int joda_time_android_tzdata_atlantic_cape_verde = 0x7f070132;
    public static final int joda_time_android_tzdata_atlantic_faroe = 0x7f070133;
    public static final int joda_time_android_tzdata_atlantic_jan_mayen = 0x7f070134;
    public static final int joda_time_android_tzdata_atlantic_madeira = 0x7f070135;
    public static final int joda_time_android_tzdata_atlantic_reykjavik = 0x7f070136;
    public static final int joda_time_android_tzdata_atlantic_south_georgia = 0x7f070137;
    public static final int joda_time_android_tzdata_atlantic_st_helena = 0x7f070138;
    public static final int joda_time_android_tzdata_atlantic_stanley = 0x7f070139;
    /**
     * The australia_ block has 12 fields, 0x13a to 0x145. It sorts after atlantic_ because 'u'
     * follows 't' at the second letter, and it is the last region that starts with 'a'.
     */
    public static final int joda_time_android_tzdata_australia_adelaide = 0x7f07013a;
    public static final int joda_time_android_tzdata_australia_brisbane = 0x7f07013b;
    public static final int joda_time_android_tzdata_australia_broken_hill = 0x7f07013c;
    public static final int joda_time_android_tzdata_australia_currie = 0x7f07013d;
    public static final int joda_time_android_tzdata_australia_darwin = 0x7f07013e;
    public static final int joda_time_android_tzdata_australia_eucla = 0x7f07013f;
    public static final int joda_time_android_tzdata_australia_hobart = 0x7f070140;
    public static final int joda_time_android_tzdata_australia_lindeman = 0x7f070141;
    public static final int joda_time_android_tzdata_australia_lord_howe = 0x7f070142;
    public static final int joda_time_android_tzdata_australia_melbourne = 0x7f070143;
    public static final int joda_time_android_tzdata_australia_perth = 0x7f070144;
    public static final int joda_time_android_tzdata_australia_sydney = 0x7f070145;
    /**
     * From here on, names without a region prefix are sorted in among the prefixed ones rather
     * than kept together. cet, cst6cdt, eet, est and est5edt come before etc_; hst falls between
     * europe_ and indian_; met, mst and mst7mdt fall between indian_ and pacific_; pst8pdt and wet
     * come after pacific_.
     */
    public static final int joda_time_android_tzdata_cet = 0x7f070146;
    public static final int joda_time_android_tzdata_cst6cdt = 0x7f070147;
    public static final int joda_time_android_tzdata_eet = 0x7f070148;
    /**
     * est precedes est5edt because it is a prefix of it. Both precede etc_ because 's' comes
     * before 't' at the second letter.
     */
    public static final int joda_time_android_tzdata_est = 0x7f070149;
    public static final int joda_time_android_tzdata_est5edt = 0x7f07014a;
    /**
     * etc_gmt has no suffix, so it is the shortest name in its family and comes first, at 0x14b.
     * The numbered names after it sort as text, not as numbers: etc_gmt_1 and _10 through _14 take
     * 0x14c to 0x151, and only then does etc_gmt_2 take 0x152. An id's size says nothing about the
     * number in its name; for example, etc_gmt_14 (0x151) is lower than etc_gmt_2 (0x152).
     */
    public static final int joda_time_android_tzdata_etc_gmt = 0x7f07014b;
    public static final int joda_time_android_tzdata_etc_gmt_1 = 0x7f07014c;
    public static final int joda_time_android_tzdata_etc_gmt_10 = 0x7f07014d;
    public static final int joda_time_android_tzdata_etc_gmt_11 = 0x7f07014e;
    public static final int joda_time_android_tzdata_etc_gmt_12 = 0x7f07014f;
    public static final int joda_time_android_tzdata_etc_gmt_13 = 0x7f070150;
    public static final int joda_time_android_tzdata_etc_gmt_14 = 0x7f070151;
    public static final int joda_time_android_tzdata_etc_gmt_2 = 0x7f070152;
    public static final int joda_time_android_tzdata_etc_gmt_3 = 0x7f070153;
    public static final int joda_time_android_tzdata_etc_gmt_4 = 0x7f070154;
    public static final int joda_time_android_tzdata_etc_gmt_5 = 0x7f070155;
    public static final int joda_time_android_tzdata_etc_gmt_6 = 0x7f070156;
    public static final int joda_time_android_tzdata_etc_gmt_7 = 0x7f070157;
    public static final int joda_time_android_tzdata_etc_gmt_8 = 0x7f070158;
    public static final int joda_time_android_tzdata_etc_gmt_9 = 0x7f070159;
    /**
     * The gmtplus names follow every gmt_ name because '_' (0x5F) sorts below 'p' (0x70). They
     * repeat the text order 1, 10, 11, 12, then 2 to 9, and stop at 12, while the gmt_ names reach
     * 14. etc_gmt_1 (0x7f07014c) and etc_gmtplus1 (0x7f07015a) are separate fields, 14 entries
     * apart.
     */
    public static final int joda_time_android_tzdata_etc_gmtplus1 = 0x7f07015a;
    public static final int joda_time_android_tzdata_etc_gmtplus10 = 0x7f07015b;
    public static final int joda_time_android_tzdata_etc_gmtplus11 = 0x7f07015c;
    public static final int joda_time_android_tzdata_etc_gmtplus12 = 0x7f07015d;
    public static final int joda_time_android_tzdata_etc_gmtplus2 = 0x7f07015e;
    public static final int joda_time_android_tzdata_etc_gmtplus3 = 0x7f07015f;
    public static final int joda_time_android_tzdata_etc_gmtplus4 = 0x7f070160;
    public static final int joda_time_android_tzdata_etc_gmtplus5 = 0x7f070161;
    public static final int joda_time_android_tzdata_etc_gmtplus6 = 0x7f070162;
    public static final int joda_time_android_tzdata_etc_gmtplus7 = 0x7f070163;
    public static final int joda_time_android_tzdata_etc_gmtplus8 = 0x7f070164;
    public static final int joda_time_android_tzdata_etc_gmtplus9 = 0x7f070165;
    /**
     * uct (0x166) and utc (0x167) differ only in letter order and are two distinct fields. uct
     * comes first because 'c' sorts before 't' at the second letter.
     */
    public static final int joda_time_android_tzdata_etc_uct = 0x7f070166;
    public static final int joda_time_android_tzdata_etc_utc = 0x7f070167;
    /**
     * The europe_ block runs from amsterdam at 0x168 to zurich at 0x1a2, which is 59 fields. It
     * follows etc_ because 'u' follows 't' at the second letter.
     */
    public static final int joda_time_android_tzdata_europe_amsterdam = 0x7f070168;
    public static final int joda_time_android_tzdata_europe_andorra = 0x7f070169;
    public static final int joda_time_android_tzdata_europe_athens = 0x7f07016a;
    public static final int joda_time_android_tzdata_europe_belfast = 0x7f07016b;
    public static final int joda_time_android_tzdata_europe_belgrade = 0x7f07016c;
    public static final int joda_time_android_tzdata_europe_berlin = 0x7f07016d;
    public static final int joda_time_android_tzdata_europe_bratislava = 0x7f07016e;
    public static final int joda_time_android_tzdata_europe_brussels = 0x7f07016f;
    public static final int joda_time_android_tzdata_europe_bucharest = 0x7f070170;
    public static final int joda_time_android_tzdata_europe_budapest = 0x7f070171;
    public static final int joda_time_android_tzdata_europe_busingen = 0x7f070172;
    public static final int joda_time_android_tzdata_europe_chisinau = 0x7f070173;
    public static final int joda_time_android_tzdata_europe_copenhagen = 0x7f070174;
    public static final int joda_time_android_tzdata_europe_dublin = 0x7f070175;
    public static final int joda_time_android_tzdata_europe_gibraltar = 0x7f070176;
    public static final int joda_time_android_tzdata_europe_guernsey = 0x7f070177;
    public static final int joda_time_android_tzdata_europe_helsinki = 0x7f070178;
    public static final int joda_time_android_tzdata_europe_isle_of_man = 0x7f070179;
    public static final int joda_time_android_tzdata_europe_istanbul = 0x7f07017a;
    public static final int joda_time_android_tzdata_europe_jersey = 0x7f07017b;
    public static final int joda_time_android_tzdata_europe_kaliningrad = 0x7f07017c;
    public static final int joda_time_android_tzdata_europe_kiev = 0x7f07017d;
    public static final int joda_time_android_tzdata_europe_lisbon = 0x7f07017e;
    public static final int joda_time_android_tzdata_europe_ljubljana = 0x7f07017f;
    public static final int joda_time_android_tzdata_europe_london = 0x7f070180;
    public static final int joda_time_android_tzdata_europe_luxembourg = 0x7f070181;
    public static final int joda_time_android_tzdata_europe_madrid = 0x7f070182;
    public static final int joda_time_android_tzdata_europe_malta = 0x7f070183;
    public static final int joda_time_android_tzdata_europe_mariehamn = 0x7f070184;
    public static final int joda_time_android_tzdata_europe_minsk = 0x7f070185;
    public static final int joda_time_android_tzdata_europe_monaco = 0x7f070186;
    public static final int joda_time_android_tzdata_europe_moscow = 0x7f070187;
    public static final int joda_time_android_tzdata_europe_nicosia = 0x7f070188;
    public static final int joda_time_android_tzdata_europe_oslo = 0x7f070189;
    public static final int joda_time_android_tzdata_europe_paris = 0x7f07018a;
    public static final int joda_time_android_tzdata_europe_podgorica = 0x7f07018b;
    public static final int joda_time_android_tzdata_europe_prague = 0x7f07018c;
    public static final int joda_time_android_tzdata_europe_riga = 0x7f07018d;
    public static final int joda_time_android_tzdata_europe_rome = 0x7f07018e;
    public static final int joda_time_android_tzdata_europe_samara = 0x7f07018f;
    public static final int joda_time_android_tzdata_europe_san_marino = 0x7f070190;
    public static final int joda_time_android_tzdata_europe_sarajevo = 0x7f070191;
    public static final int joda_time_android_tzdata_europe_simferopol = 0x7f070192;
    public static final int joda_time_android_tzdata_europe_skopje = 0x7f070193;
    public static final int joda_time_android_tzdata_europe_sofia = 0x7f070194;
    public static final int joda_time_android_tzdata_europe_stockholm = 0x7f070195;
    public static final int joda_time_android_tzdata_europe_tallinn = 0x7f070196;
    public static final int joda_time_android_tzdata_europe_tirane = 0x7f070197;
    public static final int joda_time_android_tzdata_europe_tiraspol = 0x7f070198;
    public static final int joda_time_android_tzdata_europe_uzhgorod = 0x7f070199;
    public static final int joda_time_android_tzdata_europe_vaduz = 0x7f07019a;
    public static final int joda_time_android_tzdata_europe_vatican = 0x7f07019b;
    public static final int joda_time_android_tzdata_europe_vienna = 0x7f07019c;
    public static final int joda_time_android_tzdata_europe_vilnius = 0x7f07019d;
    public static final int joda_time_android_tzdata_europe_volgograd = 0x7f07019e;
    public static final int joda_time_android_tzdata_europe_warsaw = 0x7f07019f;
    public static final int joda_time_android_tzdata_europe_zagreb = 0x7f0701a0;
    public static final int joda_time_android_tzdata_europe_zaporozhye = 0x7f0701a1;
    public static final int joda_time_android_tzdata_europe_zurich = 0x7f0701a2;
    /**
     * hst, at 0x1a3, sits alone between europe_zurich and indian_antananarivo only because 'h'
     * falls between 'e' and 'i'.
     */
    public static final int joda_time_android_tzdata_hst = 0x7f0701a3;
    /**
     * The indian_ block has 11 fields, 0x1a4 to 0x1ae, and ends at reunion just before met.
     */
    public static final int joda_time_android_tzdata_indian_antananarivo = 0x7f0701a4;
    public static final int joda_time_android_tzdata_indian_chagos = 0x7f0701a5;
    public static final int joda_time_android_tzdata_indian_christmas = 0x7f0701a6;
    public static final int joda_time_android_tzdata_indian_cocos = 0x7f0701a7;
    public static final int joda_time_android_tzdata_indian_comoro = 0x7f0701a8;
    public static final int joda_time_android_tzdata_indian_kerguelen = 0x7f0701a9;
    public static final int joda_time_android_tzdata_indian_mahe = 0x7f0701aa;
    public static final int joda_time_android_tzdata_indian_maldives = 0x7f0701ab;
    public static final int joda_time_android_tzdata_indian_mauritius = 0x7f0701ac;
    public static final int joda_time_android_tzdata_indian_mayotte = 0x7f0701ad;
    public static final int joda_time_android_tzdata_indian_reunion = 0x7f0701ae;
    /**
     * met, mst and mst7mdt take 0x1af to 0x1b1 and fill the gap between indian_ and pacific_. mst
     * precedes mst7mdt because it is a prefix of it.
     */
    public static final int joda_time_android_tzdata_met = 0x7f0701af;
    public static final int joda_time_android_tzdata_mst = 0x7f0701b0;
    public static final int joda_time_android_tzdata_mst7mdt = 0x7f0701b1;
    /**
     * The pacific_ block is the last region block. It runs from apia at 0x1b2 to wallis at 0x1d8,
     * which is 39 fields.
     */
    public static final int joda_time_android_tzdata_pacific_apia = 0x7f0701b2;
    public static final int joda_time_android_tzdata_pacific_auckland = 0x7f0701b3;
    public static final int joda_time_android_tzdata_pacific_bougainville = 0x7f0701b4;
    public static final int joda_time_android_tzdata_pacific_chatham = 0x7f0701b5;
    public static final int joda_time_android_tzdata_pacific_chuuk = 0x7f0701b6;
    public static final int joda_time_android_tzdata_pacific_easter = 0x7f0701b7;
    public static final int joda_time_android_tzdata_pacific_efate = 0x7f0701b8;
    public static final int joda_time_android_tzdata_pacific_enderbury = 0x7f0701b9;
    public static final int joda_time_android_tzdata_pacific_fakaofo = 0x7f0701ba;
    public static final int joda_time_android_tzdata_pacific_fiji = 0x7f0701bb;
    public static final int joda_time_android_tzdata_pacific_funafuti = 0x7f0701bc;
    public static final int joda_time_android_tzdata_pacific_galapagos = 0x7f0701bd;
    public static final int joda_time_android_tzdata_pacific_gambier = 0x7f0701be;
    public static final int joda_time_android_tzdata_pacific_guadalcanal = 0x7f0701bf;
    public static final int joda_time_android_tzdata_pacific_guam = 0x7f0701c0;
    public static final int joda_time_android_tzdata_pacific_honolulu = 0x7f0701c1;
    public static final int joda_time_android_tzdata_pacific_johnston = 0x7f0701c2;
    public static final int joda_time_android_tzdata_pacific_kiritimati = 0x7f0701c3;
    public static final int joda_time_android_tzdata_pacific_kosrae = 0x7f0701c4;
    public static final int joda_time_android_tzdata_pacific_kwajalein = 0x7f0701c5;
    public static final int joda_time_android_tzdata_pacific_majuro = 0x7f0701c6;
    public static final int joda_time_android_tzdata_pacific_marquesas = 0x7f0701c7;
    public static final int joda_time_android_tzdata_pacific_midway = 0x7f0701c8;
    public static final int joda_time_android_tzdata_pacific_nauru = 0x7f0701c9;
    public static final int joda_time_android_tzdata_pacific_niue = 0x7f0701ca;
    public static final int joda_time_android_tzdata_pacific_norfolk = 0x7f0701cb;
    public static final int joda_time_android_tzdata_pacific_noumea = 0x7f0701cc;
    public static final int joda_time_android_tzdata_pacific_pago_pago = 0x7f0701cd;
    public static final int joda_time_android_tzdata_pacific_palau = 0x7f0701ce;
    public static final int joda_time_android_tzdata_pacific_pitcairn = 0x7f0701cf;
    public static final int joda_time_android_tzdata_pacific_pohnpei = 0x7f0701d0;
    public static final int joda_time_android_tzdata_pacific_port_moresby = 0x7f0701d1;
    public static final int joda_time_android_tzdata_pacific_rarotonga = 0x7f0701d2;
    public static final int joda_time_android_tzdata_pacific_saipan = 0x7f0701d3;
    public static final int joda_time_android_tzdata_pacific_tahiti = 0x7f0701d4;
    public static final int joda_time_android_tzdata_pacific_tarawa = 0x7f0701d5;
    public static final int joda_time_android_tzdata_pacific_tongatapu = 0x7f0701d6;
    public static final int joda_time_android_tzdata_pacific_wake = 0x7f0701d7;
    public static final int joda_time_android_tzdata_pacific_wallis = 0x7f0701d8;
    /**
     * pst8pdt (0x1d9) follows every pacific_ name because 's' follows 'a' at the second letter.
     * wet (0x1da) follows it because 'w' follows 'p'.
     */
    public static final int joda_time_android_tzdata_pst8pdt = 0x7f0701d9;
    public static final int joda_time_android_tzdata_wet = 0x7f0701da;
    /**
     * Last field, at entry 0x1db = 475. This equals the field count, because entries start at 1
     * with no gaps. zoneinfomap sorts last because no other name starts later than 'z'. All values
     * here are distinct, so these constants can serve together as case labels of one switch (javac
     * rejects a repeated label constant) and as keys of a map keyed by id.
     */
    public static final int joda_time_android_tzdata_zoneinfomap = 0x7f0701db;
}
