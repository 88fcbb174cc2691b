/*
 * Turns an integer code into a Stop. A private lookup first maps the code to a constant of a
 * private enum, and the public method then builds the Stop either from that constant's name or,
 * for the sentinel Okänd, from the raw number. The lookup is a chain of ten int switches nested
 * through their default branches. A code that no switch lists reaches the innermost default and
 * becomes Okänd, so every int, including zero and negatives, ends with a constant and throws
 * nothing. Both methods are static and read or write no fields, so callers need no instance, no
 * setup and no particular order of calls.
 */
package app.place;

/**
 * Holds only static members and no fields, so nothing survives from one call to the next.
 * Concurrent calls to describeStation share no data inside this class.
 */
public class StationLookup {
    // Unknown codes are shown by their number instead of a name.
    public static Stop describeStation(int code) {
        // findStation cannot return null, because every path through its nested switches ends in a
        // return of a named constant. The comparison below therefore needs no null check.
        Station station = findStation(code);
        // Comparing with == is exact for enum constants, because each constant is a single
        // instance; equals would give the same answer. Okänd is the only value sent to the numeric
        // branch. Any other constant added later would be shown by its name, because this test
        // checks for Okänd alone.
        if (station == Station.Okänd) {
            // Passes the caller's own argument rather than anything taken from the lookup. A code
            // sitting in a gap, such as 3111, therefore reaches Stop as exactly 3111.
            return new Stop(code);
        } else {
            // Station overrides nothing, so toString is the enum's built-in one and returns the
            // declared identifier verbatim. Underscores stay, as in Upplands_Väsby for 2015 or
            // Näs_kyrka for 3349, and Swedish letters pass through as written. Renaming a constant
            // therefore changes the text that every caller receives for its code.
            return new Stop(station.toString());
        }
    }

    /**
     * Maps a code to a Station by exact case matches alone, with no arithmetic, so neighbouring
     * codes carry no relation: 3146 gives Åre while 3145 gives Undersåker. Each nested switch is
     * reached only when every earlier switch found no match. Because every case returns,
     * evaluation stops at the first switch that lists the code. The case sets of the ten switches
     * do not overlap, so their nesting order changes no result as written. If the same number were
     * later added to two different switches, it would still compile, and the outer switch would
     * win.
     */
    private static Station findStation(int code) {
        // The first switch covers 2004 through 2008 without gaps. A code such as 2005 returns
        // Jättendal here and never reaches the nested switches. 2009 matches nothing in this or
        // any later switch, so it passes through all ten and ends as Okänd.
        switch (code) {
            // Each case ends in a return, which is what stops Java's switch from falling into the
            // next label. A case added without a return or break would run the following case's
            // code and hand back that station instead.
            case 2004:
                return Station.Iggesund;
            case 2005:
                return Station.Jättendal;
            case 2006:
                return Station.Gnarp;
            case 2007:
                return Station.Hudiksvall;
            case 2008:
                return Station.Harmånger;
            // Reached for every code outside 2004–2008. From here down, each default nests one
            // more switch, so an unmatched code is tested against all remaining switches before
            // Okänd comes back.
            default:
                // The second switch covers 2010 through 2016. Stockholm at 2016 is the highest
                // code below the 3000s, so every code from 2017 to 3024 matches no later case and
                // returns Okänd.
                switch (code) {
                    case 2010:
                        return Station.Söderhamn;
                    case 2011:
                        return Station.Tönnebro;
                    case 2012:
                        return Station.Gävle;
                    case 2013:
                        return Station.Uppsala;
                    case 2014:
                        return Station.Arlanda;
                    case 2015:
                        return Station.Upplands_Väsby;
                    case 2016:
                        return Station.Stockholm;
                    default:
                        // The third switch covers 3025 through 3034; for instance, 3025 returns
                        // Östersund. The next listed code after 3034 is 3036, so 3035 falls
                        // through every later switch to Okänd.
                        switch (code) {
                            case 3025:
                                return Station.Östersund;
                            case 3026:
                                return Station.Brunflo;
                            case 3027:
                                return Station.Stensjö;
                            case 3028:
                                return Station.Sanne;
                            case 3029:
                                return Station.Myrviken;
                            case 3030:
                                return Station.Månsåsen;
                            case 3031:
                                return Station.Näcksta;
                            case 3032:
                                return Station.Östnår;
                            case 3033:
                                return Station.Skanderåsen;
                            case 3034:
                                return Station.Svenstavik;
                            default:
                                // The fourth switch holds only 3036 to 3039. 3040 is absent from
                                // all switches and ends as Okänd, so the gap between Bräcke and
                                // Ocksjön is one number wide.
                                switch (code) {
                                    case 3036:
                                        return Station.Pilgrimstad;
                                    case 3037:
                                        return Station.Gällö;
                                    case 3038:
                                        return Station.Stavre;
                                    case 3039:
                                        return Station.Bräcke;
                                    default:
                                        // The fifth and largest switch holds the run 3041 through
                                        // 3056, then jumps to the range 3106 through 3499. Codes
                                        // 3057 to 3105 are not matched here and are left to the
                                        // five switches nested in its default. Within 3106–3499
                                        // many numbers are skipped, and each skipped number falls
                                        // through the remaining switches to Okänd. A label that
                                        // already exists in this same switch fails to compile as a
                                        // duplicate case label.
                                        switch (code) {
                                            case 3041:
                                                return Station.Ocksjön;
                                            case 3042:
                                                return Station.Rissna;
                                            case 3043:
                                                return Station.Grötingen;
                                            case 3044:
                                                return Station.Nyhem;
                                            case 3045:
                                                return Station.Gimdalen;
                                            case 3046:
                                                return Station.Gastsjön;
                                            case 3047:
                                                return Station.Kälarne;
                                            case 3048:
                                                return Station.Grönviken;
                                            case 3049:
                                                return Station.Sidsjö;
                                            case 3050:
                                                return Station.Våle;
                                            case 3051:
                                                return Station.Lillkrog_vsk;
                                            case 3052:
                                                return Station.Åsberget;
                                            case 3053:
                                                return Station.Gråsjö;
                                            case 3054:
                                                return Station.Albacken;
                                            case 3055:
                                                return Station.Sörbygden;
                                            case 3056:
                                                return Station.Ljungå;
                                            // Sveg at 3106 begins the second range in this switch,
                                            // directly after Ljungå at 3056. The order of labels
                                            // inside a Java switch has no effect on which one
                                            // matches, so cases can sit in any order as long as
                                            // each value appears once.
                                            case 3106:
                                                return Station.Sveg;
                                            case 3107:
                                                return Station.Älvros;
                                            case 3108:
                                                return Station.Aspan;
                                            case 3109:
                                                return Station.Ytterhogdal;
                                            case 3110:
                                                return Station.Strömbacken;
                                            // 3111 has no case anywhere. Between Strömbacken at
                                            // 3110 and Kårböle at 3112 the lookup therefore yields
                                            // Okänd, and describeStation builds the Stop from the
                                            // bare number 3111.
                                            case 3112:
                                                return Station.Kårböle;
                                            case 3113:
                                                return Station.Korskrogen;
                                            case 3114:
                                                return Station.Färila;
                                            case 3115:
                                                return Station.Ljusdal;
                                            // 3116 and 3118 are also unlisted on either side of
                                            // Önsved. Nothing in the code checks for or reports a
                                            // missing number; gaps show only as Okänd results.
                                            case 3117:
                                                return Station.Önsved;
                                            case 3119:
                                                return Station.Loke_Bleka;
                                            case 3120:
                                                return Station.Västerövsjö;
                                            case 3121:
                                                return Station.Österövsjö;
                                            case 3122:
                                                return Station.Lillholmsjö;
                                            case 3123:
                                                return Station.Vallrun;
                                            case 3124:
                                                return Station.Åkersjön;
                                            case 3125:
                                                return Station.Bakvattnet;
                                            case 3126:
                                                return Station.Rötviken;
                                            case 3127:
                                                return Station.Hotagen;
                                            case 3128:
                                                return Station.Valsjöbyn;
                                            // 3129 is unlisted between Valsjöbyn at 3128 and
                                            // Nordannälden at 3130, so it reaches the final
                                            // default.
                                            case 3130:
                                                return Station.Nordannälden;
                                            case 3131:
                                                return Station.Änge;
                                            case 3132:
                                                return Station.Offerdal;
                                            case 3133:
                                                return Station.Kaxås;
                                            case 3134:
                                                return Station.Valla_busktorpet;
                                            case 3135:
                                                return Station.Rönnöfors;
                                            case 3136:
                                                return Station.Olden;
                                            case 3137:
                                                return Station.Frankrike;
                                            case 3138:
                                                return Station.Nälden;
                                            case 3139:
                                                return Station.Alsen;
                                            case 3140:
                                                return Station.Kluk;
                                            // Kluk is returned here and again for 3492 further
                                            // down. The two codes give identical output from
                                            // describeStation, and the name alone cannot tell them
                                            // apart.
                                            case 3141:
                                                return Station.Trångsviken;
                                            case 3142:
                                                return Station.Mattmar;
                                            case 3143:
                                                return Station.Mörsil;
                                            case 3144:
                                                return Station.Järpen;
                                            case 3145:
                                                return Station.Undersåker;
                                            case 3146:
                                                return Station.Åre;
                                            case 3147:
                                                return Station.Duved;
                                            case 3148:
                                                return Station.Staa;
                                            case 3149:
                                                return Station.Gevsjön;
                                            case 3150:
                                                return Station.Ånn;
                                            case 3151:
                                                return Station.Sundsbacken;
                                            case 3152:
                                                return Station.Arvesund;
                                            case 3153:
                                                return Station.Hammarnäs;
                                            // 3154 is skipped between Hammarnäs and Lungret and
                                            // resolves to Okänd.
                                            case 3155:
                                                return Station.Lungret;
                                            case 3156:
                                                return Station.Herrevadsströmmen;
                                            // Two codes, 3157 and 3158, are absent between
                                            // Herrevadsströmmen and Ås.
                                            case 3159:
                                                return Station.Ås;
                                            case 3160:
                                                return Station.Färsån;
                                            case 3161:
                                                return Station.Selsålandet;
                                            case 3162:
                                                return Station.Köttsjön;
                                            case 3163:
                                                return Station.Näverede_vsk;
                                            case 3164:
                                                return Station.Lappviken;
                                            case 3165:
                                                return Station.Brynjegård;
                                            // Three codes, 3166 to 3168, are absent between
                                            // Brynjegård and Helgeåkilen. A call with 3167 tests
                                            // all ten switches and ends with new Stop(3167).
                                            case 3169:
                                                return Station.Helgeåkilen;
                                            case 3170:
                                                return Station.Gravasund;
                                            case 3171:
                                                return Station.Gåxsjö;
                                            case 3172:
                                                return Station.Nyland;
                                            case 3173:
                                                return Station.Yxskaftkälen;
                                            // Codes 3174 to 3176 fall between Yxskaftkälen and
                                            // Hössjön, and each reaches the innermost default as
                                            // Okänd.
                                            case 3177:
                                                return Station.Hössjön;
                                            case 3178:
                                                return Station.Rudsjö;
                                            case 3179:
                                                return Station.Alavattnet;
                                            case 3180:
                                                return Station.Alanäs_vsk;
                                            case 3181:
                                                return Station.Gubbhögen_vsk;
                                            case 3182:
                                                return Station.Lillviken;
                                            case 3183:
                                                return Station.Lidsjöberg;
                                            case 3184:
                                                return Station.Storån;
                                            case 3185:
                                                return Station.Bågede;
                                            case 3186:
                                                return Station.Sjulsåsen;
                                            case 3187:
                                                return Station.Fågelberget;
                                            case 3188:
                                                return Station.Håkafot;
                                            case 3189:
                                                return Station.Gussvattnet;
                                            case 3190:
                                                return Station.Gäddede;
                                            case 3191:
                                                return Station.Äspnäs;
                                            case 3192:
                                                return Station.Postviken;
                                            // S_öhn keeps its underscore in the output, so
                                            // describeStation(3193) builds a Stop from the text
                                            // S_öhn exactly as spelled.
                                            case 3193:
                                                return Station.S_öhn;
                                            case 3194:
                                                return Station.Renån;
                                            case 3195:
                                                return Station.Vedjeön;
                                            case 3196:
                                                return Station.Hillsand;
                                            case 3197:
                                                return Station.Svaningen;
                                            case 3198:
                                                return Station.Bredkälen;
                                            case 3199:
                                                return Station.Henningskälen;
                                            case 3200:
                                                return Station.Laxsjö;
                                            case 3201:
                                                return Station.Laxviken;
                                            case 3202:
                                                return Station.Lövsjön;
                                            case 3203:
                                                return Station.Kyrktåsjö;
                                            case 3204:
                                                return Station.Västertåsjö;
                                            case 3205:
                                                return Station.Norråker;
                                            // 3206 is unlisted between Norråker at 3205 and
                                            // Skansnäset at 3207.
                                            case 3207:
                                                return Station.Skansnäset;
                                            case 3208:
                                                return Station.Lövvik;
                                            // The gap just above, 3209 to 3215, is seven codes
                                            // wide. Each of them misses this case list and the
                                            // five switches in the default, then returns Okänd.
                                            case 3216:
                                                return Station.Jormvattnet;
                                            case 3217:
                                                return Station.Jormlien;
                                            case 3218:
                                                return Station.Blåsjön;
                                            case 3219:
                                                return Station.Storviken;
                                            // 3220 to 3223 have no case between Storviken and
                                            // Skärvången.
                                            case 3224:
                                                return Station.Skärvången;
                                            case 3225:
                                                return Station.Landön;
                                            case 3226:
                                                return Station.Enarsvedjan;
                                            case 3227:
                                                return Station.Skifferbrottet;
                                            case 3228:
                                                return Station.Bångåsen;
                                            case 3229:
                                                return Station.Krok;
                                            case 3230:
                                                return Station.Kall;
                                            case 3231:
                                                return Station.Kallrör;
                                            case 3232:
                                                return Station.Konäs;
                                            case 3233:
                                                return Station.Sulviken;
                                            case 3234:
                                                return Station.Kallsedet;
                                            case 3235:
                                                return Station.Överäng;
                                            case 3236:
                                                return Station.Anjan;
                                            case 3237:
                                                return Station.Åbo;
                                            case 3238:
                                                return Station.Huså;
                                            case 3239:
                                                return Station.Fäviken;
                                            case 3240:
                                                return Station.Våge;
                                            case 3241:
                                                return Station.Myckelåsen;
                                            // 3242 is unlisted between Myckelåsen and Offne.
                                            case 3243:
                                                return Station.Offne;
                                            // Cont_inn is printed with its underscore, like every
                                            // other constant whose identifier contains one.
                                            case 3244:
                                                return Station.Cont_inn;
                                            case 3245:
                                                return Station.Edsåsdalen;
                                            case 3246:
                                                return Station.Ottsjö;
                                            case 3247:
                                                return Station.Vålådal_västra;
                                            case 3248:
                                                return Station.Bodsjöedet;
                                            case 3249:
                                                return Station.Stalltjärnstugan;
                                            case 3250:
                                                return Station.Saxvallen;
                                            case 3251:
                                                return Station.Skalstugan;
                                            case 3252:
                                                return Station.Enafors;
                                            case 3253:
                                                return Station.Storlien;
                                            case 3254:
                                                return Station.Kövra;
                                            case 3255:
                                                return Station.Västnår;
                                            case 3256:
                                                return Station.Dalåsen;
                                            case 3257:
                                                return Station.Persåsen;
                                            case 3258:
                                                return Station.Kinderåsen;
                                            case 3259:
                                                return Station.Brånan;
                                            case 3260:
                                                return Station.Åsarna;
                                            case 3261:
                                                return Station.Storhallen;
                                            case 3262:
                                                return Station.Skålan;
                                            case 3263:
                                                return Station.Börtnan;
                                            case 3264:
                                                return Station.Flåsjön;
                                            case 3265:
                                                return Station.Torsborg;
                                            case 3266:
                                                return Station.Storsjö;
                                            case 3267:
                                                return Station.Ljungdalen;
                                            case 3268:
                                                return Station.Funäsdalen;
                                            case 3269:
                                                return Station.Tännäs;
                                            case 3270:
                                                return Station.Tjärnbräcka;
                                            case 3271:
                                                return Station.Medskogsbygget;
                                            case 3272:
                                                return Station.Saxvallsbygget;
                                            case 3273:
                                                return Station.Långå_vsk;
                                            case 3274:
                                                return Station.Hede;
                                            case 3275:
                                                return Station.Hedeviken;
                                            case 3276:
                                                return Station.Vemdalen;
                                            case 3277:
                                                return Station.Vemdalsskalet;
                                            case 3278:
                                                return Station.Storhogna_vsk;
                                            case 3279:
                                                return Station.Klövsjö;
                                            case 3280:
                                                return Station.Skalänget;
                                            case 3281:
                                                return Station.Lillsved;
                                            case 3282:
                                                return Station.Rätansbyn;
                                            case 3283:
                                                return Station.Spikbodarna;
                                            case 3284:
                                                return Station.Nilsvallen;
                                            case 3285:
                                                return Station.Handsjöbyn;
                                            case 3286:
                                                return Station.Björnrike_vsk;
                                            case 3287:
                                                return Station.Vemhån;
                                            case 3288:
                                                return Station.Remmet;
                                            case 3289:
                                                return Station.Herrö;
                                            case 3290:
                                                return Station.Lillhärdal;
                                            // 3291 is unlisted between Lillhärdal at 3290 and
                                            // Glöte at 3292.
                                            case 3292:
                                                return Station.Glöte;
                                            case 3293:
                                                return Station.Linsell;
                                            case 3294:
                                                return Station.Mosätt;
                                            case 3295:
                                                return Station.Fjällnäs;
                                            case 3296:
                                                return Station.Aspås_ka;
                                            case 3297:
                                                return Station.Vitvattnet;
                                            case 3298:
                                                return Station.Trättgärde;
                                            case 3299:
                                                return Station.Aspåsnäset;
                                            case 3300:
                                                return Station.Brändåsen;
                                            case 3301:
                                                return Station.Odensberg;
                                            // 3302 is unlisted between Odensberg and Böle, and
                                            // 3305 is unlisted just below, between Fillsta and
                                            // Espnäs.
                                            case 3303:
                                                return Station.Böle;
                                            case 3304:
                                                return Station.Fillsta;
                                            case 3306:
                                                return Station.Espnäs;
                                            // Valne is returned here for 3307 and again later for
                                            // 3366, so those two codes produce the same Stop text.
                                            // A reverse lookup from name to code would not be
                                            // unique.
                                            case 3307:
                                                return Station.Valne;
                                            case 3308:
                                                return Station.Börön;
                                            case 3309:
                                                return Station.Bodal;
                                            case 3310:
                                                return Station.Dravagen;
                                            case 3311:
                                                return Station.Gärdsta;
                                            case 3312:
                                                return Station.Hallen;
                                            case 3313:
                                                return Station.Bydalen;
                                            case 3314:
                                                return Station.Höglekardalen;
                                            case 3315:
                                                return Station.Näskott;
                                            // 3316 is unlisted between Näskott and Ytterån.
                                            case 3317:
                                                return Station.Ytterån;
                                            case 3318:
                                                return Station.Hällesjö;
                                            case 3319:
                                                return Station.Vaplan;
                                            case 3320:
                                                return Station.Bingsta;
                                            case 3321:
                                                return Station.Gillhov;
                                            case 3322:
                                                return Station.Sandnäset;
                                            case 3323:
                                                return Station.Dödre;
                                            // The identifier Mattv321 contains digits, and that
                                            // whole identifier is the text describeStation
                                            // produces for 3324. Nothing in this class parses the
                                            // digits.
                                            case 3324:
                                                return Station.Mattv321;
                                            case 3325:
                                                return Station.Ocke;
                                            // Two codes, 3326 and 3327, are absent between Ocke
                                            // and Ängena. 3330 is absent a little further on,
                                            // between Trillevallen and Sörvattnet.
                                            case 3328:
                                                return Station.Ängena;
                                            case 3329:
                                                return Station.Trillevallen;
                                            case 3331:
                                                return Station.Sörvattnet;
                                            case 3332:
                                                return Station.Strådalen;
                                            case 3333:
                                                return Station.Lofsdalen;
                                            case 3334:
                                                return Station.Mittådalen;
                                            case 3335:
                                                return Station.Messlingen;
                                            case 3336:
                                                return Station.Bruksvallarna;
                                            case 3337:
                                                return Station.Ramundberget;
                                            case 3338:
                                                return Station.Tänndalen;
                                            case 3339:
                                                return Station.Hannesforsen;
                                            // 3340 is unlisted between Hannesforsen and
                                            // Vålådalen_östra, and 3343 is unlisted between Rismyr
                                            // and Kolsätt.
                                            case 3341:
                                                return Station.Vålådalen_östra;
                                            case 3342:
                                                return Station.Rismyr;
                                            case 3344:
                                                return Station.Kolsätt;
                                            case 3345:
                                                return Station.Vänsjö;
                                            case 3346:
                                                return Station.Byvallen;
                                            case 3347:
                                                return Station.Hackås;
                                            case 3348:
                                                return Station.Fåker;
                                            case 3349:
                                                return Station.Näs_kyrka;
                                            case 3350:
                                                return Station.Tandsbyn;
                                            // 3351 is unlisted between Tandsbyn and Oviken.
                                            case 3352:
                                                return Station.Oviken;
                                            case 3353:
                                                return Station.Borgen;
                                            case 3354:
                                                return Station.Välje;
                                            case 3355:
                                                return Station.Storåsen;
                                            case 3356:
                                                return Station.Getåsen;
                                            case 3357:
                                                return Station.Hölåsen;
                                            // Kvissle is returned for 3358 here and again for
                                            // 3497, so those two codes print the same name.
                                            case 3358:
                                                return Station.Kvissle;
                                            case 3359:
                                                return Station.Mårdsund;
                                            // 3360 is unlisted between Mårdsund and Beljom.
                                            case 3361:
                                                return Station.Beljom;
                                            case 3362:
                                                return Station.Bonäshamn;
                                            case 3363:
                                                return Station.Järpbyn;
                                            case 3364:
                                                return Station.Tängtorpet;
                                            // This is the second code that yields Valne, alongside
                                            // 3307. 3365, just before it, is unlisted.
                                            case 3366:
                                                return Station.Valne;
                                            case 3367:
                                                return Station.Bleckåsen;
                                            // 3368 is unlisted between Bleckåsen and Bodsjöbränna.
                                            case 3369:
                                                return Station.Bodsjöbränna;
                                            case 3370:
                                                return Station.Tännforsen;
                                            case 3371:
                                                return Station.Medstugan;
                                            case 3372:
                                                return Station.Orrviken;
                                            case 3373:
                                                return Station.Digernäs;
                                            case 3374:
                                                return Station.Bjärme;
                                            case 3375:
                                                return Station.Måläng;
                                            case 3376:
                                                return Station.Stackris;
                                            // 3377 and 3379 sit on either side of Rörström and
                                            // both resolve to Okänd.
                                            case 3378:
                                                return Station.Rörström;
                                            case 3380:
                                                return Station.Tullingsås;
                                            case 3381:
                                                return Station.Fagerdal;
                                            case 3382:
                                                return Station.Bye;
                                            case 3383:
                                                return Station.Åsen;
                                            case 3384:
                                                return Station.Fyrås_vsk;
                                            // 3385 is unlisted between Fyrås_vsk and Häggenås, and
                                            // 3389 is unlisted between Pålgård and Handog.
                                            case 3386:
                                                return Station.Häggenås;
                                            case 3387:
                                                return Station.Lien;
                                            case 3388:
                                                return Station.Pålgård;
                                            case 3390:
                                                return Station.Handog;
                                            case 3391:
                                                return Station.Handogsbodarna;
                                            case 3392:
                                                return Station.Nyby_lit;
                                            // Five codes, 3393 to 3397, have no case between
                                            // Nyby_lit at 3392 and Strandbodarna at 3398.
                                            case 3398:
                                                return Station.Strandbodarna;
                                            case 3399:
                                                return Station.Gevåg;
                                            case 3400:
                                                return Station.Näkten_vsk;
                                            case 3401:
                                                return Station.Ammer;
                                            case 3402:
                                                return Station.Krångede;
                                            case 3403:
                                                return Station.Selsviken;
                                            case 3404:
                                                return Station.Strömsnäs;
                                            case 3405:
                                                return Station.Mörtån;
                                            case 3406:
                                                return Station.Koviken;
                                            case 3407:
                                                return Station.Höglunda;
                                            // 3408 and 3409 are absent between Höglunda and
                                            // Rörvattnet.
                                            case 3410:
                                                return Station.Rörvattnet;
                                            case 3411:
                                                return Station.Häggsjövik;
                                            case 3412:
                                                return Station.Storholmsjö;
                                            case 3413:
                                                return Station.Bredbyn_jämtland;
                                            case 3414:
                                                return Station.Offerdalsberg;
                                            case 3415:
                                                return Station.Tulleråsen;
                                            case 3416:
                                                return Station.Stocke;
                                            case 3417:
                                                return Station.Finnäs;
                                            case 3418:
                                                return Station.Bodsjöbyn;
                                            case 3419:
                                                return Station.Flatnor;
                                            case 3420:
                                                return Station.Döviken;
                                            case 3421:
                                                return Station.Björnön;
                                            case 3422:
                                                return Station.Sunnestbyn;
                                            case 3423:
                                                return Station.Revsund;
                                            case 3424:
                                                return Station.Sösjö;
                                            case 3425:
                                                return Station.Dockmyr;
                                            case 3426:
                                                return Station.Ulvsjö;
                                            // 3427 to 3430 are absent, so Ragunda at 3431 is the
                                            // next listed code after Ulvsjö at 3426.
                                            case 3431:
                                                return Station.Ragunda;
                                            case 3432:
                                                return Station.Näsets_vsk;
                                            // 3433 is unlisted between Näsets_vsk and Österåsen.
                                            case 3434:
                                                return Station.Österåsen;
                                            case 3435:
                                                return Station.Brännan;
                                            case 3436:
                                                return Station.Skute;
                                            case 3437:
                                                return Station.Överammer;
                                            case 3438:
                                                return Station.Torsgård;
                                            case 3439:
                                                return Station.Kakuåsen;
                                            case 3440:
                                                return Station.Ede;
                                            case 3441:
                                                return Station.Fyrås;
                                            case 3442:
                                                return Station.Högarna;
                                            case 3443:
                                                return Station.Storhögen;
                                            case 3444:
                                                return Station.Sikås;
                                            case 3445:
                                                return Station.Silsjönäs;
                                            case 3446:
                                                return Station.Vängel;
                                            // 3447 to 3451 are skipped between Vängel and
                                            // Spännviken.
                                            case 3452:
                                                return Station.Spännviken;
                                            case 3453:
                                                return Station.Harrsjön_vsk;
                                            // 3454 is unlisted between Harrsjön_vsk and Havsnäs.
                                            case 3455:
                                                return Station.Havsnäs;
                                            case 3456:
                                                return Station.Järvsand;
                                            case 3457:
                                                return Station.Strand;
                                            case 3458:
                                                return Station.Ottsjön;
                                            case 3459:
                                                return Station.Bredkälsflon;
                                            case 3460:
                                                return Station.Flykälen;
                                            case 3461:
                                                return Station.Axelåsmoarna_vsk;
                                            case 3462:
                                                return Station.Brattbäcken;
                                            case 3463:
                                                return Station.Björksjönäset;
                                            // 3464 to 3466 are absent between Björksjönäset and
                                            // Ankarede.
                                            case 3467:
                                                return Station.Ankarede;
                                            case 3468:
                                                return Station.Junsternäs;
                                            // 3469 to 3473 are absent between Junsternäs and
                                            // Skärvången_södra.
                                            case 3474:
                                                return Station.Skärvången_södra;
                                            case 3475:
                                                return Station.Stångviken;
                                            case 3476:
                                                return Station.Kittelberget;
                                            case 3477:
                                                return Station.Rismon;
                                            case 3478:
                                                return Station.Anvågen;
                                            case 3479:
                                                return Station.Trången;
                                            case 3480:
                                                return Station.Rönnöfors_vsk;
                                            case 3481:
                                                return Station.Bäcken;
                                            case 3482:
                                                return Station.Ekeberg;
                                            case 3483:
                                                return Station.Söderåsen;
                                            case 3484:
                                                return Station.Hållan;
                                            case 3485:
                                                return Station.Oxböle;
                                            case 3486:
                                                return Station.Kävåsen;
                                            // 3487 and 3489 sit on either side of Melen and both
                                            // resolve to Okänd.
                                            case 3488:
                                                return Station.Melen;
                                            case 3490:
                                                return Station.Anjesågen;
                                            case 3491:
                                                return Station.Sundet;
                                            // This is the second code mapped to Kluk, alongside
                                            // 3140.
                                            case 3492:
                                                return Station.Kluk;
                                            case 3493:
                                                return Station.Hållbacken;
                                            case 3494:
                                                return Station.Hoverberg;
                                            case 3495:
                                                return Station.Vigge;
                                            case 3496:
                                                return Station.Hovermo;
                                            case 3497:
                                                return Station.Kvissle;
                                            case 3498:
                                                return Station.Svedje;
                                            // 3499 is the highest code any switch lists. Every
                                            // larger int, and every code below 2004, misses all
                                            // ten switches and returns Okänd. The lookup has no
                                            // range check of its own; the final default alone
                                            // catches out-of-range codes.
                                            case 3499:
                                                return Station.Hällne;
                                            // This default leads to the five remaining switches,
                                            // which cover the 3058–3104 band that the fifth switch
                                            // skips. They are reached only after the large switch
                                            // fails, so a code such as 3080 is tested by eight
                                            // switches before it matches in the ninth.
                                            default:
                                                // The sixth switch covers 3058 to 3060. 3057 is
                                                // unlisted and ends as Okänd.
                                                switch (code) {
                                                    case 3058:
                                                        return Station.Hammarstrand;
                                                    case 3059:
                                                        return Station.Bispgården;
                                                    case 3060:
                                                        return Station.Bispgården_ö;
                                                    default:
                                                        // The seventh switch covers 3062 to 3067, with 3061
                                                        // unlisted.
                                                        switch (code) {
                                                            case 3062:
                                                                return Station.Hoting;
                                                            case 3063:
                                                                return Station.Miltallberget;
                                                            case 3064:
                                                                return Station.Rossön;
                                                            case 3065:
                                                                return Station.Jansjö;
                                                            case 3066:
                                                                return Station.Backe;
                                                            case 3067:
                                                                return Station.Söredsta;
                                                            default:
                                                                // The eighth switch covers 3069 to 3076, with 3068
                                                                // unlisted. Tracing 3071: it finds no match in
                                                                // switches one to seven, then returns Torvalla here.
                                                                switch (code) {
                                                                    case 3069:
                                                                        return Station.Bringåsen_vsk_v87;
                                                                    case 3070:
                                                                        return Station.Lillsjöhögen;
                                                                    case 3071:
                                                                        return Station.Torvalla;
                                                                    case 3072:
                                                                        return Station.Boberg;
                                                                    case 3073:
                                                                        return Station.Stugun;
                                                                    case 3074:
                                                                        return Station.Bomsund;
                                                                    case 3075:
                                                                        return Station.Borglunda;
                                                                    case 3076:
                                                                        return Station.Strånäset;
                                                                    default:
                                                                        // The ninth switch covers 3078 to 3090, with 3077
                                                                        // unlisted. For example, 3087 passes the eight
                                                                        // earlier switches and returns Strömsund.
                                                                        switch (code) {
                                                                            case 3078:
                                                                                return Station.Krångedeforsen;
                                                                            case 3079:
                                                                                return Station.Fångsjöbacken;
                                                                            case 3080:
                                                                                return Station.Kläppe;
                                                                            case 3081:
                                                                                return Station.Lit;
                                                                            case 3082:
                                                                                return Station.Ollsta;
                                                                            case 3083:
                                                                                return Station.Lorås;
                                                                            case 3084:
                                                                                return Station.Hammerdal;
                                                                            case 3085:
                                                                                return Station.Gisselås;
                                                                            case 3086:
                                                                                return Station.Hallviken;
                                                                            case 3087:
                                                                                return Station.Strömsund;
                                                                            case 3088:
                                                                                return Station.Österkälen;
                                                                            case 3089:
                                                                                return Station.Lövberga;
                                                                            case 3090:
                                                                                return Station.Stornäset;
                                                                            default:
                                                                                // The tenth and innermost switch covers 3092 to
                                                                                // 3104, with 3091 unlisted. 3105 is also unlisted,
                                                                                // so it lies between this range and the 3106 start
                                                                                // of the fifth switch's upper range and maps to
                                                                                // Okänd.
                                                                                switch (code) {
                                                                                    case 3092:
                                                                                        return Station.Österåsens_vsk;
                                                                                    case 3093:
                                                                                        return Station.Skyte;
                                                                                    case 3094:
                                                                                        return Station.Krokom;
                                                                                    case 3095:
                                                                                        return Station.Näversjöberg;
                                                                                    case 3096:
                                                                                        return Station.Lundsjön;
                                                                                    case 3097:
                                                                                        return Station.Gravbränna;
                                                                                    case 3098:
                                                                                        return Station.Föllinge;
                                                                                    case 3099:
                                                                                        return Station.Dvärsätt;
                                                                                    case 3100:
                                                                                        return Station.Mårdsjö;
                                                                                    case 3101:
                                                                                        return Station.Öravattnet;
                                                                                    case 3102:
                                                                                        return Station.Skyttmon;
                                                                                    case 3103:
                                                                                        return Station.Borgvattnet;
                                                                                    case 3104:
                                                                                        return Station.Fullsjön;
                                                                                    // This is the only place Okänd is produced. Any int
                                                                                    // that reaches here is reported as unknown, whether
                                                                                    // zero, a negative, Integer.MAX_VALUE or a gap such
                                                                                    // as 3105. Removing this default would stop the
                                                                                    // method compiling, because a non-void method must
                                                                                    // return on every path.
                                                                                    default:
                                                                                        return Station.Okänd;
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
    }

    /**
     * Private, so only StationLookup can name these constants; callers see only the Stop built
     * from them. The enum declares no fields, constructor or toString override, so each constant's
     * display text is exactly its identifier. Nothing in the class reads ordinal() or values(), so
     * declaration order has no effect on lookups. Only the case labels in findStation decide which
     * constant a code reaches.
     */
    private enum Station {
        /**
         * Declaration order follows the numeric codes: 2004–2016 first, then the 3025 block.
         * Hammarstrand through Fullsjön are placed where their 3058–3104 codes fall, ahead of the
         * 3106 range that starts at Sveg.
         */
        Iggesund,
        Jättendal,
        Gnarp,
        Hudiksvall,
        Harmånger,
        Söderhamn,
        Tönnebro,
        Gävle,
        Uppsala,
        Arlanda,
        Upplands_Väsby,
        Stockholm,
        /**
         * Östersund opens the constants reached through the third switch, codes 3025 to 3034.
         */
        Östersund,
        Brunflo,
        Stensjö,
        Sanne,
        Myrviken,
        Månsåsen,
        Näcksta,
        Östnår,
        Skanderåsen,
        Svenstavik,
        Pilgrimstad,
        Gällö,
        Stavre,
        Bräcke,
        Ocksjön,
        Rissna,
        Grötingen,
        Nyhem,
        Gimdalen,
        Gastsjön,
        Kälarne,
        Grönviken,
        Sidsjö,
        Våle,
        Lillkrog_vsk,
        Åsberget,
        Gråsjö,
        Albacken,
        Sörbygden,
        Ljungå,
        /**
         * Hammarstrand through Fullsjön are returned by the five switches nested under the fifth
         * switch's default. They appear here between the constants of the fifth switch's two
         * ranges.
         */
        Hammarstrand,
        Bispgården,
        Bispgården_ö,
        Hoting,
        Miltallberget,
        Rossön,
        Jansjö,
        Backe,
        Söredsta,
        Bringåsen_vsk_v87,
        Lillsjöhögen,
        Torvalla,
        Boberg,
        Stugun,
        Bomsund,
        Borglunda,
        Strånäset,
        Krångedeforsen,
        Fångsjöbacken,
        Kläppe,
        Lit,
        Ollsta,
        Lorås,
        Hammerdal,
        Gisselås,
        Hallviken,
        Strömsund,
        Österkälen,
        Lövberga,
        Stornäset,
        Österåsens_vsk,
        Skyte,
        Krokom,
        Näversjöberg,
        Lundsjön,
        Gravbränna,
        Föllinge,
        Dvärsätt,
        Mårdsjö,
        Öravattnet,
        Skyttmon,
        Borgvattnet,
        Fullsjön,
        /**
         * Sveg starts the constants matched by the 3106–3499 part of the fifth switch.
         */
        Sveg,
        Älvros,
        Aspan,
        Ytterhogdal,
        Strömbacken,
        Kårböle,
        Korskrogen,
        Färila,
        Ljusdal,
        Önsved,
        Loke_Bleka,
        Västerövsjö,
        Österövsjö,
        Lillholmsjö,
        Vallrun,
        Åkersjön,
        Bakvattnet,
        Rötviken,
        Hotagen,
        Valsjöbyn,
        Nordannälden,
        Änge,
        Offerdal,
        Kaxås,
        Valla_busktorpet,
        Rönnöfors,
        Olden,
        Frankrike,
        Nälden,
        Alsen,
        /**
         * One constant serves both 3140 and 3492; there is no separate constant per code. Any
         * per-constant data added to this enum would therefore be the same for both codes.
         */
        Kluk,
        Trångsviken,
        Mattmar,
        Mörsil,
        Järpen,
        Undersåker,
        Åre,
        Duved,
        Staa,
        Gevsjön,
        Ånn,
        Sundsbacken,
        Arvesund,
        Hammarnäs,
        Lungret,
        Herrevadsströmmen,
        Ås,
        Färsån,
        Selsålandet,
        Köttsjön,
        Näverede_vsk,
        Lappviken,
        Brynjegård,
        Helgeåkilen,
        Gravasund,
        Gåxsjö,
        Nyland,
        Yxskaftkälen,
        Hössjön,
        Rudsjö,
        Alavattnet,
        Alanäs_vsk,
        Gubbhögen_vsk,
        Lillviken,
        Lidsjöberg,
        Storån,
        Bågede,
        Sjulsåsen,
        Fågelberget,
        Håkafot,
        Gussvattnet,
        Gäddede,
        Äspnäs,
        Postviken,
        /**
         * Identifiers such as S_öhn, with an underscore and a non-ASCII letter, are legal Java
         * names and print exactly as written.
         */
        S_öhn,
        Renån,
        Vedjeön,
        Hillsand,
        Svaningen,
        Bredkälen,
        Henningskälen,
        Laxsjö,
        Laxviken,
        Lövsjön,
        Kyrktåsjö,
        Västertåsjö,
        Norråker,
        Skansnäset,
        Lövvik,
        Jormvattnet,
        Jormlien,
        Blåsjön,
        Storviken,
        Skärvången,
        Landön,
        Enarsvedjan,
        Skifferbrottet,
        Bångåsen,
        Krok,
        Kall,
        Kallrör,
        Konäs,
        Sulviken,
        Kallsedet,
        Överäng,
        Anjan,
        Åbo,
        Huså,
        Fäviken,
        Våge,
        Myckelåsen,
        Offne,
        /**
         * Cont_inn is reached only from 3244 and prints with its underscore.
         */
        Cont_inn,
        Edsåsdalen,
        Ottsjö,
        Vålådal_västra,
        Bodsjöedet,
        Stalltjärnstugan,
        Saxvallen,
        Skalstugan,
        Enafors,
        Storlien,
        Kövra,
        Västnår,
        Dalåsen,
        Persåsen,
        Kinderåsen,
        Brånan,
        Åsarna,
        Storhallen,
        Skålan,
        Börtnan,
        Flåsjön,
        Torsborg,
        Storsjö,
        Ljungdalen,
        Funäsdalen,
        Tännäs,
        Tjärnbräcka,
        Medskogsbygget,
        Saxvallsbygget,
        Långå_vsk,
        Hede,
        Hedeviken,
        Vemdalen,
        Vemdalsskalet,
        Storhogna_vsk,
        Klövsjö,
        Skalänget,
        Lillsved,
        Rätansbyn,
        Spikbodarna,
        Nilsvallen,
        Handsjöbyn,
        Björnrike_vsk,
        Vemhån,
        Remmet,
        Herrö,
        Lillhärdal,
        Glöte,
        Linsell,
        Mosätt,
        Fjällnäs,
        Aspås_ka,
        Vitvattnet,
        Trättgärde,
        Aspåsnäset,
        Brändåsen,
        Odensberg,
        Böle,
        Fillsta,
        Espnäs,
        /**
         * Shared by codes 3307 and 3366, each of which returns this same constant.
         */
        Valne,
        Börön,
        Bodal,
        Dravagen,
        Gärdsta,
        Hallen,
        Bydalen,
        Höglekardalen,
        Näskott,
        Ytterån,
        Hällesjö,
        Vaplan,
        Bingsta,
        Gillhov,
        Sandnäset,
        Dödre,
        /**
         * Mattv321 is a legal identifier despite its digits. It is reached from 3324 and printed
         * as written.
         */
        Mattv321,
        Ocke,
        Ängena,
        Trillevallen,
        Sörvattnet,
        Strådalen,
        Lofsdalen,
        Mittådalen,
        Messlingen,
        Bruksvallarna,
        Ramundberget,
        Tänndalen,
        Hannesforsen,
        Vålådalen_östra,
        Rismyr,
        Kolsätt,
        Vänsjö,
        Byvallen,
        Hackås,
        Fåker,
        Näs_kyrka,
        Tandsbyn,
        Oviken,
        Borgen,
        Välje,
        Storåsen,
        Getåsen,
        Hölåsen,
        /**
         * Shared by codes 3358 and 3497.
         */
        Kvissle,
        Mårdsund,
        Beljom,
        Bonäshamn,
        Järpbyn,
        Tängtorpet,
        Bleckåsen,
        Bodsjöbränna,
        Tännforsen,
        Medstugan,
        Orrviken,
        Digernäs,
        Bjärme,
        Måläng,
        Stackris,
        Rörström,
        Tullingsås,
        Fagerdal,
        Bye,
        Åsen,
        Fyrås_vsk,
        Häggenås,
        Lien,
        Pålgård,
        Handog,
        Handogsbodarna,
        Nyby_lit,
        Strandbodarna,
        Gevåg,
        Näkten_vsk,
        Ammer,
        Krångede,
        Selsviken,
        Strömsnäs,
        Mörtån,
        Koviken,
        Höglunda,
        Rörvattnet,
        Häggsjövik,
        Storholmsjö,
        Bredbyn_jämtland,
        Offerdalsberg,
        Tulleråsen,
        Stocke,
        Finnäs,
        Bodsjöbyn,
        Flatnor,
        Döviken,
        Björnön,
        Sunnestbyn,
        Revsund,
        Sösjö,
        Dockmyr,
        Ulvsjö,
        Ragunda,
        Näsets_vsk,
        Österåsen,
        Brännan,
        Skute,
        Överammer,
        Torsgård,
        Kakuåsen,
        Ede,
        Fyrås,
        Högarna,
        Storhögen,
        Sikås,
        Silsjönäs,
        Vängel,
        Spännviken,
        Harrsjön_vsk,
        Havsnäs,
        Järvsand,
        Strand,
        Ottsjön,
        Bredkälsflon,
        Flykälen,
        Axelåsmoarna_vsk,
        Brattbäcken,
        Björksjönäset,
        Ankarede,
        Junsternäs,
        Skärvången_södra,
        Stångviken,
        Kittelberget,
        Rismon,
        Anvågen,
        Trången,
        Rönnöfors_vsk,
        Bäcken,
        Ekeberg,
        Söderåsen,
        Hållan,
        Oxböle,
        Kävåsen,
        Melen,
        Anjesågen,
        Sundet,
        Hållbacken,
        Hoverberg,
        Vigge,
        Hovermo,
        Svedje,
        /**
         * Hällne is the constant for 3499, the highest listed code. The blank line after it
         * separates the mapped constants from the sentinel.
         */
        Hällne,

        /**
         * Sentinel for codes with no case. findStation returns it from its innermost default, and
         * describeStation tests for it by identity, so renaming or removing it requires changing
         * both methods. Its own name is never printed, because describeStation sends this case to
         * the numeric Stop constructor. Identifiers here use non-ASCII letters, which Java
         * accepts, so the source must be compiled with the encoding it was saved in.
         */
        Okänd
    }
}
